// Stand-in for androidx.lifecycle's ViewModelProvider under its minified name (k = get by class and key), handing on
// to the real one.
package h

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class d_2(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) {

    private val provider = ViewModelProvider(owner, factory)

    fun <T : ViewModel> k(modelClass: Class<T>, key: String): T = provider[key, modelClass]
}

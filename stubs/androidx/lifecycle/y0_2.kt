// Stand-in for the minified androidx.lifecycle.ViewModelProvider.Factory (y0_2): the real one, with
// create(class, extras) under its minified name b.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

interface y0_2 : ViewModelProvider.Factory {
    fun <T : ViewModel> b(modelClass: Class<T>, extras: CreationExtras): T

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = b(modelClass, extras)
}

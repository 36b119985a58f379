/*
 * Swaps the arguments of the keyed get, so a class and key pair reaches the same stored view model
 * as get(key, modelClass).
 */
package app.provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** A ViewModelProvider whose keyed get takes the class first, the order its callers use. */
class ModelProvider(owner: ViewModelStoreOwner, factory: Factory) : ViewModelProvider(owner, factory) {

    fun <T : ViewModel> get(modelClass: Class<T>, key: String): T = get(key, modelClass)
}

/*
 * Builds ViewModels by resolving them from a Koin scope rather than constructing them directly.
 * create wraps initializer and the creation extras into one parameters holder and asks the scope
 * for modelClass under the qualifier extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.t0_2
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.parameter.AndroidParametersHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ViewModelFactory(
    modelClass: kotlin.jvm.internal.ClassReference,
    val creator: Scope,
    val extras: Qualifier,
    val initializer: () -> Any?,
) : ViewModelProvider.Factory {

    /**
     * create resolves this class and ignores the viewModelClass argument it receives.
     */
    val modelClass: KClass<*> = modelClass

    /**
     * Creates the ViewModel through [creator]; [initializer] and [creationExtras] are handed
     * to it as its parameters.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        viewModelClass: Class<T>,
        creationExtras: CreationExtras
    ): T {
        val parameters = AndroidParametersHolder(initializer as () -> ParametersHolder, creationExtras)
        // t0_2 with kind 4 returns its captured holder unchanged, so the scope gets the holder
        // built above as its parameters.
        return creator.get(modelClass, extras, t0_2(4, parameters) as () -> ParametersHolder) as T
    }
}

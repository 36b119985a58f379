package app.viewmodel

import androidx.lifecycle.t0_2
import androidx.lifecycle.x0_2
import androidx.lifecycle.y0_2
import d1.d_2
import m9.c_2

class ViewModelFactory(
    modelClass: kotlin.jvm.internal.ClassReference,
    val creator: na.a_2,
    val extras: la.a_2,
    val initializer: () -> Any?,
) : y0_2 {

    val modelClass: c_2<*> = modelClass

    /**
     * Creates the ViewModel through [creator]; [initializer] and [creationExtras] are handed
     * to it as its parameters.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : x0_2> b(
        viewModelClass: Class<T>,
        creationExtras: d_2
    ): T {
        // The initializer and the creation extras are bundled into one parameters value.
        val parameters = ba.a_2(initializer as () -> ka.a_2, creationExtras)
        // Kind 4 hands the bundled parameters back unchanged each time it is invoked.
        return creator.a(t0_2(4, parameters), modelClass, extras) as T
    }
}

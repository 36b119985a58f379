/*
 * getOrNull is routed through find, so overriding find alone changes what Koin definitions
 * receive.
 */
package app.params

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder

/**
 * A Koin ParametersHolder whose lookup by type is [find], so a subclass can answer some types itself and Koin
 * definitions still get their parameters through it.
 */
open class ParameterHolder(values: MutableList<Any?>) : ParametersHolder(values) {

    open fun find(clazz: KClass<*>): Any? = super.getOrNull(clazz)

    /**
     * The cast is unchecked, so a wrong type from find surfaces only where the caller uses the
     * value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrNull(clazz: KClass<*>): T? = find(clazz) as T?
}

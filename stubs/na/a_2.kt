// Stand-in for the minified org.koin.core.scope.Scope (na.a_2): wraps a real Koin scope; a is get(parameters, class,
// qualifier) in the minified argument order.
package na

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class a_2(@JvmField val scope: Scope) {
    /** Resolves an instance of [clazz]; [parameters] is a ParametersDefinition when given. */
    @Suppress("UNCHECKED_CAST")
    fun <T> a(parameters: Function0<*>?, clazz: KClass<*>, qualifier: Qualifier?): T =
        scope.get(clazz, qualifier, parameters as (() -> ParametersHolder)?)
}

// Stand-in for the minified org.koin.core.registry.ScopeRegistry (ma.a_2): wraps the real registry; b is the root
// scope (as the na.a_2 scope wrapper).
package ma

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.registry.ScopeRegistry

@OptIn(KoinInternalApi::class)
class a_2(@JvmField val registry: ScopeRegistry) {
    @JvmField
    val b: na.a_2 = na.a_2(registry.rootScope)
}

// Stand-in for the minified org.koin.core.registry.InstanceRegistry (u8.u): wraps the real registry; u is its map of
// instance factories, one per declared definition.
package u8

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.registry.InstanceRegistry

@OptIn(KoinInternalApi::class)
class u(@JvmField val registry: InstanceRegistry) {
    val u: Map<*, *>
        get() = registry.instances
}

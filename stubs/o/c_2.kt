// Stand-in for the minified org.koin.core.Koin (o.c_2): a thin wrapper around a real Koin with the minified members
// the code reads: a = scopeRegistry, b = instanceRegistry, e = logger, d = loadModules.
package o

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module

@OptIn(KoinInternalApi::class)
class c_2(@JvmField val koin: Koin) {
    @JvmField
    val a: ma.a_2 = ma.a_2(koin.scopeRegistry)

    @JvmField
    val b: u8.u = u8.u(koin.instanceRegistry)

    /** The logger in use now (it may be set after this wrapper was made). */
    val e: ia.a_2
        get() = ia.a_2(koin.logger)

    /** loadModules(modules, allowOverride, createEagerInstances). */
    fun d(modules: List<Module>, allowOverride: Boolean, createEagerInstances: Boolean) =
        koin.loadModules(modules, allowOverride, createEagerInstances)
}

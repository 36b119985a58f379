// Stand-in for minified Koin statics merged by R8 into q9.t_2: k is GlobalContext.get() (as the o.c_2 wrapper), l the
// Koin scope of an Android component (its own scope for a scope component, else the root scope of its Koin), as the
// na.a_2 wrapper.
package q9

import android.content.ComponentCallbacks
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

object t_2 {
    @JvmStatic
    fun k(): o.c_2 = o.c_2(GlobalContext.get())

    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun l(owner: ComponentCallbacks): na.a_2 = na.a_2(
        when (owner) {
            is AndroidScopeComponent -> owner.scope
            is KoinComponent -> owner.getKoin().scopeRegistry.rootScope
            else -> GlobalContext.get().scopeRegistry.rootScope
        }
    )
}

// Stand-in for minified Koin statics merged by R8 into q9.t_2: l is the Koin scope of an Android component (its own
// scope for a scope component, else the root scope of its Koin).
package q9

import android.content.ComponentCallbacks
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

object t_2 {
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun l(owner: ComponentCallbacks): Scope =
        when (owner) {
            is AndroidScopeComponent -> owner.scope
            is KoinComponent -> owner.getKoin().scopeRegistry.rootScope
            else -> GlobalContext.get().scopeRegistry.rootScope
        }
}

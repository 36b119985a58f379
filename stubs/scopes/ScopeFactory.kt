// Stand-in for the outlined kotlinx.coroutines.CoroutineScope(context) factory.
package scopes

import concurrent.TaskScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object ScopeFactory {
    @JvmStatic
    fun create(context: CoroutineContext): TaskScope = CoroutineScope(context).let { scope ->
        object : TaskScope, CoroutineScope by scope {}
    }
}

/*
 * Suspend function object that returns whatever the handler delegate's fetchState yields; the
 * scope it is invoked with goes unused.
 */
package app.input

import kotlinx.coroutines.CoroutineScope

class InputHandlerCoroutine(
    val handler: InputHandler,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return handler.delegate.fetchState()
    }
}

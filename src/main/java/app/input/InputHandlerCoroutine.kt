package app.input

import kotlinx.coroutines.CoroutineScope as s_2

class InputHandlerCoroutine(
    val handler: InputHandler,
) : suspend (s_2) -> Any? {

    /**
     * The launching coroutine receives whatever the delegate's fetchState returns.
     */
    override suspend fun invoke(scope: s_2): Any? {
        return handler.delegate.fetchState()
    }
}

package app.input

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope as s_2

class InputEventCoroutine(
    val handler: InputHandler,
    val uri: Uri,
    val event: InputEvent,
) : suspend (s_2) -> Unit {

    /**
     * The uri and event reach the delegate unchanged, inside the coroutine.
     */
    override suspend fun invoke(scope: s_2) {
        handler.delegate.submitEvent(uri, event)
    }
}

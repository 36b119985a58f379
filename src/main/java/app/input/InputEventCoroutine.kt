/*
 * Suspend function object that, when invoked, passes its stored uri and event to the handler
 * delegate's submitEvent; the scope goes unused.
 */
package app.input

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope

class InputEventCoroutine(
    val handler: InputHandler,
    val uri: Uri,
    val event: InputEvent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        handler.delegate.submitEvent(uri, event)
    }
}

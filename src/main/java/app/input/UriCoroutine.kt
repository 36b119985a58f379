/*
 * Suspend function object that passes its stored uri to the handler delegate's submitUri; the
 * scope it is invoked with goes unused.
 */
package app.input

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class UriCoroutine(
    val handler: InputHandler,
    val uri: Uri,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        handler.delegate.submitUri(uri)
    }
}

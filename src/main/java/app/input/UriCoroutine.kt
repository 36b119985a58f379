package app.input

import android.net.Uri
import kotlinx.coroutines.CoroutineScope as s_2

class UriCoroutine(
    val handler: InputHandler,
    val uri: Uri,
) : suspend (s_2) -> Unit {

    /**
     * Only the uri is forwarded, and the delegate call runs inside the coroutine.
     */
    override suspend fun invoke(scope: s_2) {
        handler.delegate.submitUri(uri)
    }
}

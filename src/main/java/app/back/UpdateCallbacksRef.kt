/*
 * Callable that makes its BackDispatcher recompute its enabled callbacks.
 */
package app.back

class UpdateCallbacksRef(val action: Int, private val receiver: BackDispatcher) : () -> Unit {
    override fun invoke() {
        receiver.updateEnabledCallbacks()
    }
}

/*
 * Callable that runs one of two BackDispatcher operations, chosen by an action code.
 */
package app.back

import app.callback.OnBackCallback

class BackCallbackAction(val receiver:BackDispatcher, val action: Int) : () -> Unit {
    override fun invoke() {
        when(action) {
            0 -> receiver.dispatchBack()
            // enabledCallback is cleared even when no enabled callback exists. Any code other than
            // 1, including 0, dispatches back.
            1 -> receiver.callbacks.lastOrNull { callback:OnBackCallback -> callback.isEnabled }.also { receiver.enabledCallback = null }?.handleOnBackCancelled()
            else -> receiver.dispatchBack()
        }

    }
}

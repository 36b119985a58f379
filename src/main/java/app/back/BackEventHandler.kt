/*
 * Back-swipe event handler for a BackDispatcher: action 0 starts a gesture, and any other code
 * reports progress.
 */
package app.back

import app.callback.OnBackCallback

class BackEventHandler(val receiver:BackDispatcher, val action: Int) : (BackSwipeEvent) -> Unit {
    override fun invoke(event: BackSwipeEvent) {
        when(action) {
            // This stores the last enabled callback in the list, or null if none is enabled, and
            // notifies only that callback of the start.
            0 -> receiver.enabledCallback = receiver.callbacks.lastOrNull { callback:OnBackCallback -> callback.isEnabled }?.also { it.handleOnBackStarted(event) }
            else -> receiver.callbacks.lastOrNull { callback:OnBackCallback -> callback.isEnabled }?.handleOnBackProgressed(event)
        }

    }
}

// Stand-in for androidx.activity's OnBackPressedDispatcher as of activity 1.8 (the served 1.7.2 has no predictive
// back): the callbacks in the order they were added, the one a back gesture is in progress for, back dispatch and the
// enabled-callbacks refresh. BackSwipeEvent is BackEventCompat, here the platform's BackEvent.
package app.back

import app.callback.OnBackCallback

typealias BackSwipeEvent = android.window.BackEvent

class BackDispatcher(private val fallback: Runnable? = null) {
    val callbacks = ArrayDeque<OnBackCallback>()
    var enabledCallback: OnBackCallback? = null
    var hasEnabledCallbacks = false
        private set

    /** The last enabled callback handles the back, else the fallback runs; a gesture in progress ends. */
    fun dispatchBack() {
        val callback = callbacks.lastOrNull { it.isEnabled }
        enabledCallback = null
        if (callback != null) callback.handleOnBackPressed() else fallback?.run()
    }

    /**
     * Only sets the flag; androidx also registers or unregisters its platform back callback when
     * it changes.
     */
    fun updateEnabledCallbacks() {
        hasEnabledCallbacks = callbacks.any { it.isEnabled }
    }
}

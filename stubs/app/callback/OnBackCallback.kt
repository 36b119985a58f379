// Stand-in for androidx.activity's OnBackPressedCallback as of activity 1.8 (the served 1.7.2 lacks the predictive
// back events): enabled or not, told of a back and of a back gesture's start, progress and cancel.
package app.callback

import app.back.BackSwipeEvent

/**
 * Setting isEnabled alerts no dispatcher, unlike androidx's setter.
 */
abstract class OnBackCallback(var isEnabled: Boolean) {
    abstract fun handleOnBackPressed()
    open fun handleOnBackStarted(event: BackSwipeEvent) {}
    open fun handleOnBackProgressed(event: BackSwipeEvent) {}
    open fun handleOnBackCancelled() {}
}

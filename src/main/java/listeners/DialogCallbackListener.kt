/*
 * Forwards the clicked dialog to the callback and ignores which button fired, so one callback can
 * serve any button it is set on.
 */
package listeners

import android.content.DialogInterface

/**
 * A dialog button that hands its dialog to [callback]. The main screen's name dialog uses kind 1
 * (its Cancel button).
 */
class DialogCallbackListener(
    private val callback: (DialogInterface) -> Unit,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback(dialog)
    }
}

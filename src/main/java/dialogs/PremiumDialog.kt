/*
 * Builds and shows a new AlertDialog on each call to show, and keeps no reference to it, so
 * repeated calls stack separate dialogs. The negative button has a null listener, so pressing it
 * only dismisses the dialog.
 */
package dialogs

import androidx.appcompat.app.AlertDialog
import com.pelravel.equalizer.R
import ui.ActivityDelegate
import ui.BaseActivity

/**
 * The upsell shown over the main activity when it is created (PremiumDialogCoroutine): one button
 * opens the purchase screen through [delegate], the other just closes the dialog.
 */
class PremiumDialog(private val activity: BaseActivity, private val delegate: ActivityDelegate) {

    fun show() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.premium_title)
            .setMessage(R.string.premium_dialog_message)
            .setPositiveButton(R.string.premium_dialog_open) { _, _ -> delegate.openPremium() }
            .setNegativeButton(R.string.premium_dialog_later, null)
            .show()
    }
}

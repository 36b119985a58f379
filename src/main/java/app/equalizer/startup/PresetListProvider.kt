/*
 * A stateless dialog callback that only dismisses the dialog it is given.
 */
package app.equalizer.startup

import android.content.DialogInterface

/**
 * Cancel of the preset name dialog: closes the dialog and leaves the preset list as it was. It
 * captures nothing, so one instance serves every dialog.
 */
internal object PresetListProvider : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}

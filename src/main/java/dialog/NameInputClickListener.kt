/*
 * Reads the EditText at click time rather than at construction, so the handler gets whatever is
 * typed when the button is pressed; the index of the clicked button plays no part.
 */
package dialog

import android.content.DialogInterface
import android.widget.EditText

/**
 * A dialog button that hands the text typed in [edit] to [handler], as typed: the handler decides
 * what an empty or taken name means. The main screen's name dialog uses kind 1 (its Add button).
 */
class NameInputClickListener(
    private val handler: (Any?) -> Unit,
    private val kind: Int,
    private val edit: EditText,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        handler(edit.text.toString())
    }
}

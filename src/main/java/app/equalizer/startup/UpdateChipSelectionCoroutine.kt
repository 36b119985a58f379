/*
 * Publishes to nameFlow the text of the chip whose id matches the first selected id. It publishes
 * an empty string when nothing is selected or no chip matches.
 */
package app.equalizer.startup

import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.pelravel.equalizer.ui.main.MainActivity

internal class UpdateChipSelectionCoroutine(
    private val chipGroup: ChipGroup,
    private val activity: MainActivity,
    private val selectedIds: List<Int>,
) {
    suspend operator fun invoke() {
        activity.viewModel.nameFlow.emit(
            chipGroup.children.firstOrNull {
                it.id == selectedIds.firstOrNull()
            }?.let { (it as Chip).text.toString() } ?: "",
        )
    }
}

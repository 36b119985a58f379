/*
 * Runs two collectors from one call. A child coroutine on the given scope reopens the name dialog
 * for each true from nameEmpty, while the caller suspends collecting nameFlow and checks the
 * matching chip.
 */
package app.equalizer.startup

import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Follows the preset name: the chip with the chosen name is checked (none when the name is
 * cleared), and an empty name given to Add (nameEmpty) opens the name dialog again.
 */
internal class FlagWaiter(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The shared-flow collector is launched first because collecting the state flow never
        // returns; placed after it, the nameEmpty collector would never start.
        scope.launch {
            activity.viewModel.nameEmpty.collect { empty ->
                if (empty) activity.showAddNameDialog()
            }
        }
        activity.viewModel.nameFlow.collect { name -> checkPresetChip(activity, name) }
    }
}

/**
 * Checks the chip whose text is [name], or clears the check for an empty name. A new preset's
 * name comes before its chip, which the next chip rebuild checks. The chip group's listener then
 * reports the same name back, which the name flow ignores as unchanged.
 */
internal fun checkPresetChip(activity: MainActivity, name: String) {
    val group = activity.systemPresetChipGroup ?: return
    // Only checkable chips match, so the "+" chip is never checked, even for a name of "+".
    val chip = group.children.firstOrNull { (it as Chip).isCheckable && it.text.toString() == name }
    if (chip != null) group.check(chip.id) else if (name.isEmpty()) group.clearCheck()
}

/*
 * Rebuilds the whole chip group whenever either preset list changes. The built-in names and the
 * user names are combined into one ordered list, and the current choice is kept across the
 * rebuild.
 */
package app.equalizer.startup

import android.view.View
import com.google.android.material.chip.Chip
import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * Fills the preset chips: the built-in presets, then the user's, then a "+" chip that opens the
 * name dialog (MainClickListener 1). After each rebuild the chip of the chosen preset is checked.
 */
internal class LoadPresetsTask(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = activity.viewModel
        combine(vm.presets, vm.presetNames) { presets, user ->
            presets.map { it.first } + user.map { it.name }
        }.collect { names ->
            val group = activity.systemPresetChipGroup ?: return@collect
            // Removing the checked chip reports "no preset" through the group's listener, so the
            // name is taken first and checked again below.
            val chosen = vm.nameFlow.value
            group.removeAllViews()
            for (name in names) {
                group.addView(Chip(activity).apply {
                    // Each chip gets a fresh view id, which checkPresetChip passes to the group's
                    // check.
                    id = View.generateViewId()
                    text = name
                    isCheckable = true
                })
            }
            group.addView(Chip(activity).apply {
                id = View.generateViewId()
                text = "+"
                // The "+" chip is not checkable, so tapping it never changes the chosen preset.
                setOnClickListener(MainClickListener(activity, 1))
            })
            checkPresetChip(activity, chosen)
        }
    }
}

/*
 * Redraws the equalizer view whenever the bands, the minimum level or the maximum level changes,
 * passing the band levels with the shifted scale.
 */
package app.equalizer.startup

import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * Shows the stored bands on the equalizer view. Levels are kept shifted up by the maximum gain
 * (flat is `maxLevel`), so the view's scale runs from `minLevel + maxLevel` to `2 * maxLevel`.
 */
internal class EqualizerInitializer(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = activity.viewModel.repository
        // combine waits until each of the three flows has a value. For example, min -1500 and max
        // 1500 give a view scale of 0 to 3000.
        combine(repository.bands, repository.minLevel, repository.maxLevel) { bands, min, max ->
            Triple(bands, min.toInt(), max.toInt())
        }.collect { (bands, min, max) ->
            activity.equalizerView?.setBands(bands.map { it.level }.toIntArray(), min + max, 2 * max)
        }
    }
}

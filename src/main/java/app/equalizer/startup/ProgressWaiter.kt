/*
 * Sets the slider's range from the music stream's maximum and has VolumeReader read the volume
 * into strengthState. It then copies every value of that flow onto the slider.
 */
package app.equalizer.startup

import android.media.AudioManager
import app.equalizer2.VolumeReader
import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the music volume on the slider: its range is the stream's, its value the current volume,
 * read once here and then set by the slider (StreamValueEmitter).
 */
internal class ProgressWaiter(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val holder = activity.viewModel.audioContext
        val slider = activity.volumeSlider ?: return
        // The manager is asserted non-null; EqualizerViewModel's init block sets it when it is
        // missing.
        val max = holder.audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
        slider.valueFrom = 0f
        // A maximum of 0 would give an empty range, so 1 is used instead.
        slider.valueTo = if (max > 0f) max else 1f
        slider.stepSize = 1f
        VolumeReader(holder).read()
        holder.strengthState.collect { volume ->
            slider.value = volume.toFloat().coerceIn(slider.valueFrom, slider.valueTo)
        }
    }
}

/*
 * Handles slider moves in three steps. It sets the system music volume directly, then, on the view
 * model's scope, publishes the value through StreamValueEmitter and stores it in the volume-boost
 * holder.
 */
package app.equalizer.startup

import android.media.AudioManager
import androidx.lifecycle.viewModelScope
import app.equalizer2.StreamValueEmitter
import com.google.android.material.slider.Slider
import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The volume slider (kind 0): a user move sets the music stream volume, publishes it as the
 * current volume and stores it as `volumeBoostStrength`. Moves made by the screen itself (the
 * volume read at start) are not written back.
 */
internal class SliderChangeListener(
    private val kind: Int,
    private val activity: MainActivity,
) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (!fromUser) return
        val vm = activity.viewModel
        val holder = vm.audioContext
        // The value is truncated to a whole volume step, so 7.0 sets step 7. Flags of 0 set the
        // volume without showing the system volume UI.
        holder.audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, value.toInt(), 0)
        vm.viewModelScope.launch {
            // These emits run in order on the view model's scope, so they continue after the
            // listener returns.
            StreamValueEmitter(holder, value.toInt()).emit()
            @Suppress("UNCHECKED_CAST")
            (vm.volumeBoost.value as MutableStateFlow<Float>).emit(value)
        }
    }
}

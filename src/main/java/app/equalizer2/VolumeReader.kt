/*
 * Emits the audio manager's volume for stream type 3 into strengthState.
 */
package app.equalizer2

class VolumeReader(private val controller: AudioContextHolder) {
    suspend fun read() {
        controller.strengthState.emit(controller.audioManager!!.getStreamVolume(3))
    }
}

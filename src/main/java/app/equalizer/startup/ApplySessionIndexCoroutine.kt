/*
 * Applies the audio session at a given position in the view model's session array through
 * SessionManager.applyAudioSession, reading the array once.
 */
package app.equalizer.startup

import audio.routing.AudioSession

internal class ApplySessionIndexCoroutine(
    private val viewModel: EqualizerViewModel,
    private val sessionIndex: Int,
) {
    /**
     * An index outside the array, including a negative one, applies nothing.
     */
    suspend operator fun invoke() {
        (viewModel.sessionsFlow.value as Array<*>)
            .getOrNull(sessionIndex)
            ?.let { viewModel.sessionManager.applyAudioSession(it as AudioSession) }
    }
}

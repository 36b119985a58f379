/*
 * Forwards every value of the repository's enabled flow to a PreferenceWriter over the
 * preferences, suspending while collecting.
 */
package app.equalizer2

class CollectEnabledFlow(
    private val dataSource: EqualizerRepository,
    private val request: EqualizerPreferences
) {
    suspend operator fun invoke() {
        dataSource.enabled.collect(PreferenceWriter(request, 4))
    }
}

package equalizer.service

import com.pelravel.equalizer.EqualizerService
import q9.s_2

class ServiceLoadCoroutine(
    val service: EqualizerService,
) : suspend (s_2) -> Unit {

    /**
     * This suspends until collectSettings on the view model returns.
     */
    override suspend fun invoke(scope: s_2) {
        service.viewModel.value.collectSettings()
    }
}

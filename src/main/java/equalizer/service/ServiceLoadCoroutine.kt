package equalizer.service

import com.pelravel.equalizer.EqualizerService
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope

class ServiceLoadCoroutine(
    val service: EqualizerService,
) : suspend (CoroutineScope) -> Unit {

    /**
     * This suspends until collectSettings on the view model returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        service.viewModel.value.collectSettings()
    }
}

/**
 * EqualizerService.onCreate launches this by name. It runs [ServiceLoadCoroutine], which builds the effects for
 * each session list, in the launching coroutine until the service's scope is cancelled.
 */
suspend fun serviceLoadCoroutine(service: EqualizerService) = coroutineScope { ServiceLoadCoroutine(service)(this) }

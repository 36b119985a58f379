package equalizer.service

import com.pelravel.equalizer.EqualizerService
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope

class ServiceStartCoroutine(
    val service: EqualizerService,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each sessions update goes to EqualizerCollector kind 0, which posts the notification.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        service.managerHolder.value.sessions
            .collect(EqualizerCollector(0, service))
    }
}

/**
 * EqualizerService.onCreate launches this by name. It runs [ServiceStartCoroutine], which posts the notification for
 * each session list, in the launching coroutine until the service's scope is cancelled.
 */
suspend fun serviceStartCoroutine(service: EqualizerService) = coroutineScope { ServiceStartCoroutine(service)(this) }

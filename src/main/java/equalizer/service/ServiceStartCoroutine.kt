package equalizer.service

import com.pelravel.equalizer.EqualizerService
import q9.s_2

class ServiceStartCoroutine(
    val service: EqualizerService,
) : suspend (s_2) -> Unit {

    /**
     * Each sessionBands update goes to EqualizerCollector kind 0, which posts the notification.
     */
    override suspend fun invoke(scope: s_2) {
        service.managerHolder.value.sessionBands
            .a(EqualizerCollector(0, service))
    }
}

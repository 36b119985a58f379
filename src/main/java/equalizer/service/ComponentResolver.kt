package equalizer.service

import android.content.ComponentCallbacks
import app.equalizer.EqualizerController
import app.equalizer2.SessionManager
import audio.routing.AudioRouteManager
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.get
import q9.t_2

class ComponentResolver(
    val owner: ComponentCallbacks,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // kind picks the type looked up through t_2.l(owner): 0 gives EqualizerController, 1 gives
        // AudioRouteManager, and any other value gives SessionManager.
        return when (kind) {
            0 -> t_2.l(owner)
                .get<Any?>(EqualizerController::class, null, null)
            1 -> t_2.l(owner)
                .get<Any?>(AudioRouteManager::class, null, null)
            else -> t_2.l(owner)
                .get<Any?>(SessionManager::class, null, null)
        }
    }
}

/**
 * EqualizerService's lazies resolve their singles from the app's Koin by the type each lazy
 * declares, through the service's Koin scope (the root scope), as [ComponentResolver] does by kind.
 */
inline fun <reified T : Any> ComponentCallbacks.resolveComponent(): T = get()

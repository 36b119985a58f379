/*
 * Gets the route manager from Koin and has it work out the current route. It then maps each route
 * value to an icon for as long as the caller runs.
 */
package app.equalizer.startup

import audio.routing.AudioRouteManager
import audio.routing.RouteType
import com.pelravel.equalizer.R
import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.get

/** Shows where the sound goes: speaker, wired headphones or bluetooth, as the service finds it. */
internal class SignalWaiter(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = activity.get<AudioRouteManager>()
        // The router tells only of changes, so the route the screen opens on is worked out here.
        manager.updateRoute()
        // The route has to be computed before collecting starts, so the first value the screen
        // shows is the current route.
        manager.route.collect { route ->
            activity.audioOutputImageView?.setImageResource(
                when (route) {
                    RouteType.SPEAKER -> R.drawable.ic_route_speaker
                    RouteType.HEADPHONES -> R.drawable.ic_route_headphones
                    // Any other route value shows the unknown icon.
                    RouteType.BLUETOOTH -> R.drawable.ic_route_bluetooth
                    else -> R.drawable.ic_route_unknown
                }
            )
        }
    }
}

/*
 * Every route selection, unselection or change, whatever the route and reason, triggers the same
 * AudioRouteManager.updateRoute call, so the manager must read the current route itself.
 */
package audio.routing

import androidx.mediarouter.media.MediaRouter

/**
 * The callback that EqualizerService registers on the media router: each change of the selected
 * route makes [manager] work out the route type again.
 */
class RouteCallback(private val manager: AudioRouteManager) : MediaRouter.Callback() {

    override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
        manager.updateRoute()
    }

    override fun onRouteUnselected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
        manager.updateRoute()
    }

    override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
        manager.updateRoute()
    }
}

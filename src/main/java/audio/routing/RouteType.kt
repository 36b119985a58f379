/*
 * Plain constants with no fields; only their names and order set them apart.
 */
package audio.routing

/**
 * Where the sound goes, as AudioRouteManager.updateRoute decides it. UNKNOWN until the first
 * route callback.
 */
enum class RouteType {
    UNKNOWN,
    BLUETOOTH,
    HEADPHONES,
    SPEAKER,
}

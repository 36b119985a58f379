/*
 * A single-method callback; the implementer receives the band index and its new level together.
 */
package listeners

/**
 * Told when an equalizer band's level changes on the view. [fromUser] is true for a drag, so the
 * receiver can tell the user's edits from levels the screen set itself.
 */
interface BandListener {
    fun onBandLevelChanged(band: Int, level: Int, fromUser: Boolean)
}

package audio.routing

/**
 * One equalizer band: its level in millibels (shifted up by the device's maximum, so the maximum
 * means a flat band) and its centre frequency in milliHertz. StateCollector reads [level] as a
 * field, hence @JvmField; Gson stores the array under "bands".
 */
data class BandConfig(
    @JvmField val level: Int,
    val frequency: Int,
)

package audio.routing

/**
 * One audio session that a player opened for effects, as the OPEN_AUDIO_EFFECT_CONTROL_SESSION
 * broadcast names it. A data class, because SessionManager keeps one entry per package and compares
 * entries, and Gson stores the list under "session" by these field names.
 */
data class AudioSession(
    val sessionId: Int,
    val packageName: String,
)

package effects

/**
 * The processor that EffectHolder wraps. The app's effects are built and driven by
 * EqualizerController on the session, so nothing calls into it; it exists so that Koin can make the
 * EffectHolder single.
 */
class EffectProcessor

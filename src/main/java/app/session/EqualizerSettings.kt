package app.session

/**
 * The settings slot of AudioContextHolder. Nothing assigns or reads it yet: the equalizer's settings
 * live in the "equalizer" preferences and their flows (EqualizerRepository and the effect models).
 */
class EqualizerSettings

package app.equalizer2

import app.equalizer.EqualizerController

/**
 * The repository only needs the controller's current Equalizer (for its level range), so it names
 * the controller by this role; Koin resolves it as the EqualizerController single.
 */
typealias AudioControllerWrapper = EqualizerController

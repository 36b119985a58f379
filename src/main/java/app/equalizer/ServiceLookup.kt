package app.equalizer

import app.equalizer2.BassStateModel
import app.equalizer2.EqualizerRepository
import app.equalizer2.LoudnessController
import app.equalizer2.ReverbController
import app.equalizer2.SessionManager
import app.equalizer2.VirtualizerStateModel

class ServiceLookup(
    private val scopeHolder: da.a_2,
    private val index: Int
) : () -> Any? {
    // Resolves the dependency selected by index.
    override fun invoke(): Any? {
        // The cast runs on every call and throws ClassCastException if the held value is not
        // ma.a_2.
        val koinInstance = scopeHolder.b().a as ma.a_2
        // Indexes 5 and 6 both resolve SessionManager. Any index outside 0..6, including
        // negatives, resolves EqualizerController.
        return when (index) {
            0 -> koinInstance.b.a<Any>(null, EqualizerRepository::class, null)
            1 -> koinInstance.b.a<Any>(null, BassStateModel::class, null)
            2 -> koinInstance.b.a<Any>(null, LoudnessController::class, null)
            3 -> koinInstance.b.a<Any>(null, VirtualizerStateModel::class, null)
            4 -> koinInstance.b.a<Any>(null, ReverbController::class, null)
            5 -> koinInstance.b.a<Any>(null, SessionManager::class, null)
            6 -> koinInstance.b.a<Any>(null, SessionManager::class, null)
            else -> koinInstance.b.a<Any>(null, EqualizerController::class, null)
        }
    }
}

/*
 * Resolves one dependency from Koin's root scope each time it is invoked, with the constructor
 * index choosing the type, so a holder can keep it as a deferred getter. The Koin registry is read
 * afresh on every call rather than cached.
 */
package app.equalizer

import app.equalizer2.BassStateModel
import app.equalizer2.EqualizerRepository
import app.equalizer2.LoudnessController
import app.equalizer2.ReverbController
import app.equalizer2.SessionManager
import app.equalizer2.VirtualizerStateModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent

class ServiceLookup(
    private val scopeHolder: KoinComponent,
    private val index: Int
) : () -> Any? {
    // Resolves the dependency selected by index.
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        val koinInstance = scopeHolder.getKoin().scopeRegistry
        // Indices 0 to 4 map to five distinct types, 5 and 6 both yield SessionManager, and any
        // other value, negatives included, yields EqualizerController.
        return when (index) {
            0 -> koinInstance.rootScope.get<Any>(EqualizerRepository::class, null, null)
            1 -> koinInstance.rootScope.get<Any>(BassStateModel::class, null, null)
            2 -> koinInstance.rootScope.get<Any>(LoudnessController::class, null, null)
            3 -> koinInstance.rootScope.get<Any>(VirtualizerStateModel::class, null, null)
            4 -> koinInstance.rootScope.get<Any>(ReverbController::class, null, null)
            5 -> koinInstance.rootScope.get<Any>(SessionManager::class, null, null)
            6 -> koinInstance.rootScope.get<Any>(SessionManager::class, null, null)
            else -> koinInstance.rootScope.get<Any>(EqualizerController::class, null, null)
        }
    }
}

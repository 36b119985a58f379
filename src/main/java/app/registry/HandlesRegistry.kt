/*
 * getRegistry wraps an owner, and getHandlesProvider finds or creates the one
 * SavedStateHandlesProvider in that owner's registry, so every caller shares its restored bundle.
 * When the registry saves, the provider merges the restored entries with the current state of the
 * live handles.
 */
package app.registry

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.t0_2
import androidx.lifecycle.v0_2
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

/** The registry of the owner (an activity or a fragment) that keeps its view models' SavedStateHandles. */
fun SavedStateRegistryOwner.getRegistry() = HandlesRegistry(this)

/**
 * An owner's registry as the handles factory reads it. androidx's own handles provider is internal to its library, so
 * the app registers its own [SavedStateHandlesProvider] under its own key, on first use.
 */
class HandlesRegistry(private val owner: SavedStateRegistryOwner) {

    // The lookup must come first because registerSavedStateProvider throws if KEY is already
    // registered.
    fun getHandlesProvider(): SavedStateHandlesProvider =
        owner.savedStateRegistry.getSavedStateProvider(SavedStateHandlesProvider.KEY) as SavedStateHandlesProvider?
            ?: SavedStateHandlesProvider(owner).also {
                owner.savedStateRegistry.registerSavedStateProvider(SavedStateHandlesProvider.KEY, it)
            }
}

/**
 * Saves the handles of the owner's view models with its registry, under each view model's key, and gives them back
 * once as [restoredState] after a re-creation. The owner must also own the view models (activities and fragments do).
 */
class SavedStateHandlesProvider(private val owner: SavedStateRegistryOwner) : SavedStateRegistry.SavedStateProvider {
    private var restored = false
    var restoredState: Bundle? = null
    private val viewModel by lazy { t0_2(0, owner as ViewModelStoreOwner).invoke() as v0_2 }

    fun performRestore() {
        if (!restored) {
            // consumeRestoredStateForKey hands the bundle out only once; when it returns null, the
            // elvis keeps the earlier restoredState.
            restoredState = owner.savedStateRegistry.consumeRestoredStateForKey(KEY) ?: restoredState
            restored = true
        }
    }

    override fun saveState() = Bundle().apply {
        // Restored entries go in first, so a live handle's putBundle under the same key replaces
        // them and the fresh state wins.
        restoredState?.let { putAll(it) }
        viewModel.handles.forEach { (key, handle) -> putBundle(key, handle.savedStateProvider().saveState()) }
        // Cleared so that performRestore reads the registry again after the next re-creation.
        restored = false
    }

    companion object {
        const val KEY = "app.registry.HandlesProvider"
    }
}

/*
 * Resolves SavedStateHandle requests from creation extras and passes every other type to the
 * ParameterHolder lookup. For a handle, it requires the registry owner, store owner and view-model
 * key. It then reads a per-key handle map held in a view model of the store owner. The first
 * request for a key builds the handle from restored state or default arguments and caches it, so
 * later requests for that key return the same instance.
 */
package app.savedstate

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.v0_2 as SavedStateHandlesVM
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.s0_2
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.SavedStateRegistryOwner

import app.params.ParameterHolder

import app.provider.ModelProvider

import app.registry.SavedStateHandlesProvider
import app.registry.getRegistry

import kotlin.reflect.KClass

/**
 * defaultFactory is invoked once at construction. Its values are copied into a new mutable list,
 * and a null factory or null result gives an empty list.
 */
class SavedStateHandleFactory(defaultFactory: (() -> ParameterHolder?)?, extras: MutableCreationExtras): ParameterHolder(defaultFactory?.invoke()?.values?.toMutableList()?: mutableListOf()) {

    val extras: CreationExtras = extras

    override fun find(clazz: KClass<*>): Any? {
        if (clazz == SavedStateHandle::class) {
            val savedStateRegistryOwner = (extras.get(SAVED_STATE_REGISTRY_OWNER_KEY) as SavedStateRegistryOwner?
                ?: throw IllegalArgumentException("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`"))
            val viewModelStoreOwner = (extras.get(VIEW_MODEL_STORE_OWNER_KEY) as ViewModelStoreOwner?
                ?: throw IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`"))
            // Default arguments are optional, while the other three extras throw
            // IllegalArgumentException when absent.
            val defaultArgs = extras.get(DEFAULT_ARGS_KEY) as Bundle?
            val key = (extras.get(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY) as String?
                ?: throw IllegalArgumentException("CreationExtras must have a value by `VIEW_MODEL_KEY`"))

            // The registry's provider must be a SavedStateHandlesProvider, otherwise
            // IllegalStateException is thrown.
            val savedStateHandlesProvider = savedStateRegistryOwner.getRegistry().getHandlesProvider() as? SavedStateHandlesProvider
                ?: throw IllegalStateException("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call")
            val handles = (ModelProvider(viewModelStoreOwner, s0_2())
                .get(SavedStateHandlesVM::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as SavedStateHandlesVM).handles
            // A handle already cached for this key is returned directly, skipping the restore
            // steps.
            var state: SavedStateHandle? = handles[key]
            if (state == null) {
                // Take the state stored for this key out of the provider's restored bundle
                savedStateHandlesProvider.performRestore()
                val restoredState = savedStateHandlesProvider.restoredState?.getBundle(key)
                // Each key's saved bundle is consumed once. After the last key is taken, the whole
                // restored bundle is released by setting it to null.
                savedStateHandlesProvider.restoredState?.remove(key)
                if (savedStateHandlesProvider.restoredState?.isEmpty() == true) {
                    savedStateHandlesProvider.restoredState = null
                }

                // There are three cases: with neither restored state nor arguments the handle is
                // empty, with arguments every argument key is copied, and with restored state the
                // handle is rebuilt from the saved lists.
                state = if (restoredState == null) {
                    if (defaultArgs == null) {
                        SavedStateHandle()
                    } else {
                        val defaults = HashMap<String, Any?>()
                        for (k in defaultArgs.keySet()) {
                            defaults[k] = defaultArgs.get(k)
                        }
                        SavedStateHandle(defaults)
                    }
                } else {
                    // Setting the class loader lets parcelable values inside the bundle be
                    // unmarshalled with the loader of SavedStateHandle.
                    restoredState.classLoader = SavedStateHandle::class.java.classLoader!!

                    val keys: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("keys")
                    val values: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("values")
                    // keys and values are parallel lists, so three keys with two values is
                    // rejected.
                    if (keys == null || values == null || keys.size != values.size) {
                        throw IllegalStateException("Invalid bundle passed as restored state")
                    }

                    val result = mutableMapOf<String, Any?>()
                    for ((i,k) in keys.withIndex()) {
                        // Each key must be a String or the cast throws. If a key appears twice,
                        // its later value wins.
                        result[k as String] = values.getOrNull(i)
                    }
                    SavedStateHandle(result)
                }
                // The new handle is cached under its key, so the restored bundle is read only once
                // per key.
                handles[key] = state
            }

            return state
        }

        return super.find(clazz)
    }
}

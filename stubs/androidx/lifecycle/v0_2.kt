// Stand-in for androidx.lifecycle's SavedStateHandlesVM (internal to lifecycle-viewmodel-savedstate) under its
// minified name: the view model that keeps an owner's SavedStateHandles.
package androidx.lifecycle

class v0_2 : ViewModel() {
    /** The handles by view-model key. */
    val handles = mutableMapOf<String, SavedStateHandle>()
}

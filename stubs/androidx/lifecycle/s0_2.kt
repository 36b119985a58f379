// Stand-in for the factory that lifecycle-viewmodel-savedstate uses for SavedStateHandlesVM, under its minified name.
package androidx.lifecycle

class s0_2 : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = v0_2() as T
}

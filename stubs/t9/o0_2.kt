// Stand-in for the minified kotlinx.coroutines.flow.MutableStateFlow (t9.o0_2): a sub-interface of the real
// MutableStateFlow, so Kotlin code reads value, collects and emits as usual; b (emit) and a (collect) are the minified
// members that Java and older Kotlin callers use. h6.l_2.f makes one (StateFlowBox around a real MutableStateFlow).
package t9

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

interface o0_2<T> : MutableStateFlow<T> {

    /** emit(value): a state flow takes the value at once and never suspends. */
    suspend fun b(value: T) {
        this.value = value
    }

    /** collect(collector). */
    suspend fun a(collector: FlowCollector<T>): Nothing = collect(collector)
}

/** The object that h6.l_2.f returns: a real MutableStateFlow seen under the minified interface. */
class StateFlowBox<T>(flow: MutableStateFlow<T>) : o0_2<T>, MutableStateFlow<T> by flow

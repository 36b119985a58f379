/*
 * Wraps a delegate as a Flow whose collect behaviour depends on kind: relay another flow, emit the
 * delegate itself once, or run a collector block. The delegate is cast unchecked to the shape that
 * kind expects.
 */
package app.equalizer2

import equalizer.service.EqualizerCollector
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class FlowAdapter(private val kind: Int, private val delegate: Any?) : Flow<Any?> {
    constructor(delegate: suspend (FlowCollector<Any?>) -> Unit) : this(2, delegate)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Kind 0 wraps the collector in EqualizerCollector before relaying. Any kind above 2 runs
        // inside coroutineScope, so collect returns only after the children it launches finish.
        when (this@FlowAdapter.kind) {
            0 -> (this@FlowAdapter.delegate as Flow<Any?>).collect(EqualizerCollector(1, collector))
            1 -> collector.emit(this@FlowAdapter.delegate)
            // The block runs against a context-checking collector that is released afterwards
            2 -> flow(this@FlowAdapter.delegate as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            else -> coroutineScope { (this@FlowAdapter.delegate as suspend CoroutineScope.(FlowCollector<Any?>) -> Unit).invoke(this, collector) }
        }
    }
}

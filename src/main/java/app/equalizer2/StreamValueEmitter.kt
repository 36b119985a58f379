/*
 * Emits the level given at construction into the holder's strengthState flow.
 */
package app.equalizer2

class StreamValueEmitter(private val controller: AudioContextHolder, private val level: Int) {
    suspend fun emit() {
        controller.strengthState.emit(level)
    }
}

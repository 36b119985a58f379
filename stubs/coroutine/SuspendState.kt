// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons: the suspension marker the Java bodies read.
package coroutine

enum class SuspendState { COROUTINE_SUSPENDED }

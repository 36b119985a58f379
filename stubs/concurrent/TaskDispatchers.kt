// Stand-in for kotlinx.coroutines.Dispatchers under its outlined name.
package concurrent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object TaskDispatchers {
    /** Dispatchers.IO: the work started from activity callbacks must leave the main thread. */
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO
}

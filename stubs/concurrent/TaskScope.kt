// Stand-in for kotlinx.coroutines.CoroutineScope under its outlined name: the receiver handed to the Java bodies.
package concurrent

import kotlinx.coroutines.CoroutineScope

interface TaskScope : CoroutineScope

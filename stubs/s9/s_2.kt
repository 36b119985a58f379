// Stand-in for the minified kotlinx.coroutines.channels.SendChannel (s9.s_2): the real SendChannel, b being send.
package s9

import kotlinx.coroutines.channels.SendChannel

interface s_2 : SendChannel<Any?> {
    suspend fun b(element: Any?) = send(element)
}

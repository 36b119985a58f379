// Stand-in for datatransport's SynchronizationGuard.CriticalSection (minified t3.b_2): b() = execute().
package t3

interface b_2 {
    fun b(): Any?
}

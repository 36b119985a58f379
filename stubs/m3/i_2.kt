// Stand-in for datatransport's TransportContext (minified m3.i_2): backend name, extras and priority.
package m3

/**
 * Compares extras by reference; TransportContext compares array contents.
 */
data class i_2(val backendName: String, val extras: ByteArray?, val priority: Int)

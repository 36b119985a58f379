// Stand-in for firebase-encoders' DataEncoder (minified e7.a_2): m(value, writer) = encode(value, writer). Like the
// JSON encoder, it writes the whole value and flushes the writer (the upload closes only the gzip stream below it).
package e7

import java.io.Writer

fun interface a_2 {
    fun m(value: Any?, writer: Writer)
}

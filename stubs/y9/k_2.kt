// Stand-in for datatransport's Logging (minified y9.k_2): q = getTag, l = e, j = d with one argument.
package y9

import android.util.Log

object k_2 {
    @JvmStatic
    fun q(tag: String): String = "TRuntime.$tag"

    @JvmStatic
    fun l(tag: String, message: String, error: Throwable) {
        val fullTag = q(tag)
        if (Log.isLoggable(fullTag, Log.ERROR)) Log.e(fullTag, message, error)
    }

    @JvmStatic
    fun j(arg: Any?, tag: String, format: String) {
        val fullTag = q(tag)
        if (Log.isLoggable(fullTag, Log.DEBUG)) Log.d(fullTag, String.format(format, arg))
    }
}

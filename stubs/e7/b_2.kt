// Stand-in for firebase-encoders' EncodingException (minified e7.b_2).
package e7

class b_2(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

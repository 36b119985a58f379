// Stand-ins for Firebase Remote Config's exceptions: c_2 = FirebaseRemoteConfigException, b_2 =
// FirebaseRemoteConfigClientException (a client-side failure, such as a missing installation id or an unreachable server).
package q7

open class c_2(message: String, cause: Throwable? = null) : Exception(message, cause)

class b_2(message: String, cause: Throwable? = null) : c_2(message, cause)

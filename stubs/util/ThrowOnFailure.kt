// Stand-in for the Kotlin runtime's Result.throwOnFailure on a raw resume value: rethrows a failure.
package util

fun Any?.throwOnFailure() = y5.n_2.a0(this)

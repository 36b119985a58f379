// Stand-in for play-services-tasks' Task (minified k5.i_2): i() = isSuccessful, f() = getException,
// g() = getResult.
package k5

abstract class i_2 {
    abstract fun i(): Boolean

    abstract fun f(): Exception?

    abstract fun g(): Any?
}

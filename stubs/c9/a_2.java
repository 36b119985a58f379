// Stand-in for the minified kotlin.coroutines.intrinsics.CoroutineSingletons (c9.a_2). Java cannot name the real enum under
// this name, so this is a separate enum: a c9.a_2 value is never the real COROUTINE_SUSPENDED marker. Code that compares
// a result with the marker must use kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED().
package c9;

public enum a_2 {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}

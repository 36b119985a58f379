// Stand-in for the continuation type of R8's merged coroutine bodies (kotlin.coroutines.Continuation under an
// outlined name): the Java coroutine classes of app.ads take and hand on continuations of this type.
package app.coroutines

import kotlin.coroutines.Continuation

interface ContinuationCallback : Continuation<Any?>

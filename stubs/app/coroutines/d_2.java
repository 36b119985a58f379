// Stand-in for kotlin.coroutines.Continuation under a second minified name (app.coroutines.d_2), the completion that
// the dead EqualizerContinuation2 state machine takes: a sub-interface of the real Continuation.
package app.coroutines;

import kotlin.coroutines.Continuation;

public interface d_2<T> extends Continuation<T> {
}

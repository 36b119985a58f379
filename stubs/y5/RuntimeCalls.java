// Part of the y5.n_2 stand-in (minified Kotlin runtime / kotlinx statics): the calls that only Java can make directly,
// the runtime's published throwOnFailure and withContext with an explicit continuation.
package y5;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

final class RuntimeCalls {
    private RuntimeCalls() {
    }

    static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    static Object withContext(CoroutineContext context, Object block, Object continuation) {
        return BuildersKt.withContext(context, (Function2) block, (Continuation) continuation);
    }
}

// Stand-in for the minified kotlinx.coroutines.internal.MainDispatcherLoader (v9.o_2): a is the main dispatcher.
package v9;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class o_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private o_2() {
    }
}

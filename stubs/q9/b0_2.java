// Stand-in for the minified kotlinx.coroutines.Dispatchers (q9.b0_2): a is Dispatchers.Default, b Dispatchers.IO.
package q9;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class b0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private b0_2() {
    }
}

// Stand-in for the minified kotlinx.coroutines.GlobalScope (q9.n0_2): t is the real GlobalScope.
package q9;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class n0_2 {
    public static final CoroutineScope t = GlobalScope.INSTANCE;

    private n0_2() {
    }
}

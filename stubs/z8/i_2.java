// Stand-in for the minified kotlin.collections.ArraysKt (z8.i_2): s0 is getOrNull(index).
package z8;

import kotlin.collections.ArraysKt;

public final class i_2 {
    private i_2() {
    }

    /** array.getOrNull(index). */
    public static Object s0(int index, Object[] array) {
        return ArraysKt.getOrNull(array, index);
    }
}

// Stand-in for the minified kotlin.collections.CollectionsKt (z8.l_2): E1 is first(), F1 firstOrNull().
package z8;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {
    }

    /** list.first(): throws NoSuchElementException on an empty list. */
    public static Object E1(List list) {
        return CollectionsKt.first(list);
    }

    /** list.firstOrNull(). */
    public static Object F1(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}

// Stand-in for the minified kotlin.text.StringsKt (o9.j_2): H1 is isBlank().
package o9;

import kotlin.text.StringsKt;

public final class j_2 {
    private j_2() {
    }

    public static boolean H1(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}

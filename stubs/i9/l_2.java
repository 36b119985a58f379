// Stand-in for the minified kotlin.jvm.functions.Function1 (i9.l_2): the real Function1, so a Kotlin lambda converts to
// it and it is called as one.
package i9;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
}

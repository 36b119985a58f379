// Stand-in for the minified kotlin.jvm.functions.Function2 (i9.p_2): the real Function2.
package i9;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
}

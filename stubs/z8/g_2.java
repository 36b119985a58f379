// Stand-in for the minified kotlin.collections.ArrayAsCollection (z8.g_2): a read-only collection view of an array,
// used to copy the array into a list.
package z8;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

public final class g_2 extends AbstractCollection<Object> {
    private final Object[] values;

    public g_2(Object[] values, boolean isVarargs) {
        this.values = values;
    }

    @Override
    public Iterator<Object> iterator() {
        return Arrays.asList(values).iterator();
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Object[] toArray() {
        return Arrays.copyOf(values, values.length, Object[].class);
    }
}

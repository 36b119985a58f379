// Stand-in for androidx.collection's ArrayMap (minified r.b_2): the real ArrayMap under the minified name.
package r;

import androidx.collection.ArrayMap;

public class b_2<K, V> extends ArrayMap<K, V> {
    public b_2(int capacity) {
        super(capacity);
    }
}

// Stand-in for appcompat's MenuBuilder (minified l.o_2): the real androidx.appcompat.view.menu.MenuBuilder under the
// minified name.
package l;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class o_2 extends MenuBuilder {
    public o_2(Context context) {
        super(context);
    }
}

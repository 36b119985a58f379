// Stand-in for appcompat's PopupMenu (minified androidx.appcompat.widget.v_2): the real PopupMenu, with e the menu-item
// listener (h.v_2) that selections are reported to.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class v_2 extends PopupMenu {
    public Object e;

    public v_2(Context context, View anchor) {
        super(context, anchor);
    }
}

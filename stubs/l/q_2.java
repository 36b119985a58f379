// Stand-in for appcompat's MenuItemImpl (minified l.q_2), whose constructor is not public: the real ActionMenuItem, a
// menu item that is not bound to a menu.
package l;

import android.content.Context;

import androidx.appcompat.view.menu.ActionMenuItem;

public class q_2 extends ActionMenuItem {
    public q_2(Context context, int group, int id, int categoryOrder, int ordering, CharSequence title) {
        super(context, group, id, categoryOrder, ordering, title);
    }
}

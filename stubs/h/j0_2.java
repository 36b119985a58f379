// Stand-in for appcompat's AppCompatDelegateImpl (minified h.j0_2), which is not public: A gives the window callback,
// r closes the action menu by telling that callback the support action bar panel closed.
package h;

import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;

public class j0_2 {
    private final Window.Callback windowCallback;
    private boolean closingActionMenu;

    public j0_2(Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
    }

    public Window.Callback A() {
        return windowCallback;
    }

    /** checkCloseActionMenu(menu): runs once even when the callback closes the menu again. */
    public void r(MenuBuilder menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        // Unlike appcompat, no decor popups are dismissed and a destroyed delegate still calls the
        // callback.
        Window.Callback callback = A();
        if (callback != null) {
            callback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }
        closingActionMenu = false;
    }
}

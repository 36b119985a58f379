// Stand-in for appcompat's CascadingMenuPopup (minified l.i_2), which is not public: z is the handler that runs the
// submenu hover tasks, B the open menu levels (l.h_2), outermost first, and A is set while a hover closes a deeper level.
package l;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class i_2 {
    public final Handler z;
    public final List<h_2> B = new ArrayList<>();
    public boolean A;

    public i_2(Handler handler) {
        this.z = handler;
    }
}

/*
 * Both callbacks have empty bodies, so a connect, a disconnect after the service's process dies,
 * or a null binder changes nothing in the activity.
 */
package connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.pelravel.equalizer.ui.main.MainActivity

/**
 * The main screen's binding to EqualizerService. The service hands out no binder, so the binding
 * only keeps the service created while the screen is visible; there is nothing to keep from
 * either callback. [kind] names the binding for the activity (2 is the main screen's).
 */
class EqualizerServiceConnection(
    private val kind: Int,
    private val activity: MainActivity,
) : ServiceConnection {
    /**
     * The binder argument may be null, and it is never touched.
     */
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }
}

// Stand-in for the analytics SDK's session receiver (receiver.SessionReceiver): the screen going off pauses the
// session, which saves it (SessionSaveTask).
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.analytics.SessionSaveTask
import app.analytics.SessionTimer

class SessionReceiver(private val timer: SessionTimer) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = SessionSaveTask(timer, System.currentTimeMillis(), 0).run()
}

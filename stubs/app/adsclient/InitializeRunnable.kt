// Stand-in for AdMob's background initialisation runnable (zzeh); kind tells which executor runs it.
package app.adsclient

import android.content.Context

class InitializeRunnable(val manager: AdsSettingManager, val context: Context, val kind: Int) : Runnable {
    override fun run() {
        synchronized(manager.settingLock) {
            manager.startInitialization(context)
        }
    }
}

/*
 * Handles audio-effect session broadcasts. It drops intents with no action or with the
 * close-session action, then reads the session id and sending package from the extras. Both
 * values, with the receiver itself, go to a SessionEventHandler run on the IO dispatcher, and Koin
 * lookups use the global Koin context.
 */
package com.pelravel.equalizer.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.audiofx.AudioEffect
import android.os.Build
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import app.session.SessionEventHandler
import kotlinx.coroutines.Dispatchers

class SessionReceiver : BroadcastReceiver(), KoinComponent {

    override fun getKoin(): Koin = GlobalContext.get()

    @OptIn(DelicateCoroutinesApi::class)
    override fun onReceive(context: Context, intent: Intent) {
        intent.action ?: return
        // Only close broadcasts are filtered out here, so any other action, including the
        // open-session broadcast, reaches the handler.
        if(intent.action == AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION) return

        var sessionId = 0
        var packageName: String = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val action = intent.action
            sessionId = intent.getIntExtra(AudioEffect.EXTRA_AUDIO_SESSION, 0)
            // A missing session extra becomes 0, and on Android 12 and later a missing package
            // name becomes "Global Mix" instead of the empty string used on older versions.
            packageName = intent.getStringExtra(AudioEffect.EXTRA_PACKAGE_NAME) ?: "Global Mix"


        } else {
            sessionId = intent.getIntExtra(AudioEffect.EXTRA_AUDIO_SESSION, 0)
            packageName = intent.getStringExtra(AudioEffect.EXTRA_PACKAGE_NAME) ?: ""

        }

        // GlobalScope is not bound to this receiver, so the handler keeps running after onReceive
        // has returned.
        GlobalScope.launch(Dispatchers.IO, block = SessionEventHandler(sessionId, packageName, this))


    }

}

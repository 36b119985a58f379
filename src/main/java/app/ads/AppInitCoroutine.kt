/*
 * Starts ad initialization for the app, then creates the premium manager. It registers activity
 * lifecycle callbacks and queues observer registration on the main dispatcher. It then checks the
 * setting manager's flags under its lock to decide one of three things: this caller starts
 * initialization, it joins the listeners waiting for a run already in progress, or it gets the
 * finished status at once. Only the caller that starts initialization configures the client under
 * settingLock and chooses which thread runs startInitialization. PremiumHolder.application must be
 * set before the call, because it is dereferenced with !!.
 */
package app.ads

import android.app.Application
import android.os.RemoteException

import com.google.android.gms.internal.ads.dl
import com.google.android.gms.internal.ads.mf
import com.google.android.gms.internal.ads.ne
import com.google.android.gms.internal.ads.PremiumHolder
import com.google.android.gms.internal.ads.ur

import app.adsinit.AdsInitListener

import app.adsclient.AdsFlags
import app.adsclient.AdsSettingManager
import app.adsclient.InitStatusCallback
import app.adsclient.InitializeRunnable
import app.adsclient.RequestConfigurationParcel

import app.adslog.AdsLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.premium.PremiumManager

suspend fun CoroutineScope.initializeAds() {

        (PremiumHolder.application as Application).registerActivityLifecycleCallbacks(MainActivityLifecycleCallbacks())
        // This is launched on GlobalScope instead of the receiver scope, so the job is not
        // cancelled along with the caller.
        GlobalScope.launch(Dispatchers.Main) { ObserverRegistrationCoroutine(null).invokeSuspend(Unit) }

        val context = PremiumHolder.application!!
        val listener = AdsInitListener(context)
        val settingManager = AdsSettingManager.getInstance()

        // Only the first caller starts initialization; later callers are queued or told the current status
        var startInitialization = false
        // Three callers in a row would go like this: the first sets initializing and starts the
        // run, a second arriving during the run is only queued, and one arriving after initialized
        // is set receives onComplete right away while the lock is still held.
        synchronized(settingManager.lock) {
            if (settingManager.initializing) {
                settingManager.listeners.add(listener)
            } else if (!settingManager.initialized) {
                settingManager.initializing = true
                settingManager.listeners.add(listener)
                startInitialization = true
            } else {
                listener.onComplete(settingManager.getStatus())
            }
        }

        // The configuration work runs after lock is released, so callers that only queue
        // themselves are not blocked behind it.
        if (startInitialization) {
            synchronized(settingManager.settingLock) {
                try {
                    settingManager.ensureManager(context)
                    settingManager.client.setInitListener(InitStatusCallback(settingManager))
                    settingManager.client.registerAdapter(dl())
                    val configuration = settingManager.requestConfiguration
                    // The configuration is pushed only when at least one tag differs from -1. For
                    // example, childDirectedTag 1 with underAgeTag -1 is sent.
                    if (configuration.childDirectedTag != -1 || configuration.underAgeTag != -1) {
                        try {
                            settingManager.client.setRequestConfiguration(RequestConfigurationParcel(configuration))
                        } catch (e: RemoteException) {
                            AdsLog.warn("Unable to set request configuration parcel.", e)
                        }
                    }
                } catch (e: RemoteException) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e)
                }
                // This is reached even when the setup above threw RemoteException, so
                // initialization still starts after a failed client setup.
                ne.a(context)
                // Both background paths need ne.Q8 to be true. The first matching check runs on
                // ur.a with code 0, the second on ur.b with code 1, and otherwise initialization
                // runs synchronously on this thread. A non-Boolean value makes the cast throw.
                if (mf.a.j() as Boolean && AdsFlags.instance.reader.get(ne.Q8) as Boolean) {
                    AdsLog.info("Initializing on bg thread")
                    ur.a.execute(InitializeRunnable(settingManager, context, 0))
                } else if (mf.b.j() as Boolean && AdsFlags.instance.reader.get(ne.Q8) as Boolean) {
                    ur.b.execute(InitializeRunnable(settingManager, context, 1))
                } else {
                    AdsLog.info("Initializing on calling thread")
                    settingManager.startInitialization(context)
                }
            }
        }

        // This runs for every caller, whichever branch above was taken, and replaces any
        // PremiumManager already stored.
        PremiumHolder.premiumManager = PremiumManager(PremiumHolder.application!!)
}

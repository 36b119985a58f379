/*
 * Runs the equalizer as a foreground service. onCreate registers the notification channel, starts
 * the load and start coroutines, hooks a live-audio media route callback and launches one
 * coroutine per controller action. onStartCommand promotes the service using the notification from
 * buildNotification and, on Android 14 and later, takes a partial wake lock once. onDestroy
 * releases the lock, removes the route callback and releases the controller's five effects. The
 * controller and route manager are each resolved once, on first access, through resolveComponent.
 */
package com.pelravel.equalizer

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import app.equalizer.*
import app.equalizer2.SessionManager
import audio.routing.AudioRouteManager
import com.pelravel.equalizer.ui.main.MainActivity
import equalizer.service.resolveComponent
import equalizer.service.serviceLoadCoroutine
import equalizer.service.serviceStartCoroutine
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class EqualizerService : LifecycleService(), KoinComponent {
    /**
     * Returns the process-wide Koin instance from GlobalContext, so this component shares the
     * container started elsewhere; GlobalContext.get throws if Koin has not been started.
     */
    public override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    fun buildNotification(text: String?): Notification {
        val intent = Intent(
            this,
            MainActivity::class.java
        ).apply {
            // NEW_TASK plus CLEAR_TASK opens MainActivity in a fresh task, clearing any activities
            // already in it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every call;
        // FLAG_IMMUTABLE supplies the mutability flag that Android 12 and later require.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(
            this,
            CHANNEL_ID
        )
        notification.setSmallIcon(R.drawable.ic_foreground)
        notification.setShowWhen(false)
        notification.setPriority(NotificationCompat.PRIORITY_LOW)
        // VISIBILITY_SECRET hides the notification on a secure lock screen.
        notification.setVisibility(NotificationCompat.VISIBILITY_SECRET)
        notification.setContentTitle(getString(R.string.equalizer))
        notification.setContentIntent(pendingIntent)
        // A null text falls back to the default running message; onStartCommand always passes
        // null.
        notification.setContentText(
            text ?: getString(R.string.equalizer_running)
        )
        // FOREGROUND_SERVICE_IMMEDIATE asks the system to show the notification at once instead of
        // deferring it.
        notification.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            notification.setOngoing(true)
        }
        val builtNotification: Notification = notification.build()
        return builtNotification
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("Equalizer", "EqualizerService:onCreate: Created")
        val name = getString(R.string.channel_name)
        val descriptionText = getString(R.string.channel_description)
        // The channel must exist before startForeground posts on it; creating a channel whose id
        // already exists does not duplicate it.
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val mChannel = NotificationChannel(CHANNEL_ID,
            name, importance).apply {
            description = descriptionText
        }

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)

        // Both coroutines run in lifecycleScope, so they are cancelled when the service lifecycle
        // reaches DESTROYED.
        lifecycleScope.launch {
            serviceStartCoroutine(this@EqualizerService)
        }
        lifecycleScope.launch {
            serviceLoadCoroutine(this@EqualizerService)
        }

        val routeManager = mediaBrowserHolder.value
        val routerContext = routeManager.context
        // One router per context; MediaRouter.getInstance keeps it for the application.
        routeManager.router = MediaRouter.getInstance(routerContext)

        // The selector matches only routes with the live-audio control category. It is built
        // through the bundle form that MediaRouteSelector.fromBundle parses, and the non-null
        // assertion relies on that bundle being non-null.
        val categories = ArrayList<String>()
        if (!categories.contains("android.media.intent.category.LIVE_AUDIO")) {
            categories.add("android.media.intent.category.LIVE_AUDIO")
        }
        val bundle = Bundle()
        bundle.putStringArrayList("controlCategories", categories)
        val selector = MediaRouteSelector.fromBundle(bundle)!!
        val currentRouter = routeManager.router
        // The callback is registered only when a router is set, and a missing callback aborts
        // onCreate with IllegalArgumentException.
        if (currentRouter != null) {
            val routerCallback = routeManager.callback
                ?: throw IllegalArgumentException("callback must not be null")
            // Flags 0: the callback is registered once and only hears about route changes.
            currentRouter.addCallback(selector, routerCallback, 0)
        }

        // Each of the eleven actions runs in its own coroutine against the same controller, so a
        // suspending action does not hold up the others. All of them are cancelled with
        // lifecycleScope.
        viewModel.value.apply {
            lifecycleScope.launch {
                readerAttachAction(this@apply)
            }
            lifecycleScope.launch {
                readerDetachAction(this@apply)
            }
            lifecycleScope.launch {
                writerAttachAction(this@apply)
            }
            lifecycleScope.launch {
                writerDetachAction(this@apply)
            }
            lifecycleScope.launch {
                controllerAttachAction(this@apply)
            }
            lifecycleScope.launch {
                controllerDetachAction(this@apply)
            }
            lifecycleScope.launch {
                controllerResetAction(this@apply)
            }
            lifecycleScope.launch {
                handlerAttachAction(this@apply)
            }
            lifecycleScope.launch {
                handlerDetachAction(this@apply)
            }
            lifecycleScope.launch {
                receiverStopAction(this@apply)
            }
            lifecycleScope.launch {
                receiverStartAction(this@apply)
            }
        }
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        super.onStartCommand(intent, flags, startId)

        // The fixed id means every start command replaces the same notification instead of adding
        // another.
        startForeground(
            12353223,
            buildNotification(null)
        )
        // A repeated start command keeps the lock taken by the first one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && wakeLock == null) {
            // A partial wake lock keeps the CPU running with the screen off. It is acquired
            // without a timeout and stays held until onDestroy releases it.
            val powerManager = getSystemService(POWER_SERVICE) as PowerManager
            val leased_wake_lock = powerManager
                .newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "EqualizerService::lock"
                )
            leased_wake_lock.acquire()
            wakeLock = leased_wake_lock
        }
        // START_STICKY has the system recreate the service after killing it, calling
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    override fun onDestroy() {
        // The isHeld check matters because releasing a lock that is not held throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            wakeLock?.let {
                if (it.isHeld())
                    it.release()
            }
        }
        val routeManager = mediaBrowserHolder.value
        val router = routeManager.router
        // Mirrors the registration in onCreate: it is skipped when there is no router and throws
        // IllegalArgumentException when the callback is missing.
        if (router != null) {
            val routerCallback = routeManager.callback
                ?: throw IllegalArgumentException("callback must not be null")
            // Unregister the route callback; the router refreshes discovery itself.
            router.removeCallback(routerCallback)
        }
        // Releases the effects of all five controller parts before super.onDestroy moves the
        // lifecycle to DESTROYED, which also cancels the lifecycleScope coroutines.
        viewModel.value.apply {
            bandUpdater.releaseEffects()
            bassBoost.releaseEffects()
            reverb.releaseEffects()
            loudnessEnhancer.releaseEffects()
            virtualizer.releaseEffects()
        }
        super.onDestroy()
    }
    /**
     * Null until the first start command on Android 14 or later; the null check there stops a
     * second start from taking another lock.
     */
    var wakeLock: PowerManager.WakeLock? = null
    /**
     * With SYNCHRONIZED, the first access from any thread calls resolveComponent once, and every
     * later access gets that same instance.
     */
    val viewModel: Lazy<EqualizerController> = lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    ) { resolveComponent() }
    val mediaBrowserHolder: Lazy<AudioRouteManager> = lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    ) { resolveComponent() }
    val managerHolder: Lazy<SessionManager> = lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    ) { resolveComponent() }

    companion object {
        private const val CHANNEL_ID =
            "ForegroundServiceChannel"
    }
}

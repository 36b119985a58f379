package com.pelravel.equalizer

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.equalizer.EqualizerController
import audio.routing.AudioRouteManager
import c0.o_2
import com.pelravel.equalizer.ui.main.MainActivity
import da.a_2
import f1.b0_2
import f1.b_2
import f1.t_2
import f1.u
import h.i0_2
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import o.c_2

class EqualizerService : LifecycleService(), a_2 {
    public override fun b(): c_2 {
        return q9.t_2.k()
    }

    fun buildNotification(text: String?): Notification {
        val intent = Intent(
            this,
            MainActivity::class.java
        ).apply {
            // Opening from the notification starts MainActivity in a fresh task, clearing any
            // existing one.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // FLAG_IMMUTABLE is required on Android 12 and later; UPDATE_CURRENT refreshes an existing
        // matching intent.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        )
        val notification = o_2(
            this,
            CHANNEL_ID
        )
        notification.q.icon = R.drawable.ic_foreground
        notification.i = false
        notification.h = -1
        notification.m = -1
        notification.e = o_2.c(getString(R.string.equalizer))
        notification.g = pendingIntent
        notification.f = o_2.c(
            text ?: getString(R.string.equalizer_running)
        )
        notification.o = 1
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            notification.d(2)
        }
        val builtNotification: Notification = notification.a()
        return builtNotification
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("Equalizer", "EqualizerService:onCreate: Created")
        val name = getString(R.string.channel_name)
        val descriptionText = getString(R.string.channel_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val mChannel = NotificationChannel(CHANNEL_ID,
            name, importance).apply {
            description = descriptionText
        }

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The channel must exist before startForeground posts a notification on CHANNEL_ID.
        notificationManager.createNotificationChannel(mChannel)

        lifecycleScope.launch {
            serviceStartCoroutine(this@EqualizerService)
        }
        lifecycleScope.launch {
            serviceLoadCoroutine(this@EqualizerService)
        }

        val routeManager = mediaBrowserHolder.value
        val routerContext = routeManager.context
        if (routerContext == null) {
            b0_2.c
            throw IllegalArgumentException("context must not be null")
        }
        b0_2.a()
        if (b0_2.c == null) {
            // The shared holder keeps the application context, not this service.
            b0_2.c = b_2(routerContext.applicationContext)
        }
        // Reuse the router already created for this context, dropping cleared references
        val routers = b0_2.c.e
        // Scanning from the end lets removeAt drop cleared references without skipping entries
        // still unvisited.
        var routerIndex = routers.size
        var router: b0_2
        while (true) {
            if (--routerIndex < 0) {
                router = b0_2(routerContext)
                routers.add(WeakReference(router))
                break
            }
            val existing = (routers[routerIndex] as WeakReference<*>).get() as b0_2?
            if (existing == null) {
                routers.removeAt(routerIndex)
                continue
            }
            // Routers match by context identity, so each context object gets one router.
            if (existing.a === routerContext) {
                router = existing
                break
            }
        }
        routeManager.router = router

        val categories = ArrayList<String>()
        if (!categories.contains("android.media.intent.category.LIVE_AUDIO")) {
            categories.add("android.media.intent.category.LIVE_AUDIO")
        }
        val bundle = Bundle()
        bundle.putStringArrayList("controlCategories", categories)
        val selector = t_2(bundle, categories)
        val currentRouter = routeManager.router
        if (currentRouter != null) {
            val routerCallback = routeManager.callback
                ?: throw IllegalArgumentException("callback must not be null")
            b0_2.a()
            // Find or create the record of this callback and merge the selector into it
            val records = currentRouter.b
            var recordIndex = -1
            for (position in 0 until records.size) {
                if ((records[position] as u).b === routerCallback) {
                    recordIndex = position
                    break
                }
            }
            val record: u
            // A callback is registered once; later calls reuse and update its record.
            if (recordIndex < 0) {
                record = u(currentRouter, routerCallback)
                records.add(record)
            } else {
                record = records[recordIndex] as u
            }
            var changed = false
            if (record.d != 0) {
                record.d = 0
                changed = true
            }
            // elapsedRealtime is monotonic, so wall-clock changes do not affect this timestamp.
            record.e = SystemClock.elapsedRealtime()
            val currentSelector = record.c
            currentSelector.a()
            selector.a()
            // The selector is merged only when new categories are missing; otherwise nothing is
            // refreshed for it.
            if (!currentSelector.b.containsAll(selector.b)) {
                val builder = i0_2(record.c)
                builder.c(selector.b())
                record.c = builder.d()
                changed = true
            }
            // The refresh runs only when the record's flag or selector actually changed.
            if (changed) {
                b0_2.b().k()
            }
        }

        viewModel.value.apply {
            // Each action gets its own coroutine in lifecycleScope, which is cancelled when the
            // service is destroyed.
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
        // LifecycleService needs this call to dispatch its start event.
        super.onStartCommand(intent, flags, startId)

        // The foreground notification must be posted soon after the service is started; repeated
        // start commands reuse the same ID.
        startForeground(
            12353223,
            buildNotification(null)
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val powerManager = getSystemService(POWER_SERVICE) as PowerManager
            val leased_wake_lock = powerManager
                .newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "EqualizerService::lock"
                )
            // There is no timeout, so the lock stays held until onDestroy releases it.
            leased_wake_lock.acquire()
            wakeLock = leased_wake_lock
        }
        // START_STICKY restarts the service after it is killed, possibly with a null intent, which
        // this method ignores.
        return START_STICKY
    }

    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            wakeLock?.let {
                // Releasing a lock that is not held throws, hence the check.
                if (it.isHeld())
                    it.release()
            }
        }
        val routeManager = mediaBrowserHolder.value
        val router = routeManager.router
        if (router != null) {
            val routerCallback = routeManager.callback
                ?: throw IllegalArgumentException("callback must not be null")
            b0_2.a()
            // Unregister the route callback and refresh discovery
            val records = router.b
            val size = records.size
            var index = 0
            // This is a linear identity search; index ends as -1 when the callback is absent.
            while (true) {
                if (index >= size) {
                    index = -1
                    break
                }
                if ((records[index] as u).b === routerCallback) {
                    break
                }
                index++
            }
            if (index >= 0) {
                records.removeAt(index)
                // Discovery is refreshed only when a record was actually removed.
                b0_2.b().k()
            }
        }
        viewModel.value.apply {
            // The audio effects are released before the superclass teardown.
            equalizerEffect.release()
            bassBoostEffect.release()
            reverbEffect.release()
            loudnessEffect.release()
            virtualizerEffect.release()
        }
        super.onDestroy()
    }
    var wakeLock: PowerManager.WakeLock? = null
    /**
     * Synchronized lazies resolve a single instance even on concurrent first access.
     */
    val viewModel: Lazy<EqualizerController> = lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    ) { resolveComponent() }
    val mediaBrowserHolder: Lazy<AudioRouteManager> = lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    ) { resolveComponent() }
    val managerHolder: Lazy<Any?> = lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    ) { resolveComponent() }

    companion object {
        private const val CHANNEL_ID =
            "ForegroundServiceChannel"
    }
}

// Stand-in for AdMob's MobileAds setting manager (zzej): the lock, listener queue and client that
// MobileAds.initialize uses. Its client has no server: initialising reports every adapter READY at once.
package app.adsclient

import android.content.Context
import app.adsinit.AdsInitListener

class AdsSettingManager private constructor() {
    val lock = Any()
    val settingLock = Any()
    var initializing = false
    var initialized = false
    val listeners = ArrayList<AdsInitListener>()
    val requestConfiguration = RequestConfiguration()
    lateinit var client: Client
        private set
    private var lastStatus: Map<String, String> = emptyMap()

    fun getStatus(): Map<String, String> = lastStatus

    /**
     * The context is ignored here; one Client is made on the first call and kept.
     */
    fun ensureManager(context: Context) {
        if (!::client.isInitialized) client = Client()
    }

    fun startInitialization(context: Context) {
        ensureManager(context)
        client.initialize()
    }

    /** Marks initialisation done and tells every queued listener the status. */
    fun onInitialized(status: Map<String, String>) {
        val waiting = synchronized(lock) {
            lastStatus = status
            initializing = false
            initialized = true
            listeners.toList().also { listeners.clear() }
        }
        waiting.forEach { it.onComplete(status) }
    }

    /** Tags of RequestConfiguration; -1 means unspecified. */
    class RequestConfiguration {
        var childDirectedTag = -1
        var underAgeTag = -1
    }

    /** The ads service client (IMobileAdsSettingManager). */
    class Client {
        private var initListener: InitStatusCallback? = null
        val adapters = ArrayList<Any>()
        var requestConfiguration: RequestConfigurationParcel? = null
            private set

        fun setInitListener(listener: InitStatusCallback) {
            initListener = listener
        }

        fun registerAdapter(adapter: Any) {
            adapters.add(adapter)
        }

        fun setRequestConfiguration(parcel: RequestConfigurationParcel) {
            requestConfiguration = parcel
        }

        fun initialize() {
            // Reports READY at once on the calling thread, and only if a listener is set;
            // MobileAds reports completion asynchronously.
            initListener?.onInitialized(mapOf("com.google.android.gms.ads.MobileAds" to "READY"))
        }
    }

    companion object {
        private val instance = AdsSettingManager()

        @JvmStatic
        fun getInstance(): AdsSettingManager = instance
    }
}

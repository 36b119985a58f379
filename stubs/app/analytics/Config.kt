// Stand-ins for the analytics SDK's (Singular) config side: the settings, the stored-config manager and its
// callback, the "/config" fetcher and the start-up initializer that BackgroundTask's start hands them to.
package app.analytics

import android.content.Context
import java.io.IOException
import org.json.JSONObject

class Config(
    @JvmField val fcmDeviceToken: String? = null,
    @JvmField val customUserId: String? = null,
    @JvmField val customSdid: String? = null,
    @JvmField val ccpaOptout: Boolean? = null,
) {
    companion object {
        @JvmStatic
        fun parse(json: JSONObject) = Config(
            json.optString("fcmDeviceToken", null), json.optString("customUserId", null),
            json.optString("customSdid", null), json.optBoolean("ccpaOptout")
        )
    }
}

interface ConfigCallback {
    fun onSuccess(config: Config)

    fun onFailure()
}

class ConfigManager(@JvmField val context: Context) {
    /** Reloads the stored config (BackgroundTask kind 1) and reports it to [callback]. */
    fun load(callback: ConfigCallback) = BackgroundTask(this, 1, callback).run()
}

/** Answer of a fetch: the body of a 200, or null. */
fun interface FetchCallback : net.Callback {
    fun done(body: String?)
}

class ConfigFetcher(@JvmField val owner: SessionManager? = null, @JvmField val other: SessionManager? = null) {
    /** Posts [params] as JSON to the analytics server's [path]; an unreachable server answers null. */
    fun fetch(path: String, params: Map<*, *>, headers: Map<*, *>?, callback: FetchCallback) = callback.done(
        try { Utils.post(Utils.url(path), JSONObject(params).toString()) } catch (e: IOException) { null }
    )
}

class Loader(@JvmField val fetcher: ConfigFetcher)

/**
 * The start's config step: a stored config creates the Singular instance. Without one, the config is fetched from
 * "/config" (NetworkTask kind 1), stored where BackgroundTask kind 1 reads it, and loaded again.
 */
class Initializer(val manager: ConfigManager, val loader: Loader, val starter: ConfigFetcher) : ConfigCallback {
    override fun onSuccess(config: Config) {
        Singular.instance = Singular(config)
    }

    override fun onFailure() = NetworkTask(loader.fetcher, HashMap<Any, Any>(), FetchCallback { body ->
        if (body != null) {
            manager.context.getSharedPreferences("singular-pref-config-manager", Context.MODE_PRIVATE).edit()
                .putString("config_manager_config", body).commit()
            manager.load(this)
        }
    }).run()
}

// Stand-ins for Firebase Remote Config's fetch side that ConfigFetchCallback chains: ConfigFetchHandler (h_2),
// ConfigCacheClient (d_2), ConfigContainer (e_2) and the cache's put continuation (c_2).
package app.remoteconfig

import com.google.android.gms.internal.measurement.p4_2
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.concurrent.Executor
import org.json.JSONObject

/** e = the fetched-config cache, c = the executor that fetch results complete on. */
class h_2(val e: d_2, val c: Executor) {
    /**
     * fetchFromBackend: posts the installation id, its token and the custom signals to "/fetch" of the server whose
     * base URL is the "remoteconfig.url" system property; its "entries" are the fetched configs.
     */
    fun a(installationId: String, token: String, date: Date, signals: Map<*, *>): g_2 {
        // Sends only these three fields; Firebase also sends app id, package, versions, locale and
        // time zone.
        val body = JSONObject().put("appInstanceId", installationId).put("appInstanceIdToken", token)
            .put("customSignals", JSONObject(signals))
        val answer = try {
            app.analytics.Utils.post(System.getProperty("remoteconfig.url") + "/fetch", body.toString())
        } catch (e: IOException) {
            throw q7.b_2("The client had an error while calling the backend!", e)
        } ?: throw q7.c_2("Fetch failed: the server did not answer 200.")
        // Always status 0, while Firebase gives 1 when the backend reports no changes.
        return g_2(0, e_2(JSONObject(answer).optJSONObject("entries") ?: JSONObject(), date))
    }
}

/** a = the executor that writes the cache file; [cached] = the configs last put. */
class d_2(val a: Executor, val file: File) {
    @Volatile var cached: e_2? = null
}

class e_2(val configs: JSONObject, val fetchTime: Date) {
    override fun toString() = JSONObject().put("configs_key", configs).put("fetch_time_key", fetchTime.time).toString()
}

/** Once the configs are written, they become the cache's current ones and the put's result. */
class c_2(val cache: d_2, val configs: e_2) : k5.h_2 {
    override fun a(value: Any?): k5.i_2 {
        cache.cached = configs
        return p4_2.m(configs)
    }
}

// Stand-ins for the analytics SDK's (Singular) event side: the event, the send loop's dispatcher, the error reporter,
// the device info, the queue interface and the SDK's utilities, with the HTTP post to the analytics server.
package app.analytics

import android.content.Context
import android.os.Build
import android.util.Log
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Semaphore
import org.json.JSONObject

/** An event: its parameters as a map (the SDK's api objects are maps), posted as JSON to [path]. */
class Event(@JvmField val path: String) : HashMap<String, String>() {
    /** Stamps the event time once. */
    fun prepare() {
        putIfAbsent("t", System.currentTimeMillis().toString())
    }

    /** Only a named event can be processed. */
    fun isReady() = containsKey("n")

    /** Posts the event for the app; true when the server took it. */
    @Throws(IOException::class)
    fun send(manager: SessionManager): Boolean {
        put("i", manager.context.packageName)
        return Utils.post(Utils.url(path), JSONObject(this as Map<*, *>).toString()) != null
    }
}

/** A send-loop step: kind 0 holds the session whose events go out; kind 1 runs once [arg] (a NetworkTask) has sent
 *  its event and frees its permit for the next one. */
class Dispatcher(val kind: Int, val arg: Any) : Runnable {
    @JvmField val state = arg as? SessionState

    override fun run() = ((arg as NetworkTask).arg2 as Semaphore).release()
}

class ErrorReporter(@JvmField val context: Context) {
    @JvmField var deviceInfo: DeviceInfo? = null

    companion object {
        /** Posts the report to the server's "/error". */
        @JvmStatic
        fun send(reporter: ErrorReporter, body: JSONObject) {
            Utils.post(Utils.url("/error"), body.toString())
        }
    }
}

/** What the SDK reports about the device. Without Play services there is no advertising id, opted out or not. */
class DeviceInfo(context: Context, ccpaOptout: Boolean?) {
    @JvmField val advertisingId: String? = null
    @JvmField val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
    @JvmField val appVersion: String? = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    @JvmField val deviceModel: String = Build.MODEL
    @JvmField val deviceBrand: String = Build.BRAND
    @JvmField val deviceManufacturer: String = Build.MANUFACTURER
    @JvmField val osVersion: String = Build.VERSION.RELEASE
    @JvmField val sdkVersion = "12.0"
    @JvmField val googlePlayAvailable = false
    @JvmField var customUserId: String? = null
}

interface Storage {
    @Throws(IOException::class)
    fun add(event: String)
}

object Utils {
    @JvmStatic
    fun isEmpty(value: String?) = value.isNullOrEmpty()

    @JvmStatic
    fun logException(error: Throwable) {
        Log.w("Singular", error)
    }

    /** The analytics server's [path]; its base URL is the "analytics.url" system property. */
    fun url(path: String) = System.getProperty("analytics.url") + path

    /** Posts [json] to [url] and answers the body of a 200, else null. */
    @Throws(IOException::class)
    fun post(url: String, json: String): String? {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        return if (connection.responseCode == 200) connection.inputStream.bufferedReader().use { it.readText() } else null
    }
}

/*
 * Drives MultiTaskHandler kinds: the HTTP upload, event store cleanup, drop counts, scheduling,
 * metadata grouping, and a remote config fetch with caching. The HttpServer records each request's
 * headers with its body, gunzipping bodies sent as gzip and gzipping the reply in that case. It
 * replies with the status and answer set at that moment, and it adds a Location header on 302. The
 * store tests use Robolectric's SQLite through s3.k_2 with a clock the test controls.
 */
package app.tasks

import android.database.MatrixCursor
import app.remoteconfig.ConfigFetchCallback
import app.remoteconfig.d_2
import app.remoteconfig.g_2
import app.remoteconfig.h_2
import com.google.android.gms.internal.measurement.p4_2
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import k5.p_2
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** MultiTaskHandler's datatransport and remote config kinds against a loopback stand-in server and Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
class MultiTaskHandlerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val requests = CopyOnWriteArrayList<Pair<Headers, String>>()
    private var status = 200
    private var answer = "{}"
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            val gzip = ex.requestHeaders.getFirst("Content-Encoding") == "gzip"
            requests += ex.requestHeaders to (if (gzip) GZIPInputStream(ex.requestBody) else ex.requestBody).readBytes().decodeToString()
            val bytes = if (!gzip) answer.toByteArray() else ByteArrayOutputStream().also { out ->
                GZIPOutputStream(out).use { it.write(answer.toByteArray()) }
                // Response headers must be added before sendResponseHeaders, which sends them.
                ex.responseHeaders.add("Content-Encoding", "gzip")
            }.toByteArray()
            // The redirect target is a fixed URL that upload() expects back on a 302.
            if (status == 302) ex.responseHeaders.add("Location", "http://127.0.0.1/moved")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun tearDown() {
        server.stop(0)
        stopKoin()
    }

    @Test
    fun uploadPostsGzipJsonAndReadsNextRequestWait() {
        // The writer lambda serializes a value with toString and flushes it, so the posted body is
        // the request string unchanged.
        val backend = k3.e_2({ value, writer -> writer.write(value.toString()); writer.flush() }, 5000)
        fun upload() = MultiTaskHandler(3, backend).apply(k3.c_2(URL("$base/log"), """{"logRequest":[]}""", "key")) as k3.d_2
        answer = """{"nextRequestWaitMillis":"7000"}"""
        // The answer's nextRequestWaitMillis is a string "7000", and the result must carry it as
        // 7000 beside the 200 status.
        assertEquals("200 7000", upload().let { "${it.a} ${it.c}" })
        val (headers, body) = requests.single()
        // The API key travels in the X-Goog-Api-Key header, and the body arrives as JSON after
        // gunzipping.
        assertEquals("key", headers.getFirst("X-Goog-Api-Key"))
        assertEquals("""{"logRequest":[]}""", body)
        status = 302
        // On a 302, the result carries the Location header's URL.
        assertEquals(URL("http://127.0.0.1/moved"), upload().b)
        status = 500
        // A 500 gives 0 in place of the wait value.
        assertEquals("500 0", upload().let { "${it.a} ${it.c}" })
    }

    @Test
    fun eventStoreCleansUpCountsDropsAndSchedules() {
        // The store reads time through this lambda, so tests control "now".
        var now = 100_000L
        val store = s3.k_2(context, { now }, s3.a_2(40_000))
        store.a().execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 0, NULL)")
        // With now at 100 000, the rows are 50 000 and 10 000 ms old; kind 4 reports one removed
        // row.
        store.a().execSQL("INSERT INTO events VALUES (1, 1, 'log', 50000, x'00'), (2, 1, 'log', 90000, x'00')")
        assertEquals(1, MultiTaskHandler(4, store).b())
        // The removed event is counted under its source "log", with count 1.
        assertEquals(mapOf("log" to mapOf(1 to 1L)), (MultiTaskHandler(6, store).b() as p3.a_2).dropped)
        MultiTaskHandler(5, r3.j_2(store)).b()
        // After kind 5 runs, the drop counts are empty.
        assertEquals(emptyMap<String, Any>(), (MultiTaskHandler(6, store).b() as p3.a_2).dropped)

        val scheduled = ArrayList<m3.i_2>()
        // The scheduler only records the contexts it is asked to schedule.
        val scheduler = object : r3.d_2 { override fun a(context: m3.i_2, attempt: Int, force: Boolean) { scheduled += context } }
        MultiTaskHandler(0, r3.k_2(store, scheduler)).b()
        // Kind 0 schedules the one stored transport context, backend "cct".
        assertEquals("cct", scheduled.single().backendName)

        val metadata = HashMap<Long, MutableSet<s3.j_2>>()
        val cursor = MatrixCursor(arrayOf("id", "name", "value")).apply { addRow(arrayOf(2L, "a", "1")); addRow(arrayOf(2L, "b", "2")) }
        MultiTaskHandler(0, metadata).apply(cursor)
        // Cursor rows are grouped by id into sets of name and value pairs, so both rows with id 2
        // share one entry.
        assertEquals(mapOf(2L to setOf(s3.j_2("a", "1"), s3.j_2("b", "2"))), metadata)
    }

    @Test
    fun configFetchCachesAndCompletesWithFetchResponse() {
        // Points the remote config fetch at the local server.
        System.setProperty("remoteconfig.url", base)
        answer = """{"entries":{"ad_provider":"admob"}}"""
        // Runs tasks inline, so the fetch, the cache write and the completion finish before the
        // assertions.
        val direct = Executor { it.run() }
        val handler = h_2(d_2(direct, File(context.filesDir, "fetch.json")), direct)
        // Each fetch builds the callback with the given id task, the token "tok", a date and
        // custom headers, then continues it.
        fun fetch(id: p_2) = ConfigFetchCallback(handler, id, p4_2.m(l7.a_2("tok")), Date(5), mapOf("k" to "v")).k(p4_2.m(null)) as p_2
        val response = fetch(p4_2.m("fid")).g() as g_2
        assertEquals("admob", response.b.configs.getString("ad_provider"))
        // The fetched container is held as the in-memory cache and written to fetch.json under
        // configs_key.
        assertSame(response.b, handler.e.cached)
        assertEquals("admob", JSONObject(handler.e.file.readText()).getJSONObject("configs_key").getString("ad_provider"))
        // The request body carries the installation id and its token.
        assertEquals(listOf("fid", "tok"), JSONObject(requests.single().second).let { listOf(it["appInstanceId"], it["appInstanceIdToken"]) })

        // A failed id task completes with q7.b_2, while a 500 reply completes with q7.c_2.
        assertTrue(fetch(p4_2.l(IOException("no id"))).f() is q7.b_2)
        status = 500
        assertTrue(fetch(p4_2.m("fid")).f() is q7.c_2)
    }
}

/*
 * Exercises the analytics SDK's persistent event queue, task kinds, config and error reporting,
 * network sending and session timer by calling each piece directly on the test thread. JUnit
 * builds a new instance per test, so each test gets its own HttpServer on a free loopback port.
 * The server's handler records every request path and body into hits and replies with whatever
 * status and answer hold at that moment. setUp points the SDK at that port through the
 * analytics.url property before any task runs, and tearDown clears the server, Singular.instance
 * and Koin so nothing carries into the next test.
 */
package app.analytics

import android.os.Build
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The analytics SDK's tasks against Robolectric's SQLite and a loopback stand-in of the analytics server. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    /**
     * One application context backs the database helper, the shared preferences and
     * SessionManager, so rows and prefs written by one part are visible to the others.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The server's handler thread appends while the test thread reads, hence a copy-on-write list.
     */
    private val hits = CopyOnWriteArrayList<Pair<String, String>>()
    /**
     * The handler reads status and answer again on each request, so a test can change them between
     * sends to get a 500 or a config body.
     */
    private var status = 200
    private var answer = "{}"
    /**
     * Port 0 lets the system pick a free port, and backlog 0 takes its default; the server already
     * runs when the field initialisers finish, before setUp.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            hits += ex.requestURI.path to ex.requestBody.readBytes().decodeToString()
            ex.sendResponseHeaders(status, answer.length.toLong())
            // Closing the response body through use completes the exchange, so the client's read
            // returns.
            ex.responseBody.use { it.write(answer.toByteArray()) }
        }
        start()
    }
    /**
     * Built with a default Config and shared by session() and several tests, which read its
     * eventHandler and prefs.
     */
    private val manager = SessionManager(context, Config())

    @Before
    fun setUp() {
        // The port differs for every instance, so the property is set again in each test.
        System.setProperty("analytics.url", "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun tearDown() {
        // A delay of 0 stops at once, without waiting for open exchanges.
        server.stop(0)
        // start() and sessionSavesResumesAndResets set the singleton; clearing it keeps later
        // tests from seeing that config or pending map.
        Singular.instance = null
        stopKoin()
    }

    /**
     * Rows come back ordered by _id, that is in insertion order; the sequence ends when moveToNext
     * returns false.
     */
    private fun rows() = EventDatabaseHelper(context).readableDatabase.rawQuery("SELECT value FROM events ORDER BY _id", null)
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    /**
     * The key "k" is the one sessionSavesResumesAndResets later puts into
     * Singular.instance.pending.
     */
    private fun session(queue: Storage) = SessionState(Sessions(EventStore(manager, queue)), SessionTimer(manager), "k")

    /**
     * A fresh Event on each call, so list equality on the handler's waiting list compares these
     * exact objects.
     */
    private fun event() = Event("/event").apply { put("n", "open") }

    @Test
    fun queueKeepsOrderAcrossReopenAndReportsFailedInsert() {
        // Closing the helper and opening a second PersistentQueue shows that "a" and "b" were
        // persisted, not kept in memory.
        PersistentQueue(context).apply { add("a"); add("b"); queue.helper.close() }
        PersistentQueue(context).add("c")
        assertEquals(listOf("a", "b", "c"), rows())
        // With the table gone, the next insert fails, and add must surface that as an IOException
        // instead of swallowing it.
        EventDatabaseHelper(context).writableDatabase.execSQL("DROP TABLE events")
        assertThrows(IOException::class.java) { PersistentQueue(context).add("d") }
    }

    @Test
    fun dispatchWaitsForActiveSessionThenQueues() {
        val session = session(PersistentQueue(context))
        val first = event()
        // The session is not yet active, so the event must wait in the handler instead of reaching
        // the queue.
        BackgroundTask(session, 0, first).run()
        assertEquals(listOf(first), manager.eventHandler.waiting)
        session.active = true
        BackgroundTask(session, 0, event()).run()
        // After activation, the event is written to the table with a sequence number, and the
        // first one gets seq 1.
        assertEquals(1, JSONObject(rows().single()).getInt("seq"))
        // A failed queue write hands the event back to the handler.
        val full = session(object : Storage { override fun add(event: String) = throw IOException("full") }).apply { active = true }
        // The failing Storage throws on add; the event lands back in the handler, beside the first
        // one, making two.
        BackgroundTask(full, 0, event()).run()
        assertEquals(2, manager.eventHandler.waiting.size)
    }

    @Test
    fun configReloadDeviceInfoAndErrorReport() {
        val results = ArrayList<String?>()
        val callback = object : ConfigCallback {
            override fun onSuccess(config: Config) { results += config.customSdid }
            override fun onFailure() { results += "failure" }
        }
        // Kind 1 with no saved config calls onFailure.
        BackgroundTask(ConfigManager(context), 1, callback).run()
        // The saved config is written synchronously with commit, so the second run finds it and
        // passes customSdid "sd" to onSuccess.
        context.getSharedPreferences("singular-pref-config-manager", 0).edit()
            .putString("config_manager_config", """{"customSdid":"sd"}""").commit()
        BackgroundTask(ConfigManager(context), 1, callback).run()
        assertEquals(listOf("failure", "sd"), results)

        val reporter = ErrorReporter(context)
        // Kind 2 with false sends nothing: hits.single() below finds only the error report.
        BackgroundTask(reporter, 2, false).run()
        // Kind 3 posts the exception to /error, with its message and the device_info object built
        // from Build.
        BackgroundTask(reporter, 3, IllegalStateException("boom")).run()
        val (path, body) = hits.single()
        assertEquals("/error", path)
        assertEquals("boom", JSONObject(body).getString("message"))
        assertEquals(Build.MODEL, JSONObject(body).getJSONObject("device_info").getString("deviceModel"))
    }

    @Test
    fun startStoresSettingsFetchesConfigAndStartsTimer() {
        // The config body the server returns to the fetch that start() makes.
        answer = """{"customSdid":"remote"}"""
        val m = SessionManager(context, Config(fcmDeviceToken = "fcm", customUserId = "u1", customSdid = "sdid"))
        // Kind 4 with the manager as both target and argument runs its start, which stores the
        // settings, builds device info and the timer, and fetches config.
        BackgroundTask(m, 4, m).run()
        assertTrue(m.started)
        // Each Config setting is stored under its own prefs key, in the order fcm token, user id,
        // sdid.
        assertEquals(listOf("fcm", "u1", "sdid"), listOf("fcm_device_token_key", "custom_user_id", "custom-sdid").map { m.prefs().getString(it, null) })
        assertNotNull(m.deviceInfo)
        assertNotNull(m.timer)
        assertEquals("/config", hits.single().first)
        // The fetched customSdid "remote" replaces the local "sdid" in the singleton's config.
        assertEquals("remote", Singular.instance!!.config.customSdid)
    }

    @Test
    fun sendDispatchesNextOnlyOnSuccess() {
        val dispatcher = Dispatcher(0, session(PersistentQueue(context)))
        val permits = Semaphore(0)
        fun send(): Long {
            // Each send gets a fresh single-thread executor, so completedTaskCount counts only
            // follow-up work that this NetworkTask submitted.
            val executor = ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue())
            NetworkTask(dispatcher, event(), "/event", executor, permits).run()
            // Shutdown followed by awaitTermination lets any submitted task finish before the
            // count is read.
            executor.shutdown()
            executor.awaitTermination(5, TimeUnit.SECONDS)
            return executor.completedTaskCount
        }
        // A 200 reply makes the task submit one follow-up, which ran on the executor.
        assertEquals(1L, send())
        assertEquals("open", JSONObject(hits.single().second).getString("n"))
        status = 500
        // A 500 reply submits nothing, so the count is 0.
        assertEquals(0L, send())
        // Each of the two sends releases one permit, whether it succeeded or not.
        assertEquals(2, permits.availablePermits())
    }

    @Test
    fun sessionSavesResumesAndResets() {
        val timer = SessionTimer(manager)
        // Kind 1 at time 100 000 starts a session whose id is that time, and sets the timer
        // running.
        SessionSaveTask(timer, 100_000, 1).run()
        assertEquals(100_000L, timer.id)
        assertTrue(timer.running)
        timer.seq = 3
        // Kind 0 pauses: it saves id, the pause time and seq to prefs, stops the timer and
        // unregisters its broadcast receiver.
        SessionSaveTask(timer, 130_000, 0).run()
        val prefs = context.getSharedPreferences("singular-pref-session", 0)
        assertEquals(listOf(100_000L, 130_000L, 3L), listOf("id", "lastSessionPauseTime", "seq").map { prefs.getLong(it, 0) })
        assertFalse(timer.running)
        assertTrue(shadowOf(context).registeredReceivers.none { it.broadcastReceiver === timer.receiver })
        // A resume 20 000 ms after the pause keeps id 100 000, so that gap still counts as the
        // same session.
        SessionSaveTask(timer, 150_000, 1).run()
        assertEquals(100_000L, timer.id)

        val session = session(PersistentQueue(context)).apply { active = true }
        Singular.instance = Singular(Config()).apply { pending["k"] = session }
        // reset must remove the session's "k" entry from the pending map and mark the session
        // inactive.
        SessionResetter(session).reset()
        assertNull(Singular.instance!!.pending["k"])
        assertFalse(session.active)
    }
}

/*
 * Robolectric tests that call the kind-switched classes one kind at a time and compare each result
 * with a plain library call or a known value. They cover view-model scoping, Room statements and
 * open helpers, flow adapters and collectors, Koin lookups, and several kinds of SwitchLambda.
 * Each test builds its own inputs from the application, and tearDown stops Koin so the next test
 * begins with a fresh GlobalContext.
 */
package app

import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.t0_2
import androidx.lifecycle.v0_2
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteStatement
import app.equalizer.EqualizerController
import app.equalizer.ServiceLookup
import app.equalizer2.EqualizerRepository
import app.equalizer2.FlowAdapter
import app.equalizer2.SessionManager
import app.premium.PremiumState
import app.premium.PurchasesBillingProvider
import app.purchase.SwitchLambda
import audio.routing.AudioRouteManager
import com.pelravel.equalizer.data.persistence.AppDatabase
import com.revenuecat.purchases.CustomerInfo
import equalizer.service.ComponentResolver
import equalizer.service.EqualizerCollector
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The merged library lambdas of the first commit (t0_2, SwitchLambda, the collectors and resolvers), kind by kind. */
@RunWith(RobolectricTestRunner::class)
class MergedLambdasTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun t0_2GivesHandlesModelCompilesStatementsAndOpensHelpers() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Kind 0 with an activity gives a v0_2, and a second call returns the same object, so the
        // model is kept per activity.
        val model = t0_2(0, activity)()
        assertTrue(model is v0_2)
        assertSame(model, t0_2(0, activity)())

        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        // The overridden m supplies the SQL, which runs against an in-memory Room database built
        // from AppDatabase.
        val statement = object : l.d_2(db) { override fun m() = "SELECT 41 + 1" }
        // Kind 1 compiles that SQL into a statement, so the single-value query returns 42.
        assertEquals(42L, (t0_2(1, statement)() as SupportSQLiteStatement).simpleQueryForLong())

        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {}
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        // Kind 2 opens a helper for eq.db, and the result's databaseName is compared.
        fun name(noBackup: Boolean) = (t0_2(2, t1.g_2(app, "eq.db", callback, noBackup, false))() as SQLiteOpenHelper).databaseName
        // With noBackup true the name is an absolute path inside noBackupFilesDir; with false it
        // stays the bare eq.db.
        assertEquals(File(app.noBackupFilesDir, "eq.db").absolutePath, name(true))
        assertEquals("eq.db", name(false))
    }

    @Test
    fun flowAdapterReversesListsThroughEqualizerCollector() = runBlocking {
        // Kind 0 reverses each emitted list: 1, 2, 3 comes out as 3, 2, 1, and exactly one list is
        // emitted.
        assertEquals(listOf(listOf(3f, 2f, 1f)), FlowAdapter(0, flowOf(listOf(1f, 2f, 3f))).toList())
    }

    @Test
    fun flowAdapterAndCollectorForward() = runBlocking {
        // Kind 1 emits only the single value it was given.
        assertEquals(listOf("v"), FlowAdapter(1, "v").toList())
        // The lambda form emits through the collector it is handed.
        assertEquals(listOf(1), FlowAdapter { it.emit(1) }.toList())
        val scoped: suspend CoroutineScope.(FlowCollector<Any?>) -> Unit = { it.emit(2) }
        // Kind 3 runs a block that has a CoroutineScope receiver and emits what that block emits.
        assertEquals(listOf(2), FlowAdapter(3, scoped).toList())

        val scope = this
        val sent = Channel<Any?>(2)
        // A ProducerScope built from this scope and a two-slot channel, so both sends complete
        // with no receiver waiting.
        val producer = object : ProducerScope<Any?>, CoroutineScope by scope, SendChannel<Any?> by sent {
            override val channel get() = sent
        }
        // Kind 2 sends a null as z4.a_2.j, as the assertion below expects, and sends other values
        // unchanged.
        EqualizerCollector(2, producer).emit(null)
        EqualizerCollector(2, producer).emit(5)
        // The values arrive in the order they were sent.
        assertEquals(listOf(z4.a_2.j, 5), listOf(sent.receive(), sent.receive()))
    }

    @Test
    fun resolversGiveTheAppsSingles() {
        val koin = GlobalContext.get()
        // Each resolver kind must return the exact instance Koin holds, which assertSame can only
        // confirm for single definitions.
        assertSame(koin.get<EqualizerController>(), ComponentResolver(app, 0)())
        assertSame(koin.get<AudioRouteManager>(), ComponentResolver(app, 1)())
        assertSame(koin.get<SessionManager>(), ComponentResolver(app, 2)())
        val component = object : KoinComponent {}
        // ServiceLookup reaches the same instances through a bare KoinComponent, using kinds 0, 6
        // and 9.
        assertSame(koin.get<EqualizerRepository>(), ServiceLookup(component, 0)())
        assertSame(koin.get<SessionManager>(), ServiceLookup(component, 6)())
        assertSame(koin.get<EqualizerController>(), ServiceLookup(component, 9)())
    }

    @Test
    fun switchLambdaOtherKinds() {
        // The view's transition name, knob, is in the list given to kind 0, so the entry check
        // answers true.
        val view = View(app).also { ViewCompat.setTransitionName(it, "knob") }
        assertEquals(true, SwitchLambda(0, listOf("knob"))(mapOf("k" to view).entries.first()))
        var resumed: Result<Any?>? = null
        // Kind 2 resumes the given continuation with a success of null, whatever argument it
        // receives.
        SwitchLambda(2, Continuation<Any?>(EmptyCoroutineContext) { resumed = it })(Any())
        assertEquals(Result.success(null), resumed)
        val states = mutableListOf<PremiumState>()
        // The provider hands each state it reports to the last lambda, so states records them in
        // order.
        val provider = PurchasesBillingProvider(app, {}, { states.add(it) })
        // Customer info that holds an entitlement gives PREMIUM, and an empty set gives NONE.
        SwitchLambda(3, provider)(CustomerInfo(setOf("pro")))
        SwitchLambda(3, provider)(CustomerInfo(emptySet()))
        assertEquals(listOf(PremiumState.PREMIUM, PremiumState.NONE), states)
        val list = mutableListOf<Any>()
        // Given its own list, kind 5 prints (this Collection), as a Kotlin collection's toString
        // does when it contains itself.
        assertEquals("(this Collection)", SwitchLambda(5, list)(list))
        // Kind 7 slices abcd by the inclusive range 0..2, giving abc.
        assertEquals("abc", SwitchLambda(7, "abcd")(0..2))
        val sameMessage = { e: Throwable -> IllegalStateException(e.message) }
        // Kind 6 returns the mapped exception only when its message matches the original one, here
        // m.
        assertEquals("m", (SwitchLambda(6, sameMessage)(RuntimeException("m")) as Throwable).message)
        // A mapper that produces a different message makes kind 6 return null.
        assertEquals(null, SwitchLambda(6, { _: Throwable -> IllegalStateException("other") })(RuntimeException("m")))
    }
}

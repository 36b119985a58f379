/*
 * Robolectric tests that call the helper classes directly and check what each one produces:
 * back-gesture dispatch, input-handler coroutines, platform info, class name caching, Koin-built
 * view models with saved state, suspend-lambda continuations and a combined coroutine context.
 * GlobalContext is used without startKoin, so Koin must already be running when a test starts.
 * tearDown stops it after every test.
 */
package app

import android.net.Uri
import android.os.Bundle
import android.view.InputEvent
import android.view.MotionEvent
import android.window.BackEvent
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.back.BackCallbackAction
import app.back.BackDispatcher
import app.back.BackEventHandler
import app.back.BackSwipeEvent
import app.back.UpdateCallbacksRef
import app.callback.OnBackCallback
import app.classnames.javaName
import app.classnames.nameCache
import app.input.InputEventCoroutine
import app.input.InputHandler
import app.input.InputHandlerCoroutine
import app.input.UriCoroutine
import app.library.LibraryVersion
import app.library.PlatformInfoComponent
import app.params.ParameterHolder
import app.savedstate.SavedStateHandleFactory
import app.viewmodel.ViewModelFactory
import coroutine.InterceptedReceiverSuspendLambda
import coroutine.ReceiverSuspendLambda
import extractors.ExtractorLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.jvm.internal.ClassReference
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import parameter.DefinitionParameters

/** The library code of the first commit that nothing in the app calls: each call does its work on input. */
@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {

    /**
     * A ViewModel whose definition needs both a SavedStateHandle and a name, so a test can see
     * whether both parameters reached it.
     */
    class NamedModel(val handle: SavedStateHandle, val name: String) : ViewModel()

    /**
     * Stops Koin so that each test starts from a fresh GlobalContext.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun backLambdasTellTheEnabledCallback() {
        val seen = mutableListOf<String>()
        /**
         * Enabled, so this is the callback the dispatcher should pick; each handler records its
         * name, which proves the order of the calls.
         */
        val enabled = object : OnBackCallback(true) {
            override fun handleOnBackPressed() { seen += "back" }
            override fun handleOnBackStarted(event: BackSwipeEvent) { seen += "started" }
            override fun handleOnBackProgressed(event: BackSwipeEvent) { seen += "progress" }
            override fun handleOnBackCancelled() { seen += "cancelled" }
        }
        val dispatcher = BackDispatcher()
        dispatcher.callbacks += enabled
        /**
         * A second callback, disabled, that must never run: "disabled" missing from seen proves it
         * was skipped.
         */
        dispatcher.callbacks += object : OnBackCallback(false) { override fun handleOnBackPressed() { seen += "disabled" } }
        val event = BackEvent(0f, 0f, 0.5f, BackEvent.EDGE_LEFT)
        /**
         * After kind 0 with the event, the assertion below expects the enabled callback to be
         * stored as enabledCallback.
         */
        BackEventHandler(dispatcher, 0)(event)
        assertSame(enabled, dispatcher.enabledCallback)
        /**
         * Taken in this order, the four calls add started, progress, cancelled and back, one each;
         * the cancel also clears enabledCallback. The UpdateCallbacksRef call adds nothing.
         */
        BackEventHandler(dispatcher, 1)(event)
        BackCallbackAction(dispatcher, 1)()
        assertEquals(null, dispatcher.enabledCallback)
        BackCallbackAction(dispatcher, 0)()
        UpdateCallbacksRef(0, dispatcher)()
        assertEquals(listOf("started", "progress", "cancelled", "back"), seen)
        /**
         * The enabled callback is still registered, so hasEnabledCallbacks is true even though a
         * disabled one sits beside it.
         */
        assertTrue(dispatcher.hasEnabledCallbacks)
    }

    @Test
    fun measurementCallsReachTheirDelegate() = runBlocking {
        val calls = mutableListOf<Any?>()
        // A delegate that records what it receives, so each coroutine's arguments can be compared
        // in the order they arrived.
        val handler = InputHandler(object : InputHandler.Delegate {
            override suspend fun submitEvent(uri: Uri, event: InputEvent?) { calls.add(listOf(uri, event)) }
            override suspend fun fetchState(): Any? = 1
            override suspend fun submitUri(uri: Uri) { calls += uri }
        })
        val uri = Uri.parse("https://a.example/source")
        val event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        // Each coroutine is invoked with the runBlocking scope as its receiver.
        InputEventCoroutine(handler, uri, event)(this)
        UriCoroutine(handler, uri)(this)
        // This returns fetchState's value, 1, and records nothing.
        assertEquals(1, InputHandlerCoroutine(handler)(this))
        // Only submitEvent and submitUri record: first the uri and event as a pair, then the bare
        // uri.
        assertEquals(listOf(listOf(uri, event), uri), calls)
    }

    @Test
    fun platformInfoReportsSdksFormFactorAndInstaller() {
        val app = RuntimeEnvironment.getApplication()
        // Declares the watch feature so that the form-factor kind has something to report.
        shadowOf(app.packageManager).setSystemFeature("android.hardware.type.watch", true)
        // The installer name holds a space and a slash, which must come back as underscores.
        app.packageManager.setInstallerPackageName(app.packageName, "com.android vending/x")
        fun info(kind: Int) =
            (PlatformInfoComponent(0, ExtractorLambda(kind), "lib").h { app } as LibraryVersion).version
        // Kinds 12 and 13 give two SDK levels as strings and kind 14 gives the form factor; kind 0
        // gives the installer with its space and slash replaced by underscores.
        assertEquals(listOf("34", "28", "watch", "com.android_vending_x"), listOf(12, 13, 14, 0).map(::info))
        // With component kind 1 the answer is made, the value from the lambda passed in, rather
        // than a LibraryVersion.
        assertEquals("made", PlatformInfoComponent(1, b7.c_2 { "made" }, "trace").h { app })
    }

    @Test
    fun classNameCacheCaches() {
        // javaName gives the JVM binary name, and the second assertion shows that the first call
        // left it in nameCache.
        assertEquals("java.lang.String", String::class.javaName())
        assertEquals("java.lang.String", nameCache[String::class])
    }

    @Test
    fun koinFactoriesBuildViewModelWithItsParameters() {
        // Parameters are looked up by type: the String matches twice, so getOrNull does not
        // consume what it returns.
        val params = DefinitionParameters(arrayListOf("eq", 3))
        assertEquals(listOf(3, "eq", "eq"), listOf(params.getOrNull(Int::class), params.getOrNull(String::class), params.getOrNull(String::class)))

        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val koin = GlobalContext.get()
        // A named factory that takes the handle and then the name from its parameters, in that
        // order.
        koin.loadModules(listOf(module { factory(named("m")) { p -> NamedModel(p.get(), p.get()) } }))
        // Only eq is passed as a parameter, so ViewModelFactory must supply the SavedStateHandle
        // for the definition's two get calls to succeed.
        val factory = ViewModelFactory(ClassReference(NamedModel::class.java), q9.t_2.l(activity), named("m")) { parametersOf("eq") }
        assertEquals("eq", ViewModelProvider(activity, factory)[NamedModel::class.java].name)

        // The extras carry a view-model key and default arguments; the band of 3 becomes the
        // handle's starting value.
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
        extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = "key"
        extras[DEFAULT_ARGS_KEY] = bundleOf("band" to 3)
        // The holder lambda supplies bass as the name, and the handle is built from the extras.
        val holder = SavedStateHandleFactory({ ParameterHolder(mutableListOf("bass")) }, extras)
        // Koin is asked directly this time, with the holder serving as the definition's
        // parameters.
        val model = koin.get<NamedModel>(named("m")) { holder }
        assertEquals("bass", model.name)
        assertEquals(3, model.handle.get<Int>("band"))
        // A second factory over the same extras, with no holder, finds the very same handle, so
        // one key maps to one handle.
        assertSame(model.handle, SavedStateHandleFactory(null, extras).find(SavedStateHandle::class))

        // After process death the new activity's handle comes back from the saved bundle.
        model.handle["band"] = 5
        // Saving the first activity's state stores the handle's band of 5.
        val saved = Bundle().also { controller.saveInstanceState(it) }
        val restored = Robolectric.buildActivity(ComponentActivity::class.java).setup(saved).get()
        // The same key must be set so that the restored extras look up the handle saved under it.
        val restoredExtras = MutableCreationExtras(restored.defaultViewModelCreationExtras).apply { set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, "key") }
        val handle = SavedStateHandleFactory(null, restoredExtras).find(SavedStateHandle::class) as SavedStateHandle
        // 5 and not 3: the restored extras carry no default arguments, so the value can only come
        // from the saved bundle.
        assertEquals(5, handle.get<Int>("band"))
    }

    @Test
    fun runtimeCopiesResumeTheirContinuations() {
        var result: Result<Any?>? = null
        // The completion keeps whatever result reaches it, so both lambdas are checked through it.
        val completion = Continuation<Any?>(EmptyCoroutineContext) { result = it }
        var step: Continuation<Any?>? = null
        // The block saves its continuation and suspends; resuming that continuation with done must
        // carry done through to the completion.
        ReceiverSuspendLambda("r", completion) { _, c -> step = c; COROUTINE_SUSPENDED }.resume(Unit)
        step!!.resume("done")
        assertEquals("done", result!!.getOrNull())
        // This block returns without suspending, so resume completes at once with the receiver x
        // followed by an exclamation mark.
        InterceptedReceiverSuspendLambda(completion, CoroutineName("c"), { r, _ -> "$r!" }, "x").resume(Unit)
        assertEquals("x!", result!!.getOrNull())
    }

    @Test
    fun combinedContextCombines() {
        val name = CoroutineName("eq")
        val job = Job()
        // Built with the name as the left element and the job as the outer one.
        val context = b9.CombinedContext(name, job)
        assertSame(name, context[CoroutineName])
        assertSame(job, context[Job])
        // Removing the name leaves the job itself rather than a context wrapping it.
        assertSame(job, context.minusKey(CoroutineName))
        // Adding a second CoroutineName replaces the first.
        assertEquals(CoroutineName("bass"), (context + CoroutineName("bass"))[CoroutineName])
        // fold visits the job first and then the name.
        assertEquals(listOf(job, name), context.fold(listOf<Any>()) { acc, e -> acc + e })
    }
}

/*
 * Launches MainActivity, then sends it to the background and back 36 times, recording which
 * returns start PremiumActivity. The expected list is the schedule on which the paywall appears.
 * paywallOpened drains every started intent, so each call sees only the activities started since
 * the last call. tearDown stops Koin so the next run starts a new context.
 */
package app.premium

import android.os.Looper.getMainLooper
import androidx.startup.InitializationProvider
import com.pelravel.equalizer.ui.main.MainActivity
import com.pribebex.premium.purchases.PremiumActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The paywall on returns from background, through the observer that App registers on the process lifecycle. That
 * lifecycle is process-wide: this class holds this one test, and each test class runs in its own JVM (pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
class PaywallOnReturnTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun paywallOnReturnsFollowsTable() {
        // Android creates the manifest's startup provider (ProcessLifecycleOwner) at process start; Robolectric does not.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.pelravel.equalizer.androidx-startup")
        // setup() creates, starts and resumes the activity, which is the launch.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        fun paywallOpened() = generateSequence { shadowOf(app).nextStartedActivity }
            .any { it.component?.className == PremiumActivity::class.java.name }
        // Idling runs posted startup work; the launch itself must open no paywall.
        shadowOf(getMainLooper()).idle()
        assertEquals(false, paywallOpened())
        // The launch is no return; the process goes to the background 700 ms after its last activity stops.
        val shown = (1..36).filter {
            main.pause().stop()
            // One second covers the 700 ms delay, so every cycle counts as a real return from the
            // background.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
            main.restart().resume()
            shadowOf(getMainLooper()).idle()
            paywallOpened()
        }
        // Return numbers start at 1; for example, returns 4, 6 and 8 show no paywall.
        assertEquals(listOf(1, 2, 3, 5, 7, 9, 13, 16, 19, 22, 25, 28, 31, 36), shown)
    }
}

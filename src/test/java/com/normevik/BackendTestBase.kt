/*
 * Base for Robolectric tests that run the real application against a local backend server. The
 * server is started before each test; after each test it is shut down and the global Koin context
 * is stopped. Subclasses fetch dependencies from the global Koin container. They can also poll a
 * condition while driving the main looper, open whichever activity the app started next, and click
 * a RecyclerView row after forcing a layout.
 */
package com.normevik

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.normevik.backend.BackendServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the app against a fresh backend stand-in; the app's own Koin graph serves each test. */
abstract class BackendTestBase {
    lateinit var server: BackendServer
    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun startBackend() {
        server = BackendServer().start()
    }

    @After
    fun stopAll() {
        stopKoin()
        server.shutdown()
    }

    inline fun <reified T : Any> inject(): T = GlobalContext.get().get()

    /** Lets the main looper and the network run until [condition] holds. */
    fun waitUntil(condition: () -> Boolean) {
        // The whole wait is limited to 15 seconds. Each pass idles the looper for 100 ms of
        // simulated time and sleeps 20 ms of real time, so network threads can answer.
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Waits for the next screen the app starts and opens it. */
    fun nextScreen(): Activity {
        var next: Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns, so each call sees a
        // newer start.
        waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, next).setup().get()
    }

    fun clickRow(list: RecyclerView, position: Int) {
        // Forces a 1000 by 1000 pixel measure and layout so the adapter binds rows. A row not laid
        // out inside that area has no view holder, and the !! then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }
}

// The start of the app here: Robolectric stands in for the Android device, BackendServer for the operator's servers.
package com.normevik.start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.normevik.backend.BackendServer
import java.time.Duration
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the backend stand-in, then the manifest's launcher activity, and prints the screen that follows it. */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        val server = BackendServer().start()
        val result = JUnitCore.runClasses(LaunchOnRobolectric::class.java)
        result.failures.forEach { println(it.trace) }
        server.shutdown()
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
class LaunchOnRobolectric {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(activityClass(launch.component!!.className), launch).setup().get()
        println("Started ${splash.javaClass.simpleName}")
        var next = shadowOf(app).nextStartedActivity
        val deadline = System.currentTimeMillis() + 30_000
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(app.mainLooper).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            next = shadowOf(app).nextStartedActivity
        }
        val front = Robolectric.buildActivity(activityClass(next!!.component!!.className), next).setup().get()
        shadowOf(app.mainLooper).idle()
        println("Screen: ${front.javaClass.simpleName}")
        texts(front.window.decorView).forEach { println("  $it") }
        stopKoin()
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(name: String) = Class.forName(name) as Class<Activity>

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> listOf("[${view.text.ifEmpty { view.hint ?: "" }}]")
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

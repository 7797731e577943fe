/*
 * Runs MainActivity once under Robolectric with a phone set up by Screen and WikiStandIn's URL in
 * the wiki.api.url property. It lets app time pass, prints every visible text, writes a PNG of the
 * window and tears everything down. It asserts only in its default run.
 */
package pl.bravenor.spaceoddity

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import pl.bravenor.spaceoddity.ui.mainactivity.MainActivity
import stubs.wiki.WikiStandIn
import java.io.File

/**
 * The README's start: the Wikipedia stand-in running, MainActivity launched (with -DselectTab if
 * given), -Dseconds of app time, then the visible texts printed and a screenshot written.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun start() {
        Screen.phone()
        val wiki = WikiStandIn.start(0)
        // Set before the activity is built, so anything reading wiki.api.url during setup already
        // sees WikiStandIn's URL.
        System.setProperty("wiki.api.url", wiki.baseUrl())
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        System.getProperty("selectTab")?.let { intent.putExtra("selectTab", it) }
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        // -Dseconds defaults to one second of app time, stepped through Screen.run.
        Screen.run(System.getProperty("seconds", "1").toDouble())
        val texts = Screen.texts()
        println("Visible texts: $texts")
        println("Screenshot: " + Screen.screenshot(activity.window.decorView, File("target/screen.png")))
        // The activity is torn down and the looper run half a second before WikiStandIn stops.
        controller.pause().stop().destroy()
        Screen.run(0.5)
        wiki.stop()
        // The 1.0.5 check applies only when -Dseconds is unset, that is after the default one
        // second.
        if (System.getProperty("seconds") == null) {
            assertTrue(texts.toString(), texts.any { it.contains("1.0.5") })
        }
    }
}

package pl.bravenor.spaceoddity.app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.preferences.PreferencesHandler
import kotlinx.coroutines.awaitCancellation
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import pl.bravenor.spaceoddity.Screen
import pl.bravenor.spaceoddity.ui.mainactivity.MainActivity
import pl.bravenor.spaceoddity.ui.screens.viewmodels.MainScreenViewModel
import stubs.wiki.WikiStandIn

/** Launches MainActivity against the Wikipedia stand-in; a new launch ends the one before. */
abstract class AppTest {
    private lateinit var wiki: WikiStandIn
    private var controller: ActivityController<MainActivity>? = null
    protected val app get() = RuntimeEnvironment.getApplication()
    protected val prefs by lazy { PreferencesHandler(app) }

    /**
     * Infinite animations (a popup's position polling, progress spinners) wait forever, as under
     * Compose's test rule; frames stay unpaused, since AppCompat's night-mode recreation needs them.
     */
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    @Before
    fun startWiki() {
        WindowRecomposerPolicy.setFactory { view ->
            view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
            })
        }
        newProcessNightMode()
        wiki = WikiStandIn.start(0)
        System.setProperty("wiki.api.url", wiki.baseUrl())
    }

    /** Leaves the main looper empty: a frame left queued would stall Compose's dispatcher in the next test. */
    @After
    fun stopWiki() {
        controller?.pause()?.stop()?.destroy()
        Screen.run(0.5)
        wiki.stop()
    }

    protected fun launch(selectTab: String? = null): MainActivity {
        controller?.pause()?.stop()?.destroy()
        val intent = Intent(app, MainActivity::class.java)
        selectTab?.let { intent.putExtra("selectTab", it) }
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        Screen.run(1.0)
        return controller!!.get()
    }

    /** AppCompat's night mode as a new process has it; setDefaultNightMode refuses UNSPECIFIED. */
    protected fun newProcessNightMode() = AppCompatDelegate::class.java.getDeclaredField("sDefaultNightMode")
        .apply { isAccessible = true }.setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    protected fun mainViewModel(activity: MainActivity) = ViewModelProvider(activity)[MainScreenViewModel::class.java]

    protected fun text(id: Int): String = app.getString(id)

    protected fun shows(text: String) = Screen.texts().any { it.contains(text) }

    /** Opens the top bar's options menu (an icon without text) and taps the row named [row]. */
    protected fun menu(activity: MainActivity, row: Int) {
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        walk(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.Text) == null }
            .minWith(compareBy({ it.boundsInRoot.top }, { -it.boundsInRoot.right }))
            .config[SemanticsActions.OnClick].action!!.invoke()
        Screen.run(0.5)
        Screen.click(text(row))
    }
}

package ru.calvotor.darkstore.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.lang.reflect.Method
import java.time.Duration
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Robolectric as a device starts an app process: the content providers of the manifest are installed before
 * Application.onCreate (Robolectric leaves that out unless its environment is told to), and the App's process-wide
 * user component starts empty. The app's libraries start that way: FirebaseApp (FirebaseInitProvider), WorkManager
 * and the process lifecycle (androidx.startup).
 */
class ProgramRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // Each test is a new process: no user component is left from an earlier test's App.
        sandbox.bootstrappedClass<Any>(App::class.java).getDeclaredField("userComponent")
            .apply { isAccessible = true }.set(null, null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/**
 * Runs the program in Robolectric the way a device does: the launcher activity of the manifest, then
 * each activity the program starts, with the main looper and the program's own threads (network,
 * database) running in between. It reads a screen as a user sees it: the activity, its visible
 * fragments and the texts of its views and composables.
 */
class ProgramRun {

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Intents the program sent to the system rather than to one of its own activities (permissions, browser, …). */
    val systemRequests = mutableListOf<Intent>()

    /** Starts the manifest's launcher activity. */
    fun launch(): Activity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        return start(intent.setClassName(app, info.name))
    }

    /** Creates, starts and resumes the activity an intent names. */
    fun start(intent: Intent): Activity {
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    /**
     * Lets the program run until it starts another activity (its intent is returned) or, for at
     * most [maxSeconds], until the screen of [activity] has not changed for [quietSeconds] (null).
     */
    fun runUntilNextActivity(activity: Activity, maxSeconds: Long = 60, quietSeconds: Long = 3): Intent? {
        val end = System.currentTimeMillis() + maxSeconds * 1000
        var seen = ""
        var seenSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(app).nextStartedActivity?.let {
                if (it.component?.packageName == app.packageName) return it
                systemRequests += it
            }
            val now = describe(activity)
            if (now != seen) {
                seen = now
                seenSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - seenSince >= quietSeconds * 1000) {
                return null
            }
            Thread.sleep(50)
        }
        return null
    }

    /** The screen as text: the activity, its visible fragments, the texts shown, an open dialog. */
    fun describe(activity: Activity): String = buildString {
        append("Screen: ").append(activity.javaClass.simpleName)
        append('\n')
        if (activity is FragmentActivity) {
            val fragments = visibleFragments(activity.supportFragmentManager.fragments)
            if (fragments.isNotEmpty()) append("Fragments: ").append(fragments.joinToString()).append('\n')
        }
        texts(activity.window.decorView).forEach { append("  ").append(it).append('\n') }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            append("Dialog:\n")
            texts(dialog).forEach { append("  ").append(it).append('\n') }
        }
    }

    private fun visibleFragments(fragments: List<Fragment>): List<String> = fragments
        .filter { it.isVisible }
        .flatMap { listOf(it.javaClass.simpleName) + visibleFragments(it.childFragmentManager.fragments) }

    /** The texts a user sees under [root], in layout order; an empty field shows its hint in brackets. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            when {
                view is ViewRootForTest -> semanticsTexts(view.semanticsOwner.unmergedRootSemanticsNode, out)
                view is EditText -> out += view.text?.toString()?.takeIf { it.isNotBlank() }
                    ?: "[${view.hint ?: ""}]"
                view is TextView -> view.text?.toString()?.takeIf { it.isNotBlank() }?.let { out += it }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun semanticsTexts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.EditableText)?.text?.let { out += if (it.isBlank()) "[ ]" else it }
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) out += it.text }
        node.children.forEach { semanticsTexts(it, out) }
    }
}

package ru.calvotor.darkstore.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.ncorti.slidetoact.SlideToActView
import java.lang.reflect.Method
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.huawei.hms.aaid.HmsInstanceId
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.stub.backend.BackendServer

/**
 * Robolectric as a device starts an app process: the content providers of the manifest are installed before
 * Application.onCreate (Robolectric leaves that out unless its environment is told to), and the App's process-wide
 * user component starts empty. The app's libraries start that way: FirebaseApp (FirebaseInitProvider), WorkManager
 * and the process lifecycle (androidx.startup). The thread has a default uncaught-exception handler, as a device
 * has (Crashlytics wraps it): a crash in the program fails the test with its own exception. Each test starts
 * on the backend stand-in's seeded state, which the test and the runner share (its classes are not the sandbox's).
 */
class ProgramRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("ru.calvotor.darkstore.stub.backend")
            // Named as a class too: Robolectric reuses a sandbox whose configuration differs only in packages.
            .doNotAcquireClass(BackendServer::class.java).build()

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        BackendServer.startFromProperties().reset()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // Each test is a new process: no user component is left from an earlier test's App.
        sandbox.bootstrappedClass<Any>(App::class.java).getDeclaredField("userComponent")
            .apply { isAccessible = true }.set(null, null)
        // Nor a Remote Config instance, nor values a test published on the console.
        val remoteConfig = sandbox.bootstrappedClass<Any>(FirebaseRemoteConfig::class.java)
        remoteConfig.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        (remoteConfig.getDeclaredField("published").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Nor a push token that HMS issued to the device.
        sandbox.bootstrappedClass<Any>(HmsInstanceId::class.java).getDeclaredField("issuedToken")
            .apply { isAccessible = true }.set(null, null)
        // Nor a WorkManager bound to an earlier test's App.
        val workManagerImpl = sandbox.bootstrappedClass<Any>(WorkManagerImpl::class.java)
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { workManagerImpl.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        super.beforeTest(sandbox, method, bootstrappedMethod)
        val app = sandbox.bootstrappedClass<Any>(RuntimeEnvironment::class.java).getMethod("getApplication").invoke(null)
        // The app's ApplicationInfo names its process, as on a device (Robolectric leaves it null from API 28): WorkManager
        // runs work only in the process so named.
        app.javaClass.getMethod("getApplicationInfo").invoke(app).let { info ->
            info.javaClass.getField("processName").set(info, app.javaClass.getMethod("getPackageName").invoke(app))
        }
        // WorkManager started with this App, as androidx.startup does (whose initializers run only for the JVM's first App).
        val workManager = sandbox.bootstrappedClass<Any>(WorkManager::class.java)
        if (workManager.getMethod("isInitialized").invoke(null) == false) {
            val builder = sandbox.bootstrappedClass<Any>(androidx.work.Configuration.Builder::class.java).getConstructor().newInstance()
            val build = builder.javaClass.getMethod("build")
            workManager.getMethod("initialize", sandbox.bootstrappedClass<Any>(Context::class.java), build.returnType)
                .invoke(null, app, build.invoke(builder))
        }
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

    /** The backend stand-in the program talks to, with its state. */
    val backend: BackendServer get() = BackendServer.startFromProperties()

    init {
        // Robolectric empties the main looper after each test: a Compose dispatch that an earlier test's screen had
        // posted there was lost, and the dispatcher, which thinks it still waits, would post none again.
        val compose = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
            compose.javaClass.getDeclaredField(it).apply { isAccessible = true }.setBoolean(compose, false)
        }
        // An animation that an earlier test's screen left running waits there for its next frame: it goes with that screen.
        (compose.javaClass.getDeclaredField("toRunOnFrame").apply { isAccessible = true }.get(compose) as MutableList<*>).clear()
    }

    /** Intents the program sent to the system rather than to one of its own activities (permissions, browser, …). */
    val systemRequests = mutableListOf<Intent>()

    /** Starts the manifest's launcher activity. */
    fun launch(): Activity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        return start(intent.setClassName(app, info.name))
    }

    /** The program's activities that [start] started, the top last, and those of them that a screen over them stopped. */
    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()
    private val stopped = mutableSetOf<Activity>()

    /** Creates, starts and resumes the activity an intent names; those it covers pause and stop, as on a device. */
    fun start(intent: Intent): Activity {
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val covered = controllers.filterKeys { it !in stopped }.values.onEach { it.pause() }
        val started = bounded { Robolectric.buildActivity(activityClass, intent).setup() }
        covered.forEach { stopped += it.stop().get() }
        controllers.keys.filter { it.isFinishing }.forEach(::close)
        return started.also { controllers[it.get()] = it }.get()
    }

    /**
     * Comes back to [activity] as when the screens opened over it close: they pause and stop, it starts again (a stopped
     * one) and resumes, then settles; returns the intent of an activity the program starts then, if any.
     */
    fun returnTo(activity: Activity): Intent? {
        controllers.keys.toList().dropWhile { it !== activity }.drop(1).forEach(::close)
        controllers.getValue(activity).let { bounded { if (stopped.remove(activity)) it.restart().resume() else it.pause().resume() } }
        return runUntilNextActivity(activity)
    }

    /** Closes a screen: it pauses and stops (unless stopped already), is destroyed if it finished, as on a device, and is no longer the program's. */
    private fun close(activity: Activity) {
        controllers.remove(activity)?.let { if (!stopped.remove(activity)) it.pause().stop(); if (activity.isFinishing) bounded { it.destroy() } }
    }

    /** A top screen that finishes closes, and the one under it shows again (starts and resumes), as on a device. */
    private fun showUnderFinished() {
        while (controllers.keys.lastOrNull()?.isFinishing == true) close(controllers.keys.last())
        controllers.keys.lastOrNull()?.takeIf { stopped.remove(it) }?.let { bounded { controllers.getValue(it).restart().resume() } }
    }

    /**
     * Runs a step of the program. Robolectric's Choreographer delivers each frame at once, so an animation that never ends
     * (a spinner left running) would keep the step busy for ever: after [STEP_SECONDS] its frames come as the clock goes
     * on, and the step ends.
     */
    private fun <T> bounded(step: () -> T): T {
        val pause = watchdog.schedule({ ShadowChoreographer.setPaused(true) }, STEP_SECONDS, TimeUnit.SECONDS)
        try {
            return step()
        } finally {
            pause.cancel(false)
            ShadowChoreographer.setPaused(false)
        }
    }

    /**
     * Lets the program run until it starts another activity (its intent is returned) or, for at
     * most [maxSeconds], until the screen of [activity] has not changed for [quietSeconds] (null; at the limit the
     * screen is printed). A top screen that finishes shows the one under it again.
     */
    fun runUntilNextActivity(activity: Activity, maxSeconds: Long = 60, quietSeconds: Long = 3): Intent? {
        val end = System.currentTimeMillis() + maxSeconds * 1000
        var seen = ""
        var seenSince = System.currentTimeMillis()
        var quietSteps = 0 // the clock alone would also count a pause of the whole JVM (a collection) as quiet
        while (System.currentTimeMillis() < end) {
            bounded { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            shadowOf(app).nextStartedActivity?.let {
                if (it.component?.packageName == app.packageName) return it
                systemRequests += it
            }
            showUnderFinished()
            val now = describe(activity)
            if (now != seen) {
                seen = now
                seenSince = System.currentTimeMillis()
                quietSteps = 0
            } else if (++quietSteps >= quietSeconds * QUIET_STEPS_PER_SECOND && System.currentTimeMillis() - seenSince >= quietSeconds * 1000) {
                return null
            }
            Thread.sleep(50)
        }
        println("Still changing after $maxSeconds s:\n" + describe(activity))
        return null
    }

    /**
     * Lets the program run until [done] holds (e.g. the stand-in's state that a background call changes), at most
     * [maxSeconds]; at the limit the top screen is printed.
     */
    fun waitFor(maxSeconds: Long = 60, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + maxSeconds * 1000
        while (!done() && System.currentTimeMillis() < end) bounded { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }.also { Thread.sleep(50) }
        return done().also { if (!it) println("Not done after $maxSeconds s:\n" + controllers.keys.lastOrNull()?.let(::describe)) }
    }

    /**
     * Starts the program and, on the login screen, types the phone and the password and taps "Войти";
     * returns the login screen and the activity it starts then, if any.
     */
    fun logIn(phone: String, password: String): Pair<Activity, Intent?> {
        val login = start(runUntilNextActivity(launch())!!)
        runUntilNextActivity(login, maxSeconds = 10, quietSeconds = 1)
        type(login, phone, 0)
        type(login, password, 1)
        // A slow answer leaves the screen still a while: wait for it longer than a tap does.
        return login to (tap(login, login.getString(R.string.login_apply_done)) ?: runUntilNextActivity(login, 30, 5))
    }

    /**
     * Logs in and, on the shift screen, chooses the store (null: the home store the screen shows), the role
     * (null: an employee of one role, whose screen has no role row) and the transport (as the screen shows them)
     * and opens the shift; returns MainActivity showing the main menu.
     */
    fun openShift(phone: String, password: String, store: String?, role: String?, transport: String): Activity {
        val main = logIn(phone, password).let { (login, next) -> start(next ?: throw AssertionError("Not logged in:\n" + describe(login))) }
        runUntilNextActivity(main) // the shift screen settles
        for ((button, choice) in listOf(
            R.string.shift_btn_location to store, R.string.shift_btn_role to role, R.string.shift_btn_transport to transport,
        )) {
            // A store the screen shows already is kept, as a user keeps it: its list is not opened.
            if (choice == null || button == R.string.shift_btn_location && texts(main.window.decorView).contains(choice)) continue
            tap(main, main.getString(button))
            // The list's item, not the shift screen's chosen value; a list that opens empty is closed and opened again.
            // Only a list showing nothing is retried: a crash of the program fails the test.
            try { tap(main, choice, last = true) } catch (empty: AssertionError) {
                back(main)
                tap(main, main.getString(button))
                tap(main, choice, last = true)
            }
            tap(main, main.getString(R.string.warehouse_btn_done))
        }
        tap(main, main.getString(R.string.shift_btn_open))
        return main
    }

    /**
     * Taps what shows [text], as a finger does: the nearest clickable element around it, in the top window
     * first (a dialog over the screen); a list scrolls down, then up, until the text shows. Then lets the
     * program run until the screen settles or another activity starts (its intent is returned). [last]: the
     * last element showing it (a list's item, not the chosen value shown above the list).
     */
    fun tap(activity: Activity, text: String, last: Boolean = false): Intent? {
        // A finger's touch puts the device in touch mode: a window opened then gives no view focus by itself.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true)
        for (attempt in 0 until MAX_SCROLLS) {
            val windows = windows().reversed()
            for (window in windows) {
                var node = nodes(window).let { if (last) it.reversed() else it }.firstOrNull { n ->
                    n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
                }
                while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
                if (node != null) {
                    // A disabled element takes no tap (its semantics keep the action all the same).
                    if (node.config.getOrNull(SemanticsProperties.Disabled) == null) node.config[SemanticsActions.OnClick].action!!.invoke()
                    return runUntilNextActivity(activity, maxSeconds = 20, quietSeconds = 1)
                }
                var view = views(window).let { if (last) it.reversed() else it }.firstOrNull { it is TextView && it.text?.toString() == text }
                while (view != null && !view.isClickable) view = view.parent as? View
                if (view != null) {
                    if (view.isEnabled) view.performClick()
                    return runUntilNextActivity(activity, maxSeconds = 20, quietSeconds = 1)
                }
                if (touchLink(window, text)) return runUntilNextActivity(activity, maxSeconds = 20, quietSeconds = 1)
            }
            val down = if (attempt < MAX_SCROLLS / 2) 1 else -1
            val lists = windows.flatMap(::views).filterIsInstance<RecyclerView>().filter { it.canScrollVertically(down) }
            lists.forEach { it.scrollBy(0, down * minOf(SCROLL_PIXELS, maxOf(it.height * 3 / 4, 1))) } // no row skipped
            val lazy = windows.flatMap(::nodes).filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            lazy.forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, down * SCROLL_PIXELS.toFloat()) }
            runUntilNextActivity(activity, maxSeconds = 5, quietSeconds = 1)
        }
        throw AssertionError("Nothing shows \"$text\":\n" + describe(activity))
    }

    /**
     * Touches, as a finger does (down and up), a link that shows [text] inside a text (a linked span of a ClickableText,
     * which has no click action) at the middle of the link as the laid-out text places it. False: no such link.
     */
    private fun touchLink(window: View, text: String): Boolean {
        for (owner in views(window).filterIsInstance<ViewRootForTest>()) {
            val node = nodesOf(owner).firstOrNull { n -> n.config.getOrNull(SemanticsActions.GetTextLayoutResult) != null &&
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.indexOf(text).let { at -> at >= 0 && it.getStringAnnotations(at, at + text.length).isNotEmpty() } } == true
            } ?: continue
            val layout = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.first()
            val (x, y) = node.positionInRoot + layout.getBoundingBox(layout.layoutInput.text.text.indexOf(text) + text.length / 2).center
            val time = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { (owner as View).dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0)) }
            return true
        }
        return false
    }

    /**
     * Types [text] into the [field]-th editable field of the top window (its EditTexts, then its composables' fields);
     * returns the intent of an activity the program starts then, if any.
     */
    fun type(activity: Activity, text: String, field: Int = 0): Intent? {
        val window = windows().last()
        val fields = views(window).filterIsInstance<EditText>() +
            nodes(window).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        when (val target = fields[field]) {
            is EditText -> target.setText(text)
            else -> (target as SemanticsNode).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        }
        return runUntilNextActivity(activity, maxSeconds = 10, quietSeconds = 1)
    }

    /** The index [type] takes for the top window's first field that [which] picks (by its id, by what it shows). */
    fun field(which: (EditText) -> Boolean): Int =
        views(windows().last()).filterIsInstance<EditText>().indexOfFirst(which)

    /** This program's windows, the top last: not those an earlier test's program left open. */
    private fun windows() = WindowManagerGlobal.getInstance().windowViews.filter { it.context.applicationContext === app }

    /** Scans [code] as the store's scanners deliver it: its characters as key events, then Enter. */
    fun scan(activity: Activity, code: String): Intent? {
        // A shifted character comes with a SHIFT press of its own around it, as a device's key map and the scanners send it.
        val events = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(code.toCharArray()).flatMap {
            val shift = KeyEvent(it.action, KeyEvent.KEYCODE_SHIFT_LEFT)
            if (!it.isShiftPressed) listOf(it) else if (it.action == KeyEvent.ACTION_DOWN) listOf(shift, it) else listOf(it, shift)
        } + listOf(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER), KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        events.forEach { activity.dispatchKeyEvent(it) }
        return runUntilNextActivity(activity, maxSeconds = 20, quietSeconds = 1)
    }

    /** Slides the slide-to-act button that shows [text] to its end, as a finger does. */
    fun slide(activity: Activity, text: String): Intent? {
        windows().flatMap(::views).filterIsInstance<SlideToActView>()
            .firstOrNull { it.text.toString() == text }?.completeSlider()
            ?: throw AssertionError("No slider shows \"$text\":\n" + describe(activity))
        return runUntilNextActivity(activity, maxSeconds = 20, quietSeconds = 1)
    }

    /** Delivers [data] as the result of the last system request of [activity] (gallery, camera), as the other app does. */
    fun answer(activity: Activity, data: Intent?, resultCode: Int = Activity.RESULT_OK): Intent? {
        val request = systemRequests.removeLastOrNull() ?: throw AssertionError("Nothing waits for a result:\n" + describe(activity))
        shadowOf(activity).receiveResult(request, resultCode, data)
        return runUntilNextActivity(activity, maxSeconds = 20, quietSeconds = 1)
    }

    /** Presses the system back button. */
    fun back(activity: Activity): Intent? {
        activity.onBackPressed()
        return runUntilNextActivity(activity, maxSeconds = 20, quietSeconds = 1)
    }

    /** Every view under [root] that a user can see, in layout order. */
    private fun views(root: View): List<View> =
        if (!root.isShown) emptyList()
        else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Every composable node under [root] that a user can see, in layout order. */
    private fun nodes(root: View): List<SemanticsNode> = views(root).filterIsInstance<ViewRootForTest>().flatMap(::nodesOf)

    private fun nodesOf(owner: ViewRootForTest): List<SemanticsNode> {
        fun collect(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::collect)
        return collect(owner.semanticsOwner.unmergedRootSemanticsNode)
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

    private companion object {
        const val MAX_SCROLLS = 20
        const val STEP_SECONDS = 5L
        const val QUIET_STEPS_PER_SECOND = 5
        val watchdog = Executors.newSingleThreadScheduledExecutor { Thread(it).apply { isDaemon = true } }
        const val SCROLL_PIXELS = 2000
    }
}

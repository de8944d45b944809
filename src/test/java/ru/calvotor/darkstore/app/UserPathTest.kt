package ru.calvotor.darkstore.app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.presentation.activity.MainActivity
import ru.calvotor.darkstore.app.presentation.activity.SplashActivity

/**
 * A user's first steps, on the screens as a user works them (typing, tapping what shows a text),
 * through the real App and its network stack to the backend stand-in (stubs/.../stub/backend, started
 * for the test run): log in with phone and password, open a shift choosing store, role and transport,
 * reach the main menu, close the shift, log out.
 */
@RunWith(ProgramRunner::class)
class UserPathTest {

    private val run = ProgramRun()

    /** Every composable node under [root] that a user can see, in layout order. */
    private fun nodes(root: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            out += node
            node.children.forEach(::collect)
        }
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }

    /**
     * Taps what shows [text], as a finger does: the nearest clickable element around it; then lets the
     * program run until the screen settles or another activity starts (its intent is returned).
     */
    private fun tap(activity: Activity, text: String): Intent? {
        // The top window first (a dialog over the screen); a list scrolls down until the text shows.
        val windows = WindowManagerGlobal.getInstance().windowViews.reversed()
        var node = windows.flatMap(::nodes).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
        if (node == null) {
            windows.flatMap(::nodes).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f)
            run.runUntilNextActivity(activity, maxSeconds = 5, quietSeconds = 1)
            return tap(activity, text)
        }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        return run.runUntilNextActivity(activity, maxSeconds = 20, quietSeconds = 1)
    }

    /**
     * Starts the program and, on the login screen, types the phone and the password and taps "Войти";
     * returns the login screen and the activity it starts then, if any.
     */
    private fun logIn(phone: String, password: String): Pair<Activity, Intent?> {
        val login = run.start(run.runUntilNextActivity(run.launch())!!)
        run.runUntilNextActivity(login, maxSeconds = 10, quietSeconds = 1)
        val fields = nodes(login.window.decorView).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(phone))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(password))
        return login to tap(login, login.getString(R.string.login_apply_done))
    }

    @Test
    fun aWrongPasswordIsShownUnderThePasswordField() {
        val (login, next) = logIn("9001112233", "anna2023")
        assertNull(next)
        assertTrue(run.texts(login.window.decorView).contains(login.getString(R.string.error_login_or_password_incorrect)))
    }

    @Test
    fun anEmployeeLogsInOpensAShiftReachesTheMainMenuThenClosesTheShiftAndLogsOut() {
        val (_, next) = logIn("9001112233", "anna2024")
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val main = run.start(next!!)
        assertNull(run.runUntilNextActivity(main)) // the shift screen settles

        tap(main, main.getString(R.string.shift_btn_location))
        tap(main, "Хаб Ленинский проспект, 45")
        tap(main, main.getString(R.string.warehouse_btn_done))
        tap(main, main.getString(R.string.shift_btn_role))
        tap(main, main.getString(R.string.shift_role_goods_manager))
        tap(main, main.getString(R.string.warehouse_btn_done))
        tap(main, main.getString(R.string.shift_btn_transport))
        tap(main, main.getString(R.string.shift_transport_bike))
        tap(main, main.getString(R.string.warehouse_btn_done))
        tap(main, main.getString(R.string.shift_btn_open))
        assertTrue(run.describe(main), run.describe(main).startsWith("Screen: MainActivity\nFragments: MainActivityFragment\n"))
        assertEquals(main.getString(R.string.shift_role_goods_manager), run.texts(main.window.decorView).first())

        // The menu's close button opens the shift screen: the open shift's store and role, the transport.
        main.findViewById<View>(R.id.close).performClick()
        run.runUntilNextActivity(main, quietSeconds = 1)
        val shift = run.texts(main.window.decorView)
        val chosen = listOf("Хаб Ленинский проспект, 45", main.getString(R.string.shift_role_goods_manager), main.getString(R.string.shift_transport_bike))
        assertTrue(shift.toString(), shift.containsAll(chosen))
        tap(main, main.getString(R.string.shift_btn_close)) // the row, then the dialog's button
        tap(main, main.getString(R.string.shift_btn_close))
        assertTrue(run.texts(main.window.decorView).contains(main.getString(R.string.shift_status_close)))

        tap(main, main.getString(R.string.shift_btn_logout))
        val restart = tap(main, main.getString(R.string.shift_logout_action))
        assertEquals(SplashActivity::class.java.name, restart?.component?.className)
    }
}

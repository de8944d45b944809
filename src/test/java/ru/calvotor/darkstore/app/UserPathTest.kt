package ru.calvotor.darkstore.app

import android.view.View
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

    @Test
    fun aWrongPasswordIsShownUnderThePasswordField() {
        val (login, next) = run.logIn("9001112233", "anna2023")
        assertNull(next)
        assertTrue(run.texts(login.window.decorView).contains(login.getString(R.string.error_login_or_password_incorrect)))
    }

    @Test
    fun anEmployeeLogsInOpensAShiftReachesTheMainMenuThenClosesTheShiftAndLogsOut() {
        val app = run.app
        val main = run.openShift("9001112233", "anna2024", "Хаб Ленинский проспект, 45",
            app.getString(R.string.shift_role_goods_manager), app.getString(R.string.shift_transport_bike))
        assertEquals(MainActivity::class.java, main.javaClass)
        assertTrue(run.describe(main), run.describe(main).startsWith("Screen: MainActivity\nFragments: MainActivityFragment\n"))
        assertEquals(main.getString(R.string.shift_role_goods_manager), run.texts(main.window.decorView).first())

        // The menu's close button opens the shift screen: the open shift's store and role, the transport.
        main.findViewById<View>(R.id.close).performClick()
        run.runUntilNextActivity(main, quietSeconds = 1)
        val shift = run.texts(main.window.decorView)
        val chosen = listOf("Хаб Ленинский проспект, 45", main.getString(R.string.shift_role_goods_manager), main.getString(R.string.shift_transport_bike))
        assertTrue(shift.toString(), shift.containsAll(chosen))
        run.tap(main, main.getString(R.string.shift_btn_close)) // the row, then the dialog's button
        run.tap(main, main.getString(R.string.shift_btn_close))
        assertTrue(run.texts(main.window.decorView).contains(main.getString(R.string.shift_status_close)))

        run.tap(main, main.getString(R.string.shift_btn_logout))
        val restart = run.tap(main, main.getString(R.string.shift_logout_action))
        assertEquals(SplashActivity::class.java.name, restart?.component?.className)
    }
}

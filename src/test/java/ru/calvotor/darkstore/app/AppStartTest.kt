/*
 * Launches the program from its manifest and checks that, with no one logged in, the splash screen
 * starts the login screen, which shows its title.
 */
package ru.calvotor.darkstore.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.presentation.activity.LoginActivity
import ru.calvotor.darkstore.app.presentation.activity.SplashActivity

@RunWith(ProgramRunner::class)
class AppStartTest {

    /** No one has logged in yet: after its alarm check the splash screen hands over to the login screen. */
    @Test
    fun theProgramStartsFromItsManifestAndOpensTheLoginScreen() {
        val run = ProgramRun()
        assertTrue(run.app is App)

        val splash = run.launch()
        assertTrue(splash is SplashActivity)

        // Thirty quiet seconds: with the default three, a splash screen that stays unchanged that
        // long would end the wait with null before it starts the next activity.
        val next = run.runUntilNextActivity(splash, quietSeconds = 30)
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        val login = run.start(next!!)
        // Lets the login screen settle before its texts are read.
        run.runUntilNextActivity(login, maxSeconds = 10, quietSeconds = 1)
        assertTrue(run.texts(login.window.decorView).contains(login.getString(R.string.login_title)))
    }
}

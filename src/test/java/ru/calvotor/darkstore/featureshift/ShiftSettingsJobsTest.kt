package ru.calvotor.darkstore.featureshift

import android.app.Activity
import android.content.ClipboardManager
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.ProgramRun
import ru.calvotor.darkstore.app.ProgramRunner

/**
 * The shift screen's settings (jobs.md section 2): the replacement phone number (J24), the notification and
 * appearance settings (J25), the support chat (J26); Мария (picker) logged in, her shift closed.
 */
@RunWith(ProgramRunner::class)
class ShiftSettingsJobsTest {

    private val run = ProgramRun()

    private fun shiftScreen(): Activity {
        val main = run.start(run.logIn("9010000010", "maria2024").second!!)
        run.runUntilNextActivity(main)
        return main
    }

    @After
    fun dayTheme() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun aReplacementNumberOfTenDigitsIsSavedNineAreNot() {
        val main = shiftScreen()
        run.tap(main, main.getString(R.string.shift_btn_phone_number))
        run.tap(main, main.getString(R.string.shift_phone_settings_create_button))
        run.type(main, "901234567")
        run.tap(main, main.getString(R.string.shift_phone_replacement_button))
        assertTrue(run.describe(main), run.describe(main).contains("PhoneReplacementFragment"))

        run.type(main, "9012345678")
        run.tap(main, main.getString(R.string.shift_phone_replacement_button))
        val texts = run.texts(main.window.decorView)
        assertFalse(run.describe(main), run.describe(main).contains("PhoneReplacementFragment"))
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.shift_phone_settings_edit_button)))
        assertTrue(texts.toString(), texts.any { it.filter(Char::isDigit).endsWith("9012345678") })
    }

    @Test
    fun theSettingsAskTheSystemAndTheThemeTurnsDark() {
        val main = shiftScreen()
        run.tap(main, main.getString(R.string.shift_btn_settings))
        run.tap(main, main.getString(R.string.notice_settings_item))
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, run.systemRequests.last().action)

        run.tap(main, main.getString(R.string.notice_settings_auto_mode_switch))
        run.tap(main, main.getString(R.string.notice_settings_night_mode_switch))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun theSupportChatGetsTheUserAndStoreOnTheClipboard() {
        val main = shiftScreen()
        run.tap(main, main.getString(R.string.shift_btn_support_chat))
        val clip = main.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip.contains("Кузнецова Мария Павловна") && clip.contains("+79010000010"))
        assertEquals("http://telegram.me/ExampleSupportBot", run.systemRequests.last().dataString)
        // The terms link inside the screen's text opens its page.
        val terms = run.tap(main, main.getString(R.string.app_conditions_service_single))
        assertEquals(main.getString(R.string.app_conditions_service_link), terms?.getStringExtra("ib_webview_url"))
    }
}

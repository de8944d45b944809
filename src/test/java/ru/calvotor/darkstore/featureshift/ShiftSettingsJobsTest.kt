/*
 * Runs the whole app through ProgramRun. Each test logs in or opens a shift, taps views by their
 * visible text, and types or scans. It then asserts on the texts on screen, the fragment names in
 * describe, the clipboard or the intents recorded in systemRequests. The tests share one
 * process-wide night-mode setting, which the @After method puts back.
 */
package ru.calvotor.darkstore.featureshift

import android.app.Activity
import android.content.ClipboardManager
import android.provider.Settings
import android.view.View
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
 * appearance settings (J25), the support chat (J26); Мария (picker) logged in, her shift closed; the shift closed
 * with the picker's summary (J19).
 */
@RunWith(ProgramRunner::class)
class ShiftSettingsJobsTest {

    private val run = ProgramRun()

    /**
     * Logs Мария in, starts the intent the login yields as its second value and runs it before any
     * tap; the !! fails the test if the login yields no intent.
     */
    private fun shiftScreen(): Activity {
        val main = run.start(run.logIn("9010000010", "maria2024").second!!)
        run.runUntilNextActivity(main)
        return main
    }

    /**
     * The default night mode is static in AppCompatDelegate, so without this reset the dark theme
     * set by one test would reach the tests run after it.
     */
    @After
    fun dayTheme() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun aReplacementNumberOfTenDigitsIsSavedNineAreNot() {
        val main = shiftScreen()
        run.tap(main, main.getString(R.string.shift_btn_phone_number))
        run.tap(main, main.getString(R.string.shift_phone_settings_create_button))
        // Nine digits: the replacement screen must stay open.
        run.type(main, "901234567")
        run.tap(main, main.getString(R.string.shift_phone_replacement_button))
        assertTrue(run.describe(main), run.describe(main).contains("PhoneReplacementFragment"))

        // Ten digits are accepted: the screen closes and the shift screen offers editing instead
        // of creating.
        run.type(main, "9012345678")
        run.tap(main, main.getString(R.string.shift_phone_replacement_button))
        val texts = run.texts(main.window.decorView)
        assertFalse(run.describe(main), run.describe(main).contains("PhoneReplacementFragment"))
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.shift_phone_settings_edit_button)))
        // Non-digits are filtered out first, so a formatted number such as "+7 (901) 234-56-78"
        // still ends with the ten digits typed.
        assertTrue(texts.toString(), texts.any { it.filter(Char::isDigit).endsWith("9012345678") })
    }

    @Test
    fun theSettingsAskTheSystemAndTheThemeTurnsDark() {
        val main = shiftScreen()
        run.tap(main, main.getString(R.string.shift_btn_settings))
        run.tap(main, main.getString(R.string.notice_settings_item))
        // The app hands this screen to the system; the last recorded request carries the
        // notification-settings action.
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
        // The login used "9010000010"; the clipboard carries it with the +7 prefix, beside her
        // full name.
        assertTrue(clip, clip.contains("Кузнецова Мария Павловна") && clip.contains("+79010000010"))
        // Opening the chat is a request to the system with the bot's link as its data.
        assertEquals("http://telegram.me/ExampleSupportBot", run.systemRequests.last().dataString)
        // The terms link inside the screen's text opens its page.
        val terms = run.tap(main, main.getString(R.string.app_conditions_service_single))
        assertEquals(main.getString(R.string.app_conditions_service_link), terms?.getStringExtra("ib_webview_url"))
    }

    /** J19: Соколова picks order 10001 at Тверская (which counts pickers' speed), closes her shift: her summary shows. */
    @Test
    fun aPickerClosingHerShiftSeesHerPickingSpeed() {
        // Соколова opens a picker shift on foot at Тверская; openShift returns the main screen.
        val main = run.openShift("9040000041", "sokol2024", "Даркстор Тверская, 12",
            run.app.getString(R.string.shift_role_picker), run.app.getString(R.string.shift_transport_foot))
        // The tap returns the intent for the picking list, which is started and run; the !! fails
        // the test if the tap started nothing.
        val list = run.start(run.tap(main, main.getString(R.string.main_fragment_picking))!!).also { run.runUntilNextActivity(it) }
        val task = run.start(run.tap(list, "ул. Тверская, 7, кв. 12")!!).also { run.runUntilNextActivity(it) }
        run.tap(task, task.getString(R.string.picking_button_state_start))
        // Two units of the first barcode and one of the second.
        listOf("4600000100011", "4600000100011", "4600000100028").forEach { run.scan(task, it) }
        run.tap(task, task.getString(R.string.picking_button_state_boxing))
        // The box barcode, scanned after switching the task to boxing.
        run.scan(task, "29000017")
        // The finish button is slid rather than tapped.
        run.slide(task, task.getString(R.string.picking_button_state_finish))
        run.returnTo(main)
        main.findViewById<View>(R.id.close).performClick() // the shift screen
        run.runUntilNextActivity(main, quietSeconds = 1)
        run.tap(main, main.getString(R.string.shift_btn_close)) // the row, then the dialog's button
        run.tap(main, main.getString(R.string.shift_btn_close))
        // the only picker in the store's shifts: the fastest, her speed in orders an hour
        val texts = run.texts(main.window.decorView)
        // The speed is matched by pattern, as its value depends on the elapsed time: "2,50 заказа
        // в час" matches, while "0,50 заказа в час" does not, because the first digit must be 1–9
        // and the decimal comma must be followed by two digits.
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.icon_dialog_fastest_title))
            && texts.contains(main.getString(R.string.icon_dialog_speed_description))
            && texts.any { Regex("[1-9]\\d*,\\d\\d заказа в час").matches(it) })
    }
}

package ru.calvotor.darkstore.app

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.presentation.activity.AccessLocationActivity
import ru.calvotor.darkstore.app.presentation.activity.AlarmActivity
import ru.calvotor.darkstore.app.presentation.activity.LoginActivity
import ru.calvotor.darkstore.app.presentation.activity.MainActivity
import ru.calvotor.darkstore.app.presentation.activity.UpdateRequiredActivity
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment

/**
 * The app's own jobs from the start (jobs.md, section 1), on the backend stand-in: the alarm screen (J2), the
 * login by SMS code (J4), the location gate (J6), the update screens (J7, J8), the courier's gate to the new app (J9),
 * the token refresh (J17), the loading-failed screen (J67).
 */
@RunWith(ProgramRunner::class)
class AppJobsTest {

    private val run = ProgramRun()

    @Test
    fun theAlarmBlocksTheStartUntilItIsOff() {
        run.backend.setAlarm(true, "Технические работы", "Приложение недоступно до 12:00")
        val next = run.runUntilNextActivity(run.launch())
        assertEquals(AlarmActivity::class.java.name, next?.component?.className)
        val alarm = run.start(next!!)
        val texts = run.texts(alarm.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Технические работы", "Приложение недоступно до 12:00")))

        // Still on: the screen stays.
        assertEquals(null, run.tap(alarm, alarm.getString(R.string.activity_alert_try_again_button_text)))
        run.backend.setAlarm(false, null, null)
        val goOn = run.tap(alarm, alarm.getString(R.string.activity_alert_try_again_button_text))
        assertEquals(MainActivity::class.java.name, goOn?.component?.className)

        // On again while the user is away from the program: coming back to its screen shows the alarm.
        val main = run.start(run.logIn("9010000010", "maria2024").second!!)
        run.runUntilNextActivity(main)
        run.backend.setAlarm(true, "Технические работы", "Приложение недоступно до 12:00")
        assertEquals(AlarmActivity::class.java.name, run.returnTo(main)?.component?.className)
    }

    /** The login screen in SMS mode with the phone typed and the code asked for; returns the screen. */
    private fun askForCode(phone: String): LoginActivity {
        val login = run.start(run.runUntilNextActivity(run.launch())!!) as LoginActivity
        run.runUntilNextActivity(login, maxSeconds = 10, quietSeconds = 1)
        run.tap(login, login.getString(R.string.login_toggle_code))
        run.type(login, phone, 0)
        run.tap(login, login.getString(R.string.login_apply_next))
        return login
    }

    @Test
    fun theCodeFromTheSmsTypedInFullLogsIn() {
        // the device's id, as every device has one (the app's analytics send it with each event)
        Settings.Secure.putString(run.app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c0e1b2d4e6f")
        val login = askForCode("9010000010")
        // The policy link inside the screen's text opens its page.
        val policy = run.tap(login, login.getString(R.string.app_conditions_privacy))
        assertEquals(login.getString(R.string.app_conditions_privacy_link), policy?.getStringExtra("ib_webview_url"))
        val code = run.backend.lastSmsCode("+79010000010")
        assertEquals(4, code?.length)
        val next = run.type(login, code!!, 0)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // the app's analytics (POST colibri/events/track) reach the stand-in, the session's start among them
        assertTrue(run.backend.analyticsEvents().toString(), run.waitFor { "darkstore.hv_session_start" in run.backend.analyticsEvents() })
    }

    @Test
    fun aWrongCodeFromTheSmsIsRefused() {
        val login = askForCode("9010000010")
        val wrong = run.backend.lastSmsCode("+79010000010")!!.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        assertEquals(null, run.type(login, wrong, 0))
        assertTrue(run.describe(login), run.texts(login.window.decorView).contains(login.getString(R.string.error_code_sms_code_incorrect)))
    }

    /** The picking list's call fails: the loading-failed screen; «Повторить», once the backend answers, shows the list. */
    @Test
    fun aListThatFailedToLoadIsLoadedOnRetry() {
        run.backend.failPath("tasks/v2/picking/active", true)
        val main = run.openShift("9001112233", "anna2024", null, run.app.getString(R.string.shift_role_picker),
            run.app.getString(R.string.shift_transport_foot))
        val list = run.start(run.tap(main, main.getString(R.string.main_fragment_picking))!!)
        run.runUntilNextActivity(list)
        assertTrue(run.describe(list), run.describe(list).contains("LoadingFailedFragment"))
        run.backend.failPath("tasks/v2/picking/active", false)
        // The list and its acceptance tab each called, and each failure can lay the screen: a retry takes one away.
        val failed = (list as FragmentActivity).supportFragmentManager.fragments.count { it is LoadingFailedFragment }
        repeat(failed) { run.tap(list, list.getString(R.string.loading_failed_btn_repeat)) }
        assertEquals(run.describe(list), 0, list.supportFragmentManager.fragments.count { it is LoadingFailedFragment })
        assertTrue(run.describe(list), run.describe(list).contains("ул. Неглинная, 8, кв. 2"))
    }

    /** A courier who is not on a car is sent to the new app; its button asks the system for the store page. */
    @Test
    fun aCourierOnABikeIsSentToTheNewApp() {
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = run.openShift("9010000014", "nikita2024", null, null,
            run.app.getString(R.string.shift_transport_bike))
        assertTrue(run.describe(main), run.describe(main).startsWith("Screen: MainActivity\nFragments: ForcedReactUpdateFragment\n"))
        assertTrue(run.texts(main.window.decorView).contains(main.getString(R.string.setup_new_react_app_description)))
        run.tap(main, main.getString(R.string.download_new_react_app))
        val store = run.systemRequests.single { it.action == Intent.ACTION_VIEW }
        assertTrue(store.dataString, store.dataString!!.contains("id=ru.calvotor.darkstore"))
        // X (an icon, no text to tap by): the shift screen is added over the window, which stays under it.
        val window = ((main as FragmentActivity).supportFragmentManager.findFragmentByTag("ForcedReactUpdateFragment")!!.view as ViewGroup).getChildAt(0) as ViewRootForTest
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        nodes(window.semanticsOwner.unmergedRootSemanticsNode).single { it.config.getOrNull(SemanticsProperties.ContentDescription) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        run.runUntilNextActivity(main, quietSeconds = 1)
        assertTrue(run.describe(main), run.describe(main).startsWith("Screen: MainActivity\nFragments: ForcedReactUpdateFragment, UserShiftFragment\n"))
        assertTrue(run.texts(main.window.decorView).contains(main.getString(R.string.shift_btn_close)))
    }

    /** A courier without the location permission is asked for it; whatever the answer, the program goes on. */
    @Test
    fun aCourierWithoutLocationIsAskedForItThenGoesOn() {
        val (_, next) = run.logIn("9010000014", "nikita2024")
        assertEquals(AccessLocationActivity::class.java.name, next?.component?.className)
        val gate = run.start(next!!)
        run.tap(gate, gate.getString(R.string.activity_location_access_interact))
        val asked = shadowOf(gate).lastRequestedPermission
        assertEquals(1002, asked.requestCode)
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // The user allows it and the system answers the screen.
        gate.onRequestPermissionsResult(1002, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertEquals(MainActivity::class.java.name, shadowOf(gate).nextStartedActivity?.component?.className)
    }

    /** The backend refuses the app's version (426): the update screen over a cleared task, its button asks for the store. */
    @Test
    fun aRefusedVersionGetsTheUpdateScreen() {
        run.backend.refuseVersion("5.17.0.7143")
        val (_, next) = run.logIn("9010000010", "maria2024")
        assertEquals(UpdateRequiredActivity::class.java.name, next?.component?.className)
        assertTrue(next!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val update = run.start(next)
        assertTrue(run.texts(update.window.decorView).contains(update.getString(R.string.activity_update_required_header)))
        run.tap(update, update.getString(R.string.activity_update_required_interact))
        assertEquals("market://details?id=ru.calvotor.darkstore", run.systemRequests.last().dataString)
    }

    /** Remote Config lists this build: at the next start the closed-shift screen offers the update, which may be closed. */
    @Test
    fun aPublishedUpdateIsOfferedAtTheNextStart() {
        FirebaseRemoteConfig.publish("force_update_config", """{"forceUpdate":false,"appTitle":"Новая версия 5.18",
            "appDescription":"Быстрее сборка","appNotes":"Исправлены ошибки","appBundleId":"ru.calvotor.darkstore",
            "buildsToDisplay":[7143],"storeLinks":{"googlePlay":"ru.calvotor.darkstore","huaweiGallery":"ru.calvotor.darkstore"}}""")
        run.runUntilNextActivity(run.start(run.logIn("9010000010", "maria2024").second!!))
        val main = run.start(run.runUntilNextActivity(run.launch())!!)
        run.runUntilNextActivity(main)
        assertTrue(run.describe(main), run.describe(main).startsWith("Screen: MainActivity\nFragments: ForceUpdateFragment\n"))
        assertTrue(run.texts(main.window.decorView).containsAll(listOf("Новая версия 5.18", "Быстрее сборка", "Исправлены ошибки")))
        run.tap(main, main.getString(R.string.force_update_btn_install))
        assertEquals("market://details?id=ru.calvotor.darkstore", run.systemRequests.last().dataString)
        main.findViewById<View>(R.id.close).performClick()
        run.runUntilNextActivity(main, quietSeconds = 1)
        assertTrue(run.describe(main), run.describe(main).contains("UserShiftFragment"))
    }

    /** An access token that expired is renewed with the refresh token, and the refused call goes through. */
    @Test
    fun anExpiredTokenIsRenewedAndTheCallGoesThrough() {
        val main = run.openShift("9010000010", "maria2024", null, null,
            run.app.getString(R.string.shift_transport_foot))
        assertEquals("PICKER", run.backend.openShiftRole("+79010000010"))
        run.backend.expireAccessTokens()
        main.findViewById<View>(R.id.close).performClick()
        run.runUntilNextActivity(main, quietSeconds = 1)
        run.tap(main, main.getString(R.string.shift_btn_close))
        run.tap(main, main.getString(R.string.shift_btn_close))
        assertEquals(null, run.backend.openShiftRole("+79010000010"))
        assertTrue(run.texts(main.window.decorView).contains(main.getString(R.string.shift_status_close)))

        // The version refused as the shift opens again: the update screen; the shift screen under it settles.
        run.backend.refuseVersion("5.17.0.7143")
        assertEquals(UpdateRequiredActivity::class.java.name, run.tap(main, main.getString(R.string.shift_btn_open))?.component?.className)
        run.runUntilNextActivity(main)
        assertTrue(run.describe(main), run.describe(main).contains("UserShiftFragment"))
    }
}

/*
 * Runs the whole app under ProgramRunner and works the delivery and order-control screens the way
 * a user would. After each step it checks the orders held by the backend that ProgramRun exposes.
 * Each test signs in and opens a shift through open, taps a main-menu row and follows the returned
 * Intent to the next screen. The helpers collect shown views across every window and tap the
 * topmost matching text. They also complete a slider, answer the location permission with a
 * denial, and poll until a condition holds or a minute passes. Backend fields are read after each
 * action: status, run status, courier, cancel reason and comment, and location count.
 */
package ru.calvotor.darkstore.featureorder

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.ProgramRun
import ru.calvotor.darkstore.app.ProgramRunner
import ru.calvotor.darkstore.app.push.FirebaseMessagingService
import ru.calvotor.darkstore.coreui.view.HiveSliderButtonView
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.service.FetchingLocationService

/**
 * The orders' delivery and control side from the start, on the stand-in's seeded orders (DeliveryBackend):
 * the delivery list with the free couriers' queue (J36, J64), delivering (J37) with the location service (J14), hub
 * delivery (J38), self-pickup (J39), the admin's order control (J40) and an admin's cancel (J41), the history (J42).
 */
@RunWith(ProgramRunner::class)
@Config(qualifiers = "h2000dp")
class DeliveryJobsTest {

    /**
     * Holds the app and the backend the tests read, plus the start, tap and wait helpers. JUnit
     * creates a new instance, and so a new run, for each test.
     */
    private val run = ProgramRun()

    private fun texts(a: Activity) = run.texts(a.window.decorView)

    /** Opens a shift and taps a menu row; returns the screen it opens, settled. */
    private fun open(phone: String, password: String, store: String?, role: Int?, row: Int): Activity {
        val app = run.app
        // A null role passes no role label. The transport is always the bike label.
        val main = run.openShift(phone, password, store, role?.let(app::getString), app.getString(R.string.shift_transport_bike))
        return follow(main, run.tap(main, main.getString(row)))
    }

    private fun follow(from: Activity, next: Intent?): Activity {
        // When the tap opened nothing, this fails with a description of the current screen instead
        // of reaching the !! below.
        assertNotNull(run.describe(from), next)
        val screen = run.start(next!!)
        run.runUntilNextActivity(screen)
        return screen
    }

    /**
     * Walks the tree depth first and keeps only shown views. A hidden view drops its whole
     * subtree, because isShown is false under a hidden ancestor.
     */
    private fun shown(v: View): List<View> = if (!v.isShown) emptyList()
        else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Views are taken window by window in WindowManagerGlobal's order. The helpers below treat the
     * last match as the one on top, as with a dialog over its screen.
     */
    private fun allShown() = WindowManagerGlobal.getInstance().windowViews.flatMap(::shown)

    /** Taps the topmost of the texts that show [text] (a screen over another, a dialog over the screen). */
    private fun tapTop(a: Activity, text: String): Intent? {
        // last throws when no shown text matches, so a missing label fails the test right at the
        // lookup.
        var v: View? = allShown().last { it is TextView && it.text?.toString() == text }
        // The label itself is often not clickable, so the walk climbs to the first clickable
        // ancestor, the row or button holding the listener. The !! fails if no ancestor is
        // clickable.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        return run.runUntilNextActivity(a, maxSeconds = 20, quietSeconds = 1)
    }

    /** Slides the slider button to its end, as a finger does. */
    private fun slide(a: Activity) {
        // Calls the slider's completion listener directly instead of simulating touch. The last
        // shown slider is taken as the topmost one.
        val slider = allShown().filterIsInstance<HiveSliderButtonView>().last().binding.slide
        slider.onSlideCompleteListener!!.onSlideComplete(slider)
        run.runUntilNextActivity(a, maxSeconds = 20, quietSeconds = 1)
    }

    /** Answers the system's location permission request: not allowed. */
    private fun denyLocation(a: Activity) {
        // Calls the activity's permission callback directly, as the system would after the user
        // denies access.
        a.onRequestPermissionsResult(1002, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        run.runUntilNextActivity(a, maxSeconds = 20, quietSeconds = 1)
    }

    /** Lets the program run until [done] holds, for at most a minute. */
    private fun waitFor(a: Activity, done: () -> Boolean) {
        // Polls in one-second steps against a wall-clock deadline. The final assertion re-checks
        // the condition, so a timeout fails with a description of the screen.
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) run.runUntilNextActivity(a, maxSeconds = 1, quietSeconds = 1)
        assertTrue(run.describe(a), done())
    }

    /** The intent the program last sent to start or stop the location service. */
    private fun locationServiceIntent() = generateSequence { shadowOf(run.app).nextStartedService }
        .last { it.component?.className == FetchingLocationService::class.java.name }

    @Test
    fun theAdminSeesTheStoresOrdersAndCancelsOneWithAReasonAndAComment() {
        // The admin opens a shift at the store with the admin role and opens the orders list,
        // whose first tab is checked first.
        val list = open("9003334455", "dima2024", TVERSKAYA, R.string.shift_role_admin, R.string.main_fragment_admin_orders)
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("ул. Тверская, 7, кв. 12", "ул. Неглинная, 8, кв. 2"))) // «Сборка»
        // Each tab switch stays on the same activity, so the texts are read again from list.
        run.tap(list, "Приёмка")
        assertTrue(texts(list).toString(), texts(list).contains("Страстной бульвар, 6, кв. 14"))
        run.tap(list, "Доставка")
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("ул. Малая Дмитровка, 9, кв. 2",
            "Орлова Светлана Денисовна", "ул. Тверская, 7, кв. 15", "ул. Тверская, 18, кв. 4")))
        val task = follow(list, run.tap(list, "ул. Тверская, 18, кв. 4"))
        run.tap(task, "Отменить заказ")
        run.tap(task, "Другая причина")
        // The first press, without a comment, is expected to show the comment-required message
        // instead of cancelling.
        tapTop(task, "Отменить заказ")
        assertTrue(texts(task).toString(), texts(task).contains(task.getString(R.string.snackbar_order_cancellation_comment)))
        // The last shown EditText is the comment field in the topmost window.
        allShown().filterIsInstance<EditText>().last().setText("Клиент просит перенести на завтра")
        // Pressing again opens a confirmation dialog whose button has the same text. tapTop picks
        // that button because it is the topmost match.
        tapTop(task, "Отменить заказ")
        tapTop(task, "Отменить заказ") // the dialog's button
        val order = run.backend.deliveryOrder("21002")!!
        // Status, reason and comment are compared as one list, so a mismatch shows all three.
        assertEquals(listOf("CANCELLED", 3, "Клиент просит перенести на завтра"), listOf(order.status, order.cancelReason, order.cancelComment))
    }

    @Test
    fun theAdminsHistoryListsTheFinishedRun() {
        val list = open("9003334455", "dima2024", TVERSKAYA, R.string.shift_role_admin, R.string.main_fragment_admin_orders)
        // On this list the toolbar's close button opens the history screen. The Intent it starts
        // is returned by runUntilNextActivity.
        shown(list.window.decorView).filterIsInstance<HiveToolbarView>().first().closeBtn.performClick()
        val history = follow(list, run.runUntilNextActivity(list))
        assertTrue(texts(history).toString(), texts(history).containsAll(listOf("ул. Большая Дмитровка, 5, кв. 40",
            "Орлова Светлана Денисовна")))
        // the screen made anew (the device turned) shows the history it had loaded
        history.recreate()
        // recreate builds a new activity instance. The wait holds until some resumed activity
        // differs from the old one, and the single resumed activity taken next is that new
        // instance.
        run.waitFor { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).any { it !== history } }
        val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
        run.runUntilNextActivity(turned)
        assertTrue(texts(turned).toString(), texts(turned).contains("ул. Большая Дмитровка, 5, кв. 40"))
    }

    @Test
    fun aCourierSeesTheQueueTakesAnOrderAndDeliversIt() {
        // The courier opens a shift at the store without choosing a role.
        val list = open("9030000030", "kirill2024", TVERSKAYA, null, R.string.main_fragment_delivery)
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf(
            list.getString(R.string.notification_free_courier_queue_header_place), "2", "Перед вами: Петров Олег Викторович",
            "ул. Тверская, 7, кв. 15", "ул. Тверская, 18, кв. 4")))
        run.tap(list, "ул. Тверская, 7, кв. 15")
        // Taking the selected order assigns it to the signed-in courier, which the courier id
        // check below confirms.
        val task = follow(list, run.tap(list, "Взять 1 заказ"))
        assertEquals("0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0030", run.backend.deliveryOrder("21001")?.courierId)
        run.tap(task, "Начать доставку")
        // After the denial the run has still started, as the RUNNING check shows.
        denyLocation(task)
        assertEquals("RUNNING", run.backend.deliveryOrder("21001")?.runStatus)
        // J14: on a location fix the screen has the system start the location service with the task (no fix comes
        // here: the fused provider has no Play Services); the service posts what it finds to the stand-in
        val taskId = (task as DeliveryTaskActivity).viewModel.taskId
        // The service is built and started by hand with ACTION_START and the task id. startCommand
        // delivers that intent to the service's onStartCommand.
        val system = Robolectric.buildService(FetchingLocationService::class.java, Intent(run.app, FetchingLocationService::class.java)
            .setAction(FetchingLocationService.ACTION_START).putExtra(FetchingLocationService.DATA, taskId)).create().startCommand(0, 1)
        val service = system.get()
        // The service posts its locations on its own schedule, so the test polls until at least
        // one has reached the backend.
        waitFor(task) { run.backend.deliveryOrder("21001")!!.locations > 0 }
        // an assignment's finish pushed meanwhile leaves the location notification shown
        Robolectric.setupService(FirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("darkstore@fcm.googleapis.com")
            .setData(mapOf("eventType" to "AssignmentTaskFinishedPushEvent", "title" to "Задание выполнено")).build())
        assertEquals(task.getString(R.string.location_title_text), shadowOf(run.app.getSystemService(NotificationManager::class.java))
            .getNotification(15)?.extras?.getCharSequence("android.title")?.toString())
        run.tap(task, "Передал клиенту")
        run.tap(task, "Передайте клиенту все коробки и пакеты")
        // Sliding confirms the handover. After the permission answer, the order's status is
        // FINISHED.
        slide(task)
        denyLocation(task)
        assertEquals("FINISHED", run.backend.deliveryOrder("21001")?.status)
        // Going back to the store moves the run into POST_PROCESSING.
        tapTop(task, "Вернуться на склад")
        assertEquals("POST_PROCESSING", run.backend.deliveryOrder("21001")?.runStatus)
        slide(task) // «Вернулся на склад»
        denyLocation(task)
        waitFor(task) { run.backend.deliveryOrder("21001")?.runStatus == "FINISHED" }
        // generateSequence drains every started-service intent Robolectric has recorded. last
        // picks the latest one aimed at FetchingLocationService, which is expected to be a stop.
        val stop = locationServiceIntent()
        assertEquals(FetchingLocationService.ACTION_STOP, stop.action)
        // Robolectric does not pass the intent to the running service by itself, so the test hands
        // it over and then waits for the service to stop itself.
        service.onStartCommand(stop, 0, 2)
        waitFor(task) { shadowOf(service).isStoppedBySelf }
        system.destroy() // as the system does with a service stopped
        // the courier's own history lists the run
        run.returnTo(list)
        // The same close button on the delivery list opens the courier's history.
        shown(list.window.decorView).filterIsInstance<HiveToolbarView>().first().closeBtn.performClick()
        val history = follow(list, run.runUntilNextActivity(list))
        assertTrue(texts(history).toString(), texts(history).contains("ул. Тверская, 7, кв. 15"))
    }

    @Test
    fun aCourierRefusesATakenOrderAndItGoesBackToTheQueue() {
        val list = open("9030000030", "kirill2024", TVERSKAYA, null, R.string.main_fragment_delivery)
        run.tap(list, "ул. Тверская, 7, кв. 15")
        val task = follow(list, run.tap(list, "Взять 1 заказ"))
        assertNotNull(run.backend.deliveryOrder("21001")?.courierId)
        // On the task screen the toolbar's close button opens the order info, where the refuse
        // button is found.
        shown(task.window.decorView).filterIsInstance<HiveToolbarView>().first().closeBtn.performClick() // the order's info
        run.runUntilNextActivity(task, maxSeconds = 20, quietSeconds = 1)
        run.tap(task, "Отказаться от заказа")
        tapTop(task, "Отказаться") // the dialog's button
        // The courier is cleared on the backend only after the program runs on, so the test polls
        // for it. The order stays IN_PROGRESS, back in the queue.
        waitFor(task) { run.backend.deliveryOrder("21001")?.courierId == null }
        assertEquals("IN_PROGRESS", run.backend.deliveryOrder("21001")?.status)
    }

    @Test
    fun theFreeCouriersQueueShowsTheCouriersByName() {
        val list = open("9030000030", "kirill2024", TVERSKAYA, null, R.string.main_fragment_delivery)
        // Tapping the place header opens the queue list, which shows the couriers' names.
        run.tap(list, list.getString(R.string.notification_free_courier_queue_header_place))
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Петров Олег Викторович", "Зайцев Кирилл Романович")))
    }

    @Test
    fun aSelfPickupOrderIsHandedOver() {
        val list = open("9003334455", "dima2024", TVERSKAYA, R.string.shift_role_admin, R.string.main_fragment_self_pickup)
        val task = follow(list, run.tap(list, "Самовывоз: ул. Тверская, 12"))
        run.tap(task, "Начать выдачу")
        // Starting the handover sets the run to RUNNING before the screen is shown again.
        assertEquals("RUNNING", run.backend.deliveryOrder("21003")?.runStatus)
        run.runUntilNextActivity(task, quietSeconds = 5) // the started task's screen is shown again
        slide(task)
        run.waitFor { run.backend.deliveryOrder("21003")?.runStatus == "FINISHED" }
        // Both the order status and the run status must end as FINISHED.
        assertEquals(listOf("FINISHED", "FINISHED"), run.backend.deliveryOrder("21003")?.let { listOf(it.status, it.runStatus) })
        assertTrue(run.describe(task), run.describe(task).contains("Заказ выдан клиенту"))
        // The task closes; the list, shown again, reloads without the handed order.
        run.tap(task, task.getString(R.string.delivery_dialog_finish_btn_last))
        run.runUntilNextActivity(list)
        assertFalse(run.describe(list), texts(list).contains("Самовывоз: ул. Тверская, 12"))
    }

    @Test
    fun aShippingRunHandsItsOrdersToTheStore() {
        // No store is chosen for the hub run, only the menu row.
        val list = open("9030000030", "kirill2024", null, null, R.string.main_fragment_hub_delivery)
        run.tap(list, "ул. Тверская, 3, кв. 8")
        val task = follow(list, run.tap(list, "Взять 1 заказ"))
        run.tap(task, "Начать отгрузку")
        assertEquals("RUNNING", run.backend.deliveryOrder("22001")?.runStatus)
        run.tap(task, "Передал на склад")
        run.tap(task, "Все пакеты переданы")
        run.tap(task, "Завершить отгрузку")
        // Finishing the shipment opens a dialog, and its confirm button has the shorter label.
        tapTop(task, "Завершить") // the dialog's button
        assertEquals("FINISHED", run.backend.deliveryOrder("22001")?.status)
        tapTop(task, "Вернуться на хаб")
        assertEquals("POST_PROCESSING", run.backend.deliveryOrder("22001")?.runStatus)
        slide(task) // «Вернулся на хаб»
        // The run reaches FINISHED only after the program runs on, so the test polls for it.
        waitFor(task) { run.backend.deliveryOrder("22001")?.runStatus == "FINISHED" }
    }

    private companion object {
        /**
         * Store label that the admin and courier tests pick when opening a shift.
         */
        const val TVERSKAYA = "Даркстор Тверская, 12"
    }
}

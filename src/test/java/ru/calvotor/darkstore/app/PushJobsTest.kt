/*
 * Checks that data messages handed to FirebaseMessagingService, after a picker has opened a shift,
 * post notifications that open the right screen, and that an unknown event type posts nothing. It
 * also checks that a silent settings event gets settings fetched again, and that HMS push tokens
 * reach the backend. Each test opens the shift first, then builds and delivers a RemoteMessage
 * through push. It then reads posted notifications from Robolectric's shadow NotificationManager
 * and the intents saved in each notification's PendingIntent. Effects on the backend happen
 * asynchronously, so those tests poll them with run.waitFor.
 */
package ru.calvotor.darkstore.app

import android.app.NotificationManager
import android.provider.Settings
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.huawei.hms.aaid.HmsInstanceId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.push.FirebaseMessagingService
import ru.calvotor.darkstore.app.push.HuaweiMessagingService
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryListActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.HubPickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingTaskActivity
import ru.calvotor.darkstore.featuresettings.worker.UpdateSettingsWorker

/**
 * Pushes (J12, J13) for a picker with an open shift on the backend stand-in.
 */
@RunWith(ProgramRunner::class)
class PushJobsTest {

    /**
     * JUnit makes a new test-class instance for every test method, so each test gets its own
     * ProgramRun.
     */
    private val run = ProgramRun()

    /**
     * The backend lookups below use this same phone number with the +7 prefix.
     */
    private fun openPickerShift() = run.openShift("9010000010", "maria2024", null, null,
        run.app.getString(R.string.shift_transport_foot))

    /**
     * Calls onMessageReceived directly, as FCM would on delivery, with the pairs as the message's
     * data map; with a duplicate key, mapOf keeps the last value.
     */
    private fun push(service: FirebaseMessagingService, vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage.Builder("darkstore@fcm.googleapis.com").setData(mapOf(*data)).build())

    @Test
    fun anAssignedPickingTaskIsNotifiedAndOpensTheTaskAnUnknownPushIsLeft() {
        openPickerShift()
        // setupService creates the service and runs its onCreate, so the first push and the
        // unknown one go through the same instance.
        val service = Robolectric.setupService(FirebaseMessagingService::class.java)
        push(service, "eventType" to "PickingTaskAcceptedPushEvent", "taskId" to "7d1c0e2a-0001",
            "deliveryDestination" to "ул. Тверская, 7, кв. 12")
        val notifications = shadowOf(run.app.getSystemService(NotificationManager::class.java)).allNotifications
        // single() throws on zero or on several notifications, so this also asserts that exactly
        // one was posted.
        val n = notifications.single()
        assertTrue(n.channelId, n.channelId.startsWith("hive_notifications"))
        // "android.title" and "android.text" are the Notification extras keys for title and text.
        assertEquals(run.app.getString(R.string.notification_picking_task_accepted_title),
            n.extras.getCharSequence("android.title").toString())
        // The notification text is the push's deliveryDestination value, unchanged.
        assertEquals("ул. Тверская, 7, кв. 12", n.extras.getCharSequence("android.text").toString())
        // A PendingIntent may hold several intents; the last one is the screen the user ends up
        // on.
        val opens = shadowOf(n.contentIntent).savedIntents.last()
        assertEquals(PickingTaskActivity::class.java.name, opens.component?.className)
        assertEquals("7d1c0e2a-0001", opens.getStringExtra("extras_picking_task_id"))

        push(service, "eventType" to "SomeNewPushEvent", "taskId" to "7d1c0e2a-0002")
        // The count stays at 1, so the unknown event type posted no notification and left the
        // first one in place.
        assertEquals(1, shadowOf(run.app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    @Test
    fun aHubPartnerPickingPushOpensTheHubTaskWithItsId() {
        openPickerShift()
        push(Robolectric.setupService(FirebaseMessagingService::class.java), "eventType" to "HubPickingByPartnerCompletedPushEvent",
            "taskId" to "7d1c0e2a-0003", "deliveryDestination" to "ул. Тверская, 7, кв. 12", "productsQuantity" to "3")
        val n = shadowOf(run.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val opens = shadowOf(n.contentIntent).savedIntents.last()
        assertEquals(HubPickingTaskActivity::class.java.name, opens.component?.className)
        // The hub screen takes its task id under its own extra key, not the picking-task one.
        assertEquals("7d1c0e2a-0003", opens.getStringExtra("extras_hub_picking_task_id"))
    }

    @Test
    fun aConsolidatedOrderPushOpensTheDeliveryListOnce() {
        openPickerShift()
        push(Robolectric.setupService(FirebaseMessagingService::class.java), "eventType" to "DeliveryConsolidatedOrderAcceptedPushEvent",
            "orderId" to "5001", "deliveryDestination" to "ул. Тверская, 7, кв. 12")
        val n = shadowOf(run.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // Comparing the whole list of saved intents proves the PendingIntent holds only the
        // delivery list, with nothing stacked under it.
        assertEquals(listOf(DeliveryListActivity::class.java.name),
            shadowOf(n.contentIntent).savedIntents.map { it.component?.className })
    }

    /** The silent settings push enqueues UpdateSettingsWorker, which WorkManager runs: it fetches the settings. */
    @Test
    fun theSilentSettingsPushHasTheSettingsFetchedAgain() {
        openPickerShift()
        // Counting fetches before the push keeps fetches made while the shift opened from
        // satisfying the check.
        val before = run.backend.settingsFetches("+79010000010")
        push(Robolectric.setupService(FirebaseMessagingService::class.java), "eventType" to "SilentSettingsUpdatePushEvent")
        val fetched = run.waitFor { run.backend.settingsFetches("+79010000010") > before }
        // On failure the message shows the WorkInfos tagged with the worker's class name, telling
        // whether the work was enqueued and in what state.
        assertTrue(WorkManager.getInstance(run.app).getWorkInfosByTag(UpdateSettingsWorker::class.java.name).get().toString(), fetched)
    }

    /** On a device with HMS, not Google services: the token is subscribed at the start, a new one when HMS gives it. */
    @Test
    fun aNewPushTokenIsSubscribedForTheUser() {
        Settings.Secure.putString(run.app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c") // as a device has
        // The token HmsInstanceId issues is set before the shift opens, so it is the one
        // subscribed at start.
        HmsInstanceId.issuedToken = "hms-token-0001"
        openPickerShift()
        assertTrue(run.waitFor { run.backend.pushToken("+79010000010") == "hms-token-0001" })
        HmsInstanceId.issuedToken = "hms-token-0002"
        // onNewToken is called directly, as HMS would; issuedToken is changed first so any token
        // request made meanwhile also gets the new value.
        Robolectric.setupService(HuaweiMessagingService::class.java).onNewToken("hms-token-0002")
        assertTrue(run.waitFor { run.backend.pushToken("+79010000010") == "hms-token-0002" })
    }
}

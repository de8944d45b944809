/*
 * Drives the assignment screens of an admin and of employees end to end against run.backend. Each
 * test logs in and opens a shift through run.openShift, then moves on by tapping visible texts.
 * run.tap returns the Intent a tap started, or null, and run.start launches it. After each step,
 * runUntilNextActivity lets loads and answers settle before the screen's texts are read. Results
 * on the backend are checked through assignmentsOf, a JSON array string of one employee's
 * assignments keyed by id.
 */
package ru.calvotor.darkstore.assignment

import android.app.Activity
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONArray
import org.junit.Assert.assertEquals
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
import ru.calvotor.darkstore.featureassignment.presentation.activity.AdminAssignmentActivity
import ru.calvotor.darkstore.featureassignment.presentation.activity.AdminAssignmentListActivity
import ru.calvotor.darkstore.featureassignment.presentation.activity.CreateAssignmentActivity
import ru.calvotor.darkstore.featureassignment.presentation.activity.ResponsibleAssignmentActivity

/**
 * The assignments (J43–J46) from the start, on the backend stand-in (AssignmentBackend): the admin Смирнов at Тверская
 * lists the running assignments, gives one to Кузнецов, opens Соколова's seeded one and finishes it; Соколова opens
 * hers from the push that tells her of it; Волков opens his from his delivery list. The screen is tall enough to show the whole menu.
 */
@RunWith(ProgramRunner::class)
@Config(qualifiers = "h2000dp")
class AssignmentJobsTest {

    private val run = ProgramRun()

    /**
     * Opens an admin shift, taps the admin-assignment menu entry and checks that it targets the
     * list screen; `!!` fails the test if the tap started nothing.
     */
    private fun adminList(): Activity {
        val app = run.app
        val main = run.openShift("9003334455", "dima2024", "Даркстор Тверская, 12",
            app.getString(R.string.shift_role_admin), app.getString(R.string.shift_transport_bike))
        val intent = run.tap(main, app.getString(R.string.main_fragment_admin_assignment))!!
        assertEquals(AdminAssignmentListActivity::class.java.name, intent.component!!.className)
        // The list is run until it has loaded before it is returned, so callers read the loaded
        // rows.
        return run.start(intent).also { run.runUntilNextActivity(it) }
    }

    private fun texts(activity: Activity) = run.texts(activity.window.decorView)

    @Test
    fun theAdminGivesAnAssignmentToAFreeEmployeeAndSeesItListed() {
        val list = adminList()
        // The seeded running assignment is listed from the start.
        assertTrue(run.describe(list), texts(list).contains(SOKOLOVA))

        val create = run.start(run.tap(list, list.getString(R.string.assignment_admin_create_btn))!!)
        run.runUntilNextActivity(create)
        assertEquals(CreateAssignmentActivity::class.java, create.javaClass)
        assertTrue(run.describe(create), texts(create).contains(KUZNETSOV))
        // The free employee is offered while the seeded responsible is not, so the picker leaves
        // out employees who already have a running assignment.
        assertTrue(run.describe(create), !texts(create).contains(SOKOLOVA)) // busy with her assignment

        // Without a responsible the next step says to choose one (a snackbar with the header's text).
        val chooseResponsible = create.getString(R.string.snackbar_assignment_choose_responsible)
        // The snackbar shares its text with the header, so a plain contains check would already
        // pass; only a rise of exactly one shows the snackbar appeared.
        val before = texts(create).count { it == chooseResponsible }
        run.tap(create, create.getString(R.string.assignment_create_choose_task_button))
        assertEquals(run.describe(create), before + 1, texts(create).count { it == chooseResponsible })

        // Choose the responsible, go on to the task types, pick the cleaning type, continue, pick
        // the 20-minute duration and assign.
        run.tap(create, KUZNETSOV)
        run.tap(create, create.getString(R.string.assignment_create_choose_task_button))
        run.tap(create, "Уборка торгового зала")
        run.tap(create, create.getString(R.string.assignment_create_continue_button))
        // The label is formatted here with 20, just as the screen formats it, so the tap finds the
        // 20-minute option.
        run.tap(create, create.getString(R.string.assignment_choose_assignment_duration_mins, 20))
        run.tap(create, create.getString(R.string.assignment_create_assign_task_button))
        assertTrue(create.isFinishing)

        // getJSONObject(0) throws on an empty array, so this also proves that the new assignment
        // was stored.
        val given = JSONArray(run.backend.assignmentsOf(KUZNETSOV_ID)).getJSONObject(0)
        // 2 is the type id the backend stored for the cleaning type tapped above.
        assertEquals(2, given.getInt("actionTypeId"))
        assertEquals("RUNNING", given.getString("status"))
        // Back on the list (it reloads as it shows again): both running assignments.
        run.runUntilNextActivity(list)
        assertTrue(run.describe(list), texts(list).containsAll(listOf(KUZNETSOV, SOKOLOVA)))
        // The row joins the type name with the duration chosen at the duration step.
        assertTrue(run.describe(list), texts(list).contains("Уборка торгового зала, 20 мин"))
    }

    /** The «Другое» type needs a comment: without one the next step says to add it; the comment goes with it. */
    @Test
    fun anOtherAssignmentIsGivenWithItsComment() {
        val list = adminList()
        val create = run.start(run.tap(list, list.getString(R.string.assignment_admin_create_btn))!!)
        run.runUntilNextActivity(create)
        run.tap(create, KUZNETSOV)
        run.tap(create, create.getString(R.string.assignment_create_choose_task_button))
        run.tap(create, "Другое")
        run.tap(create, create.getString(R.string.assignment_create_continue_button))
        // Without a comment, continue only shows the snackbar and the screen stays open.
        assertTrue(run.describe(create),
            texts(create).contains(create.getString(R.string.snackbar_assignment_add_comment_to_other_type_task)))

        // The typed text goes into the screen's comment field.
        run.type(create, "Пересчитать воду у входа")
        // On this type the second continue closes the screen right away, with no duration step as
        // in the previous test.
        run.tap(create, create.getString(R.string.assignment_create_continue_button))
        assertTrue(run.describe(create), create.isFinishing)
        val given = JSONArray(run.backend.assignmentsOf(KUZNETSOV_ID)).getJSONObject(0)
        assertEquals(4, given.getInt("actionTypeId"))
        // The backend keeps the typed comment with the assignment.
        assertEquals("Пересчитать воду у входа", given.getString("comment"))
    }

    @Test
    fun theAdminOpensAnAssignmentAndFinishesIt() {
        val list = adminList()
        // Tapping the responsible's row opens the admin's detail screen for that assignment.
        val intent = run.tap(list, SOKOLOVA)!!
        assertEquals(AdminAssignmentActivity::class.java.name, intent.component!!.className)
        val task = run.start(intent)
        run.runUntilNextActivity(task)
        // The detail shows both the responsible and the admin's full name.
        assertTrue(run.describe(task), texts(task).containsAll(listOf(SOKOLOVA, "Смирнов Дмитрий Ильич")))

        run.tap(task, task.getString(R.string.assignment_admin_field_finish_btn))
        run.runUntilNextActivity(task)
        assertTrue(task.isFinishing)
        // Finishing sets the stored status to FINISHED.
        assertEquals("FINISHED", JSONArray(run.backend.assignmentsOf(SOKOLOVA_ID)).getJSONObject(0).getString("status"))
        run.runUntilNextActivity(list)
        // With its only running assignment finished, the list shows its empty-list text.
        assertTrue(run.describe(list), texts(list).contains(list.getString(R.string.assignment_admin_empty_list)))
    }

    @Test
    fun theResponsibleOpensHerAssignmentFromItsPush() {
        val app = run.app
        val main = run.openShift("9040000041", "sokol2024", "Даркстор Тверская, 12",
            app.getString(R.string.shift_role_picker), app.getString(R.string.shift_transport_foot))
        run.runUntilNextActivity(main)
        // The push carries the id of the seeded assignment as stored on the backend.
        val taskId = JSONArray(run.backend.assignmentsOf(SOKOLOVA_ID)).getJSONObject(0).getString("taskId")

        // The push as FCM delivers it; its notification opens the assignment.
        val push = Bundle().apply {
            putString("eventType", "AssignmentTaskRegisteredPushEvent")
            putString("taskId", taskId)
            putString("title", "Новое поручение")
            putString("body", "Разложить товар на полки")
        }
        Robolectric.setupService(FirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(push))
        // last() takes the most recent notification, the one this push posted.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        val intent = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(ResponsibleAssignmentActivity::class.java.name, intent.component!!.className)
        val mine = run.start(intent)
        run.runUntilNextActivity(mine)
        // any with contains matches the body even where a view shows it inside a longer text.
        assertTrue(run.describe(mine), texts(mine).any { it.contains("Разложить товар на полки") })
        assertTrue(run.describe(mine), texts(mine).any { it.contains("Смирнов Дмитрий Ильич") })
    }

    /** Волков (forwarder at the hub) finds his seeded assignment in his delivery list and opens it. */
    @Test
    fun aForwarderOpensHisAssignmentFromTheDeliveryList() {
        // The forwarder passes null for store and role.
        val main = run.openShift("9010000013", "artem2024", null, null, run.app.getString(R.string.shift_transport_bike))
        val list = run.start(run.tap(main, main.getString(R.string.main_fragment_delivery))!!).also { run.runUntilNextActivity(it) }
        // The assignment entry in the delivery list opens the responsible's screen.
        val mine = run.start(run.tap(list, list.getString(R.string.assignment_one))!!).also { run.runUntilNextActivity(it) }
        assertEquals(ResponsibleAssignmentActivity::class.java, mine.javaClass)
        assertTrue(run.describe(mine), texts(mine).any { it.contains("Помочь на сборке заказов") })
    }

    /**
     * The names are matched as the screens show them; the ids are the keys passed to
     * assignmentsOf.
     */
    private companion object {
        const val KUZNETSOV = "Кузнецов Артём Павлович"
        const val KUZNETSOV_ID = "0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0040"
        const val SOKOLOVA = "Соколова Мария Андреевна"
        const val SOKOLOVA_ID = "0c9e6f52-7a41-4d8e-b0f3-1a2b3c4d0041"
    }
}

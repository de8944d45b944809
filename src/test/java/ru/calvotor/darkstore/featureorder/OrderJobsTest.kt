package ru.calvotor.darkstore.featureorder

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.ProgramRun
import ru.calvotor.darkstore.app.ProgramRunner

/**
 * The orders' picking side from the start, on the backend stand-in's seeded orders (OrderBackend, README): Смирнов
 * (admin at the hub, his home store) sees the hub's list; Анна (picker at Тверская, her home store) sees the list and
 * its acceptance tab, and picks an order from the list to its finish. Barcodes are scanned as the store's scanners send them.
 */
@RunWith(ProgramRunner::class)
class OrderJobsTest {

    private val run = ProgramRun()

    /** Opens a shift in [role] at the employee's home store and taps the menu row [row]; returns the list, settled. */
    private fun list(role: Int, row: Int, anna: Boolean = true): Activity {
        val main = if (anna) run.openShift("9001112233", "anna2024", null, run.app.getString(role), run.app.getString(R.string.shift_transport_foot))
        else run.openShift("9003334455", "dima2024", null, run.app.getString(role), run.app.getString(R.string.shift_transport_foot))
        val list = run.start(run.tap(main, main.getString(row))!!)
        run.runUntilNextActivity(list)
        return list
    }

    /** Taps the order showing [address] in [list]; returns its task screen, settled. */
    private fun task(list: Activity, address: String): Activity {
        val task = run.start(run.tap(list, address)!!)
        run.runUntilNextActivity(task)
        return show(task, "opened")
    }

    private fun show(activity: Activity, step: String): Activity {
        println("--- $step\n" + run.describe(activity))
        return activity
    }

    private fun state(taskId: String) = run.backend.orderTaskState(taskId)!!.also { println("stand-in $taskId: $it") }

    @Test
    fun j28TheHubListShowsTheHubsTasks() {
        val list = show(list(R.string.shift_role_admin, R.string.main_fragment_picking, anna = false), "hub list")
        val shown = run.describe(list)
        assertTrue(shown, shown.contains("Ленинский проспект, 50, кв. 3"))
    }

    @Test
    fun j29PickingScansEveryItemBoxesAndFinishes() {
        val task = task(list(R.string.shift_role_picker, R.string.main_fragment_picking), "ул. Тверская, 7, кв. 12")
        run.tap(task, task.getString(R.string.picking_button_state_start))
        show(task, "started")
        assertTrue(state("t-10001").startsWith("RUNNING"))
        run.scan(task, "123456")
        show(task, "unknown barcode")
        assertTrue(run.describe(task).contains(task.getString(R.string.snackbar_event_barcode_position_unknown_try_pick_item)))
        run.scan(task, "4600000100011")
        run.scan(task, "4600000100011")
        run.scan(task, "4600000100028")
        show(task, "scanned")
        assertEquals("RUNNING IN_PROGRESS Молоко 3,2% 1 л=2 Хлеб бородинский 400 г=1", state("t-10001"))
        run.tap(task, task.getString(R.string.picking_button_state_boxing))
        run.scan(task, "29000017")
        show(task, "boxed")
        run.slide(task, task.getString(R.string.picking_button_state_finish))
        show(task, "finished")
        assertTrue(state("t-10001").startsWith("FINISHED FINISHED"))
    }

    @Test
    fun j27j34ThePickingListAndItsAcceptanceTabShowTheStoresTasks() {
        val list = show(list(R.string.shift_role_picker, R.string.main_fragment_picking), "picking list")
        val shown = run.describe(list)
        assertTrue(shown, shown.contains("Ожидают 3"))
        assertTrue(shown, shown.contains("ул. Неглинная, 8, кв. 2"))
        run.tap(list, list.getString(R.string.main_fragment_acceptance))
        assertTrue(run.describe(list), run.describe(list).contains("Страстной бульвар, 6, кв. 14"))
    }
}

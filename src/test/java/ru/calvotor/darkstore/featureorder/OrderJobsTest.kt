/*
 * Drives the app end to end under ProgramRunner through the order screens: picking, package
 * picking, unpacking, package unpacking and acceptance. Each test opens a shift in a role, taps a
 * main-menu row to reach a task list and opens a task by tapping its address. It then taps or
 * slides the state buttons and feeds barcodes through run.scan. After the key steps it reads the
 * backend's state string for the task with state and compares it with the expected string. That
 * string moves from "RUNNING IN_PROGRESS …" to "FINISHED FINISHED …" and lists each item's count,
 * plus any box, bag or cell. The helpers are layered: list opens the shift, task opens an order
 * from that list, and scanAllAndFinish chains both with the scans and the finishing slide.
 */
package ru.calvotor.darkstore.featureorder

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.ProgramRun
import ru.calvotor.darkstore.app.ProgramRunner
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderEditFragment

/**
 * The orders' picking side from the start, on the backend stand-in's seeded orders (OrderBackend, README): Смирнов
 * (admin at the hub, his home store) sees the hub's list and picks its order into a box and a bag; Анна (picker at
 * Тверская, her home store) sees the list and its acceptance tab, picks an order, a package order, unpacks an order and
 * a package order (binding a cell), and as goods manager accepts a cross-docking order from the menu's «Приёмка».
 * Barcodes are scanned as the store's scanners send them.
 */
@RunWith(ProgramRunner::class)
class OrderJobsTest {

    /**
     * Holds the app, the backend and the screen-driving calls (tap, scan, slide, describe, start)
     * that every helper and test in this class goes through.
     */
    private val run = ProgramRun()

    /** Opens a shift in [role] at the employee's home store and taps the menu row [row]; returns the list, settled. */
    private fun list(role: Int, row: Int, anna: Boolean = true): Activity {
        // The flag picks one of two seeded accounts; both open the shift with no value for the
        // third argument and with the transport set to foot, and only the role changes between
        // tests.
        val main = if (anna) run.openShift("9001112233", "anna2024", null, run.app.getString(role), run.app.getString(R.string.shift_transport_foot))
        else run.openShift("9003334455", "dima2024", null, run.app.getString(role), run.app.getString(R.string.shift_transport_foot))
        // tap returns a nullable result that start launches; the !! makes the test fail here if
        // tapping the menu row yields nothing.
        val list = run.start(run.tap(main, main.getString(row))!!)
        // Lets the list screen load its tasks before callers describe it or tap an address in it.
        run.runUntilNextActivity(list)
        return list
    }

    /** Taps the order showing [address] in [list]; returns its task screen, settled. */
    private fun task(list: Activity, address: String): Activity {
        // Same pattern as opening the list: a missing address makes !! fail at once, and the
        // screen is settled before it is printed.
        val task = run.start(run.tap(list, address)!!)
        run.runUntilNextActivity(task)
        return show(task, "opened")
    }

    /**
     * Prints the labelled screen description and returns the same activity, so calls can be
     * wrapped inline and a failing run leaves the trail of its steps.
     */
    private fun show(activity: Activity, step: String): Activity {
        println("--- $step\n" + run.describe(activity))
        return activity
    }

    /** The screen shows the app's message on a scan beyond the count (the stand-in's overflow refusal). */
    private fun assertOverScanned(a: Activity) =
        assertTrue(run.describe(a), run.describe(a).contains(a.getString(R.string.snackbar_event_barcode_marked_extra_unit_undefined)))

    /**
     * The !! fails the test if the backend has no task with this id; the printed string is the one
     * the assertions compare.
     */
    private fun state(taskId: String) = run.backend.orderTaskState(taskId)!!.also { println("stand-in $taskId: $it") }

    @Test
    fun j28TheHubListShowsTheHubsTasks() {
        val list = show(list(R.string.shift_role_admin, R.string.main_fragment_picking, anna = false), "hub list")
        val shown = run.describe(list)
        // The hub's seeded order must be listed when the second account opens the list as admin.
        assertTrue(shown, shown.contains("Ленинский проспект, 50, кв. 3"))
    }

    @Test
    fun j29PickingScansEveryItemBoxesAndFinishes() {
        val list = list(R.string.shift_role_picker, R.string.main_fragment_picking)
        val bananas = task(list, "ул. Большая Дмитровка, 3, кв. 5")
        assertTrue(run.describe(bananas), run.describe(bananas).contains("150–150 г")) // the weighed bananas' caliber chip
        // Goes back to the list so the next task can be opened from the same list screen.
        run.returnTo(list)
        val task = task(list, "ул. Тверская, 7, кв. 12")
        run.tap(task, task.getString(R.string.picking_button_state_start))
        show(task, "started")
        // Tapping start must move the backend task to RUNNING before any scan counts.
        assertTrue(state("t-10001").startsWith("RUNNING"))
        // A code that belongs to no position in the task must show the unknown-position message
        // and change no count.
        run.scan(task, "123456")
        show(task, "unknown barcode")
        assertTrue(run.describe(task).contains(task.getString(R.string.snackbar_event_barcode_position_unknown_try_pick_item)))
        // First code twice, second once, then the first a third time. The state below still reads
        // 2 and 1, so the fourth scan went past the ordered count and was refused with the
        // overflow message.
        run.scan(task, "4600000100011")
        run.scan(task, "4600000100011")
        run.scan(task, "4600000100028")
        run.scan(task, "4600000100011")
        assertOverScanned(show(task, "over-scanned"))
        assertEquals("RUNNING IN_PROGRESS Молоко 3,2% 1 л=2 Хлеб бородинский 400 г=1", state("t-10001"))
        // Switches the task to boxing; the next scan is taken as a box code rather than an item.
        run.tap(task, task.getString(R.string.picking_button_state_boxing))
        run.scan(task, "29000017")
        show(task, "boxed")
        // Finishing is a slide gesture on the button, not a tap.
        run.slide(task, task.getString(R.string.picking_button_state_finish))
        show(task, "finished")
        assertTrue(state("t-10001").startsWith("FINISHED FINISHED"))
    }

    @Test
    fun j29TheEditScreensDeleteDialogCallsBackWhenClosed() {
        // The cast gives access to the screen's view model, which the test drives directly below.
        val task = task(list(R.string.shift_role_picker, R.string.main_fragment_picking), "ул. Тверская, 7, кв. 12") as PickingTaskActivity
        run.tap(task, task.getString(R.string.picking_button_state_start))
        // Reads the first order of the task loaded after start; !! fails the test if the task has
        // not been loaded yet.
        val order = task.viewModel.orderTask.value!!.orders.first()
        task.viewModel.onOrderEditClicked(order)
        // Lets the edit fragment's transaction run so the fragment can be found by its tag, its
        // class's simple name.
        run.runUntilNextActivity(task)
        val edit = task.supportFragmentManager.findFragmentByTag(OrderEditFragment::class.java.simpleName) as OrderEditFragment
        var dismissed = false
        // The click listener does nothing; only the dismiss listener matters here.
        edit.displayDeleteOrderDialog(order.products.first().product, edit.presenter.imageLoader, View.OnClickListener {},
            dismissListener = DialogInterface.OnDismissListener { dismissed = true })
        ShadowDialog.getLatestDialog().cancel() // the user closes it (back)
        // Android delivers a dialog's dismiss callback through a posted message, so the main
        // looper is idled before the flag is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dismissed)
    }

    @Test
    fun j27j34ThePickingListAndItsAcceptanceTabShowTheStoresTasks() {
        val list = show(list(R.string.shift_role_picker, R.string.main_fragment_picking), "picking list")
        val shown = run.describe(list)
        // The list's waiting counter must read three, and the unpack order's address must be among
        // the tasks.
        assertTrue(shown, shown.contains("Ожидают 3"))
        assertTrue(shown, shown.contains("ул. Неглинная, 8, кв. 2"))
        run.tap(list, list.getString(R.string.main_fragment_acceptance))
        // Switching to the acceptance tab must list the acceptance order on the same screen.
        assertTrue(run.describe(list), run.describe(list).contains("Страстной бульвар, 6, кв. 14"))
    }

    @Test
    fun j30HubPickingBoxesAndBagsAndFinishes() {
        val task = task(list(R.string.shift_role_admin, R.string.main_fragment_picking, anna = false), "Ленинский проспект, 50, кв. 3")
        run.tap(task, task.getString(R.string.picking_button_state_start))
        show(task, "started")
        // First code, second code, then the first again; the final state lists each item once, so
        // the repeated scan was refused.
        run.scan(task, "4600000100011")
        run.scan(task, "4600000100059")
        run.scan(task, "4600000100011")
        assertOverScanned(show(task, "scanned"))
        run.tap(task, task.getString(R.string.picking_button_state_boxing))
        show(task, "boxing")
        // Scanned after switching to boxing, so the code is taken as a box.
        run.scan(task, "28000017")
        show(task, "boxed")
        // After boxing, the hub task moves to putting the order into bags; the next scan is taken
        // as a bag code.
        run.tap(task, task.getString(R.string.picking_button_state_picking_to_bags))
        show(task, "bags")
        run.scan(task, "2700042")
        show(task, "bagged")
        run.slide(task, task.getString(R.string.picking_button_state_finish))
        show(task, "finished")
        assertEquals("FINISHED FINISHED Молоко 3,2% 1 л=1 Сок яблочный 1 л=1 box 1=0 bag 42", state("t-10007"))
    }

    /**
     * Opens Анна's task at [address] from the list of the menu's [row] (in [role]), starts it ([start]), scans [codes],
     * runs [scanned] on the screen, then slides [finish].
     */
    private fun scanAllAndFinish(
        address: String, start: Int, finish: Int, vararg codes: String, role: Int = R.string.shift_role_picker,
        row: Int = R.string.main_fragment_picking, scanned: (Activity) -> Unit = {},
    ) {
        // Always uses the default account, since the account flag is not passed.
        val task = task(list(role, row), address)
        run.tap(task, task.getString(start))
        show(task, "started")
        codes.forEach { run.scan(task, it) }
        // Runs the caller's checks after all scans but before finishing, so they see the task
        // while it is still in progress.
        scanned(show(task, "scanned"))
        run.slide(task, task.getString(finish))
        show(task, "finished")
    }

    @Test
    fun j31PackagePickingScansEachPackageAndFinishes() {
        // The third code repeats the first package and is refused; the screen's progress still
        // reads two of two.
        scanAllAndFinish("ул. Петровка, 20, кв. 41", R.string.picking_button_state_start, R.string.picking_button_state_finish,
            "PKG10003001", "PKG10003002", "PKG10003001") { assertOverScanned(it); assertTrue(run.describe(it), run.describe(it).contains(" · 2 из 2")) }
        assertEquals("FINISHED FINISHED 10003-1=1 10003-2=1", state("t-10003"))
    }

    @Test
    fun j32UnpackReturnsTheItemsAndFinishes() {
        // Each of the two items is scanned once, and each ends with a count of one.
        scanAllAndFinish("ул. Неглинная, 8, кв. 2", R.string.unpack_button_state_start, R.string.unpack_button_state_finish,
            "4600000100011", "4600000100059")
        assertEquals("FINISHED FINISHED Молоко 3,2% 1 л=1 Сок яблочный 1 л=1", state("t-10004"))
    }

    @Test
    fun j33PackageUnpackBindsACell() {
        // A package code, then the cell code; the cell is bound only when the bind button is
        // tapped in the callback.
        scanAllAndFinish("ул. Кузнецкий Мост, 4, кв. 9", R.string.unpack_button_state_start, R.string.unpack_button_state_finish,
            "PKG10005001", "71-1-2") { task ->
            run.tap(task, task.getString(R.string.unpack_cell_bind_button_label))
            show(task, "bound")
            // The toolbar must read one of one once the only package has its cell bound.
            assertTrue(run.describe(task), run.describe(task).contains(task.getString(R.string.unpack_toolbar, 1, 1)))
            // The cell appears after "@" on the package's entry while the task is still running,
            // before the finishing slide.
            assertEquals("RUNNING IN_PROGRESS 10005-1=1@71-1-2", state("t-10005"))
        }
        assertEquals("FINISHED FINISHED 10005-1=1@71-1-2", state("t-10005"))
    }

    @Test
    fun j35AcceptanceCountsTheBoxAndTheOversizeAndFinishes() {
        // Uses the goods manager role and the acceptance menu row: a box code, then the same item
        // twice, the second of which must be refused.
        scanAllAndFinish("Страстной бульвар, 6, кв. 14", R.string.acceptance_button_state_start, R.string.acceptance_button_state_finish,
            "28001011", "4600000100066", "4600000100066", role = R.string.shift_role_goods_manager, row = R.string.main_fragment_acceptance) {
            assertOverScanned(it)
            assertEquals("RUNNING IN_PROGRESS Арбуз=1 box 101=1", state("t-10006"))
        }
        assertEquals("FINISHED FINISHED Арбуз=1 box 101=1", state("t-10006"))
    }
}

package ru.calvotor.darkstore.shipment

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.ProgramRun
import ru.calvotor.darkstore.app.ProgramRunner
import ru.calvotor.darkstore.featureshipment.presentation.activity.ShipmentTaskListActivity

/**
 * The shipment jobs from the start (J52–J53), on the backend stand-in (ShipmentBackend, the stocks of
 * ProductBackend): Анна, goods manager on a shift at the hub, ships goods to Тверская.
 */
@RunWith(ProgramRunner::class)
class ShipmentJobsTest {

    private val run = ProgramRun()

    private fun shipmentList(): Activity {
        val app = run.app
        // The hub is the store the goods are shipped from, so its stock is the one the scans check
        // and the shipping lowers.
        val main = run.openShift("9001112233", "anna2024", HUB,
            app.getString(R.string.shift_role_goods_manager), app.getString(R.string.shift_transport_bike))
        // The tap returns the intent it fired; starting it and running until the screen settles
        // gives the list already loaded.
        val list = run.start(run.tap(main, main.getString(R.string.main_fragment_shipment))!!)
        run.runUntilNextActivity(list)
        return list
    }

    /** Creates a task to Тверская from the list's "+" button; returns the task screen. */
    private fun createTask(list: Activity): Activity {
        list.findViewById<View>(R.id.action).performClick()
        // The "+" shows a choice of task kinds; one quiet second lets that choice appear before
        // its option is tapped.
        run.runUntilNextActivity(list, quietSeconds = 1)
        val task = run.start(run.tap(list, list.getString(R.string.shipment_dialog_create_task_shipment))!!)
        run.runUntilNextActivity(task)
        run.tap(task, TVERSKAYA)
        // Confirms the recipient picked just before.
        run.tap(task, task.getString(R.string.shipment_button_recipient_list))
        return task
    }

    @Test
    fun aCreatedTaskShowsInTheList() {
        val list = shipmentList()
        // A list with no tasks shows only this hint.
        assertTrue(run.texts(list.window.decorView).contains(list.getString(R.string.shipment_task_list_hint)))
        val task = createTask(list)
        run.back(task)
        run.returnTo(list)
        val shown = run.texts(list.window.decorView)
        assertTrue(shown.toString(), shown.contains(list.getString(R.string.shipment_task_list_subheader_in_progress)))
        assertEquals(listOf("IN_PROGRESS to $TVERSKAYA_ID"), run.backend.shipments(HUB_ID))
        // Opening the task again reads the store's settings anew; scanning the milk then shows its
        // for-sale label.
        val opened = run.start(run.tap(list, TVERSKAYA)!!) // the task opened again reads the store's settings
        run.runUntilNextActivity(opened)
        run.scan(opened, MILK_BARCODE)
        assertTrue(run.describe(opened), run.texts(opened.window.decorView).contains(opened.getString(R.string.shipment_task_is_for_sale_label)))
    }

    @Test
    fun aPieceAndAWeighedProductArePreparedAndShipped() {
        val list = shipmentList()
        val task = createTask(list)

        run.scan(task, MILK_BARCODE)
        // The field picked is the one whose text parses as a whole number. 11 is more than the
        // hub's milk, which the final check puts at 10, since 10 − 3 = 7.
        run.type(task, "11", run.field { it.text.toString().toIntOrNull() != null }) // the count shown
        assertTrue(run.texts(task.window.decorView).contains(task.getString(R.string.shipment_product_quantity_more_than_stock)))
        run.type(task, "3", run.field { it.text.toString().toIntOrNull() != null })
        run.tap(task, task.getString(R.string.shipment_button_accept_product_count, "3"))

        run.scan(task, BANANAS_LABEL)
        run.scan(task, BANANAS_LABEL)
        val onStock = listOf(task.getString(R.string.product_quantity_on_stock_label), task.getString(R.string.product_item_unit_pc), "5")
        // windowed(3) matches the label, the unit and the count only as three texts side by side,
        // in that order.
        assertTrue(run.describe(task), run.texts(task.window.decorView).windowed(3).contains(onStock)) // 5000 g, a piece of 1 kg
        run.tap(task, task.getString(R.string.shipment_button_accept_product_count, "1"))

        run.tap(task, task.getString(R.string.shipment_button_task))
        run.tap(task, task.getString(R.string.shipment_dialog_create_shipment_button))
        run.tap(task, task.getString(R.string.shipment_dialog_task_number_button))
        run.returnTo(list)
        run.tap(list, TVERSKAYA)
        run.tap(list, list.getString(R.string.shipment_task_info_ship_task))
        run.runUntilNextActivity(list) // the shipped event closes, the list reloads without the task
        assertTrue(run.texts(list.window.decorView).contains(list.getString(R.string.shipment_task_list_hint)))
        assertTrue(run.backend.shipments(HUB_ID).single().startsWith("SHIPPED to $TVERSKAYA_ID"))
        // 10 pieces less the 3 shipped.
        assertEquals(7, run.backend.stock(HUB_ID, MILK))
        // 5000 g less one label of 1250 g.
        assertEquals(3750, run.backend.stock(HUB_ID, BANANAS))
    }

    @Test
    fun aTaskCancelledJustBeforeTheListIsCoveredLeavesTheListWorking() {
        val list = shipmentList()
        val task = createTask(list)
        run.scan(task, MILK_BARCODE)
        run.type(task, "3", run.field { it.text.toString().toIntOrNull() != null })
        run.tap(task, task.getString(R.string.shipment_button_accept_product_count, "3"))
        run.tap(task, task.getString(R.string.shipment_button_task))
        run.tap(task, task.getString(R.string.shipment_dialog_create_shipment_button))
        run.tap(task, task.getString(R.string.shipment_dialog_task_number_button))
        run.returnTo(list)
        run.tap(list, TVERSKAYA)
        run.tap(list, list.getString(R.string.shipment_task_info_cancel_task))

        // Confirms; the cancelled event shows, and another screen covers the list before its 1.2 s have passed.
        fun find(view: View, text: String): View? = if (!view.isShown) null else if (view is TextView && view.text.toString() == text) view
            else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
        // The search skips hidden views and goes depth-first, and it looks inside the latest
        // dialog rather than the activity.
        var confirm = find(ShadowDialog.getLatestDialog().window!!.decorView, list.getString(R.string.shipment_dialog_task_cancel_confirm_button))
        // The text view itself may not take clicks, so the walk climbs to the nearest clickable
        // ancestor, or to null if there is none.
        while (confirm != null && !confirm.isClickable) confirm = confirm.parent as? View
        assertTrue(run.describe(list), confirm?.performClick() == true)
        val cancelled = list.getString(R.string.shipment_dialog_task_declined_header)
        // The wait is bounded by wall-clock time, 20 s, because the looper's clock does not move
        // here.
        val end = System.currentTimeMillis() + 20_000
        while (!run.describe(list).contains(cancelled) && System.currentTimeMillis() < end) {
            // idle runs only tasks already due, so the event's 1.2 s close stays pending while the
            // header is awaited.
            shadowOf(Looper.getMainLooper()).idle() // the clock stands still
            Thread.sleep(50)
        }
        assertTrue(run.describe(list), run.describe(list).contains(cancelled))
        // A second list is started on top, covering this one while that pending close has not yet
        // run.
        run.runUntilNextActivity(run.start(Intent(list, ShipmentTaskListActivity::class.java)))

        run.returnTo(list)
        // Once the list shows again, the cancelled task's info must no longer be on it.
        assertFalse(run.describe(list), run.describe(list).contains("ShipmentInfoFragment"))
        assertTrue(run.backend.shipments(HUB_ID).single().startsWith("CANCELED to $TVERSKAYA_ID"))
    }

    @Test
    fun aProductWithoutStockIsRefused() {
        val task = createTask(shipmentList())
        run.scan(task, BREAD_BARCODE) // none at the hub
        assertTrue(run.describe(task).contains(task.getString(R.string.shipment_snackbar_product_out_of_stocks)))
    }

    @Test
    fun aStoreListThatFailsToLoadSaysSo() {
        val list = shipmentList()
        // Six hours on, the stores kept since the shift opened have expired, and their call fails.
        SQLiteDatabase.openDatabase(list.getDatabasePath("warehouse-db").path, null, SQLiteDatabase.OPEN_READWRITE)
            .use { it.execSQL("UPDATE warehouse SET expireDate = 0") }
        run.backend.failPath("dictionaries/warehouses", true)
        list.findViewById<View>(R.id.action).performClick()
        run.runUntilNextActivity(list, quietSeconds = 1)
        val task = run.start(run.tap(list, list.getString(R.string.shipment_dialog_create_task_shipment))!!)
        val failed = task.getString(R.string.error_failed_to_load_data) // a snackbar: gone before the screen settles
        // The snackbar is gone before the screen settles, so the test polls for its text for up to
        // 20 s instead.
        assertTrue(run.describe(task), run.waitFor(20) { run.describe(task).contains(failed) })
    }

    private companion object {
        const val HUB = "Хаб Ленинский проспект, 45"
        const val HUB_ID = "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0002"
        const val TVERSKAYA = "Даркстор Тверская, 12"
        const val TVERSKAYA_ID = "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0001"
        const val MILK = "7c1d2e3f-4a5b-4c6d-8e9f-0a1b2c3d0001"
        const val MILK_BARCODE = "4601234000017"
        const val BREAD_BARCODE = "4601234000024"
        /**
         * The bread is a product with no stock at the hub.
         */
        const val BANANAS = "7c1d2e3f-4a5b-4c6d-8e9f-0a1b2c3d0005"
        /** Bananas' label: PLU 28 00101, 1250 g. */
        const val BANANAS_LABEL = "2800101012500"
    }
}

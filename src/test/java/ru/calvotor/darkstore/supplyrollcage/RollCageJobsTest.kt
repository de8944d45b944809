package ru.calvotor.darkstore.supplyrollcage

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.ProgramRun
import ru.calvotor.darkstore.app.ProgramRunner
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageListActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity

/**
 * The consolidated roll-cage supply from the start on the backend stand-in (RollCageBackend): Анна, goods manager
 * at Тверская, opens it from the supplies list, enters the TTN in its TTN task, starts the cage's acceptance (its
 * products listed), accepts the milk by piece and commits the discrepancy; then the parcel placement from the same
 * list (ParcelPlacementBackend): a parcel not in the list added, a cell the store lacks refused, the parcel placed into
 * a cell the store has and the placement finished in part.
 */
@RunWith(ProgramRunner::class)
class RollCageJobsTest {

    private val run = ProgramRun()

    @Test
    fun aRollCageSupplyIsOpenedFromTheSuppliesListItsTtnEnteredAndItsCageStarted() {
        val app = run.app
        val main = run.openShift("9001112233", "anna2024", "Даркстор Тверская, 12",
            app.getString(R.string.shift_role_goods_manager), app.getString(R.string.shift_transport_bike))
        val supplies = run.start(run.tap(main, app.getString(R.string.main_fragment_supply))!!)
        run.runUntilNextActivity(supplies)

        val opened = run.tap(supplies, "РЦ Север, консолидированная поставка")
        assertEquals(RollCageListActivity::class.java.name, opened?.component?.className)
        val list = run.start(opened!!)
        run.runUntilNextActivity(list)
        val cages = run.describe(list)
        assertTrue(cages, cages.contains(app.getString(R.string.roll_cage_barcode_scan_number_ttn_title)) && cages.contains("РК-5702"))

        // The TTN task: start it, scan the waybill's number, finish it.
        val ttn = run.start(run.tap(list, app.getString(R.string.roll_cage_barcode_scan_number_ttn_title))!!)
        run.runUntilNextActivity(ttn)
        run.tap(ttn, app.getString(R.string.roll_cage_accounting_start_task))
        run.scan(ttn, "57001234")
        run.tap(ttn, app.getString(R.string.roll_cage_accounting_finish_task))
        run.tap(ttn, app.getString(R.string.roll_cage_accounting_finish_task)) // the dialog's button
        val ttnTask = run.backend.supplyTask("7c1e0a57-5a2b-4c3d-8e9f-000000005701")!!
        assertTrue(ttnTask, ttnTask.contains("\"documentNumber\":\"57001234\"") && ttnTask.contains("\"status\":\"COMPLETED\""))

        // The cage: its acceptance starts with the wrapping found whole; a weighed label opens its product.
        run.runUntilNextActivity(list)
        val cageIntent = run.tap(list, "РК-5702")
        assertEquals(RollCageTaskActivity::class.java.name, cageIntent?.component?.className)
        val cage = run.start(cageIntent!!)
        run.runUntilNextActivity(cage)
        run.tap(cage, app.getString(R.string.roll_cage_task_bottom_button_start))
        run.tap(cage, app.getString(R.string.roll_cage_dialog_wrapped_damaged_reject_btn))
        val cageTask = run.backend.supplyTask("7c1e0a57-5a2b-4c3d-8e9f-000000005702")!!
        assertTrue(cageTask, cageTask.contains("\"status\":\"PROCESSING\"") && cageTask.contains("\"isWrappingDamaged\":false"))
        val tab = run.texts(cage.window.decorView)
        assertTrue(tab.toString(), tab.contains(app.getString(R.string.roll_cage_discrepancy)) &&
            tab.contains("A-01-02\nМолоко 3,2% 930 мл") && tab.contains("F-01-02\nЯблоки Гала"))

        // The milk is accepted by piece: made today (picked in the calendar), six pieces typed into the count the
        // screen shows then (the defective one) and accepted.
        fun madeToday() {
            run.tap(cage, app.getString(R.string.field_part_date_production))
            val today = LocalDate.now().dayOfMonth
            val days = cage.window.decorView.findViews { it.id == R.id.calendarDayText && (it as TextView).text == "$today" }
            var day: View? = if (today >= 23) days.last() else days.first() // the month's own day, not a neighbour's
            while (!day!!.isClickable) day = day.parent as? View
            day.performClick()
            run.runUntilNextActivity(cage)
        }
        run.scan(cage, "4601234000017")
        madeToday()
        run.type(cage, "6", 0)
        run.tap(cage, app.getString(R.string.roll_cage_acceptance_button_label, "6"))
        val milk = run.backend.supplyTask("7c1e0a57-5a2b-4c3d-8e9f-000000005702")!!
        assertTrue(milk, Regex("\"productionDate\":\"[0-9-]+\",\"bestBeforeDate\":\"[0-9-]+\",\"inProgressQuantity\":0,"
            + "\"acceptedQuantity\":0,\"inProgressWeights\":\\[],\"defectiveQuantity\":6").containsMatchIn(milk))

        // The apples are accepted by weight: made today, 1,5 kg typed on the screen of a weight without a label.
        run.scan(cage, "2800102008007")
        assertTrue(run.describe(cage), run.describe(cage).contains("RollCageProductWeightFragment"))
        madeToday()
        run.tap(cage, app.getString(R.string.product_button_add_product_without_barcode))
        run.type(cage, "1.5", run.field { it.id == R.id.weightValue })
        run.tap(cage, app.getString(R.string.product_weight_button_add))
        run.tap(cage, app.getString(R.string.roll_cage_acceptance_weight_button_label, "1,5"))
        val apples = run.backend.supplyTask("7c1e0a57-5a2b-4c3d-8e9f-000000005702")!!
        assertTrue(apples, apples.contains("\"acceptedQuantity\":1.5,\"inProgressWeights\":[1.5]"))

        // Its discrepancy is committed.
        run.tap(cage, app.getString(R.string.roll_cage_discrepancy))
        run.tap(cage, app.getString(R.string.roll_cage_discrepancy_btn_text))
        run.tap(cage, app.getString(R.string.roll_cage_dialog_go_to_placement_positive_btn))
        assertTrue(run.backend.supplyTask("7c1e0a57-5a2b-4c3d-8e9f-000000005702")!!.contains("\"isDiscrepancyCommitted\":true"))
    }

    @Test
    fun aParcelNotInTheListIsAddedAndPlacedAndThePlacementFinished() {
        val app = run.app
        val main = run.openShift("9001112233", "anna2024", "Даркстор Тверская, 12",
            app.getString(R.string.shift_role_goods_manager), app.getString(R.string.shift_transport_bike))
        val supplies = run.start(run.tap(main, app.getString(R.string.main_fragment_supply))!!)
        run.runUntilNextActivity(supplies)
        val placement = run.start(run.tap(supplies, app.getString(R.string.supply_list_item_parcel_placement_name))!!)
        run.runUntilNextActivity(placement)
        run.tap(placement, app.getString(R.string.parcel_placement_bottom_button_start))
        assertTrue(run.backend.supplyTask(PLACEMENT)!!.contains("\"status\":\"IN_PROGRESS\""))

        // A parcel not in the list: its barcode scanned and added; its cell is asked for.
        run.tap(placement, app.getString(R.string.parcel_placement_task_unplanned_button))
        run.scan(placement, "4607000000599")
        run.tap(placement, app.getString(R.string.parcel_placement_creation_button))
        assertTrue(run.describe(placement), run.describe(placement).contains("ParcelPlacementBindFragment"))
        val added = run.backend.supplyTask(PLACEMENT)!!
        assertTrue(added, Regex("\"barcode\":\"4607000000599\",\"temperatureMode\":\"REGULAR\",\"receivedAt\":\"[^\"]+\","
            + "\"cellNumber\":null,\"packageContainerBarcode\":null,\"isDefective\":false,\"barcodeIsUnreadable\":false,"
            + "\"isUnplanned\":true").containsMatchIn(added))

        // A cell that the store lacks is refused and shown; the parcel stays out of the cells.
        run.scan(placement, "P9-9-99")
        assertTrue(run.describe(placement), run.texts(placement.window.decorView).contains(app.getString(R.string.error_failed_to_load_data)))
        assertTrue(run.backend.supplyTask(PLACEMENT)!!.contains("\"barcode\":\"4607000000599\",\"temperatureMode\":\"REGULAR\","))
        assertTrue(!run.backend.supplyTask(PLACEMENT)!!.contains("\"cellNumber\":\""))

        // The refused cell stays chosen on that screen (later scans are ignored): back to the list, the parcel scanned
        // again, a cell the store has scanned. The parcel is placed there; the two seeded ones are left, so the
        // placement is finished in part.
        run.back(placement)
        run.scan(placement, "4607000000599")
        run.scan(placement, "P1-1-01")
        val placed = Regex("\"barcode\":\"4607000000599\",[^}]*\"cellNumber\":\"P1-1-01\"")
        assertTrue(run.backend.supplyTask(PLACEMENT), run.waitFor { placed.containsMatchIn(run.backend.supplyTask(PLACEMENT)!!) })
        run.tap(placement, app.getString(R.string.parcel_placement_bottom_button_partially_finish))
        run.tap(placement, app.getString(R.string.parcel_placement_dialog_partial_complete_warning_button))
        assertTrue(run.backend.supplyTask(PLACEMENT), run.waitFor { run.backend.supplyTask(PLACEMENT)!!.contains("\"status\":\"FINISHED\"") })
        assertTrue(run.describe(placement), run.waitFor { placement.isFinishing })
    }

    private companion object {
        const val PLACEMENT = "7c1e0a59-5a2b-4c3d-8e9f-000000005900"
    }

    private fun View.findViews(which: (View) -> Boolean): List<View> =
        (if (which(this)) listOf(this) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findViews(which) } } ?: emptyList())
}

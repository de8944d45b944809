package ru.calvotor.darkstore.supplyrollcage

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.awt.image.BufferedImage
import java.io.File
import java.time.LocalDate
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.ProgramRun
import ru.calvotor.darkstore.app.ProgramRunner
import ru.calvotor.darkstore.featureattachments.presentation.activity.AttachmentsActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SuppliesListActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyHistoryTaskActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageEvaluationActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageListActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity

/**
 * The consolidated roll-cage supply from the start on the backend stand-in (RollCageBackend): Анна, goods manager
 * at Тверская, opens it from the supplies list, enters the TTN in its TTN task, starts the cage's acceptance (its
 * products listed), accepts the milk by piece and the apples by weight and commits the discrepancy; the cage finished,
 * found in the list's history, then the supply left with a photo of its waybill and evaluated; then the parcel
 * placement from the same list (ParcelPlacementBackend): a parcel not in the list added, a cell the store lacks
 * refused, the parcel placed into a cell the store has and the placement finished in part.
 */
@RunWith(ProgramRunner::class)
class RollCageJobsTest {

    private val run = ProgramRun()

    @Test
    fun aRollCageSupplyIsOpenedFromTheSuppliesListItsTtnEnteredAndItsCageStarted() {
        val app = run.app
        val list = rollCageList()
        // The TTN's number saved, its finish failed: the task opened again shows that number and finishes with it.
        run.backend.failPath("tasks/supply/$TTN/finish", true)
        val failed = enterTtn(list, status = "PROCESSING")
        run.back(failed)
        run.backend.failPath("tasks/supply/$TTN/finish", false)
        enterTtn(list, saved = true)

        // The cage: its acceptance starts with the wrapping found whole; a weighed label opens its product.
        run.runUntilNextActivity(list)
        val cage = startCage(list)
        val tab = run.texts(cage.window.decorView)
        assertTrue(tab.toString(), tab.contains(app.getString(R.string.roll_cage_discrepancy)) &&
            tab.contains("A-01-02\nМолоко 3,2% 930 мл") && tab.contains("F-01-02\nЯблоки Гала"))

        // The milk is accepted by piece: made today (picked in the calendar), six pieces typed into the count the
        // screen shows then (the defective one) and accepted.
        run.scan(cage, "4601234000017")
        madeToday(cage)
        run.type(cage, "6", 0)
        run.tap(cage, app.getString(R.string.roll_cage_acceptance_button_label, "6"))
        val milk = run.backend.supplyTask("7c1e0a57-5a2b-4c3d-8e9f-000000005702")!!
        assertTrue(milk, Regex("\"productionDate\":\"[0-9-]+\",\"bestBeforeDate\":\"[0-9-]+\",\"inProgressQuantity\":0,"
            + "\"acceptedQuantity\":0,\"inProgressWeights\":\\[],\"defectiveQuantity\":6").containsMatchIn(milk))

        // The apples are accepted by weight: made today, 1,5 kg typed on the screen of a weight without a label.
        run.scan(cage, "2800102008007")
        assertTrue(run.describe(cage), run.describe(cage).contains("RollCageProductWeightFragment"))
        madeToday(cage)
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

        // A cell that the store lacks is refused with the app's text for it; the parcel stays out of the cells.
        run.scan(placement, "P9-9-99")
        assertTrue(run.describe(placement), run.texts(placement.window.decorView).contains(app.getString(R.string.error_action_not_available)))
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

    @Test
    fun aFinishedCageIsInTheHistoryAndTheSupplyEvaluatedAfterItsWaybillPhoto() {
        val app = run.app
        val list = rollCageList()
        val stock = run.backend.stock(TVERSKAYA, MILK)

        // The cage first: started, the milk accepted (six whole pieces made today), its discrepancy committed, its
        // placement finished; the screen closes.
        val cage = startCage(list)
        run.scan(cage, "4601234000017")
        madeToday(cage)
        // The screen is short: its fields are scrolled up, as a finger does, until the count of whole pieces shows.
        val fields = cage.window.decorView.findViews { it is RecyclerView && it.isShown && it.findViewById<View>(R.id.quantityLabel) != null }.single()
        val whole = { f: EditText -> generateSequence<View>(f) { it.parent as? View }.firstNotNullOf { it.findViewById<TextView>(R.id.quantityLabel) }
            .text == app.getString(R.string.roll_cage_acceptance_piece_label_accept) }
        while (run.field(whole) < 0 && fields.canScrollVertically(-1)) fields.scrollBy(0, -fields.height / 2).also { run.runUntilNextActivity(cage) }
        run.type(cage, "6", run.field(whole))
        run.tap(cage, app.getString(R.string.roll_cage_acceptance_button_label, "6"))
        assertTrue(run.backend.supplyTask(CAGE)!!, run.backend.supplyTask(CAGE)!!.contains("\"acceptedQuantity\":6,\"inProgressWeights\":[],\"defectiveQuantity\":0"))
        run.tap(cage, app.getString(R.string.roll_cage_discrepancy))
        run.tap(cage, app.getString(R.string.roll_cage_discrepancy_btn_text))
        run.tap(cage, app.getString(R.string.roll_cage_dialog_go_to_placement_positive_btn))
        assertTrue(run.describe(cage), run.describe(cage).contains("RollCagePlacementFragment"))
        run.tap(cage, app.getString(R.string.roll_cage_task_bottom_button_complete))
        run.tap(cage, app.getString(R.string.roll_cage_snackbar_check_in_positive_btn))
        assertTrue(run.describe(cage), run.waitFor { cage.isFinishing })
        assertTrue(run.backend.supplyTask(CAGE)!!.contains("\"status\":\"COMPLETED\""))
        assertEquals(stock + 6, run.backend.stock(TVERSKAYA, MILK))

        // The list keeps the TTN task; its history lists the finished cage, which opens.
        run.returnTo(list)
        list.window.decorView.findViews { it.id == R.id.close && it.isShown }.single().performClick()
        run.runUntilNextActivity(list)
        val opened = run.tap(list, "РК-5702")
        assertEquals(SupplyHistoryTaskActivity::class.java.name, opened?.component?.className)
        val history = run.start(opened!!)
        run.runUntilNextActivity(history)
        assertTrue(run.describe(history), run.texts(history.window.decorView).containsAll(listOf("РК-5702", "Принято", "1 из 6")))
        run.back(history)

        // The TTN task done, nothing is left: the supply's info shows; leaving it asks for the waybill's photo.
        run.back(list)
        enterTtn(list)
        run.returnTo(list)
        assertTrue(run.describe(list), run.waitFor { run.describe(list).contains("RootRollCageTaskInfoFragment") })
        val info = run.texts(list.window.decorView)
        assertTrue(run.describe(list), info.any { it.endsWith(", 57001234") } && info.containsAll(listOf("Подтверждено заданий", "1 из 1")))
        run.back(list)
        val photos = run.tap(list, app.getString(R.string.roll_cage_root_task_dialog_exit_button))
        assertEquals(AttachmentsActivity::class.java.name, photos?.component?.className)
        val attachments = run.start(photos!!)
        run.runUntilNextActivity(attachments)
        shadowOf(run.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES) // photos allowed earlier
        run.tap(attachments, app.getString(R.string.supply_add_document_upload_from_gallery))
        val photo = Uri.fromFile(File(run.app.cacheDir, "ttn-5700.png").also { ImageIO.write(BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", it) })
        run.answer(attachments, Intent().apply { clipData = ClipData.newRawUri("", photo) })
        run.tap(attachments, app.getString(R.string.acceptance_button_state_finish))
        val evaluate = run.tap(attachments, app.getString(R.string.supply_attachment_finish_flow_dialog_positive_btn))
            ?: run.runUntilNextActivity(attachments)
        assertEquals(RollCageEvaluationActivity::class.java.name, evaluate?.component?.className)

        // Back on the evaluation closes it, no empty screen left. Opened again: the delivery rated four stars, the
        // reason picked; sent, the supplies list opens without the finished supply.
        val left = run.start(evaluate!!)
        run.back(left)
        assertTrue(run.describe(left), left.isFinishing)
        val evaluation = run.start(evaluate)
        val stars = { evaluation.window.decorView.findViews { it is RatingBar && it.isShown } }
        assertTrue(run.describe(evaluation), run.waitFor { stars().isNotEmpty() })
        (stars().single() as RatingBar).rating = 4f
        run.runUntilNextActivity(evaluation)
        // A reason picked, then five stars and back to four: the reasons start unpicked again.
        run.tap(evaluation, "Машина")
        run.tap(evaluation, "Нет гидроборта")
        evaluation.window.decorView.findViews { it is RecyclerView && it.isShown }.forEach { (it as RecyclerView).scrollToPosition(0) }
        run.runUntilNextActivity(evaluation)
        (stars().single() as RatingBar).rating = 5f
        run.runUntilNextActivity(evaluation)
        (stars().single() as RatingBar).rating = 4f
        run.runUntilNextActivity(evaluation)
        run.tap(evaluation, "Машина")
        run.tap(evaluation, "Нет гидроборта")
        val next = run.tap(evaluation, app.getString(R.string.roll_cage_evaluation_send)) ?: run.runUntilNextActivity(evaluation)
        assertEquals(SuppliesListActivity::class.java.name, next?.component?.className)
        val supplies = run.start(next!!)
        assertTrue(run.describe(supplies), run.waitFor { run.describe(supplies).contains("ООО «Молочный двор»") })
        assertTrue(run.describe(supplies), !run.describe(supplies).contains("РЦ Север, консолидированная поставка"))
        val root = run.backend.supplyTask(ROOT)!!
        assertTrue(root, root.contains("\"status\":\"COMPLETED\",\"taskId\":\"$ROOT\"") && Regex("\"attachments\":\\[\\{\"attachmentId\":\"[^\"]+\"}]").containsMatchIn(root)
            && root.contains("\"evaluationSupply\":{\"rating\":\"good\",\"reasonIds\":[\"21\"],\"attachmentIds\":[],\"comment\":\"\"}"))
    }

    private companion object {
        const val PLACEMENT = "7c1e0a59-5a2b-4c3d-8e9f-000000005900"
        const val ROOT = "7c1e0a57-5a2b-4c3d-8e9f-000000005700"
        const val CAGE = "7c1e0a57-5a2b-4c3d-8e9f-000000005702"
        const val TTN = "7c1e0a57-5a2b-4c3d-8e9f-000000005701"
        const val TVERSKAYA = "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0001"
        const val MILK = "7c1d2e3f-4a5b-4c6d-8e9f-0a1b2c3d0001"
    }

    /** In the product's part opened on the screen, the production date is picked in the calendar: today. */
    private fun madeToday(cage: Activity) {
        run.tap(cage, run.app.getString(R.string.field_part_date_production))
        val today = LocalDate.now().dayOfMonth
        val days = cage.window.decorView.findViews { it.id == R.id.calendarDayText && (it as TextView).text == "$today" }
        var day: View? = if (today >= 23) days.last() else days.first() // the month's own day, not a neighbour's
        while (!day!!.isClickable) day = day.parent as? View
        day.performClick()
        run.runUntilNextActivity(cage)
    }

    /** Анна opens her shift and, from the supplies list, the roll-cage supply: its TTN task and its cage listed. */
    private fun rollCageList(): Activity {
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
        return list
    }

    /** The TTN task: start it and scan the waybill's number (unless [saved] before), finish it; its screen returned. */
    private fun enterTtn(list: Activity, saved: Boolean = false, status: String = "COMPLETED"): Activity {
        val app = run.app
        val ttn = run.start(run.tap(list, app.getString(R.string.roll_cage_barcode_scan_number_ttn_title))!!)
        run.runUntilNextActivity(ttn)
        if (!saved) {
            run.tap(ttn, app.getString(R.string.roll_cage_accounting_start_task))
            run.scan(ttn, "57001234")
        }
        run.tap(ttn, app.getString(R.string.roll_cage_accounting_finish_task))
        run.tap(ttn, app.getString(R.string.roll_cage_accounting_finish_task)) // the dialog's button
        val ttnTask = run.backend.supplyTask(TTN)!!
        assertTrue(ttnTask, ttnTask.contains("\"documentNumber\":\"57001234\"") && ttnTask.contains("\"status\":\"$status\""))
        return ttn
    }

    /** The cage opened from the list, its acceptance started with the wrapping found whole. */
    private fun startCage(list: Activity): Activity {
        val app = run.app
        val cageIntent = run.tap(list, "РК-5702")
        assertEquals(RollCageTaskActivity::class.java.name, cageIntent?.component?.className)
        val cage = run.start(cageIntent!!)
        run.runUntilNextActivity(cage)
        run.tap(cage, app.getString(R.string.roll_cage_task_bottom_button_start))
        run.tap(cage, app.getString(R.string.roll_cage_dialog_wrapped_damaged_reject_btn))
        val cageTask = run.backend.supplyTask(CAGE)!!
        assertTrue(cageTask, cageTask.contains("\"status\":\"PROCESSING\"") && cageTask.contains("\"isWrappingDamaged\":false"))
        return cage
    }

    private fun View.findViews(which: (View) -> Boolean): List<View> =
        (if (which(this)) listOf(this) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findViews(which) } } ?: emptyList())
}

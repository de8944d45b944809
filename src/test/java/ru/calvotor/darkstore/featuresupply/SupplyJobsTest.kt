/*
 * Runs supply receiving end to end on the app and its backend. Each test opens Анна's
 * goods-manager shift at Тверская, reaches the supplies list and opens a supply by scanning its
 * document or tapping its row. It then works the supply through taps, scans and typing. Results
 * are checked on screen and in the backend: its supply statuses, task JSON, stock counts read
 * before and after, and kept files. Shared helpers accept the water in a dated part, pick a
 * calendar day, flatten view trees and finish the 1C supply; the companion ids name the store, the
 * water and the four supplies.
 */
package ru.calvotor.darkstore.featuresupply

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import com.kizitonwose.calendarview.CalendarView
import java.awt.image.BufferedImage
import java.io.File
import java.time.LocalDate
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.ProgramRun
import ru.calvotor.darkstore.app.ProgramRunner
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.featureattachments.presentation.activity.AttachmentsActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SuppliesListActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyTaskActivity

/**
 * The supply jobs from the start on the backend stand-in (SupplyBackend): Анна, goods manager at Тверская,
 * opens the supplies list from the menu row «Поставки» and works the supplies seeded there.
 */
@RunWith(ProgramRunner::class)
class SupplyJobsTest {

    private val run = ProgramRun()

    /**
     * Asserts that the menu row targets the supplies list and that running the list starts no
     * further activity.
     */
    private fun suppliesList(): Activity {
        val app = run.app
        val main = run.openShift("9001112233", "anna2024", "Даркстор Тверская, 12",
            app.getString(R.string.shift_role_goods_manager), app.getString(R.string.shift_transport_bike))
        val intent = run.tap(main, app.getString(R.string.main_fragment_supply))
        assertEquals(SuppliesListActivity::class.java.name, intent?.component?.className)
        val list = run.start(intent!!)
        assertNull(run.runUntilNextActivity(list))
        return list
    }

    @Test
    fun theListShowsTheStoresSuppliesAndScanningADocumentOpensItsSupply() {
        val list = suppliesList()
        val shown = run.describe(list)
        // The three supplies seeded for Тверская appear in the list.
        for (supply in listOf("ООО «Молочный двор»", "Склад Северный", "РЦ Север, консолидированная поставка")) {
            assertTrue(shown, shown.contains(supply))
        }

        // A document barcode with no supply gives the unknown-barcode snackbar.
        run.scan(list, "2540000009999")
        assertTrue(run.describe(list), run.texts(list.window.decorView)
            .contains(list.getString(R.string.supply_snackbar_barcode_list_unknown)))

        // A known document's barcode opens its supply task.
        val supply = run.scan(list, "2540000000705")
        assertEquals(SupplyTaskActivity::class.java.name, supply?.component?.className)

        // The search: six letters typed and one taken back within its 500 ms wait searches nothing.
        views(list.window.decorView).filterIsInstance<HiveToolbarView>().first().actionBtn.performClick()
        // Lets the toolbar action show the search field before the field is looked up.
        run.runUntilNextActivity(list)
        val search = views(list.window.decorView).filterIsInstance<EditText>().first { it.isShown }
        // Both edits happen before the loop runs again, so the second lands inside the first one's
        // wait.
        search.setText("ПН-007")
        search.setText("ПН-00")
        run.runUntilNextActivity(list)
        assertTrue(run.describe(list), views(list.window.decorView).first { it.id == R.id.layout_barcode_hint }.isShown)
    }

    @Test
    fun aSupplyIsReceivedByAPartWithItsDatesAndFinishedWithItsDiscrepancy() {
        val list = suppliesList()
        // Stock before the flow, to compare with after it.
        val stock = run.backend.stock(TVERSKAYA, WATER)
        val task = run.start(run.scan(list, "2540000000705")!!)
        run.runUntilNextActivity(task)
        run.tap(task, task.getString(R.string.dialog_event_alert)) // the EDO supply's notice
        run.tap(task, task.getString(R.string.supply_button_start))
        // Starting in the app moves the backend supply to PROCESSING.
        assertEquals("PROCESSING", run.backend.supplyStatus(PLAIN))
        run.scan(task, "4601234009999") // a product the catalogue lacks
        assertTrue(run.describe(task), run.texts(task.window.decorView).contains(task.getString(R.string.supply_snackbar_barcode_unknown)))

        acceptWater(task, 5)
        // The water's first part, read from the backend's task JSON.
        val part = JsonParser.parseString(run.backend.supplyTask(PLAIN)).asJsonObject.getAsJsonArray("products")
            .map { it.asJsonObject }.first { it["productId"].asString == WATER }.getAsJsonArray("parts")[0].asJsonObject
        assertEquals(5, part["acceptedQuantity"].asInt)
        // pickDay("1") chose the first of the current month, so the ISO date begins with the
        // current yyyy-MM-01.
        assertTrue(part.toString(), part["productionDate"].asString.startsWith(LocalDate.now().withDayOfMonth(1).toString()))

        run.tap(task, task.getString(R.string.supply_button_edo_discrepancy))
        assertTrue(run.describe(task), run.describe(task).contains("SupplyDiscrepancyFragment"))
        run.tap(task, task.getString(R.string.supply_button_edo_discrepancy_finish_and_sign))
        // No document photo yet: the store takes them (TTN_PHOTO_ENABLED), so the attachments open after the finish.
        val attachments = run.tap(task, task.getString(R.string.supply_dialog_edo_accept_and_sign_action_text))
            ?: run.runUntilNextActivity(task)
        assertEquals(AttachmentsActivity::class.java.name, attachments?.component?.className)
        assertEquals("COMPLETED", run.backend.supplyStatus(PLAIN))
        // All five accepted units reached the store's stock.
        assertEquals(stock + 5, run.backend.stock(TVERSKAYA, WATER))
    }

    /** The 1C supply (ООО «Родник», four waters ordered) opened by its document and started. */
    private fun paperSupply(): Activity {
        // Scans the 1C supply's document barcode from a fresh supplies list.
        val task = run.start(run.scan(suppliesList(), "2540000000736")!!)
        run.runUntilNextActivity(task)
        run.tap(task, task.getString(R.string.supply_button_start))
        assertEquals("PROCESSING", run.backend.supplyStatus(PAPER))
        return task
    }

    @Test
    fun aSupplyOnA1cDocumentAcceptedInFullInOneStepIsFinished() {
        val task = paperSupply()
        val stock = run.backend.stock(TVERSKAYA, WATER)
        acceptWater(task, 5) // one more than ordered: refused with the app's text
        assertTrue(run.describe(task), run.texts(task.window.decorView).contains(task.getString(R.string.supply_input_error_quantity_overflow)))
        // Corrects the quantity to the four ordered; the accept button is found by its label,
        // which carries the quantity.
        run.type(task, "4")
        run.tap(task, "Принять 4 шт.")

        finishPaperSupply(task, stock + 4) // nothing waits, no defect: finished at once
    }

    @Test
    fun aSupplyOnA1cDocumentIsReceivedWithOneDefectiveUnitAndFinished() {
        val task = paperSupply()
        val stock = run.backend.stock(TVERSKAYA, WATER)
        acceptWater(task, 3)
        // One of the four ordered is missing: the supply shows it and offers the defects.
        assertTrue(run.describe(task), run.texts(task.window.decorView).any { it.startsWith("Осталось принять: 1") })
        run.tap(task, task.getString(R.string.supply_button_defects))
        assertTrue(run.describe(task), run.describe(task).contains("SupplyDefectFragment"))

        run.tap(task, "Вода питьевая негазированная 0,5 л") // the defects list's row
        // The quantity goes into the defect-quantity field, found by its id.
        run.type(task, "1", run.field { it.id == R.id.defectQuantityValue })
        run.tap(task, "Повреждена упаковка")
        run.tap(task, task.getString(R.string.supply_button_defect_product_commit))
        val water = JsonParser.parseString(run.backend.supplyTask(PAPER)).asJsonObject.getAsJsonArray("products")
            .map { it.asJsonObject }.first { it["productId"].asString == WATER }
        // The backend records one defective unit with its description.
        assertEquals(water.toString(), 1, water["withDefectQuantity"].asInt)
        assertEquals("Повреждена упаковка", water["defect"].asJsonObject["description"].asString)

        // The defective unit is not added: stock grows by the three accepted.
        finishPaperSupply(task, stock + 3)
    }

    /** Finishes the 1C supply without its documents: it is COMPLETED and Тверская holds [stock] waters. */
    private fun finishPaperSupply(task: Activity, stock: Int) {
        // Finish, then confirm the package dialog.
        run.tap(task, task.getString(R.string.supply_button_finish))
        run.tap(task, task.getString(R.string.supply_package_dialog_positive_btn))
        assertEquals("COMPLETED", run.backend.supplyStatus(PAPER))
        assertEquals(stock, run.backend.stock(TVERSKAYA, WATER))
    }

    @Test
    fun aPackageFromTheWarehouseIsReceivedThroughItsGs1Code() {
        val list = suppliesList()
        val stock = run.backend.stock(TVERSKAYA, WATER)
        // The warehouse package supply, opened by tapping its row.
        val supply = run.start(run.tap(list, "Склад Северный")!!)
        run.runUntilNextActivity(supply)
        run.tap(supply, supply.getString(R.string.supply_button_start))
        // A second start, on the screen shown after the first.
        run.tap(supply, "Начать")
        run.scan(supply, "0104601234000109172812311012345")
        // One pack of the two planned.
        assertTrue(run.describe(supply), run.texts(supply.window.decorView).contains("1/2"))
        // Тверская sells the water: its row has no «Не для продажи».
        assertFalse(run.describe(supply), run.texts(supply.window.decorView).contains(supply.getString(R.string.not_for_sale_label)))
        run.scan(supply, "0104601234000109172812311012345")
        run.scan(supply, "0104601234000109172812311012345") // a pack beyond the plan: taken as excess
        // The backend counts all three packs, the excess one included.
        assertEquals(3, run.backend.supplyPackagesAccepted(WATER))
        assertTrue(run.describe(supply), run.texts(supply.window.decorView).contains("3/2"))

        run.tap(supply, supply.getString(R.string.supply_package_button_defect))
        // The defect screen first, then the discrepancy, where the excess section appears.
        run.tap(supply, supply.getString(R.string.supply_package_button_discrepancy)) // the excess
        assertTrue(run.describe(supply), run.texts(supply.window.decorView).contains(supply.getString(R.string.field_product_section_excess)))
        run.tap(supply, supply.getString(R.string.supply_package_field_discrepancy_checkbox_label))
        run.tap(supply, supply.getString(R.string.supply_package_button_complete))
        assertEquals("COMPLETED", run.backend.supplyStatus(PACKAGE))
        // Three packs of 12 pieces add 36 waters.
        assertEquals(stock + 3 * 12, run.backend.stock(TVERSKAYA, WATER)) // the packs' pieces
    }

    /** The finished ПН-0072 from the history, opened again for editing. */
    private fun reopened(): Activity {
        val list = suppliesList()
        // The toolbar's close button leads to the history, whose intent runUntilNextActivity
        // returns.
        views(list.window.decorView).filterIsInstance<HiveToolbarView>().first().closeBtn.performClick()
        val history = run.start(run.runUntilNextActivity(list)!!)
        run.runUntilNextActivity(history)
        // The finished supply, opened by its supplier's row.
        val finished = run.start(run.tap(history, "ИП Хлебов")!!)
        run.runUntilNextActivity(finished)
        val shown = run.texts(finished.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("ИП Хлебов", "ПН-0072")))
        // Its log: started, then completed.
        val started = shown.indexOf(finished.getString(R.string.supply_pager_accepted))
        // indexOf gives -1 for a missing text, so the range starting at 0 also requires the
        // started entry to exist and to come before the completed header.
        assertTrue(shown.toString(), started in 0 until shown.indexOf(finished.getString(R.string.supply_history_completed_header)))
        val task = run.tap(finished, finished.getString(R.string.supply_button_history_edit_task))
        assertEquals(SupplyTaskActivity::class.java.name, task?.component?.className)
        // Editing moves the backend supply back to PROCESSING.
        assertEquals("PROCESSING", run.backend.supplyStatus(FINISHED))
        return run.start(task!!).also { run.runUntilNextActivity(it) }
    }

    @Test
    fun theHistoryReopensAFinishedSupply() {
        val task = reopened()
        assertTrue(run.describe(task), run.texts(task.window.decorView).contains("Хлеб Бородинский 400 г"))
    }

    @Test
    fun theDocumentsOfAFinishedSupplyArePickedFromTheGalleryAndOneRemoved() {
        val task = reopened()
        run.tap(task, task.getString(R.string.supply_button_edo_finish_and_sign))
        val intent = run.tap(task, task.getString(R.string.supply_dialog_edo_accept_and_sign_action_text))
            ?: run.runUntilNextActivity(task)
        val attachments = run.start(intent!!)
        run.runUntilNextActivity(attachments)

        // Grants image access up front, so the gallery opens without a permission prompt.
        shadowOf(run.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES) // photos allowed earlier
        run.tap(attachments, attachments.getString(R.string.supply_add_document_upload_from_gallery))
        // Two 40×60 RGB PNGs are written to the cache dir and passed as file URIs.
        val photos = listOf("ttn-1.png", "ttn-2.png").map { name ->
            Uri.fromFile(File(run.app.cacheDir, name).also { ImageIO.write(BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", it) })
        }
        // Answers the picker with both URIs in ClipData, as a multi-select gallery returns them.
        run.answer(attachments, Intent().apply { clipData = ClipData.newRawUri("", photos[0]).apply { addItem(ClipData.Item(photos[1])) } })
        // Both uploads are kept on the backend.
        assertEquals(run.describe(attachments), 2, run.backend.supplyFilesKept())

        // The close button of the first shown attachment asks to remove it; the next tap confirms.
        views(attachments.window.decorView).first { it.id == R.id.closeButton && it.isShown }.performClick()
        run.runUntilNextActivity(attachments)
        run.tap(attachments, attachments.getString(R.string.supply_defects_confirm_remove_attachment_button))
        run.tap(attachments, attachments.getString(R.string.acceptance_button_state_finish))
        run.tap(attachments, attachments.getString(R.string.supply_attachment_finish_flow_dialog_positive_btn))
        // After finishing, the task holds one attachment and the backend keeps one file.
        val kept = JsonParser.parseString(run.backend.supplyTask(FINISHED)).asJsonObject.getAsJsonArray("attachments")
        assertEquals(kept.toString(), 1, kept.size())
        assertEquals(1, run.backend.supplyFilesKept())
    }

    /** Scans the water in a started supply and accepts [quantity] in a part made on the month's first day. */
    private fun acceptWater(task: Activity, quantity: Int) {
        // Scanning the water opens its goods record.
        run.scan(task, "4601234000031")
        assertTrue(run.describe(task), run.describe(task).contains("SupplyGoodsRecordFragment"))
        run.tap(task, task.getString(R.string.supply_field_part_date))
        pickDay(task, "1") // its best-before follows by the water's 365 days
        run.type(task, "$quantity")
        // The accept button is found by its label, which includes the quantity.
        run.tap(task, "Принять $quantity шт.")
    }

    /** Taps [day] in the calendar open on the screen, as a finger picks a date. */
    private fun pickDay(activity: Activity, day: String) {
        // The first CalendarView that is shown, since hidden ones may also be in the tree.
        val calendar = views(activity.window.decorView).filterIsInstance<CalendarView>().first { it.isShown }
        var cell: View? = views(calendar).first { it is TextView && it.text.toString() == day }
        // The day's TextView may not take clicks itself, so this climbs to the nearest clickable
        // ancestor; the !! fails the test if there is none.
        while (cell != null && !cell.isClickable) cell = cell.parent as? View
        cell!!.performClick()
        run.runUntilNextActivity(activity)
    }

    /**
     * Depth-first, each view before its children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Backend ids for the store, the water and the four seeded supplies: PLAIN is the EDO one,
     * PACKAGE the warehouse one, FINISHED is ПН-0072 and PAPER the 1C one.
     */
    private companion object {
        const val TVERSKAYA = "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0001"
        const val WATER = "7c1d2e3f-4a5b-4c6d-8e9f-0a1b2c3d0003"
        const val PLAIN = "5e1d0a70-3b2c-4d5e-8f90-000000000070"
        const val PACKAGE = "5e1d0a70-3b2c-4d5e-8f90-000000000071"
        const val FINISHED = "5e1d0a70-3b2c-4d5e-8f90-000000000072"
        const val PAPER = "5e1d0a70-3b2c-4d5e-8f90-000000000073"
    }
}

package ru.calvotor.darkstore.nightlyinventory

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.ProgramRun
import ru.calvotor.darkstore.app.ProgramRunner

/**
 * The nightly inventory jobs from the start (J61–J63), on the backend stand-in
 * (NightlyInventoryBackend: each store's task of piece products planned by the stocks of ProductBackend, and the
 * second pass planned when an iteration is finished with counts differing).
 */
@RunWith(ProgramRunner::class)
class NightlyInventoryJobsTest {

    private val run = ProgramRun()

    private fun taskList(phone: String, password: String, store: String?): Activity =
        taskList(run.openShift(phone, password, store, null, run.app.getString(R.string.shift_transport_bike)))

    private fun taskList(main: Activity): Activity {
        val list = run.start(run.tap(main, main.getString(R.string.main_fragment_nightly_inventory))!!)
        run.runUntilNextActivity(list)
        return list
    }

    /** Counts [quantity] of the product a scan opens, on its screen; returns to the task. */
    private fun count(task: Activity, barcode: String, quantity: String) {
        val product = run.start(run.scan(task, barcode) ?: throw AssertionError(run.describe(task)))
        run.runUntilNextActivity(product)
        enter(product, quantity)
        run.tap(product, accept(product, quantity))
        run.returnTo(task)
    }

    /** Types [quantity] into the product screen's quantity field, scrolled into view as a user does. */
    private fun enter(product: Activity, quantity: String) {
        product.findViewById<RecyclerView>(R.id.recyclerView).scrollBy(0, product.window.decorView.height)
        run.runUntilNextActivity(product, quietSeconds = 1)
        run.type(product, quantity, run.field { it.id == R.id.partQuantityInput })
    }

    /** The product screen's accept button: with the count when it shows one. */
    private fun accept(product: Activity, quantity: String): String =
        product.getString(R.string.nightly_inventory_accept_piece, quantity)
            .takeIf { run.texts(product.window.decorView).contains(it) } ?: product.getString(R.string.nightly_inventory_accept)

    @Test
    fun theCounterCountsAPieceProductAndAWeighedLabel() {
        val list = taskList("9010000019", "tanya2024", null) // her home store, Тверская: four piece products planned
        val task = run.start(run.tap(list, list.getString(R.string.nightly_inventory_products_quantity_label, 4))!!)
        run.runUntilNextActivity(task)
        run.tap(task, task.getString(R.string.nightly_inventory_task_action_button_start))

        run.scan(task, "4600000000000")
        assertTrue(run.describe(task).contains(task.getString(R.string.nightly_inventory_snackbar_unknown_barcode)))

        count(task, MILK_BARCODE, "8")
        count(task, BANANAS_LABEL, "1")
        assertEquals(8, run.backend.nightlyCounted(TVERSKAYA_ID, MILK))
        assertEquals(1, run.backend.nightlyCounted(TVERSKAYA_ID, BANANAS))
    }

    @Test
    fun theRevisorCorrectsAShortCountAndFinishesTheIteration() {
        val list = taskList("9010000018", "sergey2024", HUB)
        val discrepancies = run.start(run.tap(list, list.getString(R.string.nightly_inventory_discrepancies_btn))!!)
        run.runUntilNextActivity(discrepancies)
        run.tap(discrepancies, discrepancies.getString(R.string.nightly_inventory_discrepancies_btn))
        // nothing counted yet: the milk shows 10 short of the 10 planned
        val shown = run.texts(discrepancies.window.decorView)
        assertEquals(MILK_NAME, shown[shown.indexOf("-10") - 1])
        val product = run.start(run.scan(discrepancies, MILK_BARCODE)!!)
        run.runUntilNextActivity(product)
        enter(product, "10")
        run.tap(product, accept(product, "10"))
        run.returnTo(discrepancies)
        run.tap(discrepancies, discrepancies.getString(R.string.nightly_inventory_discrepancies_finish_btn))
        run.tap(discrepancies, discrepancies.getString(R.string.nightly_inventory_discrepancies_finish_confirm_yes_btn))
        assertEquals(10, run.backend.nightlyCounted(HUB_ID, MILK))
        assertEquals("COMPLETED", run.backend.nightlyIterationStatus(HUB_ID))
    }

    /** The revisor finishes the hub's first pass with nothing counted; returns the second pass's task, started. */
    private fun startTheRecount(): Activity {
        val main = run.openShift("9010000018", "sergey2024", HUB, null, run.app.getString(R.string.shift_transport_bike))
        val list = taskList(main)
        val discrepancies = run.start(run.tap(list, list.getString(R.string.nightly_inventory_discrepancies_btn))!!)
        run.runUntilNextActivity(discrepancies)
        run.tap(discrepancies, discrepancies.getString(R.string.nightly_inventory_discrepancies_btn))
        run.tap(discrepancies, discrepancies.getString(R.string.nightly_inventory_discrepancies_finish_btn))
        run.tap(discrepancies, discrepancies.getString(R.string.nightly_inventory_discrepancies_finish_confirm_yes_btn))
        assertEquals("COMPLETED", run.backend.nightlyIterationStatus(HUB_ID))
        // the notice shows for 3 s, then the discrepancies close: the list, shown again, reloads with the second pass
        assertTrue(run.waitFor { discrepancies.isFinishing })
        run.returnTo(list)
        val task = run.start(run.tap(list, list.getString(R.string.nightly_inventory_products_quantity_label, 2))!!)
        run.runUntilNextActivity(task)
        run.tap(task, task.getString(R.string.nightly_inventory_task_action_button_start))
        return task
    }

    @Test
    fun theRevisorFinishesThePassShortAndTheShortProductsAreRecounted() {
        val task = startTheRecount()
        // nothing was counted: the second pass recounts the milk and the water, each picked from the list
        recount(task, MILK_NAME, "10")
        run.tap(task, task.getString(R.string.nightly_inventory_recounting_products_to_recount_label))
        recount(task, WATER_NAME, "20")
        run.tap(task, task.getString(R.string.nightly_inventory_recounting_products_end_recounting_btn))
        assertTrue(run.waitFor { task.isFinishing })
        assertEquals(10, run.backend.nightlyRecounted(HUB_ID, MILK))
        assertEquals(20, run.backend.nightlyRecounted(HUB_ID, WATER))
    }

    @Test
    fun theRevisorScansAnUnknownBarcodeOnTheRecountAndIsToldSo() {
        val task = startTheRecount()
        run.scan(task, "4600000000000")
        assertTrue(run.describe(task).contains(task.getString(R.string.nightly_inventory_snackbar_unknown_barcode)))
    }

    /** Recounts a product picked from the second pass's list (confirming the count without a scan). */
    private fun recount(task: Activity, name: String, quantity: String) {
        run.tap(task, name)
        val product = run.start(run.tap(task, task.getString(R.string.nightly_inventory_discrepancies_skip_scan_yes_btn))
            ?: throw AssertionError(run.describe(task)))
        run.runUntilNextActivity(product)
        enter(product, quantity)
        run.tap(product, accept(product, quantity))
        run.returnTo(task)
    }

    private companion object {
        const val HUB = "Хаб Ленинский проспект, 45"
        const val HUB_ID = "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0002"
        const val TVERSKAYA_ID = "5b7a3c1e-0d1f-4c55-9a1e-3f6f0c2a0001"
        const val MILK = "7c1d2e3f-4a5b-4c6d-8e9f-0a1b2c3d0001"
        const val MILK_BARCODE = "4601234000017"
        const val MILK_NAME = "Молоко 3,2% 930 мл"
        const val WATER = "7c1d2e3f-4a5b-4c6d-8e9f-0a1b2c3d0003"
        const val WATER_NAME = "Вода питьевая негазированная 0,5 л"
        const val BANANAS = "7c1d2e3f-4a5b-4c6d-8e9f-0a1b2c3d0005"
        /** Bananas' label: PLU 28 00101, 1250 g. */
        const val BANANAS_LABEL = "2800101012500"
    }
}

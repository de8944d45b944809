package ru.calvotor.darkstore.featuresupply

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.ProgramRun
import ru.calvotor.darkstore.app.ProgramRunner
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SuppliesListActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyTaskActivity

/**
 * The supply jobs from the start on the backend stand-in (SupplyBackend): Анна, goods manager at Тверская,
 * opens the supplies list from the menu row «Поставки» and works the supplies seeded there.
 */
@RunWith(ProgramRunner::class)
class SupplyJobsTest {

    private val run = ProgramRun()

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
        for (supply in listOf("ООО «Молочный двор»", "Склад Северный", "РЦ Север, консолидированная поставка")) {
            assertTrue(shown, shown.contains(supply))
        }

        run.scan(list, "2540000009999")
        assertTrue(run.describe(list), run.texts(list.window.decorView)
            .contains(list.getString(R.string.supply_snackbar_barcode_list_unknown)))

        val supply = run.scan(list, "2540000000705")
        assertEquals(SupplyTaskActivity::class.java.name, supply?.component?.className)
    }

    @Test
    fun aSupplyIsStartedAndScanningItsProductOpensTheProductsRecord() {
        val list = suppliesList()
        val task = run.start(run.scan(list, "2540000000705")!!)
        run.runUntilNextActivity(task)
        run.tap(task, task.getString(R.string.dialog_event_alert)) // the EDO supply's notice
        run.tap(task, task.getString(R.string.supply_button_start))
        assertEquals("PROCESSING", run.backend.supplyStatus("5e1d0a70-3b2c-4d5e-8f90-000000000070"))

        run.scan(task, "4601234000017")
        assertTrue(run.describe(task), run.describe(task).contains("SupplyGoodsRecordFragment"))
        assertTrue(run.describe(task), run.texts(task.window.decorView).contains("Молоко 3,2% 930 мл"))
    }

    @Test
    fun aPackageFromTheWarehouseIsReceivedThroughItsGs1Code() {
        val list = suppliesList()
        val supply = run.start(run.tap(list, "Склад Северный")!!)
        run.runUntilNextActivity(supply)
        run.tap(supply, supply.getString(R.string.supply_button_start))
        run.tap(supply, "Начать")
        run.scan(supply, "0104601234000109172812311012345")
        assertEquals(1, run.backend.supplyPackagesAccepted("7c1d2e3f-4a5b-4c6d-8e9f-0a1b2c3d0003"))
        assertTrue(run.describe(supply), run.texts(supply.window.decorView).contains("1/2"))
    }

    @Test
    fun theHistoryShowsAFinishedSupply() {
        val list = suppliesList()
        views(list.window.decorView).filterIsInstance<HiveToolbarView>().first().closeBtn.performClick()
        val history = run.start(run.runUntilNextActivity(list)!!)
        run.runUntilNextActivity(history)
        val finished = run.start(run.tap(history, "ИП Хлебов")!!)
        run.runUntilNextActivity(finished)
        val shown = run.texts(finished.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("ИП Хлебов", "ПН-0072")))
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}

package ru.calvotor.darkstore.featuresupply

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.ProgramRun
import ru.calvotor.darkstore.app.ProgramRunner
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
}

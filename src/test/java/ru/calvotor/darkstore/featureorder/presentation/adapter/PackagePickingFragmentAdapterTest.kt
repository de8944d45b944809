/*
 * Checks that a reused package row shows only the cell of the package it was last bound to. One
 * PackagePickingUpViewHolder is created and bound first to position 0 and then to position 1, as a
 * RecyclerView does when it recycles a row. The holder's chip group must then hold a single chip
 * with the second package's cell. That holds only if binding replaces the chips rather than adding
 * to them.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPackageItem
import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PackagePickingFragmentField
import ru.calvotor.darkstore.featureorder.presentation.holder.PackagePickingUpViewHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PackagePickingFragmentAdapterTest {

    /** A package row rebound for another package shows that package's cell, not the previous one. */
    @Test
    fun aReboundPackageRowShowsItsOwnCell() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Darkstore_Order)
        // Each row uses the barcode in the item's first three fields, with 0 and 1 as the next two
        // values, regular temperature and the given cell.
        fun row(barcode: String, cell: String) = PackagePickingFragmentField(
            PackagePickingFragmentField.PackagePickingViewType.VIEW_PACKAGE_PICKING_ITEM,
            OrderPackageItem(barcode, barcode, barcode, 0, 1, TemperatureMode.REGULAR, cell),
        )
        val adapter = PackagePickingFragmentAdapter()
        adapter.replace(listOf(row("P-1", "A-01"), row("P-2", "B-02")))

        val holder = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        // Binding position 0 and then position 1 into the same holder is the reuse case under
        // test.
        adapter.bindViewHolder(holder, 0)
        adapter.bindViewHolder(holder, 1)

        val chipGroup = (holder as PackagePickingUpViewHolder).chipGroup
        // One chip, not two: the first binding's chip must be gone.
        assertEquals(1, chipGroup.childCount)
        assertEquals("B-02", (chipGroup.getChildAt(0) as Chip).text.toString())
    }
}

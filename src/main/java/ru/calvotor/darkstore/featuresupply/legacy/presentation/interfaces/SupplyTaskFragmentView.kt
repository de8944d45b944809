/*
 * Task screen callbacks: progress, empty state, and dialogs for a tapped product record or box
 * info. getGoodsType is the only method that returns data, a nullable pager goods type.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces

import android.view.View

import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyBoxInfo
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyTaskPagerAdapter

interface SupplyTaskFragmentView {
    fun showProgress()
    fun hideProgress()
    fun getGoodsType(): SupplyTaskPagerAdapter.GoodsType?
    fun setEmptyListView(empty: Boolean)
    /**
     * Both the record and the listener are nullable, so implementations must handle either being
     * null; the same holds for the box dialog.
     */
    fun displayProductRecordClickedDialog(record: ProductRecord?, viewClickListener: View.OnClickListener?)
    fun displayBoxInfoClickedDialog(boxInfo: SupplyBoxInfo?, viewClickListener: View.OnClickListener?)

    companion object {
        // Shared constant so that code storing and code reading the goods type use one key.
        const val EXTRAS_GOODS_TYPE: String = "extras_goods_type"
    }
}

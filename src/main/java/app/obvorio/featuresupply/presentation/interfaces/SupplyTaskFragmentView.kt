/*
 * Contract for the task screen, which opens dialogs for a box, a product record or a package
 * refund. Each dialog receives its model item and a View.OnClickListener. The pager goods type is
 * exposed as a nullable property, and the companion holds the key used to pass that type in
 * extras.
 */
package app.obvorio.featuresupply.presentation.interfaces

import android.view.View

import app.obvorio.featuresupply.domain.model.ProductRecord
import app.obvorio.featuresupply.domain.model.SupplyBoxInfo
import app.obvorio.featuresupply.domain.model.SupplyPackage
import app.obvorio.featuresupply.presentation.adapter.SupplyTaskPagerAdapter

interface SupplyTaskFragmentView {
    fun showProgress()
    fun hideProgress()
    fun setEmptyListView(isGone: Boolean)
    /**
     * The listener is handed in by the caller, so the action taken on a dialog click is decided
     * outside the implementation.
     */
    fun displayBoxInfoClickedDialog(item: SupplyBoxInfo, listener: View.OnClickListener)
    fun displayProductRecordClickedDialog(item: ProductRecord, listener: View.OnClickListener)
    fun displayPackageRefundClickedDialog(item: SupplyPackage, listener: View.OnClickListener)
    /**
     * Nullable, so readers must handle a screen that has no goods type.
     */
    val goodsType: SupplyTaskPagerAdapter.GoodsType?

    companion object {
        // Extras key string for the goods type; writer and reader must use this same constant.
        const val EXTRAS_GOODS_TYPE = "extras_goods_type"
    }
}

/*
 * View contract for picking products: dialogs to edit an item's picked quantity, to handle an item
 * without a barcode, to confirm deleting an item and to show an item's barcode, plus progress show
 * and hide. Each dialog reports back through the listeners passed in.
 */
package app.obvorio.featureorder.presentation.interfaces

import android.content.DialogInterface
import android.view.View

import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featureorder.domain.model.order.OrderProductItem
import app.obvorio.featureorder.domain.model.task.ItemQuantityModify

internal interface PickingProductsFragmentView {

    fun displayEditPickingDialog(
        item: OrderProductItem,
        modify: ItemQuantityModify,
        imageLoader: ImageLoader,
        listener: View.OnClickListener
    )

    fun displayPickingItemNoBarcodeDialog(
        item: OrderProductItem,
        modify: ItemQuantityModify,
        imageLoader: ImageLoader,
        listener: View.OnClickListener
    )

    /**
     * Only the positive listener is required; the negative and dismiss listeners default to null.
     */
    fun displayDeletePickingItemDialog(
        pickingItem: OrderProductItem,
        imageLoader: ImageLoader,
        listenerPositive: View.OnClickListener,
        listenerNegative: View.OnClickListener? = null,
        dismissListener: DialogInterface.OnDismissListener? = null
    )

    fun displayPickingItemBarcodeDialog(item: OrderProductItem, listener: View.OnClickListener)

    fun showProgress()

    fun hideProgress()

}

/*
 * Lets a presenter toggle progress and open two delete dialogs for an order product, with an image
 * loader for its picture. Results come back only through the passed listeners. A separate call
 * opens the barcode scanner for a marked product. The companion key names the order id extra.
 */
package ru.calvotor.darkstore.featureorder.presentation.interfaces

import android.content.DialogInterface
import android.view.View

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProduct

interface EditOrderFragmentView {

    fun showProgress()

    fun hideProgress()

    fun displayDeleteOrderDialog(
        orderProduct: OrderProduct,
        imageLoader: ImageLoader,
        addListener: View.OnClickListener,
        cancelListener: View.OnClickListener? = null,
        dismissListener: DialogInterface.OnDismissListener? = null,
    )

    /**
     * Unlike displayDeleteOrderDialog, cancelListener is required here, and isLast is passed
     * through to the dialog.
     */
    fun displayDeleteMarkedProductDialog(
        orderProduct: OrderProduct,
        imageLoader: ImageLoader,
        isLast: Boolean,
        addListener: View.OnClickListener,
        cancelListener: View.OnClickListener,
        dismissListener: DialogInterface.OnDismissListener? = null,
    )

    fun openMarkedProductBarcodeScanner(orderProduct: OrderProduct)

    companion object {
        // Same string as the order id keys in OrderCancellationFragmentView, OrderInfoFragmentView
        // and PickingSkipMarkReasonsFragmentView.
        const val EXTRAS_ORDER_ID =
            "extras_order_id"
    }

}

/*
 * Lets a presenter open the product picking screen's dialogs and toggle progress. All dialogs but
 * the zoom one take the order product item they concern, and all but the barcode one take an image
 * loader. User choices come back only through the passed listeners, so the presenter decides what
 * each button does; optional cancel, skip and dismiss listeners default to null.
 */
package ru.calvotor.darkstore.featureorder.presentation.interfaces

import android.content.DialogInterface
import android.view.View

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify

interface PickingProductsFragmentView {

    /**
     * For marked products: isLast is forwarded to the dialog, cancelListener is required, and
     * skipListener and dismissListener may be omitted.
     */
    fun displayEditPickingMarkingProductDialog(
        orderProductItem: OrderProductItem,
        imageLoader: ImageLoader,
        isLast: Boolean,
        addListener: View.OnClickListener,
        cancelListener: View.OnClickListener,
        skipListener: View.OnClickListener? = null,
        dismissListener: DialogInterface.OnDismissListener? = null
    )

    /**
     * cancelListener is optional here, unlike in displayEditPickingMarkingProductDialog.
     */
    fun displayPickItemSkipMarkDialog(
        orderProductItem: OrderProductItem,
        imageLoader: ImageLoader,
        addListener: View.OnClickListener,
        cancelListener: View.OnClickListener? = null,
        dismissListener: DialogInterface.OnDismissListener? = null
    )

    /**
     * Takes the same parameters as displayPickingItemNoBarcodeDialog, including the quantity
     * change, with one add listener and no cancel or dismiss.
     */
    fun displayEditPickingDialog(
        orderProductItem: OrderProductItem,
        quantityModify: ItemQuantityModify,
        imageLoader: ImageLoader,
        addListener: View.OnClickListener
    )

    /**
     * The only dialog here without an image loader; it takes just the item and a confirm listener.
     */
    fun displayPickingItemBarcodeDialog(
        orderProductItem: OrderProductItem,
        confirmListener: View.OnClickListener
    )

    fun displayDeletePickingItemDialog(
        orderProductItem: OrderProductItem,
        imageLoader: ImageLoader,
        addListener: View.OnClickListener,
        cancelListener: View.OnClickListener? = null,
        dismissListener: DialogInterface.OnDismissListener? = null,
    )

    fun displayPickingItemNoBarcodeDialog(
        orderProductItem: OrderProductItem,
        quantityModify: ItemQuantityModify,
        imageLoader: ImageLoader,
        addListener: View.OnClickListener
    )

    /**
     * Shows an image by URL with a caption and takes no order product item. caption comes before
     * imageUrl, the reverse of PickingTaskCrossDockingFragmentView.displayZoomImageDialog.
     */
    fun displayZoomImageDialog(
        caption: String,
        imageUrl: String,
        imageLoader: ImageLoader,
        dismissListener: DialogInterface.OnDismissListener? = null
    )


    fun showProgress()

    fun hideProgress()
}

/*
 * View contract with an unpack barcode dialog for one product item and its listener, plus progress
 * show and hide.
 */
package app.obvorio.featureorder.presentation.interfaces

import android.view.View

import app.obvorio.featureorder.domain.model.order.OrderProductItem

internal interface UnpackProductsFragmentView {

    fun displayUnpackItemBarcodeDialog(item: OrderProductItem, listener: View.OnClickListener)

    fun showProgress()

    fun hideProgress()

}

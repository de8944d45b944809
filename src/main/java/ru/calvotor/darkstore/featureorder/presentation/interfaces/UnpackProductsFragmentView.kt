/*
 * Lets a presenter toggle progress and open a barcode dialog for one order product item, with the
 * user's action coming back through confirmListener.
 */
package ru.calvotor.darkstore.featureorder.presentation.interfaces

import android.view.View

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem

interface UnpackProductsFragmentView {

    fun displayUnpackItemBarcodeDialog(orderProductItem: OrderProductItem, confirmListener: View.OnClickListener)

    fun showProgress()

    fun hideProgress()

}

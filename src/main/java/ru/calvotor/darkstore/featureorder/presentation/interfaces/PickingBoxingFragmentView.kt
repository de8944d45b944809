/*
 * Lets a presenter drive the picking boxing screen. It can toggle progress, open an edit view for
 * one product item with its quantity change and image loader, remove an oversized product from the
 * order, and set the interaction button flag.
 */
package ru.calvotor.darkstore.featureorder.presentation.interfaces

import android.view.View

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductOversized
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify

interface PickingBoxingFragmentView {

    fun showProgress()

    fun hideProgress()

    /**
     * Takes the same parameters, in the same order, as HubPickingBoxingFragmentView.onPickingEdit;
     * only one listener is passed back.
     */
    fun onPickingEdit(orderDetails: OrderDetails, orderProductItem: OrderProductItem, quantityModify: ItemQuantityModify, imageLoader: ImageLoader, listener: View.OnClickListener)

    fun onPickingRemove(orderProductOversized: OrderProductOversized, orderDetails: OrderDetails)

    fun interactBtnEnable(isVisible: Boolean)

}

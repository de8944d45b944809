/*
 * Declares the same members as PickingBoxingFragmentView, separately, for the hub flow. These are
 * progress toggling, an edit dialog for one product item with its quantity change, removal of an
 * oversized product from the order, and setting the interaction button flag.
 */
package ru.calvotor.darkstore.featureorder.presentation.interfaces

import android.view.View

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductOversized
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify

interface HubPickingBoxingFragmentView {

    fun showProgress()

    fun hideProgress()

    /**
     * listener is the only callback the edit view receives; there is no cancel or dismiss
     * listener.
     */
    fun onPickingEdit(
        orderDetails: OrderDetails,
        orderProductItem: OrderProductItem,
        quantityModify: ItemQuantityModify,
        imageLoader: ImageLoader,
        listener: View.OnClickListener
    )

    fun onPickingRemove(
        orderProductOversized: OrderProductOversized,
        orderDetails: OrderDetails
    )

    fun interactBtnEnable(isVisible: Boolean)
}

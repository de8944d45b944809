/*
 * View contract for hub picking boxing: an edit-picking dialog for one item and its quantity
 * change, a switch that enables the interact button, and progress show and hide.
 */
package app.obvorio.featureorder.presentation.interfaces

import android.view.View

import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featureorder.domain.model.order.OrderProductItem
import app.obvorio.featureorder.domain.model.task.ItemQuantityModify

internal interface HubPickingBoxingFragmentView {

    fun displayEditPickingDialog(
        item: OrderProductItem,
        modify: ItemQuantityModify,
        imageLoader: ImageLoader,
        listener: View.OnClickListener
    )

    fun interactBtnEnable(isEnabled: Boolean)

    fun showProgress()

    fun hideProgress()

}

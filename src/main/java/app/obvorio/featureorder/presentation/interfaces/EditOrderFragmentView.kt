/*
 * View contract for order editing: a delete dialog for a product, and progress show and hide.
 */
package app.obvorio.featureorder.presentation.interfaces

import android.content.DialogInterface
import android.view.View

import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featureorder.domain.model.order.OrderProduct

internal interface EditOrderFragmentView {

    companion object {
        /**
         * Key for the passed order id.
         */
        const val EXTRAS_ORDER_ID = "extras_order_id"
    }

    /**
     * Only the positive listener is required; the negative and dismiss listeners default to null.
     */
    fun displayDeleteOrderDialog(
        taskProduct: OrderProduct,
        imageLoader: ImageLoader,
        listenerPositive: View.OnClickListener,
        listenerNegative: View.OnClickListener? = null,
        dismissListener: DialogInterface.OnDismissListener? = null
    )

    fun showProgress()

    fun hideProgress()

}

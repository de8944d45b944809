/*
 * Describes a delivery dialog to show: its name, plus an optional exception, argument Bundle and
 * click callback, all defaulting to null. The companion constants are Bundle keys for the
 * arguments. DialogActionCallback lets the caller react when the dialog's action is clicked.
 */
package app.obvorio.featureorder.domain.model.delivery

import android.os.Bundle

class DeliveryDialogState(
    val dialog: DialogName,
    val exception: Exception? = null,
    val arguments: Bundle? = null,
    val callback: DialogActionCallback? = null
) {
    interface DialogActionCallback {
        fun onActionClicked()
    }

    enum class DialogName {
        DIALOG_DELIVERY_CANCELLED, DIALOG_DELIVERY_CANCELLED_LAST, DIALOG_DELIVERY_CHECK_FINISH, DIALOG_DELIVERY_REFUSED, DIALOG_DELIVERY_FINISHED, DIALOG_DELIVERY_FINISHED_LAST, DIALOG_DELIVERY_SUSPENDED,
        DIALOG_ALREADY_STARTED
    }

    companion object {
        //arguments_
        const val ARG_PRODUCT_PROPERTIES = "arg.ARG_PRODUCT_PROPERTIES"
        const val ARG_ORDER_LINE = "arg.ARG_ORDER_LINE"
        const val ARG_ITEMS = "arg.ARG_ITEMS"
    }
}

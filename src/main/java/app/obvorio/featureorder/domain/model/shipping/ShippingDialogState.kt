/*
 * Describes a shipping dialog to show: its name, plus an optional exception, argument bundle and
 * click callback, each defaulting to null.
 */
package app.obvorio.featureorder.domain.model.shipping

import android.os.Bundle

class ShippingDialogState(
    val dialog: DialogName,
    val exception: Exception? = null,
    val arguments: Bundle? = null,
    val callback: DialogActionCallback? = null
) {
    enum class DialogName {
        DIALOG_ALREADY_STARTED,
        DIALOG_ORDER_REFUSED,
        DIALOG_SHIPPING_CHECK_FINISH,
        DIALOG_SHIPPING_FINISHED,
        DIALOG_SHIPPING_FINISHED_LAST,
        DIALOG_SHIPPING_FINISHED_CITY_MOBIL,
        DIALOG_SHIPPING_FINISHED_PARTNER_SERVICE,
        DIALOG_SHIPPING_SUSPENDED
    }

    /**
     * Implemented by the caller to react when the dialog's action is clicked.
     */
    interface DialogActionCallback {
        fun onActionClicked()
    }
}

/*
 * Asks for a shipping dialog by name, optionally with the exception that caused it, a Bundle of
 * arguments and a callback for its action.
 */
package ru.calvotor.darkstore.featureorder.domain.model.shipping

import android.os.Bundle

/**
 * TYPE: диалоговые окна
 */
data class ShippingDialogState (
    val dialog: DialogName,
    val exception: Exception? = null,
    val arguments: Bundle? = null,
    val callback: DialogActionCallback? = null
) {
    /**
     * Whoever shows the dialog calls this when its action is clicked; a null callback means the
     * dialog has no action hook.
     */
    interface DialogActionCallback {
        fun onActionClicked()
    }

    enum class DialogName {
        DIALOG_ALREADY_STARTED,
        DIALOG_ORDER_REFUSED,
        DIALOG_SHIPPING_REFUSED,
        DIALOG_SHIPPING_CHECK_FINISH,
        DIALOG_SHIPPING_FINISHED,
        DIALOG_SHIPPING_FINISHED_LAST,
        DIALOG_SHIPPING_FINISHED_CITY_MOBIL,
        DIALOG_SHIPPING_FINISHED_PARTNER_SERVICE,
        DIALOG_SHIPPING_SUSPENDED
    }
}

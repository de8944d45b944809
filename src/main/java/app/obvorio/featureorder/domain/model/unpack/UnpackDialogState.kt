/*
 * Names one dialog to show, with an optional Bundle of arguments. The companion strings are the
 * keys used inside that Bundle.
 */
package app.obvorio.featureorder.domain.model.unpack

import android.os.Bundle

class UnpackDialogState(val dialog: DialogName, val arguments: Bundle? = null)
{
    companion object {
        const val ARG_ORDER_LINE = "arg.ARG_ORDER_LINE"
        const val ARG_PRODUCT_PROPERTIES = "arg.ARG_PRODUCT_PROPERTIES"
        const val ARG_ITEMS = "arg.ARG_ITEMS"
    }

    enum class DialogName {
        DIALOG_CHOOSE_PICKING_ITEM,
        DIALOG_UNPICKING_SUSPENDED,
        DIALOG_UNPICKING_FINISHED,
        DIALOG_ALREADY_STARTED
    }
}

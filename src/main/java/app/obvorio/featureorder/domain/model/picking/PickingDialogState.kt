/*
 * Names a picking dialog to open, plus an optional Bundle of arguments that is read and written
 * with the ARG_ keys in the companion object.
 */
package app.obvorio.featureorder.domain.model.picking

import android.os.Bundle

class PickingDialogState(
    val dialog: DialogName,
    val arguments: Bundle? = null,
) {

    enum class DialogName {
        DIALOG_CHOOSE_PICKING_ITEM,
        DIALOG_PICKING_CANCELLED,
        DIALOG_PICKING_SUSPENDED,
        DIALOG_ALREADY_STARTED,
        DIALOG_PICKING_FINISHED,
    }

    companion object {
        const val ARG_ORDER_LINE = "arg.ARG_ORDER_LINE"
        const val ARG_TASK_ID = "arg.ARG_TASK_ID"
        const val ARG_PRODUCT_PROPERTIES = "arg.ARG_PRODUCT_PROPERTIES"
        const val ARG_VALUE = "arg.ARG_VALUE"
        const val ARG_ITEMS = "arg.ARG_ITEMS"
    }
}

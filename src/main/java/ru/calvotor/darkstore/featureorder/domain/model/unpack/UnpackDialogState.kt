/*
 * Names a dialog to show during unpacking, with an optional Bundle of arguments keyed by the ARG
 * constants in the companion.
 */
package ru.calvotor.darkstore.featureorder.domain.model.unpack

import android.os.Bundle

data class UnpackDialogState(val dialog: DialogName, val arguments: Bundle? = null) {
    companion object {
        const val ARG_ITEMS = "arg.ARG_ITEMS"
        const val ARG_PRODUCT_PROPERTIES = "arg.ARG_PRODUCT_PROPERTIES"
        const val ARG_ORDER_LINE = "arg.ARG_ORDER_LINE"
    }

    enum class DialogName {
        DIALOG_CHOOSE_PICKING_ITEM,
        DIALOG_UNPICKING_SUSPENDED,
        DIALOG_UNPICKING_FINISHED,
        DIALOG_ALREADY_STARTED
    }
}

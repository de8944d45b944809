/*
 * Pairs the name of an acceptance dialog to show with an optional Bundle of arguments for it.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.acceptance

import android.os.Bundle

data class AcceptanceDialogState(
    val dialog: DialogName,
    val arguments: Bundle? = null,
) {
    enum class DialogName {
        DIALOG_CHOOSE_ACCEPTANCE_ITEM,
        DIALOG_ACCEPTANCE_CANCELLED,
        DIALOG_ACCEPTANCE_SUSPENDED,
        DIALOG_ACCEPTANCE_ALREADY_STARTED,
        DIALOG_ACCEPTANCE_FINISHED,
        DIALOG_ACCEPTANCE_REFUSED,
    }

    companion object {
        /**
         * Bundle key for the items argument passed to a dialog.
         */
        const val ARG_ITEMS = "arg.ARG_ITEMS"
    }
}

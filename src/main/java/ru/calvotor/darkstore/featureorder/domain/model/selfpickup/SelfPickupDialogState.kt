/*
 * Names which self-pickup dialog to show, optionally with the exception behind it and a Bundle of
 * arguments.
 */
package ru.calvotor.darkstore.featureorder.domain.model.selfpickup

import android.os.Bundle

data class SelfPickupDialogState(
    val dialog: DialogName,
    val exception: Exception? = null,
    val arguments: Bundle? = null
) {

    enum class DialogName {
        DIALOG_SELF_PICKUP_FINISHED,
        DIALOG_SELF_PICKUP_REFUSED,
        DIALOG_SELF_PICKUP_SUSPENDED,
        DIALOG_SELF_PICKUP_CANCELLED,
        DIALOG_ALREADY_STARTED
    }

    companion object {
        /**
         * Bundle key under which items are passed in the arguments.
         */
        const val ARG_ITEMS = "arg.ARG_ITEMS"
    }
}

/*
 * Enumerates dialogs about cancelling or finishing a task, product checks and closing editing;
 * pack wraps one, with optional Bundle arguments, into a DialogStateBundle.
 */
package ru.calvotor.darkstore.featureinventory.presentation.model

import android.os.Bundle

enum class DialogState {
    TASK_CANCEL_CONFIRMATION,
    TASK_CANCEL_COMPLETED,
    TASK_FINISH_CONFIRMATION,
    TASK_FINISH_COMPLETED,
    TASK_FINISH_WITH_NEW_TASK,
    PRODUCT_ZERO_QUANTITY_CONFIRMATION,
    PRODUCT_REMOVE_FROM_TASK_CONFIRMATION,
    PRODUCT_STATE_ALREADY_CHANGED,
    PRODUCT_NOT_PIECE,
    CLOSE_EDITING_CONFIRMATION;

    fun pack(
        bundle: Bundle? = null,
    ) = DialogStateBundle(
        dialog = this,
        arguments = bundle
    )
}

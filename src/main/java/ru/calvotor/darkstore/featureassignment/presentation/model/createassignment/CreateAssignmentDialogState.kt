/*
 * Immutable value naming the dialog to show, with an optional exception and optional Bundle
 * arguments, both null by default.
 */
package ru.calvotor.darkstore.featureassignment.presentation.model.createassignment

import android.os.Bundle

data class CreateAssignmentDialogState(
    val dialog: DialogName,
    val exception: Exception? = null,
    val arguments: Bundle? = null
) {
    enum class DialogName {
        DIALOG_NO_FREE_EMPLOYEES,
        DIALOG_CANCEL_TASK
    }
}

/*
 * Names the dialog to show, with an optional exception and an optional Bundle of arguments.
 */
package ru.calvotor.darkstore.featureassignment.presentation.model.adminassignment

import android.os.Bundle

data class AdminAssignmentDialogState(
    val dialog: DialogName,
    val exception: Exception? = null,
    val arguments: Bundle? = null,
) {
    enum class DialogName {
        DIALOG_ASSIGNMENT_FINISHED
    }
}

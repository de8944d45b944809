/*
 * Names a dialog to show, with an optional exception and Bundle arguments, and DialogName has a
 * single value.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.model.adminassignment

import android.os.Bundle

class AdminAssignmentDialogState(
    val dialog: DialogName,
    val exception: Exception? = null,
    val arguments: Bundle? = null
) {
    enum class DialogName {
        DIALOG_ASSIGNMENT_FINISHED
    }
}

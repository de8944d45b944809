/*
 * Names a dialog to show during assignment creation, with an optional exception and Bundle
 * arguments, and DialogName has two values.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.model.createassignment

import android.os.Bundle

class CreateAssignmentDialogState(
    val dialog: DialogName,
    val exception: Exception? = null,
    val arguments: Bundle? = null
) {
    enum class DialogName {
        DIALOG_NO_FREE_EMPLOYEES,
        DIALOG_CANCEL_TASK
    }
}

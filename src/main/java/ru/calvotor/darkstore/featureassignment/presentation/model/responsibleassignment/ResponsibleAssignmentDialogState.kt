/*
 * Immutable value naming a dialog from a single choice, with an optional exception and optional
 * Bundle arguments.
 */
package ru.calvotor.darkstore.featureassignment.presentation.model.responsibleassignment

import android.os.Bundle

data class ResponsibleAssignmentDialogState(
    val dialog: DialogName,
    val exception: Exception? = null,
    val arguments: Bundle? = null
) {
    enum class DialogName {
        DIALOG_ASSIGNMENT_FINISHED
    }
}

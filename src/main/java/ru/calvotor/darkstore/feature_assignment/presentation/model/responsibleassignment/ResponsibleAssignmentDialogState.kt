/*
 * Values that name which dialog the responsible-assignment screen shows, with an optional error
 * and arguments.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.model.responsibleassignment

import android.os.Bundle

class ResponsibleAssignmentDialogState(
    val dialog: DialogName,
    val exception: Exception? = null,
    val arguments: Bundle? = null
) {
    enum class DialogName {
        DIALOG_ASSIGNMENT_FINISHED
    }
}

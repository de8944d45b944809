/*
 * Values that name which toolbar layout the responsible-assignment screen uses, with an optional
 * date to show.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.model.responsibleassignment

import java.util.Date

class ResponsibleAssignmentToolbarState(
    val type: ResponsibleToolbarType,
    val dateValue: Date?
) {
    enum class ResponsibleToolbarType {
        TLBR_ASSIGNMENT_DEFAULT,
        TLBR_ASSIGNMENT_IN_PROGRESS
    }
}

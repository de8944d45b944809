/*
 * Immutable value pairing one of two toolbar kinds with a Date that may be null.
 */
package ru.calvotor.darkstore.featureassignment.presentation.model.responsibleassignment

import java.util.Date

data class ResponsibleAssignmentToolbarState(
    val type: ResponsibleToolbarType,
    val dateValue: Date?
) {
    enum class ResponsibleToolbarType {
        TLBR_ASSIGNMENT_DEFAULT,
        TLBR_ASSIGNMENT_IN_PROGRESS
    }
}

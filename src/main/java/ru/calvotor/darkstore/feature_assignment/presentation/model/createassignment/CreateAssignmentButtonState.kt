/*
 * Button state made of a button type, whether the previous control is enabled, and whether next is
 * enabled, which defaults to true.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.model.createassignment

class CreateAssignmentButtonState(
    val type: CreateAssignmentButtonType,
    val prevEnabled: Boolean,
    val nextEnabled: Boolean = true
) {
    enum class CreateAssignmentButtonType {
        BTN_CHOOSE_TASK, BTN_ASSIGN_TASK
    }
}

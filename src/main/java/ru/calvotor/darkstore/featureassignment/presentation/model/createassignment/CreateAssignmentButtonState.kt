/*
 * Immutable value naming one of four button kinds, with flags for the previous and next actions;
 * next defaults to enabled.
 */
package ru.calvotor.darkstore.featureassignment.presentation.model.createassignment

data class CreateAssignmentButtonState(
    val type: CreateAssignmentButtonType,
    val prevEnabled: Boolean,
    val nextEnabled: Boolean = true
) {
    enum class CreateAssignmentButtonType {
        BTN_CHOOSE_TASK,
        BTN_CONTINUE,
        BTN_SET_TASK_DURATION,
        BTN_ASSIGN_TASK
    }
}

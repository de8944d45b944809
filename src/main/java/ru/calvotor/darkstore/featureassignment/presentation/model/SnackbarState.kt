/*
 * Immutable snackbar description holding the event that occurred, an optional exception and
 * optional extra text, with every field defaulting to null.
 */
package ru.calvotor.darkstore.featureassignment.presentation.model

data class SnackbarState(
    val event: SnackbarEvent? = null,
    val exception: Exception? = null,
    val extra: String? = null
) {
    enum class SnackbarEvent {
        CHOOSE_RESPONSIBLE,
        CHOOSE_TASK_TYPE,
        SELECTED_RESPONSIBLE_ARE_NOT_AVAILABLE,
        ADD_COMMENT_TO_OTHER_TYPE_TASK,
        SETUP_ASSIGN_TIME,
        ERROR
    }
}

/*
 * Holds one snackbar message to show, made of an optional event kind, exception and extra string,
 * each null by default.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.model

class SnackbarState(
    val event: SnackbarEvent? = null,
    val exception: Exception? = null,
    val extra: String? = null
) {
    enum class SnackbarEvent {
        CHOOSE_RESPONSIBLE,
        CHOOSE_TASK_TYPE,
        SELECTED_RESPONSIBLE_ARE_NOT_AVAILABLE,
        ADD_COMMENT_TO_OTHER_TYPE_TASK,
        ERROR
    }
}

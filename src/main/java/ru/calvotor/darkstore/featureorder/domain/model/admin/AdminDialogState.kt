/*
 * Names which admin dialog to show, with an optional argument Bundle; ARG_TASK_ID is the key used
 * for a task id inside those arguments.
 */
package ru.calvotor.darkstore.featureorder.domain.model.admin

import android.os.Bundle

data class AdminDialogState(
    val dialog: DialogName,
    val arguments: Bundle? = null
) {
    companion object {
        const val ARG_TASK_ID = "arg.ARG_TASK_ID"
    }

    enum class DialogName {
        DIALOG_ADMIN_CANCELLED,
        DIALOG_ADMIN_SUSPENDED,
        DIALOG_ADMIN_SUSPENDED_DELIVERY,
        DIALOG_ADMIN_ERROR_TASK_STARTED
    }
}

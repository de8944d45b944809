/*
 * Names which admin dialog to show, with an optional Bundle whose task id, if present, sits under
 * ARG_TASK_ID.
 */
package app.obvorio.featureorder.domain.model.admin

import android.os.Bundle

internal class AdminDialogState(
    val dialog: DialogName,
    val arguments: Bundle? = null
) {

    internal enum class DialogName {
        DIALOG_ADMIN_CANCELLED,
        DIALOG_ADMIN_SUSPENDED,
        DIALOG_ADMIN_ERROR_TASK_STARTED
    }

    companion object {
        internal const val ARG_TASK_ID = "arg.ARG_TASK_ID"
    }

}

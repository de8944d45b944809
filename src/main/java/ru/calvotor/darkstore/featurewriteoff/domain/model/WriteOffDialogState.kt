/*
 * Pairs a DialogName, which selects one of eleven write-off dialogs, with an optional Bundle of
 * arguments for that dialog, null by default.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import android.os.Bundle

data class WriteOffDialogState(
    val dialogName: DialogName,
    val bundle: Bundle? = null
) {
    enum class DialogName {
        WRITE_OFF_FROV_FINISH_TASK_CONFIRM,
        WRITE_OFF_FROV_FINISHED_TASK,
        WRITE_OFF_TASK_ALREADY_STARTED,
        WRITE_OFF_CUSTOM_TASK,
        WRITE_OFF_TASK_FINISHED,
        WRITE_OFF_CUSTOM_CANCELED_TASK,
        WRITE_OFF_CUSTOM_FINISH_TASK_CONFIRM,
        WRITE_OFF_CUSTOM_CANCEL_TASK_CONFIRM,
        WRITE_OFF_EXPIRED_TASK_CANCEL_CONFIRM,
        WRITE_OFF_EXPIRED_FINISH_TASK_CONFIRM,
        WRITE_OFF_EXPIRED_WITH_DISCREPANCY_FINISH_CONFIRMATION
    }
}

/*
 * Immutable value naming one of eight fragments, with optional Bundle arguments defaulting to
 * null; since Bundle doesn't override equals, two states compare equal only when they share the
 * same Bundle or both hold null.
 */
package ru.calvotor.darkstore.featureassignment.presentation.model.createassignment

import android.os.Bundle

data class CreateAssignmentFragmentState(
    val fragment: FragmentName,
    val arguments: Bundle? = null
) {
    enum class FragmentName {
        CHOOSE_RESPONSIBLE,
        CHOOSE_TASK_TYPE,
        CHOOSE_TASK_DURATION,
        TASK_ASSIGNED,
        TASK_CANCELED,
        ACTIVE_SHIFT_FAILED,
        NETWORK_LOADING_FAILED,
        API_LOADING_FAILED
    }

    companion object {
        /**
         * Keys for values put in the arguments Bundle; they hold the same strings as the
         * responsible-assignment keys.
         */
        const val PARAM_TASK_ID = "params_task_id"
        const val PARAM_API_CODE = "params_api_code"
        const val PARAM_ERROR_MSG = "params_error_msg"
    }
}

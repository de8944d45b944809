/*
 * Names which fragment to display, with an optional Bundle of arguments.
 */
package ru.calvotor.darkstore.featureassignment.presentation.model.adminassignment

import android.os.Bundle

data class AdminAssignmentFragmentState(
    val fragment: FragmentName,
    val arguments: Bundle? = null,
) {
    enum class FragmentName {
        ASSIGNMENT_INFO,
        ASSIGNMENT_FINISHED,
        ACTIVE_SHIFT_FAILED,
        API_LOADING_FAILED,
        NETWORK_LOADING_FAILED
    }

    /**
     * Keys for entries in the arguments Bundle; whoever writes a value and whoever reads it must
     * use the same constant.
     */
    companion object {
        const val PARAM_TASK_ID = "params_task_id"
        const val PARAM_ERROR_MSG = "params_error_msg"
        const val PARAM_API_CODE = "params_api_code"
    }
}

/*
 * Names which fragment to show, with an optional Bundle of arguments.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.model.adminassignment

import android.os.Bundle

class AdminAssignmentFragmentState(
    val fragment: AdminAssignmentFragmentState.FragmentName,
    val arguments: Bundle? = null
) {

    enum class FragmentName {
        ASSIGNMENT_INFO,
        ASSIGNMENT_FINISHED,
        ACTIVE_SHIFT_FAILED,
        API_LOADING_FAILED,
        NETWORK_LOADING_FAILED
    }

    /**
     * These are the keys for the arguments Bundle, and their strings match those in
     * CreateAssignmentFragmentState, so either set of keys reads the same Bundle.
     */
    companion object {
        const val PARAM_TASK_ID = "params_task_id"
        const val PARAM_ERROR_MSG = "params_error_msg"
        const val PARAM_API_CODE = "params_api_code"
    }
}

/*
 * Names which creation fragment to show, covering choice, outcome and failure screens, with
 * optional Bundle arguments.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.model.createassignment

import android.os.Bundle

class CreateAssignmentFragmentState(
    val fragment: CreateAssignmentFragmentState.FragmentName,
    val arguments: Bundle? = null
) {
    enum class FragmentName {
        CHOOSE_RESPONSIBLE,
        CHOOSE_TASK_TYPE,
        TASK_ASSIGNED,
        TASK_CANCELED,
        ACTIVE_SHIFT_FAILED,
        NETWORK_LOADING_FAILED,
        API_LOADING_FAILED
    }

    /**
     * These key strings match AdminAssignmentFragmentState's, so Bundles built for either flow use
     * identical keys.
     */
    companion object {
        const val PARAM_TASK_ID = "params_task_id"
        const val PARAM_ERROR_MSG = "params_error_msg"
        const val PARAM_API_CODE = "params_api_code"
    }
}

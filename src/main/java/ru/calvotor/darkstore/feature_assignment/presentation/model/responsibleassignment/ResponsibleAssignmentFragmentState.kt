/*
 * Values that name which fragment the responsible-assignment screen shows; its arguments Bundle is
 * read through the keys declared in the companion object.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.model.responsibleassignment

import android.os.Bundle

class ResponsibleAssignmentFragmentState(
    val fragment: FragmentName,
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
     * Bundle keys under which the task id, error message and API code are put into the arguments.
     */
    companion object {
        const val PARAM_TASK_ID = "params_task_id"
        const val PARAM_ERROR_MSG = "params_error_msg"
        const val PARAM_API_CODE = "params_api_code"
    }
}

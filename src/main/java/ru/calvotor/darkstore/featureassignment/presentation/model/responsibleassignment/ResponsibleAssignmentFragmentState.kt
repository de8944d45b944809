/*
 * Immutable value naming one of five fragments plus optional Bundle arguments, null by default.
 */
package ru.calvotor.darkstore.featureassignment.presentation.model.responsibleassignment

import android.os.Bundle

data class ResponsibleAssignmentFragmentState(
    val fragment: FragmentName,
    val arguments: Bundle? = null
) {
    /**
     * Three names repeat those in CreateAssignmentFragmentState, but the two enums are separate
     * types and never compare equal.
     */
    enum class FragmentName {
        ASSIGNMENT_INFO,
        ASSIGNMENT_FINISHED,
        ACTIVE_SHIFT_FAILED,
        API_LOADING_FAILED,
        NETWORK_LOADING_FAILED
    }

    companion object {
        const val PARAM_TASK_ID = "params_task_id"
        const val PARAM_API_CODE = "params_api_code"
        const val PARAM_ERROR_MSG = "params_error_msg"
    }
}

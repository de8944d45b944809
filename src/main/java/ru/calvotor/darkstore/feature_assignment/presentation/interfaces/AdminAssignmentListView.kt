/*
 * Screen contract for the admin assignment list, covering opening the create or detail screen, the
 * empty-state and progress toggles, error display and scroll reset.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.interfaces

import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTask

interface AdminAssignmentListView {
    fun startAssignmentCreate()
    fun startAssignmentDetails(assignmentTask: AssignmentTask)
    fun setEmptyListView(isVisible: Boolean)
    fun showProgress()
    fun hideProgress()
    fun showError(e: Exception)
    /**
     * Both parameters have defaults, so callers may omit either one, and errorMsg also accepts
     * null.
     */
    fun showLoadingFailedApiError(errorCode: String = "", errorMsg: String? = "")
    fun showLoadingFailedNetworkError(errorMsg: String? = "")
    fun handleNoActiveShift()
    fun resetScrollPosition()
}

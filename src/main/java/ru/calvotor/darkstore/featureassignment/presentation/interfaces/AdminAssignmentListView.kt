/*
 * Display contract for the assignment list, covering progress, errors, the empty state, a missing
 * active shift, opening a task's details or the creation flow, and resetting the scroll position.
 */
package ru.calvotor.darkstore.featureassignment.presentation.interfaces

import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask

interface AdminAssignmentListView {
    fun showProgress()
    fun hideProgress()
    fun showError(error: Exception)
    fun setEmptyListView(isEmpty: Boolean)
    fun handleNoActiveShift()
    /**
     * Both parameters default to empty strings, and errorMessage also accepts null.
     */
    fun showLoadingFailedApiError(apiCode: String = "", errorMessage: String? = "")
    fun showLoadingFailedNetworkError(message: String? = "")
    fun startAssignmentDetails(task: AssignmentTask)
    fun startAssignmentCreate()
    fun resetScrollPosition()
}

/*
 * Screen contract for setting a toolbar title and toggling a progress indicator.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.interfaces

interface AdminAssignmentFragmentView {
    fun setToolbarText(titleText: String)
    fun showProgress()
    fun hideProgress()
}

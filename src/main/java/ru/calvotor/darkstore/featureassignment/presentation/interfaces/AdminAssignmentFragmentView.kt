/*
 * Screen contract for setting the toolbar title and showing or hiding a progress indicator.
 */
package ru.calvotor.darkstore.featureassignment.presentation.interfaces

interface AdminAssignmentFragmentView {
    fun setToolbarText(title: String)
    fun showProgress()
    fun hideProgress()
}

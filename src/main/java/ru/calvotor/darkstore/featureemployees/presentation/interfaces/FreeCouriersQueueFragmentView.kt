/*
 * Callbacks the presenter uses to toggle progress and the empty-list state.
 */
package ru.calvotor.darkstore.featureemployees.presentation.interfaces

interface FreeCouriersQueueFragmentView {

    fun hideProgress()

    fun setEmptyListView(isEmpty: Boolean)

    fun showProgress()

}

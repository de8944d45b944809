/*
 * Contract for a task list screen: it starts one of four task kinds by id and toggles the empty
 * state and the progress indicator.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.interfaces

interface WriteOffTaskListFragmentView {

    fun startSupplyDefectTask(taskId: String)

    fun startSurveyTask(taskId: String)

    fun startWriteOffTask(taskId: String)

    fun startInventoryTask(taskId: String)

    fun setEmptyList(isEmpty: Boolean)

    fun showProgress()

    fun hideProgress()
}

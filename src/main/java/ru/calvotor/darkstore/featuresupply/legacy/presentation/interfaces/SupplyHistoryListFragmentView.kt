/*
 * History list callbacks: progress, empty state, opening a supply's history task and resetting the
 * scroll position.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces

interface SupplyHistoryListFragmentView {
    fun showProgress()
    fun hideProgress()
    fun setEmptyListView(empty: Boolean)
    fun startSupplyHistoryTaskActivity(supplyId: String)
    fun resetScrollPosition()
}

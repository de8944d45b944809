/*
 * Contract for a history list: progress toggling, an empty-list placeholder taking its gone state,
 * scrolling back to the start, and opening a history task by id.
 */
package app.obvorio.featuresupply.presentation.interfaces

interface SupplyHistoryListFragmentView {
    fun showProgress()
    fun hideProgress()
    fun setEmptyListView(isGone: Boolean)
    fun resetScrollPosition()
    fun startSupplyHistoryTaskActivity(taskId: String)
}

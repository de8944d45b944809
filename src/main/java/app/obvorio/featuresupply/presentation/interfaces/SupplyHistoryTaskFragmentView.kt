/*
 * Contract for one history task: progress toggling, a header label, a support message tied to a
 * task id, and opening the task screen by id.
 */
package app.obvorio.featuresupply.presentation.interfaces

interface SupplyHistoryTaskFragmentView {
    fun showProgress()
    fun hideProgress()
    fun setHeaderText(headerLabel: String)
    fun sendMsgSupport(taskId: String)
    fun startSupplyTaskActivity(taskId: String)
}

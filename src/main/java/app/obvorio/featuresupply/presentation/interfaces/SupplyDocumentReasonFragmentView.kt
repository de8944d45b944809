/*
 * Contract for enabling or relabelling a bottom button and for opening the task screen by task id;
 * the label defaults to null, and Kotlin makes implementations inherit that default.
 */
package app.obvorio.featuresupply.presentation.interfaces

interface SupplyDocumentReasonFragmentView {
    fun setBottomButtonState(enabled: Boolean, text: String? = null)
    fun startSupplyTaskActivity(taskId: String)
}

/*
 * View contract for the reason screen: bottom button state, and launching a supply or package task
 * by id.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces

interface SupplyDocumentReasonFragmentView {
    fun setBottomButtonState(enabled: Boolean, btnText: String? = null)
    fun startSupplyTaskActivity(supplyId: String)
    fun startSupplyPackageTaskActivity(packageId: String)
}

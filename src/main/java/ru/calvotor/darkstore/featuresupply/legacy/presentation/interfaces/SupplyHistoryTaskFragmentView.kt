/*
 * History task callbacks: progress, header text, opening a supply task, and sending given text to
 * support.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces

interface SupplyHistoryTaskFragmentView {
    fun showProgress()
    fun hideProgress()
    fun setHeaderText(text: String)
    fun startSupplyTaskActivity(supplyId: String)
    fun sendMsgSupport(msgText: String)
}

/*
 * Supply info callbacks: progress, toolbar title, and sending or copying a support message that
 * takes no argument.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces

interface SupplyInfoFragmentView {
    fun showProgress()
    fun hideProgress()
    fun setToolbarText(text: String)
    fun sendMsgSupport()
    fun copyMsgSupport()
}

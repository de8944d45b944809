/*
 * Defect screen callbacks: progress, product image from an optional URL, toolbar title, and
 * commit-button state with an optional message.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces

interface SupplyGoodsDefectFragmentView {
    fun showProgress()
    fun hideProgress()
    fun displayGoodsImage(imageUrl: String?)
    fun setToolbarText(text: String)
    fun setCommitDefectButton(enabled: Boolean, msg: String? = null)
}

/*
 * Contract for a goods defect screen: a commit button with an optional label, progress toggling, a
 * toolbar title built from a number string, and an image URL that may be null.
 */
package app.obvorio.featuresupply.presentation.interfaces

interface SupplyGoodsDefectFragmentView {
    fun setCommitDefectButton(enabled: Boolean, label: String? = null)
    fun showProgress()
    fun hideProgress()
    fun setToolbarText(number: String)
    fun displayGoodsImage(imageUrl: String?)
}

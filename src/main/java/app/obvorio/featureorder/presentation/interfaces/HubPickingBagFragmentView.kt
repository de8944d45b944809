/*
 * View contract limited to showing and hiding a progress indicator.
 */
package app.obvorio.featureorder.presentation.interfaces

internal interface HubPickingBagFragmentView {

    fun showProgress()

    fun hideProgress()

}

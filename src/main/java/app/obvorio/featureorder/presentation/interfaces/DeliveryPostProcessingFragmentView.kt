/*
 * View contract that only shows and hides a progress indicator.
 */
package app.obvorio.featureorder.presentation.interfaces

internal interface DeliveryPostProcessingFragmentView {

    fun showProgress()

    fun hideProgress()

}

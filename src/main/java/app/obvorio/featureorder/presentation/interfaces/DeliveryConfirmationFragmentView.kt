/*
 * View contract whose only calls show and hide a progress indicator.
 */
package app.obvorio.featureorder.presentation.interfaces

internal interface DeliveryConfirmationFragmentView {

    fun showProgress()

    fun hideProgress()

}

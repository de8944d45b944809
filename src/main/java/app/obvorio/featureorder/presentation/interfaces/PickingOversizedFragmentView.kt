/*
 * View contract limited to a progress indicator's show and hide.
 */
package app.obvorio.featureorder.presentation.interfaces

internal interface PickingOversizedFragmentView {

    fun showProgress()

    fun hideProgress()

}

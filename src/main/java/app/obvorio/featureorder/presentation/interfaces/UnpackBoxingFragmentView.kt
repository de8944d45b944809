/*
 * View contract that only shows and hides progress.
 */
package app.obvorio.featureorder.presentation.interfaces

internal interface UnpackBoxingFragmentView {

    fun showProgress()

    fun hideProgress()

}

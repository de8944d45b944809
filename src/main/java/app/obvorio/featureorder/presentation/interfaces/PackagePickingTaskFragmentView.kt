/*
 * View contract that offers only progress show and hide.
 */
package app.obvorio.featureorder.presentation.interfaces

internal interface PackagePickingTaskFragmentView {

    fun showProgress()

    fun hideProgress()

}

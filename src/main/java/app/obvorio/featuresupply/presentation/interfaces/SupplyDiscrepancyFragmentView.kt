/*
 * Contract for user feedback: a snackbar chosen by string resource id, a progress indicator shown
 * and hidden by separate calls, and display of an exception.
 */
package app.obvorio.featuresupply.presentation.interfaces

interface SupplyDiscrepancyFragmentView {
    fun showSnackbarMessage(messageRes: Int)
    fun showProgress()
    fun hideProgress()
    fun showError(e: Exception)
}

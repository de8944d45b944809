/*
 * Screen contract for a transport list: progress, closing, and enabling or disabling its button.
 */
package app.obvorio.feature_shift.presentation.interfaces

interface TransportListFragmentView {
    fun close()
    fun hideProgress()
    fun showProgress()
    fun setButtonState(enable: Boolean)
}

/*
 * Screen callbacks that PhoneSettingsPresenter drives for progress display, closing and
 * replacement-number editing.
 */
package app.obvorio.feature_shift.presentation.interfaces

interface PhoneSettingsFragmentView {
    fun onPhoneReplacementClicked()
    fun showProgress()
    fun hideProgress()
    fun close()
}

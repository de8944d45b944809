/*
 * Screen contract for the user shift screen: progress, opening the settings, transport, warehouse,
 * role and phone screens, refreshing, and feedback through string-resource snackbars, a
 * theme-attribute-coloured toolbar title and errors.
 */
package app.obvorio.feature_shift.presentation.interfaces

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

interface UserShiftFragmentView {
    fun hideProgress()
    fun showProgress()
    fun onShiftStatusChanged()
    fun openSettingsFragment()
    fun openTransportListFragment()
    fun openWarehouseListFragment()
    fun openRoleListFragment()
    fun openPhoneSettingsFragment()
    fun updateView()
    fun showSnackbar(@StringRes text: Int)
    fun setToolbarText(titleText: String, @AttrRes colorAttrRes: Int)
    fun showError(e: Exception)
}

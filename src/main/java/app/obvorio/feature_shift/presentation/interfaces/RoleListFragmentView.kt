/*
 * Screen contract for role selection: closing, progress toggling, and rendering a
 * ShiftButtonState.ShiftButtonType.
 */
package app.obvorio.feature_shift.presentation.interfaces

import app.obvorio.feature_shift.domain.model.ShiftButtonState

interface RoleListFragmentView {
    fun close()
    fun showProgress()
    fun hideProgress()
    fun handleButtonState(state: ShiftButtonState.ShiftButtonType)
}

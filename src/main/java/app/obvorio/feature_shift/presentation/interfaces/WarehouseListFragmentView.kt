/*
 * Screen contract for a warehouse list: progress, closing, hiding the keyboard, scrolling to a
 * list position, and rendering a button state.
 */
package app.obvorio.feature_shift.presentation.interfaces

import app.obvorio.feature_shift.domain.model.ShiftButtonState

interface WarehouseListFragmentView {
    fun showProgress()
    fun hideProgress()
    fun close()
    fun hideKeyboard()
    fun scrollToPosition(position: Int)
    fun handleButtonState(state: ShiftButtonState.ShiftButtonType)
}

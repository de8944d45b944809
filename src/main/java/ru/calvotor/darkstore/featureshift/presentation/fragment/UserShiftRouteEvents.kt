/*
 * Collects the view model's screen events and turns each one into a call on the fragment:
 * navigation, snackbars, errors, opening links, and cleanup after logout or shift closing. The
 * function suspends for as long as the event flow is collected, so its lifetime is bounded by the
 * caller's coroutine. Event types not listed are ignored.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.collectLatest
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel

@Suppress("CyclomaticComplexMethod", "LongMethod")
internal suspend fun observeUserShiftEvents(
    model: UserShiftViewModel,
    fragment: UserShiftFragment,
    stateDelegate: State<UserShiftViewModel.UserShiftState>,
) {
    // The task observation is tied to the fragment's view lifecycle and is registered before event
    // collection starts.
    model.observeTask(fragment.viewLifecycleOwner)
    // collectLatest cancels the handling of an earlier event if a new one arrives while that
    // handling is still suspended.
    model.observeOutputState().collectLatest { state ->
        when (state) {
            is UserShiftViewModel.UserShiftScreenEvents.ShowSnackBar -> fragment.showSnackbar(state.stringRes)
            is UserShiftViewModel.UserShiftScreenEvents.ShowError -> fragment.showError(state.exception)
            is UserShiftViewModel.UserShiftScreenEvents.OpenLink -> fragment.openLink(state.link)
            is UserShiftViewModel.UserShiftScreenEvents.OpenRoleListScreen -> fragment.openRoleListFragment()
            is UserShiftViewModel.UserShiftScreenEvents.ShiftOpen -> {
                // The time is read from the screen state current when the event is handled, not
                // carried by the event itself.
                fragment.displayShiftSnackbar(
                    isClosed = state.isShiftClosed,
                    time = stateDelegate.value.shiftChangedDate
                )
            }

            is UserShiftViewModel.UserShiftScreenEvents.OpenWarehouseListScreen -> fragment.openWarehouseListFragment()
            is UserShiftViewModel.UserShiftScreenEvents.OpenPhoneSettingsScreen -> fragment.openPhoneSettingsFragment()
            is UserShiftViewModel.UserShiftScreenEvents.OpenTransportListScreen -> fragment.openTransportListFragment()
            is UserShiftViewModel.UserShiftScreenEvents.OpenSettingsScreen -> fragment.openSettingsFragment()
            is UserShiftViewModel.UserShiftScreenEvents.OpenSupportChatScreen -> fragment.openSupportChat()
            is UserShiftViewModel.UserShiftScreenEvents.LogoutSuccess -> {
                // Logout and successful shift closing both stop location updates and cancel local
                // notifications, in this order.
                fragment.sendStopLocationAction()
                fragment.sendCancelLocalNotificationAction()
            }

            is UserShiftViewModel.UserShiftScreenEvents.CloseShiftSuccess -> {
                fragment.sendStopLocationAction()
                fragment.sendCancelLocalNotificationAction()
                // Only closing the shift then notifies the fragment, passing the closed flag from
                // the event.
                fragment.onShiftClose(state.isShiftClosed)
            }

            else -> Unit
        }
    }
}

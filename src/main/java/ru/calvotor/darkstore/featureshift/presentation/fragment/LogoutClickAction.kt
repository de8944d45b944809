/*
 * Click handler that runs the callback carried by the captured state's logout dialog state.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel

private class LogoutClickAction(private val state: UserShiftViewModel.UserShiftState) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * The state is fixed at construction; if its logoutDialogState is not ShowLogout at invoke
     * time, the cast throws ClassCastException.
     */
    override fun invoke() {
        (state.logoutDialogState as UserShiftViewModel.UserShiftState.LogoutDialogState.ShowLogout).callback.invoke()
    }
}

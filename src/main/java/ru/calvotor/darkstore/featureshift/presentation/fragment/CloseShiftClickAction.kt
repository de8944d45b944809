/*
 * Click handler that runs the callback carried by the captured state's close-shift click state.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel

private class CloseShiftClickAction(private val state: UserShiftViewModel.UserShiftState) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * The state is fixed at construction; if its closeShiftClickState is not CloseShiftClick at
     * invoke time, the cast throws ClassCastException.
     */
    override fun invoke() {
        (state.closeShiftClickState as UserShiftViewModel.UserShiftState.CloseShiftClickState.CloseShiftClick).callback.invoke()
    }
}

/*
 * Backs the forced update screen. The description starts as the RNAppActive text, and initScreen
 * swaps it according to the window type. unsubscribePushes only passes the call on to its use
 * case.
 */
package ru.calvotor.darkstore.app.presentation.viewmodel

import androidx.annotation.StringRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.domain.usecase.UnsubscribePushUseCase
import ru.calvotor.darkstore.app.presentation.DisabledWindowType
import ru.calvotor.darkstore.app.presentation.DisabledWindowType.RNAppActive
import ru.calvotor.darkstore.app.presentation.DisabledWindowType.RnTrActive
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel

class ForcedReactUpdateViewModel(
    private val unsubscribePushUseCase: UnsubscribePushUseCase,
) : BaseViewModel() {

    private val _state = MutableStateFlow(initState())
    val state = _state.asStateFlow()

    data class ScreenState(@StringRes val descRes: Int)

    private fun initState() = ScreenState(R.string.setup_new_react_app_description)

    fun initScreen(screenType: String) {
        // enumValueOf throws IllegalArgumentException unless screenType exactly matches a
        // DisabledWindowType constant name, so callers must pass the enum name.
        val type = enumValueOf<DisabledWindowType>(screenType)

        // The when covers both constants with no else branch, so adding a window type stops
        // compilation until it is given a description.
        val descRes = when (type) {
            RNAppActive -> R.string.setup_new_react_app_description
            RnTrActive -> R.string.setup_new_react_app_tr_description
        }

        _state.update { it.copy(descRes = descRes) }
    }

    suspend fun unsubscribePushes() {
        unsubscribePushUseCase.execute(EmptyRequestValues.NO_VALUES)
    }
}

/*
 * Holds the screen state for the packing step of a picking task: the scanned flag, the first box
 * number, a "0/1" or "1/1" counter, and whether the packing informer shows. The state starts from
 * defaults plus a stored preference. Call init before relying on the state: it seeds the state
 * from a PickingTaskViewModel and then follows its packing-scanned LiveData while the view
 * lifecycle is active. Screens read the state through observeUIState.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel

class PickingPackingViewModel(
    private val preferencesStorage: PreferencesStorage
) : BaseViewModel() {

    private var viewModel: PickingTaskViewModel? = null
    private val state = MutableStateFlow(initState())

    private fun initState(): PickingPackingState {
        return PickingPackingState(
            isScanned = false,
            packingNumber = "",
            counter = "0/1",
            packingInformerVisibility = preferencesStorage.getBoolean(
                PACKNG_INFORMER_VISIBILITY_PREF_KEY_NAME,
                true
            )
        )
    }

    /**
     * The preference is set to false before the flag is toggled, so a new instance starts hidden
     * even if this call made the informer visible again.
     */
    fun changeInformerVisibility() {
        preferencesStorage.putBoolean(PACKNG_INFORMER_VISIBILITY_PREF_KEY_NAME, false)
        state.update { currentState ->
            currentState.copy(packingInformerVisibility = !currentState.packingInformerVisibility)
        }
    }

    fun init(viewModel: PickingTaskViewModel, viewLifecycleOwner: LifecycleOwner) {
        this.viewModel = viewModel
        // A non-null task packingNumber counts as already scanned; the box number falls back to an
        // empty string if the order or its boxes are missing.
        val isPacking = viewModel.taskState.packingNumber != null
        state.update { currentState ->
            currentState.copy(
                isScanned = isPacking,
                packingNumber = viewModel.currentOrder.value?.boxesInfo?.firstOrNull()?.number ?: "",
                counter = getCounter(isPacking)
            )
        }

        // From here on, each emitted value overrides isScanned and the counter set above.
        val packingScanned = viewModel.isPackingScanned()
        packingScanned.observe(viewLifecycleOwner) { isScanned ->
            state.update { currentState ->
                currentState.copy(isScanned = isScanned, counter = getCounter(isScanned))
            }
        }
    }

    fun observeUIState(): StateFlow<PickingPackingViewModel.PickingPackingState> {
        return state.asStateFlow()
    }

    /**
     * Also stores false, so any later instance reading the preference hides the informer.
     */
    override fun onCleared() {
        preferencesStorage.putBoolean(PACKNG_INFORMER_VISIBILITY_PREF_KEY_NAME, false)
        super.onCleared()
    }

    /**
     * Only one packing is counted, so true gives "1/1" and false gives "0/1".
     */
    private fun getCounter(isScanned: Boolean) = if (isScanned) "1/1" else "0/1"

    data class PickingPackingState(
        val isScanned: Boolean,
        val packingNumber: String,
        val counter: String,
        val packingInformerVisibility: Boolean
    )

    private companion object {
        @Deprecated("Это не инкапсуляция и в VM такими вещами заниматься не следует")
        const val PACKNG_INFORMER_VISIBILITY_PREF_KEY_NAME = "PACKNG_INFORMER_VISIBILITY_PREF_KEY_NAME"
    }
}

/*
 * Drives a transport-choice list by building one row per TransportState, marking the row that
 * matches the current choice, and publishing the rows with progress, button and close flags
 * through one StateFlow. observeTask must run first. It stores the shared UserShiftViewModel,
 * loads warehouses if none are held, mirrors that view model's LiveData into the state, and seeds
 * rows from preferences. A row click sends the choice to the shared view model, and each
 * transportSelected emission rebuilds the rows. saveSelectedTransport persists the choice, tracks
 * it and sets readyToClose.
 */
package ru.calvotor.darkstore.featureshift.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featureshift.domain.model.ShiftButtonState.ShiftButtonType
import ru.calvotor.darkstore.featureshift.domain.model.TransportState
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.TransportListField
import javax.inject.Provider

class TransportListViewModel(
    private val preferences: PreferencesStorage,
    private val analytics: Analytics,
    private val userShift: Provider<IUserShift>,
    private val account: IAccount
) : BaseViewModel() {

    private val _state = MutableStateFlow(initState())
    val state: StateFlow<TransportListState> = _state.asStateFlow()

    /**
     * Set only by observeTask; every other member that reads it must be called after that.
     */
    lateinit var viewModel: UserShiftViewModel

    fun observeTask(viewModel: UserShiftViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = viewModel
        // Runs after the assignment above because getWarehouseList reads viewModel.
        getWarehouseList()
        viewModel.progressVisibility.observe(lifecycleOwner, { newState ->
            _state.update { it.copy(isProgressVisible = newState) }
        })
        // Only content returned by getContentIfNotHandled is applied; any type other than
        // TRANSPORT_SELECTED clears isButtonSelected.
        viewModel.buttonState.observe(lifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let { content ->
                _state.update {
                    it.copy(isButtonSelected = content.type == ShiftButtonType.TRANSPORT_SELECTED)
                }
            }
        })
        // A null emission builds every row unselected.
        viewModel.transportSelected.observe(lifecycleOwner, {
            createWarehouseListFields(it)
        })
        // Marks the stored transport even before transportSelected emits anything.
        createWarehouseListFields(TransportState.createTransportState(preferences))
    }

    private fun getWarehouseList() {
        // A non-empty list already held is reused, so loading happens only when it is null or
        // empty.
        if (viewModel.warehouseList.value.isNullOrEmpty()) {
            viewModel.loadWarehouseList()
        }
    }

    private fun initState(): TransportListState =
        TransportListState(
            isProgressVisible = false,
            isButtonSelected = false,
            items = arrayListOf(), //должен быть пустой
            readyToClose = false
        )

    fun saveSelectedTransport() {
        // May be null, in which case null is stored and no transport params are tracked.
        val transportState = viewModel.transportSelected.value
        TransportState.setTransportState(preferences, transportState)
        viewModel.updateCurrentTransport()
        val transportParam: Map<String, String> = transportState?.analyticParams ?: mapOf()
        // With Map plus, later keys win, so transport params override shift params, which override
        // account params.
        analytics.track(
            "hv_transport_changed",
            account.analyticParams + userShift.get().analyticParams + transportParam
        )

        // Nothing in this class sets it back to false.
        _state.update {
            it.copy(
                readyToClose = true
            )
        }
    }

    private fun createWarehouseListFields(state: TransportState?) {
        val list = mutableListOf<TransportListField>()
        // Rows follow enum declaration order, and at most one is selected, since only the entry
        // equal to state matches.
        TransportState.values().forEach { transportState ->
            val textRes = when (transportState) {
                TransportState.BY_BIKE -> R.string.shift_transport_bike
                TransportState.ON_FOOT -> R.string.shift_transport_foot
                TransportState.BY_ELECTRIC_BICYCLE -> R.string.shift_transport_electric_bike
                TransportState.BY_MOTORCYCLE -> R.string.shift_transport_motorcycle
                TransportState.BY_CAR -> R.string.shift_transport_car
            }
            list.add(
                TransportListField(
                    TransportListField.TransportViewType.VIEW_TRANSPORT_ITEM,
                    TransportListState.TransportFiledValue(textRes, transportState == state),
                    object : TransportListField.FieldClickCallback {
                        override fun onFieldClicked() {
                            viewModel.updateSelectedTransport(transportState)
                            viewModel.updateButtonState(ShiftButtonType.TRANSPORT_SELECTED)
                        }
                    }
                )
            )
        }
        // Replaces the whole list and keeps the other flags.
        _state.update {
            it.copy(
                items = list
            )
        }
    }

    override fun onCleared() {
        // Resets the shared view model's button and selection to the value read from preferences
        // before the base cleanup.
        viewModel.updateButtonState(ShiftButtonType.UNDEFINED)
        viewModel.updateSelectedTransport(TransportState.createTransportState(preferences))
        super.onCleared()
    }

    data class TransportListState(
        val isProgressVisible: Boolean,
        val isButtonSelected: Boolean,
        val items: List<TransportListField>,
        val readyToClose: Boolean
    ) {
        data class TransportFiledValue(
            val textRes: Int,
            val isSelected: Boolean
        )
    }
}

/*
 * Drives a warehouse picker screen. It copies a shared UserShiftViewModel's progress, button and
 * warehouse-list LiveData into one StateFlow of WarehouseListState. It also builds clickable list
 * fields, filters them by search text and writes the chosen warehouse back into the stored user
 * shift. observeTask must run first, because it assigns the lateinit viewModel that the click
 * callbacks, getWarehouseList, saveSelectedWarehouse and onCleared all use. Each new warehouse
 * list replaces originalItems and then restores the current selection with a scroll request.
 */
package ru.calvotor.darkstore.featureshift.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featureshift.domain.model.ShiftButtonState
import ru.calvotor.darkstore.featureshift.domain.model.UserShift
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.WarehouseListField
import ru.calvotor.darkstore.featurewarehouses.domain.model.Warehouse
import javax.inject.Provider

class WarehouseListViewModel(
    private val account: IAccount,
    private val userShift: Provider<IUserShift>,
    private val accountStorage: AccountStorage
) : BaseViewModel() {

    private val _state = MutableStateFlow(initState())
    val state: StateFlow<WarehouseListState> = _state.asStateFlow()

    /**
     * Holds the full, unfiltered list that search filters from, while state.items may be a
     * filtered subset.
     */
    private var originalItems: MutableList<WarehouseListField> = mutableListOf()
    /**
     * Assigned only in observeTask, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: UserShiftViewModel

    data class WarehouseListState(
        val isProgressVisible: Boolean,
        val items: List<WarehouseListField>,
        val isButtonSelected: Boolean,
        val readyToClose: Boolean,
        val selectedId: String?,
        val selectedName: String?,
        val scrollState: ScrollState
    ) {
        /**
         * Scroll asks the view to move to the selection, and Default asks for no scroll.
         */
        sealed interface ScrollState {
            object Default : ScrollState
            object Scroll : ScrollState
        }
    }

    private fun createWarehouseListFields(warehouseList: List<Warehouse>): MutableList<WarehouseListField> {
        val items = mutableListOf<WarehouseListField>()
        warehouseList.forEach { warehouse ->
            items.add(
                WarehouseListField(
                    viewType = WarehouseListField.WarehouseViewType.VIEW_WAREHOUSE_ITEM,
                    value = warehouse,
                    object : WarehouseListField.FieldClickCallback {
                        // A tap sets Default scroll so that no scroll is requested, and it passes
                        // a copy of the warehouse marked as selected to the shared view model.
                        override fun onFieldClicked(id: String, name: String) {
                            _state.update {
                                it.copy(selectedId = id, selectedName = name, scrollState = WarehouseListState.ScrollState.Default)
                            }
                            viewModel.updateSelectedWarehouse(warehouse = warehouse.copy(isSelected = true))
                            viewModel.updateButtonState(ShiftButtonState.ShiftButtonType.WAREHOUSE_SELECTED)
                        }
                    }
                )
            )
        }
        return items
    }

    private fun initState() = WarehouseListState(
        isProgressVisible = false,
        items = mutableListOf(),
        isButtonSelected = false,
        readyToClose = false,
        selectedId = null,
        selectedName = null,
        scrollState = WarehouseListState.ScrollState.Default
    )

    private fun setSelectedWarehouse() {
        var warehouseId = userShift.get().warehouseId
        var warehouseName = userShift.get().address

        // Without a warehouse in the shift, fall back to the account's warehouse
        if (warehouseId.isNullOrEmpty()) {
            warehouseId = account.warehouseId
            warehouseName = account.address
        }
        // The selection in state is set even when the id or name is null or empty, but the shared
        // view model is told only when both are non-empty.
        _state.update {
            it.copy(selectedId = warehouseId, selectedName = warehouseName,
                scrollState = WarehouseListState.ScrollState.Scroll)
        }
        if (!warehouseId.isNullOrEmpty() && !warehouseName.isNullOrEmpty()) {
            viewModel.updateSelectedWarehouse(Warehouse(id = warehouseId, name = warehouseName, isSelected = true))
        }
    }

    fun getWarehouseList() {
        // Loads only when the shared list is null or empty, so a list that is already loaded is
        // reused.
        if (this.viewModel.warehouseList.value.isNullOrEmpty()) {
            this.viewModel.loadWarehouseList()
        }
    }

    fun observeTask(userShiftViewModel: UserShiftViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel = userShiftViewModel

        viewModel.progressVisibility.observe(lifecycleOwner) { visibility ->
            _state.update { it.copy(isProgressVisible = visibility) }
        }

        viewModel.buttonState.observe(lifecycleOwner) { state ->
            state.getContentIfNotHandled()?.let { buttonState ->
                _state.update { it.copy(isButtonSelected = buttonState.type == ShiftButtonState.ShiftButtonType.WAREHOUSE_SELECTED) }
            }
        }

        viewModel.warehouseList.observe(lifecycleOwner) { warehouseList ->
            _state.update {
                // The fields are rebuilt from each emitted list, and originalItems is cleared and
                // refilled so that it always matches the last full list.
                val fields = createWarehouseListFields(warehouseList)
                originalItems.clear()
                originalItems.addAll(fields)
                it.copy(items = fields)
            }
            // Runs after the items are replaced, so the restored selection and its Scroll request
            // apply to the new list.
            setSelectedWarehouse()
        }
    }

    override fun onCleared() {
        // Resets the shared button state to UNDEFINED when this view model is cleared, which needs
        // observeTask to have run.
        viewModel.updateButtonState(ShiftButtonState.ShiftButtonType.UNDEFINED)
        super.onCleared()
    }

    fun onRemoveIconPressed() {
        // Clearing the search restores the full list, and the following update repeats the Scroll
        // that blank text already sets.
        onSearchChanged("")
        _state.update {
            it.copy(scrollState = WarehouseListState.ScrollState.Scroll)
        }
    }

    fun onSearchChanged(text: String) {
        // For example, the text "nor" matches the name "North Hub" regardless of case. Blank text,
        // including spaces only, gives the full list. The cast relies on every field value being a
        // Warehouse, as createWarehouseListFields builds them.
        val currentList = if (text.isBlank()) originalItems.toList() else {
            originalItems.filter {
                (it.value as Warehouse).name.contains(text, ignoreCase = true)
            }
        }

        _state.update {
            it.copy(items = currentList, scrollState = if (text.isBlank()) {
                WarehouseListState.ScrollState.Scroll
            } else WarehouseListState.ScrollState.Default)
        }
    }

    fun saveSelectedWarehouse() {
        val warehouse = viewModel.warehouseSelected.value
        warehouse?.let {
            // Only a UserShift can be copied and stored. With any other IUserShift, storage is
            // skipped, but updateCurrentWarehouse and readyToClose still run.
            val currentShift = userShift.get() as? UserShift
            currentShift?.copy(warehouseId = warehouse.id, address = warehouse.name)?.let {
                accountStorage.updateUserShift(userShift = it)
            }
        }
        viewModel.updateCurrentWarehouse()
        _state.update { it.copy(readyToClose = true) }
    }
}

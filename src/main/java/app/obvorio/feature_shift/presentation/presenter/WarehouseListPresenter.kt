/*
 * Connects a warehouse-picker screen to a shared view model, feeding its list, progress and button
 * state into a RecyclerView adapter and a weakly held view. Call order matters: linkView stores
 * the view and registers the adapter observer, and observeTask must run before anything else
 * touches the lateinit viewModel. A row click pushes a selected copy into the view model. The
 * warehouseSelected observer then rebuilds the adapter rows around it. saveSelectedWarehouse
 * writes the choice into the stored shift and closes the screen, and unlinkView undoes linkView.
 */
package app.obvorio.feature_shift.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import app.obvorio.common.data.AccountStorage
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.coreui.utils.extentions.replace
import app.obvorio.feature_shift.domain.model.ShiftButtonState
import app.obvorio.feature_shift.domain.model.UserShift
import app.obvorio.feature_shift.domain.model.Warehouse
import app.obvorio.feature_shift.presentation.adapter.WarehouseListAdapter
import app.obvorio.feature_shift.presentation.adapter.item.WarehouseListField
import app.obvorio.feature_shift.presentation.interfaces.WarehouseListFragmentView
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel

import java.lang.ref.WeakReference

import javax.inject.Inject
import javax.inject.Provider

class WarehouseListPresenter @Inject constructor(
    private val preferences: PreferencesStorage,
    private val account: IAccount,
    private val userShift: Provider<IUserShift>,
    private val accountStorage: AccountStorage,
    private val fragmentAdapter: WarehouseListAdapter
) {

    /**
     * On a full data change, the adapter scrolls to the selected warehouse only while it shows its
     * original list, so filtered results keep their position.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            if (fragmentAdapter.isOriginalList()) {
                scrollToSelectedWarehouse()
            }
        }
    }
    /**
     * The fragment is held weakly. Every use goes through get(), so calls do nothing once it is
     * cleared, and reading it before linkView throws.
     */
    lateinit var view: WeakReference<WarehouseListFragmentView>

    lateinit var viewModel: UserShiftViewModel

    init {
        Log.d("init presenter")
    }

    /**
     * Each row's click callback captures its own warehouse. It reads viewModel and view at click
     * time, not when the row is built.
     */
    private fun createWarehouseListFields(warehouseList: List<Warehouse>): List<WarehouseListField> {
        val fields = warehouseList.map { item ->
            WarehouseListField(
                WarehouseListField.WarehouseViewType.VIEW_WAREHOUSE_ITEM,
                item,
                object : WarehouseListField.FieldClickCallback {
                    override fun onFieldClicked() {
                        viewModel.run {
                            updateSelectedWarehouse(item.copy(isSelected = true))
                            updateButtonState(ShiftButtonState.ShiftButtonType.WAREHOUSE_SELECTED)
                            view.get()?.hideKeyboard()
                        }
                    }
                }
            )
        }
        return fields
    }

    /**
     * The shift's warehouse is preferred. Only when its id is null or empty are the account's id
     * and address used; for example, shift id "" means both come from the account.
     */
    private fun setSelectedWarehouse() {
        var warehouseId = userShift.get().warehouseId
        var warehouseAddress = userShift.get().address

        if (warehouseId.isNullOrEmpty()) {
            warehouseId = account.warehouseId
            warehouseAddress = account.address
        }
        // Scrolling runs even if no Warehouse can be built below. An empty id returns early, while
        // a null id falls back to the current selection.
        scrollToSelectedWarehouse(warehouseId)
        // If the id is set but the address is empty, no selection is published.
        if (!warehouseId.isNullOrEmpty() && !warehouseAddress.isNullOrEmpty()) {
            viewModel.updateSelectedWarehouse(
                Warehouse(
                    warehouseId,
                    warehouseAddress,
                    true
                )
            )
        }
    }

    fun getAdapterDataObserver(): RecyclerView.AdapterDataObserver = adapterDataObserver

    fun getFragmentAdapter(): WarehouseListAdapter = fragmentAdapter

    /**
     * A request is made only when the list is null or empty, so a list that is already loaded is
     * reused.
     */
    fun getWarehouseList() {
        with(viewModel) {
            if (warehouseList.value.isNullOrEmpty()) {
                getWarehouseList()
            }
        }
    }

    fun linkView(fragmentView: WarehouseListFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
        fragmentAdapter.registerAdapterDataObserver(adapterDataObserver)
    }

    fun observeTask(warehouseViewModel: UserShiftViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel = warehouseViewModel
        viewModel.run {
            progressVisibility.observe(lifecycleOwner) { isProgressVisible ->
                Log.dr("Update progress: $isProgressVisible")
                view.get()?.run {
                    if (isProgressVisible) {
                        showProgress()
                    } else {
                        hideProgress()
                    }
                }
            }
            // Content that was already handled yields null, so each button state reaches the view
            // at most once.
            buttonState.observe(lifecycleOwner) { buttonState ->
                buttonState.getContentIfNotHandled()?.let { buttonState ->
                    Log.dr("Button state: $buttonState")
                    view.get()?.handleButtonState(buttonState.type)
                }
            }

            // Both initialList and the shown list are reset to the full new set before the stored
            // or account selection is reapplied.
            warehouseList.observe(lifecycleOwner) { warehouseList ->
                Log.dr("Warehouse List: observed")
                view.get()?.run {
                    val fields = createWarehouseListFields(warehouseList)
                    fragmentAdapter.run {
                        initialList.clear()
                        initialList.addAll(fields)
                        replace(fields)
                    }
                    setSelectedWarehouse()
                }
            }

            warehouseSelected.observe(lifecycleOwner) { warehouseSelected ->
                Log.dr("Warehouse selected: observed")
                if (warehouseSelected != null) {
                    warehouseList.value?.let { warehouses ->
                        val fields = warehouses.replace(warehouseSelected) { warehouseSelected.id == it.id }
                        fragmentAdapter.run {
                            initialList.clear()
                            initialList.addAll(createWarehouseListFields(fields))
                            // Keep only the warehouses currently shown, so an active filter is preserved
                            val currentIds = list.map { (it.value as Warehouse).id }
                            val filteredFields = fields.filter { currentIds.contains(it.id) }
                            replace(createWarehouseListFields(filteredFields))
                        }
                    }
                }
            }
        }
    }

    fun saveSelectedWarehouse() {
        viewModel.warehouseSelected.value?.let { warehouseSelected ->
            userShift.get().run {
                // Persistence happens only when the provided shift is a UserShift. Otherwise, or
                // with no selection, the current warehouse is still updated and the view still
                // closed.
                if(this is UserShift){
                    accountStorage.updateUserShift(
                        this.copy(
                            warehouseId = warehouseSelected.id,
                            warehouseName = warehouseSelected.name
                        )
                    )
                }
            }
        }
        viewModel.updateCurrentWarehouse()
        view.get()?.close()
    }

    fun scrollToSelectedWarehouse(warehouseId: String? = null) {
        val warehouseId = warehouseId ?: viewModel.warehouseSelected.value?.id

        if (warehouseId.isNullOrEmpty()) return
        // scrollToPosition is called for every index whose id matches. With duplicate ids, the
        // last match is scrolled to last.
        viewModel.warehouseList.value?.forEachIndexed { index, value ->
            if (value.id == warehouseId) view.get()?.scrollToPosition(index)
        }
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        // The button state is reset before unregistering, and clearing the reference makes later
        // observer callbacks find no view.
        viewModel.updateButtonState(ShiftButtonState.ShiftButtonType.UNDEFINED)
        fragmentAdapter.unregisterAdapterDataObserver(adapterDataObserver)
        view.clear()
    }
}

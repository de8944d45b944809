/*
 * Loads the warehouse list for choosing a shipment store and exposes it as list rows. The
 * warehouse of the user's current shift is left out, and the previously selected store is marked.
 * The load runs in a coroutine that switches the shared progress state on and off around the
 * request. Success posts rows to initialFragmentFields, and an error goes to the shared data state
 * as a snackbar. The chosen store id is written back to the same data state.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Job

import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentDataState
import ru.calvotor.darkstore.featureshipment.presentation.adapter.model.ShipmentStoreListFragmentField
import ru.calvotor.darkstore.featureshipment.presentation.model.SnackbarStateBundle
import ru.calvotor.darkstore.featurewarehouses.domain.model.Warehouse
import ru.calvotor.darkstore.featurewarehouses.domain.usecase.GetWarehouseListUseCase

import javax.inject.Provider

class ShipmentStoreSelectViewModel(
    private val userShift: Provider<IUserShift>,
    private val dataState: ShipmentDataState,
    private val getStoreListUseCase: Provider<GetWarehouseListUseCase>
) : BaseViewModel() {
    /**
     * Steps run in order. First the shift's own warehouse is dropped, then the one matching
     * selectedStoreId is copied with isSelected set, then each is wrapped as a store item row. The
     * provider is queried once per warehouse. Example: with ids A, B and C, the shift on B and C
     * selected, the rows are A and C, with C marked.
     */
    private fun createFragmentFields(
        selectedStoreId: String?,
        warehouseList: List<Warehouse>,
    ): List<ShipmentStoreListFragmentField> {
        return warehouseList
            .filter { it.id != userShift.get().warehouseId }
            .map { if (selectedStoreId == it.id) it.copy(isSelected = true) else it }
            .map {
                ShipmentStoreListFragmentField(
                    ShipmentStoreListFragmentField.StoreViewType.VIEW_STORE_ITEM,
                    it
                )
            }
    }

    val initialFragmentFields = MutableLiveData<List<ShipmentStoreListFragmentField>>()

    /**
     * Progress is switched off before the result is checked, so it clears on both success and
     * error. A response that is neither Success nor Error changes nothing but the progress state.
     */
    fun loadStoreList(selectedStoreId: String?): Job = launchSilent(coroutineContext, job) {
        dataState.setProgressState(true)
        val response =
            getStoreListUseCase.get()
                .execute(GetWarehouseListUseCase.RequestValues(true))
        dataState.setProgressState(false)
        if (response is Response.Success) {
            initialFragmentFields.postValue(createFragmentFields(selectedStoreId, response.data))
        } else if (response is Response.Error) {
            dataState.setSnackbarState(SnackbarStateBundle(exception = response.exception))
        }
    }

    /**
     * Only the shared data state is updated; initialFragmentFields is not rebuilt here.
     */
    fun setSelectedStoreId(id: String?) {
        dataState.setSelectedStoreId(id)
    }
}

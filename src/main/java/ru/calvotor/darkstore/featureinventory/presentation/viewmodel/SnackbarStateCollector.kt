/*
 * Posts each emitted snackbar bundle unchanged to the view model's snackbarState; nothing is
 * filtered or transformed.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvotor.darkstore.featureinventory.presentation.model.SnackbarStateBundle

private class SnackbarStateCollector(
    private val model: InventoryProductPartsViewModel
) : FlowCollector<SnackbarStateBundle> {
    override suspend fun emit(value: SnackbarStateBundle) {
        model.snackbarState.postValue(value)
    }
}

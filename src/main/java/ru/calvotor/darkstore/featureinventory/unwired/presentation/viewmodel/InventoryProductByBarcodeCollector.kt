/*
 * Turns each product lookup result into updates on the view model's data state. Loading shows the
 * progress indicator, and success or error hides it. A success with no data marks a failed scan
 * and shows the unknown-barcode snackbar. A found product opens the product card full screen,
 * along with the task's out-of-stock and confirmed-out-of-stock flags. Errors go to the view
 * model's error handling.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel

import ru.calvotor.darkstore.common.utils.ActionSoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductData
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.presentation.model.FragmentState
import ru.calvotor.darkstore.featureinventory.presentation.model.SnackbarState

internal class InventoryProductByBarcodeCollector(
    private val viewModel: InventoryProductViewModel,
    private val scope: CoroutineScope,
    private val task: InventoryTask
) : FlowCollector<Response<InventoryProductData?>> {
    override suspend fun emit(value: Response<InventoryProductData?>) {
        when (value) {
            is Response.Success -> {
                viewModel.dataState.setProgressIsVisible(false)
                val data = value.data
                // A success with null data means the lookup matched nothing, so it is reported as
                // an unknown barcode rather than as an error.
                if (data == null) {
                    viewModel.dataState.setScannerState(ActionSoundManager.SoundType.FAILED_SCAN)
                    viewModel.dataState.setSnackbarState(SnackbarState.BARCODE_UNKNOWN.pack())
                } else {
                    // Both stock flags come from the task, queried with the found product's id.
                    viewModel.dataState.setFullscreenFragmentState(FragmentState.PRODUCT_CARD.pack(
                        task.taskId,
                        data,
                        task.productIsOutOfStock(data.productInfo.productId),
                        task.productIsConfirmedOutOfStock(data.productInfo.productId)
                    ))
                }
            }
            is Response.Error -> {
                viewModel.dataState.setProgressIsVisible(false)
                viewModel.handleResponseError(value.exception)
            }
            is Response.Loading -> {
                viewModel.dataState.setProgressIsVisible(true)
            }
            else -> {}
        }
    }
}

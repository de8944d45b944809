/*
 * Turns each product-by-barcode response for one shipment task into UI state on the view model's
 * shared data state. Loading turns progress on. Success turns it off and opens the product card
 * screen with a bundle. An error turns progress off, sets the failed-scan scanner state and passes
 * the exception to the view model's failure handler.
 */
package ru.calvotor.darkstore.featureshipment.presentation.viewmodel

import android.os.Bundle

import kotlinx.coroutines.flow.FlowCollector

import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductData
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask
import ru.calvotor.darkstore.featureshipment.presentation.model.FragmentState

internal class ProductByBarcodeCollector(
    private val viewModel: ShipmentProductViewModel,
    private val task: ShipmentTask
) : FlowCollector<Response<ShipmentProductData>> {
    override suspend fun emit(value: Response<ShipmentProductData>) {
        when (value) {
            is Response.Success -> {
                viewModel.dataState.setProgressState(false)
                // The bundle holds the task id, the parcelable product data and a boolean flag,
                // all under plain string keys that the receiving screen has to read by the same
                // names.
                viewModel.dataState.setFullscreenFragmentState(FragmentState.PRODUCT_CARD.pack(Bundle().apply {
                    putString("shipment_task_id", task.taskId)
                    putParcelable("shipment_product_data", value.data)
                    // The value stored under this key is the view model's isNotForSaleLabelEnabled
                    // flag.
                    putBoolean("shipment_is_for_sale_enabled", viewModel.isNotForSaleLabelEnabled)
                }))
            }

            is Response.Error -> {
                // Progress is cleared before the scan sound state and the error handling, as on
                // the success path.
                viewModel.dataState.setProgressState(false)
                viewModel.dataState.setScannerState(SoundManager.SoundType.FAILED_SCAN)
                viewModel.handleFailureError(value.exception)
            }

            is Response.Loading -> {
                viewModel.dataState.setProgressState(true)
            }
            else -> Unit
        }
    }
}

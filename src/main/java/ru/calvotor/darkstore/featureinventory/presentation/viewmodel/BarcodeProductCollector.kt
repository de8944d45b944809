/*
 * Handles each response of a barcode product lookup for one task and turns it into UI state on the
 * view model's dataState. Loading shows the progress indicator, while success and error hide it
 * first; errors are passed to handleResponseError. A successful lookup ends in one of four ways:
 * an unknown barcode gives a failed-scan sound and snackbar, a partner product gives an
 * unsupported-product snackbar, a part-based product opens the product parts card, and a specific
 * product goes to handleResponseError with NonPartProductException.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductData
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductDataResponse
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.presentation.model.FragmentState
import ru.calvotor.darkstore.featureinventory.presentation.model.SnackbarState

internal class BarcodeProductCollector(
    private val model: InventoryProductPartsViewModel,
    private val task: InventoryTask
) : FlowCollector<Response<InventoryProductDataResponse>> {
    override suspend fun emit(response: Response<InventoryProductDataResponse>) {
        when (response) {
            is Response.Success -> {
                // Progress is hidden before branching, so every success outcome, including an
                // empty result, leaves the indicator off.
                model.dataState.setProgressIsVisible(false)

                when (val producVariants = response.data) {
                    is InventoryProductDataResponse.Empty -> with(model.dataState) {
                        setScannerState(SoundManager.SoundType.FAILED_SCAN)
                        setSnackbarState(SnackbarState.BARCODE_UNKNOWN.pack())
                    }

                    is InventoryProductDataResponse.Success -> with(producVariants) {
                        // Partner products are rejected before the Parts/Specific split, so they
                        // never open a card or reach the error handler.
                        if (data.productInfo.isPartner) {
                            model.dataState.setSnackbarState(SnackbarState.UNSUPPORTED_PRODUCT.pack())
                        } else {
                            val productId = data.productInfo.productId
                            when (data) {
                                is InventoryProductData.Parts -> {
                                    // The card payload carries the task id, the product data, and
                                    // the task's out-of-stock and confirmed out-of-stock flags for
                                    // this product id.
                                    val payload = FragmentState.PRODUCT_PARTS_CARD.pack(
                                        task.taskId,
                                        data,
                                        task.productIsOutOfStock(productId),
                                        task.productIsConfirmedOutOfStock(productId)
                                    )
                                    model.dataState.setFullscreenFragmentState(payload)
                                }
                                is InventoryProductData.Specific -> model.handleResponseError(
                                    InventoryProductPartsViewModel.NonPartProductException
                                )
                            }
                        }
                    }
                }

            }
            is Response.Error -> {
                model.dataState.setProgressIsVisible(false)
                model.handleResponseError(response.exception)
            }
            is Response.Loading -> model.dataState.setProgressIsVisible(true)
            else -> {}
        }
    }
}

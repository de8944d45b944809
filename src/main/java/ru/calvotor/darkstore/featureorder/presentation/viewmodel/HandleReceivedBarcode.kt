/*
 * Logs a received barcode, then passes it to the shared barcode handler.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import ru.calvotor.darkstore.common.utils.Log

private suspend fun HubPickingViewModel.handleReceivedBarcode(barcode: String) {
    Log.dr(barcode)
    handleBarcode(barcode)
}

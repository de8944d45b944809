/*
 * Logs a scanned barcode, then passes it unchanged to handleBarcode.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import ru.calvotor.darkstore.common.utils.Log

internal suspend fun PickingTaskViewModel.processBarcode(barcode: String) {
    Log.dr(barcode)
    handleBarcode(barcode)
}

/*
 * Checks on the device, with no network call, whether a scanned barcode matches the number of one
 * of the order's boxes.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.packing

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxInfo

class PackingBarcodeUseCase(
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PackingBarcodeUseCase.RequestValues, Boolean>() {
    data class RequestValues(
        val barcode: String,
        val boxesInfo: List<OrderBoxInfo>
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): Boolean {
        // True only when some box number equals the barcode exactly, including case. An empty box
        // list gives false. For example, with boxes "A1" and "A2", the barcode "A2" gives true and
        // "a2" gives false.
        return requestValues.boxesInfo
            .find { it.number == requestValues.barcode }
            ?.let { true } ?: false
    }
}

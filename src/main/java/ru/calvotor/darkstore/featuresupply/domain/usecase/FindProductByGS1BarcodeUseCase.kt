/*
 * Resolves a GS1 barcode to a SupplyProductIdentifier by passing it to
 * SupplyProductsRepository.findProductsByBarcodeGS1 and returning the result unchanged.
 */
package ru.calvotor.darkstore.featuresupply.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.domain.SupplyProductsRepository
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyProductIdentifier

/**
 * The constructor takes analytics before errorInterceptor, the reverse of the sibling use cases,
 * so positional callers must follow this order.
 */
class FindProductByGS1BarcodeUseCase(
    private val supplyProductsRepository: SupplyProductsRepository,
    override val analytics: Analytics,
    override val errorInterceptor: ErrorInterceptor
) : InterceptableCoroutinesUseCase<FindProductByGS1BarcodeUseCase.RequestValues, SupplyProductIdentifier>() {

    override suspend fun run(requestValues: RequestValues): SupplyProductIdentifier {
        // Logs through Log.dr with only the barcode, unlike the sibling use cases, which log the
        // whole RequestValues with Log.d.
        Log.dr("FindProductByGS1BarcodeUseCase: ${requestValues.barcode}")
        return supplyProductsRepository.findProductsByBarcodeGS1(requestValues.barcode)
    }

    data class RequestValues(
        val barcode: String
    ) : BaseCoroutinesUseCase.RequestValues
}

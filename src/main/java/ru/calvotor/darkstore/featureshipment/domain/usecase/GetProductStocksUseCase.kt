/*
 * Loads the stock parts of one product inside a shipment task: run logs a marker, passes the task
 * and product ids to the shipment repository and returns only the parts list of its result.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductStocksData
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository

class GetProductStocksUseCase(
    private val repository: ShipmentRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<GetProductStocksUseCase.RequestValues, List<ShipmentProductStocksData>>() {

    override suspend fun run(requestValues: RequestValues): List<ShipmentProductStocksData> {
        Log.dr("GetProductStocksUseCase")
        // Only the parts field of the repository result reaches the caller; any other data it
        // holds is dropped here.
        return repository.getProductStocks(
            taskId = requestValues.taskId,
            productId = requestValues.productId
        ).parts
    }

    /**
     * Both ids are required strings and are passed to the repository by name.
     */
    data class RequestValues(val taskId: String, val productId: String) :
        BaseCoroutinesUseCase.RequestValues
}

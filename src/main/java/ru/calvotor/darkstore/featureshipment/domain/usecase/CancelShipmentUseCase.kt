/*
 * Cancels a shipment task by passing its task id to the repository, as an interceptable coroutine
 * use case whose error interceptor and analytics come from the constructor. The result is typed as
 * Any, so callers get whatever the repository returns without a specific type.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository

class CancelShipmentUseCase(
    private val repository: ShipmentRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<CancelShipmentUseCase.RequestValues, Any>() {

    override suspend fun run(requestValues: RequestValues): Any {
        Log.dr("DeclineShipmentUseCase")
        return repository.cancelShipment(requestValues.taskId)
    }

    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues
}

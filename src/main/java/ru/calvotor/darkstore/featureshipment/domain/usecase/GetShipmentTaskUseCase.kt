/*
 * Loads one shipment task by its id through ShipmentRepository, as a coroutine use case whose
 * error interceptor and analytics are handed to InterceptableCoroutinesUseCase.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository

class GetShipmentTaskUseCase(private val repository: ShipmentRepository,
                             override val errorInterceptor: ErrorInterceptor,
                             override val analytics: Analytics)
    : InterceptableCoroutinesUseCase<GetShipmentTaskUseCase.RequestValues, ShipmentTask>() {
    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues

    /**
     * Logs the call, then returns whatever the repository yields for the given id; run catches
     * nothing, so a failure thrown by the repository leaves run as it is.
     */
    override suspend fun run(requestValues: RequestValues): ShipmentTask {
        Log.dr("GetShipmentTaskUseCase")
        return repository.getShipmentTask(requestValues.taskId)
    }
}

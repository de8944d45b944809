/*
 * Asks ShipmentRepository to prepare one shipment task for shipping, identified only by its id,
 * and returns the task the repository gives back.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository

class PrepareForShipmentUseCase(private val repository: ShipmentRepository,
                                override val errorInterceptor: ErrorInterceptor,
                                override val analytics: Analytics) :
        InterceptableCoroutinesUseCase<PrepareForShipmentUseCase.RequestValues, ShipmentTask>() {

    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues

    /**
     * Logs a marker and delegates in a single step. Nothing about the task's state is checked
     * here, so whether the task may be prepared is left entirely to the repository.
     */
    override suspend fun run(requestValues: RequestValues): ShipmentTask {
        Log.dr("CompleteShipmentUseCase")
        return repository.prepareForShipment(
            taskId = requestValues.taskId)
    }
}

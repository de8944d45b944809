/*
 * Changes the recipient store of a shipment task through ShipmentRepository and returns the
 * ShipmentTask the repository gives back. Input arrives as RequestValues holding the task id and
 * the recipient store id. The error interceptor and analytics are passed in as overrides of
 * InterceptableCoroutinesUseCase.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository

class UpdateShipmentRecipientUseCase(
    private val repository: ShipmentRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<UpdateShipmentRecipientUseCase.RequestValues, ShipmentTask>() {

    override suspend fun run(requestValues: RequestValues): ShipmentTask {
        Log.dr("UpdateShipmentRecipientUseCase")
        // There is no try/catch, so any failure from the repository leaves run unchanged.
        return repository.updateShipmentRecipient(requestValues.taskId, requestValues.recipientStoreId)
    }

    data class RequestValues(val taskId: String, val recipientStoreId: String) : BaseCoroutinesUseCase.RequestValues
}

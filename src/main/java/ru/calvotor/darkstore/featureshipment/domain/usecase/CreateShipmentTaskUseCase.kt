/*
 * Creates a new shipment task for a recipient store and returns the task the repository builds.
 * Only the recipient store id is needed: run hands it to the repository, and the ShipmentTask from
 * that call goes straight back to the caller.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository

class CreateShipmentTaskUseCase(
    private val repository: ShipmentRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<CreateShipmentTaskUseCase.RequestValues, ShipmentTask>() {

    override suspend fun run(requestValues: RequestValues): ShipmentTask {
        Log.dr("CreateShipmentTaskUseCase")
        return repository.createShipmentTask(requestValues.recipientStoreId)
    }

    /**
     * The recipient store id is passed to the repository as given, with no validation in this
     * class.
     */
    data class RequestValues(val recipientStoreId: String) : BaseCoroutinesUseCase.RequestValues
}

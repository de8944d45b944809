/*
 * Sends the weights of a product's parts within a shipment task to the repository for checking,
 * and returns the list of part weights the repository gives back. The request bundles the task id,
 * the product id and the weights to check, and run passes them on unchanged in that order.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPartWeight
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository

class CheckExcessWeightsUseCase(
    private val repository: ShipmentRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<CheckExcessWeightsUseCase.RequestValues, List<ShipmentProductPartWeight>>() {

    override suspend fun run(requestValues: RequestValues): List<ShipmentProductPartWeight> {
        Log.dr("CheckExcessWeightsUseCase")
        return repository.checkWeightProductParts(
            requestValues.taskId, requestValues.productId, requestValues.weightProductParts
        )
    }

    /**
     * Carries the three inputs; the weights list goes to the repository as given, with no size or
     * content check here.
     */
    data class RequestValues(
        val taskId: String,
        val productId: String,
        val weightProductParts: List<ShipmentProductPartWeight>
    ) : BaseCoroutinesUseCase.RequestValues
}

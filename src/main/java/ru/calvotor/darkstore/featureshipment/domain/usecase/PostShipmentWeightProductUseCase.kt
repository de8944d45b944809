/*
 * Submits weighed parts for one product of a shipment task and returns the updated task from
 * ShipmentRepository. Each part carries a list of weights rather than a quantity. run passes the
 * task id, product id and version straight through.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPartWeight
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository

class PostShipmentWeightProductUseCase(
    private val repository: ShipmentRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostShipmentWeightProductUseCase.RequestValues, ShipmentTask>() {

    data class RequestValues(
        val taskId: String,
        val productId: String,
        val productVersion: Int,
        val weightProductParts: List<ShipmentProductPartWeight>
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): ShipmentTask {
        Log.dr("PostShipmentWeightProductUseCase")
        // Parts with an empty weights list are dropped before the call. A part with two weights is
        // sent and a part with none is not. When no part has any weight, an empty list goes to the
        // repository.
        return repository.postWeightProduct(
            taskId = requestValues.taskId,
            productId = requestValues.productId,
            productVersion = requestValues.productVersion,
            weightProductParts = requestValues.weightProductParts.filter { it.weights.isNotEmpty() }
        )
    }
}

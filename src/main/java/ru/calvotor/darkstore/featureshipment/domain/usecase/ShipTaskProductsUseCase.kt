/*
 * Tells ShipmentRepository to ship the products of one task, given only the task id, and hands
 * back the repository's result typed as Any.
 */
package ru.calvotor.darkstore.featureshipment.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository

class ShipTaskProductsUseCase(private val repository: ShipmentRepository,
                              override val errorInterceptor: ErrorInterceptor,
                              override val analytics: Analytics) :
        InterceptableCoroutinesUseCase<ShipTaskProductsUseCase.RequestValues, Any>() {

    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues

    /**
     * Because the result type is Any, nothing constrains what the repository returns, so callers
     * get no typed task back from this use case.
     */
    override suspend fun run(requestValues: RequestValues): Any {
        Log.dr("ShipTaskProductsUseCase")
        return repository.shipTaskProducts(
            taskId = requestValues.taskId)
    }
}

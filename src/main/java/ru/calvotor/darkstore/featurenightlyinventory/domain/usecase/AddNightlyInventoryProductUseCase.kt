/*
 * Sends one product's counted quantity for a nightly inventory task to the repository and returns
 * the task object the repository gives back. The caller builds RequestValues with the task id,
 * product id and quantity, and run passes them straight through. The errorInterceptor and
 * analytics properties are only overridden here for the base use case class and are not used in
 * this code.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductQuantity
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository

class AddNightlyInventoryProductUseCase(
    private val repository: NightlyInventoryRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<AddNightlyInventoryProductUseCase.RequestValues, NightlyInventoryTask>() {

    override suspend fun run(requestValues: RequestValues): NightlyInventoryTask {
        // The log records only the task id, not the product or quantity.
        Log.dr("AcceptNightlyInventoryProductUseCase taskId:${requestValues.taskId}")
        // The Int is wrapped in NightlyInventoryProductQuantity without any local checks, so zero
        // or negative values reach the repository unchanged.
        return repository.addProductQuantity(
            requestValues.taskId,
            requestValues.productId,
            NightlyInventoryProductQuantity(requestValues.quantity)
        )
    }

    /**
     * taskId and productId are used as given; nothing here checks that the product belongs to the
     * task.
     */
    data class RequestValues(val taskId: String, val productId: String, val quantity: Int) : BaseCoroutinesUseCase.RequestValues
}

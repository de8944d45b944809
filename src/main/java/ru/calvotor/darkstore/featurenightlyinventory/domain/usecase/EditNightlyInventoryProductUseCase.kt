/*
 * Sets the counted quantity of one product within a task through
 * NightlyInventoryRepository.editProductQuantity. It returns the NightlyInventoryTask the
 * repository gives back, so a caller can replace its task state with the result of a single call.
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

class EditNightlyInventoryProductUseCase(
        private val repository: NightlyInventoryRepository,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics
) : InterceptableCoroutinesUseCase<EditNightlyInventoryProductUseCase.RequestValues, NightlyInventoryTask>() {

    override suspend fun run(requestValues: RequestValues): NightlyInventoryTask {
        Log.dr("EditNightlyInventoryProductUseCase taskId:${requestValues.taskId}")
        // The raw Int is wrapped before the call; for example, quantity 5 becomes
        // NightlyInventoryProductQuantity(5). No check on the value is made in this class.
        return repository.editProductQuantity(
            requestValues.taskId,
            requestValues.productId,
            NightlyInventoryProductQuantity(requestValues.quantity)
        )
    }

    /**
     * taskId is non-null here, whereas CreateNightlyInventoryProductUseCase accepts a missing
     * task.
     */
    data class RequestValues(
            val taskId: String,
            val productId: String,
            val quantity: Int
    ) : BaseCoroutinesUseCase.RequestValues
}

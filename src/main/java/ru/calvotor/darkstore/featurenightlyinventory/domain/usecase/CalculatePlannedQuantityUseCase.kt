/*
 * Finds the planned quantity of one product within a task. It first looks in the task's own
 * planned products and otherwise asks the iteration-level lookup,
 * GetNightlyInventoryIterationProduct, for that product. The lookup is reached through a Provider,
 * so it is obtained only on that fallback path.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask

import javax.inject.Provider

class CalculatePlannedQuantityUseCase(
    private val getIterationProduct: Provider<GetNightlyInventoryIterationProduct>,
    override val analytics: Analytics,
    override val errorInterceptor: ErrorInterceptor,
) : InterceptableCoroutinesUseCase<CalculatePlannedQuantityUseCase.RequestValues, Int>() {

    override suspend fun run(requestValues: RequestValues): Int {
        // The first product with a matching id wins, so duplicate entries are ignored. Example:
        // planned [P1:5, P1:7] with product P1 gives 5.
        val plannedProduct = requestValues.task.plannedProducts.firstOrNull { it.productId == requestValues.productId }
        return if (plannedProduct != null) {
            plannedProduct.quantity
        } else {
            // Not planned in the task: ask the iteration for its planned quantity
            getIterationProduct.get().execute(GetNightlyInventoryIterationProduct.RequestValues(
                iterationId = requestValues.task.iterationId,
                productId = requestValues.productId
            )).getOrThrow().plannedQuantity
        }
    }

    /**
     * Only the task's plannedProducts and iterationId are read.
     */
    data class RequestValues(val task: NightlyInventoryTask, val productId: String) : BaseCoroutinesUseCase.RequestValues
}

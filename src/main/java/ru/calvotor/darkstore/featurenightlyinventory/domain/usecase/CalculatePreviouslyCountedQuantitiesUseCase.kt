/*
 * Lists, for each previous iteration, how many of one product were counted, in iteration order.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase

import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProduct
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask

class CalculatePreviouslyCountedQuantitiesUseCase {

    fun run(requestValues: RequestValues): List<Int> {
        // An iteration without the product gives 0, and null results give an empty list. Example:
        // [{P1:3}, {P2:4}] for P1 gives [3, 0].
        return requestValues.task.previousIterationsResults?.map { it.products.find { product -> product.productId == requestValues.product.productId }?.quantity ?: 0 } ?: emptyList()
    }

    data class RequestValues(val task: NightlyInventoryTask, val product: NightlyInventoryProduct)
}

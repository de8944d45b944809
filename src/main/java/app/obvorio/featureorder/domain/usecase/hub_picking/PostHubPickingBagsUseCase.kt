/*
 * Reconciles an order's picking bags with a requested list of bag numbers and returns the
 * OrderTask from the data source. Existing bags missing from the request are deleted one call
 * each, then only the numbers the order lacks are put in a single call.
 */
package app.obvorio.featureorder.domain.usecase.hub_picking

import app.obvorio.common.exception.ItemNotFoundException
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

/**
 * The overridden properties supply the base class's error interceptor and analytics.
 */
class PostHubPickingBagsUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostHubPickingBagsUseCase.RequestValues, OrderTask>() {

    /**
     * bags holds bag numbers; existing bags are matched on number but deleted by itemId.
     */
    data class RequestValues(
        val taskType: OrderTaskType,
        val orderDetails: OrderDetails,
        val bags: List<String>
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * Example: the order has A and B and the request is B and C, so A is deleted and only C is
     * put.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask {
        Log.d("run PostHubPickingBagsUseCase")

        // Remove bags that are no longer in the requested list
        requestValues.orderDetails.bags.forEach { bag ->
            if (!requestValues.bags.contains(bag.number)) {
                // A bag that is already gone is only logged, so later deletions and the put still
                // run; other exceptions end the run.
                try {
                    dataSource.deletePickingBags(
                        requestValues.taskType,
                        requestValues.orderDetails.orderId,
                        bag.itemId
                    )
                } catch (e: ItemNotFoundException) {
                    Log.dr("item $e not found exception, ignore it")
                }
            }
        }

        // Add only the bags the order does not have yet
        return dataSource.putPickingBags(
            requestValues.taskType,
            requestValues.orderDetails.orderId,
            requestValues.bags.filter { newBag -> !requestValues.orderDetails.bags.any { it.number == newBag } }
                .toList()
        )
    }
}

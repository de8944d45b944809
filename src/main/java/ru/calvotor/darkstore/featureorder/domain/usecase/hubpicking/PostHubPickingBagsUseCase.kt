/*
 * Reconciles the bags recorded on an order with a requested list of bag numbers through the order
 * data source. run first deletes each existing bag whose number is absent from the request, one
 * call per bag. It then sends, in a single put, only the requested numbers the order does not
 * already hold. It returns the task the data source gives back.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking

import ru.calvotor.darkstore.common.exception.ItemNotFoundException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class PostHubPickingBagsUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<PostHubPickingBagsUseCase.RequestValues, OrderTask>() {

    data class RequestValues(
        val taskType: OrderTaskType,
        val orderDetails: OrderDetails,
        val bags: List<String>,
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.d("run PostHubPickingBagsUseCase")
        // Delete existing bags that are not in the requested list
        requestValues.orderDetails.bags.forEach {
            // Bags are matched by number, but the delete call is addressed by itemId.
            if (requestValues.bags.contains(it.number).not()) {
                try {
                    dataSource.deletePickingBags(
                        taskType = requestValues.taskType,
                        orderId = requestValues.orderDetails.orderId,
                        itemId = it.itemId
                    )
                } catch (e: ItemNotFoundException) {
                    // A bag already missing on the server counts as deleted, so the loop goes on;
                    // any other exception ends run before the put.
                    Log.dr("item $e not found exception, ignore it")
                }
            }
        }

        // Set new bags
        val newBags = requestValues.bags.filter { new ->
            requestValues.orderDetails.bags.none { it.number == new }
        }

        // Example: the order holds A and B and the request is A and C, so B is deleted and only C
        // is put. If every requested bag already exists, an empty list is still sent.
        return dataSource.putPickingBags(
            taskType = requestValues.taskType,
            orderId = requestValues.orderDetails.orderId,
            bags = newBags
        )
    }
}

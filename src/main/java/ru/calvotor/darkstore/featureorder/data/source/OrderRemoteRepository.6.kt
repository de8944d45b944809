package ru.calvotor.darkstore.featureorder.data.source

import javax.inject.Inject
import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featureorder.data.ConsolidationApi
import ru.calvotor.darkstore.featureorder.data.model.request.OrderItemMarkedIncreaseRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderItemQuantityDifferenceRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderItemQuantityIncreaseRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderPluCodeRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderProcessPackageItemRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderProductIdentificationIgnoreReasonRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderTaskWeightingIdentifiersRequest
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityIncrease
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskWeightingIdentifiers

/**
 * Every call parses the response with parseResult and then maps the body to an OrderTask, so each
 * action returns the task's updated state.
 */
class OrderRemoteRepository
@Inject
constructor(
    private val api: ConsolidationApi,
    private val orderDtoAdapter: OrderDtoMapper
) : RemoteDataSourceParser(), OrderDataSource {
    // The API receives taskType in its string form, so changing that type's toString() changes
    // every request in this class.
    override suspend fun postOrderTaskStart(taskType: OrderTaskType, taskId: String): OrderTask =
        parseResult(api.postOrderTaskStartV2(taskType.toString(), taskId))
            .let(orderDtoAdapter::createOrderTask)

    // The increment and the target cell go together in one request body, so a package item is
    // counted and placed in a single call.
    override suspend fun postOrderTaskPackageProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
        cellNumber: String,
        params: ItemQuantityIncrease
    ): OrderTask {
        return parseResult(
            api.postOrderTaskPackageItemProcessV2(
                taskType = taskType.toString(),
                orderId = orderId,
                orderItemId = itemId,
                orderPackageItemRequest =
                    OrderProcessPackageItemRequest(params.increment, cellNumber)
            )
        )
            .let(orderDtoAdapter::createOrderTask)
    }

    override suspend fun postOrderTaskPromoProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        promoId: String,
        params: ItemQuantityIncrease
    ): OrderTask {
        return parseResult(
            api.postOrderTaskPromoItemProcessV2(
                taskType = taskType.toString(),
                orderId = orderId,
                promoId = promoId,
                orderItemQuantityIncreaseRequest =
                    OrderItemQuantityIncreaseRequest(params.increment)
            )
        )
            .let(orderDtoAdapter::createOrderTask)
    }

    // This sends a signed difference for the product, unlike the process calls below, which send a
    // quantity increment.
    override suspend fun postOrderTaskOversizedProduct(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        productId: String,
        difference: Int
    ) =
        parseResult(
            api.postOrderTaskOversizedProductV2(
                taskType.toString(),
                orderId,
                productId,
                OrderItemQuantityDifferenceRequest(difference)
            )
        )
            .let(orderDtoAdapter::createOrderTask)

    // The productId given here travels as the API's orderItemId.
    override suspend fun postOrderTaskOversizedProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        productId: String,
        params: ItemQuantityIncrease,
    ) =
        parseResult(
            api.postOrderTaskOversizedItemProcessV2(
                taskType = taskType.toString(),
                orderId = orderId,
                orderItemId = productId,
                orderItemQuantityIncreaseRequest = OrderItemQuantityIncreaseRequest(
                    quantityIncrement = params.increment
                )
            )
        )
            .let(orderDtoAdapter::createOrderTask)

    override suspend fun postOrderTaskWeightingItemProcess(
        taskType: OrderTaskType,
        orderId: String,
        weightingIdentifiers: OrderTaskWeightingIdentifiers,
        identificationMark: String?,
        identificationIgnoreReason: Int?,
        ): OrderTask {
        // Weighted goods are addressed by weight plus PLU prefix and code, not by an item id. The
        // marking is passed through unchanged and may be null.
        return parseResult(
                api.postOrderTaskWeightingItemProcessV2(
                    taskType = taskType.toString(),
                    orderId = orderId,
                    orderTaskWeightingIdentifiersRequest = OrderTaskWeightingIdentifiersRequest(
                        weight = weightingIdentifiers.weight,
                        pluCode = OrderPluCodeRequest(
                            prefix = weightingIdentifiers.prefix,
                            pluCode = weightingIdentifiers.pluCode
                        ),
                        identificationMark = identificationMark,
                        orderIdentifiersRequest = identificationIgnoreReason?.let {
                            // The ignore-reason wrapper is built only when a reason is given, so a
                            // null reason sends no identifiers object at all instead of an object
                            // holding null.
                            OrderProductIdentificationIgnoreReasonRequest(it)
                        },
                    )
                )
            )
            .let(orderDtoAdapter::createOrderTask)
        }

    override suspend fun postOrderTaskMarkedItemRemove(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        identificationMark: String,
    ) = parseResult(
        api.postOrderTaskOrderMarkedItemRemoveV2(
            taskType = taskType.toString(),
            orderType = orderId,
            orderItemMarkedDeleteRequest = OrderItemMarkedIncreaseRequest(
                identificationMark = identificationMark
            )
        )
    )
        .let(orderDtoAdapter::createOrderTask)
}

package ru.calvotor.darkstore.featureorder.data.source

import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featureassignment.domain.interfaces.AssignmentRepository
import ru.calvotor.darkstore.featureorder.data.ConsolidationApi
import ru.calvotor.darkstore.featureorder.data.model.entity.Partner
import ru.calvotor.darkstore.featureorder.data.source.mapper.PartnerDtoAdapter
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdminList
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.task.CancellationDictionary
import ru.calvotor.darkstore.featureorder.domain.model.task.DeliveryActiveOrder
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

/**
 * Each remote call goes through parseResult and then the DTO mappers.
 */
class OrderRemoteRepository(
    val api: ConsolidationApi,
    val cache: OrderLocalRepository,
    val assignmentsRepo: AssignmentRepository,
    private val partnerDtoAdapter : PartnerDtoAdapter,
) : RemoteDataSourceParser(), OrderDataSource {

    private val orderDtoAdapter = OrderDtoMapper()

    override suspend fun getAdminTaskCollections(): OrderGroupAdminList {
        return parseResult(api.getOrderAdminTasksV2()).let { adminTaskCollectionsDto->
            orderDtoAdapter.createOrderGroupAdminList(response = adminTaskCollectionsDto)
        }
    }

    override suspend fun getCancellationDictionary(taskType: OrderTaskType, logisticalStrategy: LogisticalStrategy): CancellationDictionary {
        return parseResult(
            when (taskType) {
                // Only PICKING and HUB_PICKING use the picking reasons endpoint. Every other task
                // type, including any added later, falls through to the delivery reasons endpoint.
                OrderTaskType.PICKING, OrderTaskType.HUB_PICKING -> api.getPickingCancellationReasons(logisticalStrategy.toString())
                else -> api.getDeliveryCancellationReasons(source = logisticalStrategy.toString())
            }
        ).let { dictionary ->
            orderDtoAdapter.createCancellationDictionary(response = dictionary)
        }
    }

    override suspend fun getDeliveryActiveOrders(taskType: OrderTaskType): DeliveryActiveOrder {
        val response = parseResult(api.getDeliveryActiveOrderV2(taskType = taskType.toString()))
        // The raw response is cached before the assignment lookup and the mapping run, so the
        // cache is updated even if either of those later steps throws.
        cache.putDeliveryActiveOrderCache(taskType = taskType, response = response)
        // The assignment task is resolved only when the response carries one; otherwise null goes
        // to the mapper.
        val assignmentTask = response.assignmentTask?.let { assignmentsRepo.formAssignmentTaskResponse(it) }
        return orderDtoAdapter.createDeliveryActiveOrders(
            response = response,
            assignmentTask = assignmentTask
        )
    }

    override suspend fun deletePickingBags(
        taskType: OrderTaskType,
        orderId: String,
        itemId: String
    ): OrderTask {
        // This call passes taskType.name, while the other calls pass toString(). The two differ
        // whenever toString is overridden.
        return parseResult(api.deleteOrderTaskBagsV2(taskType = taskType.name, orderId, itemId))
            .let { response ->
                orderDtoAdapter.createOrderTask(response = response)
            }
    }

    override suspend fun deletePickingBoxItem(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String
    ): OrderTask {
        return parseResult(
            api.deleteOrderTaskBoxInfoV2(taskType = taskType.toString(), orderId = orderId, itemId = itemId)
        ).let { orderTaskResponse->
            orderDtoAdapter.createOrderTask(response = orderTaskResponse)
        }
    }

    override suspend fun deleteOrderTaskItem(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String
    ): OrderTask? {
        return parseResult(api.deleteOrderTaskItemV2(taskType = taskType.toString(), orderId = orderId, itemId = itemId)).let { response->
            cache.putOrderTaskResponseCache(taskType = taskType, rsp = response)
            orderDtoAdapter.createOrderTask(response = response)
        }
    }

    /**
     * This method reads the local cache only and makes no network call.
     */
    override fun getCachedPartner(partnerId: String): Partner {
        return cache.getPartnerNameById(partnerId = partnerId)
    }

    override fun deletePartner(partnerId: String) {
        cache.deletePartner(partnerId = partnerId)
    }
}

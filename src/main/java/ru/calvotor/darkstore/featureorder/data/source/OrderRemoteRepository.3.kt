package ru.calvotor.darkstore.featureorder.data.source

import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featureassignment.domain.interfaces.AssignmentRepository
import ru.calvotor.darkstore.featureorder.data.ConsolidationApi
import ru.calvotor.darkstore.featureorder.data.model.entity.Partner
import ru.calvotor.darkstore.featureorder.data.model.request.OrderCustomerCommunicationRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderItemQuantityModifyRequest
import ru.calvotor.darkstore.featureorder.data.model.response.OrderTaskResponse
import ru.calvotor.darkstore.featureorder.data.source.mapper.PartnerDtoAdapter
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdmin
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryOrdersForm
import ru.calvotor.darkstore.featureorder.domain.model.task.DeliveryActiveOrder
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCollections
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.TaskCancellationForm

@Suppress("TooManyFunctions")
internal class OrderRemoteRepository(
    private val api: ConsolidationApi,
    private val cache: OrderLocalRepository,
    private val assignmentsRepo: AssignmentRepository,
    private val partnerDtoAdapter: PartnerDtoAdapter,
    private val orderDtoAdapter: OrderDtoMapper
) : RemoteDataSourceParser(), OrderDataSource {

    override suspend fun getPickingTasksCollections(): OrderTaskCollections {
        // The mapper receives the parsed response as is; grouping into collections is left to
        // createOrderTaskCollections.
        return parseResult(api.getOrderPickingTasksV2())
            .let(orderDtoAdapter::createOrderTaskCollections)
    }

    override suspend fun getRemotePartners(): List<Partner> {
        return parseResult(api.getPartnerList()).let { list ->
            partnerDtoAdapter.getPartnerList(list)
        }
    }

    override suspend fun getSelfPickupActiveOrders(taskType: OrderTaskType): DeliveryActiveOrder {
        return parseResult(api.getDeliveryActiveOrderV2(taskType.toString()))
            .let { response ->
                val assignmentTaskResponse = response.assignmentTask
                // The response may lack an assignment task; null is then passed on instead of
                // calling the assignment repository.
                val assignmentTask = if (assignmentTaskResponse != null) {
                    assignmentsRepo.formAssignmentTaskResponse(assignmentTaskResponse)
                } else {
                    null
                }
                orderDtoAdapter.createSelfPickupActiveOrders(response, assignmentTask)
            }
    }

    override suspend fun patchOrderTaskItem(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
        modify: ItemQuantityModify
    ): OrderTask {

        return parseResult(
            api.patchOrderTaskItemV2(
                taskType.toString(),
                orderId,
                itemId,
                OrderItemQuantityModifyRequest(modify.quantity)
            )
        )
            .also { task: OrderTaskResponse -> cache.putOrderTaskResponseCache(taskType, task) }
            .let { orderDtoAdapter.createOrderTask(it) }
    }

    override suspend fun postAcceptOrdersDelivery(
        taskType: OrderTaskType,
        orders: DeliveryOrdersForm
    ): OrderTask {

        return parseResult(
            api.postAcceptOrdersDeliveryV2(
                type = taskType.toString(),
                orders = orderDtoAdapter.createDeliveryAcceptOrdersRequest(orders)
            )
        )
            .also { task: OrderTaskResponse -> cache.putOrderTaskResponseCache(taskType, task) }
            .let { orderDtoAdapter.createOrderTask(it) }
    }

    override suspend fun postCancelOrderAdmin(
        stage: OrderTaskType,
        orderId: String,
        cancellationForm: TaskCancellationForm
    ): OrderGroupAdmin {

        val requestBody = orderDtoAdapter.createTaskCancellationFormRequest(cancellationForm)
        // No cache write happens here, unlike the patch and accept calls, so cached task responses
        // are left as they were after a cancel.
        return parseResult(api.postCancelOrdersAdminV2(stage.toString(), orderId, requestBody))
            .let { orderDtoAdapter.createOrderGroupAdmin(it) }
    }

    override suspend fun postCustomerCommunicationRequest(orderId: String, employeePhone: String) {
        val body = OrderCustomerCommunicationRequest(orderId, employeePhone)
        // The parsed result is discarded and the method returns Unit.
        parseResult(api.postCustomerCommunicationInitiate(body))
    }

}

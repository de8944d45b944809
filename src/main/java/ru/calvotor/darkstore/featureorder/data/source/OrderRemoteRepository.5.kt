package ru.calvotor.darkstore.featureorder.data.source

import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featureorder.data.ConsolidationApi
import ru.calvotor.darkstore.featureorder.data.model.request.OrderItemMarkedIncreaseRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderItemQuantityIncreaseRequest
import ru.calvotor.darkstore.featureorder.data.model.request.OrderProductIdentificationIgnoreReasonRequest
import ru.calvotor.darkstore.featureorder.data.model.response.OrderTaskResponse
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityIncrease
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.TaskCancellationForm

/**
 * Sends order task actions to ConsolidationApi and maps each parsed reply to a domain OrderTask.
 * Only postOrderTaskCancel touches the local cache; the other calls leave it as it was.
 */
class OrderRemoteRepository(
    private val api: ConsolidationApi,
    private val cache: OrderLocalRepository,
    private val orderDtoAdapter: OrderDtoMapper,
) : RemoteDataSourceParser(), OrderDataSource {
    override suspend fun postOrderPack(orderId: String): OrderTask {
        return parseResult(
            api.postOrderPackV2(orderId)
        ).let {
            // The cast throws ClassCastException if parseResult yields anything other than an
            // OrderTaskResponse, so a reply of another shape fails here, not later.
            orderDtoAdapter.createOrderTask(it as OrderTaskResponse)
        }
    }

    override suspend fun postOrderPickingFinish(taskId: String, orderId: String): OrderTask {
        return parseResult(
            api.postOrderPickingFinishV2(orderId)
        ).let {
            orderDtoAdapter.createOrderTask(it as OrderTaskResponse)
        }
    }

    override suspend fun postOrderTaskBoxProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        boxItemId: String,
        params: ItemQuantityIncrease
    ): OrderTask {
        // Whatever taskType.toString() returns is sent as the task type, so changing that string
        // form changes the request.
        val taskTypeString = taskType.toString()
        val request = OrderItemQuantityIncreaseRequest(params.increment)
        return parseResult(
            api.postOrderTaskBoxItemProcessV2(
                taskTypeString,
                orderId,
                boxItemId,
                request
            )
        ).let {
            orderDtoAdapter.createOrderTask(it as OrderTaskResponse)
        }
    }

    override suspend fun postOrderTaskCancel(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        cancellationForm: TaskCancellationForm
    ): OrderTask {
        val taskTypeString = taskType.toString()
        val request = orderDtoAdapter.createTaskCancellationFormRequest(cancellationForm)
        return parseResult(
            api.postOrderTaskCancelV2(taskTypeString, orderId, request)
        ).let {
            // The raw response is kept alongside the mapped task because the cache stores
            // responses, not domain tasks.
            val response = it as OrderTaskResponse
            val orderTask = orderDtoAdapter.createOrderTask(response)
            // Finished or cancelled tasks are dropped from the cache, active ones are kept
            if (orderTask.status == OrderTaskStatus.CANCELLED
                || orderTask.status == OrderTaskStatus.FINISHED
            ) {
                // Both cache calls are keyed by taskType, so the same response under another task
                // type is a separate entry.
                cache.deleteOrderTaskResponse(taskType, response)
            } else {
                cache.putOrderTaskResponseCache(taskType, response)
            }
            orderTask
        }
    }

    override suspend fun postOrderTaskItemMarkedProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        identificationMark: String
    ): OrderTask {
        val taskTypeString = taskType.toString()
        val request = OrderItemMarkedIncreaseRequest(identificationMark)
        return parseResult(
            api.postOrderTaskItemMarkedProcessV2(
                taskTypeString,
                orderId,
                request
            )
        ).let {
            orderDtoAdapter.createOrderTask(it as OrderTaskResponse)
        }
    }

    override suspend fun postOrderTaskItemProcess(
        taskType: OrderTaskType,
        taskId: String,
        orderId: String,
        itemId: String,
        identificationIgnoreReason: Int?,
        params: ItemQuantityIncrease
    ): OrderTask {
        // A null reason sends no ignore-reason object; any non-null code, including zero, is
        // wrapped and sent.
        val ignoreReasonRequest = identificationIgnoreReason
            ?.let { OrderProductIdentificationIgnoreReasonRequest(it) }
        val taskTypeString = taskType.toString()
        val request = OrderItemQuantityIncreaseRequest(
            params.increment,
            ignoreReasonRequest
        )
        return parseResult(
            api.postOrderTaskItemProcessV2(
                taskTypeString,
                orderId,
                itemId,
                request
            )
        ).let {
            orderDtoAdapter.createOrderTask(it as OrderTaskResponse)
        }
    }

    override suspend fun postOrderTaskItemReset(
        taskType: OrderTaskType,
        orderId: String,
        itemId: String,
    ): OrderTask {
        // The reset request carries no body, only the task type, order and item identifiers.
        val taskTypeString = taskType.toString()
        return parseResult(
            api.postOrderTaskOrderItemResetV2(
                taskTypeString,
                orderId,
                itemId
            )
        ).let {
            orderDtoAdapter.createOrderTask(it as OrderTaskResponse)
        }
    }

}

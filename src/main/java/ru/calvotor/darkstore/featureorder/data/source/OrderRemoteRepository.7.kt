package ru.calvotor.darkstore.featureorder.data.source

import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featureorder.data.ConsolidationApi
import ru.calvotor.darkstore.featureorder.data.model.request.DeliveryOrderPackageChangeCellNumberRequest
import ru.calvotor.darkstore.featureorder.data.model.request.DeliveryOrderPackageUnpackAcceptRequest
import ru.calvotor.darkstore.featureorder.domain.model.admin.AdminDeliveryOrderRefuseForm
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdmin
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryOrdersForm
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

/**
 * Each call sends one request, passes the result through parseResult and maps it to a domain
 * model. Only postRefuseOrdersDelivery touches the local cache. The other calls leave cached tasks
 * as they are, even though their responses are also tasks.
 */
internal class OrderRemoteRepository(
    private val api: ConsolidationApi,
    private val cache: OrderLocalRepository,
    private val orderDtoAdapter: OrderDtoMapper
) : RemoteDataSourceParser(), OrderDataSource {

    override suspend fun postOrderUnpickingFinish(taskId: String, orderId: String): OrderTask {
        return parseResult(api.postOrderUnpickingFinishV2(orderId)).let { orderDtoAdapter.createOrderTask(it) }
    }

    override suspend fun postOrderUnpickingPackageAccept(
        orderId: String,
        packageId: String,
        barcode: String,
        cellNumber: String
    ): OrderTask {
        return parseResult(
            api.postOrderUnpickingPackageAcceptV2(
                orderId = orderId,
                packageId = packageId,
                body = DeliveryOrderPackageUnpackAcceptRequest(
                    barcode = barcode,
                    cell = cellNumber
                )
            )
        ).let { orderDtoAdapter.createOrderTask(it) }
    }

    override suspend fun postOrderUnpickingPackageChangeCellNumber(
        orderId: String,
        itemId: String,
        barcode: String,
        cellNumber: String
    ): OrderTask {
        return parseResult(
            api.postOrderTaskPackageUnpickingChangeCellNumberV2(
                orderId = orderId,
                itemId = itemId,
                DeliveryOrderPackageChangeCellNumberRequest(
                    barcode = barcode,
                    cell = cellNumber
                )
            )
        ).let { orderDtoAdapter.createOrderTask(it) }
    }

    override suspend fun postOrderUnpickingPackageReset(
        orderId: String,
        itemId: String,
        barcode: String
    ): OrderTask {
        return parseResult(
            api.postOrderTaskPackageUnpickingResetV2(
                orderId = orderId,
                itemId = itemId
            )
        ).let { orderDtoAdapter.createOrderTask(it) }
    }

    override suspend fun postRefuseDeliveryOrderAdmin(adminDeliveryOrderRefuseForm: AdminDeliveryOrderRefuseForm): OrderGroupAdmin {
        return parseResult(
            api.postRefuseOrdersAdminDeliveryV2(
                body = orderDtoAdapter.createDeliveryOrdersIdWithPartIdRequest(adminDeliveryOrderRefuseForm)
            )
        ).let { orderDtoAdapter.createOrderGroupAdmin(it) }
    }

    override suspend fun postRefuseOrderAdmin(stage: OrderTaskType, orders: DeliveryOrdersForm): OrderGroupAdmin {
        // The stage goes into the request as its toString() text, so changing that text changes
        // what the server receives.
        return parseResult(
            api.postRefuseOrdersAdminV2(
                type = stage.toString(),
                body = orderDtoAdapter.createDeliveryAcceptOrdersRequest(orders)
            )
        ).let { orderDtoAdapter.createOrderGroupAdmin(it) }
    }

    /**
     * As in postRefuseOrderAdmin, taskType is sent as its toString() text. It is also the cache
     * key below.
     */
    override suspend fun postRefuseOrdersDelivery(taskType: OrderTaskType, orders: DeliveryOrdersForm): OrderTask {
        // The parsed response is held here because both the mapper and the cache below need it.
        val response = parseResult(
            api.postRefuseOrdersDeliveryV2(
                type = taskType.toString(),
                body = orderDtoAdapter.createDeliveryAcceptOrdersRequest(orders)
            )
        )
        // Finished or cancelled tasks are dropped from the cache, active ones are stored
        return orderDtoAdapter.createOrderTask(response).apply {
            // The cache gets the raw response rather than the mapped task, keyed by this call's
            // task type. The mapped task is returned in both branches.
            if(
                status == OrderTaskStatus.CANCELLED
                || status == OrderTaskStatus.FINISHED
            ) cache.deleteOrderTaskResponse(taskType, response)
            else  cache.putOrderTaskResponseCache(taskType, response)
        }
    }

}

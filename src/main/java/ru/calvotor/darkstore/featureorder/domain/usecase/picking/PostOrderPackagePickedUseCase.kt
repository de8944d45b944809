/*
 * Reports a package picked for an order task by forwarding the task type, task id, order id, item
 * id, optional cell number and quantity change to OrderDataSource. run logs the identifiers, then
 * returns the data source's task unchanged, null included. Field order in RequestValues matches
 * the argument order of postOrderTaskPackageProcess, so swapping two String fields here would
 * silently send the wrong ids.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityIncrease
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class PostOrderPackagePickedUseCase(
        private val dataSource: OrderDataSource,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostOrderPackagePickedUseCase.RequestValues, OrderTask>() {
    data class RequestValues(
            val taskType: OrderTaskType, val taskId: String,
            val orderId: String, val itemId: String,
            val cellNumber: String?,
            val params: ItemQuantityIncrease
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("${requestValues.taskType} task: ${requestValues.taskId} order: ${requestValues.orderId} itemId: ${requestValues.itemId}")
        return dataSource.postOrderTaskPackageProcess(requestValues.taskType,
                            requestValues.taskId, requestValues.orderId,
                            requestValues.itemId, requestValues.cellNumber,
                            requestValues.params)
    }
}

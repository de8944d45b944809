/*
 * Sends a picked-package update for one item of an order task to OrderDataSource and returns the
 * OrderTask it gives back. Callers pack the identifiers into RequestValues, and run forwards them
 * in one call, keeping no state beyond the injected dependencies.
 */
package app.obvorio.featureorder.domain.usecase.picking

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.task.ItemQuantityIncrease
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase

import javax.inject.Inject

/**
 * errorInterceptor and analytics override members declared by the base class, so injection must
 * supply them here; run itself uses only dataSource.
 */
class PostOrderPackagePickedUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostOrderPackagePickedUseCase.RequestValues, OrderTask>() {

    /**
     * Identifies the target item by task type, task id, order id and item id, and carries the
     * ItemQuantityIncrease params, which are forwarded unchanged.
     */
    data class RequestValues(
        val taskType: OrderTaskType,
        val taskId: String,
        val orderId: String,
        val itemId: String,
        val params: ItemQuantityIncrease
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): OrderTask {
        // Logs the identifiers but not params, so the quantity change never appears in this log
        // line.
        Log.dr("${requestValues.taskType} task: ${requestValues.taskId} order: ${requestValues.orderId} itemId: ${requestValues.itemId}")
        // Arguments are passed by position in declaration order, and no exception is caught here,
        // so any failure from the data source leaves run as thrown.
        return dataSource.postOrderTaskPackageProcess(
            requestValues.taskType,
            requestValues.taskId,
            requestValues.orderId,
            requestValues.itemId,
            requestValues.params
        )
    }
}

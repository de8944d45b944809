/*
 * Finishes a hub picking task on the server, then clears that order's locally stored picking
 * consolidation. It returns the task produced by the server call.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.data.source.PickingConsolidationLocalRepository
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

/**
 * Pairs the remote order data source with the local consolidation repository, which this class
 * addresses only by order id.
 */
class FinishHubPickingTaskUseCase(
    private val dataSource: OrderDataSource,
    private val localDataSource: PickingConsolidationLocalRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<FinishHubPickingTaskUseCase.RequestValues, OrderTask>() {

    /**
     * Returns whatever postOrderHubPickingFinish yields, including null. The local deletion runs
     * whenever the server call returns, even if its result is null.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("Finish HUB_PICKING task: ${requestValues.taskId} order: ${requestValues.orderId}")
        // The local picking consolidation for the order is deleted after the server call, so if
        // that call throws, the local record is kept.
        return dataSource.postOrderHubPickingFinish(requestValues.taskId, requestValues.orderId)
            .also { localDataSource.deletePickingConsolidation(requestValues.orderId) }
    }

    /**
     * The taskId names the task to finish. The orderId is both sent to the server and used as the
     * key of the local consolidation to delete.
     */
    data class RequestValues(
        val taskId: String,
        val orderId: String
    ) : BaseCoroutinesUseCase.RequestValues
}

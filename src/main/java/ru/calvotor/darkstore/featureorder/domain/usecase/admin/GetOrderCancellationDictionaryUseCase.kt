/*
 * Loads the cancellation reasons for an admin order task from the order data source, using the
 * task type and logistical strategy in the request values. Only five task types are looked up. For
 * any other task type, run returns null without calling the data source.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.admin

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.task.CancellationDictionary
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class GetOrderCancellationDictionaryUseCase(
    private val orderDataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<GetOrderCancellationDictionaryUseCase.RequestValues, CancellationDictionary>() {

    data class RequestValues(
        val taskType: OrderTaskType,
        val logisticalStrategy: LogisticalStrategy
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): CancellationDictionary? {
        Log.dr("Load cancellation dictionary for admin task type: ${requestValues.taskType}")
        // The choice is made on the task type alone; the logistical strategy is only passed along
        // to the data source. To give another task type a dictionary, it must be added to the list
        // of cases below, or it keeps falling into the null branch.
        return when (requestValues.taskType) {
            OrderTaskType.PICKING,
            OrderTaskType.HUB_PICKING,
            OrderTaskType.DELIVERY,
            OrderTaskType.SHIPPING,
            OrderTaskType.ACCEPTANCE -> orderDataSource.getCancellationDictionary(requestValues.taskType, requestValues.logisticalStrategy)
            else -> null
        }
    }
}

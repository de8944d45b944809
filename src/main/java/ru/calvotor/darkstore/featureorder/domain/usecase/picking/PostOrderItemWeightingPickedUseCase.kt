/*
 * Records a picked weighed item by forwarding its request to the order data source and returning
 * the resulting task. The item is identified by prefix, PLU code and weight rather than by a task
 * id and item id. Like the other picking use cases, it keeps no state and gives the error
 * interceptor and analytics to the base use case.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskWeightingIdentifiers

class PostOrderItemWeightingPickedUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<PostOrderItemWeightingPickedUseCase.RequestValues, OrderTask>() {

    /**
     * This request has no taskId or itemId, and the weighing identifiers take their place. Both
     * identificationMark and identificationIgnoreReason may be null.
     */
    data class RequestValues(
        val taskType: OrderTaskType,
        val orderId: String,
        val weightingIdentifiers: OrderTaskWeightingIdentifiers,
        val identificationMark: String?,
        val identificationIgnoreReason: Int?,
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): OrderTask? {
        // The nested with blocks bring the request fields and the identifier fields into scope, so
        // the log line can name prefix, pluCode and weight directly. They affect only the logging.
        with(requestValues) {
            with(weightingIdentifiers) {
                Log.dr("$taskType order: $orderId prefix: $prefix pluCode: $pluCode weight: $weight " +
                        "identificationMark: $identificationMark identificationIgnoreReason: $identificationIgnoreReason")
            }
        }
        // The five fields go to postOrderTaskWeightingItemProcess in declaration order, and a null
        // result is passed back to the caller unchanged.
        return dataSource.postOrderTaskWeightingItemProcess(
            requestValues.taskType,
            requestValues.orderId,
            requestValues.weightingIdentifiers,
            requestValues.identificationMark,
            requestValues.identificationIgnoreReason,
        )
    }
}

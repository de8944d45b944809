/*
 * Asks OrderDataSource to pack a whole order given only its id, logging the id first and returning
 * the data source's result, possibly null, as the updated task.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

class PostOrderPackUseCase(
        private val dataSource: OrderDataSource,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostOrderPackUseCase.RequestValues, OrderTask>() {
    /**
     * Unlike the picking requests in this package, this needs no task type, task id or quantity,
     * only the order id.
     */
    data class RequestValues(
            val orderId: String
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("Pack order: ${requestValues.orderId}")
        return dataSource.postOrderPack(requestValues.orderId)
    }
}

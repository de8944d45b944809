/*
 * Fetches one page of order history task collections from the order data source for a given
 * offset, limit and filter, and logs the request first. The error interceptor and analytics are
 * passed in because InterceptableCoroutinesUseCase requires them.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.history

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryFilter
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderHistoryTaskCollections

class GetOrderHistoryTaskCollectionsUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) :
    InterceptableCoroutinesUseCase<GetOrderHistoryTaskCollectionsUseCase.RequestValues, OrderHistoryTaskCollections>() {

    override suspend fun run(requestValues: RequestValues): OrderHistoryTaskCollections? {
        Log.dr("offset = ${requestValues.offset} limit = ${requestValues.limit} filter: ${requestValues.historyFilter}")
        // The data source takes limit before offset, which is the reverse of the RequestValues
        // order. For example, offset 40 and limit 20 are passed as (20, 40, filter).
        return dataSource.getOrderHistoryTasks(requestValues.limit, requestValues.offset, requestValues.historyFilter)
    }

    /**
     * Offset and limit are not range-checked here and go to the data source as given.
     */
    data class RequestValues(
        val offset: Int,
        val limit: Int,
        val historyFilter: OrderHistoryFilter
    ) :
        BaseCoroutinesUseCase.RequestValues
}

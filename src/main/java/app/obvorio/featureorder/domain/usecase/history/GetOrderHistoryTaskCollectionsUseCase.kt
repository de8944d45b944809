/*
 * Fetches one page of order-history task collections from the order data source, using the offset,
 * limit and history filter held in RequestValues. run logs the three values and passes them on to
 * getOrderHistoryTasks, returning its result unchanged.
 */
package app.obvorio.featureorder.domain.usecase.history

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.history.OrderHistoryFilter
import app.obvorio.featureorder.domain.model.task.OrderHistoryTaskCollections
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class GetOrderHistoryTaskCollectionsUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<GetOrderHistoryTaskCollectionsUseCase.RequestValues, OrderHistoryTaskCollections>() {

    data class RequestValues(
        val offset: Int,
        val limit: Int,
        val historyFilter: OrderHistoryFilter,
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): OrderHistoryTaskCollections {
        Log.dr("offset = ${requestValues.offset} limit = ${requestValues.limit} filter: ${requestValues.historyFilter}")
        // Named arguments let the order differ from RequestValues without swapping values, so
        // offset 20 with limit 10 reaches the data source as limit 10, offset 20.
        return dataSource.getOrderHistoryTasks(
            limit = requestValues.limit,
            offset = requestValues.offset,
            filter = requestValues.historyFilter
        )
    }
}

/*
 * Sends a weight product's parts for a stock check inside a write-off task and returns the list of
 * parts that the repository gives back. run logs only the product id, then passes the task id,
 * product id and parts by name without changing them. The returned list is passed on as is, with
 * no filtering or mapping.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductWeightPartItem

class PostWriteOffWeightProductStocksCheckUseCase(
    private val repository: WriteOffRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostWriteOffWeightProductStocksCheckUseCase.RequestValues, List<WriteOffProductWeightPartItem>>() {
    override suspend fun run(requestValues: RequestValues): List<WriteOffProductWeightPartItem> {
        Log.dr("PostWriteOffWeightProductStocksCheckUseCase, productId:" + requestValues.productId)
        // The parts are not checked here, so an empty list is still sent. The result comes from
        // the repository and is not the input list, so callers should read parts from the return
        // value.
        return repository.postWeightProductPartStocksCheck(
            taskId = requestValues.taskId,
            productId = requestValues.productId,
            parts = requestValues.parts
        )
    }



    /**
     * Groups the three inputs that the stock check needs. The ids are plain strings and are not
     * validated here.
     */
    data class RequestValues(
        val taskId: String,
        val productId: String,
        val parts: List<WriteOffProductWeightPartItem>
    ) : BaseCoroutinesUseCase.RequestValues
}

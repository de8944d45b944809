/*
 * Removes one product from a write-off task and returns the WriteOffTask that the repository
 * yields after the delete. run logs both ids on a single line, then passes them by name to the
 * repository's delete call.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask

class WriteOffDeleteProductUseCase(
    private val repository: WriteOffRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<WriteOffDeleteProductUseCase.RequestValues, WriteOffTask>() {
    /**
     * No local state is changed. The returned task comes straight from the repository, so it, and
     * not any copy the caller held before, shows the result of the delete.
     */
    override suspend fun run(requestValues: RequestValues): WriteOffTask {
        Log.dr("WriteOffDeleteProductUseCase, taskId:" + requestValues.taskId + " productId:" + requestValues.productId)
        return repository.deleteWriteOffProductFromTask(
            taskId = requestValues.taskId,
            productId = requestValues.productId
        )
    }



    /**
     * Both ids are required and non-null. Nothing here checks that the product belongs to the task
     * before the delete is sent.
     */
    data class RequestValues(
        val taskId: String,
        val productId: String
    ) : BaseCoroutinesUseCase.RequestValues
}

/*
 * Submits a custom write-off of a weighed product for one task and returns the WriteOffTask the
 * repository gives back. Callers build RequestValues with the task id, product id, weight parts
 * and reason. run, the override required by InterceptableCoroutinesUseCase, logs the ids and
 * forwards all four fields unchanged; the injected errorInterceptor and analytics go to that base
 * class.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase

import app.obvorio.common.exception.ApiException
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductWeightPartItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask

class PostWriteOffCustomProductWeightUseCase @Inject constructor(
    private val repository: WriteOffRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostWriteOffCustomProductWeightUseCase.RequestValues, WriteOffTask>() {

    /**
     * This is the weight counterpart of the piece request. Its parts are weight items, and its
     * fields follow the repository's argument order.
     */
    data class RequestValues(
        val taskId: String,
        val productId: String,
        val parts: List<WriteOffProductWeightPartItem>,
        val writeOffReason: String,
    ) : BaseCoroutinesUseCase.RequestValues

    @Throws(ApiException::class)
    override suspend fun run(requestValues: RequestValues): WriteOffTask {
        // This logs only the ids, not the weights or the reason.
        Log.dr(
            "PostWriteOffCustomProductWeightUseCase, taskId:" +
                requestValues.taskId +
                " , productId:" +
                requestValues.productId
        )
        // Nothing is checked here, so an empty parts list or a blank reason is sent as given, and
        // any exception from the repository propagates out of run.
        return repository.postWriteOffCustomProductWeight(
            requestValues.taskId,
            requestValues.productId,
            requestValues.parts,
            requestValues.writeOffReason,
        )
    }
}

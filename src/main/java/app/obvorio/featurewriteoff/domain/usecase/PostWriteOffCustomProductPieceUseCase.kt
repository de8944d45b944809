/*
 * Records a write-off of a product's pieces for a task. run logs the task and product ids, passes
 * the request to the repository and returns the WriteOffTask it gets back, while the error
 * interceptor and analytics are handed to the interceptable base class.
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
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductPiecePartItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask

class PostWriteOffCustomProductPieceUseCase @Inject constructor(
    private val repository: WriteOffRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostWriteOffCustomProductPieceUseCase.RequestValues, WriteOffTask>() {

    /**
     * Inputs for one call, where parts holds the piece parts being written off for productId under
     * writeOffReason.
     */
    data class RequestValues(
        val taskId: String,
        val productId: String,
        val writeOffReason: String,
        val parts: List<WriteOffProductPiecePartItem>,
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * Nothing here catches ApiException, so a failing repository call ends run with that
     * exception.
     */
    @Throws(ApiException::class)
    override suspend fun run(requestValues: RequestValues): WriteOffTask {
        // Only the two ids are logged, so the reason and parts never reach the log.
        Log.dr(
            "PostWriteOffCustomProductPieceUseCase, taskId:" +
                requestValues.taskId +
                " , productId:" +
                requestValues.productId
        )
        // Here parts is passed before writeOffReason, the reverse of their order in RequestValues.
        return repository.postWriteOffCustomProductPiece(
            requestValues.taskId,
            requestValues.productId,
            requestValues.parts,
            requestValues.writeOffReason,
        )
    }
}

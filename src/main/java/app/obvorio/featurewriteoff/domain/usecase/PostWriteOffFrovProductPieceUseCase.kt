/*
 * Submits a Frov write-off of a piece-counted product for one task, with no reason attached, and
 * returns the WriteOffTask the repository gives back. run, the override required by
 * InterceptableCoroutinesUseCase, logs the two ids and passes the three request fields straight to
 * postWriteOffFrovProductPiece. The injected errorInterceptor and analytics go to that base class.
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

class PostWriteOffFrovProductPieceUseCase @Inject constructor(
    private val repository: WriteOffRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostWriteOffFrovProductPieceUseCase.RequestValues, WriteOffTask>() {

    /**
     * There is no write-off reason field, unlike the custom requests. The repository call takes
     * only the task, the product and the piece parts.
     */
    data class RequestValues(
        val taskId: String,
        val productId: String,
        val parts: List<WriteOffProductPiecePartItem>,
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * The annotation only changes how Java callers see run, and Kotlin does not require
     * ApiException to be handled.
     */
    @Throws(ApiException::class)
    override suspend fun run(requestValues: RequestValues): WriteOffTask {
        // Log entries carry the label PostWriteOffFrovProductUseCase and the two ids.
        Log.dr(
            "PostWriteOffFrovProductUseCase, taskId:" +
                requestValues.taskId +
                " , productId:" +
                requestValues.productId
        )
        // Parts are forwarded as given, including an empty list. The repository's result is
        // returned unchanged, and any exception it throws passes through.
        return repository.postWriteOffFrovProductPiece(
            requestValues.taskId,
            requestValues.productId,
            requestValues.parts,
        )
    }
}

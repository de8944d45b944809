/*
 * Records a write-off action for a product made of parts. RequestValues collects the task,
 * product, part list, reason and a quantity, and run passes them by position to
 * WriteOffRepository.postWriteOffProductPiece and returns its WriteOffTask.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductPiecePartItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask

/**
 * Выполнить действие с продуктом, у которого есть части
 */
class PostWriteOffProductPieceUseCase(
    private val repository: WriteOffRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<PostWriteOffProductPieceUseCase.RequestValues, WriteOffTask>() {

    override suspend fun run(requestValues: RequestValues): WriteOffTask {
        Log.d("PostWriteOffProductPieceUseCase, taskId:${requestValues.taskId}  productId:${requestValues.productId}")
        // The last argument repeats nonPartQuantity only when repeatCoffee is set and is null
        // otherwise. For example, a quantity of 3 with the flag set sends 3 and 3, and without the
        // flag it sends 3 and null. A null nonPartQuantity sends null for both, whatever the flag.
        return repository.postWriteOffProductPiece(
            requestValues.taskId,
            requestValues.productId,
            requestValues.parts,
            requestValues.writeOffReasonId,
            requestValues.nonPartQuantity,
            if (requestValues.repeatCoffee) requestValues.nonPartQuantity else null
        )
    }

    /**
     * No field is validated here, so an empty parts list or a null nonPartQuantity is passed to
     * the repository as given.
     */
    data class RequestValues(
        val taskId: String,
        val productId: String,
        val parts: List<WriteOffProductPiecePartItem>,
        val writeOffReasonId: String,
        val nonPartQuantity: Int?,
        val repeatCoffee: Boolean,
    ) : BaseCoroutinesUseCase.RequestValues
}

/*
 * Records a write-off action for a weighed product that has parts. RequestValues carries the task
 * id, product id, weight part list and reason id. run logs the two ids, passes all four values in
 * that order to WriteOffRepository.postWriteOffProductWeight and returns its WriteOffTask.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductWeightPartItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask

/**
 * Выполнить действие с весовым продуктом, у которого есть части
 */
class PostWriteOffProductWeightUseCase(
    private val repository: WriteOffRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<PostWriteOffProductWeightUseCase.RequestValues, WriteOffTask>() {

    /**
     * Unlike PostWriteOffProductPieceUseCase, no separate quantity or repeat flag is sent, so only
     * the four RequestValues fields reach the repository. An empty parts list is passed on without
     * checks.
     */
    override suspend fun run(requestValues: RequestValues): WriteOffTask {
        Log.dr(
            "PostWriteOffCustomProductWeightUseCase, taskId:${requestValues.taskId} , " +
                    "productId:${requestValues.productId}"
        )
        return repository.postWriteOffProductWeight(
            requestValues.taskId,
            requestValues.productId,
            requestValues.parts,
            requestValues.writeOffReasonId
        )
    }

    data class RequestValues(
        val taskId: String,
        val productId: String,
        val parts: List<WriteOffProductWeightPartItem>,
        val writeOffReasonId: String,
    ) : BaseCoroutinesUseCase.RequestValues
}

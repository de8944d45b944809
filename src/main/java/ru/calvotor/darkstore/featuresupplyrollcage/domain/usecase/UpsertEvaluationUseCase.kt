/*
 * Saves an evaluation for a roll-cage task. It packs the flat request fields into a
 * RollCageEvaluation and sends it, with the task id, to the roll-cage repository. The result comes
 * back in the legacy SupplyTask model rather than as a SupplyRollCageTask.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.RollCageEvaluation
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository

class UpsertEvaluationUseCase(
    private val repository: SupplyRollCageRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<UpsertEvaluationUseCase.RequestValues, SupplyTask>() {

    /**
     * Only rating is required. Reason ids, attachment ids and comment may be null and are passed
     * through as null, and an empty list stays an empty list, not null.
     */
    data class RequestValues(
        val taskId: String,
        val rating: String,
        val reasonIds: List<String>?,
        val attachmentIds: List<String>?,
        val comment: String?
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): SupplyTask {
        // The log labels this value rootTaskId, but the same value is sent to the repository as
        // the task id.
        Log.dr("UpsertEvaluationUseCase, rootTaskId = ${requestValues.taskId}")
        // Named arguments tie each field to its own evaluation slot, so the two List<String>
        // fields cannot be mixed up by position.
        return repository.upsertEvaluation(
            requestValues.taskId,
            RollCageEvaluation(
                rating = requestValues.rating,
                reasonIds = requestValues.reasonIds,
                attachmentIds = requestValues.attachmentIds,
                comment = requestValues.comment
            )
        )
    }
}

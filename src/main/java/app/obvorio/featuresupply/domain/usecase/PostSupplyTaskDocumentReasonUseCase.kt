/*
 * Attaches a reason and an optional comment to a supply task's document. run forwards taskId,
 * reasonId and comment, in that order, to SupplyDataSource.postSupplyTaskReason and returns its
 * result.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class PostSupplyTaskDocumentReasonUseCase @Inject constructor(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostSupplyTaskDocumentReasonUseCase.RequestValues, SupplyTask>() {

    /**
     * The return type is SupplyTask?, so a null from the data source reaches the caller as is and
     * does not fail here.
     */
    override suspend fun run(
        requestValues: RequestValues
    ): SupplyTask? {
        return dataSource.postSupplyTaskReason(
            requestValues.taskId,
            requestValues.reasonId,
            requestValues.comment
        )
    }

    /**
     * taskId and reasonId must be given, and comment may be null.
     */
    data class RequestValues(
        val taskId: String,
        val reasonId: String,
        val comment: String?
    ) : BaseCoroutinesUseCase.RequestValues
}

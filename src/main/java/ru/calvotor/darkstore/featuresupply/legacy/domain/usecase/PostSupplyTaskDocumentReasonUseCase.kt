/*
 * Sends a chosen reason for a supply task's document, with an optional comment, to the data source
 * and returns the SupplyTask the data source gives back. The use case only forwards its request
 * values in a fixed order, and the error interceptor and analytics reach the base class through
 * the overridden properties.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

class PostSupplyTaskDocumentReasonUseCase(private val dataSource: SupplyDataSource,
                                                 override val errorInterceptor: ErrorInterceptor,
                                                 override val analytics: Analytics) :
    InterceptableCoroutinesUseCase<PostSupplyTaskDocumentReasonUseCase.RequestValues, SupplyTask>() {

    override suspend fun run(requestValues: RequestValues): SupplyTask = dataSource.postSupplyTaskReason(
        requestValues.taskId,
        requestValues.reasonId,
        requestValues.comment,
    )

    /**
     * The comment may be null and is passed to the data source unchanged.
     */
    data class RequestValues(
        val taskId: String,
        val reasonId: String,
        val comment: String?
    ) : BaseCoroutinesUseCase.RequestValues
}

/*
 * Sends a defect report for a supply task by passing the task id and a SupplyTaskDefectsForm
 * unchanged to SupplyDataSource and returning the resulting SupplyTask.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.featuresupply.domain.model.SupplyTaskDefectsForm
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class PostSupplyProductDefectUseCase
    @Inject
    constructor(
        private val dataSource: SupplyDataSource,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics,
    ) : InterceptableCoroutinesUseCase<PostSupplyProductDefectUseCase.RequestValues, SupplyTask>() {
        // Unlike the package use cases, the whole form object is forwarded rather than a single id
        // taken from it; a null from the data source is returned as-is.
        override suspend fun run(requestValues: RequestValues): SupplyTask? =
            dataSource.postSupplyProductDefect(
                taskId = requestValues.taskId,
                defectsForm = requestValues.defectsForm,
            )

        data class RequestValues(
            val taskId: String,
            val defectsForm: SupplyTaskDefectsForm,
        ) : BaseCoroutinesUseCase.RequestValues
    }

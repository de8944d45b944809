/*
 * Cancels a product record in a supply task by handing the task id and the product id to
 * SupplyDataSource.postSupplyRecordCancel and returning the SupplyTask it yields.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class PostSupplyRecordCancelUseCase
    @Inject
    constructor(
        private val dataSource: SupplyDataSource,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics,
    ) : InterceptableCoroutinesUseCase<PostSupplyRecordCancelUseCase.RequestValues, SupplyTask>() {
        override suspend fun run(requestValues: RequestValues): SupplyTask? =
            dataSource.postSupplyRecordCancel(
                taskId = requestValues.taskId,
                productId = requestValues.productId,
            )

        // Both ids are plain strings used as given; nothing here rejects empty values before they
        // are passed to the data source.
        data class RequestValues(
            val taskId: String,
            val productId: String,
        ) : BaseCoroutinesUseCase.RequestValues
    }

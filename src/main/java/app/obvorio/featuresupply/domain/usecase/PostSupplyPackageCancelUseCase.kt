/*
 * Cancels one package of a supply task: RequestValues carries the task id and the package, and run
 * forwards both ids to SupplyDataSource.postSupplyPackageCancel.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.SupplyPackage
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class PostSupplyPackageCancelUseCase
    @Inject
    constructor(
        private val dataSource: SupplyDataSource,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics,
    ) : InterceptableCoroutinesUseCase<PostSupplyPackageCancelUseCase.RequestValues, SupplyTask>() {
        // Matches the accept use case except for the data-source call, and any null the data
        // source yields is passed through as-is.
        override suspend fun run(requestValues: RequestValues): SupplyTask? =
            dataSource.postSupplyPackageCancel(
                taskId = requestValues.taskId,
                packageId = requestValues.supplyPackage.packageId,
            )

        // Holds the whole SupplyPackage, although only its packageId reaches the request.
        data class RequestValues(
            val taskId: String,
            val supplyPackage: SupplyPackage,
        ) : BaseCoroutinesUseCase.RequestValues
    }

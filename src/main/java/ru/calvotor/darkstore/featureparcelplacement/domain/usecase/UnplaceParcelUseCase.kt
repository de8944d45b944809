package ru.calvotor.darkstore.featureparcelplacement.domain.usecase

import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTask
import ru.calvotor.darkstore.featureparcelplacement.domain.repository.ParcelPlacementRepository

/**
 * Removes a parcel from a placement task and returns the task as the repository reports it after
 * the change. Analytics and the error interceptor reach the base class through the overridden
 * constructor properties.
 */
class UnplaceParcelUseCase @Inject constructor(
        private val repository: ParcelPlacementRepository,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics
): InterceptableCoroutinesUseCase<UnplaceParcelUseCase.RequestValues, ParcelPlacementTask>() {

    data class RequestValues(
            val taskId: String,
            val parcelId: String,
            val isDefective: Boolean
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): ParcelPlacementTask {
        // The whole request, including isDefective, is logged before the repository call.
        Log.dr("UnplaceParcelUseCase, $requestValues")
        return repository
                .unplaceParcel(requestValues.taskId, requestValues.parcelId, requestValues.isDefective)
    }

}

/*
 * Adds a parcel with a given barcode and temperature mode to a task. It passes the three request
 * values straight to the repository in one call and does no checks of its own. The
 * errorInterceptor and analytics are only supplied here as overrides for the base class, and this
 * class never uses them itself.
 */
package ru.calvotor.darkstore.featureparcelplacement.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTask
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelTemperatureMode
import ru.calvotor.darkstore.featureparcelplacement.domain.repository.ParcelPlacementRepository

/**
 * Use case which creates a parcel in the task and provides the updated ParcelPlacementTask
 */
class CreateParcelUseCase(
    private val repository: ParcelPlacementRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<CreateParcelUseCase.RequestValues, ParcelPlacementTask>() {

    override suspend fun run(requestValues: RequestValues): ParcelPlacementTask {
        // The data-class toString puts every field, the barcode included, into the log.
        Log.dr("CreateParcelUseCase, $requestValues")
        // Arguments go in the repository's positional order: taskId, barcode, temperatureMode.
        return repository.createParcel(
            requestValues.taskId,
            requestValues.barcode,
            requestValues.temperatureMode
        )
    }

    /**
     * Being a data class, it gets equals and toString over all three fields.
     */
    data class RequestValues(
        val taskId: String,
        val barcode: String,
        val temperatureMode: ParcelTemperatureMode
    ) : BaseCoroutinesUseCase.RequestValues
}

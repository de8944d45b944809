/*
 * Records that one parcel was placed into a storage cell as part of a placement task. run passes
 * the four request fields by name, one to one, to the repository's placeParcel. It returns the
 * ParcelPlacementTask the repository gives back.
 */
package ru.calvotor.darkstore.featureparcelplacement.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTask
import ru.calvotor.darkstore.featureparcelplacement.domain.repository.ParcelPlacementRepository

class PlaceParcelUseCase(
    private val repository: ParcelPlacementRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PlaceParcelUseCase.RequestValues, ParcelPlacementTask>() {
    /**
     * Groups the task, the parcel, the target cell and a defect flag. cellNumber is a String, so
     * the cell label is passed through without parsing. The data class toString lists all four
     * fields.
     */
    data class RequestValues(
        val taskId: String,
        val parcelId: String,
        val cellNumber: String,
        val isDefective: Boolean
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): ParcelPlacementTask {
        // The whole RequestValues is interpolated here, so the text includes every field through
        // the data class toString.
        Log.dr("PlaceParcelUseCase, $requestValues")
        return repository.placeParcel(
            taskId = requestValues.taskId,
            parcelId = requestValues.parcelId,
            cellNumber = requestValues.cellNumber,
            isDefective = requestValues.isDefective
        )
    }
}

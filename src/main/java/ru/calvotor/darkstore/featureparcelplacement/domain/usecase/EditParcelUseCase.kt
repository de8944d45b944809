/*
 * Changes flags on one parcel, chosen by its id, and returns the updated task. The request's three
 * nullable flags go to the repository unchanged. The class adds no checks or defaults of its own,
 * and it leaves errorInterceptor and analytics to the base class.
 */
package ru.calvotor.darkstore.featureparcelplacement.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTask
import ru.calvotor.darkstore.featureparcelplacement.domain.repository.ParcelPlacementRepository

/**
 * Use case which edits a parcel by parcelId and provides the updated ParcelPlacementTask
 */
class EditParcelUseCase(
    private val repository: ParcelPlacementRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<EditParcelUseCase.RequestValues, ParcelPlacementTask>() {

    override suspend fun run(requestValues: RequestValues): ParcelPlacementTask {
        // Logs the whole request through its data-class toString, including any null flags.
        Log.dr("EditParcelUseCase $requestValues")
        // Order matters here: barcodeIsUnreadable, isAbsent, then isDefective. All three are
        // Booleans, so swapping two would still compile.
        return repository.editParcel(
            requestValues.parcelId,
            requestValues.barcodeIsUnreadable,
            requestValues.isAbsent,
            requestValues.isDefective
        )
    }

    /**
     * Each flag may be null independently; no check stops all three from being null.
     */
    data class RequestValues(
        val parcelId: String,
        val barcodeIsUnreadable: Boolean?,
        val isAbsent: Boolean?,
        val isDefective: Boolean?
    ) : BaseCoroutinesUseCase.RequestValues
}

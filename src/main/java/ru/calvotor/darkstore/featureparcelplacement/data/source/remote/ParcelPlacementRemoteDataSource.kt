/*
 * Turns plain arguments into parcel placement API calls and hands each Retrofit Response to
 * parseResult, inherited from RemoteDataSourceParser, to get the typed payload the method returns.
 * Callers pass strings, booleans and the ParcelTemperatureMode enum, and the request bodies are
 * built here, so request models stay inside this layer. Each method is a single suspend network
 * round trip, and no state is kept between calls.
 */
package ru.calvotor.darkstore.featureparcelplacement.data.source.remote

import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featureparcelplacement.data.model.request.CreateParcelRequest
import ru.calvotor.darkstore.featureparcelplacement.data.model.request.EditParcelRequest
import ru.calvotor.darkstore.featureparcelplacement.data.model.request.PlaceParcelRequest
import ru.calvotor.darkstore.featureparcelplacement.data.model.request.UnplaceParcelRequest
import ru.calvotor.darkstore.featureparcelplacement.data.model.response.ParcelPlacementCompactTaskResponse
import ru.calvotor.darkstore.featureparcelplacement.data.model.response.ParcelPlacementTaskResponse
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelTemperatureMode

internal class ParcelPlacementRemoteDataSource(
    private val api: ParcelPlacementApi
) : RemoteDataSourceParser() {

    suspend fun getActiveTasks(): List<ParcelPlacementCompactTaskResponse> =
        parseResult(api.getActiveTasks())

    suspend fun getTask(taskId: String): ParcelPlacementTaskResponse =
        parseResult(api.getTask(taskId))

    suspend fun startTask(taskId: String): ParcelPlacementTaskResponse =
        parseResult(api.startTask(taskId))

    suspend fun finishTask(taskId: String): ParcelPlacementTaskResponse =
        parseResult(api.finishTask(taskId))

    suspend fun suspendTask(taskId: String): ParcelPlacementTaskResponse =
        parseResult(api.suspendTask(taskId))

    /**
     * The temperature mode is sent as the enum constant's name, so renaming a
     * ParcelTemperatureMode constant changes the value sent. The arguments are positional, so
     * their order must match CreateParcelRequest's constructor, and the last one is always true.
     */
    suspend fun createParcel(
        taskId: String,
        parcelBarcode: String,
        temperatureMode: ParcelTemperatureMode
    ): ParcelPlacementTaskResponse = parseResult(
        api.createParcel(
            CreateParcelRequest(
                taskId,
                parcelBarcode,
                temperatureMode.name,
                true
            )
        )
    )

    /**
     * Each flag is nullable and is passed through unchanged, so a null is not turned into false
     * here; what null means is left to the request model and the server.
     */
    suspend fun editParcel(
        parcelId: String,
        barcodeIsUnreadable: Boolean?,
        isAbsent: Boolean?,
        isDefective: Boolean?
    ): ParcelPlacementTaskResponse = parseResult(
        api.editParcel(
            parcelId = parcelId,
            placeParcelRequest = EditParcelRequest(
                barcodeIsUnreadable,
                isAbsent,
                isDefective
            )
        )
    )

    /**
     * The task id goes in the path, while the parcel id, cell number and defect flag go in the
     * body, matching the endpoint's split.
     */
    suspend fun placeParcel(
        taskId: String,
        parcelId: String,
        cellNumber: String,
        isDefective: Boolean
    ): ParcelPlacementTaskResponse = parseResult(
        api.placeParcel(
            taskId = taskId,
            placeParcelRequest = PlaceParcelRequest(
                parcelId,
                cellNumber,
                isDefective
            )
        )
    )

    /**
     * Like placeParcel, but with no cell number, since only the parcel and its defect flag are
     * sent.
     */
    suspend fun unplaceParcel(
        taskId: String,
        parcelId: String,
        isDefective: Boolean
    ): ParcelPlacementTaskResponse = parseResult(
        api.unplaceParcel(
            taskId = taskId,
            placeParcelRequest = UnplaceParcelRequest(
                parcelId,
                isDefective
            )
        )
    )
}

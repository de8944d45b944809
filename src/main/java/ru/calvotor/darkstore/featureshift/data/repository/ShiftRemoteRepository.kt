/*
 * Implements ShiftDataSource against the network: each shift call goes through ShiftApi, its
 * result is passed to parseResult from RemoteDataSourceParser, and ShiftDtoAdapter maps the
 * response DTO to a domain model. Settings are read uncached from DarkstoreSettingsRepository
 * instead of from the API.
 */
package ru.calvotor.darkstore.featureshift.data.repository

import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featuresettings.domain.DarkstoreSettingsRepository
import ru.calvotor.darkstore.featureshift.data.ShiftApi
import ru.calvotor.darkstore.featureshift.data.adapter.ShiftDtoAdapter
import ru.calvotor.darkstore.featureshift.data.model.request.UserShiftRequest
import ru.calvotor.darkstore.featureshift.data.model.response.PickingStatisticsResponse
import ru.calvotor.darkstore.featureshift.data.model.response.UserShiftResponse
import ru.calvotor.darkstore.featureshift.data.source.ShiftDataSource
import ru.calvotor.darkstore.featureshift.domain.model.PickingStatistics
import ru.calvotor.darkstore.featureshift.domain.model.UserShift

class ShiftRemoteRepository(
    private val api: ShiftApi,
    private val settingsRepo: DarkstoreSettingsRepository,
) : RemoteDataSourceParser(), ShiftDataSource {

    private val shiftDtoAdapter = ShiftDtoAdapter()

    override suspend fun closeShift(userShift: UserShift): UserShift {
        // The parsed value is dropped; the closed shift is the caller's userShift copied with
        // isClosed set, not data from the server.
        parseResult(api.closeShift())
        return userShift.copy(isClosed = true)
    }

    override suspend fun getActiveShift(): UserShift {
        val response: UserShiftResponse = parseResult(api.getActiveShift())
        return shiftDtoAdapter.createShift(response)
    }

    /**
     * The !! turns a null from the settings repository into a NullPointerException, here and in
     * getUserSettingsWithTimeout.
     */
    override suspend fun getUserSettings() = settingsRepo.getSettingsNoCache()!!

    override suspend fun getUserSettingsWithTimeout() = settingsRepo.getSettingsNoCacheWithTimeout()!!

    override suspend fun openShift(warehouseId: String, vehicle: String, role: String): UserShift {
        // Arguments are passed by position, so their order must follow the UserShiftRequest
        // constructor.
        val request = UserShiftRequest(warehouseId,vehicle,role)
        val response: UserShiftResponse = parseResult(api.openShift(request))

        return shiftDtoAdapter.createShift(response)
    }

    override suspend fun getPickerMotivationInfo(): PickingStatistics {
        val response: PickingStatisticsResponse = parseResult(api.getPickerMotivationInfo())
        return shiftDtoAdapter.createPickingStatistics(response)
    }
}

/*
 * Fetches shift, settings and warehouse data through ShiftApi and turns each reply into a domain
 * model. Every method makes one API call and hands the response to the inherited parseResult. It
 * then casts the parsed value to the response type that call should yield and passes it to a
 * ShiftDtoAdapter for conversion. The adapter is created once per repository and reused by all
 * conversions. Only closeShift builds its result without the adapter.
 */
package app.obvorio.feature_shift.data.repository

import app.obvorio.feature_shift.data.ShiftApi
import app.obvorio.feature_shift.data.adapter.ShiftDtoAdapter
import app.obvorio.feature_shift.data.model.request.UserShiftRequest
import app.obvorio.feature_shift.data.model.response.UserSettingsResponse
import app.obvorio.feature_shift.data.model.response.UserShiftResponse
import app.obvorio.feature_shift.data.model.response.WarehouseListResponse
import app.obvorio.feature_shift.data.source.ShiftDataSource
import app.obvorio.feature_shift.domain.model.UserSettings
import app.obvorio.feature_shift.domain.model.UserShift
import app.obvorio.feature_shift.domain.model.WarehouseList
import app.obvorio.network.RemoteDataSourceParser
import retrofit2.Retrofit

/**
 * The Retrofit instance goes only to the RemoteDataSourceParser base; requests themselves are made
 * through api.
 */
class ShiftRemoteRepository(
    val api: ShiftApi,
    retrofit: Retrofit
) : RemoteDataSourceParser(retrofit), ShiftDataSource {

    private val shiftDtoAdapter = ShiftDtoAdapter()

    override suspend fun closeShift(userShift: UserShift): UserShift {
        parseResult(api.closeShift())
        // The parsed reply is never read, so the returned shift is the caller's own object with
        // isClosed set to true.
        return userShift.copy(isClosed = true)
    }

    override suspend fun getActiveShift(): UserShift {
        val parsedResult = parseResult(api.getActiveShift())
        // The as cast throws ClassCastException if parseResult yields any type other than
        // UserShiftResponse; the same holds for each cast below.
        return shiftDtoAdapter.createShift(parsedResult as UserShiftResponse)
    }

    override suspend fun getUserSettings(): UserSettings {
        val parsedResult = parseResult(api.getSettings())
        return shiftDtoAdapter.createUserSettings(parsedResult as UserSettingsResponse)
    }

    override suspend fun getUserSettingsWithTimeout(): UserSettings {
        val parsedResult = parseResult(api.getSettingsWithTimeout())
        return shiftDtoAdapter.createUserSettings(parsedResult as UserSettingsResponse)
    }

    override suspend fun getWarehouseList(): WarehouseList {
        val parsedResult = parseResult(api.getWarehouseList())
        return shiftDtoAdapter.createWarehouseList(parsedResult as WarehouseListResponse)
    }

    override suspend fun openShift(warehouseId: String, vehicle: String, role: String): UserShift {
        val parsedResult =
            parseResult(api.openShift(UserShiftRequest(warehouseId, vehicle, role)))
        return shiftDtoAdapter.createShift(parsedResult as UserShiftResponse)
    }
}

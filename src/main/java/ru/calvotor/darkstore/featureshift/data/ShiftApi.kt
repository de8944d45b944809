/*
 * Declares the Retrofit endpoints for opening, reading and closing shifts, loading user settings
 * and fetching picking statistics. Each call suspends and returns the raw Response around an
 * ApiResponse envelope, so callers check the HTTP status and the body themselves.
 */
package ru.calvotor.darkstore.featureshift.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featureshift.data.model.request.UserShiftRequest
import ru.calvotor.darkstore.featureshift.data.model.response.PickingStatisticsResponse
import ru.calvotor.darkstore.featureshift.data.model.response.UserSettingsResponse
import ru.calvotor.darkstore.featureshift.data.model.response.UserShiftResponse

interface ShiftApi {

    @GET("shifts/active")
    suspend fun getActiveShift(): Response<ApiResponse<UserShiftResponse>>

    /**
     * Opens a shift with PUT on the collection path; the body names the warehouse, vehicle and
     * role.
     */
    @PUT("shifts")
    suspend fun openShift(
        @Body params: UserShiftRequest
    ): Response<ApiResponse<UserShiftResponse>>

    /**
     * Takes no shift id, and the envelope carries Unit, so only success or failure is returned.
     */
    @DELETE("shifts")
    suspend fun closeShift(): Response<ApiResponse<Unit>>

    @GET("settings")
    suspend fun getSettings(): Response<ApiResponse<UserSettingsResponse>>

    /**
     * Uses the same path as getSettings but adds three timeout headers, each set to 1000; Retrofit
     * only sends them as headers, so any shorter timeout depends on the HTTP client reading them.
     */
    @GET("settings")
    @Headers(
        "CONNECT_TIMEOUT:1000",
        "READ_TIMEOUT:1000",
        "WRITE_TIMEOUT:1000"
    )
    suspend fun getSettingsWithTimeout(): Response<ApiResponse<UserSettingsResponse>>

    /**
     * Sent as POST with no request body.
     */
    @POST("tasks/picking/statistics")
    suspend fun getPickerMotivationInfo(): Response<ApiResponse<PickingStatisticsResponse>>
}

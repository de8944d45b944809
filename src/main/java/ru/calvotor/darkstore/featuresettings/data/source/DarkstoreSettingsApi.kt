/*
 * Declares two suspend calls to the same settings endpoint that differ only in that the second
 * sends three timeout headers, each with the value 1000.
 */
package ru.calvotor.darkstore.featuresettings.data.source

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featuresettings.data.model.DarkstoreSettingsResponse

interface DarkstoreSettingsApi {

    /**
     * Returns the whole Retrofit Response, so the caller can check status and body before
     * unwrapping ApiResponse.
     */
    @GET("settings")
    suspend fun getSettings(): Response<ApiResponse<DarkstoreSettingsResponse>>

    @Headers(
        "CONNECT_TIMEOUT:1000",
        "READ_TIMEOUT:1000",
        "WRITE_TIMEOUT:1000"
    )
    @GET("settings")
    suspend fun getSettingsWithTimeout(): Response<ApiResponse<DarkstoreSettingsResponse>>
}

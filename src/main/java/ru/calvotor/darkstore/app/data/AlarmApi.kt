/*
 * Retrofit interface that fetches the same AlarmResponse shape from two JSON files, the second
 * reached through the debug method.
 */
package ru.calvotor.darkstore.app.data

import retrofit2.Response
import retrofit2.http.GET

import ru.calvotor.darkstore.app.data.model.response.AlarmResponse

interface AlarmApi {

    @GET("darkstore.json")
    suspend fun getAlarmState(): Response<AlarmResponse>

    @GET("darkstore.beta.json")
    suspend fun getAlarmStateDebug(): Response<AlarmResponse>
}

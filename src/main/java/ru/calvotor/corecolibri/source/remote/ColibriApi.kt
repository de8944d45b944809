/*
 * Retrofit endpoint that POSTs one event as the JSON body to events/track, with a signature in the
 * X-Signature header.
 */
package ru.calvotor.corecolibri.source.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import ru.calvotor.corecolibri.Event

internal interface ColibriApi {

    @POST("events/track")
    suspend fun postColibriEvent(
        @Header("X-Signature") xSignature: String,
        @Body event: Event
    ): Response<ApiResponse>
}

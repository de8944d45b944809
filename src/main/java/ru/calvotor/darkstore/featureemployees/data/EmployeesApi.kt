/*
 * Declares the Retrofit GET endpoint for the free-courier queue, returning the raw HTTP response
 * that wraps ApiResponse.
 */
package ru.calvotor.darkstore.featureemployees.data

import retrofit2.Response
import retrofit2.http.GET

import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featureemployees.data.model.response.FreeCouriersQueueResponse

interface EmployeesApi {
    @GET("employees/couriers/free")
    suspend fun getFreeCouriersQueue(): Response<ApiResponse<FreeCouriersQueueResponse>>
}

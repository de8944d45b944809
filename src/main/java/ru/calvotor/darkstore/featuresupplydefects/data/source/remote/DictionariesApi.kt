/*
 * Retrofit interface for the two defect-reason dictionary endpoints, one for categorized reasons
 * and one for defect reasons. Each wraps its payload in ApiResponse inside a Retrofit Response, so
 * the HTTP status stays visible to the caller.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.source.remote

import retrofit2.Response
import retrofit2.http.GET

import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.DictionariesDefectCategoriesListResponse
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.DictionariesDefectReasonsListResponse

interface DictionariesApi {

    @GET("dictionaries/reasons/categorized-defect")
    suspend fun getDefectCategorizedReasons(): Response<ApiResponse<DictionariesDefectCategoriesListResponse>>

    @GET("dictionaries/reasons/defect")
    suspend fun getDefectReasonsDictionary(): Response<ApiResponse<DictionariesDefectReasonsListResponse>>
}

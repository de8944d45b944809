/*
 * Retrofit endpoints for the survey task lifecycle: list active surveys, fetch one, start it,
 * update item counters, then finish or dismiss it. Each returns the raw Response, so HTTP errors
 * arrive as a value the caller must check rather than as an exception.
 */
package ru.calvotor.darkstore.featuresurvey.data.source.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featuresurvey.data.model.request.SurveyTaskCountersRequest
import ru.calvotor.darkstore.featuresurvey.data.model.response.SurveyTaskResponse

interface SurveyApi {
    /**
     * Returns a list, unlike the other calls, each of which targets one survey id.
     */
    @GET("tasks/inventory/survey/active")
    suspend fun getActiveSurvey(): Response<ApiResponse<List<SurveyTaskResponse>>>

    @GET("tasks/inventory/survey/{surveyId}")
    suspend fun getSurveyById(@Path("surveyId") surveyId: String): Response<ApiResponse<SurveyTaskResponse>>

    @POST("tasks/inventory/survey/{surveyId}/start")
    suspend fun startSurvey(
        @Path("surveyId") surveyId: String
    ): Response<ApiResponse<SurveyTaskResponse>>

    /**
     * Posts counters for one item, named by the itemId query parameter, in the JSON body, and gets
     * back a task response.
     */
    @POST("tasks/inventory/survey/{surveyId}")
    suspend fun updateSurvey(
        @Path("surveyId") surveyId: String,
        @Query("itemId") itemId: String,
        @Body request: SurveyTaskCountersRequest
    ): Response<ApiResponse<SurveyTaskResponse>>

    @POST("tasks/inventory/survey/{surveyId}/finish")
    suspend fun finishSurvey(
        @Path("surveyId") surveyId: String
    ): Response<ApiResponse<SurveyTaskResponse>>

    @POST("tasks/inventory/survey/{surveyId}/dismiss")
    suspend fun dismissSurvey(
        @Path("surveyId") surveyId: String
    ): Response<ApiResponse<SurveyTaskResponse>>
}

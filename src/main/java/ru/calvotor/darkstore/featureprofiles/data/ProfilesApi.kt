/*
 * Declares the Retrofit endpoint that posts profile ids as the request body; wrapping the result
 * in Response lets callers read non-success status codes instead of catching exceptions.
 */
package ru.calvotor.darkstore.featureprofiles.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featureprofiles.data.model.request.ProfileByIdsRequestValues
import ru.calvotor.darkstore.featureprofiles.data.model.response.UserProfileResponse

interface ProfilesApi {

    @POST("profiles/by-ids")
    suspend fun getProfilesByIds(
        @Body params: ProfileByIdsRequestValues
    ): Response<ApiResponse<List<UserProfileResponse>>>
}

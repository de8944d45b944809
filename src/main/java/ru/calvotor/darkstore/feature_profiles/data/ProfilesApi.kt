/*
 * Retrofit service with one suspend POST call that sends the profile ids in the request body and
 * returns the whole HTTP response.
 */
package ru.calvotor.darkstore.feature_profiles.data

import app.obvorio.network.model.ApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import ru.calvotor.darkstore.feature_profiles.data.model.request.ProfileByIdsRequestValues
import ru.calvotor.darkstore.feature_profiles.data.model.response.UserProfileResponse

internal interface ProfilesApi {
	/**
	 * Callers receive the raw Response, so they must check its status before reading the
	 * ApiResponse body.
	 */
	@POST("profiles/by-ids")
	suspend fun getProfilesByIds(@Body params: ProfileByIdsRequestValues): Response<ApiResponse<List<UserProfileResponse>>>
}

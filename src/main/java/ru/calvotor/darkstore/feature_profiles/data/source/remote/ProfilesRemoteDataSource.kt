/*
 * Fetches user profiles for a list of ids from the remote API. The ids are wrapped in a request
 * object and sent through profilesApi.
 */
package ru.calvotor.darkstore.feature_profiles.data.source.remote

import app.obvorio.network.RemoteDataSourceParser
import javax.inject.Inject
import retrofit2.Retrofit
import ru.calvotor.darkstore.feature_profiles.data.ProfilesApi
import ru.calvotor.darkstore.feature_profiles.data.model.request.ProfileByIdsRequestValues
import ru.calvotor.darkstore.feature_profiles.data.model.response.UserProfileResponse

class ProfilesRemoteDataSource @Inject constructor(
    private val profilesApi: ProfilesApi,
    retrofit: Retrofit
) : RemoteDataSourceParser(retrofit) {
    suspend fun getProfilesByIds(profileIds: List<String>): List<UserProfileResponse> {
        val requestValues = ProfileByIdsRequestValues(profileIds = profileIds)
        // The API call runs first, and the inherited parseResult then turns its result into the
        // returned profile list.
        return parseResult(profilesApi.getProfilesByIds(requestValues))
    }
}

/*
 * Fetches profiles for a list of ids from the network by wrapping the ids in a request object and
 * passing the API response to the inherited parseResult.
 */
package ru.calvotor.darkstore.featureprofiles.data.source.remote

import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featureprofiles.data.ProfilesApi
import ru.calvotor.darkstore.featureprofiles.data.model.request.ProfileByIdsRequestValues
import ru.calvotor.darkstore.featureprofiles.data.model.response.UserProfileResponse

class ProfilesRemoteDataSource(
    private val profilesApi: ProfilesApi
) : RemoteDataSourceParser() {

    suspend fun getProfilesByIds(
        profileIds: List<String>
    ): List<UserProfileResponse> {
        val requestValues = ProfileByIdsRequestValues(
            profileIds = profileIds
        )
        val response = profilesApi.getProfilesByIds(
            params = requestValues
        )
        // Nothing is caught here, so a failure from the API call or from parsing reaches the
        // caller, unlike on the cache path.
        return parseResult(response)
    }

}

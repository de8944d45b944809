/*
 * Keeps user profile responses in the Room cache with a time limit. Each write stamps a profile
 * with the current time and an expiry from DateUtils.addHours with the one-hour constant,
 * replacing older rows with the same id. Each read returns only unexpired payloads and deletes the
 * expired rows it meets. Errors are logged and swallowed.
 */
package ru.calvotor.darkstore.feature_profiles.data.source.local

import app.obvorio.common.utils.DateUtils
import app.obvorio.common.utils.Log
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import ru.calvotor.darkstore.feature_profiles.data.model.response.UserProfileResponse

class ProfilesLocalDataSource @Inject constructor(
    private val profileDao: ProfileDao,
) {

    suspend fun getUserProfilesByIdsFromCache(profileIds: List<String>): List<UserProfileResponse> {
        val result = ArrayList<UserProfileResponse>()
        try {
            // Ids with no row produce no entry, and the result follows the order the rows come
            // back in, which may differ from profileIds.
            profileDao.getProfilesByIds(profileIds).let { cacheResponse ->
                Log.d("getProfilesByIds from cache, cacheResponse:$cacheResponse")
                cacheResponse.forEach {
                    if (isActualExpirationPeriod(it.expirationDate)) {
                        result.add(it.payload)
                    } else {
                        profileDao.deleteProfile(it)
                    }
                }
            }
        } catch (exception: Exception) {
            // If a lookup or delete fails, payloads already added are still returned.
            Log.ec(exception)
        }
        return result
    }

    suspend fun putUserProfilesResponseToCache(response: List<UserProfileResponse>) {
        Log.d("putProfileListToCache: $response")
        try {
            response.map(::createProfileEntity)
                .let { profileDao.putProfileList(it) }
        } catch (exception: Exception) {
            Log.ec(exception)
        }
    }

    private fun createProfileEntity(profileResponse: UserProfileResponse) = ProfileEntity(
        profileId = profileResponse.profileId,
        createdDate = Date(),
        expirationDate = DateUtils.addHours(
            Date(),
            DATABASE_USER_PROFILE_EXPIRATION_PERIOD_HOURS,
        ),
        payload = profileResponse,
    )

    private fun isActualExpirationPeriod(expirationDate: Date): Boolean {
        // Strict comparison: a row whose expiry equals the current millisecond counts as expired.
        return Date().time < expirationDate.time
    }

    companion object {

        const val DATABASE_USER_PROFILE_EXPIRATION_PERIOD_HOURS = 1
    }
}

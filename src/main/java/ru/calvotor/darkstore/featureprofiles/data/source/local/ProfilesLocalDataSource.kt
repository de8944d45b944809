/*
 * Caches profile responses in Room for a fixed period and serves only the unexpired ones. Each
 * write stamps a response with the current time and with an expiration from DateUtils.addHours.
 * Each read compares that expiration with the clock, returns live payloads and deletes stale rows
 * on the spot. Database errors are logged and swallowed, so callers get an empty or partial list
 * rather than an exception.
 */
package ru.calvotor.darkstore.featureprofiles.data.source.local

import java.util.Date
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureprofiles.data.model.response.UserProfileResponse

class ProfilesLocalDataSource(
    private val profileDao: ProfileDao
) {

    private fun createProfileEntity(
        profileResponse: UserProfileResponse
    ): ProfileEntity {
        return ProfileEntity(
            profileResponse.profileId,
            Date(),
            DateUtils.addHours(
                Date(),
                DATABASE_USER_PROFILE_EXPIRATION_PERIOD_HOURS
            ),
            profileResponse
        )
    }

    /**
     * The check is strictly before: with an expiration of 5000 ms, a clock reading of 4999 is live
     * and a reading of 5000 is already expired.
     */
    private fun isActualExpirationPeriod(
        expirationDate: Date
    ): Boolean {
        return Date().time < expirationDate.time
    }

    suspend fun getUserProfilesByIdsFromCache(
        profileIds: List<String>
    ): List<UserProfileResponse> {
        val profileList = mutableListOf<UserProfileResponse>()
        try {
            val cacheResponse = profileDao.getProfilesByIds(
                profileIds
            )
            Log.d("getProfilesByIds from cache, cacheResponse:${cacheResponse}")
            // Results follow the order of the rows the query returns, and ids with no row are
            // simply absent.
            cacheResponse.forEach { profileCache ->
                if (isActualExpirationPeriod(profileCache.expirationDate)) {
                    profileList.add(profileCache.payload)
                } else {
                    profileDao.deleteProfile(profileCache)
                }
            }
        } catch (ex: Exception) {
            // If the query or a delete throws, the payloads gathered before the failure are still
            // returned.
            Log.ec(ex)
        }

        return profileList
    }

    suspend fun putUserProfilesResponseToCache(
        response: List<UserProfileResponse>
    ) {
        Log.d("putProfileListToCache: ${response}")
        try {
            profileDao.putProfileList(
                response.map {
                    createProfileEntity(it)
                }
            )
        } catch (ex: Exception) {
            Log.ec(ex)
        }
    }

    companion object {
        const val DATABASE_USER_PROFILE_EXPIRATION_PERIOD_HOURS = 1
    }

}

package ru.calvotor.darkstore.feature_profiles.domain.interfaces

import ru.calvotor.darkstore.feature_profiles.data.model.response.UserProfileResponse
import ru.calvotor.darkstore.feature_profiles.domain.model.UserProfile

/**
 * Callers get domain UserProfile objects, but raw UserProfileResponse items are also accepted for
 * mapping and caching.
 */
interface ProfilesRepository {
    suspend fun getProfilesByIds(profileIds: List<String>): List<UserProfile>
    fun formUserProfileResponse(response: UserProfileResponse): UserProfile
    suspend fun putUserProfilesResponseToCache(response: List<UserProfileResponse>)
}

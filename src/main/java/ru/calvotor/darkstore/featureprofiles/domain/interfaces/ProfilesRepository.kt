/*
 * Declares how user profiles are loaded by id, how a network response becomes a domain
 * UserProfile, and how responses are cached.
 */
package ru.calvotor.darkstore.featureprofiles.domain.interfaces

import ru.calvotor.darkstore.featureprofiles.data.model.response.UserProfileResponse
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

interface ProfilesRepository {

    suspend fun getProfilesByIds(profileIds: List<String>): List<UserProfile>

    fun formUserProfileResponse(response: UserProfileResponse): UserProfile
    
    suspend fun putUserProfilesResponseToCache(response: List<UserProfileResponse>)
}

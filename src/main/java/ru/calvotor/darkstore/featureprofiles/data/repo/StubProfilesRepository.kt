/*
 * Fake ProfilesRepository that ignores all its inputs, always returns the same three fixed
 * profiles and only logs on cache writes.
 */
package ru.calvotor.darkstore.featureprofiles.data.repo

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureprofiles.data.model.response.UserProfileResponse
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

class StubProfilesRepository : ProfilesRepository {

    /**
     * Builds a new list on each call; ids 0, 1 and 100 are the only ones it offers.
     */
    internal fun createProfiles(): List<UserProfile> {
        return listOf(
            UserProfile("0", "Пётр С", "+7 (000) 000-00-01."),
            UserProfile("1", "Олег К", "+7 (000) 000-00-02"),
            UserProfile("100", "Денис Орлов", "+7 (000) 000-00-03")
        )
    }

    /**
     * Ignores the given response and always yields profile 0.
     */
    override fun formUserProfileResponse(response: UserProfileResponse): UserProfile {
        return createProfiles().first()
    }

    /**
     * Returns all three profiles whatever ids are requested, even for an empty list.
     */
    override suspend fun getProfilesByIds(profileIds: List<String>): List<UserProfile> {
        return createProfiles()
    }

    override suspend fun putUserProfilesResponseToCache(response: List<UserProfileResponse>) {
        Log.d("Profile saved to cache \uD83D\uDE0E")
    }
}

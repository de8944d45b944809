/*
 * Repository that needs no data sources: every read is answered from the same fixed three-profile
 * list, and cache writes only log.
 */
package ru.calvotor.darkstore.feature_profiles.data.repo

import app.obvorio.common.utils.Log
import ru.calvotor.darkstore.feature_profiles.data.model.response.UserProfileResponse
import ru.calvotor.darkstore.feature_profiles.domain.interfaces.ProfilesRepository
import ru.calvotor.darkstore.feature_profiles.domain.model.UserProfile

internal class StubProfilesRepository : ProfilesRepository {
	/**
	 * Builds a new list on each call.
	 */
	internal fun createProfiles(): List<UserProfile> {
		return listOf(
			UserProfile("0", "Иван П", "+7 (900) 000-00-01."),
			UserProfile("1", "Пётр С", "+7 (900) 000-00-02"),
			UserProfile("100", "Олег Смирнов", "+7 (900) 000-00-03")
		)
	}

	override fun formUserProfileResponse(response: UserProfileResponse): UserProfile {
		// Ignores the response and always returns the first fixed profile.
		return createProfiles().first()
	}

	override suspend fun getProfilesByIds(profileIds: List<String>): List<UserProfile> {
		// Returns all three profiles whatever ids are passed, even an empty list.
		return createProfiles()
	}

	override suspend fun putUserProfilesResponseToCache(response: List<UserProfileResponse>) {
		// Nothing is stored.
		Log.d("Profile saved to cache 😎")
	}
}

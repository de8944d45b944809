/*
 * Profile shape returned by the server and kept in the cache.
 */
package ru.calvotor.darkstore.feature_profiles.data.model.response

data class UserProfileResponse(
	val profileId: String,
	val userFullName: String,
	val phoneNumber: String
)

/*
 * Injectable converter with no dependencies that turns a server profile into the domain
 * UserProfile by copying its id, full name and phone.
 */
package ru.calvotor.darkstore.feature_profiles.data.mapper

import ru.calvotor.darkstore.feature_profiles.data.model.response.UserProfileResponse
import ru.calvotor.darkstore.feature_profiles.domain.model.UserProfile
import javax.inject.Inject

class ProfilesDtoMapper @Inject constructor() {
	fun mapProfile(response: UserProfileResponse) = UserProfile(response.profileId, response.userFullName, response.phoneNumber)
}

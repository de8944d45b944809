/*
 * Converts a network profile item into the domain UserProfile by passing id, full name and phone
 * positionally, so the argument order must match the constructor.
 */
package ru.calvotor.darkstore.featureprofiles.data.mapper

import ru.calvotor.darkstore.featureprofiles.data.model.response.UserProfileResponse
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

class ProfilesDtoMapper {

    fun mapProfile(response: UserProfileResponse) =
        UserProfile(response.profileId, response.userFullName, response.phoneNumber)
}

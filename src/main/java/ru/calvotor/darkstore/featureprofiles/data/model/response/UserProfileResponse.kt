/*
 * One profile as returned by the remote endpoint and by the local cache.
 */
package ru.calvotor.darkstore.featureprofiles.data.model.response

data class UserProfileResponse(
    val profileId: String,
    val userFullName: String,
    val phoneNumber: String
)

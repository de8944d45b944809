/*
 * Each row is one cached profile keyed by profileId, with its dates stored as Long milliseconds
 * and its payload stored as JSON through ProfileDaoConverter.
 */
package ru.calvotor.darkstore.featureprofiles.data.source.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import ru.calvotor.darkstore.featureprofiles.data.model.response.UserProfileResponse

@Entity(tableName = "profiles")
data class ProfileEntity(
    @PrimaryKey
    val profileId: String,
    val createdDate: Date,
    val expirationDate: Date,
    val payload: UserProfileResponse
)

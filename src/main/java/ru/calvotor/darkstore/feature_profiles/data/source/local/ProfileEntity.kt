/*
 * One cached profile row, keyed by profileId, holding when it was written, when it stops counting
 * as valid, and the whole response.
 */
package ru.calvotor.darkstore.feature_profiles.data.source.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.util.Date
import ru.calvotor.darkstore.feature_profiles.data.model.response.UserProfileResponse

@Entity
@TypeConverters(
    ProfileDaoConverter::class,
)
data class ProfileEntity(
    @PrimaryKey val profileId: String,
    val createdDate: Date,
    val expirationDate: Date,
    val payload: UserProfileResponse,
)

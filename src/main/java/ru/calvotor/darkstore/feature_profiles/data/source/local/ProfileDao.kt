/*
 * Room access to the profile cache table. Both inserts replace any row with the same profileId, so
 * writing a profile again refreshes its dates and payload; delete matches rows by that primary
 * key.
 */
package ru.calvotor.darkstore.feature_profiles.data.source.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ProfileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putProfile(profile: ProfileEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putProfileList(profileList: List<ProfileEntity>)

    @Delete
    suspend fun deleteProfile(profile: ProfileEntity)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM profileentity WHERE profileId = :profileId")
    suspend fun getProfile(profileId: String): ProfileEntity?

    @Query("SELECT * FROM profileentity WHERE profileId IN (:profileIds)")
    suspend fun getProfilesByIds(profileIds: List<String>): List<ProfileEntity>
}

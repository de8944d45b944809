/*
 * Room data access for the profiles table: it looks up cached rows by one id or a list of ids,
 * upserts rows and deletes them, and ProfilesLocalDataSource drives it.
 */
package ru.calvotor.darkstore.featureprofiles.data.source.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ProfileDao {
    @Transaction
    @Query("SELECT * FROM profiles where profileId = :profileId")
    fun getProfile(profileId: String): ProfileEntity?

    @Transaction
    @Query("SELECT * FROM profiles where profileId in (:profileIds)")
    fun getProfilesByIds(profileIds: List<String>): List<ProfileEntity>

    /**
     * REPLACE overwrites the row with the same profileId, so caching a profile again also resets
     * its dates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun putProfile(profile: ProfileEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun putProfileList(profiles: List<ProfileEntity>)

    @Delete
    fun deleteProfile(profile: ProfileEntity)
}

/*
 * Room queries for the per-type reason table: read, replace-on-insert and delete, keyed by
 * taskType.
 */
package ru.calvotor.darkstore.featurewriteoff.data.source

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WriteOffReasonsByTypeDao{

    /**
     * Returns zero or one row, since taskType is the primary key.
     */
    @Query("select * from WriteOffReasonsByTypeEntity where taskType=:taskType")
    fun getReasonsByType(taskType: String): List<WriteOffReasonsByTypeEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun putReasonCategoriesList(entity: WriteOffReasonsByTypeEntity)

    /**
     * Clears the rows for every task type at once.
     */
    @Query("delete from WriteOffReasonsByTypeEntity")
    fun deleteAllReasons()

    @Query("delete from WriteOffReasonsByTypeEntity where taskType=:taskType")
    fun deleteReasonsByType(taskType: String)
}

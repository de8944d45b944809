/*
 * Room DAO giving bulk insert, full read and full delete on the cached action-type table.
 */
package ru.calvotor.darkstore.feature_assignment.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface AssignmentActionTypesDao {
    /**
     * A row whose actionTypeId is already present is overwritten rather than failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun putAssignmentTaskTypes(assignmentActionTypes: List<AssignmentActionTypeEntity>)

    /**
     * No ORDER BY is applied, so callers sort by index themselves.
     */
    @Query("SELECT * FROM assignmentactiontypeentity")
    suspend fun getAssignmentTaskTypes(): List<AssignmentActionTypeEntity>

    @Query("DELETE FROM assignmentactiontypeentity")
    suspend fun deleteAssignmentTaskTypes()
}

/*
 * Gives raw access to the cache table: bulk insert, clearing every row, and reading all rows in no
 * set order.
 */
package ru.calvotor.darkstore.featureassignment.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface AssignmentActionTypesDao {
    @Insert
    fun putAssignmentTaskTypes(cacheResponse: List<AssignmentActionTypeEntity>)

    @Query("DELETE FROM assignmentActionTypes")
    fun deleteAssignmentTaskTypes()

    @Query("SELECT * FROM assignmentActionTypes")
    fun getAssignmentTaskTypes(): List<AssignmentActionTypeEntity>
}

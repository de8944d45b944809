/*
 * Room data access for the task table: look up one task by id as an observable flow, insert with
 * replace, and delete one task or all tasks.
 */
package ru.calvotor.darkstore.featureparcelplacement.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ParcelPlacementTaskDao {

    /**
     * Room re-runs this query when the table changes, so observers get fresh values, or null once
     * the row is deleted.
     */
    @Query("SELECT * FROM table_parcel_placement_task WHERE taskId = :taskId LIMIT 1")
    fun findTask(taskId: String): Flow<ParcelPlacementTaskEntity?>

    /**
     * REPLACE makes an insert with an existing taskId overwrite that row, so inserting also
     * updates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTask(task: ParcelPlacementTaskEntity)

    @Query("DELETE FROM table_parcel_placement_task WHERE taskId = :taskId")
    fun deleteTask(taskId: String)

    @Query("DELETE FROM table_parcel_placement_task")
    fun deleteAllTask()

}

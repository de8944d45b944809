/*
 * Declares the Room queries over supply_defect_task, keyed by taskId: deleting one row or all
 * rows, a one-shot lookup, an observable lookup, and an insert.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SupplyDefectTaskDao {

    @Query("DELETE FROM `supply_defect_task`")
    fun deleteAllTask()

    @Query("DELETE FROM `supply_defect_task` WHERE taskId = :taskId")
    fun deleteTask(taskId: String)

    @Query("SELECT * FROM `supply_defect_task` WHERE taskId = :taskId")
    fun findTask(taskId: String): SupplyDefectTaskEntity?

    @Query("SELECT * FROM supply_defect_task WHERE taskId = :taskId")
    fun getTaskFlowUpdates(taskId: String): Flow<SupplyDefectTaskEntity?>

    /**
     * REPLACE makes a second put of the same taskId overwrite the old row, which also resets its
     * createdAt and expiredAt.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTask(task: SupplyDefectTaskEntity)
}

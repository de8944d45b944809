/*
 * Room DAO for the task table: inserts overwrite on a key conflict, the lookup is an observable
 * Flow, and deletes remove one task or every row.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SupplyRollCageTaskDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTask(entity: SupplyRollCageTaskEntity)

    /**
     * Emits null while no row has this id, and emits again when the table changes.
     */
    @Query("SELECT * FROM supply_roll_cage_task_entities WHERE task_id = :taskId")
    fun findTask(taskId: String): Flow<SupplyRollCageTaskEntity?>

    @Query("DELETE FROM supply_roll_cage_task_entities")
    fun deleteAllTasks()

    @Query("DELETE FROM supply_roll_cage_task_entities WHERE task_id = :taskId")
    fun deleteTask(taskId: String)
}

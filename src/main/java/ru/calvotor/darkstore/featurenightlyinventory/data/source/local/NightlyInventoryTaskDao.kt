/*
 * Room queries on the task table keyed by taskId: insert overwrites, delete removes by id, and
 * find observes one row.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import ru.calvotor.darkstore.featurenightlyinventory.data.source.local.entity.NightlyInventoryTaskEntity

@Dao
internal interface NightlyInventoryTaskDao {

    /**
     * REPLACE makes a second insert with an existing taskId overwrite that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTask(task: NightlyInventoryTaskEntity)

    @Query("DELETE FROM nightly_inventory_task WHERE taskId = :taskId")
    fun deleteTask(taskId: String)

    /**
     * The returned flow re-emits when the table changes and gives null when no row matches.
     */
    @Query("SELECT * FROM nightly_inventory_task WHERE taskId = :taskId")
    fun findTask(taskId: String): Flow<NightlyInventoryTaskEntity?>
}

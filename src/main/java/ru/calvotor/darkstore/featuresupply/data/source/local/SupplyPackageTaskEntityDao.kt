/*
 * Room access to the cached task table: lookup by id, single and bulk delete, and
 * insert-or-replace keyed on taskId.
 */
package ru.calvotor.darkstore.featuresupply.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SupplyPackageTaskEntityDao {

    @Query(value = "SELECT * FROM supply_package_task " +
            "WHERE supply_package_task.taskId = :taskId " +
            "LIMIT 1")
    /**
     * taskId is the primary key, so at most one row matches; the result is null when none does.
     */
    fun getTask(taskId: String): SupplyPackageTaskEntity?

    @Query(value = "DELETE FROM supply_package_task WHERE supply_package_task.taskId = :taskId")
    fun deleteTask(taskId: String)

    @Query(value = "DELETE FROM supply_package_task")
    fun deleteAllTasks()

    /**
     * REPLACE removes any row with the same taskId before inserting the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun putTask(taskDb: SupplyPackageTaskEntity)

}

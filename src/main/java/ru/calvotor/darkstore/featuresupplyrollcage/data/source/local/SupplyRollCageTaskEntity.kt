/*
 * Room row for the task table, keyed by task_id so each id holds at most one row, with the whole
 * task response in the other column.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.source.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyTaskResponse

@Entity(tableName = "supply_roll_cage_task_entities")
data class SupplyRollCageTaskEntity(
    @PrimaryKey @ColumnInfo(name = "task_id") val taskId: String,
    // Stored as JSON through SupplyTaskEntityTypeConverter
    val task: SupplyTaskResponse
)

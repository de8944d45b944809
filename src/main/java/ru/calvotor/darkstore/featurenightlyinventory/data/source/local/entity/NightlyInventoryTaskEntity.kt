/*
 * Room row type whose primary key is taskId, with the full task response kept in one column as
 * JSON through the registered converter.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryTaskResponse

@Entity(tableName = "nightly_inventory_task")
internal data class NightlyInventoryTaskEntity(
    @PrimaryKey @ColumnInfo(name = "taskId") val taskId: String,
    @ColumnInfo(name = "task") val task: NightlyInventoryTaskResponse,
)

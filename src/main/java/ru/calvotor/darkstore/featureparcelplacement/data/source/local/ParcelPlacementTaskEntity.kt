/*
 * A Room row keyed by task id that holds the whole task response in one column; that column is
 * stored through the JSON type converter.
 */
package ru.calvotor.darkstore.featureparcelplacement.data.source.local

import androidx.room.Entity
import androidx.room.PrimaryKey

import ru.calvotor.darkstore.featureparcelplacement.data.model.response.ParcelPlacementTaskResponse

@Entity(tableName = "table_parcel_placement_task")
data class ParcelPlacementTaskEntity(
    @PrimaryKey
    val taskId: String,
    val task: ParcelPlacementTaskResponse
)

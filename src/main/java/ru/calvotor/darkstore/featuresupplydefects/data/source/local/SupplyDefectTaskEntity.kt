/*
 * Room row for one cached task, keyed by taskId, holding the full response along with its creation
 * and expiry timestamps. Room needs type converters to store the Date and response columns.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.source.local

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.Date

import ru.calvotor.darkstore.featuresupplydefects.data.model.response.SupplyDefectTaskResponse

@Entity(tableName = "supply_defect_task")
data class SupplyDefectTaskEntity(
    @PrimaryKey val taskId: String,
    val createdAt: Date,
    val expiredAt: Date,
    val task: SupplyDefectTaskResponse
)

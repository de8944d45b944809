/*
 * One row per taskId holding the full task response and the times it was created and will expire;
 * the database's converters store the dates and the response.
 */
package ru.calvotor.darkstore.featuresupply.data.source.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.Date

import ru.calvotor.darkstore.featuresupply.data.model.response.SupplyPackageTaskResponse

@Entity(tableName = "supply_package_task")
data class SupplyPackageTaskEntity(
        @PrimaryKey val taskId: String,
        @ColumnInfo(name = "created_at") val createdAt: Date,
        @ColumnInfo(name = "expired_at") val expiredAt: Date,
        @ColumnInfo(name = "task") val task: SupplyPackageTaskResponse
)

/*
 * Cache row for one warehouse, keyed by its id, with an absolute expiry time and the response
 * stored through converters.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source.generic

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import ru.calvotor.darkstore.featurewarehouses.data.model.response.WarehouseResponse

@Entity(tableName = "warehouse")
data class WarehouseEntity(
    @PrimaryKey val warehouseId: String,
    val expireDate: Date,
    val payload: WarehouseResponse
)

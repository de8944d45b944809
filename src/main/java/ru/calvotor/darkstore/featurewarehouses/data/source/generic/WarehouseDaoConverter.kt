/*
 * Room type converters that store Date columns as epoch milliseconds and the warehouse payload and
 * coordinate objects as Gson JSON strings, converting them back on read. Each JSON conversion
 * builds a fresh Gson instance.
 */
package ru.calvotor.darkstore.featurewarehouses.data.source.generic

import androidx.room.TypeConverter
import com.google.gson.Gson
import java.util.Date
import ru.calvotor.darkstore.featurewarehouses.data.model.response.WarehouseCoordinatesResponse
import ru.calvotor.darkstore.featurewarehouses.data.model.response.WarehouseResponse

class WarehouseDaoConverter {
    @TypeConverter
    fun toExpireDate(value: Long): Date {
        return Date(value)
    }

    /**
     * Milliseconds round-trip exactly with toExpireDate, so expiry checks on read compare against
     * the same instant that was written.
     */
    @TypeConverter
    fun fromExpireDate(value: Date) = value.time

    // WAREHOUSE
    @TypeConverter
    fun fromWarehouseResponse(value: WarehouseResponse): String {
        // Serialises the whole response object into the entity's single payload column.
        return Gson().toJson(value, WarehouseResponse::class.java)
    }

    @TypeConverter
    fun toWarehouseResponse(value: String): WarehouseResponse {
        return Gson().fromJson(value, WarehouseResponse::class.java)
    }

    // COORDINATES
    @TypeConverter
    fun fromWarehouseCoordinates(value: WarehouseCoordinatesResponse): String {
        return Gson().toJson(value, WarehouseCoordinatesResponse::class.java)
    }

    @TypeConverter
    fun toWarehouseCoordinates(value: String): WarehouseCoordinatesResponse {
        return Gson().fromJson(value, WarehouseCoordinatesResponse::class.java)
    }
}

/*
 * Supplies Room with Gson-based converters so that order detail lists, group detail lists, the
 * warehouse object and the responsible object are stored as JSON text columns and rebuilt on read.
 * Each pair is symmetric: the from method writes JSON and the to method parses it with the same
 * type.
 */
package ru.calvotor.darkstore.featureorder.data.source

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureorder.data.model.response.OrderDetailsResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderGroupDetailResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderResponsibleResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderWarehouseResponse

class OrderTaskDaoConverter {
    @TypeConverter
    fun toOrderDetailsList(value: String): List<OrderDetailsResponse> {
        // The TypeToken keeps the element type that erasure would otherwise lose, so Gson builds
        // OrderDetailsResponse items rather than generic maps.
        val listType = object : TypeToken<List<OrderDetailsResponse>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromOrderDetailsList(src: List<OrderDetailsResponse>): String {
        val listType = object : TypeToken<List<OrderDetailsResponse>>() {}.type
        return Gson().toJson(src, listType)
    }

    @TypeConverter
    fun toOrderGroupDetailsList(value: String): List<OrderGroupDetailResponse> {
        val listType = object : TypeToken<List<OrderGroupDetailResponse>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromOrderGroupDetailsList(src: List<OrderGroupDetailResponse>): String {
        val listType = object : TypeToken<List<OrderGroupDetailResponse>>() {}.type
        return Gson().toJson(src, listType)
    }

    @TypeConverter
    fun toOrderWarehouseResponse(value: String?): OrderWarehouseResponse? {
        // A null column reaches Gson as null and Gson returns null for it, so a missing warehouse
        // comes back as null.
        return Gson().fromJson(value, OrderWarehouseResponse::class.java)
    }

    @TypeConverter
    fun fromOrderWarehouseResponse(src: OrderWarehouseResponse?): String? {
        // A null object is stored as a null column, not as the JSON text null.
        return src?.let { Gson().toJson(it, OrderWarehouseResponse::class.java) }
    }

    @TypeConverter
    fun toOrderResponsibleResponse(value: String?): OrderResponsibleResponse? {
        Gson().fromJson(value, OrderResponsibleResponse::class.java).let {
            Log.d("from: $value to:$it")
            return it
        }
    }

    @TypeConverter
    fun fromOrderResponsibleResponse(src: OrderResponsibleResponse?): String? {
        return src?.let { Gson().toJson(it, OrderResponsibleResponse::class.java) }
    }
}

/*
 * Room type converters that store nested order response fields as Gson JSON text columns and
 * rebuild them on read. Each from/to pair must use the same type so that a column round-trips. The
 * list pairs pass a TypeToken so Gson keeps the element type, which a plain List class would lose
 * to erasure. Every conversion logs both its input and its result.
 */
package app.obvorio.featureorder.data.source

import androidx.room.TypeConverter

import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.model.response.OrderDetailsResponse
import app.obvorio.featureorder.data.model.response.OrderGroupDetailResponse
import app.obvorio.featureorder.data.model.response.OrderResponsibleResponse
import app.obvorio.featureorder.data.model.response.OrderWarehouseResponse

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class OrderTaskDaoConverter {

    @TypeConverter
    fun fromOrderDetailsList(src: List<OrderDetailsResponse>): String {
        // A new Gson is built on every call. The anonymous TypeToken subclass captures the full
        // generic list type for serialization.
        val value = Gson().toJson(
            src,
            object : TypeToken<List<OrderDetailsResponse>>() {}.type
        )
        Log.d("from: $src to:$value")
        return value
    }

    @TypeConverter
    fun fromOrderGroupDetailsList(
        src: List<OrderGroupDetailResponse>
    ): String {
        val value = Gson().toJson(
            src,
            object : TypeToken<List<OrderGroupDetailResponse>>() {}.type
        )
        Log.d("from: $src to:$value")
        return value
    }

    @TypeConverter
    fun fromOrderResponsibleResponse(src: OrderResponsibleResponse?): String? {
        // The input is nullable. Gson writes a null object as the JSON literal null, so the column
        // holds that text rather than SQL NULL.
        val value = Gson().toJson(
            src,
            OrderResponsibleResponse::class.java
        )
        Log.d("from: $src to:$value")
        return value
    }

    @TypeConverter
    fun fromOrderWarehouseResponse(src: OrderWarehouseResponse?): String? {
        val value = Gson().toJson(
            src,
            OrderWarehouseResponse::class.java
        )
        Log.d("from: $src to:$value")
        return value
    }

    @TypeConverter
    fun toOrderDetailsList(value: String): List<OrderDetailsResponse> {
        // Reading assumes the text was written by fromOrderDetailsList. Malformed JSON throws from
        // Gson into the Room call, because nothing here catches it.
        val lst = Gson().fromJson<List<OrderDetailsResponse>>(
            value,
            object : TypeToken<List<OrderDetailsResponse>>() {}.type
        )
        Log.d("from: $value to:$lst")
        return lst
    }

    @TypeConverter
    fun toOrderGroupDetailsList(value: String): List<OrderGroupDetailResponse> {
        val lst = Gson().fromJson<List<OrderGroupDetailResponse>>(
            value,
            object : TypeToken<List<OrderGroupDetailResponse>>() {}.type
        )
        Log.d("from: $value to:$lst")
        return lst
    }

    @TypeConverter
    fun toOrderResponsibleResponse(value: String?): OrderResponsibleResponse? {
        // Gson returns null for a null input string, so a NULL column reads back as a null object.
        val item = Gson().fromJson(
            value,
            OrderResponsibleResponse::class.java,
        )
        Log.d("from: $value to:$item")
        return item
    }

    @TypeConverter
    fun toOrderWarehouseResponse(value: String?): OrderWarehouseResponse? {
        val item = Gson().fromJson(
            value,
            OrderWarehouseResponse::class.java,
        )
        Log.d("from: $value to:$item")
        return item
    }

}

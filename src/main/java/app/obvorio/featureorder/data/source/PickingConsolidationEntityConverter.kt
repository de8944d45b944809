/*
 * Room type converters that store a list of BoxConsolidationItem as one Gson JSON string and
 * rebuild it on read, logging both the input and the result of each conversion.
 */
package app.obvorio.featureorder.data.source

import androidx.room.TypeConverter

import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.model.hub_picking.BoxConsolidationItem

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PickingConsolidationEntityConverter {
    @TypeConverter
    fun fromStringToMap(value: String): ArrayList<BoxConsolidationItem> =
        Gson().fromJson<ArrayList<BoxConsolidationItem>>(value, object : TypeToken<ArrayList<BoxConsolidationItem>>() {}.type).also {
            Log.d("from: $value to:$it")
        }


    @TypeConverter
    fun mapToString(src: ArrayList<BoxConsolidationItem>): String =
        Gson().toJson(src, object : TypeToken<ArrayList<BoxConsolidationItem>>() {}.type).also {
            Log.d("from: $src to:$it")
        }
}

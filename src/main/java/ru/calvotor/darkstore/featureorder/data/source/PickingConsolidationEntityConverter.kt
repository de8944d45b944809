/*
 * Converts an ArrayList of BoxConsolidationItem to JSON text for Room and back, passing both sides
 * of each conversion to Log.d before returning.
 */
package ru.calvotor.darkstore.featureorder.data.source

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.BoxConsolidationItem

class PickingConsolidationEntityConverter {
    @TypeConverter
    fun mapToString(src: ArrayList<BoxConsolidationItem>): String {
        val listType = object : TypeToken<ArrayList<BoxConsolidationItem>>() {}.type
        Gson().toJson(src, listType).let {
            Log.d("from: $src to:$it")
            return it
        }
    }

    @TypeConverter
    fun fromStringToMap(value: String): ArrayList<BoxConsolidationItem> {
        // The TypeToken keeps the element type, so parsing yields BoxConsolidationItem objects in
        // an ArrayList, as declared.
        val listType = object : TypeToken<ArrayList<BoxConsolidationItem>>() {}.type
        Gson().fromJson<ArrayList<BoxConsolidationItem>>(value, listType).let {
            Log.d("from: $value to:$it")
            return it
        }
    }
}

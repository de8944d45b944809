/*
 * Converts the entity's column types for Room: Date to and from epoch milliseconds as a Long, and
 * the category response to and from a JSON string through Gson. Each conversion writes its input
 * and output to the debug log, so every cached read and write of a category logs its full JSON.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.source.local

import androidx.room.TypeConverter

import com.google.gson.Gson

import java.util.Date

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.DictionariesDefectCategoriesItemResponse

internal class DefectCategoryTypeConverter {
    private fun sendToLog(from: Any?, to: Any?) {
        Log.d("from:$from  to:$to")
    }

    @TypeConverter
    fun fromDate(value: Date): Long {
        return value.time.also { sendToLog(value, it) }
    }

    @TypeConverter
    fun toDate(value: Long): Date {
        return Date(value).also { sendToLog(value, it) }
    }

    @TypeConverter
    fun toDictionariesDefectCategoriesItemResponse(value: String): DictionariesDefectCategoriesItemResponse {
        return Gson().fromJson(
            value,
            DictionariesDefectCategoriesItemResponse::class.java
        ).also { sendToLog(value, it) }
    }

    @TypeConverter
    fun fromDictionariesDefectCategoriesItemResponse(value: DictionariesDefectCategoriesItemResponse): String {
        return Gson()
            .toJson(value, DictionariesDefectCategoriesItemResponse::class.java)
            .also { sendToLog(value, it) }
    }
}

/*
 * Converts a task response to and from a Gson JSON string so Room can keep it in one text column.
 * Both directions pass their input and output to the debug log.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.local

import androidx.room.TypeConverter

import com.google.gson.Gson

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryTaskResponse

internal class NightlyInventoryTaskEntityTypeConverter {
    /**
     * Logs both sides of every conversion, so the whole task JSON is logged on each read and
     * write.
     */
    private fun sendToLog(from: Any, to: Any) {
        Log.d("from:$from  to:$to")
    }

    @TypeConverter
    fun fromNightlyInventoryTaskResponse(value: NightlyInventoryTaskResponse): String {
        val result: String = Gson().toJson(value, NightlyInventoryTaskResponse::class.java)
        sendToLog(value, result)
        return result
    }

    @TypeConverter
    fun toNightlyInventoryTaskResponse(value: String): NightlyInventoryTaskResponse {
        // Gson fills fields by reflection, so non-null Kotlin properties missing from the stored
        // JSON can come back null.
        val result: NightlyInventoryTaskResponse = Gson().fromJson(value, NightlyInventoryTaskResponse::class.java)
        sendToLog(value, result)
        return result
    }
}

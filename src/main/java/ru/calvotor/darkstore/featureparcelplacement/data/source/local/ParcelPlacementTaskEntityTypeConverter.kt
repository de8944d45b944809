/*
 * Lets Room store a task response as a JSON string and read it back, using Gson in both
 * directions. Each conversion logs its input and output.
 */
package ru.calvotor.darkstore.featureparcelplacement.data.source.local

import androidx.room.TypeConverter
import com.google.gson.Gson

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureparcelplacement.data.model.response.ParcelPlacementTaskResponse

class ParcelPlacementTaskEntityTypeConverter {

    /**
     * Writes the value before and after conversion to the debug log, which includes the full task
     * JSON.
     */
    private fun sendToLog(from: Any, to: Any) {
        Log.d("from:$from  to:$to")
    }

    @TypeConverter
    fun fromParcelPlacementTaskResponse(value: ParcelPlacementTaskResponse): String {
        // A new Gson instance is created on every call; the explicit class makes the output follow
        // ParcelPlacementTaskResponse's declared fields.
        return Gson()
            .toJson(value, ParcelPlacementTaskResponse::class.java)
            .also { sendToLog(value, it) }
    }

    @TypeConverter
    fun toParcelPlacementTaskResponse(value: String): ParcelPlacementTaskResponse {
        return Gson()
            .fromJson(value, ParcelPlacementTaskResponse::class.java)
            .also { sendToLog(value, it) }
    }

}

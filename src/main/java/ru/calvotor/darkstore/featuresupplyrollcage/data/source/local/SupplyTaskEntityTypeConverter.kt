/*
 * Room type converter turning a SupplyTaskResponse into a Gson JSON string and back, logging both
 * input and output of every conversion.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.source.local

import androidx.room.TypeConverter
import com.google.gson.Gson

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyTaskResponse

class SupplyTaskEntityTypeConverter {

    /**
     * Writes the full task and its JSON to the debug log on each read and write.
     */
    private fun sendToLog(from: Any?, to: Any?){
        Log.d("from:$from  to:$to")
    }

    @TypeConverter
    fun fromSupplyTaskResponse(value: SupplyTaskResponse): String =
        Gson().toJson(value, SupplyTaskResponse::class.java).also { sendToLog(value, it) }

    @TypeConverter
    fun toSupplyTaskResponse(value: String): SupplyTaskResponse =
        Gson().fromJson(value, SupplyTaskResponse::class.java).also { sendToLog(value, it) }
}

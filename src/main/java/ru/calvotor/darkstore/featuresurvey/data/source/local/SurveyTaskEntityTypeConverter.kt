/*
 * Lets Room store a whole SurveyTaskResponse in one text column by converting it to and from JSON
 * with Gson, logging each conversion's input and output.
 */
package ru.calvotor.darkstore.featuresurvey.data.source.local

import androidx.room.TypeConverter
import com.google.gson.Gson

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featuresurvey.data.model.response.SurveyTaskResponse

class SurveyTaskEntityTypeConverter {

    private fun sendToLog(from: Any, to: Any){
        Log.d("from:$from  to:$to")
    }

    @TypeConverter
    fun fromSurveyTaskResponse(value: SurveyTaskResponse): String {
        // A new Gson instance with default settings is built on each call.
        val json = Gson().toJson(value, SurveyTaskResponse::class.java)
        sendToLog(value, json)
        return json
    }

    @TypeConverter
    fun toSurveyTaskResponse(value: String): SurveyTaskResponse {
        val from = value
        val to = Gson().fromJson(value, SurveyTaskResponse::class.java)
        sendToLog(from, to)
        return to
    }
}

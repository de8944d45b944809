/*
 * Lets Room store nested write-off response objects and lists as JSON text in single columns and
 * read them back. Each from/to pair serialises with Gson and builds a new Gson on every call. The
 * list pairs pass a TypeToken so the element type survives generic erasure. Some converters also
 * log each value before and after conversion.
 */
package ru.calvotor.darkstore.featurewriteoff.data.source

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffPlannedProductPartResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffPlannedProductResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffProductPieceResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffProductWeightResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffResponsibleResponse

class WriteOffTaskDaoConverter {

    /**
     * Writes one debug line that pairs the input with its converted value, in the form
     * "from:<input>  to:<output>".
     */
    private fun sendToLog(fromBd: Any?, toBd: Any?) {
        Log.d("from:$fromBd  to:$toBd")
    }

    @TypeConverter
    fun fromWriteOffResponsibleResponse(response: WriteOffResponsibleResponse?): String? {
        // A null input returns early, so an absent responsible stays a NULL column instead of
        // being serialised.
        if (response == null) return null
        return Gson().toJson(response, WriteOffResponsibleResponse::class.java)
            .also { sendToLog(response, it) }
    }

    @TypeConverter
    fun toWriteOffResponsibleResponse(value: String?): WriteOffResponsibleResponse? {
        // A NULL column reads back as null without calling Gson.
        if (value == null) return null
        return Gson().fromJson(value, WriteOffResponsibleResponse::class.java)
            .also { sendToLog(value, it) }
    }

    @TypeConverter
    fun fromWriteOffPlannedProductResponse(response: List<WriteOffPlannedProductResponse>?): String? {
        // The anonymous TypeToken subclass captures the full List<WriteOffPlannedProductResponse>
        // type. The matching to converter must build the same type so that text written here reads
        // back.
        val listType: Type = object : TypeToken<List<WriteOffPlannedProductResponse>>() {}.type
        return Gson().toJson(response, listType)
    }

    @TypeConverter
    fun toWriteOffPlannedProductResponse(value: String?): List<WriteOffPlannedProductResponse>? {
        val listType: Type = object : TypeToken<List<WriteOffPlannedProductResponse>>() {}.type
        // Gson returns null for a null string, so a NULL column gives a null list. With a raw List
        // type, the elements would come back as maps instead of WriteOffPlannedProductResponse.
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromWriteOffPlannedProductPartResponse(response: List<WriteOffPlannedProductPartResponse>?): String? {
        val listType: Type =
            object : TypeToken<List<WriteOffPlannedProductPartResponse>>() {}.type
        return Gson().toJson(response, listType)
    }

    @TypeConverter
    fun toWriteOffPlannedProductPartResponse(value: String?): List<WriteOffPlannedProductPartResponse>? {
        val listType: Type =
            object : TypeToken<List<WriteOffPlannedProductPartResponse>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromWriteOffProductWeightResponse(response: List<WriteOffProductWeightResponse>?): String {
        val listType: Type =
            object : TypeToken<List<WriteOffProductWeightResponse>>() {}.type
        // Logs through Log.d directly instead of sendToLog, but produces the same output format.
        return Gson().toJson(response, listType).also { Log.d("from:$response  to:$it") }
    }

    @TypeConverter
    fun toWriteOffProductWeightResponse(value: String?): List<WriteOffProductWeightResponse>? {
        val listType: Type =
            object : TypeToken<List<WriteOffProductWeightResponse>>() {}.type
        return Gson().fromJson<List<WriteOffProductWeightResponse>>(value, listType)
            .also { sendToLog(value, it) }
    }

    /**
     * Unlike the pairs above, both piece converters take and return non-null types, so callers
     * must pass a list. An empty list is stored as "[]".
     */
    @TypeConverter
    fun fromWriteOffProductPieceResponse(response: List<WriteOffProductPieceResponse>): String {
        val listType: Type =
            object : TypeToken<List<WriteOffProductPieceResponse>>() {}.type
        return Gson().toJson(response, listType).also { sendToLog(response, it) }
    }

    @TypeConverter
    fun toWriteOffProductPieceResponse(value: String): List<WriteOffProductPieceResponse> {
        val listType: Type =
            object : TypeToken<List<WriteOffProductPieceResponse>>() {}.type
        // The explicit type argument fixes the generic result of fromJson to the list type, while
        // the TypeToken still supplies the element type at runtime.
        return Gson().fromJson<List<WriteOffProductPieceResponse>>(value, listType)
            .also { sendToLog(value, it) }
    }
}

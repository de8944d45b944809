/*
 * Gson deserializer that builds an ApiException from an error JSON object, reading only its "code"
 * field as a string and always passing -1 as the first argument.
 */
package ru.calvotor.darkstore.corenetwork.exception

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.calvotor.darkstore.common.exception.ApiException

internal class ApiErrorDeserializer : JsonDeserializer<ApiException> {

    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        jsonDeserializationContext: JsonDeserializationContext
    ): ApiException {
        // The element must be an object with a "code" member, or this line throws.
        val errorCode = jsonElement.asJsonObject["code"].asString
        return ApiException(-1, errorCode)
    }

}

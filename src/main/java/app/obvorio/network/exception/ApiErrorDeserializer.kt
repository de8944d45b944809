/*
 * Turns a Gson error object into an ApiException whose message is the "code" string, with -1 as
 * the first argument.
 */
package app.obvorio.network.exception

import app.obvorio.common.exception.ApiException
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class ApiErrorDeserializer : JsonDeserializer<ApiException> {
    override fun deserialize(jsonElement: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): ApiException {
        val jsonObject = jsonElement.asJsonObject
        // If the "code" key is missing, the element is null and this line throws.
        val errorCode = jsonObject["code"].asString
        return ApiException(-1, errorCode!!)
    }

}

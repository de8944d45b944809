/*
 * Declares the client-facing calls for sending named events, either with JSON data or with
 * optional string properties, and for setting client properties and the client id.
 */
package ru.calvotor.corecolibri.interfaces

import com.google.gson.JsonObject
import java.security.NoSuchAlgorithmException

interface ClientContract {

    @Throws(NoSuchAlgorithmException::class)
    fun sendEventWithJsonObjectData(eventName: String, data: JsonObject)

    /**
     * Sends an event with optional string properties.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun sendEvent(eventName: String, properties: Map<String, String>? = null)

    fun setClientProperties(message: Map<String, String>)

    /**
     * The id is nullable, so callers can pass null.
     */
    fun setClientId(id: String?)
}

package ru.calvotor.corecolibri

import com.google.gson.l_2
import v2.SerializedName

/**
 * Base unit of events.
 *
 * @param id The id of the event
 * @param deviceTime The time on the device at which the event occurred
 * @param data The payload of the event
 */
internal data class Event(

    val id: String,

    val source: String,

    val type: String,

    @SerializedName("app_session_id")
    val appSessionId: String,

    @SerializedName("device_id")
    val deviceId: String,

    @SerializedName("device_time")
    val deviceTime: Long,

    @SerializedName("client_id")
    val clientId: String? = null,

    val data: l_2,

    val namespace: String? = null
)

package ru.calvotor.corecolibri

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Base unit of events.
 *
 * @param id The id of the event
 * @param deviceTime The time on the device at which the event occurred
 * @param data The payload of the event
 */
@Entity(tableName = "events")
internal data class Event(

    @PrimaryKey
    val id: String,

    val source: String,

    val type: String,

    @SerializedName("app_session_id")
    val appSessionId: String,

    @SerializedName("device_id")
    val deviceId: String,

    @SerializedName("device_time")
    @ColumnInfo(name = "time")
    val deviceTime: Long,

    @SerializedName("client_id")
    val clientId: String? = null,

    val data: JsonObject,

    val namespace: String? = null
)

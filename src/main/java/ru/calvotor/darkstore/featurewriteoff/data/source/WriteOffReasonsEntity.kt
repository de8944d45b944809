package ru.calvotor.darkstore.featurewriteoff.data.source

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import java.util.Date

import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffReasonsCategoriesResponse

@Keep
@Entity(tableName = "WriteOffReasonsEntity")
@TypeConverters(
    value = [
        WriteOffReasonsDaoConverter::class
    ]
)
/**
 * Room needs converters for the Date and payload fields; WriteOffReasonsDaoConverter is the one
 * registered here. One row per categoryId.
 */
data class WriteOffReasonsEntity(
    @PrimaryKey val categoryId: String,
    val createdDate: Date,
    val expirationDate: Date,
    val payload: WriteOffReasonsCategoriesResponse
)

/*
 * Room row caching a whole list of reason categories for one task type; taskType is the primary
 * key, and payload is stored as a JSON string through the list converter.
 */
package ru.calvotor.darkstore.featurewriteoff.data.source

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffReasonsCategoriesResponse
import java.util.Date

@Entity(tableName = "WriteOffReasonsByTypeEntity")
data class WriteOffReasonsByTypeEntity(
    @PrimaryKey
    val taskType: String,
    val createdDate: Date,
    val expirationDate: Date,
    val payload: List<WriteOffReasonsCategoriesResponse>
)

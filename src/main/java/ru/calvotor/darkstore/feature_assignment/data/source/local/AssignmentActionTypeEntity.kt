/*
 * Room row caching one action-type response, keyed by its id, with creation and expiry times and a
 * position index that restores the order the list arrived in.
 */
package ru.calvotor.darkstore.feature_assignment.data.source.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import java.util.Date

import ru.calvotor.darkstore.feature_assignment.data.model.response.AssignmentActionTypeResponse

/**
 * The table name comes from the class name, which is the name the DAO queries use; the Date and
 * payload fields are stored through the converter.
 */
@Entity
@TypeConverters(AssignmentActionTypesDaoConverter::class)
internal data class AssignmentActionTypeEntity(
    @PrimaryKey
    val actionTypeId: Int,
    val createdDate: Date,
    val expirationDate: Date,
    val index: Int,
    val payload: AssignmentActionTypeResponse,
)

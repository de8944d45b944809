/*
 * Stores one cached action type per row, keyed by its id, with its creation and expiry times, its
 * position in the server list and the whole response as a payload.
 */
package ru.calvotor.darkstore.featureassignment.data.source.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import java.util.Date

import ru.calvotor.darkstore.featureassignment.data.model.response.AssignmentActionTypeResponse

@Entity(tableName = "assignmentActionTypes")
@TypeConverters(AssignmentActionTypesDaoConverter::class)
data class AssignmentActionTypeEntity(
    @PrimaryKey val actionTypeId: Int,
    val createdDate: Date,
    val expirationDate: Date,
    val index: Int,
    val payload: AssignmentActionTypeResponse,
)

/*
 * Holds one iteration's id, number, status, creation and finish times, and its task items.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.model.response

import java.util.Date

data class NightlyInventoryIterationItemResponse(
    val iterationId: String,
    val iterationNumber: Int,
    val status: String,
    val createdAt: Date,
    val finishedAt: Date,
    val tasks: List<NightlyInventoryTaskListItemResponse>,
)

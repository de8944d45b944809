/*
 * Describes one iteration with its id, number, status, creation and finish dates, and its list of
 * tasks.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

import java.util.Date

data class NightlyInventoryIterationItem(
    val iterationId: String,
    val iterationNumber: Int,
    val status: NightlyInventoryTaskStatus,
    val createdAt: Date,
    val finishedAt: Date,
    val tasks: List<NightlyInventoryTaskListItem>,
)

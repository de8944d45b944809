/*
 * Groups an optional responsible id, a section and a completion date into one value.
 */
package ru.calvotor.darkstore.featureorder.domain.model.history

import java.util.Date

data class OrderHistoryFilter(
    val responsibleId: String?,
    val section: OrderHistorySection,
    val completedBefore: Date
)

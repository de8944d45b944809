/*
 * Bundles a compact order with its task type, detail text and optional description, SLA, icon and
 * tags for one list row.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.picking

import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetailsCompact
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

data class OrderCompactListItemPayload(
    val orderDetails: OrderDetailsCompact,
    val taskType: OrderTaskType,
    val detailInfo: String,
    val description: String? = null,
    val sla: OrderListItemSlaPayload?,
    val icon: Int? = null,
    val tags: List<TagChip> = listOf(),
)

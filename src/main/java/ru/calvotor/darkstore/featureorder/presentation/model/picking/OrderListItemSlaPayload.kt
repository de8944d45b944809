/*
 * SLA minutes with a separate negative-time flag; pickingPrefix may be null.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.picking

data class OrderListItemSlaPayload(
    val timeInMinutes: Long,
    val isTimeLessThanZero: Boolean,
    val timeTextRes: Int,
    val pickingPrefix: Int?,
)

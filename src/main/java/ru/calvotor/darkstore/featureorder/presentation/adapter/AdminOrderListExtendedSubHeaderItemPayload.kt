/*
 * Payload for an extended sub-header: optional date, section size, expired and count-display
 * flags.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import java.util.Date

data class AdminOrderListExtendedSubHeaderItemPayload(
    val date: Date? = null,
    val sectionSize: Int,
    val isExpired: Boolean = false,
    val isShownCount: Boolean = true,
)

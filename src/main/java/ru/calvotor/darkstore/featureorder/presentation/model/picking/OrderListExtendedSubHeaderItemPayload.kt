/*
 * Sub-header data with an optional date and an expiry flag, both defaulted.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.picking

import java.util.Date

data class OrderListExtendedSubHeaderItemPayload(
    val date: Date? = null,
    val isExpired: Boolean = false,
)

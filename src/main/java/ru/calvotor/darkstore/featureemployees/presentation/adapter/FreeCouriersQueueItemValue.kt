/*
 * Row model for one courier in the queue adapter, holding the displayed index, the courier, its
 * selection state and whether a divider is shown.
 */
package ru.calvotor.darkstore.featureemployees.presentation.adapter

import ru.calvotor.darkstore.featureemployees.domain.model.FreeCourier

data class FreeCouriersQueueItemValue(
    val index: Int,
    val courier: FreeCourier,
    val isSelected: Boolean,
    val hasDivider: Boolean
)

/*
 * Pairs an OrderTaskType with a responsible that may be null; two instances with the same type and
 * both responsibles null are equal.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderResponsible
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

data class OrderInfoResponsiblePayload(
    val type: OrderTaskType,
    val responsible: OrderResponsible?,
)

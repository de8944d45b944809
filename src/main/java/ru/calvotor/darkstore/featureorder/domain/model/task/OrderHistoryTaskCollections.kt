/*
 * Pairs a list of history tasks with a separate integer total.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

data class OrderHistoryTaskCollections(
    val history: List<OrderHistoryTask>,
    val total: Int,
)

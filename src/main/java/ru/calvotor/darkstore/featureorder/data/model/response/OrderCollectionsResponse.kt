/*
 * Groups compact order tasks into two lists: pending tasks and running tasks.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderCollectionsResponse(
    val pendingTasks: List<OrderTaskCompactResponse>,
    val runningTasks: List<OrderTaskCompactResponse>,
)

/*
 * Lets DiffUtil treat tasks with equal groupId as the same row, and rebind that row only when
 * equals reports different content.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import androidx.recyclerview.widget.DiffUtil
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderHistoryTask

class OrderHistoryTaskDiffItemCallback : DiffUtil.ItemCallback<OrderHistoryTask>() {
    override fun areItemsTheSame(oldItem: OrderHistoryTask, newItem: OrderHistoryTask) =
        oldItem.groupId == newItem.groupId

    override fun areContentsTheSame(oldItem: OrderHistoryTask, newItem: OrderHistoryTask) =
        oldItem == newItem
}

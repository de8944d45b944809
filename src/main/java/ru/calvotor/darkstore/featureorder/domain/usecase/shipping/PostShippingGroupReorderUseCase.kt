/*
 * Moves one delivery group a single place earlier in a shipping task's group order and posts the
 * whole resulting order, returning the OrderTask the data source gives back, or null. run copies
 * the caller's id list, swaps the group with its predecessor, wraps the list in a
 * DeliveryGroupsForm and sends it.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.shipping

import java.util.Collections

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.shipping.DeliveryGroupsForm
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

class PostShippingGroupReorderUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<PostShippingGroupReorderUseCase.RequestValues, OrderTask>() {

    /**
     * taskGroupIds holds the current group order, and groupId is looked up in it.
     */
    data class RequestValues(
        val taskId: String,
        val groupId: String,
        val taskGroupIds: List<String>
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("Reorder SHIPPING task: ${requestValues.taskId} group: ${requestValues.groupId}")

        val taskGroupIds = requestValues.taskGroupIds.toMutableList()
        val groupId = requestValues.groupId
        // indexOf returns the first match, or -1 if groupId is absent. For [a, b, c] and groupId
        // c, idx is 2 and the list becomes [a, c, b]. When idx is 0 or -1, nothing moves and the
        // unchanged list is still posted.
        val idx = taskGroupIds.indexOf(groupId)
        if (idx > 0 && taskGroupIds.size > 1) {
            // Swaps inside a copy, so the caller's list (read-only or not) keeps its order and a
            // repeated request moves the group only once.
            Collections.swap(taskGroupIds, idx, idx - 1)
        }

        return dataSource.postTaskShippingGroupReorder(
            requestValues.taskId,
            DeliveryGroupsForm(
                taskGroupIds
            )
        )
    }
}

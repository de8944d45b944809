/*
 * Moves one shipping group one place earlier in a task's group order, posts the whole new order to
 * the order data source, and returns the updated task. The caller passes the full current list of
 * group ids. The run method copies that list, swaps the chosen group with the one before it and
 * wraps the result in a DeliveryGroupsForm.
 */
package app.obvorio.featureorder.domain.usecase.shipping

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.shipping.DeliveryGroupsForm
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase

import java.util.Collections

import javax.inject.Inject

class PostShippingGroupReorderUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) :
    InterceptableCoroutinesUseCase<PostShippingGroupReorderUseCase.RequestValues, OrderTask>() {

    data class RequestValues(
        val taskId: String,
        val groupId: String,
        val taskGroupIds: List<String>
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("Reorder SHIPPING task: ${requestValues.taskId} group: ${requestValues.groupId}")

        val groupIds = requestValues.taskGroupIds.toMutableList()
        // indexOf gives the first match, or -1 when the group is not in the list.
        val currentIndex = groupIds.indexOf(requestValues.groupId)

        // With index -1 (group not found) or 0 (group already first), nothing is swapped and the
        // unchanged order is still posted. For example, [a, b] with group a is sent as [a, b].
        if (currentIndex > 0 && groupIds.size > 1) {
            // Moves the group one place earlier. For example, [a, b, c] with group c becomes [a,
            // c, b]. This swaps a copy, so the caller's list keeps its order.
            Collections.swap(groupIds, currentIndex, currentIndex - 1)
        }

        // The form carries every group id, not only the one that moved.
        return dataSource.postTaskShippingGroupReorder(
            requestValues.taskId, DeliveryGroupsForm(groupIds)
        )
    }

}

/*
 * Brings the server's boxes for one hub-picking order in line with the package the picker has
 * built. It first deletes each order box whose label is not in the package. It then sends a
 * consolidation form, but only if the package's box info differs from the order. The nullable
 * resultTask holds the task from the latest server call that returned, so the last call wins. If
 * no call was made, run fetches the task again so the caller still gets the current task.
 */
package app.obvorio.featureorder.domain.usecase.hub_picking

import app.obvorio.common.exception.ItemNotFoundException
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.hub_picking.PickingConsolidation
import app.obvorio.featureorder.domain.model.order.OrderBoxOwner
import app.obvorio.featureorder.domain.model.order.OrderConsolidationForm
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase

import javax.inject.Inject

class PostPickingConsolidationUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostPickingConsolidationUseCase.RequestValues, OrderTask?>() {

    /*
    * Удаляет коробки заказа, которых нет в текущей упаковке, затем при изменении
    * информации о коробках отправляет форму консолидации (без коробок партнёра).
    * */
    override suspend fun run(requestValues: RequestValues): OrderTask? {
        Log.dr("Put HUB_PICKING boxes task: ${requestValues.taskId} order: ${requestValues.orderId} boxes: ${requestValues.currentPackage.boxes}")

        // Stays null when no box was deleted and no form was sent.
        var resultTask: OrderTask? = null
        requestValues.orderDetails.boxesInfo.forEach {
            // Boxes are matched by label number. For example, if the order has boxes 1, 2 and 3
            // and the package has 1 and 3, only box 2 is deleted.
            if (!requestValues.currentPackage.containLabel(it.number)) {
                try {
                    resultTask = dataSource.deletePickingBoxItem(
                        type = requestValues.taskType,
                        taskId = requestValues.taskId,
                        orderId = requestValues.orderId,
                        boxItemId = it.itemId
                    )
                } catch (ignored: ItemNotFoundException) {
                    // Only ItemNotFoundException is swallowed, so the loop goes on to the next
                    // box; any other exception leaves run.
                    Log.dr("item $it not found exception, ignore it")
                }
            }
        }
        // Compares against the order as the last deletion returned it. Falls back to the passed
        // details if nothing was deleted or the returned task lacks this order.
        val resOrder = resultTask?.orders?.find { order -> order.orderId == requestValues.orderId }
            ?: requestValues.orderDetails
        if (requestValues.currentPackage.isBoxesInfoChanged(resOrder)) {
            // Partner-owned boxes are left out of the form, while oversized products are sent
            // unfiltered.
            val consolidationForm = OrderConsolidationForm(
                boxes = requestValues.currentPackage.boxes.filter { box -> box.owner != OrderBoxOwner.PARTNER },
                oversized = requestValues.currentPackage.oversizedProducts
            )
            resultTask = dataSource.putPickingBoxesInfo(
                type = requestValues.taskType, taskId = requestValues.taskId,
                orderId = requestValues.orderId,
                consolidationForm
            )
        }
        // A new fetch happens only when neither a deletion nor the form submission produced a
        // task.
        return resultTask ?: dataSource.getOrderTask(
            requestValues.taskType,
            requestValues.taskId
        )
    }

    data class RequestValues(
        val taskType: OrderTaskType,
        val taskId: String,
        val orderId: String,
        val orderDetails: OrderDetails,
        val currentPackage: PickingConsolidation
    ) : BaseCoroutinesUseCase.RequestValues
}

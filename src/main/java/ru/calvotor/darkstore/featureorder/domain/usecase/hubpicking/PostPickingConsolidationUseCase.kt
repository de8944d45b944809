/*
 * Brings a hub-picking order's boxes on the server in line with the package being assembled and
 * returns the resulting task. First, each box in the order details whose number the current
 * package no longer contains is deleted one by one. Then the package is compared with the order as
 * the last deletion left it, and the new box set is sent only if they differ. The order matters:
 * deleting first lets the comparison use the server's post-deletion state rather than the stale
 * details passed in.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking

import ru.calvotor.darkstore.common.exception.ItemNotFoundException
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.PickingConsolidation
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxOwner
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderConsolidationForm
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class PostPickingConsolidationUseCase(
		private val dataSource: OrderDataSource,
		override val errorInterceptor: ErrorInterceptor,
		override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostPickingConsolidationUseCase.RequestValues, OrderTask>() {

	override suspend fun run(requestValues: RequestValues): OrderTask? {
		val orderTaskType = requestValues.taskType
		val task = requestValues.taskId
		val orderId = requestValues.orderId
		val orderDetails = requestValues.orderDetails
		val currentPackage = requestValues.currentPackage

		Log.dr("Put HUB_PICKING boxes task: $task order: $orderId boxes: ${currentPackage.boxes}")

		// Delete deleted boxes
		var orderTask: OrderTask? = null
		// A box already missing on the server is logged and skipped, so one stale box does not
		// stop the remaining deletions; orderTask keeps the task returned by the last successful
		// deletion.
		orderDetails.boxesInfo.forEach { boxInfo ->
			if (!currentPackage.containLabel(boxInfo.number)) { // remove boxes that NOT in currentPackage
				try {
					orderTask = dataSource.deletePickingBoxItem(orderTaskType, task, orderId, boxInfo.itemId)
				} catch(e: ItemNotFoundException) {
					Log.dr("item $boxInfo not found exception, ignore ${e.message}")
				}
			}
		}

		// если задание на сборку успешно изменено при удалении, сравниваем детали заказа с пришедшими.
		// Если есть изменения, то отправляем новую упаковку
		val odiToCompare = orderTask?.orders?.firstOrNull { it.orderId == orderId } ?: orderDetails

		// Compares against this order inside the task from the last deletion, or against the
		// original details when no deletion succeeded or the order is absent from that task.
		if (currentPackage.isBoxesInfoChanged(odiToCompare) ) {
			// PARTNER and DARK_KITCHEN boxes are left out of the form, so only the other boxes and
			// the oversized products are sent.
			orderTask = dataSource.putPickingBoxesInfo(
					orderTaskType,
					task,
					orderId,
					OrderConsolidationForm(
							currentPackage.boxes.filterNot { it.owner == OrderBoxOwner.PARTNER || it.owner == OrderBoxOwner.DARK_KITCHEN },
							currentPackage.oversizedProducts
					)
			)
		}

		// When nothing was deleted or sent, the task is fetched fresh, so the caller still gets
		// the current task state.
		return orderTask ?: dataSource.getOrderTask(orderTaskType, task)
	}

	data class RequestValues(
			val taskType: OrderTaskType,
			val taskId: String,
			val orderId: String,
			val orderDetails: OrderDetails,
			val currentPackage: PickingConsolidation
	) : BaseCoroutinesUseCase.RequestValues

}

/*
 * Posts a picked-quantity increase for one item of an order task straight to the data source and
 * returns the resulting task. Unlike the no-barcode use case, it does no patching and no quantity
 * arithmetic; the caller builds the ItemQuantityIncrease.
 */
package app.obvorio.featureorder.domain.usecase.picking

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.task.ItemQuantityIncrease
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class PostOrderItemPickedUseCase @Inject constructor(
	private val dataSource: OrderDataSource,
	override val errorInterceptor: ErrorInterceptor,
	override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostOrderItemPickedUseCase.RequestValues, OrderTask>() {
	override suspend fun run(requestValues: RequestValues): OrderTask {
		Log.dr("${requestValues.taskType} task: ${requestValues.taskId} order: ${requestValues.orderId} itemId: ${requestValues.itemId}")
		// The request values pass through unchanged, and any exception from the data source is not
		// caught here.
		return dataSource.postOrderTaskItemProcess(
			requestValues.taskType,
			requestValues.taskId,
			requestValues.orderId,
			requestValues.itemId,
			requestValues.params
		)
	}


	/**
	 * Identifies the task, order and item by id and carries the increase to post, whose quantity
	 * is not checked here.
	 */
	data class RequestValues(
		val taskType: OrderTaskType,
		val taskId: String,
		val orderId: String,
		val itemId: String,
		val params: ItemQuantityIncrease,
	) : BaseCoroutinesUseCase.RequestValues
}

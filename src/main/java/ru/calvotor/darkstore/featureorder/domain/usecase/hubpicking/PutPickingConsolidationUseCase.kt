/*
 * Saves the package's boxes for an order into a local repository, with no server call involved.
 * Only the order id from the details and the boxes from the package go into the stored entity;
 * oversized products are not passed along.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.model.entity.PickingConsolidationEntity
import ru.calvotor.darkstore.featureorder.data.source.PickingConsolidationLocalRepository
import ru.calvotor.darkstore.featureorder.domain.model.hubpicking.PickingConsolidation
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails

class PutPickingConsolidationUseCase(
		private val dataSource: PickingConsolidationLocalRepository,
		override val errorInterceptor: ErrorInterceptor,
		override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PutPickingConsolidationUseCase.RequestValues, Unit>() {

	override suspend fun run(requestValues: RequestValues) {
		Log.dr("Order: ${requestValues.orderDetails.orderId} put boxes: ${requestValues.currentPackage.boxes}")

		dataSource.putPickingConsolidation(
				PickingConsolidationEntity(
						orderId = requestValues.orderDetails.orderId,
						boxes = requestValues.currentPackage.boxes
				)
		)
	}

	/**
	 * From orderDetails only orderId is read, as the key for the stored entity.
	 */
	data class RequestValues(
			val orderDetails: OrderDetails,
			val currentPackage: PickingConsolidation
	) : BaseCoroutinesUseCase.RequestValues

}

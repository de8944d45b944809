/*
 * Posts a reset for an item in an unpacking order. run() sends the order id, item id and barcode
 * to OrderDataSource and returns its OrderTask, or null.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.unpack

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

class PostOrderUnpickingPackageResetUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostOrderUnpickingPackageResetUseCase.RequestValues, OrderTask>() {

    /**
     * No cell number is carried, so the reset is identified only by order, item and barcode.
     */
    data class RequestValues(
        val orderId: String,
        val itemId: String,
        val barcode: String
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * The nullable OrderTask from the data source is returned unchanged, with no logging or checks
     * here.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask? =
        dataSource.postOrderUnpickingPackageReset(
            orderId = requestValues.orderId,
            itemId = requestValues.itemId,
            barcode = requestValues.barcode
        )
}

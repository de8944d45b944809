/*
 * Posts a cell number change for an item in an unpacking order. run() passes the order id, item
 * id, barcode and new cell number to OrderDataSource and returns the resulting OrderTask, or null.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.unpack

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

class PostOrderUnpickingPackageChangeCellNumberUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostOrderUnpickingPackageChangeCellNumberUseCase.RequestValues, OrderTask>() {

    /**
     * Unlike the accept request, cellNumber here is non-null, so a caller must always supply a
     * cell.
     */
    data class RequestValues(
        val orderId: String,
        val itemId: String,
        val barcode: String,
        val cellNumber: String
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * Named arguments pin each String to its parameter, because all four share one type and a swap
     * would still compile.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask? =
        dataSource.postOrderUnpickingPackageChangeCellNumber(
            orderId = requestValues.orderId,
            itemId = requestValues.itemId,
            barcode = requestValues.barcode,
            cellNumber = requestValues.cellNumber
        )
}

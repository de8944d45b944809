/*
 * Posts the acceptance of a package in an unpacking order. run() forwards the order id, package
 * id, barcode and optional cell number to OrderDataSource and returns the OrderTask it gives back,
 * which may be null.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.unpack

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

class PostOrderUnpickingPackageAcceptUseCase(
    private val dataSource: OrderDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostOrderUnpickingPackageAcceptUseCase.RequestValues, OrderTask>() {

    /**
     * cellNumber is the only nullable field, and null is passed through unchanged, so the data
     * source decides what a missing cell means.
     */
    data class RequestValues(
        val orderId: String,
        val packageId: String,
        val barcode: String,
        val cellNumber: String?
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * Named arguments keep each String matched to its parameter, since swapping two of them would
     * still compile.
     */
    override suspend fun run(requestValues: RequestValues): OrderTask? =
        dataSource.postOrderUnpickingPackageAccept(
            orderId = requestValues.orderId,
            packageId = requestValues.packageId,
            barcode = requestValues.barcode,
            cellNumber = requestValues.cellNumber
        )
}

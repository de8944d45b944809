/*
 * Caches a new batch of delivery locations tagged with the active order id, then tries to send
 * every cached batch, grouped by order id. A group that sends is deleted from the cache, while a
 * failing group stays cached for a later run. The error field carries a failure across the loop so
 * that all groups are tried before run throws.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.location

import ru.calvotor.darkstore.common.domain.location.LocationDetails
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderLocalRepository
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.repository.LocationRepository

class SendDeliveryLocationUseCase(
    private val repository: LocationRepository,
    private val cache: OrderLocalRepository,
    override val analytics: Analytics,
    override val errorInterceptor: ErrorInterceptor
) : InterceptableCoroutinesUseCase<SendDeliveryLocationUseCase.RequestValues, Unit>() {

    private var error: Exception? = null

    /**
     * Null when no cached task response exists or it has no active order.
     */
    private suspend fun getOrderId(requestValues: RequestValues): String? {
        return cache.getOrderTaskResponseCache(
            requestValues.taskType,
            requestValues.taskId
        )?.activeOrder?.orderId
    }

    override suspend fun run(requestValues: RequestValues) {
        if (requestValues.locationDetails.isNotEmpty()) {
            val orderId = getOrderId(requestValues)

            repository.saveLocationInCache(
                requestValues.locationDetails,
                orderId
            )
        }
        // Reset so a failure from a previous run is not rethrown.
        error = null

        val cachedList = repository.getCachedList()
        if (cachedList.isEmpty()) return

        // Entries for orders A, B, A become A to [list1, list3] and B to [list2], and flatten
        // merges each group into one list.
        val locationByOrder = cachedList
            .groupBy(
                { it.orderId },
                { it.locations }
            )

        locationByOrder
            .forEach { (orderId, locationDetails) ->
                try {
                    repository.sendLocations(
                        locationDetails.flatten(),
                        orderId,
                        requestValues.taskType,
                        requestValues.taskId
                    )

                    repository.deleteCachedLocations(orderId)
                } catch (e: Exception) {
                    // Only the last failure is kept, and earlier ones are only logged.
                    error = e

                    Log.d(e.message)
                }
            }

        // Thrown as a plain Exception with the same message and cause, after every group has been
        // attempted.
        error?.let { throw Exception(it.message, it.cause) }
    }

    data class RequestValues(
        val taskType: OrderTaskType,
        val taskId: String,
        val locationDetails: List<LocationDetails>
    ) : BaseCoroutinesUseCase.RequestValues
}

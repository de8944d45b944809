/*
 * Declares location operations for order tasks: sending location entities with an order id, task
 * type and task id, caching location details per nullable order id, reading the cache back as
 * delivery location entities, deleting it for one order or entirely, and registering a callback
 * that receives location details.
 */
package ru.calvotor.darkstore.featureorder.domain.repository

import ru.calvotor.darkstore.common.domain.location.LocationDetails
import ru.calvotor.darkstore.featureorder.data.model.entity.DeliveryLocationEntity
import ru.calvotor.darkstore.featureorder.data.model.entity.LocationDetailsEntity
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

interface LocationRepository {
    suspend fun sendLocations(
        locations: List<LocationDetailsEntity>,
        orderId: String?,
        taskType: OrderTaskType,
        taskId: String,
    )

    suspend fun saveLocationInCache(locationDetails: List<LocationDetails>, orderId: String?)
    suspend fun getCachedList(): List<DeliveryLocationEntity>
    suspend fun deleteCachedLocations(orderId: String?)
    suspend fun deleteAllLocations()
    fun subscribeOnAvailableLocation(addOnAvailabilityStateChanged: (LocationDetails) -> Unit)
}

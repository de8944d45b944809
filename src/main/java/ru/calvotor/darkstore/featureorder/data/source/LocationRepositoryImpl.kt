/*
 * Caches device locations per order in a local database, sends them to a server for a delivery
 * task, and passes location availability updates on from a helper. On the send path, cached
 * entities are turned into domain location details by the mapper and then into request items, so
 * each location goes through the mapper twice. Server replies go through the inherited
 * parseResult. Callers decide when to cache, send and delete, because nothing here links those
 * steps.
 */
package ru.calvotor.darkstore.featureorder.data.source

import ru.calvotor.darkstore.common.domain.location.LocationDetails
import ru.calvotor.darkstore.common.domain.location.LocationState
import ru.calvotor.darkstore.common.interfaces.location.LocationHelper
import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featureorder.data.ConsolidationApi
import ru.calvotor.darkstore.featureorder.data.model.entity.DeliveryLocationEntity
import ru.calvotor.darkstore.featureorder.data.model.entity.LocationDetailsEntity
import ru.calvotor.darkstore.featureorder.data.model.request.DeliveryTaskLocationsRequest
import ru.calvotor.darkstore.featureorder.data.source.db.dao.DeliveryLocationDao
import ru.calvotor.darkstore.featureorder.data.source.mapper.LocationDetailsMapper
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.repository.LocationRepository

internal class LocationRepositoryImpl(
    val api: ConsolidationApi,
    val dao: DeliveryLocationDao,
    val mapper: LocationDetailsMapper,
    val locationClient: LocationHelper,
    ) : LocationRepository, RemoteDataSourceParser() {

    /**
     * Builds one request from the order id and every location in its request form, then posts it
     * under the given task type and id.
     */
    private suspend fun sendAndGetLocationFlow(
        locations: List<LocationDetails>,
        orderId: String?,
        taskType: OrderTaskType,
        taskId: String,
    ) {
        // The API takes the task type as its lowercased toString(), so PICKING would be sent as
        // picking.
        val deliveryTaskType = taskType.toString().lowercase()
        val deliveryTaskLocationsRequest = DeliveryTaskLocationsRequest(
            orderId,
            locations.map { location -> mapper.mapToRequest(location) }
        )
        // The parsed value is discarded, so callers get nothing back.
        parseResult(
            api.postDeliveryTaskLocations(
                taskType = deliveryTaskType,
                taskId = taskId,
                params = deliveryTaskLocationsRequest
            )
        )
    }

    override suspend fun deleteAllLocations() {
        dao.deleteAllLocations()
    }

    override suspend fun deleteCachedLocations(orderId: String?) {
        dao.deleteLocationByOrderId(orderId)
    }

    override suspend fun getCachedList(): List<DeliveryLocationEntity> {
        return dao.getLocationsByOrderId()
    }

    override suspend fun saveLocationInCache(
        locationDetails: List<LocationDetails>,
        orderId: String?,
    ) {
        // All given locations for one order go into a single entity, stored with one DAO call.
        val deliveryLocationEntity = DeliveryLocationEntity(
            orderId = orderId,
            locations = locationDetails.map { location -> mapper.mapToEntity(location) }
        )
        dao.putDeliveryLocationEntity(deliveryLocationEntity)
    }

    override suspend fun sendLocations(
        locations: List<LocationDetailsEntity>,
        orderId: String?,
        taskType: OrderTaskType,
        taskId: String,
    ) {
        // Entities are converted back to domain details here, and the helper then makes request
        // items from them.
        sendAndGetLocationFlow(
            locations.map { mapper.map(it) },
            orderId,
            taskType,
            taskId
        )
    }

    override fun subscribeOnAvailableLocation(
        block: (locationState: LocationState) -> Unit
    ) {
        // The callback goes to the helper unchanged, and LocationHelper decides when it fires.
        locationClient.getAvailableLocation(block)
    }
}

/*
 * Keeps a local copy of delivery order data. Single task responses go into Room through
 * orderTaskDao, and the active-orders response is stored as JSON text in preferences under one
 * fixed key. The cache methods act only when taskType is DELIVERY; for any other type, put and
 * delete do nothing and the getters return null. Reads rebuild domain objects with
 * orderDtoAdapter, and the active-orders read first converts the embedded assignment task through
 * assignmentsRepo. The partner methods only delegate to partnerDao and do not catch exceptions.
 */
package ru.calvotor.darkstore.featureorder.data.source

import com.google.gson.Gson
import javax.inject.Inject

import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureassignment.domain.interfaces.AssignmentRepository
import ru.calvotor.darkstore.featureorder.data.model.entity.Partner
import ru.calvotor.darkstore.featureorder.data.model.response.ActiveOrdersResponse
import ru.calvotor.darkstore.featureorder.data.model.response.OrderTaskResponse
import ru.calvotor.darkstore.featureorder.domain.model.task.DeliveryActiveOrder
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class OrderLocalRepository @Inject constructor(
    val orderTaskDao: OrderTaskDao,
    val partnerDao: PartnerDao,
    val assignmentsRepo: AssignmentRepository,
    val preferences: PreferencesStorage,
) {
    /**
     * One mapper instance per repository, shared by both getters to turn cached responses into
     * domain models.
     */
    private val orderDtoAdapter = OrderDtoMapper()

    internal fun putOrderTaskResponseCache(taskType: OrderTaskType, orderTaskResponse: OrderTaskResponse) {
        Log.dr("putOrderTaskResponseCache type: $taskType taskId: ${orderTaskResponse.taskId}")
        // Any failure is caught and handed to Log.ec, so a failed write never reaches the caller.
        try {
            if (taskType == OrderTaskType.DELIVERY) {
                orderTaskDao.putOrderTask(orderTaskResponse)
            }
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    internal fun getOrderTaskResponseCache(taskType: OrderTaskType, taskId: String): OrderTask? {
        Log.dr("getOrderTaskResponseCache type: $taskType taskId: $taskId")
        try {
            if (taskType == OrderTaskType.DELIVERY) {
                val orderTask = orderTaskDao.getOrderTask(taskId)
                // When no row matches, the DAO returns null, and that null is passed on as the
                // OrderTask result.
                return orderTask?.let { orderDtoAdapter.createOrderTask(it) }
            }
        } catch (e: Exception) {
            Log.ec(e)
        }
        return null
    }

    internal fun deleteOrderTaskResponse(taskType: OrderTaskType, orderTaskResponse: OrderTaskResponse) {
        Log.dr("deleteOrderTaskResponse type: $taskType taskId: ${orderTaskResponse.taskId}")
        try {
            if (taskType == OrderTaskType.DELIVERY) {
                orderTaskDao.deleteOrderTask(orderTaskResponse)
            }
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    internal suspend fun getDeliveryActiveOrderCache(taskType: OrderTaskType): DeliveryActiveOrder? {
        Log.dr("getDeliveryActiveOrderCache type: $taskType")
        try {
            if (taskType == OrderTaskType.DELIVERY) {
                // The same key string is written by putDeliveryActiveOrderCache; if it changes in
                // only one place, every read returns null.
                val deliveryActive = preferences.getString("pref_param_delivery_active")
                if (deliveryActive != null) {
                    val dtoDeliveryOrders: ActiveOrdersResponse? =
                        Gson().fromJson(deliveryActive, ActiveOrdersResponse::class.java)
                    if (dtoDeliveryOrders != null) {
                        // When assignmentTask is null, the repository call is skipped and the
                        // mapper receives null instead.
                        val assignmentTaskResponse = dtoDeliveryOrders.assignmentTask
                            ?.let { assignmentsRepo.formAssignmentTaskResponse(it) }
                        val deliveryOrders = orderDtoAdapter
                            .createDeliveryActiveOrders(dtoDeliveryOrders, assignmentTaskResponse)
                        return deliveryOrders
                    }
                }
            }
        } catch (e: Exception) {
            // Malformed JSON or a mapping failure ends up here, and the method falls through to
            // return null.
            Log.ec(e)
        }
        return null
    }

    internal fun putDeliveryActiveOrderCache(taskType: OrderTaskType, response: ActiveOrdersResponse) {
        Log.dr("putDeliveryActiveOrderCache type: $taskType")
        try {
            if (taskType == OrderTaskType.DELIVERY) {
                // The whole response is serialized at once and replaces any earlier value under
                // the key, so only the latest active-orders list is kept.
                val strDeliveryOrderCache = Gson().toJson(response, ActiveOrdersResponse::class.java)
                preferences.putString("pref_param_delivery_active", strDeliveryOrderCache)
            }
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    /**
     * Returns the whole Partner row for the id, not just a name, or null when no row matches.
     */
    internal fun getPartnerNameById(partnerId: String) = partnerDao.getPartnerName(partnerId)

    fun savePartnerList(partner: Partner){
        partnerDao.putPartner(partner)
    }

    fun deletePartner(partnerId: String){
        partnerDao.delete(partnerId)
    }
}

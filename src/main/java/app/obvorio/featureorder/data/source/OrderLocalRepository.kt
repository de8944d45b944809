/*
 * Caches delivery order data in two places: the active-orders response is stored as one Gson JSON
 * string in preferences, and single order task responses go to Room through OrderTaskDao. Each
 * method branches on the task type, and only DELIVERY does anything; other types write nothing and
 * read back null. On reads, the cached responses become domain objects through OrderDtoMapper, and
 * the assignment part first goes through the assignment repository. Every exception is logged and
 * swallowed, so callers get null or a silent no-op instead.
 */
package app.obvorio.featureorder.data.source

import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.model.response.ActiveOrdersResponse
import app.obvorio.featureorder.data.model.response.OrderTaskResponse
import app.obvorio.featureorder.domain.model.task.DeliveryActiveOrder
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskType

import com.google.gson.Gson

import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository

class OrderLocalRepository(
    val orderTaskDao: OrderTaskDao,
    val assignmentsRepo: AssignmentRepository,
    val preferences: PreferencesStorage,
) {

    /**
     * One mapper instance is shared by both read paths to build domain objects from the cached
     * responses.
     */
    private val orderDtoAdapter: OrderDtoMapper = OrderDtoMapper()

    internal suspend fun deleteOrderTaskResponse(
        taskType: OrderTaskType,
        orderTaskResponse: OrderTaskResponse
    ) {
        Log.dr("deleteOrderTaskResponse type: $taskType taskId: ${orderTaskResponse.taskId}")
        try {
            when (taskType) {
                // Room's @Delete matches the row by the primary key of the given response, so a
                // response with no stored match deletes nothing.
                OrderTaskType.DELIVERY -> orderTaskDao.deleteOrderTask(orderTaskResponse)
                else -> Unit
            }
        } catch (e: Exception) {
            // Failures are only logged, so the caller cannot tell whether the row was removed.
            Log.ec(e)
        }
    }

    internal suspend fun getDeliveryActiveOrderCache(taskType: OrderTaskType): DeliveryActiveOrder? {
        Log.dr("getDeliveryActiveOrderCache type: $taskType")
        try {
            return when (taskType) {
                OrderTaskType.DELIVERY -> {
                    // The key must match the one written by putDeliveryActiveOrderCache; if
                    // nothing is stored, response is null and the method returns null.
                    val response = preferences.getString("pref_param_delivery_active")?.let {
                        Gson().fromJson(it, ActiveOrdersResponse::class.java)
                    }
                    response?.let {
                        val atr = it.assignmentTask
                        // The assignment conversion is skipped when the cached response has no
                        // assignment task, and the mapper then receives null for it.
                        val assignmentTask = if (atr == null) {
                            null
                        } else {
                            assignmentsRepo.formAssignmentTaskResponse(atr)
                        }
                        orderDtoAdapter.createDeliveryActiveOrders(response, assignmentTask)
                    }
                }

                else -> null
            }
        } catch (e: Exception) {
            Log.ec(e)
            // Malformed JSON, or a failure in the mapper or the assignment repository, ends here
            // and looks to the caller like a cache miss.
            return null
        }
    }

    internal suspend fun getOrderTaskResponseCache(
        taskType: OrderTaskType,
        taskId: String
    ): OrderTask? {
        Log.dr("getOrderTaskResponseCache type: $taskType taskId: $taskId")
        try {
            return when (taskType) {
                // A taskId with no stored row gives null without calling the mapper.
                OrderTaskType.DELIVERY -> orderTaskDao.getOrderTask(taskId)?.let {
                    orderDtoAdapter.createOrderTask(it)
                }

                else -> null
            }
        } catch (e: Exception) {
            Log.ec(e)
            return null
        }
    }

    /**
     * This method is not suspend, so the preferences write runs on the caller's thread. A single
     * key is used, so each call overwrites the previously cached active orders.
     */
    internal fun putDeliveryActiveOrderCache(
        taskType: OrderTaskType,
        response: ActiveOrdersResponse,
    ) {
        Log.dr("putDeliveryActiveOrderCache type: $taskType")
        try {
            when (taskType) {
                OrderTaskType.DELIVERY -> Gson().toJson(response, ActiveOrdersResponse::class.java)
                    .let {
                        preferences.putString("pref_param_delivery_active", it)
                    }

                else -> Unit
            }
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    internal suspend fun putOrderTaskResponseCache(
        taskType: OrderTaskType,
        orderTaskResponse: OrderTaskResponse,
    ) {
        Log.dr("putOrderTaskResponseCache type: $taskType taskId: ${orderTaskResponse.taskId}")
        try {
            when (taskType) {
                // The DAO insert uses REPLACE, so storing a response whose primary key already
                // exists overwrites that row.
                OrderTaskType.DELIVERY -> orderTaskDao.putOrderTask(orderTaskResponse)
                else -> Unit
            }
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

}

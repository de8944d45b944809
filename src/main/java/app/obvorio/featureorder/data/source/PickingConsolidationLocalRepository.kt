/*
 * Wraps the picking consolidation DAO for reading, saving and deleting entries, looked up by order
 * id or by entity. Each call catches ordinary exceptions and logs them, and a failed read returns
 * null. The get and put methods rethrow CancellationException so that coroutine cancellation still
 * propagates.
 */
package app.obvorio.featureorder.data.source

import app.obvorio.common.utils.Log
import kotlin.coroutines.cancellation.CancellationException
import app.obvorio.featureorder.data.model.entity.PickingConsolidationEntity

class PickingConsolidationLocalRepository(
    private val pickingConsolidationDao: PickingConsolidationDao
) {
    /**
     * Null means either that the DAO returned none or that the query threw, and callers cannot
     * tell which.
     */
    suspend fun getPickingConsolidation(
        orderId: String
    ): PickingConsolidationEntity? {
        try {
            return pickingConsolidationDao.getPickingConsolidationEntity(orderId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.ec(e)
            return null
        }
    }

    /**
     * A failed write is only logged, so the caller gets no signal that nothing was stored.
     */
    suspend fun putPickingConsolidation(
        hubPickingBoxes: PickingConsolidationEntity
    ) {
        try {
            pickingConsolidationDao.putPickingConsolidationEntity(hubPickingBoxes)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    suspend fun deletePickingConsolidation(
        hubPickingBoxes: PickingConsolidationEntity
    ) {
        try {
            pickingConsolidationDao.deletePickingConsolidationEntity(hubPickingBoxes)
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    suspend fun deletePickingConsolidation(
        orderId: String
    ) {
        try {
            pickingConsolidationDao.deletePickingConsolidationEntityById(orderId)
        } catch (e: Exception) {
            Log.ec(e)
        }
    }
}

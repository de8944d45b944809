/*
 * Wraps the picking-consolidation DAO so that every read, write and delete catches any exception,
 * logs it through Log.ec and returns normally. A failed read returns null, the same result as a
 * missing record, and writes and deletes report nothing back to the caller.
 */
package ru.calvotor.darkstore.featureorder.data.source

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureorder.data.model.entity.PickingConsolidationEntity

class PickingConsolidationLocalRepository(private val pickingConsolidationDao: PickingConsolidationDao) {

  suspend fun deletePickingConsolidation(hubPickingBoxes: PickingConsolidationEntity) {
    try {
      pickingConsolidationDao.deletePickingConsolidationEntity(hubPickingBoxes)
    } catch (e: Exception) {
      Log.ec(e)
    }
  }

  suspend fun getPickingConsolidation(orderId: String): PickingConsolidationEntity? {
    return try {
      pickingConsolidationDao.getPickingConsolidationEntity(orderId)
    } catch (e: Exception) {
      Log.ec(e)
      null
    }
  }

  suspend fun putPickingConsolidation(hubPickingBoxes: PickingConsolidationEntity) {
    try {
      pickingConsolidationDao.putPickingConsolidationEntity(hubPickingBoxes)
    } catch (e: Exception) {
      Log.ec(e)
    }
  }

  /**
   * Deletes by order id through the DAO's by-id query, so the caller does not need to load the
   * entity first.
   */
  suspend fun deletePickingConsolidation(orderId: String) {
    try {
      pickingConsolidationDao.deletePickingConsolidationEntityById(orderId)
    } catch (e: Exception) {
      Log.ec(e)
    }
  }

}

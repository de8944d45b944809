/*
 * Room DAO over the DeliveryLocationEntity table. Inserts use REPLACE, so a row with the same
 * primary key is overwritten. Rows can be deleted by id, by orderId, or all at once.
 */
package ru.calvotor.darkstore.featureorder.data.source.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import ru.calvotor.darkstore.featureorder.data.model.entity.DeliveryLocationEntity

@Dao
interface DeliveryLocationDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun putDeliveryLocationEntity(entity: DeliveryLocationEntity)

  /**
   * Takes no order id and returns every row in the table.
   */
  @Query("SELECT * FROM `DeliveryLocationEntity`")
  fun getLocationsByOrderId(): List<DeliveryLocationEntity>

  @Query("DELETE FROM `DeliveryLocationEntity`  WHERE id = :id")
  fun delete(id: Int): Int

  /**
   * Issues one delete query per id, with no surrounding transaction; ids that match no row delete
   * nothing.
   */
  fun deleteLocationsById(todoList: List<Int>){
    todoList.forEach { delete(it) }
  }

  @Query("DELETE FROM `DeliveryLocationEntity`")
  fun deleteAllLocations()

  @Query("DELETE FROM `DeliveryLocationEntity` WHERE orderId = :orderId")
  fun deleteLocationByOrderId(orderId: String?)

}

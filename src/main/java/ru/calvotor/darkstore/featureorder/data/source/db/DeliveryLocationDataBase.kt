/*
 * Declares a Room database holding only DeliveryLocationEntity rows at schema version 2, with no
 * exported schema. It registers both converters so Room can store List<LocationDetailsEntity> and
 * Coordinates values as JSON text. DB_NAME is the database name constant, and the DAO is reached
 * through deliveryLocationDaoDao.
 */
package ru.calvotor.darkstore.featureorder.data.source.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import ru.calvotor.darkstore.featureorder.data.model.entity.DeliveryLocationEntity
import ru.calvotor.darkstore.featureorder.data.source.db.converter.CoordinatesFetchDetailsConverter
import ru.calvotor.darkstore.featureorder.data.source.db.converter.DeliveryLocationEntityConverter
import ru.calvotor.darkstore.featureorder.data.source.db.dao.DeliveryLocationDao

@Database(
    entities = [DeliveryLocationEntity::class],
    version = 2,
    exportSchema = false
)

@TypeConverters(value = [
    DeliveryLocationEntityConverter::class,
    CoordinatesFetchDetailsConverter::class]
)

abstract class DeliveryLocationDataBase: RoomDatabase() {
  companion object {
    const val DB_NAME = "delivery-location-db"
  }
  abstract fun deliveryLocationDaoDao(): DeliveryLocationDao

}

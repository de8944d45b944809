/*
 * Room database at schema version 1 that holds only ProductEntity rows. ProductDaoConverter is
 * registered for its non-primitive columns, and productDao is the only way in.
 */
package ru.calvotor.darkstore.featureproducts.data.source

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [ProductEntity::class], version = 1, exportSchema = false)
@TypeConverters(ProductDaoConverter::class)
abstract class ProductDataBase : RoomDatabase() {
    companion object {
        const val DB_NAME = "product-db"
    }

    abstract fun productDao(): ProductDao
}

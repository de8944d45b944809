/*
 * Builds the feature's two Room databases, stored as warehouse-db and inventory-warehouse-db, and
 * exposes one DAO from each. Each DAO provider needs the database built by its matching provider.
 */
package ru.calvotor.darkstore.featurewarehouses.di

import android.content.Context
import androidx.room.Room
import ru.calvotor.darkstore.featurewarehouses.data.source.generic.WarehouseDao
import ru.calvotor.darkstore.featurewarehouses.data.source.generic.WarehouseDatabase
import ru.calvotor.darkstore.featurewarehouses.data.source.inventory.InventoryWarehouseDao
import ru.calvotor.darkstore.featurewarehouses.data.source.inventory.InventoryWarehouseDatabase

internal class WarehouseModule {
    fun provideWarehouseDataBase(appContext: Context): WarehouseDatabase {
        return Room.databaseBuilder(appContext, WarehouseDatabase::class.java, "warehouse-db")
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * Pins the JVM name to the module-mangled form Kotlin already gives internal members.
     */
    @JvmName("provideWarehouseDao\$feature_warehouses_release")
    internal fun provideWarehouseDao(database: WarehouseDatabase): WarehouseDao {
        return database.getWarehouseDao()
    }

    fun provideInventoryWarehouseDataBase(appContext: Context): InventoryWarehouseDatabase {
        return Room.databaseBuilder(appContext, InventoryWarehouseDatabase::class.java, "inventory-warehouse-db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @JvmName("provideInventoryWarehouseDao\$feature_warehouses_release")
    internal fun provideInventoryWarehouseDao(database: InventoryWarehouseDatabase): InventoryWarehouseDao {
        return database.warehouseDao
    }
}

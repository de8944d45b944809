/*
 * Declares a separate Room database, version 1, that holds only the Partner entity, with
 * PartnerDaoConverter registered so Date and UUID fields can be stored.
 */
package ru.calvotor.darkstore.featureorder.data.source

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import ru.calvotor.darkstore.featureorder.data.model.entity.Partner

@Database(
    entities = [Partner::class],
    version = 1,
)
@TypeConverters(
    value = [
        PartnerDaoConverter::class,
    ]
)
internal abstract class PartnerDataBase : RoomDatabase() {
    companion object {
        const val DB_NAME = "partner-db"
    }

    abstract fun getPartnerDao(): PartnerDao
}

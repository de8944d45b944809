/*
 * Defines the Room database that holds cached write-off tasks, reason categories and per-type
 * reason lists, registers two converter classes for fields SQLite cannot store directly, and
 * supplies one DAO per table.
 */
package ru.calvotor.darkstore.featurewriteoff.data.source

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffTaskResponse

/**
 * Raise version whenever an entity's columns change; exportSchema = false means no schema file is
 * written at build time.
 */
@Database(
    entities = [
        WriteOffTaskResponse::class,
        WriteOffReasonsEntity::class,
        WriteOffReasonsByTypeEntity::class
    ],
    version = 3,
    exportSchema = false)
@TypeConverters(WriteOffTaskDaoConverter::class,
    WriteOffReasonsDaoConverter::class)

abstract class WriteOffDataBase: RoomDatabase(){

    companion object{
        const val DATABASE_NAME = "write-off-task-response-db"
    }

    abstract fun writeOffTaskDao(): WriteOffTaskDao

    abstract fun writeOffReasonsDao(): WriteOffReasonsDao

    abstract fun writeOffReasonsByTypeDao(): WriteOffReasonsByTypeDao

}

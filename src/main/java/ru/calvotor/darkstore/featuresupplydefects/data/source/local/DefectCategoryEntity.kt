/*
 * Stores one cached defect category as a Room row keyed by the category id. Each row holds the
 * time it was cached, the time it expires, and the whole server response in a single column that
 * the type converter turns into JSON text.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.source.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import java.util.Date

import ru.calvotor.darkstore.featuresupplydefects.data.model.response.DictionariesDefectCategoriesItemResponse

@Entity(tableName = "dictionaries_defect_categories")
@TypeConverters(
    value = [
        DefectCategoryTypeConverter::class])
internal data class DefectCategoryEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val defectCategoryId: String,

    @ColumnInfo(name = "created_at")
    val createdAt: Date,

    @ColumnInfo(name = "expired_at")
    val expiredAt: Date,

    @ColumnInfo(name = "defect_category")
    val defectCategoryResponse: DictionariesDefectCategoriesItemResponse
)

/*
 * Gives Room access to the cached defect categories table: it reads every row, upserts a batch in
 * which a row with an existing id replaces the old one, and clears the whole table.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface DefectCategoriesDao {
    @Query("SELECT * FROM dictionaries_defect_categories")
    fun getAllDefectCategories(): List<DefectCategoryEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDefectCategories(defectCategories: List<DefectCategoryEntity>)

    @Query("DELETE FROM dictionaries_defect_categories")
    fun deleteDefectCategories()
}

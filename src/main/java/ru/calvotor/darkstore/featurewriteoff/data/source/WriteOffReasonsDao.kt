/*
 * Room queries for the reason category table, which stores one WriteOffReasonsEntity per row and
 * is read, replaced on insert and cleared here.
 */
package ru.calvotor.darkstore.featurewriteoff.data.source

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WriteOffReasonsDao{

    @Query("select * from WriteOffReasonCategoriesEntity")
    fun getReasonCategoriesList(): List<WriteOffReasonsEntity>

    /**
     * Returns null when no row has that categoryId.
     */
    @Query("select * from WriteOffReasonCategoriesEntity where categoryId=:categoryId")
    fun getReasonCategory(categoryId: String): WriteOffReasonsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun putReasonCategoriesList(reasons: List<WriteOffReasonsEntity>)

    @Query("delete from WriteOffReasonCategoriesEntity")
    fun deleteAllReasonCategories()
}

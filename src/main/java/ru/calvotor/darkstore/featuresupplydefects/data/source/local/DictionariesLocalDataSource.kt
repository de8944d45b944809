/*
 * Caches defect categories from the server for a fixed lifetime and returns them only while every
 * one of them is still fresh.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.source.local

import java.util.Date

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.DictionariesDefectCategoriesItemResponse

internal class DictionariesLocalDataSource(
    private val defectCategoriesDao: DefectCategoriesDao
) {
    companion object {
        const val CATEGORY_LIFETIME_HOURS = 24
    }

    /**
     * All items in one batch share the same creation time, so they expire together 24 hours later.
     * Inserting a category whose id already exists replaces that row and restarts its expiry.
     */
    suspend fun insertDefectCategories(items: List<DictionariesDefectCategoriesItemResponse>) {
        val now = Date()
        val entityItems = items.map {
            DefectCategoryEntity(
                it.categoryId,
                now,
                DateUtils.addHours(now, CATEGORY_LIFETIME_HOURS),
                it
            )
        }
        defectCategoriesDao.insertDefectCategories(entityItems)
    }

    /**
     * When the table is empty or any row has expired, every row is deleted and an empty list is
     * returned. The caller must treat that empty list as a cache miss and fill the cache again.
     */
    suspend fun getDefectCategories(): List<DictionariesDefectCategoriesItemResponse> {
        val defectCategories = defectCategoriesDao.getAllDefectCategories()

        // Cached categories are used only while none of them has expired
        if (defectCategories.isNotEmpty() && defectCategories.none { it.expiredAt.before(Date()) }) {
            return defectCategories.map { it.defectCategoryResponse }
        }
        defectCategoriesDao.deleteDefectCategories()
        return emptyList()
    }
}

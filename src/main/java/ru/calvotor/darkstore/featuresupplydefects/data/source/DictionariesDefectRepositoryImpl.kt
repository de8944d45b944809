/*
 * Supplies defect dictionaries by mapping data-source records into DefectCategory and
 * DefectReason. Categorized reasons are read locally first and fetched remotely only when the
 * local list is empty. The flat reasons dictionary is fetched remotely on every call.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.source

import ru.calvotor.darkstore.featuresupplydefects.data.source.local.DictionariesLocalDataSource
import ru.calvotor.darkstore.featuresupplydefects.data.source.remote.DictionariesRemoteDataSource
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectCategory
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectReason
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.DictionariesDefectRepository

internal class DictionariesDefectRepositoryImpl(
    private val dictionariesRemoteDataSource: DictionariesRemoteDataSource,
    private val dictionariesLocalDataSource: DictionariesLocalDataSource,
) : DictionariesDefectRepository {
    override suspend fun getDefectCategorizedReasons(): List<DefectCategory> {
        val defectCategories = dictionariesLocalDataSource.getDefectCategories()
        // Falls back to the remote source and caches the result when nothing is stored locally
        val categories = if (defectCategories.isEmpty()) {
            // The remote result is stored before mapping, so the stored list and the returned list
            // hold the same records; an exception from either call propagates.
            val localCategories = dictionariesRemoteDataSource.getDefectCategorizedReasons().categories
            dictionariesLocalDataSource.insertDefectCategories(localCategories)
            localCategories
        } else {
            defectCategories
        }
        // Both branches yield one record type, so a single mapping converts each category and its
        // nested reasons in list order.
        return categories.map { category ->
            DefectCategory(
                category.categoryId,
                category.categoryName,
                category.reasons.map { reason -> DefectReason(reason.reasonId, reason.reasonName) },
            )
        }
    }

    /**
     * Maps id and description, not the reasonId and reasonName fields used in the categorized
     * path.
     */
    override suspend fun getDefectReasonsDictionary(): List<DefectReason> =
        dictionariesRemoteDataSource.getDictionaryDefectReasons().reasons.map { reason ->
            DefectReason(reason.id, reason.description)
        }
}

/*
 * Contract for loading defect reasons, either grouped under categories or as one flat dictionary
 * list.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.repository

import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectCategory
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectReason

interface DictionariesDefectRepository {

    suspend fun getDefectCategorizedReasons(): List<DefectCategory>

    suspend fun getDefectReasonsDictionary(): List<DefectReason>
}

/*
 * Loads the dictionary of defect categories from DictionariesDefectRepository, taking no input and
 * returning the repository's list as is.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectCategory
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.DictionariesDefectRepository

class GetDefectCategoriesUseCase constructor(
    private val repository: DictionariesDefectRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<EmptyRequestValues, List<DefectCategory>>() {

    /**
     * Unlike the task use cases, nothing is logged here. The empty request is ignored, and
     * errorInterceptor and analytics exist only as overrides for the base class.
     */
    override suspend fun run(requestValues: EmptyRequestValues): List<DefectCategory> {
        return repository.getDefectCategorizedReasons()
    }
}

/*
 * Loads the flat defect-reasons dictionary from DictionariesDefectRepository with no input and
 * returns the repository's list as is. It shares that repository with GetDefectCategoriesUseCase,
 * which asks it for the categorized form instead.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectReason
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.DictionariesDefectRepository

class GetDefectReasonsUseCase constructor(
    private val repository: DictionariesDefectRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<EmptyRequestValues, List<DefectReason>>() {

    /**
     * No logging or transformation happens here, so any filtering or ordering of reasons is up to
     * the repository or the caller.
     */
    override suspend fun run(requestValues: EmptyRequestValues): List<DefectReason> {
        return repository.getDefectReasonsDictionary()
    }
}

/*
 * Fetches picking statistics for UserShiftViewModel by running pickerMotivationUseCase with empty
 * request values and returning its Response as is.
 */
package ru.calvotor.darkstore.featureshift.presentation.viewmodel

import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.featureshift.domain.model.PickingStatistics

suspend fun UserShiftViewModel.pickerMotivationResponse(): Response<PickingStatistics> {
    return pickerMotivationUseCase.execute(EmptyRequestValues())
}

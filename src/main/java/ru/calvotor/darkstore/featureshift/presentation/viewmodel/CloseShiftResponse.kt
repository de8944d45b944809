/*
 * Closes the shift by asking closeShiftUseCaseProvider for its use case on each call and running
 * it with empty request values.
 */
package ru.calvotor.darkstore.featureshift.presentation.viewmodel

import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues

suspend fun UserShiftViewModel.closeShiftResponse(): Response<Unit> {
    return closeShiftUseCaseProvider.get().execute(EmptyRequestValues())
}

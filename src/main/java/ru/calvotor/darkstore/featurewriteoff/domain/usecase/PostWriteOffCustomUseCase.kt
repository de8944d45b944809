/*
 * Starts an unplanned write-off. run takes no input beyond EmptyRequestValues, logs its own name
 * and returns the WriteOffTask that WriteOffRepository.postWriteOffCustomTask creates.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask

/**
 * Создать внеплановое списание
 */
class PostWriteOffCustomUseCase(
    private val repository: WriteOffRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<EmptyRequestValues, WriteOffTask>() {

    /**
     * The request values are ignored, so each call makes the same argument-free repository
     * request. Details of the created task reach the caller only through the returned
     * WriteOffTask.
     */
    override suspend fun run(requestValues: EmptyRequestValues): WriteOffTask {
        Log.dr("PostWriteOffCustomUseCase")
        return repository.postWriteOffCustomTask()
    }
}

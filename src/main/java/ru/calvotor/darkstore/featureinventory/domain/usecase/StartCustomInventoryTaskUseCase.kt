/*
 * Starts a new custom inventory task: run takes no input (EmptyRequestValues), writes a debug log
 * entry and returns the InventoryTask produced by InventoryRepository.startCustomInventoryTask.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository

/**
 * Юзкейс создания инвентаризации с произвольным списком товаров
 */
class StartCustomInventoryTaskUseCase(
        private val repository: InventoryRepository,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics
) : InterceptableCoroutinesUseCase<EmptyRequestValues, InventoryTask>() {

    /**
     * No arguments are sent to the repository, so what task is created is decided there entirely;
     * the result is returned unchanged and any exception leaves run uncaught.
     */
    override suspend fun run(requestValues: EmptyRequestValues): InventoryTask {
        Log.dr("StartCustomInventoryTaskUseCase")
        return repository.startCustomInventoryTask()
    }

}

/*
 * Gathers the active write-off, inventory, survey and supply defect tasks into one collection.
 * Each repository is queried in turn inside its own try block. A failure is logged and replaced by
 * an empty result, so one failing source does not hide the others. Flags record which of the first
 * three sources failed, and the supply defect query runs last so it can read them.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository
import ru.calvotor.darkstore.featuresurvey.domain.repository.SurveyRepository
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository
import ru.calvotor.darkstore.featurewriteoff.domain.model.GoodsAccountingActiveTasksCollection
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffActiveTasksCollection

class GetGoodsAccountingActiveTasksUseCase(
    private val writeOffRepository: WriteOffRepository,
    private val inventoryRepository: InventoryRepository,
    private val supplyDefectRepository: SupplyDefectRepository,
    private val surveyRepository: SurveyRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<EmptyRequestValues, GoodsAccountingActiveTasksCollection>() {

    override suspend fun run(requestValues: EmptyRequestValues): GoodsAccountingActiveTasksCollection {
        Log.dr("GetGoodsAccountingActiveTasksUseCase")

        // This flag is set only in the catch below and is read if the final query fails.
        var writeOffTasksWereReceivedWithException = false
        val writeOffTaskCollection = try {
            writeOffRepository.getWriteOffActiveTasks()
        } catch (e: Exception) {
            Log.dr(e.message)
            writeOffTasksWereReceivedWithException = true
            // Both lists are empty, so the combined result has no write-off tasks.
            WriteOffActiveTasksCollection(listOf(), listOf())
        }

        var inventoryTasksWereReceivedWithException = false
        val inventoryTasks = try {
            inventoryRepository.getActiveInventoryTasks()
        } catch (e: Exception) {
            Log.dr(e.message)
            inventoryTasksWereReceivedWithException = true
            emptyList()
        }

        var surveyTasksWereReceivedWithException = false
        val surveyTasks = try {
            surveyRepository.getActiveSurveysList()
        } catch (e: Exception) {
            Log.dr(e.message)
            surveyTasksWereReceivedWithException = true
            emptyList()
        }

        val supplyDefectTasks = try {
            supplyDefectRepository.getActiveTaskList()
        } catch (e: Exception) {
            /**
             * Задача идет последней, проверка на успешное получение остальных задач
             */
            if (writeOffTasksWereReceivedWithException
                && inventoryTasksWereReceivedWithException
                && surveyTasksWereReceivedWithException
            ) {
                // Example: write-off, inventory and survey all threw, and this query throws too.
                // No source succeeded, so this exception propagates. If any earlier query had
                // succeeded, an empty list would be used instead.
                throw e
            } else
                emptyList()
        }

        // The arguments are passed in a different order from the queries: supply defect tasks come
        // before survey tasks.
        return GoodsAccountingActiveTasksCollection.create(
            writeOffTaskCollection,
            inventoryTasks,
            supplyDefectTasks,
            surveyTasks
        )
    }



}

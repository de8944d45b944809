/*
 * Sits between the upstream flow of nullable task responses and the downstream collector
 * unsafeFlow. Each response is converted to a NightlyInventoryTask through the repository's
 * mapWithLogging before being forwarded.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.remote

import kotlinx.coroutines.flow.FlowCollector

import ru.calvotor.darkstore.featurenightlyinventory.data.mapper.NightlyInventoryTaskMapper
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryTaskResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask

internal class NightlyInventoryTaskFlowCollector(
    private val unsafeFlow: FlowCollector<NightlyInventoryTask>,
    private val repository: NightlyInventoryRepositoryImpl,
) : FlowCollector<NightlyInventoryTaskResponse?> {
    // Null responses and tasks that could not be mapped are not passed downstream.
    override suspend fun emit(value: NightlyInventoryTaskResponse?) {
        // For a null value the let block is skipped and result stays null, so no mapping is
        // attempted.
        val result = value?.let {
            // with(repository) supplies the repository as receiver for mapWithLogging on the
            // response; a new NightlyInventoryTaskMapperFunction wrapping
            // NightlyInventoryTaskMapper is built for each element.
            with(repository) { it.mapWithLogging(
                NightlyInventoryTaskMapperFunction(NightlyInventoryTaskMapper),
            ) }
        }
        // emit suspends until downstream handles the task, so the next upstream value is processed
        // only afterwards.
        result?.let { unsafeFlow.emit(it) }
    }
}

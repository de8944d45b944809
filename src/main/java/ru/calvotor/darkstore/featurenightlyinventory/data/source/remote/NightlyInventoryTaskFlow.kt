/*
 * Wraps a flow of nullable task responses as a flow of domain tasks. Collecting it collects the
 * upstream flow through a NightlyInventoryTaskFlowCollector, which maps each response with the
 * repository's help.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryTaskResponse
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask

internal class NightlyInventoryTaskFlow(
    private val unsafeTransform: Flow<NightlyInventoryTaskResponse?>,
    private val repository: NightlyInventoryRepositoryImpl,
) : Flow<NightlyInventoryTask> {
    /**
     * Every collection builds a fresh collector around the given downstream one and suspends until
     * the upstream flow completes, so tasks arrive in upstream order.
     */
    override suspend fun collect(collector: FlowCollector<NightlyInventoryTask>) {
        unsafeTransform.collect(
            NightlyInventoryTaskFlowCollector(
                unsafeFlow = collector,
                repository = repository,
            ),
        )
    }
}

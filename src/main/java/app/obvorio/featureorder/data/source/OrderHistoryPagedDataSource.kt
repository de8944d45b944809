/*
 * Feeds order history into Android Paging by position. Each initial or range load launches a
 * coroutine that calls the history use case with an offset, a page size and the fixed filter, then
 * hands the page to the Paging callback. Loading state, totals and failures go to the three
 * lambdas rather than back through Paging. All loads run as children of one supervisor job, so
 * invalidate can cancel whatever is still in flight.
 */
package app.obvorio.featureorder.data.source

import androidx.paging.PositionalDataSource
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.model.history.OrderHistoryFilter
import app.obvorio.featureorder.domain.model.task.OrderHistoryTask
import app.obvorio.featureorder.domain.usecase.history.GetOrderHistoryTaskCollectionsUseCase
import app.obvorio.network.model.Response
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class OrderHistoryPagedDataSource(
    val coroutineScope: CoroutineScope,
    val requestFiler: OrderHistoryFilter,
    val getCollectionsUseCase: GetOrderHistoryTaskCollectionsUseCase,
    val loadingBlock: (isLoading: Boolean) -> Unit,
    val failureBlock: (isError: Exception) -> Unit,
    val totalCountBlock: (total: Int) -> Unit,
) : PositionalDataSource<OrderHistoryTask>() {

    /**
     * Parented to the scope's Job, so cancelling the scope also stops loads. As a supervisor, it
     * lets other loads keep running when one fails.
     */
    val supervisorJob: CompletableJob = SupervisorJob(coroutineScope.coroutineContext[Job])

    /**
     * A fresh handler is made for each launch. It clears the loading flag, then wraps any uncaught
     * throwable in an Exception for failureBlock.
     */
    private fun getJobErrorHandler() = CoroutineExceptionHandler { _, e ->
        Log.ec(e)
        loadingBlock(false)
        failureBlock(Exception(e))
    }

    override fun invalidate() {
        super.invalidate()
        // Cancels in-flight loads so an invalidated source stops fetching; the supervisor itself
        // stays active.
        supervisorJob.cancelChildren()
    }

    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<OrderHistoryTask>
    ) {
        coroutineScope.launch(getJobErrorHandler() + supervisorJob) {
            loadingBlock(true)
            Log.d("loadInitial offset = ${params.requestedStartPosition} limit = ${params.requestedLoadSize}")
            val response = getCollectionsUseCase.execute(
                GetOrderHistoryTaskCollectionsUseCase.RequestValues(params.requestedStartPosition, params.requestedLoadSize, requestFiler))
            // Runs for both Success and Error. If execute throws, this is skipped and the handler
            // resets loading and reports the failure.
            loadingBlock(false)
            // A response that is neither Success nor Error leaves the callback uncalled and
            // reports nothing.
            if (response is Response.Success) {
                totalCountBlock(response.data.total)
                // The two-argument form gives Paging no total count; the total reaches the UI only
                // through totalCountBlock.
                callback.onResult(response.data.history, params.requestedStartPosition)
            } else if (response is Response.Error) {
                failureBlock(response.exception)
            }
        }
    }

    override fun loadRange(
        params: LoadRangeParams,
        callback: LoadRangeCallback<OrderHistoryTask>
    ) {
        // The range's startPosition is the offset: startPosition 40 with loadSize 20 requests
        // items 40 to 59.
        coroutineScope.launch(getJobErrorHandler() + supervisorJob) {
            loadingBlock(true)
            Log.d("loadRange offset = ${params.startPosition} limit = ${params.loadSize}")
            val response = getCollectionsUseCase.execute(
                GetOrderHistoryTaskCollectionsUseCase.RequestValues(params.startPosition, params.loadSize, requestFiler)
            )
            loadingBlock(false)
            if (response is Response.Success) {
                totalCountBlock(response.data.total)
                callback.onResult(response.data.history)
            } else if (response is Response.Error) {
                failureBlock(response.exception)
            }
        }
    }
}

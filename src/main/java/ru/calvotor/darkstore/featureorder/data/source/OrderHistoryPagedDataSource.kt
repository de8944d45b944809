/*
 * Feeds the Android paging library with order-history items, one coroutine per load. Each load
 * runs the history use case with a position, a size and the fixed filter, then passes the items to
 * the paging callback. It reports progress, totals and errors through the three lambdas instead.
 * All loads are children of one supervisor job, so invalidating this source cancels any requests
 * still in flight.
 */
package ru.calvotor.darkstore.featureorder.data.source

import androidx.paging.PositionalDataSource

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryFilter
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderHistoryItem
import ru.calvotor.darkstore.featureorder.domain.usecase.history.GetOrderHistoryTaskCollectionsUseCase

/**
 * The filter is fixed for the life of this source, so a new filter needs a new instance. The three
 * lambdas may be called from whatever dispatcher coroutineScope uses.
 */
class OrderHistoryPagedDataSource(
        val coroutineScope: CoroutineScope,
        val requestFiler: OrderHistoryFilter,
        val getCollectionsUseCase: GetOrderHistoryTaskCollectionsUseCase,
        val loadingBlock: (isLoading: Boolean) -> Unit,
        val failureBlock: (error: Exception) -> Unit,
        val totalCountBlock: (totalCount: Int) -> Unit
) : PositionalDataSource<OrderHistoryItem>() {

    /**
     * Parent of every load coroutine, so invalidate can cancel in-flight loads without cancelling
     * coroutineScope. As a SupervisorJob, one failing load does not cancel the others. It is a
     * child of coroutineScope's job, so cancelling that scope stops the loads too.
     */
    val supervisorJob: CompletableJob = SupervisorJob(coroutineScope.coroutineContext[Job])

    // define job error handler
    private val jobErrorHandler: CoroutineExceptionHandler
        get() = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            // This handler runs for exceptions thrown inside a load coroutine; cancellation is not
            // reported here. Because the parent is a SupervisorJob, the child's own handler
            // receives the error.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Log.ec(exception)
                // Wrapping the Throwable lets failureBlock accept only Exception while still
                // receiving Errors.
                failureBlock(Exception(exception))
            }
        }

    override fun invalidate() {
        super.invalidate()
        // Only the children are cancelled, so supervisorJob itself stays active and coroutineScope
        // is left untouched.
        supervisorJob.cancelChildren()
    }

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<OrderHistoryItem>) {
        coroutineScope.launch(jobErrorHandler + supervisorJob) {
            loadingBlock(true)
            Log.d("loadInitial offset = ${params.requestedStartPosition} limit = ${params.requestedLoadSize}")
            // The requested start position is used as the offset and the requested load size as
            // the limit. For example, position 0 and size 60 ask for items 0 to 59.
            getCollectionsUseCase.execute(
                    GetOrderHistoryTaskCollectionsUseCase.RequestValues(
                            params.requestedStartPosition,
                            params.requestedLoadSize,
                            requestFiler)).also {
                loadingBlock(false)
                if (it is Response.Success) {
                    // The total is reported through totalCountBlock rather than passed to the
                    // callback, because the two-argument onResult carries no count.
                    totalCountBlock(it.data.total)
                    callback.onResult(it.data.history, params.requestedStartPosition)
                } else if (it is Response.Error) {
                    // A Response that is neither Success nor Error calls neither branch, so the
                    // paging callback is never invoked for that load.
                    failureBlock(it.exception)
                }
            }
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<OrderHistoryItem>) {
        coroutineScope.launch(jobErrorHandler + supervisorJob) {
            loadingBlock(true)
            Log.d("loadRange offset = ${params.startPosition} limit = ${params.loadSize}")
            // Range loads use the exact start and size the library asks for. For example, start 60
            // and size 20 fetch items 60 to 79.
            getCollectionsUseCase.execute(
                    GetOrderHistoryTaskCollectionsUseCase.RequestValues(
                            params.startPosition,
                            params.loadSize,
                            requestFiler)).also {
                loadingBlock(false)
                if (it is Response.Success) {
                    totalCountBlock(it.data.total)
                    // Without a position argument, the library places these items at
                    // params.startPosition.
                    callback.onResult(it.data.history)
                } else if (it is Response.Error) {
                    failureBlock(it.exception)
                }
            }
        }
    }

}

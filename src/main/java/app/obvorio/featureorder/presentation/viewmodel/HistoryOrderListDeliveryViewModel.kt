/*
 * Drives the delivery section of the order history screen as a paged list and turns loading
 * results and taps into state on the shared HistoryOrdersDataState. A DataSource factory builds a
 * new OrderHistoryPagedDataSource each time the list is invalidated, so each load uses a fresh
 * filter. The source reports back through three callbacks (progress, error, total count), which
 * update this view model's LiveData and the shared state. Reloads come from updateData, called
 * directly or from the data state's updateEvent flow collected in init. Every data source
 * coroutine runs under dataSourceJob, which onCleared cancels.
 */
package app.obvorio.featureorder.presentation.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import app.obvorio.common.exception.ApiException
import app.obvorio.common.exception.NetworkException
import app.obvorio.common.exception.NoActiveShiftApiException
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.coreui.presentation.viewmodel.BaseViewModel
import app.obvorio.coreui.presentation.viewmodel.Event
import app.obvorio.featureorder.data.source.OrderHistoryPagedDataSource
import app.obvorio.featureorder.domain.datastate.HistoryOrdersDataState
import app.obvorio.featureorder.domain.model.history.HistoryFragmentState
import app.obvorio.featureorder.domain.model.history.OrderHistoryDetails
import app.obvorio.featureorder.domain.model.history.OrderHistoryFilter
import app.obvorio.featureorder.domain.model.history.OrderHistorySection
import app.obvorio.featureorder.domain.model.task.OrderHistoryTask
import app.obvorio.featureorder.domain.model.task.SnackbarState
import app.obvorio.featureorder.domain.usecase.history.GetOrderHistoryTaskCollectionsUseCase
import app.obvorio.featureorder.presentation.activity.HistoryOrdersActivity
import app.obvorio.featureorder.presentation.utils.HistoryPagedListConfig

import java.util.Calendar

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect

class HistoryOrderListDeliveryViewModel @Inject constructor(
    private val getHistoryTaskCollectionsUseCase: Provider<GetOrderHistoryTaskCollectionsUseCase>,
    private val account: IAccount,
    private val dataState: HistoryOrdersDataState,
    val activityType: HistoryOrdersActivity.Companion.HistoryActivityType
) : BaseViewModel() {

    /**
     * Because this is a SupervisorJob, a failing child coroutine does not cancel the job itself or
     * the other data source coroutines.
     */
    private val dataSourceJob = SupervisorJob()

    var historyPagedList: LiveData<PagedList<OrderHistoryTask>> =
        initializedPagedListBuilder(HistoryPagedListConfig.config).build()
    val emptyListVisibility = MutableLiveData<Boolean>()
    val progressVisibility = MutableLiveData<Boolean>()
    /**
     * Stays null until the first count arrives, so handleRequestError can tell a failed first load
     * from a failure after data was shown.
     */
    private val totalCountValue = MutableLiveData<Int>()


    init {
        Log.d("init $this")

        // Reload the list whenever the shared data state requests an update
        launchSilent(coroutineContext, job) {
            // peekContent is used, so every emission holding true triggers a reload and false is
            // ignored.
            dataState.updateEvent.collect {
                if(it.peekContent()) {
                    updateData()
                }
            }
        }
    }

    private fun handleRequestError(e: Exception) {
        progressVisibility.postValue(false)

        // Checked in order. A missing shift always opens ACTIVE_SHIFT_FAILED. Otherwise, if a
        // count is already known (for example 0 or 12), only a snackbar is shown and the list
        // stays. With a null count, as on a failed first load, the failed-loading screen replaces
        // the list.
        when {
            e is NoActiveShiftApiException -> dataState.fragmentState =
                HistoryFragmentState(HistoryFragmentState.FragmentName.ACTIVE_SHIFT_FAILED)
            totalCountValue.value != null && totalCountValue.value!! >= 0 -> dataState.snackbarState =
                Event(SnackbarState(e))
            else -> postFailedLoadingFragment(e)
        }
    }

    /**
     * postValue is used because these callbacks may come from the Default dispatcher. A count of 0
     * shows the empty view, and any other count hides it.
     */
    private fun handleTotalCountValue(count: Int) {
        totalCountValue.postValue(count)
        emptyListVisibility.postValue(count == 0)
    }

    private fun initializedPagedListBuilder(config: PagedList.Config): LivePagedListBuilder<Int, OrderHistoryTask> {

        val dataSourceFactory = object : DataSource.Factory<Int, OrderHistoryTask>() {
            // Runs once per new source, including after invalidate(). This means the filter's time
            // is taken again on each reload. profileId is set only for RESPONSIBLE and is null for
            // other activity types.
            override fun create(): DataSource<Int, OrderHistoryTask> {
                val profileId =
                    if (activityType == HistoryOrdersActivity.Companion.HistoryActivityType.RESPONSIBLE) account.profileId else null
                return OrderHistoryPagedDataSource(
                    CoroutineScope(Dispatchers.Default + dataSourceJob),
                    OrderHistoryFilter(
                        profileId,
                        section = OrderHistorySection.DELIVERY,
                        Calendar.getInstance().time
                    ),
                    getHistoryTaskCollectionsUseCase.get(),
                    {
                        // The progress flag is copied into the shared data state so other users of
                        // that state see it.
                        progressVisibility.postValue(it)
                        dataState.progressIsVisible = it
                    },
                    { handleRequestError(it) },
                    { handleTotalCountValue(it) }
                )
            }
        }
        return LivePagedListBuilder(dataSourceFactory, config)
    }

    override fun onCleared() {
        Log.d("onCleared $this")
        // Cancelled before super.onCleared() so no data source coroutine outlives the view model.
        dataSourceJob.cancel()
        super.onCleared()
    }


    fun onHistoryTaskClicked(historyItem: OrderHistoryTask) {
        dataState.historyTask = historyItem

        // Only exactly one order skips TASK_INFO and opens ORDER_INFO directly. A task with zero
        // or several orders goes to TASK_INFO.
        when (historyItem.orders.size) {
            1 -> {
                onOrderInfoClicked(historyItem.orders.first())
            }
            else -> {
                dataState.fragmentState =
                    HistoryFragmentState(HistoryFragmentState.FragmentName.TASK_INFO)
            }
        }
    }

    fun onOrderInfoClicked(orderHistoryDetails: OrderHistoryDetails) {
        dataState.historyOrder = orderHistoryDetails
        val args = Bundle()
        args.putString("params_order_id", orderHistoryDetails.orderId)
        dataState.fragmentState = HistoryFragmentState(
            HistoryFragmentState.FragmentName.ORDER_INFO, args
        )
    }

    internal fun postFailedLoadingFragment(e: Exception?) {
        val args = Bundle()

        // An ApiException supplies both its code and message. Any other exception supplies only
        // its message, which is null when e or its message is null.
        if (e is ApiException) {
            args.putString("params_api_code", e.errorCode.toString())
            args.putString("params_error_msg", e.errorMessage)
        } else
            args.putString("params_error_msg", e?.message)

        // Only a NetworkException opens NETWORK_LOADING_FAILED. Every other exception, and a null
        // one, opens API_LOADING_FAILED.
        when (e) {
            is NetworkException -> {
                dataState.fragmentState = HistoryFragmentState(
                    HistoryFragmentState.FragmentName.NETWORK_LOADING_FAILED,
                    args
                )
            }
            else -> {
                dataState.fragmentState = HistoryFragmentState(
                    HistoryFragmentState.FragmentName.API_LOADING_FAILED,
                    args
                )
            }
        }
    }

    fun updateData() {
        progressVisibility.postValue(true)
        // Invalidating the current source makes the factory create a new one. If no list has been
        // emitted yet, value is null and nothing is invalidated.
        historyPagedList.value?.dataSource?.invalidate()
    }
}

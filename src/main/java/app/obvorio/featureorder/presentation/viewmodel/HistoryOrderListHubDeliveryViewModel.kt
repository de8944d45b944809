/*
 * Drives a paged list of cross-docking order history tasks and turns item taps and load failures
 * into screen changes on the shared HistoryOrdersDataState. A DataSource.Factory builds a new
 * OrderHistoryPagedDataSource each time the current one is invalidated. Each new data source is
 * filtered to the current time and, for the RESPONSIBLE activity type, to the account's profile
 * id. Each data source reports loading status, errors and the total count through callbacks, which
 * update the visibility LiveData and the data state. Reloads go through updateData, either called
 * directly or triggered by an update event collected in init.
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
import kotlinx.coroutines.flow.collect

class HistoryOrderListHubDeliveryViewModel @Inject constructor(
    private val getHistoryTaskCollectionsUseCase: Provider<GetOrderHistoryTaskCollectionsUseCase>,
    private val account: IAccount,
    private val dataState: HistoryOrdersDataState,
    val activityType: HistoryOrdersActivity.Companion.HistoryActivityType
) : BaseViewModel() {

    /**
     * Built while the object is constructed; the factory reads the callbacks' fields only when
     * create() runs.
     */
    var historyPagedList: LiveData<PagedList<OrderHistoryTask>> =
        initializedPagedListBuilder(HistoryPagedListConfig.config).build()

    val emptyListVisibility = MutableLiveData<Boolean>()
    val progressVisibility = MutableLiveData<Boolean>()

    /**
     * Stays null until the first total count arrives, which lets handleRequestError tell a first
     * failed load from a failure after data was shown.
     */
    private val totalCountValue = MutableLiveData<Int>()

    init {
        Log.d("init $this")
        // Reload the list whenever the data state signals an update
        launchSilent(coroutineContext, job) {
            dataState.updateEvent.collect {
                // Only a true payload reloads the list; a false one is ignored.
                if (it.peekContent()) {
                    updateData()
                }
            }
        }
    }

    private fun handleRequestError(e: Exception) {
        progressVisibility.postValue(false)
        // A missing active shift gets its own screen, whether or not a list was already loaded.
        if (e is NoActiveShiftApiException) {
            dataState.fragmentState = HistoryFragmentState(
                fragmentName = HistoryFragmentState.FragmentName.ACTIVE_SHIFT_FAILED
            )
            return
        }
        // A count of 0 or more means a page loaded before, so the list stays and a snackbar
        // reports the error. With no count yet (null), the whole screen switches to a failure
        // state.
        if (totalCountValue.value != null && totalCountValue.value!! >= 0) {
            dataState.snackbarState = Event(SnackbarState(e))
        } else {
            postFailedLoadingFragment(e)
        }
    }

    private fun handleTotalCountValue(totalCount: Int) {
        totalCountValue.postValue(totalCount)

        // For example, a total of 0 shows the empty placeholder, and a total of 5 hides it.
        emptyListVisibility.postValue(totalCount == 0)
    }

    private fun initializedPagedListBuilder(config: PagedList.Config): LivePagedListBuilder<Int, OrderHistoryTask> {
        val dataSourceFactory = object : DataSource.Factory<Int, OrderHistoryTask>() {
            override fun create(): DataSource<Int, OrderHistoryTask> {
                // Other activity types leave courierId null.
                val courierId = if (activityType == HistoryOrdersActivity.Companion.HistoryActivityType.RESPONSIBLE) {
                    account.getProfileId()
                } else null
                return OrderHistoryPagedDataSource(
                    coroutineScope = CoroutineScope(Dispatchers.Default),
                    filter = OrderHistoryFilter(
                        courierId = courierId,
                        deliveryTypes = OrderHistorySection.CROSS_DOCKING,
                        date = Calendar.getInstance().time
                    ),
                    getOrderHistoryTaskCollectionsUseCase = getHistoryTaskCollectionsUseCase.get(),
                    onPageLoadingStatusChanged = { status ->
                        progressVisibility.postValue(status)
                        dataState.progressIsVisible = status
                    },
                    onError = { handleRequestError(it) },
                    onTotalCountValue = { handleTotalCountValue(it) }
                )
            }
        }
        return LivePagedListBuilder(dataSourceFactory, config)
    }

    fun onHistoryTaskClicked(historyItem: OrderHistoryTask) {
        dataState.historyTask = historyItem
        // With exactly one order, the task info step is skipped and the order details open
        // directly.
        if (historyItem.orders.size == 1) {
            onOrderInfoClicked(historyItem.orders.first())
        } else {
            dataState.fragmentState =
                HistoryFragmentState(fragmentName = HistoryFragmentState.FragmentName.TASK_INFO)
        }
    }

    fun onOrderInfoClicked(orderHistoryDetails: OrderHistoryDetails) {
        dataState.historyOrder = orderHistoryDetails
        // The reading side must use the same "params_order_id" key to get the order id.
        val params = Bundle().apply { putString("params_order_id", orderHistoryDetails.orderId) }

        dataState.fragmentState = HistoryFragmentState(
            fragmentName = HistoryFragmentState.FragmentName.ORDER_INFO,
            params = params
        )
    }

    /**
     * Builds the bundle and the screen choice from two separate checks. An ApiException adds its
     * code and message, while any other error adds only its message, which is null when error is
     * null. NetworkException then selects the network failure screen; any other error selects the
     * API failure screen.
     */
    internal fun postFailedLoadingFragment(error: Exception?) {
        val params = Bundle()
        if (error is ApiException) {
            params.putString("params_api_code", error.errorCode.toString())
            params.putString("params_error_msg", error.errorMessage)
        } else {
            params.putString("params_error_msg", error?.message)
        }
        if (error is NetworkException) {
            dataState.fragmentState = HistoryFragmentState(
                fragmentName = HistoryFragmentState.FragmentName.NETWORK_LOADING_FAILED,
                params = params
            )
        } else {
            dataState.fragmentState = HistoryFragmentState(
                fragmentName = HistoryFragmentState.FragmentName.API_LOADING_FAILED,
                params = params
            )
        }
    }

    fun updateData() {
        progressVisibility.postValue(true)
        // Invalidating makes LivePagedListBuilder call create() again and publish a new PagedList.
        // If no list has been published yet, only the progress flag is set.
        historyPagedList.value?.dataSource?.invalidate()
    }

    override fun onCleared() {
        Log.d("onCleared $this")
        super.onCleared()
    }
}

/*
 * Drives a paged list of delivery history tasks and the moves between history screens. A
 * LivePagedListBuilder builds a new OrderHistoryPagedDataSource from its factory each time the
 * current one is invalidated. updateData causes that invalidation, either when called directly or
 * when HistoryOrdersDataState emits an update event. Data source callbacks feed the progress
 * flags, the total count and the error routing. Screen changes, the selected task or order, and
 * snackbars all pass through HistoryOrdersDataState.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import javax.inject.Provider
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featureorder.data.source.OrderHistoryPagedDataSource
import ru.calvotor.darkstore.featureorder.domain.datastate.HistoryOrdersDataState
import ru.calvotor.darkstore.featureorder.domain.model.history.HistoryFragmentState
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryDetails
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryFilter
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistorySection
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderHistoryTask
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.usecase.history.GetOrderHistoryTaskCollectionsUseCase
import ru.calvotor.darkstore.featureorder.presentation.activity.HistoryOrdersActivity.Companion.HistoryActivityType
import ru.calvotor.darkstore.featureorder.presentation.utils.HistoryPagedListConfig

internal class HistoryOrderListDeliveryViewModel(
    private val getHistoryTaskCollectionsUseCase: Provider<GetOrderHistoryTaskCollectionsUseCase>,
    private val account: IAccount,
    private val dataState: HistoryOrdersDataState,
    val activityType: HistoryActivityType) : BaseViewModel() {
    /**
     * This is the parent of every data source scope. Because it is a SupervisorJob, one failed
     * load does not cancel the others. Cancelling it in onCleared stops them all.
     */
    private val dataSourceJob = SupervisorJob()
    var historyPagedList : LiveData<PagedList<OrderHistoryTask>>
    val emptyListVisibility = MutableLiveData<Boolean>()
    val progressVisibility = MutableLiveData<Boolean>()
    /**
     * Holds the last total reported by a data source. It stays null until the first count arrives,
     * and handleRequestError relies on that.
     */
    private val totalCountValue = MutableLiveData<Int>()

    init {
        historyPagedList = initializedPagedListBuilder(HistoryPagedListConfig.config).build()
        Log.d("init $this")
        // Each update event whose content is true invalidates the list so that it reloads.
        launchSilent(coroutineContext, job) {
            dataState.getUpdateEvent().collect{
                if (it.peekContent()) updateData()
            }
        }
    }


    /***** EVENTS *****/

    fun onHistoryTaskClicked(historyItem: OrderHistoryTask) {
        dataState.setHistoryTask(historyItem)
        // A task with exactly one order skips the task screen and opens that order's details
        // directly. Otherwise the task info screen is requested.
        if (historyItem.orders.size == 1) {
            onOrderInfoClicked(historyItem.orders.first())
        } else {
            dataState.setFragmentState(HistoryFragmentState(
                fragment = HistoryFragmentState.FragmentName.TASK_INFO))
        }
    }

    fun onOrderInfoClicked(orderHistoryDetails: OrderHistoryDetails) {
        dataState.setHistoryOrder(orderHistoryDetails)
        val args = Bundle().apply {
            putString("params_order_id", orderHistoryDetails.orderId)
        }
        dataState.setFragmentState(HistoryFragmentState(
            fragment = HistoryFragmentState.FragmentName.ORDER_INFO,
            arguments = args
        ))
    }

    /***** FUNCTIONS *****/

    fun updateData() {
        progressVisibility.postValue(true)
        // Invalidating the current data source makes LivePagedListBuilder call the factory below
        // and emit a fresh PagedList. If no list has been emitted yet, nothing is invalidated.
        historyPagedList.value.let {
            (it as PagedList<*>?)?.dataSource?.invalidate()
        }
    }



    private fun initializedPagedListBuilder(config: PagedList.Config):
            LivePagedListBuilder<Int, OrderHistoryTask> {

        val dataSourceFactory = object : DataSource.Factory<Int, OrderHistoryTask>() {
            override fun create(): DataSource<Int, OrderHistoryTask> {
                // This runs on every invalidation, so the filter date is taken anew each time. The
                // profile id is used only for the RESPONSIBLE activity type.
                val responsibleId =
                    if (activityType == HistoryActivityType.RESPONSIBLE)
                        account.profileId else null
                val filter = OrderHistoryFilter(
                    responsibleId,
                    OrderHistorySection.DELIVERY,
                    Calendar.getInstance().time)
                val useCase = getHistoryTaskCollectionsUseCase.get()
                return OrderHistoryPagedDataSource(
                    coroutineScope = CoroutineScope(Dispatchers.Default + dataSourceJob),
                    requestFiler = filter,
                    getCollectionsUseCase = useCase,
                    loadingBlock = {
                        progressVisibility.postValue(it)
                        dataState.setProgressIsVisible(it)
                    },
                    failureBlock = { handleRequestError(it) },
                    totalCountBlock = { handleTotalCountValue(it) }
                )
            }
        }
        return LivePagedListBuilder(dataSourceFactory, config)
    }


    /**
     * Both failure screens get the same arguments. An ApiException supplies its code and message,
     * and anything else supplies only its message, which is null when error is null.
     */
    internal fun postFailedLoadingFragment(error: Exception?) {
        val args = Bundle().apply {
            if(error is ApiException) {
                putString("params_api_code", error.errorCode.toString())
                putString("params_error_msg", error.errorMessage)
            } else putString("params_error_msg", error?.message)
        }
        (error as? NetworkException)?.let {
            dataState.setFragmentState(HistoryFragmentState(
                fragment = HistoryFragmentState.FragmentName.NETWORK_LOADING_FAILED,
                arguments = args
            ))
        } ?: run {
            dataState.setFragmentState(HistoryFragmentState(
                fragment = HistoryFragmentState.FragmentName.API_LOADING_FAILED,
                arguments = args
            ))
        }
    }

    private fun handleRequestError(errorException: Exception) {
        progressVisibility.postValue(false)
        when {
            errorException is NoActiveShiftApiException -> {
                dataState.setFragmentState(HistoryFragmentState(
                    fragment = HistoryFragmentState.FragmentName.ACTIVE_SHIFT_FAILED
                ))
            }
            // This reads as (value ?: -1) >= 0, because elvis binds tighter than comparison. Once
            // any count, even 0, has arrived, a later failure only shows a snackbar. A failure
            // before the first count turns null into -1 and shows a failure screen instead.
            totalCountValue.value ?: -1 >= 0 -> {
                dataState.setSnackbarState(Event(SnackbarState(errorException)))
            }
            else -> postFailedLoadingFragment(errorException)
        }
    }

    private fun handleTotalCountValue(count: Int) {
        totalCountValue.postValue(count)
        // A count of 0 shows the empty state, and any other count hides it.
        emptyListVisibility.postValue(count == 0)
    }

    /***** OVERRIDING *****/

    override fun onCleared() {
        Log.d("onCleared $this")
        // The job is cancelled before super.onCleared, so running page loads stop together with
        // the view model.
        dataSourceJob.cancel()
        super.onCleared()
    }

}

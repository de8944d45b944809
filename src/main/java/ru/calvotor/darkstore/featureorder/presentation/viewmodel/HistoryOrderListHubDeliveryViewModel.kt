/*
 * Shows a paged list of cross-docking order history tasks and moves the user between history
 * screens through the shared data state. Each data source the factory builds filters by the
 * current time as the completion cutoff and, for the responsible activity type, by the account's
 * profile id. Each source reports progress, errors and the total count back through callbacks. An
 * error becomes an active-shift screen, a full-screen loading failure or a snackbar, depending on
 * whether a total count has arrived yet. Update events or updateData invalidate the current source
 * so that the factory builds a new one.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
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
import ru.calvotor.darkstore.featureorder.presentation.activity.HistoryOrdersActivity
import ru.calvotor.darkstore.featureorder.presentation.utils.HistoryPagedListConfig
import javax.inject.Provider

class HistoryOrderListHubDeliveryViewModel(
    private val getHistoryTaskCollectionsUseCase: Provider<GetOrderHistoryTaskCollectionsUseCase>,
    private val account: IAccount,
    private val dataState: HistoryOrdersDataState,
    val activityType: HistoryOrdersActivity.Companion.HistoryActivityType,
) : BaseViewModel() {

    /**
     * Parent of every data source's coroutine scope. As a supervisor, a failing load does not
     * cancel the other sources. It is cancelled in onCleared.
     */
    private val dataSourceJob = SupervisorJob()

    /**
     * Built once at construction. updateData reloads it by invalidating the data source behind its
     * current value.
     */
    var historyPagedList: LiveData<PagedList<OrderHistoryTask>> = initializedPagedListBuilder(HistoryPagedListConfig.config).build()

    val emptyListVisibility = MutableLiveData<Boolean>()
    val progressVisibility = MutableLiveData<Boolean>()

    /**
     * Stays null until the first total count arrives. handleRequestError reads it to decide
     * between a full-screen failure and a snackbar.
     */
    private val totalCountValue = MutableLiveData<Int>()

    init {
        Log.d("init $this")

        // Reload the list whenever the data state requests an update
        launchSilent(coroutineContext, job) {
            // Events whose content is false are ignored.
            dataState.getUpdateEvent().collect { event ->
                if (event.peekContent())
                    updateData()
            }
        }
    }

    private fun initializedPagedListBuilder(
        config: PagedList.Config,
    ): LivePagedListBuilder<Int, OrderHistoryTask> {

        // create runs for the first load and again after every invalidation. Each source therefore
        // gets a completedBefore taken when it is built, and a fresh use case from the provider.
        val dataSourceFactory = object : DataSource.Factory<Int, OrderHistoryTask>() {
            override fun create(): DataSource<Int, OrderHistoryTask> {
                return OrderHistoryPagedDataSource(
                    coroutineScope = CoroutineScope(Dispatchers.Default + dataSourceJob),
                    requestFiler = OrderHistoryFilter(
                        responsibleId = if (activityType == HistoryOrdersActivity.Companion.HistoryActivityType.RESPONSIBLE)
                            account.profileId
                        else
                            null,
                        section = OrderHistorySection.CROSS_DOCKING,
                        completedBefore = Calendar.getInstance().time,
                    ),
                    getCollectionsUseCase = getHistoryTaskCollectionsUseCase.get(),
                    loadingBlock = { isVisible ->
                        progressVisibility.postValue(isVisible)
                        dataState.setProgressIsVisible(isVisible)
                    },
                    failureBlock = { exception ->
                        handleRequestError(exception)
                    },
                    totalCountBlock = { totalCount ->
                        handleTotalCountValue(totalCount)
                    },
                )
            }
        }

        return LivePagedListBuilder(
            dataSourceFactory,
            config
        )
    }

    private fun handleRequestError(e: Exception) {
        progressVisibility.postValue(false)

        // A missing active shift switches to its own screen and skips the count check.
        if (e is NoActiveShiftApiException) {
            dataState.setFragmentState(HistoryFragmentState(
                fragment = HistoryFragmentState.FragmentName.ACTIVE_SHIFT_FAILED
            ))
            return
        }

        // A null or negative count means no load has succeeded yet, so the whole screen shows the
        // failure. With a count of 0 or 12, a list is already shown, possibly empty, so only a
        // snackbar appears.
        if (totalCountValue.value == null || totalCountValue.value?.let { it < 0 } == true)
            postFailedLoadingFragment(e)
        else {
            dataState.setSnackbarState(Event(SnackbarState(exception = e)))
        }
    }

    private fun handleTotalCountValue(totalCount: Int) {
        // postValue is needed because this callback runs on the data source's scope on
        // Dispatchers.Default rather than on the main thread.
        totalCountValue.postValue(totalCount)
        emptyListVisibility.postValue(totalCount == 0)
    }

    override fun onCleared() {
        Log.d("onCleared $this")
        // Stops all in-flight page loads started by the data sources.
        dataSourceJob.cancel()
        super.onCleared()
    }

    fun onHistoryTaskClicked(historyItem: OrderHistoryTask) {
        dataState.setHistoryTask(historyItem)
        // A task with exactly one order opens that order directly. Tasks with several orders, or
        // with none, open the task info screen.
        if (historyItem.orders.size == 1) {
            onOrderInfoClicked(historyItem.orders.first())
        } else {
            dataState.setFragmentState(HistoryFragmentState(fragment = HistoryFragmentState.FragmentName.TASK_INFO))
        }
    }

    fun onOrderInfoClicked(orderHistoryDetails: OrderHistoryDetails) {
        // The order is stored before the screen switch, and its id is also passed as
        // params_order_id.
        dataState.setHistoryOrder(orderHistoryDetails)
        dataState.setFragmentState(HistoryFragmentState(
            fragment = HistoryFragmentState.FragmentName.ORDER_INFO,
            arguments = Bundle().apply {
                putString("params_order_id", orderHistoryDetails.orderId)
            }
        ))
    }

    internal fun postFailedLoadingFragment(e: Exception?) {
        val bundle = Bundle().apply {
            // An ApiException passes its code and message. Any other exception passes only its
            // message, which is null when e is null.
            when (e) {
                is ApiException -> {
                    putString("params_api_code", e.errorCode.toString())
                    putString("params_error_msg", e.errorMessage)
                }
                else -> {
                    putString("params_error_msg", e?.message)
                }
            }
        }
        // A NetworkException picks the network failure screen. Anything else, including null,
        // picks the API failure screen.
        dataState.setFragmentState(if (e is NetworkException) {
            HistoryFragmentState(
                fragment = HistoryFragmentState.FragmentName.NETWORK_LOADING_FAILED,
                arguments = bundle,
            )
        } else {
            HistoryFragmentState(
                fragment = HistoryFragmentState.FragmentName.API_LOADING_FAILED,
                arguments = bundle,
            )
        })
    }

    fun updateData() {
        // The progress indicator is shown before invalidation, and the new source's loadingBlock
        // later reports its own state.
        progressVisibility.postValue(true)
        // Invalidating the data source makes the paged list reload
        historyPagedList.value?.let { pagedList -> (pagedList as PagedList<*>).dataSource?.invalidate() }
    }
}

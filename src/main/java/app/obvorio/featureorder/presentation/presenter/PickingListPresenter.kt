/*
 * Loads picking task collections through a use case inside coroutines parented to a replaceable
 * Job, and turns the result into a flat list of subheader and task rows for the adapter. linkView
 * must come before any load, since it creates a fresh Job and holds the view weakly; unlinkView
 * cancels the timer and the Job and clears that reference. Each successful load restarts a
 * 30-second timer that redraws the adapter and re-arms itself. On failure the view gets either a
 * no-active-shift signal, a lighter error when rows are already shown, or a full loading-failure
 * state.
 */
package app.obvorio.featureorder.presentation.presenter

import android.os.CountDownTimer
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.exception.ApiException
import app.obvorio.common.exception.NetworkException
import app.obvorio.common.exception.NoActiveShiftApiException
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.core_di.mediator.UserMediator
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.task.OrderTaskCollections
import app.obvorio.featureorder.domain.usecase.picking.GetPickingTasksCollectionsUseCase
import app.obvorio.featureorder.presentation.adapter.PickingListAdapter
import app.obvorio.featureorder.presentation.adapter.item.PickingListFragmentField
import app.obvorio.featureorder.presentation.interfaces.PickingListFragmentView
import app.obvorio.network.model.Response
import app.obvorio.network.usecase.EmptyRequestValues
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Job

class PickingListPresenter @Inject constructor(
    private val getPickingTasksCollectionsUseCaseProvider: Provider<GetPickingTasksCollectionsUseCase>,
    private val settingsDataSource: SettingsDataSource,
    val adapter: PickingListAdapter,
    val analytics: Analytics,
    val userMediator: UserMediator,
)  {

    /**
     * Held weakly so the presenter does not keep the fragment alive; every view call goes through
     * get() and becomes a no-op once the reference is cleared.
     */
    private var view: WeakReference<PickingListFragmentView>? = null
    /**
     * Parent of every coroutine started here, and replaced in linkView because a cancelled Job
     * cannot start new children.
     */
    var job: Job = Job()

    init {
        Log.d("init presenter")
    }

    private var countDownTimer: CountDownTimer? = null

    /**
     * Rows come out in this order: running header, running tasks, pending header, pending tasks,
     * and a header is added only when its section is non-empty. For example, 2 running and 0
     * pending tasks give 3 rows.
     */
    private fun createPickingFragmentFields(taskCollections: OrderTaskCollections): List<PickingListFragmentField> {
        val fields = mutableListOf<PickingListFragmentField>()

        if (taskCollections.runningTasks.isNotEmpty()) {
            fields.add(
                PickingListFragmentField(
                    PickingListFragmentField.PickingListViewType.VIEW_PICKING_LIST_SUBHEADER,
                    R.string.orders_collection_running_picking_header
                )
            )
        }
        taskCollections.runningTasks.forEach { pickingItem ->
            fields.add(
                PickingListFragmentField(
                    PickingListFragmentField.PickingListViewType.VIEW_PICKING_LIST_ITEM,
                    pickingItem,
                    object : PickingListFragmentField.FieldClickCallback {
                        // Each callback captures its own task, so a click starts exactly the task
                        // of that row.
                        override fun onFieldClicked() {
                            view?.get()?.startPickingTask(pickingItem)
                        }
                    }
                )
            )
        }

        if (taskCollections.pendingTasks.isNotEmpty()) {
            fields.add(
                PickingListFragmentField(
                    PickingListFragmentField.PickingListViewType.VIEW_PICKING_LIST_SUBHEADER,
                    R.string.orders_collection_pending_header
                )
            )
        }
        taskCollections.pendingTasks.forEach { task ->
            fields.add(
                PickingListFragmentField(
                    PickingListFragmentField.PickingListViewType.VIEW_PICKING_LIST_ITEM,
                    task,
                    object : PickingListFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            view?.get()?.startPickingTask(task)
                        }
                    }
                )
            )
        }

        return fields
    }

    private fun handleRequestCompleted(data: OrderTaskCollections) {
        // If the view is already gone the whole update is skipped, including the timer restart.
        view?.get()?.let { v ->
            updateCountDownTimer()

            adapter.replace(createPickingFragmentFields(data))
            // True when at least one task exists in either list, and passed to setEmptyListView as
            // is.
            val isListEmpty = data.pendingTasks.isNotEmpty() || data.runningTasks.isNotEmpty()
            v.setEmptyListView(isListEmpty)
            v.hideProgress()
        }
    }

    private fun handleRequestError(e: Exception) {
        view?.get()?.let { v ->
            v.hideProgress()
            when (e) {
                is NoActiveShiftApiException -> {
                    v.handleNoActiveShift()
                }
                else -> {
                    // Rows left from an earlier load stay visible, so only a lighter error is
                    // shown; with nothing on screen the full loading-failure state is used
                    // instead.
                    if (adapter.itemCount > 0) {
                        v.showError(e)
                    } else {
                        when (e) {
                            is ApiException -> v.showLoadingFailedApiError(
                                e.errorCode.toString(),
                                e.errorMessage
                            )

                            is NetworkException -> v.showLoadingFailedNetworkError(e.message)
                            else -> v.showLoadingFailedApiError(errorMessage = e.message)
                        }
                    }
                }
            }
        }
    }

    private fun updateCountDownTimer() {
        // Cancelling first keeps a single timer alive, so each successful load pushes the next
        // redraw a full 30 seconds away.
        countDownTimer?.cancel()
        countDownTimer =
            object : CountDownTimer(TimeUnit.SECONDS.toMillis(30), TimeUnit.SECONDS.toMillis(30)) {
                override fun onTick(millisUntilFinished: Long) {
                    // Do nothing onTick
                }

                // The existing rows are rebound without a new request, and a fresh timer is
                // created, which repeats every 30 seconds until unlinkView cancels it.
                override fun onFinish() {
                    view?.get()
                    // Refresh the list periodically and restart the timer
                    adapter.notifyDataSetChanged()
                    updateCountDownTimer()
                }
            }
        countDownTimer?.start()
    }

    fun getPickingTasksCollections() : Job {
        // Progress is shown before the request, and both result handlers hide it again.
        return launchSilent(job = job) {
            view?.get()?.showProgress()
            // The provider is asked for a use case instance on every load rather than holding one.
            val result = getPickingTasksCollectionsUseCaseProvider.get().execute(
                EmptyRequestValues.NO_VALUES
            )

            when (result) {
                is Response.Success -> {
                    handleRequestCompleted(result.data)
                }
                is Response.Error -> {
                    handleRequestError(result.exception)

                }
            }
        }
    }

    fun linkView(fragmentView: PickingListFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        // A new Job is needed here because unlinkView cancels the previous one.
        job = Job()
        view = WeakReference(fragmentView)
    }

    fun onFragmentResume() : Job {
        // Both calls run one after the other in the same coroutine, so the push token is sent only
        // after the remote config fetch returns.
        return launchSilent(job = job) {
            settingsDataSource.fetchRemoteConfigs()

            userMediator.sendPushToken()
        }
    }

    fun unlinkView() {
        Log.d("view: ${view?.get()?.getSimpleName()}")
        // Without this cancel, onFinish would keep scheduling new timers after the view is gone.
        countDownTimer?.cancel()

        job.cancel()
        view?.clear()
    }
}

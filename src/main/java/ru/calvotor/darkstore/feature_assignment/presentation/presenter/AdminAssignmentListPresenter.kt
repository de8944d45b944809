/*
 * Loads the admin's running assignments and shows them in a list, reporting progress and failures
 * to a weakly held view. The view is bound with linkView, after which updateData starts a
 * coroutine on the current job that collects use-case responses and routes them to the success or
 * error handler. A successful response replaces the adapter's rows and restarts a repeating timer.
 * unlinkView stops the timer, drops the view and cancels the job, so linkView must be called again
 * before the next updateData.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.presenter

import android.os.CountDownTimer

import app.obvorio.common.exception.ApiException
import app.obvorio.common.exception.NetworkException
import app.obvorio.common.exception.NoActiveShiftApiException
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.network.model.Response
import app.obvorio.network.usecase.EmptyFlowRequestValues

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentAdminCollections
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentAdminCollectionsUseCase
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.AdminAssignmentListAdapter
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.item.AdminAssignmentListField
import ru.calvotor.darkstore.feature_assignment.presentation.interfaces.AdminAssignmentListView

class AdminAssignmentListPresenter @Inject constructor(
    private val getAssignmentAdminCollectionsUseCase: Provider<GetAssignmentAdminCollectionsUseCase>,
    val adapter: AdminAssignmentListAdapter
) {

    /**
     * Weak so the presenter does not keep a destroyed fragment alive; every call through it is
     * skipped once the reference is cleared.
     */
    private var view: WeakReference<AdminAssignmentListView>? = null
    /**
     * Replaced on each linkView, because a cancelled job cannot run new coroutines.
     */
    var job: Job = Job()
    private var countDownTimer: CountDownTimer? = null

    init {
        Log.d("init presenter")
    }

    /**
     * Builds one task row per running assignment, in the order the collection gives them.
     */
    private fun createAdminListFragmentFields(collections: AssignmentAdminCollections): List<AdminAssignmentListField>  {
        val assignmentRunningFields = collections.assignmentRunning.map { assignmentTask ->
            AdminAssignmentListField(
                viewType = AdminAssignmentListField.AdminAssignmentListViewType.VIEW_ASSIGNMENT_TASK,
                item = assignmentTask,
                fieldClickCallback = object : AdminAssignmentListField.FieldClickCallback {
                    override fun onFieldClicked() {
                        // Reads the view at click time, so a click after unlinkView does nothing.
                        view?.get()?.startAssignmentDetails(assignmentTask)
                    }
                }
            )
        }

        return assignmentRunningFields
    }

    internal fun handleRequestCompleted(response: AssignmentAdminCollections) {
        // All steps, including the adapter update and the timer restart, run only while a view is
        // linked.
        view?.get()?.run {
            hideProgress()
            updateCountDownTimer()
            adapter.replace(createAdminListFragmentFields(response))
            setEmptyListView(isVisible = response.isEmptyCollections)
        }
    }

    internal fun handleRequestError(error: Exception) {
        view?.get()?.run {
            hideProgress()

            // A missing active shift takes precedence over every other case; otherwise, if rows
            // are already shown, a transient error keeps the list visible, and only an empty list
            // gets a full failure screen.
            when {
                error is NoActiveShiftApiException -> handleNoActiveShift()
                adapter.itemCount > 0 -> showError(error)
                else -> {
                    when(error) {
                        is NetworkException -> showLoadingFailedNetworkError(error.message)
                        is ApiException -> {
                            // The numeric code goes as text, for example errorCode 500 becomes
                            // "500".
                            showLoadingFailedApiError(error.errorCode.toString(), error.errorMessage)
                        }
                        else -> showLoadingFailedApiError(errorMessage = error.message)
                    }
                }
            }
        }
    }

    private fun updateCountDownTimer() {
        // Cancelling first keeps only one timer running after repeated successful loads.
        countDownTimer?.cancel()
        // With UPDATE_TIMEOUT_SECONDS at 30, both the total time and the tick interval are 30000
        // ms.
        val totalTimeInMillis = TimeUnit.SECONDS.toMillis(UPDATE_TIMEOUT_SECONDS.toLong())
        val countDownTimeInMillis = TimeUnit.SECONDS.toMillis(UPDATE_TIMEOUT_SECONDS.toLong())

        // Refreshes the list periodically and restarts itself
        countDownTimer = object : CountDownTimer(totalTimeInMillis, countDownTimeInMillis) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // Redraws the current rows and schedules the next 30-second cycle; the cycle ends only
            // through cancel in unlinkView or a later restart.
            override fun onFinish() {
                val view = this@AdminAssignmentListPresenter.view?.get()
                adapter.notifyDataSetChanged()

                updateCountDownTimer()
            }
        }.start()
    }

    fun linkView(fragmentView: AdminAssignmentListView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        job = Job()
        view = WeakReference(fragmentView)
    }

    fun unlinkView() {
        Log.d("view: ${view?.get()?.getSimpleName()}")

        // Cancelling the job stops the collection started in updateData.
        countDownTimer?.cancel()
        view?.clear()
        job.cancel()
    }

    fun onCreateAssignmentClicked() {
        view?.get()?.startAssignmentCreate()
    }

    /**
     * Progress is shown on Loading and hidden on Canceled; Success and Error hide it through their
     * handlers.
     */
    fun updateData() = launchSilent(job = job) {
        getAssignmentAdminCollectionsUseCase.get().execute(EmptyFlowRequestValues.NO_VALUES)
            .collect {
                when (it) {
                    is Response.Success -> handleRequestCompleted(it.data)
                    is Response.Error -> handleRequestError(it.exception)
                    is Response.Loading -> view?.get()?.showProgress()
                    is Response.Canceled -> view?.get()?.hideProgress()
                }
            }
    }

    private companion object {
        private const val UPDATE_TIMEOUT_SECONDS = 30
    }
}

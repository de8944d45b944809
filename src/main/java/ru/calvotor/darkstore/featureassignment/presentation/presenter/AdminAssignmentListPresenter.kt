/*
 * Loads the admin's running assignments and shows them in the adapter and the linked view.
 * updateData collects use-case responses under the shared job. Success rebuilds every adapter row
 * and restarts a 30-second timer that redraws the adapter again and again. Errors are routed by
 * exception type and by whether rows are already shown. linkView must run before updateData and
 * after each unlinkView, because unlinkView cancels the job that linkView replaces.
 */
package ru.calvotor.darkstore.featureassignment.presentation.presenter

import android.os.CountDownTimer
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyFlowRequestValues
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentAdminCollections
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.featureassignment.domain.usecase.GetAssignmentAdminCollectionsUseCase
import ru.calvotor.darkstore.featureassignment.presentation.adapter.AdminAssignmentListAdapter
import ru.calvotor.darkstore.featureassignment.presentation.adapter.item.AdminAssignmentListField
import ru.calvotor.darkstore.featureassignment.presentation.interfaces.AdminAssignmentListView
import javax.inject.Provider

class AdminAssignmentListPresenter(
    private val getAssignmentAdminCollectionsUseCase: Provider<GetAssignmentAdminCollectionsUseCase>,
    val adapter: AdminAssignmentListAdapter
) {

    /**
     * Held weakly so the presenter does not keep a destroyed view alive; every use goes through
     * get() and does nothing once the view is gone.
     */
    private var view: WeakReference<AdminAssignmentListView>? = null

    private var countDownTimer: CountDownTimer? = null

    /**
     * unlinkView cancels this job, so it is replaced in linkView before new loads are started
     * under it.
     */
    var job: Job = Job()

    init {
        Log.d("init presenter")
    }

    /**
     * Only assignmentRunning becomes rows. Each row's click callback captures its own task and
     * opens its details through whatever view is linked at click time.
     */
    private fun createAdminListFragmentFields(data: AssignmentAdminCollections): List<AdminAssignmentListField> {
        return ArrayList<AdminAssignmentListField>().apply {
            for (assignmentTask : AssignmentTask in data.assignmentRunning) {
                add(
                    AdminAssignmentListField(
                        viewType = AdminAssignmentListField.AdminAssignmentListViewType.VIEW_ASSIGNMENT_TASK,
                        value = assignmentTask,
                        clickCallback = object : AdminAssignmentListField.FieldClickCallback {
                            override fun onFieldClicked() {
                                view?.get()?.startAssignmentDetails(assignmentTask)
                            }
                        }
                    )
                )
            }

        }
    }

    /**
     * If the view is already gone, nothing happens: the timer is not restarted and the adapter
     * keeps its old rows.
     */
    private fun handleRequestCompleted(data: AssignmentAdminCollections) {
        view?.get()?.let { view ->
            view.hideProgress()
            updateCountDownTimer()
            // The whole list is replaced. It is not merged, so tasks that stop running drop out.
            adapter.replace(createAdminListFragmentFields(data))
            view.setEmptyListView(data.isEmptyCollections)
        }
    }

    /**
     * A missing active shift is checked first and wins over everything else. Then, if rows are
     * already shown, a plain error keeps the list visible. Otherwise a full loading-failed state
     * is shown, chosen by exception type.
     */
    private fun handleRequestError(exception: Exception) {
        view?.get()?.let { view ->
            view.hideProgress()
            if (exception is NoActiveShiftApiException) {
                view.handleNoActiveShift()
            } else if (adapter.itemCount > 0) {
                // Если данные загружены показываем ошибку
                view.showError(exception)
            } else {
                // если данные не загружены
                when (exception) {
                    is NetworkException -> view.showLoadingFailedNetworkError(exception.message)
                    is ApiException -> view.showLoadingFailedApiError(exception.errorCode.toString(), exception.errorMessage)
                    else -> view.showLoadingFailedApiError(errorMessage = exception.message)
                }
            }
        }
    }

    /**
     * Cancelling first keeps a single timer alive. With TIMER_INTERVAL 30, the timer lasts 30000
     * ms, onTick does nothing, and onFinish redraws the adapter and starts the next timer. This
     * gives a redraw every 30 s until unlinkView cancels it.
     */
    private fun updateCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(
            TimeUnit.SECONDS.toMillis(TIMER_INTERVAL),
            TimeUnit.SECONDS.toMillis(TIMER_INTERVAL)
        ) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                view?.get()
                adapter.notifyDataSetChanged()
                updateCountDownTimer()
            }
        }
        countDownTimer?.start()
    }

    fun linkView(fragmentView: AdminAssignmentListView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        job = Job()
        view = WeakReference<AdminAssignmentListView>(fragmentView)
    }

    fun onCreateAssignmentClicked() {
        view?.get()?.startAssignmentCreate()
    }

    /**
     * Stops the timer and the coroutine job so neither touches the view after it is unlinked.
     */
    fun unlinkView() {
        Log.d("view: ${view?.get()?.getSimpleName()}")
        countDownTimer?.cancel()
        view?.clear()
        job.cancel()
    }

    /**
     *  Возвращает: @Job - позволяет отменить корутину извне.
     */
    fun updateData() = launchSilent(
        job = job
    ) {
        // Loading and Canceled only toggle the progress indicator; Success and Error go through
        // the handlers above.
        getAssignmentAdminCollectionsUseCase.get().execute(EmptyFlowRequestValues.NO_VALUES).collect { response ->
            when (response) {

                is Response.Success -> handleRequestCompleted(response.data)

                is Response.Error -> handleRequestError(response.exception)

                is Response.Loading -> view?.get()?.showProgress()

                is Response.Canceled -> view?.get()?.hideProgress()
            }
        }
    }

    companion object {
        /**
         * In seconds; converted to milliseconds for both the timer's length and its tick interval.
         */
        const val TIMER_INTERVAL = 30L
    }
}

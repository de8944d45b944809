/*
 * Shows one assignment task to an administrator as a list of rows and keeps that list fresh. Once
 * linkView has stored a weak reference to the fragment, observeTask subscribes to the view model.
 * Progress flags toggle the spinner. Each task emission rebuilds the rows, sets the toolbar text
 * and restarts a repeating timer that redraws the adapter. Button rows call back into the view
 * model, and unlinkView stops the timer and drops the view.
 */
package ru.calvotor.darkstore.featureassignment.presentation.presenter

import android.os.CountDownTimer
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.featureassignment.presentation.adapter.AdminAssignmentAdapter
import ru.calvotor.darkstore.featureassignment.presentation.adapter.AdminAssignmentCreatedValue
import ru.calvotor.darkstore.featureassignment.presentation.adapter.AdminAssignmentDurationValue
import ru.calvotor.darkstore.featureassignment.presentation.adapter.AdminAssignmentHeaderValue
import ru.calvotor.darkstore.featureassignment.presentation.adapter.AdminAssignmentInWorkTimeValue
import ru.calvotor.darkstore.featureassignment.presentation.adapter.AdminAssignmentOwnerValue
import ru.calvotor.darkstore.featureassignment.presentation.adapter.AdminAssignmentResponsibleValue
import ru.calvotor.darkstore.featureassignment.presentation.adapter.item.AdminAssignmentField
import ru.calvotor.darkstore.featureassignment.presentation.interfaces.AdminAssignmentFragmentView
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel

class AdminAssignmentPresenter(
    val analytics: Analytics,
    val fragmentAdapter: AdminAssignmentAdapter
) {
    companion object {
        /**
         * Seconds between redraws. It is converted to 30,000 ms and used as both the total time
         * and the tick interval of the timer, so each timer run ends after one period.
         */
        const val TIMER_INTERVAL = 30L
    }

    /**
     * Set only in observeTask. The button lambdas built in createFragmentFields read it when
     * clicked, so observeTask must run before any row can be used.
     */
    lateinit var viewModel: AdminAssignmentViewModel
    /**
     * linkView must assign this before observeTask's observers fire or unlinkView runs, because
     * reading an unset lateinit property throws. Once the reference is cleared, get() returns null
     * and observer updates are skipped.
     */
    lateinit var view: WeakReference<AdminAssignmentFragmentView>
    /**
     * Holds at most one live timer, because each restart cancels the previous one first. It stays
     * null until the first task arrives.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        Log.d("init presenter")
    }

    fun observeTask(assignmentViewModel: AdminAssignmentViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel = assignmentViewModel
        // Progress updates are dropped while no view is linked.
        viewModel.progressVisibility.observe(lifecycleOwner) { progressVisible -> view.get()?.let { fragmentView ->
            if (progressVisible) fragmentView.showProgress()
            else fragmentView.hideProgress()
        }}
        viewModel.assignmentTask.observe(lifecycleOwner) { task ->
            Log.dr("AdminAssignmentTask observed")
            // The whole update, timer restart included, is skipped while no view is linked.
            view.get()?.let { fragmentView ->
                updateCountDownTimer()
                fragmentView.setToolbarText(task.assignmentTaskDescription)
                // Replaces the full row list rather than patching individual rows.
                fragmentAdapter.replace(createFragmentFields(task))
            }
        }
    }

    /**
     * Builds the rows in display order: header, creation time, optional duration, time in work,
     * responsible, author, finish button and call button. A task with
     * assignmentTaskDurationMinutes set yields 8 rows. With null it yields 7.
     */
    private fun createFragmentFields(assignmentTask: AssignmentTask) = mutableListOf<AdminAssignmentField>().also {
        it.add(AdminAssignmentField(
            AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_HEADER,
            AdminAssignmentHeaderValue(assignmentTask.assignmentTaskDescription)))
        it.add(AdminAssignmentField(
            AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_CREATED,
            AdminAssignmentCreatedValue(assignmentTask.acceptedAt)))
        // The duration row receives the whole task, not only the minutes value.
        if (assignmentTask.assignmentTaskDurationMinutes != null) { it.add(AdminAssignmentField(
            AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_DURATION,
            AdminAssignmentDurationValue(assignmentTask)))
        }
        it.add(AdminAssignmentField(
            AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_IN_WORK_TIME,
            AdminAssignmentInWorkTimeValue(assignmentTask.acceptedAt)))
        it.add(AdminAssignmentField(
            AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_RESPONSIBLE,
            AdminAssignmentResponsibleValue(assignmentTask.responsible.userFullName)))
        it.add(AdminAssignmentField(
            AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_OWNER,
            AdminAssignmentOwnerValue(assignmentTask.author.userFullName)))
        it.add(AdminAssignmentField(
            AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_INTERACT_CONTROLS,
            listOf(HiveInteractButtonView.InteractBtn(
                {
                    // Reads the viewModel property at click time, not when the row is built.
                    viewModel.onAssignmentFinishClicked()
                },
                R.string.assignment_admin_field_finish_btn
            ))
        ))
        it.add(AdminAssignmentField(
            AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_INTERACT_SUPPORT,
            listOf(
                HiveInteractButtonView.InteractBtn({
                    // The phone number is captured from the task this list was built from. A later
                    // emission builds new rows with that task's own number.
                    viewModel.onResponsibleCommunicationClicked(assignmentTask.responsible.phoneNumber)
                })
                    .getCallBtn(R.string.assignment_admin_field_call_btn)
            )
        ))
    }

    // Redraws the list every TIMER_INTERVAL seconds and restarts itself
    private fun updateCountDownTimer() {
        // Cancelling first keeps repeated task emissions from leaving several timers redrawing in
        // parallel.
        countDownTimer?.cancel()
        countDownTimer = object:CountDownTimer(
            TimeUnit.SECONDS.toMillis(TIMER_INTERVAL),
            TimeUnit.SECONDS.toMillis(TIMER_INTERVAL)) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                view.get().let { fragmentAdapter.notifyDataSetChanged() }
                // Starting a fresh timer from onFinish makes the refresh repeat until unlinkView
                // or the next task cancels it.
                updateCountDownTimer()
            }
        }
        countDownTimer?.start()
    }

    fun linkView(fragmentView: AdminAssignmentFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        // Replaces any earlier reference. No timer or observer is touched here.
        view = WeakReference(fragmentView)
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        // Stopping the timer here ends the self-restarting loop. A later task emission starts it
        // again.
        countDownTimer?.cancel()
        // After clear, observers and the timer see a null view from get().
        view.clear()
    }

}

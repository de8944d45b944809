/*
 * Shows one assignment task to an admin as a list of rows, and keeps the time-based rows current
 * while the screen is open. linkView stores a weak reference to the fragment view, so it must be
 * called before observeTask, whose observers read that reference. Each emitted task restarts a
 * 30-second refresh timer, sets the toolbar title and rebuilds every adapter row from that task.
 * The finish and call buttons send their clicks back to the view model. unlinkView stops the timer
 * and clears the reference, so later LiveData emissions do nothing.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.presenter

import android.os.CountDownTimer
import android.view.View

import androidx.lifecycle.LifecycleOwner

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.coreui.view.HiveInteractButtonView

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.AdminAssignmentAdapter
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.AdminAssignmentCreatedValue
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.AdminAssignmentDurationValue
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.AdminAssignmentHeaderValue
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.AdminAssignmentOwnerValue
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.AdminAssignmentResponsibleValue
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.item.AdminAssignmentField
import ru.calvotor.darkstore.feature_assignment.presentation.interfaces.AdminAssignmentFragmentView
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.AdminAssignmentViewModel

class AdminAssignmentPresenter @Inject constructor(
    val analytics: Analytics,
    val fragmentAdapter: AdminAssignmentAdapter
) {
    /**
     * Held weakly so the presenter does not keep a destroyed fragment alive. Every observer checks
     * get() for null before touching the view. Reading this before linkView throws, because the
     * property is lateinit.
     */
    lateinit var view: WeakReference<AdminAssignmentFragmentView>
    /**
     * Assigned in observeTask. The button listeners built in createFragmentFields read this
     * property when clicked, not when the rows are built.
     */
    lateinit var viewModel: AdminAssignmentViewModel
    /**
     * Stays null until the first task is emitted. updateCountDownTimer cancels the old instance
     * before creating a new one, so at most one timer runs at a time.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        Log.d("init presenter")
    }

    /**
     * The rows are added in this order and handed to the adapter in the same order. The created
     * and duration rows both receive the same acceptedAt value. Only the timer's periodic
     * notifyDataSetChanged makes them rebind as time passes, because no new data is pushed.
     */
    private fun createFragmentFields(assignmentTask: AssignmentTask): List<AdminAssignmentField> {
        val fields = mutableListOf<AdminAssignmentField>()

        fields +=
            AdminAssignmentField(
                AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_HEADER,
                AdminAssignmentHeaderValue(
                    assignmentTaskDescription = assignmentTask.assignmentTaskDescription
                )
            )

        fields +=
            AdminAssignmentField(
                AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_CREATED,
                AdminAssignmentCreatedValue(
                    acceptedAt = assignmentTask.acceptedAt
                )
            )

        fields +=
            AdminAssignmentField(
                AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_DURATION,
                AdminAssignmentDurationValue(
                    acceptedAt = assignmentTask.acceptedAt
                )
            )

        fields +=
            AdminAssignmentField(
                AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_RESPONSIBLE,
                AdminAssignmentResponsibleValue(
                    responsibleUserName = assignmentTask.responsible.userFullName
                )
            )

        fields +=
            AdminAssignmentField(
                AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_OWNER,
                AdminAssignmentOwnerValue(
                    ownerUserName = assignmentTask.author.userFullName
                )
            )

        fields +=
            AdminAssignmentField(
                AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_INTERACT_CONTROLS,
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener =
                            View.OnClickListener {
                                // This lambda reads the presenter's viewModel property at click
                                // time.
                                viewModel.onAssignmentFinishClicked()
                            },
                        text = R.string.assignment_admin_field_finish_btn
                    )
                )
            )

        fields +=
            AdminAssignmentField(
                AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_INTERACT_SUPPORT,
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener =
                            View.OnClickListener {
                                // The phone number is captured from the task that this row list
                                // was built from.
                                viewModel.onResponsibleCommunicationClicked(
                                    phone = assignmentTask.responsible.phoneNumber
                                )
                            }
                    ).getCallBtn(R.string.assignment_admin_field_call_btn)
                )
            )
        return fields
    }

    /**
     * The interval and the total duration are both 30 s, so onTick does nothing useful. onFinish
     * fires once after 30 s and then starts a fresh timer, which gives a refresh every 30 s until
     * the timer is cancelled.
     */
    private fun updateCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer =
            object : CountDownTimer(
                TimeUnit.SECONDS.toMillis(30),
                TimeUnit.SECONDS.toMillis(30)
            ) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    view.get()
                    // Rebinds every row with its existing data, so rows derived from acceptedAt
                    // can show the new elapsed time.
                    fragmentAdapter.notifyDataSetChanged()
                    // Runs from the timer callback rather than as nested calls, so the stack does
                    // not grow. The chain stops only when cancel is called from here or from
                    // unlinkView.
                    updateCountDownTimer()
                }
            }.apply {
                start()
            }
    }

    fun linkView(fragmentView: AdminAssignmentFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    /**
     * Both observers are bound to lifecycleOwner. This method must follow linkView, or the first
     * emission fails on the uninitialized view property.
     */
    fun observeTask(
        assignmentViewModel: AdminAssignmentViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        viewModel = assignmentViewModel

        viewModel.progressVisibility.observe(lifecycleOwner) { shouldShowProgress ->
            view.get()?.run {
                if (shouldShowProgress) {
                    showProgress()
                } else {
                    hideProgress()
                }
            }
        }

        viewModel.assignmentTask.observe(lifecycleOwner) { assignmentTask ->
            Log.dr("AdminAssignmentTask observed")
            view.get()?.run {
                // Because the timer restarts on each task emission, the next refresh is always 30
                // s after the most recent task arrived.
                updateCountDownTimer()
                setToolbarText(assignmentTask.assignmentTaskDescription)
                // The whole row list is replaced on every emission, so listeners built for an
                // earlier task are dropped along with their rows.
                fragmentAdapter.replace(createFragmentFields(assignmentTask))
            }
        }
    }

    /**
     * The timer is cancelled first so onFinish cannot schedule another one. After clear(), the
     * observers stay registered but skip their work because get() returns null.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        countDownTimer?.cancel()
        view.clear()
    }
}

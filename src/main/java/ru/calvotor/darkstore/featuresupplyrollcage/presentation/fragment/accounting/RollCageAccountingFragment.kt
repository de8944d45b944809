/*
 * Shows a roll cage accounting task as a list with a bottom action button and drives it from
 * RollCageAccountingViewModel. Dependencies are injected from the hosting activity's component in
 * onAttach. onCreate passes the task id from the arguments to the view model and subscribes to the
 * task. The view is inflated into binding, then onViewCreated wires the adapter and button and
 * starts observing the view model's LiveData. The task status sets the button text, and a dialog
 * state picks one of five dialogs; each dialog is kept in a field so a dialog already on screen is
 * not stacked again.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.accounting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import java.util.Locale

import javax.inject.Inject

import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog.EventType
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FragmentRollCageAccountingBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.accounting.RollCageAccountingAdapter
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageBaseFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting.RollCageAccountingViewModel

class RollCageAccountingFragment : RollCageBaseFragment() {

    /**
     * Assigned in onCreateView; initUI and the observers read it, so they must not run before the
     * view exists.
     */
    lateinit var binding: FragmentRollCageAccountingBinding
    /**
     * Created lazily on first access with the injected factory; the first access is in onCreate,
     * after onAttach has injected viewModelFactory.
     */
    private val viewModel: RollCageAccountingViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var accountingAdapter: RollCageAccountingAdapter

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * The dialogs are held so each show method can skip when one is already showing, and so
     * buttons and delayed callbacks can dismiss the current instance.
     */
    private var actionDialog: ActionDialog? = null
    private var eventDialog: EventDialog? = null
    private var progressDialog: ProgressDialog? = null

    private fun initUI() {
        // The adapter is injected rather than created here, so its contents come only through
        // replace calls from the fragmentFields observer.
        binding.recyclerView.adapter = accountingAdapter
        binding.bottomButton.setNextButtonClickListener {
            viewModel.onBottomBtnClicked()
        }
    }

    private fun observeViewModel() {
        viewModel.currentTask.observe(viewLifecycleOwner) {
            with(binding.bottomButton) {
                // A null task, or a status not listed below, leaves the button text as it was.
                when (it?.supplyInfo?.status) {
                    SupplyTaskStatus.READY_FOR_ACCEPTANCE -> {
                        changeNextButtonText(
                            context.getString(R.string.roll_cage_accounting_start_task),
                        )
                    }

                    SupplyTaskStatus.PROCESSING -> {
                        changeNextButtonText(
                            context.getString(R.string.roll_cage_accounting_finish_task),
                        )
                    }

                    SupplyTaskStatus.COMPLETED -> {
                        changeNextButtonText(
                            context.getString(R.string.roll_cage_accounting_finish_task),
                        )
                        viewModel.startTask()
                    }

                    else -> {
                        /* Do nothing */
                    }
                }
            }
        }
        // Each emission replaces the whole list in the adapter.
        viewModel.fragmentFields.observe(viewLifecycleOwner) { accountingAdapter.replace(it) }
        // true hides the button and false shows it.
        viewModel.isHideBottomBtn.observe(viewLifecycleOwner) { binding.bottomButton.isVisible = !it }
        // One state can carry an event, an exception or both; each non-null part shows its own
        // snackbar, the event first.
        viewModel.snackbarState.observe(viewLifecycleOwner) { snackbar ->
            snackbar.event?.let {
                requireActivity().showSnackbar(
                    getSnackbarEventText(requireContext(), it),
                    duration = it.getSnackbarDuration(),
                    bottomButtonId = R.id.bottomButton,
                )
            }
            snackbar.exception?.let {
                requireActivity().showSnackbar(
                    DialogUtils.getErrorMessage(requireContext(), it),
                    bottomButtonId = R.id.bottomButton,
                )
            }
        }
        // These two observers use the activity as lifecycle owner, not viewLifecycleOwner, so they
        // stay bound while the activity lives.
        viewModel.activeShiftFailedCommand.observe(requireActivity()) {
            appMediator.relaunchMain(requireActivity())
        }
        viewModel.openLoadingFailedFragmentEvent.observe(requireActivity()) {
            // The pair's second value, when present, is formatted into the error text; otherwise a
            // null host is passed to LoadingFailedFragment.create.
            val host = it.second?.let { host -> getString(R.string.roll_cage_task_error, host) }
            // The pair's first value goes to LoadingFailedFragment.create as its first argument.
            navigateToFragment(LoadingFailedFragment.create(it.first, host), true)
        }
        viewModel.dialogState.observe(viewLifecycleOwner) {
            when (it.dialog) {
                // The arguments are expected to hold a Pair of Long values under
                // ALLOWED_EDITING_TASK_TIME; if the bundle or the pair is missing, no dialog is
                // shown.
                DialogState.ROLL_CAGE_IS_FINISH_TASK -> {
                    val dateArgument = it.arguments
                    if (dateArgument != null) {
                        @Suppress("UNCHECKED_CAST", "DEPRECATION")
                        val time = if (CommonUtils.isPreAndroidTiramisu()) {
                            dateArgument.getSerializable(ALLOWED_EDITING_TASK_TIME) as? Pair<Long, Long>
                        } else {
                            dateArgument.getSerializable(ALLOWED_EDITING_TASK_TIME, Pair::class.java) as Pair<Long, Long>?
                        }
                        time?.let { timePair ->
                            showConfirmationDialog(parseTime(timePair))
                        }
                    }
                }

                DialogState.ROLL_CAGE_TASK_FINISHED -> {
                    showTaskFinishedDialog()
                }

                DialogState.EDITING_TIME_EXPIRED -> {
                    showEditingTimeExpiredDialog()
                }

                DialogState.ROLL_CAGE_USER_MISMATCH -> {
                    showUserMismatchDialog()
                }

                DialogState.ROLL_CAGE_MUST_BE_RUNNING -> {
                    showMustRunningDialog()
                }

                else -> Unit
            }
        }
        viewModel.bottomBtnState.observe(viewLifecycleOwner) {
            // true makes the button ignore clicks.
            binding.bottomButton.clickableDisabled = it
        }
        viewModel.progressIsVisible.observe(viewLifecycleOwner) { setProgressIsVisible(it) }
    }

    /**
     * The pair is read as hours then minutes, and a zero part is left out; for example, Pair(2,
     * 30) gives the hours plural for 2 followed by the minutes plural for 30, and Pair(0, 0)
     * inserts empty text into the description.
     */
    private fun parseTime(timePair: Pair<Long, Long>): String {
        val time = StringBuilder()
        // toInt keeps only the low 32 bits of the Long, so values beyond the Int range change.
        val hours = timePair.first.toInt()
        if (hours != 0) {
            // The plural form is chosen by the count, and the same count fills the format
            // argument.
            val hoursLocalized = String.format(
                Locale("ru", "RU"),
                requireActivity().resources.getQuantityString(
                    R.plurals.roll_cage_allowed_editing_task_time_hours,
                    hours,
                    hours,
                ),
            )
            time.append(hoursLocalized)
            time.append("")
        }
        val minutes = timePair.second.toInt()
        if (minutes != 0) {
            val minutesLocalized = String.format(
                Locale("ru", "RU"),
                requireActivity().resources.getQuantityString(
                    R.plurals.roll_cage_allowed_editing_task_time_minutes,
                    minutes,
                    minutes,
                ),
            )
            time.append(minutesLocalized)
        }

        // The description string is a format template, and the collected time text fills it.
        return String.format(
            requireActivity().getString(R.string.roll_cage_accounting_finish_task_description),
            time,
        )
    }

    /**
     * false dismisses the dialog and clears the reference; true replaces a held one.
     */
    private fun setProgressIsVisible(value: Boolean) {
        if (value) {
            progressDialog?.dismiss()
            progressDialog = ProgressDialog.Builder(requireActivity()).show()
        } else {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    private fun showConfirmationDialog(time: String) {
        // A confirmation already on screen is kept, so repeated dialog states do not open copies.
        if (actionDialog?.alertDialog?.isShowing == true) {
            return
        }
        // The confirm button only calls editTask; the back button and the close button only
        // dismiss the dialog.
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.roll_cage_accounting_finish_task_question)
            .setTextSubHeader(time)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        clickListener = { viewModel.editTask() },
                        textRes = R.string.roll_cage_accounting_finish_task,
                    ),
                    InteractBtn(
                        clickListener = { actionDialog?.dismiss() },
                        textRes = R.string.roll_cage_dialog_skip_scan_back_btn,
                    ),
                ),
            )
            .setCloseBtn { actionDialog?.dismiss() }
            .show()
    }

    private fun showEditingTimeExpiredDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) {
            return
        }
        // Both the close button and the back button dismiss the dialog, but only the back button
        // also finishes the activity.
        eventDialog =
            EventDialog
                .Builder(requireActivity())
                .setEventType(EventType.CANCEL)
                .setTextHeader(R.string.roll_cage_accounting_editing_time_expired_header)
                .setTextSubHeader(R.string.roll_cage_accounting_editing_time_expired_description)
                .setCloseBtn {
                    eventDialog?.dismiss()
                }.setInteractBtns(
                    listOf(
                        InteractBtn(
                            clickListener = {
                                eventDialog?.dismiss()
                                requireActivity().finish()
                            },
                            textRes = R.string.roll_cage_accounting_editing_time_expired_back,
                        ),
                    ),
                ).show()

        // The activity is closed 1200 ms later even if no button is pressed; activity?.finish is
        // used because requireActivity would throw if the fragment were detached by then.
        binding.root.postDelayed(
            {
                eventDialog?.dismiss()
                activity?.finish()
            },
            1200,
        )
    }

    /**
     * No close button is set, so the only button offered finishes the activity.
     */
    private fun showMustRunningDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) {
            return
        }
        eventDialog =
            EventDialog
                .Builder(requireActivity())
                .setEventType(EventType.CANCEL)
                .setTextHeader(R.string.roll_cage_dialog_must_running_title)
                .setTextSubHeader(R.string.roll_cage_dialog_must_running_subtitle)
                .setInteractBtns(
                    listOf(
                        InteractBtn(
                            clickListener = { activity?.finish() },
                            textRes = R.string.roll_cage_dialog_must_running_btn,
                        ),
                    ),
                ).show()
    }

    /**
     * This success dialog has no buttons; the delayed callback below dismisses it and closes the
     * activity.
     */
    private fun showTaskFinishedDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) {
            return
        }
        eventDialog =
            EventDialog
                .Builder(requireActivity())
                .setEventType(EventType.SUCCESS)
                .setTextHeader(R.string.roll_cage_accounting_task_finished)
                .show()

        // The delay keeps the success message visible for 1200 ms before the activity finishes.
        binding.root.postDelayed(
            {
                eventDialog?.dismiss()
                activity?.finish()
            },
            1200,
        )
    }

    /**
     * The close button only dismisses the dialog, while the back button finishes the activity.
     */
    private fun showUserMismatchDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) {
            return
        }
        eventDialog =
            EventDialog
                .Builder(requireActivity())
                .setEventType(EventType.CANCEL)
                .setTextHeader(R.string.roll_cage_accounting_already_have_responsible)
                .setCloseBtn { eventDialog?.dismiss() }
                .setInteractBtns(
                    listOf(
                        InteractBtn(
                            clickListener = { activity?.finish() },
                            textRes = R.string.roll_cage_accounting_editing_time_expired_back,
                        ),
                    ),
                ).show()
    }

    /**
     * Injection runs before super.onAttach so the fields are set before any later lifecycle step;
     * if the host is not RollCageTaskActivity or its component is null, nothing is injected and
     * the lateinit fields throw on first use.
     */
    override fun onAttach(context: Context) {
        (activity as? RollCageTaskActivity)?.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // create always stores the id, so a bundle without it throws here; with no arguments at
        // all, taskId is not set but subscribeTask still runs.
        arguments?.let {
            val taskId = it.getString(BUNDLE_ARG_TASK_ID)!!
            viewModel.taskId = taskId
        }
        viewModel.subscribeTask()
    }

    /**
     * The binding is inflated without a parent container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentRollCageAccountingBinding.inflate(inflater).apply { binding = this }.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initUI runs before observeViewModel, so the adapter and click listener are set when the
        // observers are registered.
        initUI()
        observeViewModel()
    }

    companion object {
        /**
         * The key is public so code that builds the dialog arguments can store the time pair under
         * the same name that the observer reads.
         */
        const val ALLOWED_EDITING_TASK_TIME = "allowed_editing_task_time"
        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"

        /**
         * Sets the single argument that onCreate reads and requires.
         */
        fun create(taskId: String): RollCageAccountingFragment {
            return RollCageAccountingFragment().apply {
                arguments = bundleOf(BUNDLE_ARG_TASK_ID to taskId)
            }
        }
    }
}

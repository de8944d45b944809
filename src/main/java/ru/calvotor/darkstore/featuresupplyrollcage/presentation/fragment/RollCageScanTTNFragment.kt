/*
 * Runs the screen where a roll cage task's TTN barcodes are scanned, and turns view model state
 * into UI changes. The task id travels in the arguments bundle built by create and is copied to
 * the view model in onCreate. Barcodes arriving through handleBarcode go straight to the view
 * model. Once the view exists, observers tied to the view lifecycle refill the list, configure the
 * bottom button, play scan sounds, show snackbars, open dialogs, call the mediator's relaunchMain
 * or navigate to a loading-failure screen.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.utils.ActionSoundManager
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FragmentRollCageScanTtnBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageScanTTNAdapter
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageScanTTNViewModel

class RollCageScanTTNFragment : RollCageBaseFragment(), BarcodeHandlerContract {

    companion object {
        private const val TASK_ID = "TASK_ID"

        /**
         * Stores the task id under TASK_ID, which onCreate reads back; an instance built without
         * create has no arguments, so onCreate neither sets taskId nor calls subscribeTask.
         */
        fun create(taskId: String): RollCageScanTTNFragment {
            return RollCageScanTTNFragment().apply {
                arguments = bundleOf(TASK_ID to taskId)
            }
        }
    }

    private lateinit var binding: FragmentRollCageScanTtnBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built through the injected factory, so viewModelFactory must be set before the first read of
     * viewModel, which happens in onCreate after onAttach has injected it.
     */
    private val viewModel: RollCageScanTTNViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var adapter: RollCageScanTTNAdapter

    /**
     * The show methods check these fields and return early when their dialog is still showing.
     * eventDialog is shared by three dialogs, so while any one of them is showing, the other two
     * are skipped.
     */
    private var actionDialog: ActionDialog? = null
    private var eventDialog: EventDialog? = null

    /**
     * Lazy, so requireContext is called only on the first sound, when the fragment is attached.
     */
    private val mediaPlayer: ActionSoundManager by lazy {
        ActionSoundManager.create(requireContext())
    }

    override fun handleBarcode(barcode: String) {
        viewModel.handleBarcode(barcode)
    }

    /**
     * Injection runs before super.onAttach. If the host is not a RollCageTaskActivity, or its
     * component is null, nothing is injected and reading any lateinit field later throws.
     */
    override fun onAttach(context: Context) {
        (activity as? RollCageTaskActivity)?.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing TASK_ID key yields an empty string; taskId is set before subscribeTask, which
        // needs it.
        arguments?.let { arg ->
            viewModel.taskId = arg.getString(TASK_ID, "")
            viewModel.subscribeTask()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRollCageScanTtnBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
        // initUI runs first so the recycler view already has its adapter when fragmentFields
        // delivers.
        observeViewModel()
    }

    private fun initUI() {
        binding.recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        with(viewModel) {
            fragmentFields.observe(viewLifecycleOwner) { adapter.replace(it) }

            // The bottom button is hidden while the task belongs to another user, e.g. true hides
            // it and false shows it.
            isAnotherUserTask.observe(viewLifecycleOwner) { binding.bottomButton.isVisible = !it }

            activeShiftFailedCommand.observe(viewLifecycleOwner) {
                appMediator.relaunchMain(requireContext())
            }

            scannerState.observe(viewLifecycleOwner) { audioEffect -> mediaPlayer.playSound(audioEffect) }

            // One state can carry both an event and an exception; both snackbars are then shown,
            // event first. A null state shows nothing.
            snackbarState.observe(viewLifecycleOwner) { snackbar ->
                snackbar?.event?.let { event -> showEventSnackbar(event) }
                snackbar?.exception?.let { exception -> showExceptionSnackbar(exception) }
            }

            // A null state or any DialogState value not listed here does nothing.
            dialogState.observe(viewLifecycleOwner) { dialog ->
                when (dialog?.dialog) {
                    DialogState.ROLL_CAGE_IS_FINISH_TASK -> showConfirmationDialog()
                    DialogState.ROLL_CAGE_TASK_FINISHED -> showTaskFinishedDialog()
                    DialogState.ROLL_CAGE_USER_MISMATCH -> showUserMismatchDialog()
                    DialogState.ROLL_CAGE_MUST_BE_RUNNING -> showMustRunningDialog()
                    else -> { /* ignore */
                    }
                }
            }

            observeBtn()

            // The pair's second value, when not null, is formatted into roll_cage_task_error; a
            // null second value is passed on as null.
            openLoadingFailedFragmentEvent.observe(viewLifecycleOwner) {
                navigateToFragment(
                    LoadingFailedFragment.create(
                        it.first,
                        it.second?.let { getString(R.string.roll_cage_task_error, it) }
                    ), true
                )
            }
        }
    }

    /**
     * Every emission rebinds the click handler and text, and sets clickableDisabled to the inverse
     * of enabled, so enabled=false leaves the button unclickable.
     */
    private fun RollCageScanTTNViewModel.observeBtn() {
        bottomButtonState.observe(viewLifecycleOwner) { state ->
            with(binding) {
                bottomButton.setNextBtn(
                    { state.onClick() },
                    state.textRes
                )
                bottomButton.clickableDisabled = !state.enabled
            }
        }
    }

    private fun showConfirmationDialog() {
        // Returns early so a repeated emission does not stack a second confirmation dialog.
        if (actionDialog?.alertDialog?.isShowing == true) return

        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.roll_cage_accounting_finish_task_question)
            .setInteractBtns(
                listOf(
                    InteractBtn({
                        // Confirming hands off to the view model's editTask; the other button and
                        // the close button only dismiss.
                        viewModel.editTask()
                    }, R.string.roll_cage_accounting_finish_task),
                    InteractBtn({ actionDialog?.dismiss() }, R.string.roll_cage_dialog_skip_scan_back_btn)
                )
            )
            .setCloseBtn {
                actionDialog?.dismiss()
            }.show()
    }

    /**
     * The text and duration both come from the same state through the feature's helper functions.
     */
    private fun showEventSnackbar(state: SnackbarState) =
        requireActivity().showSnackbar(
            getSnackbarEventText(requireContext(), state),
            duration = state.getSnackbarDuration(),
            bottomButtonId = R.id.bottomButton
        )

    /**
     * The text comes from DialogUtils for the given exception; no duration is passed, so
     * showSnackbar's default applies.
     */
    private fun showExceptionSnackbar(e: Exception) =
        requireActivity().showSnackbar(
            DialogUtils.getErrorMessage(requireContext(), e),
            bottomButtonId = R.id.bottomButton
        )

    /**
     * This dialog has no close button; its only action finishes the hosting activity.
     */
    private fun showMustRunningDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return

        eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(EventDialog.EventType.CANCEL)
            .setTextHeader(R.string.roll_cage_dialog_must_running_title)
            .setTextSubHeader(R.string.roll_cage_dialog_must_running_subtitle)
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        { activity?.finish() },
                        R.string.roll_cage_dialog_must_running_btn
                    )
                )
            ).show()
    }

    private fun showTaskFinishedDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return

        eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(EventDialog.EventType.SUCCESS)
            .setTextHeader(R.string.roll_cage_accounting_task_finished)
            .show()

        // Closes automatically after 1200 ms by dismissing the dialog and then finishing the
        // activity. It is posted on the root view, and activity?.finish does nothing if the
        // fragment has been detached by then.
        binding.root.postDelayed({
            eventDialog?.dismiss()
            activity?.finish()
        }, 1200)
    }

    /**
     * The close button only dismisses this dialog, while the back action finishes the activity.
     */
    private fun showUserMismatchDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return

        eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(EventDialog.EventType.CANCEL)
            .setTextHeader(R.string.roll_cage_accounting_already_have_responsible)
            .setCloseBtn { eventDialog?.dismiss() }
            .setInteractBtns(
                listOf(
                    InteractBtn(
                        { activity?.finish() },
                        R.string.roll_cage_accounting_editing_time_expired_back
                    )
                )
            ).show()
    }
}

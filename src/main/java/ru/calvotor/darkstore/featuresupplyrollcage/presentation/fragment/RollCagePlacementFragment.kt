/*
 * Shows the placement step of a roll-cage task as a list, with a bottom action button, progress,
 * snackbars, dialogs and navigation. The fragment takes a task id from its arguments and hands it
 * to the view model, then renders each LiveData the view model exposes. User actions flow back to
 * the view model: button taps, dialog buttons and barcodes scanned through BarcodeHandlerContract.
 * Injection in onAttach must come before the view model is first read in onCreate, because the
 * view model is built with the injected factory.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.utils.ActionSoundManager
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FragmentRollCagePlacementBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCagePlacementAdapter
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.BottomButtonState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCagePlacementViewModel

/**
 * Receives scanned barcodes through BarcodeHandlerContract and passes them straight to the view
 * model, which decides what the scan means for the task.
 */
class RollCagePlacementFragment : RollCageBaseFragment(), BarcodeHandlerContract {

    /**
     * Assigned in onCreateView, so any access before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRollCagePlacementBinding

    /**
     * Built lazily because requireContext only works while the fragment is attached; it is first
     * created when a scanner state arrives.
     */
    private val mediaPlayer: ActionSoundManager by lazy {
        ActionSoundManager.create(requireContext())
    }

    /**
     * Filled by the component inject call in onAttach, together with the other injected fields
     * below.
     */
    @Inject
    lateinit var placementAdapter: RollCagePlacementAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appMediator: AppMediator

    /**
     * Resolved on first access with the injected factory; onCreate is the first place that touches
     * it.
     */
    private val viewModel: RollCagePlacementViewModel by viewModels { viewModelFactory }

    /**
     * Shared by the finish dialog and both cancel dialogs, so the isShowing guards in the cancel
     * dialogs also see a finish dialog that is still open.
     */
    private var eventDialog: EventDialog? = null
    /**
     * Holds the dialog only while progress is shown and is null otherwise; see
     * setProgressIsVisible.
     */
    private var progressDialog: ProgressDialog? = null
    private var actionDialog: ActionDialog? = null

    companion object {

        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"

        /**
         * Stores the task id under BUNDLE_ARG_TASK_ID, which onCreate reads back.
         */
        fun create(taskId: String) = RollCagePlacementFragment().apply {
            arguments = bundleOf(
                BUNDLE_ARG_TASK_ID to taskId
            )
        }
    }

    /**
     * Injection only happens when the host is RollCageTaskActivity with a non-null component; in
     * any other case the injected fields stay uninitialized.
     */
    override fun onAttach(context: Context) {
        (activity as? RollCageTaskActivity)?.let { activity ->
            activity.component?.inject(this)
        }
        // Called after inject so the injected fields are ready before any later lifecycle step
        // uses them.
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Throws if arguments exist but hold no task id; if arguments are null, taskId is not
            // set at all.
            viewModel.taskId = it.getString(BUNDLE_ARG_TASK_ID)!!
        }

        // Runs in onCreate rather than onViewCreated, so the subscription starts once per fragment
        // instance and not on every view recreation.
        viewModel.subscribeTask()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRollCagePlacementBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
        observeViewModel()
    }

    private fun initUI() {
        binding.recyclerView.adapter = placementAdapter
        // Stays hidden until the first bottomButtonState value decides what to show.
        binding.bottomButton.isGone = true
        binding.layoutEmptyList.apply {
            setEmptyListImgVisible(false)
            setEmptyListText(R.string.roll_cage_emty_list_placement)
        }
    }

    private fun observeViewModel() {

        // Each state sets the button's listener and label again, so it tapping always matches the
        // latest state; any other state hides the button.
        viewModel.bottomButtonState.observe(viewLifecycleOwner) { state ->
            binding.bottomButton.apply {
                when (state) {
                    BottomButtonState.ROLL_CAGE_CONTINUE_TASK -> {
                        isVisible = true
                        setNextBtn(
                            listener = { viewModel.onTaskStartClicked() },
                            textRes = R.string.roll_cage_task_bottom_button_continue
                        )
                    }
                    BottomButtonState.ROLL_CAGE_FINISH_TASK -> {
                        isVisible = true
                        setNextBtn(
                            listener = { showCheckFinishDialog() },
                            textRes = R.string.roll_cage_task_bottom_button_complete
                        )
                    }
                    else -> isVisible = false
                }
            }
        }

        viewModel.fragmentFields.observe(viewLifecycleOwner) {
            // Replaces the whole list with the latest fields.
            placementAdapter.replace(it)
        }

        viewModel.progressIsVisible.observe(viewLifecycleOwner) {
            setProgressIsVisible(it)
        }

        // The emitted value is ignored; any emission runs the finish sequence.
        viewModel.taskFinished.observe(viewLifecycleOwner) {
            displayFinishRollCageTaskDialog()
        }

        // Event and exception are checked separately, so one state can show both snackbars. The
        // event snackbar comes from the fragment and the error snackbar from the activity, both
        // placed relative to the bottom button.
        viewModel.snackbarState.observe(viewLifecycleOwner) {
            it.event?.let { event ->
                showSnackbar(
                    text = getSnackbarEventText(requireContext(), event),
                    duration = event.getSnackbarDuration(),
                    bottomButtonId = R.id.bottomButton
                )
            }
            it.exception?.let { exception ->
                requireActivity().showSnackbar(
                    text = DialogUtils.getErrorMessage(requireContext(), exception),
                    bottomButtonId = R.id.bottomButton
                )
            }
        }

        viewModel.isShowEmptyListView.observe(viewLifecycleOwner) {
            binding.layoutEmptyList.isVisible = it
        }

        // Any emission relaunches the main screen through the mediator.
        viewModel.activeShiftFailedCommand.observe(viewLifecycleOwner) {
            appMediator.relaunchMain(requireContext())
        }

        viewModel.openLoadingFailedFragmentEvent.observe(viewLifecycleOwner) {
            // The pair's first value goes to LoadingFailedFragment unchanged. The second, if
            // present, is formatted into roll_cage_task_error; if it is null, errorText is null.
            val errorText = it.second?.let { errorText ->
                getString(R.string.roll_cage_task_error, errorText)
            }

            navigateToFragment(
                fragment =
                    LoadingFailedFragment.create(it.first, errorText),
                addToBackStack = true
            )
        }

        // Only the user-mismatch and must-be-running states open a dialog; any other value is
        // ignored.
        viewModel.dialogState.observe(viewLifecycleOwner) { state ->
            if (state.dialog == DialogState.ROLL_CAGE_USER_MISMATCH) {
                showUserMismatchDialog()
            }
            if (state.dialog == DialogState.ROLL_CAGE_MUST_BE_RUNNING) {
                showMustRunningDialog()
            }
        }

        viewModel.openEditDefectsFragmentEvent.observe(viewLifecycleOwner) {
            navigateToFragment(
                fragment =
                    RollCageDefectsEditFragment.create(viewModel.taskId, it),
                addToBackStack = true
            )
        }

        viewModel.scannerState
            .observe(viewLifecycleOwner) {
                // Plays a sound for each scanner state the view model emits.
                mediaPlayer.playSound(it)
            }
    }

    /**
     * The previous dialog is always dismissed first, so repeated true values replace the progress
     * dialog rather than stack another on top.
     */
    private fun setProgressIsVisible(isVisible: Boolean) {
        progressDialog?.dismiss()
        progressDialog = if (isVisible) {
            ProgressDialog.Builder(requireActivity()).show()
        } else {
            null
        }
    }

    private fun displayFinishRollCageTaskDialog() {
        // Overwrites eventDialog without the isShowing check the other event dialogs use.
        eventDialog = EventDialog.Builder(requireActivity())
            .setTextHeader(R.string.roll_cage_dialog_finish_task)
            .setEventType(EventDialog.EventType.SUCCESS)
            .show()

        // After 1200 ms the success dialog closes and the host activity finishes; activity?. makes
        // the finish step do nothing if the fragment has been detached by then.
        binding.root.postDelayed(
            {
                eventDialog?.dismiss()
                activity?.finish()
            },
            1_200
        )
    }

    private fun showCheckFinishDialog() {
        // Returns early while the confirm dialog is open, so a double tap on the button does not
        // open it twice.
        if (actionDialog?.alertDialog?.isShowing == true) return
        // The positive button only calls onTaskFinishClicked and leaves dismissal to later state
        // changes; the back and close buttons just dismiss the dialog.
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.roll_cage_snackbar_check_in_title)
            .setTextSubHeader(R.string.roll_cage_snackbar_check_in_description)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        textRes = R.string.roll_cage_snackbar_check_in_positive_btn,
                        clickListener = { viewModel.onTaskFinishClicked() }
                    ),
                    HiveInteractButtonView.InteractBtn(
                        textRes = R.string.roll_cage_back_button_label,
                        clickListener = { actionDialog?.dismiss() },
                    )
                )
            )
            .setCloseBtn { actionDialog?.dismiss() }
            .show()
    }

    private fun showUserMismatchDialog() {
        // Returns early while any dialog held in eventDialog is showing, which avoids stacking on
        // repeated dialog states.
        if (eventDialog?.alertDialog?.isShowing == true) return
        eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(EventDialog.EventType.CANCEL)
            .setTextHeader(R.string.roll_cage_dialog_user_mismatch_title)
            .setTextSubHeader(R.string.roll_cage_dialog_user_mismatch_subtitle)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        textRes = R.string.roll_cage_dialog_user_mismatch_btn,
                        clickListener = { activity?.finish() }
                    )
                )
            )
            .show()
    }

    /**
     * Same guard and layout as the mismatch dialog; its only button finishes the host activity.
     */
    private fun showMustRunningDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return
        eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(EventDialog.EventType.CANCEL)
            .setTextHeader(R.string.roll_cage_dialog_must_running_title)
            .setTextSubHeader(R.string.roll_cage_dialog_must_running_subtitle)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        textRes = R.string.roll_cage_dialog_must_running_btn,
                        clickListener = { activity?.finish() }
                    )
                )
            )
            .show()
    }

    /**
     * Forwards the raw barcode; the sound and list updates come back through scannerState and
     * fragmentFields.
     */
    override fun handleBarcode(barcode: String) {
        viewModel.handleBarcode(barcode)
    }
}

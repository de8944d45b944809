/*
 * Shows the discrepancy list for one roll cage task. It forwards barcode scans and button presses
 * to RollCageDiscrepancyViewModel and reacts to that view model's LiveData by filling the adapter,
 * toggling the empty view, showing dialogs, snackbars and sounds, and navigating to other screens.
 * The task id travels through the fragment arguments set by create, is copied into the view model
 * in onCreate, and the task subscription starts right after. Dialog references are kept in fields
 * so a request that arrives while a dialog is open is ignored; actionDialog is shared by two
 * dialogs, and eventDialog by two others.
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
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FragmentRollCageDiscrepancyBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageDiscrepancyAdapter
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageDiscrepancyViewModel

/**
 * Implementing BarcodeHandlerContract is what routes scanned barcodes into handleBarcode.
 */
class RollCageDiscrepancyFragment : RollCageBaseFragment(), BarcodeHandlerContract {

    companion object {

        /**
         * Key that create writes and onCreate reads; the read uses !!, so arguments lacking this
         * key make onCreate throw.
         */
        const val BUNDLE_TASK_ID = "bundle_task_id"

        /**
         * Storing the id in arguments rather than a field lets it survive when the system
         * recreates the fragment.
         */
        fun create(taskId: String): RollCageDiscrepancyFragment {
            return RollCageDiscrepancyFragment().apply {
                arguments = bundleOf(BUNDLE_TASK_ID to taskId)
            }
        }

    }

    /**
     * Lazy, so requireContext runs only on the first sound, which comes from an observer while the
     * fragment is attached.
     */
    private val mediaPlayer by lazy { ActionSoundManager.create(requireContext()) }

    /**
     * Holds the currently shown progress dialog or null; setProgressIsVisible replaces it on every
     * emission.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Shared by the save-and-exit and commit dialogs, so while either is showing, a request for
     * the other returns early.
     */
    private var actionDialog: ActionDialog? = null
    /**
     * Shared by the user-mismatch and must-running dialogs, with the same early return while one
     * is showing.
     */
    private var eventDialog: EventDialog? = null

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentRollCageDiscrepancyBinding

    /**
     * This and the other injected fields are filled in onAttach by the activity's component.
     */
    @Inject
    lateinit var discrepancyAdapter: RollCageDiscrepancyAdapter

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda is evaluated on first access in onCreate, after onAttach has injected
     * viewModelFactory.
     */
    private val viewModel by viewModels<RollCageDiscrepancyViewModel> { viewModelFactory }

    /**
     * Three choices: leave without saving, commit through the view model, or dismiss and stay; a
     * repeated dialogState emission while the dialog is open does nothing.
     */
    private fun displaySaveAndExitDialog() {
        if (actionDialog?.alertDialog?.isShowing == true) {
            return
        }
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.roll_cage_discrepancy_back_dialog_title)
            .setTextSubHeader(R.string.roll_cage_discrepancy_back_dialog_description)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        {
                            // Finishes without calling the view model, so nothing is committed on
                            // this path.
                            requireActivity().finish()
                        },
                        R.string.roll_cage_discrepancy_back_dialog_btn_dont_save
                    ),
                    HiveInteractButtonView.InteractBtn(
                        { viewModel.onClickCommitDiscrepancies() },
                        R.string.roll_cage_discrepancy_back_dialog_btn_save
                    ),
                    HiveInteractButtonView.InteractBtn(
                        { actionDialog?.dismiss() },
                        R.string.roll_cage_dialog_go_to_placement_negative_btn
                    )
                )
            )
            .setCloseBtn { actionDialog?.dismiss() }
            .show()
    }

    /**
     * The next button only notifies the view model; what happens after the click reaches the
     * screen through the LiveData observed in observeViewModel.
     */
    private fun initUI() {
        binding.apply {
            recyclerView.apply {
                adapter = discrepancyAdapter
            }

            bottomButton.apply {
                enabledBtn = true
                setNextBtn(
                    listener = {
                        viewModel.onBottomButtonClick()
                    },
                    textRes = R.string.roll_cage_discrepancy_btn_text
                )
                // Replaces this screen with the tab host for the same task without a back stack
                // entry, so pressing back there does not return here.
                setPrevBtn(listener = {
                    navigateToFragment(
                        fragment = RollCageTabHostFragment.create(taskId = viewModel.taskId),
                        addToBackStack = false
                    )
                })
                prevVisibility = true
                setNextIconVisible(true)
            }

            // Only the content is configured here; visibility comes from isShowEmptyListView.
            layoutEmptyList.apply {
                setEmptyListImgVisible(visible = false)
                setEmptyListText(R.string.roll_cage_discrepancy_empty_list)

            }
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are dropped with the view and registered
     * again when the view is recreated.
     */
    private fun observeViewModel(): Unit = with(viewModel) {
        progressIsVisible.observe(viewLifecycleOwner) { isVisible -> setProgressIsVisible(isVisible) }

        fragmentFields.observe(viewLifecycleOwner) { fields ->
            discrepancyAdapter.replace(items = fields)
        }

        finishFlow.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }

        isShowEmptyListView.observe(viewLifecycleOwner) { isVisible ->
            binding.layoutEmptyList.isVisible = isVisible
        }

        // Only these four DialogState values open a dialog; any other value is ignored.
        dialogState.observe(viewLifecycleOwner) { dialogStateOrEmpty ->
            when (dialogStateOrEmpty.dialog) {
                DialogState.ROLL_CAGE_USER_MISMATCH -> showUserMismatchDialog()
                DialogState.ROLL_CAGE_COMMIT_DISCREPANCIES -> showCommitDiscrepanciesDialog()
                DialogState.ROLL_CAGE_SAVE_AND_EXIT -> displaySaveAndExitDialog()
                DialogState.ROLL_CAGE_MUST_BE_RUNNING -> showMustRunningDialog()
                else -> {}
            }
        }

        // On a failed active-shift command the main flow is relaunched through the mediator.
        activeShiftFailedCommand.observe(viewLifecycleOwner) {
            appMediator.relaunchMain(requireContext())
        }

        openLoadingFailedFragmentEvent.observe(viewLifecycleOwner) {
            // The pair's second value is an optional message: when null, errorMsg is null,
            // otherwise it is formatted into roll_cage_task_error; the first value is passed
            // through unchanged.
            val message = it.second ?.let { msg -> getString(R.string.roll_cage_task_error, msg) }
            // Added to the back stack, so pressing back from the failure screen returns here.
            navigateToFragment(LoadingFailedFragment.create(it.first, errorMsg = message), addToBackStack = true)
        }

        // A false emission does nothing.
        openPlacementFragmentEvent.observe(viewLifecycleOwner) { isNeedOpenPlacement ->
            if (isNeedOpenPlacement) {
                navigateToFragment(
                    fragment = RollCagePlacementFragment.create(viewModel.taskId),
                    addToBackStack = false
                )
            }
        }

        openEditProductFragmentEvent.observe(viewLifecycleOwner) {
            // The editor is chosen by productInfo.isWeight: weight products open the weight
            // editor, all others the piece editor, both on the back stack so back returns to this
            // list.
            val (scanBarcode, product) = it

            if (product.productInfo.isWeight) {
                navigateToFragment(
                    fragment = RollCageEditWeightProductFragment.create(
                        taskId = scanBarcode,
                        product = product
                    ),
                    addToBackStack = true
                )
            } else {
                navigateToFragment(
                    fragment = RollCageEditPieceProductFragment.create(
                        taskId = scanBarcode,
                        product = product
                    ),
                    addToBackStack = true
                )
            }
        }

        scannerState.observe(viewLifecycleOwner) {
            // Each scanner state emission is handed to the sound manager.
            mediaPlayer.playSound(it)
        }

        // A state carrying both an event and an exception produces two snackbars, the event one
        // first.
        snackbarState.observe(viewLifecycleOwner) { snackbarState ->
            snackbarState.event ?.let { event ->
                showSnackbar(
                    text = getSnackbarEventText(requireContext(), event),
                    duration = event.getSnackbarDuration(),
                    bottomButtonId = R.id.bottomButton
                )
            }
            // Error text comes from DialogUtils.getErrorMessage, shown with showSnackbar's default
            // duration.
            snackbarState.exception ?.let { exception ->
                showSnackbar(
                    text = DialogUtils.getErrorMessage(requireContext(), exception),
                    bottomButtonId = R.id.bottomButton
                )
            }
        }
    }

    /**
     * Dismisses before deciding, so two true emissions in a row close the first dialog and open a
     * new one, leaving at most one referenced.
     */
    private fun setProgressIsVisible(isVisible: Boolean) {
        progressDialog?.dismiss()
        progressDialog = if (isVisible) {
            ProgressDialog.Builder(requireActivity())
                .show()
        } else {
            null
        }
    }

    /**
     * The positive button commits through the view model; the negative and close buttons only
     * dismiss.
     */
    private fun showCommitDiscrepanciesDialog() {
        if (actionDialog?.alertDialog?.isShowing == true) {
            return
        }
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.roll_cage_dialog_go_to_placement_title)
            .setTextSubHeader(R.string.roll_cage_dialog_go_to_placement_subtitle)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        { viewModel.onClickCommitDiscrepancies() },
                        R.string.roll_cage_dialog_go_to_placement_positive_btn
                    ),
                    HiveInteractButtonView.InteractBtn(
                        { actionDialog?.dismiss() },
                        R.string.roll_cage_dialog_go_to_placement_negative_btn
                    )
                )
            )
            .setCloseBtn { actionDialog?.dismiss() }
            .show()
    }

    /**
     * No close button is set; the only button finishes the activity.
     */
    private fun showMustRunningDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) {
            return
        }
        eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(type = EventDialog.EventType.CANCEL)
            .setTextHeader(R.string.roll_cage_dialog_must_running_title)
            .setTextSubHeader(R.string.roll_cage_dialog_must_running_subtitle)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        { activity?.finish() },
                        R.string.roll_cage_dialog_must_running_btn
                    )
                )
            )
            .show()
    }

    /**
     * Same shape as the must-running dialog, differing only in texts.
     */
    private fun showUserMismatchDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) {
            return
        }
        eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(type = EventDialog.EventType.CANCEL)
            .setTextHeader(R.string.roll_cage_dialog_user_mismatch_title)
            .setTextSubHeader(R.string.roll_cage_dialog_user_mismatch_subtitle)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        { activity?.finish() },
                        R.string.roll_cage_dialog_user_mismatch_btn
                    )
                )
            )
            .show()
    }

    /**
     * Lookup happens in the view model; its result shows up only through the observed LiveData.
     */
    override fun handleBarcode(barcode: String) {
        viewModel.findBarcode(barcode)
    }

    override fun onAttach(context: Context) {
        (activity as? RollCageTaskActivity)?.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // taskId is set before subscribeTask runs; with null arguments the view model keeps
        // whatever taskId it already had.
        arguments?.let { viewModel.taskId = it.getString(BUNDLE_TASK_ID)!! }
        // Called in onCreate, so it runs once per fragment instance rather than each time the view
        // is rebuilt.
        viewModel.subscribeTask()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the returned root is the fragment's view.
        binding = FragmentRollCageDiscrepancyBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before initUI configures the buttons and the empty view.
        observeViewModel()
        initUI()
    }
}

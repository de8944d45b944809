/*
 * Hosts a roll cage task as a tab pager of child pages and turns the view model's LiveData streams
 * into UI: a bottom action button, a progress dialog, blocking dialogs, snackbars and navigation.
 * The task id comes in through the arguments bundle built by create, is copied into the view model
 * in onCreate, and is then passed to the pager adapter and to the discrepancy screen. Injection in
 * onAttach must happen before the view model is first read, because the view model is built by the
 * injected factory. Scanned barcodes and product ids that reach the host are forwarded to
 * whichever child page is currently shown.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.interfaces.producthandler.ProductIdHandlerContract
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FragmentTabHostBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageTaskPagerAdapter
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.BottomButtonState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageTabHostViewModel

/**
 * Holds the bottom button and dialog state itself, and passes scanner input on to its child pages.
 */
@Suppress("TooManyFunctions")
class RollCageTabHostFragment : RollCageBaseFragment(),
        BarcodeHandlerContract,
        ProductIdHandlerContract {
    private lateinit var binding: FragmentTabHostBinding

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var appMediator: AppMediator

    /**
     * The delegate is lazy, so the factory is read only on first access in onCreate, which runs
     * after onAttach has injected it.
     */
    private val viewModel: RollCageTabHostViewModel by viewModels { viewModelFactory }

    /**
     * Each dialog reference is kept so that a later state change can dismiss it, or can skip
     * showing a second copy while one is still on screen.
     */
    private var progressDialog: ProgressDialog? = null
    private var eventDialog: EventDialog? = null
    private var actionDialog: ActionDialog? = null

    /**
     * Injection runs before super.onAttach. If the host activity is not a RollCageTaskActivity, or
     * has no component, nothing is injected and the first use of viewModelFactory or appMediator
     * throws.
     */
    override fun onAttach(context: Context) {
        (activity as? RollCageTaskActivity)?.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With arguments present but no task id key, the non-null assertion throws. With no
        // arguments at all, taskId keeps whatever value the view model already had. The id must be
        // set before subscribeTask, which follows.
        arguments?.let { viewModel.taskId = it.getString(BUNDLE_TASK_ID)!! }
        viewModel.subscribeTask()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabHostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
        observeViewModel()
    }

    private fun initUI() {
        with(binding) {
            // The adapter uses childFragmentManager, so the pages become child fragments, and
            // those are the fragments getChildVisibleFragment searches.
            viewPager.adapter =
                RollCageTaskPagerAdapter(
                    childFragmentManager,
                    requireContext(),
                    viewModel.taskId
                )
            // The tabs can only be linked after the adapter is set, since the tab titles come from
            // the pager's adapter.
            tabLayout.setupWithViewPager(viewPager)
            // The button starts hidden, and only a bottomButtonState emission can show it.
            bottomButton.visibility = false
        }
    }

    private fun observeViewModel() {

        with(viewModel) {
            progressIsVisible.observe(viewLifecycleOwner) {
                setProgressIsVisible(it)
            }

            // Each state that shows the button also rebinds its click listener and label, so the
            // button always calls the action for the latest state. Any other state hides it.
            bottomButtonState.observe(viewLifecycleOwner) {
                with(binding.bottomButton) {
                    when (it) {
                        BottomButtonState.ROLL_CAGE_START_TASK -> {
                            visibility = true

                            setNextBtn(
                                listener = {
                                    viewModel.onStartTaskClicked()
                                },
                                textRes = R.string.roll_cage_task_bottom_button_start,
                                iconVisibility = false
                            )
                        }
                        BottomButtonState.ROLL_CAGE_CONTINUE_TASK -> {
                            visibility = true

                            setNextBtn(
                                listener = {
                                    viewModel.onContinueTaskClicked()
                                },
                                textRes = R.string.roll_cage_task_bottom_button_continue,
                                iconVisibility = false
                            )
                        }
                        BottomButtonState.ROLL_CAGE_DISCREPANCY -> {
                            visibility = true

                            // Of the three states, only the discrepancy button shows its icon.
                            setNextBtn(
                                listener = {
                                    viewModel.onDiscrepancyClicked()
                                },
                                textRes = R.string.roll_cage_discrepancy,
                                iconVisibility = true
                            )
                        }
                        else -> visibility = false
                    }
                }
            }

            // Only a true value navigates. The discrepancy screen is opened without a back stack
            // entry, so pressing back does not return to these tabs.
            openDiscrepancyFragmentEvent.observe(viewLifecycleOwner) {
                if (it) {
                    navigateToFragment(
                        RollCageDiscrepancyFragment.create(viewModel.taskId),
                        addToBackStack = false
                    )
                }
            }

            // The three checks are independent comparisons against one dialog value. Values other
            // than these three show nothing, and an already visible dialog is left alone.
            viewModel.dialogState.observe(viewLifecycleOwner) { dialogState ->
                if (dialogState.dialog == DialogState.ROLL_CAGE_WRAPPING_DAMAGED) {
                    showWrappedDamagedDialog()
                }

                if (dialogState.dialog == DialogState.ROLL_CAGE_USER_MISMATCH) {
                    showUserMismatchDialog()
                }

                if (dialogState.dialog == DialogState.ROLL_CAGE_MUST_BE_RUNNING) {
                    showMustRunningDialog()
                }
            }

            // The event and the exception are handled independently, so a state carrying both asks
            // for two snackbars. Both are placed relative to the bottom button.
            snackbarState.observe(viewLifecycleOwner) {
                it.event?.let {
                    requireActivity().showSnackbar(
                        getSnackbarEventText(requireContext(), it),
                        duration = it.getSnackbarDuration(),
                        bottomButtonId = R.id.bottomButton
                    )
                }
                it.exception?.let {
                    requireActivity().showSnackbar(
                        DialogUtils.getErrorMessage(requireContext(), it),
                        bottomButtonId = R.id.bottomButton
                    )
                }
            }

            // Any emission restarts the main flow, whatever value it carries.
            activeShiftFailedCommand.observe(viewLifecycleOwner) {
                appMediator.relaunchMain(requireContext())
            }

            // The emission is destructured into a failure type and an optional warning. A null
            // warning gives a null error message, and otherwise the warning is put into a
            // formatted string resource. This screen is added with a back stack entry.
            openLoadingFailedFragmentEvent.observe(viewLifecycleOwner) { (type, warning) ->
                navigateToFragment(
                    LoadingFailedFragment.create(
                        failedType = type,
                        errorMsg =
                            warning?.let { s ->
                                getString(R.string.roll_cage_task_error, s)
                            }
                    ),
                    addToBackStack = true
                )
            }
        }
    }

    /**
     * Any existing dialog is dismissed first, so a repeated true replaces the old dialog rather
     * than stacking a second one. False leaves the reference null.
     */
    private fun setProgressIsVisible(isVisible: Boolean) {
        progressDialog =
            when {
                isVisible -> {
                    progressDialog?.dismiss()
                    ProgressDialog.Builder(requireActivity()).show()
                }
                else -> {
                    progressDialog?.dismiss()
                    null
                }
            }
    }

    /**
     * The guard checks the shared eventDialog field, so while the user mismatch dialog is showing,
     * this dialog is skipped as well, and the reverse is also true.
     */
    private fun showMustRunningDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) {
            return
        }
        eventDialog =
            EventDialog.Builder(requireActivity())
                .setEventType(EventDialog.EventType.CANCEL)
                .setTextHeader(R.string.roll_cage_dialog_must_running_title)
                .setTextSubHeader(R.string.roll_cage_dialog_must_running_subtitle)
                .setInteractBtns(
                    listOf(
                        InteractBtn(
                            clickListener = { activity?.finish() },
                            textRes = R.string.roll_cage_dialog_must_running_btn
                        ),
                    )
                )
                .show()
    }

    /**
     * Built like the must-running dialog and sharing its guard. Its one button also finishes the
     * activity.
     */
    private fun showUserMismatchDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) {
            return
        }
        eventDialog =
            EventDialog.Builder(requireActivity())
                .setEventType(EventDialog.EventType.CANCEL)
                .setTextHeader(R.string.roll_cage_dialog_user_mismatch_title)
                .setTextSubHeader(R.string.roll_cage_dialog_user_mismatch_subtitle)
                .setInteractBtns(
                    listOf(
                        InteractBtn(
                            clickListener = { activity?.finish() },
                            textRes = R.string.roll_cage_dialog_user_mismatch_btn
                        ),
                    )
                )
                .show()
    }

    /**
     * The action dialog has its own field and guard, so it can appear alongside an event dialog.
     */
    private fun showWrappedDamagedDialog() {
        if (actionDialog?.alertDialog?.isShowing == true) {
            return
        }
        actionDialog =
            ActionDialog.Builder<Any>(requireActivity())
                .setTextHeader(R.string.roll_cage_dialog_wrapper_damaged_title)
                .setTextSubHeader(R.string.roll_cage_dialog_wrapper_damaged_subtitle)
                .setInteractBtns(
                    listOf(
                        InteractBtn(
                            clickListener = { viewModel.onTaskStart(isWrappingDamaged = false) },
                            textRes = R.string.roll_cage_dialog_wrapped_damaged_reject_btn
                        ),
                        InteractBtn(
                            clickListener = { viewModel.onTaskStart(isWrappingDamaged = true) },
                            textRes = R.string.roll_cage_dialog_wrapper_damaged_accept_btn
                        ),
                        InteractBtn(
                            clickListener = { actionDialog?.dismiss() },
                            textRes = R.string.roll_cage_back_button_label
                        )
                    )
                )
                .setCloseBtn { actionDialog?.dismiss() }
                .show()
    }

    /**
     * The barcode is dropped if no child page is visible or the visible page does not handle
     * barcodes.
     */
    override fun handleBarcode(barcode: String) {
        (getChildVisibleFragment() as? BarcodeHandlerContract)?.handleBarcode(barcode)
    }

    /**
     * Works like handleBarcode, but for children that implement the product id contract.
     */
    override fun handleProductId(productId: String) {
        (getChildVisibleFragment() as? ProductIdHandlerContract)?.handleProductId(productId)
    }

    /**
     * fragments is in the order they were added, so findLast returns the most recently added child
     * that is visible and is the pager's current page (the pager turns off menu visibility on
     * offscreen pages). The result is null when none matches.
     */
    private fun getChildVisibleFragment(): Fragment? =
        childFragmentManager.fragments.findLast { it.isVisible && it.isMenuVisible }

    companion object {
        const val BUNDLE_TASK_ID = "bundle_task_id"

        /**
         * The factory and onCreate use the same BUNDLE_TASK_ID key. Build the fragment through
         * this method so that onCreate finds the id it asserts is present.
         */
        fun create(taskId: String): RollCageTabHostFragment =
            RollCageTabHostFragment().apply { arguments = bundleOf(BUNDLE_TASK_ID to taskId) }
    }
}

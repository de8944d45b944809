/*
 * Shows the discrepancy list for one nightly inventory iteration, passes scanned barcodes to the
 * view model and turns its LiveData into screen changes: the progress dialog, list contents, empty
 * placeholder, scan sounds, dialogs, snackbars, product-editor navigation and the loading-failed
 * screen. The iteration id and uncounted SKU count set by create are read in onCreate to init the
 * view model. Content is reloaded on every onStart. Binding and observers are set in
 * onViewStateRestored against viewLifecycleOwner, so each new view gets its own observers. A
 * finished finalization shows a success notice and then finishes the host activity.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.utils.ActionSoundManager
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.isShowing
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.feature_nightly_inventory.databinding.FragmentNightlyInventoryDiscrepanciesBinding
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryFragmentsInjector
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductDiscrepancy
import ru.calvotor.darkstore.featurenightlyinventory.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryProductActivity
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventoryDiscrepanciesAdapter
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.FinalizationConfirmationInfo
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.SnackbarStateBundle
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryDiscrepanciesViewModel

/**
 * Фрагмент со списком расхождений ночной инвентаризации
 */
class NightlyInventoryDiscrepanciesFragment :
    NightlyInventoryFragment(R.layout.fragment_nightly_inventory_discrepancies), BarcodeHandlerContract {

    /**
     * The lazy delegate reads viewModelFactory on first access, so injection must already have
     * filled the lateinit factory or that access throws UninitializedPropertyAccessException.
     */
    private val viewModel: NightlyInventoryDiscrepanciesViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy because requireContext only works once the fragment is attached; the first access is
     * the scannerState observer.
     */
    private val actionSoundPlayer: ActionSoundManager by lazy { ActionSoundManager.create(requireContext()) }
    /**
     * The cast runs on first use, when a failure event arrives, and throws ClassCastException if
     * the host activity does not implement the contract.
     */
    private val loadingFailedFragmentContract by lazy {
        requireActivity() as LoadingFailedFragmentActivityContract
    }

    /**
     * Null while no progress dialog is shown; showProgressDialog and hideProgressDialog keep this
     * in step with inProgressActive.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Kept so a repeated confirmation event is ignored while this dialog is still showing, and so
     * its "no" button can dismiss it.
     */
    private var confirmationDialog: ActionDialog? = null
    /**
     * Plays the same role as confirmationDialog, for the scan-bypass warning.
     */
    private var scanBypassWarnDialog: ActionDialog? = null

    @Inject
    internal lateinit var adapter: NightlyInventoryDiscrepanciesAdapter

    override fun injectSelf(injector: NightlyInventoryFragmentsInjector) {
        injector.inject(this)
    }

    /**
     * The scan is handed straight to the view model; the result comes back through scannerState
     * and the other observed events.
     */
    override fun handleBarcode(barcode: String) = viewModel.handleBarcode(barcode)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was not built via create, and the !! throws if
        // the iteration id is missing; a missing SKU count reads as 0.
        with(requireArguments()) {
            viewModel.init(
                getString(ARG_ITERATION_ID)!!,
                getInt(ARG_SKU_NOT_COUNTED)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so coming back from NightlyInventoryProductActivity refreshes the
        // discrepancies.
        viewModel.reloadContent()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Binds to the view already inflated from the layout given to the superclass instead of
        // inflating a new one.
        val binding = FragmentNightlyInventoryDiscrepanciesBinding.bind(requireView())
        initUI(binding)
        observeViewModel(binding)
    }

    private fun initUI(binding: FragmentNightlyInventoryDiscrepanciesBinding) {
        binding.btnBottomAction.apply {
            setPrevBtn(
                listener = { navigateBack() }
            )
            setNextBtn(
                listener = { viewModel.requestIterationFinalization() },
                textRes = R.string.nightly_inventory_discrepancies_finish_btn,
            )
        }
        // Sets the placeholder text only; whether it is shown depends on contentIsEmpty.
        binding.layoutEmptyList.setEmptyListText(R.string.nightly_inventory_discrepancies_empty)
        binding.recyclerView.adapter = adapter
    }

    private fun observeViewModel(binding: FragmentNightlyInventoryDiscrepanciesBinding) = with(viewModel) {
        val context = requireContext()
        inProgressActive.observe(viewLifecycleOwner) { isInProgress ->
            if (isInProgress) showProgressDialog() else hideProgressDialog()
        }
        fragmentFields.observe(viewLifecycleOwner) { fragmentFields ->
            adapter.replace(fragmentFields)
        }
        contentIsEmpty.observe(viewLifecycleOwner) { isEmpty ->
            binding.layoutEmptyList.visibility = if (isEmpty) View.VISIBLE else View.INVISIBLE
        }
        finalizationConfirmationEvent.observe(viewLifecycleOwner) { confirmationInfo ->
            showFinalizationConfirmationDialog(confirmationInfo)
        }
        // Each scanner state is passed as is to the sound manager to play the matching sound.
        scannerState.observe(viewLifecycleOwner, actionSoundPlayer::playSound)
        scanBypassWarningEvent.observe(viewLifecycleOwner) { oddDiscrepancy ->
            showScanBypassWarningDialog(oddDiscrepancy)
        }
        finalizationDoneEvent.observe(viewLifecycleOwner) {
            showNoticeAndFinish()
        }

        // Opens the product editor for the given mode; the onStart reload picks up changes when
        // the user returns.
        productEditNavEvent.observe(viewLifecycleOwner) { mode ->
            NightlyInventoryProductActivity.start(requireContext(), mode)
        }

        // Event and exception are checked separately, so a state holding both shows both
        // snackbars, event first; the event one uses the short duration, the error one the
        // default.
        snackbarState.observe(viewLifecycleOwner) { snackbarState ->
            snackbarState.event?.also { event ->
                showSnackbar(
                    text = getSnackbarEventText(requireContext(), event),
                    duration = SnackbarStateBundle.DURATION_SHORT,
                    bottomButtonId = R.id.btnBottomAction
                )
            }
            snackbarState.exception?.also { e ->
                showSnackbar(
                    text = DialogUtils.getErrorMessage(context, e),
                    bottomButtonId = R.id.btnBottomAction
                )
            }
        }

        // Hands the failure type and message to the host activity, which shows its loading-failed
        // fragment.
        operationFailedFragmentEvent.observe(viewLifecycleOwner) { fragmentArgs ->
            loadingFailedFragmentContract.showLoadingFailedFragment(
                fragmentArgs.failedType,
                fragmentArgs.errorMessage
            )
        }
    }

    private fun hideProgressDialog() {
        progressDialog?.dismiss()
        // Clearing the reference lets the next showProgressDialog build a fresh dialog.
        progressDialog = null
    }

    internal fun showFinalizationConfirmationDialog(confirmationInfo: FinalizationConfirmationInfo) {
        // Stops a second dialog from stacking when the event is delivered again, for example after
        // the view is recreated.
        if (confirmationDialog.isShowing) return
        ActionDialog.Builder<Any>(requireActivity()).apply {
            setCloseBtn()
            setTextHeader(R.string.nightly_inventory_discrepancies_finish_confirm_title)
            // With skusNotCounted = 0 the plain text is used; with 3 the incomplete text is
            // formatted with 3.
            if (confirmationInfo.skusNotCounted == 0) {
                setTextSubHeader(R.string.nightly_inventory_discrepancies_finish_confirm_text_normal)
            } else {
                setTextSubHeader(
                    getString(
                        R.string.nightly_inventory_discrepancies_finish_confirm_text_incomplete,
                        confirmationInfo.skusNotCounted
                    )
                )
            }
            // Confirm runs the callback carried in the confirmation info; decline only dismisses
            // this dialog.
            setInteractBtns(
                HiveInteractButtonView.InteractBtn(
                    clickListener = { confirmationInfo.onConfirmClick() },
                    textRes = R.string.nightly_inventory_discrepancies_finish_confirm_yes_btn
                ),
                HiveInteractButtonView.InteractBtn(
                    clickListener = { confirmationDialog?.dismiss() },
                    textRes = R.string.nightly_inventory_discrepancies_finish_confirm_no_btn
                )
            )
        }.also {
            confirmationDialog = it.show()
        }
    }

    private fun showNoticeAndFinish() {
        // Activity and view are taken now, so the delayed lambda does not call require methods
        // after the fragment may have been detached.
        val activity = requireActivity()
        val viewGroup = requireView()
        EventDialog.Builder(activity)
            .apply {
                setEventType(EventDialog.EventType.SUCCESS)
                setTextHeader(R.string.nightly_inventory_recounting_finished_notice)
            }
            .show()
            .also {
                // Dismissal is posted on this fragment's view after
                // COMPLETION_NOTICE_AUTO_HIDE_TIMEOUT (3000 ms), and the activity is finished
                // right after the notice is dismissed.
                viewGroup.postDelayed(
                    {
                        it.dismiss()
                        activity.finish()
                    },
                    COMPLETION_NOTICE_AUTO_HIDE_TIMEOUT
                )
            }
    }

    private fun showProgressDialog() {
        // Skips when a dialog is already up, and returns without showing one if the fragment has
        // no activity.
        if (progressDialog?.isShowing() == true) return
        progressDialog = ProgressDialog.Builder(activity ?: return).show()
    }

    internal fun showScanBypassWarningDialog(discrepancy: NightlyInventoryProductDiscrepancy) {
        // Same one-at-a-time guard as the confirmation dialog.
        if (scanBypassWarnDialog.isShowing) return
        ActionDialog.Builder<Any>(requireActivity()).apply {
            setCloseBtn()
            setTextHeader(R.string.nightly_inventory_discrepancies_skip_scan_title)
            setTextSubHeader(R.string.nightly_inventory_discrepancies_skip_scan_text)
            // Confirm opens the editor for this exact discrepancy even though it was not scanned;
            // decline only dismisses the warning.
            setInteractBtns(
                HiveInteractButtonView.InteractBtn(
                    clickListener = { viewModel.forceOpenDiscrepancyEditor(discrepancy) },
                    textRes = R.string.nightly_inventory_discrepancies_skip_scan_yes_btn
                ),
                HiveInteractButtonView.InteractBtn(
                    clickListener = { scanBypassWarnDialog?.dismiss() },
                    textRes = R.string.nightly_inventory_discrepancies_skip_scan_no_btn
                )
            )
        }.also {
            scanBypassWarnDialog = it.show()
        }
    }

    companion object {
        private const val COMPLETION_NOTICE_AUTO_HIDE_TIMEOUT = 3000L

        private const val ARG_ITERATION_ID = "iterationId"
        private const val ARG_SKU_NOT_COUNTED = "skusNotCounted"

        /**
         * Builds the fragment with the arguments onCreate expects; creating it any other way makes
         * onCreate throw.
         */
        fun create(iterationId: String, skusNotCounted: Int) =
            NightlyInventoryDiscrepanciesFragment()
                .apply {
                    arguments = bundleOf(
                        ARG_ITERATION_ID to iterationId,
                        ARG_SKU_NOT_COUNTED to skusNotCounted
                    )
                }
    }
}

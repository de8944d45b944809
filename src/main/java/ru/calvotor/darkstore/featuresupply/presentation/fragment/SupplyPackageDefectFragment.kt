/*
 * Shows the defect step of a supply package task: a list of defect records, a bottom action
 * button, progress and result dialogs, and moves to follow-up screens. The hosting activity's
 * component injects the fragment in onAttach. onViewCreated then reads the task id from the
 * arguments, passes it to the view model and subscribes to its LiveData. The view model publishes
 * list, button, dialog and snackbar state plus one-shot navigation events, and the fragment
 * renders them or swaps in another fragment. Scanned barcodes and product ids arrive through the
 * handler contracts and go straight to the view model.
 */
package ru.calvotor.darkstore.featuresupply.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.interfaces.producthandler.ProductIdHandlerContract
import ru.calvotor.darkstore.common.utils.ActionSoundManager
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FragmentSupplyPackageTaskBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment
import ru.calvotor.darkstore.featuresupply.presentation.activity.SupplyPackageActivity
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageDefectAdapter
import ru.calvotor.darkstore.featuresupply.presentation.getSnackbarDurationSupplyPackage
import ru.calvotor.darkstore.featuresupply.presentation.getSnackbarEventTextSupplyPackage
import ru.calvotor.darkstore.featuresupply.presentation.model.ButtonState
import ru.calvotor.darkstore.featuresupply.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageDefectViewModel

class SupplyPackageDefectFragment : SupplyPackageBaseFragment(), BarcodeHandlerContract,
    ProductIdHandlerContract {

    companion object {
        /**
         * Puts the task id under the argument key that onViewCreated reads back; both literals
         * must match, or the view model is never given a task.
         */
        fun create(taskId: String): SupplyPackageDefectFragment {
            return SupplyPackageDefectFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_supply_package_task_id", taskId)
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to this fragment and built by the injected factory on first access, so it must not be
     * touched before onAttach has run the injection.
     */
    internal val viewModel by viewModels<SupplyPackageDefectViewModel>(
        factoryProducer = { viewModelFactory },
    )

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var fragmentAdapter: SupplyPackageDefectAdapter
    private lateinit var binding: FragmentSupplyPackageTaskBinding

    /**
     * Dialog references are kept so that repeated state emissions can check isShowing instead of
     * stacking duplicate dialogs.
     */
    private var progressDialog: ProgressDialog? = null
    private var eventDialog: EventDialog? = null
    /**
     * Lazy because requireContext fails before attachment; the sound manager is first built when
     * the scanner state emits.
     */
    private val mediaPlayer: ActionSoundManager by lazy {
        ActionSoundManager.create(requireContext())
    }
    private var actionDialog: ActionDialog? = null
    /**
     * Posted 1200 ms after either completion dialog; it closes the dialog and finishes the host
     * activity, which ends the whole supply package flow.
     */
    private val finishActivityRunnable = Runnable {
        eventDialog?.dismiss()
        requireActivity().finish()
    }

    /**
     * Injection happens before super.onAttach so the lateinit fields are set early. If the host is
     * not a SupplyPackageActivity, nothing is injected and the first use of a lateinit field
     * throws.
     */
    override fun onAttach(context: Context) {
        (activity as? SupplyPackageActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container; the root becomes the fragment's view and the target for
        // posted runnables.
        binding = FragmentSupplyPackageTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The activity's record background is switched while this screen is started and switched
        // back in onStop.
        activity?.let { activity -> activity.changeBackgroundProductRecord(R.attr.backgroundColor) }
    }

    override fun onStop() {
        super.onStop()
        activity?.let { activity ->
            activity.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
        }
    }

    override fun onDestroyView() {
        // Drops any pending finish runnable so it cannot fire after this view is gone.
        binding.root.removeCallbacks(finishActivityRunnable)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no task id argument, the view model is not initialised, but the UI and observers
        // are still set up.
        arguments?.getString("extra_supply_package_task_id")?.let { taskId ->
            viewModel.initWithTaskId(taskId)
        }
        initUI()
        observeViewModel()
    }

    /**
     * Called by the base fragment; the reload flag goes unchanged to the view model.
     */
    override fun refreshViewModelData(reload: Boolean) {
        viewModel.reloadData(reload)
    }

    private fun initUI() {
        val skuRecycler = binding.recyclerView

        with(skuRecycler) {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
        }
    }

    private fun observeViewModel() {
        // Each new field list is diffed against the adapter's current items instead of replacing
        // them wholesale.
        viewModel.adapterFields.observe(viewLifecycleOwner) {
            fragmentAdapter.replaceWithDiffUtil(it)
        }

        viewModel.progressVisible.observe(viewLifecycleOwner) { value ->
            setProgressDialogVisible(value)
        }

        viewModel.scannerState.observe(viewLifecycleOwner) {
            mediaPlayer.playSound(it)
        }

        viewModel.snackbarState.observe(viewLifecycleOwner) {
            // The event and the exception are handled independently, so one emission can show both
            // snackbars; both are anchored to the bottom button.
            it.event?.let { event ->
                requireActivity().showSnackbar(
                    text = getSnackbarEventTextSupplyPackage(requireContext(), event, it.extra),
                    duration = getSnackbarDurationSupplyPackage(event),
                    bottomButtonId = R.id.bottomButton
                )
            }
            it.exception?.let { ex ->
                requireActivity().showSnackbar(
                    text = DialogUtils.getErrorMessage(requireContext(), ex),
                    bottomButtonId = R.id.bottomButton
                )
            }
        }

        viewModel.dialogState.observe(viewLifecycleOwner) {
            // Any other dialog state is ignored, so the dialogs here open only for these three
            // values.
            when (it.dialog) {
                DialogState.SUPPLY_PACKAGE_COMPLETE_WARNING -> showDialogCompleteWarningTask()
                DialogState.SUPPLY_PACKAGE_COMPLETE_SUCCESS_TASK -> showDialogCompleteSuccessTask()
                DialogState.SUPPLY_PACKAGE_COMPLETE_SUCCESS_TASK_WITH_DEFECTS -> showDialogCompleteSuccessTaskWithDefects()
                else -> {}
            }
        }

        viewModel.buttonState.observe(viewLifecycleOwner) {
            // Only these two states configure the button. A null textRes falls back to a default
            // label. Both share the same previous-button handler, and only the discrepancy button
            // shows an icon.
            when (it.stateName) {
                ButtonState.SUPPLY_DISCREPANCY -> setActionButton(
                    enabled = it.enabled,
                    textRes = it.textRes ?: R.string.supply_package_button_discrepancy,
                    nextClickListener = {
                        viewModel.onClickDiscrepancyButton()
                    },
                    iconVisibility = true,
                    prevEnabled = it.prevEnabled,
                    prevClickListener = {
                        viewModel.onClickPrevHiveButton()
                    }
                )

                ButtonState.SUPPLY_COMPLETE -> setActionButton(
                    enabled = it.enabled,
                    textRes = it.textRes ?: R.string.supply_package_button_complete,
                    nextClickListener = {
                        viewModel.onClickCompleteButton()
                    },
                    prevEnabled = it.prevEnabled,
                    prevClickListener = {
                        viewModel.onClickPrevHiveButton()
                    }
                )

                else -> {}
            }
        }

        // Detail screens are added to the back stack so back returns here; the task and
        // discrepancy screens below pass false and are not.
        viewModel.openAmountFragmentEvent.observe(viewLifecycleOwner) { defectCode ->
            navigateToFragment(
                SupplyPackageAmountFragment.create(defectCode),
                addToBackStack = true
            )
        }

        viewModel.openProductFragmentCommand.observe(viewLifecycleOwner) { productId ->
            navigateToFragment(
                SupplyPackageProductFragment.create(productId),
                addToBackStack = true
            )
        }

        viewModel.openNotAvailableFragmentEvent.observe(viewLifecycleOwner) { productId ->
            navigateToFragment(
                SupplyPackageProductNotAvailableFragment.create(productId),
                addToBackStack = true
            )
        }

        viewModel.openTaskFragmentEvent.observe(viewLifecycleOwner) { taskId ->
            navigateToFragment(SupplyPackageTaskFragment.create(taskId), false)
        }

        viewModel.openDiscrepancyFragmentEvent.observe(viewLifecycleOwner) { taskId ->
            navigateToFragment(SupplyPackageDiscrepancyFragment.create(taskId), false)
        }

        viewModel.openProductSearchFragmentEvent.observe(viewLifecycleOwner) {
            navigateToFragment(
                ProductSearchFragment.create(ProductSearchFragment.SourceContext.SOURCE_SUPPLY_PACKAGE),
                addToBackStack = true
            )
        }

        // A failed active shift relaunches the main entry through the mediator instead of
        // navigating within this activity.
        viewModel.openActiveShiftFailedFragmentEvent.observe(viewLifecycleOwner) {
            appMediator.relaunchMain(requireContext())
        }

        viewModel.openLoadingFailedFragmentEvent.observe(viewLifecycleOwner) {
            // The event is destructured into the failure type and an optional task id; an error
            // message is built only when the task id is non-null.
            val (failedType, taskId) = it
            navigateToFragment(
                LoadingFailedFragment.create(
                    failedType = failedType,
                    errorMsg = taskId?.let { getString(R.string.task_error_msg_task_id, it) }
                ),
                addToBackStack = true
            )
        }
    }

    /**
     * Rebuilt on every button state: the next listener and label are always reset, the previous
     * button is shown and its listener replaced only when prevEnabled is true, and the bar is
     * always made visible and clickable.
     */
    private fun setActionButton(
        enabled: Boolean,
        @StringRes textRes: Int,
        nextClickListener: () -> Unit,
        @StringRes errorMessage: Int? = null,
        iconVisibility: Boolean = false,
        prevEnabled: Boolean = false,
        prevClickListener: (() -> Unit)? = null
    ) {
        binding.bottomButton.apply {
            enabledBtn = enabled
            setNextBtn(
                listener = { nextClickListener() },
                textRes = textRes,
                iconVisibility = iconVisibility
            )
            if (prevEnabled) {
                prevVisibility = true
                setPrevBtn({
                    prevClickListener?.invoke()
                })
            } else {
                prevVisibility = false
            }
            visibility = true
            clickableDisabled = false
        }
    }

    private fun setProgressDialogVisible(visible: Boolean) {
        // Showing while a dialog is already up returns early and keeps the existing reference.
        // Otherwise a new dialog is stored; hiding dismisses it and clears the field.
        progressDialog = if (visible) {
            if (progressDialog?.alertDialog?.isShowing == true) return
            ProgressDialog.Builder(requireActivity()).show()
        } else {
            progressDialog?.dismiss()
            null
        }
    }

    private fun showDialogCompleteSuccessTask() {
        // The isShowing guard stops a repeated success state from opening a second dialog or
        // scheduling a second finish.
        if (eventDialog?.alertDialog?.isShowing == true) return
        eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(EventDialog.EventType.SUCCESS)
            .setTextHeader(R.string.supply_dialog_finished_from_dc_title)
            .show()
        binding.root.postDelayed(finishActivityRunnable, 1200)
    }

    /**
     * Same flow as the plain success dialog, but with the alert type and a subheader noting the
     * defects; it also finishes the activity after 1200 ms.
     */
    private fun showDialogCompleteSuccessTaskWithDefects() {
        if (eventDialog?.alertDialog?.isShowing == true) return
        eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(EventDialog.EventType.ALERT)
            .setTextHeader(R.string.supply_dialog_finished_from_dc_title)
            .setTextSubHeader(R.string.supply_package_dialog_task_complete_task_with_defect_subheader)
            .show()
        binding.root.postDelayed(finishActivityRunnable, 1200)
    }

    /**
     * The confirm button hands completion to the view model, and the back button only dismisses
     * the stored action dialog.
     */
    private fun showDialogCompleteWarningTask() {
        val actionDialogBtnList = listOf(
            HiveInteractButtonView.InteractBtn(
                clickListener = { viewModel.onClickCompleteDialog() },
                textRes = R.string.supply_package_dialog_task_complete_task_button,
            ),
            HiveInteractButtonView.InteractBtn(
                clickListener = { actionDialog?.dismiss() },
                textRes = R.string.supply_dialog_back_button,
            )
        )
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.supply_package_dialog_task_complete_task_header)
            .setTextSubHeader(R.string.supply_package_dialog_task_complete_task_subheader)
            .setInteractBtns(actionDialogBtnList)
            .setCloseBtn()
            .show()
    }

    /**
     * Scanner input is not interpreted here; the view model decides which product or screen the
     * barcode leads to.
     */
    override fun handleBarcode(barcode: String) {
        viewModel.openProductByBarcode(barcode)
    }

    /**
     * Product ids from the search flow take the same path into the view model as scanned barcodes.
     */
    override fun handleProductId(productId: String) {
        viewModel.openProductById(productId)
    }
}

/*
 * Displays a supply package task and relays its user actions to SupplyPackageTaskViewModel. In
 * onViewCreated the fragment reads the task id from its arguments and passes it to the view model.
 * It then observes the view model's LiveData to update the list adapter, toolbar title, progress
 * and event dialogs, snackbars, scan sounds and the bottom action button, and it turns command
 * LiveData into fragment navigation. Barcodes and product ids from the host arrive through
 * handleBarcode and handleProductId and go straight to the view model. The injected fields, and so
 * viewModel, are usable only after onAttach has injected them.
 */
package ru.calvotor.darkstore.featuresupply.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.interfaces.producthandler.ProductIdHandlerContract
import ru.calvotor.darkstore.common.utils.ActionSoundManager
import ru.calvotor.darkstore.coredi.mediator.AppMediator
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
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageTaskAdapter
import ru.calvotor.darkstore.featuresupply.presentation.getSnackbarDurationSupplyPackage
import ru.calvotor.darkstore.featuresupply.presentation.getSnackbarEventTextSupplyPackage
import ru.calvotor.darkstore.featuresupply.presentation.model.ButtonState
import ru.calvotor.darkstore.featuresupply.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageTaskViewModel

/**
 * Implements the barcode and product-id handler contracts so the host can route scans and product
 * picks to this screen.
 */
class SupplyPackageTaskFragment : SupplyPackageBaseFragment(), BarcodeHandlerContract,
    ProductIdHandlerContract {

    private lateinit var binding: FragmentSupplyPackageTaskBinding
    /**
     * Both dialogs are kept in fields so repeated LiveData emissions can check whether one is
     * already showing instead of stacking another.
     */
    private var eventDialog: EventDialog? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * Lazy, so requireContext() is first called when a sound plays, which is after the fragment is
     * attached.
     */
    private val mediaPlayer by lazy { ActionSoundManager.create(requireContext()) }

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var fragmentAdapter: SupplyPackageTaskAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The factoryProducer lambda runs on the first access of viewModel, so viewModelFactory must
     * already be injected by then.
     */
    internal val viewModel: SupplyPackageTaskViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    private fun initUI() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
        }
    }

    private fun observeViewModel() {
        viewModel.apply {

            // A null warehouse name is skipped, and the title is set only when the host is a
            // SupplyPackageActivity.
            fromWarehouseName.observe(viewLifecycleOwner) {
                it?.run {
                    (activity as? SupplyPackageActivity)?.setToolbarTitle(this)
                }
            }

            adapterFields.observe(viewLifecycleOwner) {
                fragmentAdapter.replaceWithDiffUtil(it)
            }

            progressVisible.observe(viewLifecycleOwner) {
                setProgressDialogVisible(it)
            }

            scannerState.observe(viewLifecycleOwner) {
                mediaPlayer.playSound(it)
            }

            // The event and the exception are checked separately, so one emission with both set
            // makes two showSnackbar calls: the event text first, then the error message.
            snackbarState.observe(viewLifecycleOwner) {
                it.event?.let { event ->
                    requireActivity().showSnackbar(
                        text = getSnackbarEventTextSupplyPackage(
                            context = requireContext(),
                            state = event,
                            msg = it.extra
                        ),
                        duration = getSnackbarDurationSupplyPackage(event),
                        bottomButtonId = R.id.bottomButton
                    )
                }

                it.exception?.let { error ->
                    requireActivity().showSnackbar(
                        text = DialogUtils.getErrorMessage(requireContext(), error),
                        bottomButtonId = R.id.bottomButton
                    )
                }
            }

            dialogState.observe(viewLifecycleOwner) {
                // Dialog states other than these two are ignored.
                when (it.dialog) {
                    DialogState.SUPPLY_PACKAGE_TASK_ALREADY_STARTED -> {
                        showSupplyPackageTaskAlreadyStartedDialog()
                    }
                    DialogState.SUPPLY_PACKAGE_START_WARNING -> {
                        showSupplyPackageTaskStartDialog()
                    }
                    else -> {}
                }
            }

            openProductSearchFragmentCommand.observe(viewLifecycleOwner) {
                navigateToFragment(
                    ProductSearchFragment.create(ProductSearchFragment.SourceContext.SOURCE_SUPPLY_PACKAGE),
                    addToBackStack = true
                )
            }
            openProductFragmentCommand.observe(viewLifecycleOwner) {
                navigateToFragment(
                    SupplyPackageProductFragment.create(it),
                    addToBackStack = true
                )
            }
            openAmountFragmentCommand.observe(viewLifecycleOwner) {
                navigateToFragment(SupplyPackageAmountFragment.create(it), addToBackStack = true)
            }
            openNotAvailableFragmentCommand.observe(viewLifecycleOwner) {
                navigateToFragment(SupplyPackageProductNotAvailableFragment.create(it), addToBackStack = true)
            }
            // Unlike the other screens, the defect screen is opened with addToBackStack = false.
            openDefectFragmentCommand.observe(viewLifecycleOwner) {
                navigateToFragment(SupplyPackageDefectFragment.create(it), addToBackStack = false)
            }
            openLoadingFailedFragmentEvent.observe(viewLifecycleOwner) {
                // The pair is destructured into a failure type and an optional task id; a null
                // task id gives a null errorMsg rather than a formatted string.
                val (type, taskId) = it
                navigateToFragment(
                    LoadingFailedFragment.create(
                        failedType = type,
                        errorMsg = taskId?.let { getString(R.string.task_error_msg_task_id, it) }
                    ),
                    addToBackStack = true
                )
            }

            // The fragment reacts to a failed active-shift check by relaunching the main flow
            // through the mediator.
            activeShiftFailedCommand.observe(viewLifecycleOwner) {
                appMediator.relaunchMain(requireContext())
            }

            buttonState.observe(viewLifecycleOwner) {
                when (it.stateName) {
                    // The start button uses the text from the state and falls back to
                    // supply_button_start when textRes is null.
                    ButtonState.SUPPLY_PACKAGE_START_TASK -> {
                        setActionButton(
                            enabled = it.enabled,
                            textRes = it.textRes ?: R.string.supply_button_start,
                            nextClickListener = { viewModel.onClickStartTaskButton() },
                        )
                    }
                    // The defect state ignores any textRes in the state and always shows the
                    // defect label with the icon.
                    ButtonState.SUPPLY_PACKAGE_DEFECT -> {
                        setActionButton(
                            enabled = it.enabled,
                            textRes = R.string.supply_package_button_defect,
                            nextClickListener = { viewModel.onClickToDefect() },
                            iconVisibility = true
                        )
                    }
                    ButtonState.HIDDEN -> {
                        (requireActivity() as? SupplyPackageActivity)?.hideActionButton()
                    }
                    else -> {}
                }
            }

            userCanEditTask.observe(viewLifecycleOwner) {
                // This toggles the button's Android visibility on its own, separately from the
                // configuration done in setActionButton.
                binding.bottomButton.isVisible = it
            }
        }
    }

    /**
     * Configures the shared bottom button: it sets the enabled flag and the next action, and shows
     * the previous action only when prevEnabled is true.
     */
    private fun setActionButton(
        enabled: Boolean, @StringRes textRes: Int,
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
                // When prevClickListener is null, the previous button is still shown but a click
                // does nothing.
                setPrevBtn({ prevClickListener?.invoke() })
            } else {
                prevVisibility = false
            }
            visibility = true
            clickableDisabled = false
        }
    }

    private fun setProgressDialogVisible(visible: Boolean) {
        // Handles three cases. When visible is requested and no dialog is showing, a new dialog is
        // built and stored. When hidden is requested, the current dialog (if any) is dismissed and
        // the field is cleared. When visible is requested and a dialog is already showing, the
        // early return leaves the field untouched, so no second dialog opens.
        progressDialog = if (visible && progressDialog?.alertDialog?.isShowing != true) {
            ProgressDialog.Builder(requireActivity()).show()
        } else if (!visible) {
            progressDialog?.dismiss()
            null
        } else {
            return
        }
    }

    private fun showSupplyPackageTaskAlreadyStartedDialog() {
        // The guard shares eventDialog with the start-warning dialog, so neither dialog opens
        // while the other is on screen.
        if (eventDialog?.alertDialog?.isShowing == true) return
        // The only button closes the whole host activity instead of dismissing the dialog.
        eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(EventDialog.EventType.CANCEL)
            .setTextHeader(R.string.supply_package_dialog_task_already_started_header)
            .setTextSubHeader(R.string.supply_package_dialog_task_already_started_subheader)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener = { activity?.finish() },
                        textRes = R.string.supply_dialog_finished_boxes_button
                    )
                )
            )
            .show()
    }

    private fun showSupplyPackageTaskStartDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return
        // Confirming calls onClickStartTaskDialog on the view model. The close button lets the
        // user dismiss the dialog without starting the task.
        eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(EventDialog.EventType.ALERT)
            .setTextHeader(R.string.supply_package_dialog_task_start_warning_header)
            .setTextSubHeader(R.string.supply_package_dialog_task_start_warning_subheader)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener = {
                            viewModel.onClickStartTaskDialog()
                        },
                        textRes = R.string.supply_package_dialog_task_start_warning_button
                    )
                )
            )
            .setCloseBtn()
            .show()
    }

    /**
     * A scanned barcode goes straight to the view model, which decides what to open through the
     * command LiveData.
     */
    override fun handleBarcode(barcode: String) {
        viewModel.openProductByBarcode(barcode)
    }

    override fun handleProductId(productId: String) {
        viewModel.openProductById(productId)
    }

    /**
     * Injection runs before super.onAttach and only when the host is a SupplyPackageActivity;
     * other hosts leave the lateinit fields unset.
     */
    override fun onAttach(context: Context) {
        if (activity is SupplyPackageActivity) {
            (activity as SupplyPackageActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, so initUI and observeViewModel must run after this, which
        // onViewCreated guarantees.
        binding = FragmentSupplyPackageTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // While the fragment is started, the host's product-record background is set to
        // backgroundColor; onStop switches it back to the shadow color.
        activity?.run {
            this.changeBackgroundProductRecord(R.attr.backgroundColor)
        }
    }

    override fun onStop() {
        super.onStop()
        activity?.run {
            this.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one written in create. If the id is missing, the view model is
        // not initialised here.
        arguments?.run {
            val taskId = this.getString("extra_supply_package_task_id")
            if (taskId != null) {
                viewModel.initWithTaskId(taskId, true)
            }
        }
        // The adapter is attached before the observers are registered, so the first adapterFields
        // emission lands on a list that is already set up.
        initUI()
        observeViewModel()
    }

    /**
     * Forwards the base class's refresh request, and its reload flag, to the view model.
     */
    override fun refreshViewModelData(reload: Boolean) {
        viewModel.reloadData(reload)
    }

    companion object {

        /**
         * Packs the task id into the arguments bundle under the key that onViewCreated reads, so
         * the id is restored when the fragment is recreated.
         */
        fun create(taskId: String) = SupplyPackageTaskFragment().apply {
            arguments = Bundle().apply {
                putString("extra_supply_package_task_id", taskId)
            }
        }
    }
}

/*
 * Shows the discrepancy list of a supply package task and reacts to the view model behind it. The
 * task id travels from create() through the arguments bundle into the view model in onViewCreated.
 * The fragment then binds the RecyclerView and observes LiveData streams for list rows, progress,
 * snackbars, dialogs, the bottom buttons and navigation events. Dependencies are injected in
 * onAttach, which must happen before the lazy viewModel is first read, because its factory comes
 * from an injected field. Barcode scans and refresh requests are passed straight to the view
 * model.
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
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FragmentSupplyPackageTaskBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featuresupply.presentation.getSnackbarDurationSupplyPackage
import ru.calvotor.darkstore.featuresupply.presentation.getSnackbarEventTextSupplyPackage
import ru.calvotor.darkstore.featuresupply.presentation.activity.SupplyPackageActivity
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageDiscrepancyAdapter
import ru.calvotor.darkstore.featuresupply.presentation.model.ButtonState
import ru.calvotor.darkstore.featuresupply.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageDiscrepancyViewModel

class SupplyPackageDiscrepancyFragment :
    SupplyPackageBaseFragment(),
    BarcodeHandlerContract {
    /**
     * Lazy delegate: the factory lambda runs on first access, here in onViewCreated, so
     * viewModelFactory must already be injected by onAttach or the lateinit read throws.
     */
    internal val viewModel by viewModels<SupplyPackageDiscrepancyViewModel> { viewModelFactory }

    private lateinit var binding: FragmentSupplyPackageTaskBinding

    /**
     * Kept so showDialogCompleteSuccessTask can tell whether the success dialog is already on
     * screen and the delayed task can dismiss it.
     */
    private var eventDialog: EventDialog? = null
    /**
     * Holds the currently shown progress dialog so the next visibility change can dismiss it; null
     * means none is shown.
     */
    private var progressDialog: ProgressDialog? = null

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var fragmentAdapter: SupplyPackageDiscrepancyAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        /**
         * The bundle key written here must match the one read in onViewCreated, or the view model
         * never receives the task id.
         */
        fun create(taskId: String): SupplyPackageDiscrepancyFragment {
            return SupplyPackageDiscrepancyFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_supply_package_task_id", taskId)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stored in a lateinit field that initUI, the observers and setActionButton all use, so
        // none of them may run before this point.
        binding = FragmentSupplyPackageTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments or no task id string, initWithTaskId is skipped, but the UI
        // and observers are still set up.
        if (arguments != null) {
            arguments?.getString("extra_supply_package_task_id")?.let { taskId ->
                viewModel.initWithTaskId(taskId)
            }
        }
        initUI()
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop: the activity background switches to backgroundColor while this
        // fragment is started and back to backgroundShadowColor when it stops.
        activity?.changeBackgroundProductRecord(R.attr.backgroundColor)
    }

    override fun onStop() {
        super.onStop()
        activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
    }

    override fun onAttach(context: Context) {
        (activity as? SupplyPackageActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    /**
     * Overrides the base fragment hook; the flag decides whether the reload shows the blocking
     * progress dialog.
     */
    override fun refreshViewModelData(withBlockingProgress: Boolean) {
        viewModel.reloadData(withBlockingProgress)
    }

    private fun initUI() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            adapterFields.observe(viewLifecycleOwner) {
                // Each emission replaces the whole adapter content rather than merging it.
                fragmentAdapter.replace(it)
            }

            progressVisible.observe(viewLifecycleOwner) {
                // A null value is treated as hidden.
                setProgressDialogVisible(it == true)
            }

            snackbarState.observe(viewLifecycleOwner) {
                // One state can carry both an event and an exception; each non-null part shows its
                // own snackbar, anchored above the bottom button bar.
                it.event?.let { event ->
                    requireActivity().showSnackbar(
                        text = getSnackbarEventTextSupplyPackage(
                            requireContext(),
                            event,
                            it.extra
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

            // Only the complete-success dialog state is handled; any other value is ignored.
            dialogState.observe(viewLifecycleOwner) { dialog ->
                if (dialog.dialog == DialogState.SUPPLY_PACKAGE_COMPLETE_SUCCESS_TASK) {
                    showDialogCompleteSuccessTask()
                }
            }

            buttonState.observe(viewLifecycleOwner) { state ->
                state ?: return@observe
                // A null state is skipped. SUPPLY_COMPLETE sets up both buttons and falls back to
                // the default complete text when textRes is null, HIDDEN hides the bar, and any
                // other state leaves the bar as it was.
                when (state.stateName) {
                    ButtonState.SUPPLY_COMPLETE -> setActionButton(
                        enabled = state.enabled,
                        textRes = state.textRes ?: R.string.supply_package_button_complete,
                        nextClickListener = { onClickFinishTask() },
                        iconVisibility = false,
                        prevEnabled = state.prevEnabled,
                        prevClickListener = { onClickPrevHiveButton() }
                    )
                    ButtonState.HIDDEN -> {
                        binding.bottomButton.visibility = false
                    }
                    else -> Unit
                }
            }

            // The defect fragment is opened with addToBackStack false.
            openDefectFragmentEvent.observe(viewLifecycleOwner) { fact ->
                navigateToFragment(
                    fragment = SupplyPackageDefectFragment.create(fact),
                    addToBackStack = false
                )
            }

            // The event payload is not used; any emission relaunches the main screen through the
            // mediator.
            openActiveShiftFailedFragmentEvent.observe(viewLifecycleOwner) {
                appMediator.relaunchMain(context = requireContext())
            }

            // The event destructures into a failure type and an optional task id. A null id passes
            // null text, so the failure screen gets no task id line.
            openLoadingFailedFragmentEvent.observe(viewLifecycleOwner) { (type, taskId) ->
                val taskIdText = if (taskId != null) {
                    getString(R.string.task_error_msg_task_id, taskId)
                } else {
                    null
                }

                navigateToFragment(
                    fragment = LoadingFailedFragment.create(type, taskIdText),
                    addToBackStack = true
                )
            }
        }
    }

    /**
     * Отображение кнопок в нижней части экрана
     * @param enabled состояние кнопки
     * @param textRes id текста кнопки (обычно для основного действия)
     * @param nextClickListener обработчик нажатия на кнопку
     * @param errorMessage текст сообщения об ошибке, если есть
     * @param iconVisibility видимость иконки сканирования
     * @param prevEnabled активна ли кнопка "назад"
     * @param prevClickListener обработчик нажатия на кнопку "назад"
     */
    private fun setActionButton(
        enabled: Boolean,
        @StringRes textRes: Int,
        nextClickListener: () -> Unit,
        errorMessage: Int? = null,
        iconVisibility: Boolean = false,
        prevEnabled: Boolean = false,
        prevClickListener: (() -> Unit)? = null
    ) {
        // The next button is always set up. The back button is shown only when prevEnabled is
        // true. The bar is then made visible and clickable whatever its previous state.
        binding.bottomButton.apply {
            enabledNextBtn = enabled
            setNextBtn(
                listener = { nextClickListener() },
                textRes = textRes,
                iconVisibility = iconVisibility
            )

            if (prevEnabled) {
                prevVisibility = true
                // If prevClickListener is null, tapping back does nothing.
                setPrevBtn(
                    listener = { prevClickListener?.invoke() }
                )
            } else {
                prevVisibility = false
            }

            visibility = true
            clickableDisabled = false
        }
    }

    private fun setProgressDialogVisible(visible: Boolean) {
        // The old dialog is dismissed before a new one is shown, so repeated true values never
        // stack dialogs. False dismisses it and clears the field.
        progressDialog = when {
            visible -> {
                progressDialog?.dismiss()
                ProgressDialog.Builder(requireActivity()).show()
            }
            else -> {
                progressDialog?.dismiss()
                null
            }
        }
    }

    private fun showDialogCompleteSuccessTask() {
        // If the success dialog is still showing, the method returns before scheduling a second
        // delayed finish.
        if (eventDialog?.alertDialog?.isShowing == true) return
        else eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(EventDialog.EventType.SUCCESS)
            .setTextHeader(R.string.supply_dialog_finished_from_dc_title)
            .show()

        // After 1200 ms the dialog is dismissed and the activity finished. If the fragment is no
        // longer attached, activity is null and finish is skipped.
        binding.root.postDelayed({
            eventDialog?.dismiss()
            activity?.finish()
        }, 1200)
    }

    /**
     * Implements BarcodeHandlerContract by passing the raw scanned string to the view model
     * unchanged.
     */
    override fun handleBarcode(barcode: String) {
        viewModel.handleBarcode(barcode)
    }
}

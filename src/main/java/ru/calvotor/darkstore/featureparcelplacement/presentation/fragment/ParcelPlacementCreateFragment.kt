/*
 * Builds a parcel placement for one task. Scanned barcodes and bottom-button taps go to
 * ParcelPlacementCreateViewModel, and this screen draws whatever state the view model publishes.
 * The task id travels in the arguments bundle made by create and is read in onCreate, so instances
 * must come from create. The host activity's component injects the adapter and factory in
 * onAttach, and the view model is resolved through that factory. Observers tied to the view
 * lifecycle refresh the field list, progress and event dialogs, sounds, snackbars and the move to
 * the bind screen.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.utils.ActionSoundManager
import ru.calvotor.darkstore.core_ui.R as coreUiR
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_parcel_placement.R
import ru.calvotor.darkstore.feature_parcel_placement.databinding.FragmentParcelEditBinding
import ru.calvotor.darkstore.featureparcelplacement.presentation.activity.ParcelPlacementActivity
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.ParcelPlacementEditAdapter
import ru.calvotor.darkstore.featureparcelplacement.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featureparcelplacement.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featureparcelplacement.presentation.model.DialogState
import ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel.ParcelPlacementCreateViewModel

class ParcelPlacementCreateFragment : ParcelPlacementBaseFragment(), BarcodeHandlerContract {

    /**
     * Gets the field list through replace whenever the view model emits fragmentFields.
     */
    @Inject
    lateinit var fragmentAdapter: ParcelPlacementEditAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Resolved through the injected factory, so it can only be touched after onAttach has injected
     * viewModelFactory.
     */
    private val viewModel by viewModels<ParcelPlacementCreateViewModel> { viewModelFactory }
    /**
     * Lazy, so the sound manager is built on the first sound event, once a context is attached,
     * and is then reused.
     */
    private val mediaPlayer by lazy { ActionSoundManager.create(requireContext()) }

    /**
     * Kept so repeated visibility emissions don't stack dialogs, and so the shown one can be
     * dismissed later.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Kept for the same reason, guarding showParcelAlreadyExistDialog against duplicates.
     */
    private var eventDialog: EventDialog? = null
    private lateinit var binding: FragmentParcelEditBinding

    override fun onAttach(context: Context) {
        (activity as? ParcelPlacementActivity)?.activityComponent?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws a NullPointerException if the arguments or the key are missing, which happens
        // when the fragment was not built through create.
        viewModel.initWithTaskId(arguments?.getString(BUNDLE_ARG_TASK_ID)!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without the container, so the parent's layout params are not applied to the
        // root.
        binding = FragmentParcelEditBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        observeViewModel()
    }

    override fun handleBarcode(barcode: String) {
        viewModel.handleBarcode(barcode)
    }

    private fun initUI() {
        with(binding) {
            // The close icon acts like a back press on the host activity.
            toolbarHeader.setCloseBtn(true, 0, { activity?.onBackPressed() })
            toolbarHeader.setBackground(toolbarHeader.context.getResIdByAttr(coreUiR.attr.backgroundColor))
            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = fragmentAdapter
            }
            bottomButton.run {
                setNextBtn({ viewModel.onBottomButtonClicked() }, R.string.parcel_placement_creation_button)
                // The button starts hidden; the bottomButtonIsEnabled observer later shows or
                // hides the whole view.
                prevVisibility = false
                visibility = false
                enabledBtn = true
                clickableDisabled = false
            }
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            fragmentFields.observe(viewLifecycleOwner) { list ->
                fragmentAdapter.replace(list)
            }
            progressIsVisible.observe(viewLifecycleOwner) { visible ->
                setProgressDialogVisible(visible)
            }
            mediaPLayerState.observe(viewLifecycleOwner) { soundType ->
                mediaPlayer.playSound(soundType)
            }
            // Despite the name, the flag drives visibility, not the enabled state, since
            // enabledBtn stays true.
            bottomButtonIsEnabled.observe(viewLifecycleOwner) { state ->
                binding.bottomButton.isVisible = state
            }
            // The back press comes first, so this screen is closed before the bind screen for the
            // emitted order id and parcel is opened.
            eventOpenParcelBindFragment.observe(viewLifecycleOwner) { (orderId, parcel) ->
                requireActivity().onBackPressed()
                navigateToFragment(ParcelPlacementBindFragment.create(orderId, parcel), true)
            }
            dialogState.observe(viewLifecycleOwner) { state ->
                when (state.dialog) {
                    // Only the already-exists state opens a dialog; every other dialog state is
                    // ignored here.
                    DialogState.PARCEL_PLACEMENT_PARCEL_ALREADY_EXIST -> showParcelAlreadyExistDialog()
                    else -> Unit
                }
            }
            // One state can carry both an event and an exception; each gets its own snackbar, with
            // the exception shown after the event.
            snackbarState.observe(viewLifecycleOwner) {
                it.event?.let { event ->
                    requireActivity().showSnackbar(
                        getSnackbarEventText(requireContext(), event),
                        duration = getSnackbarDuration(event),
                        bottomButtonId = R.id.bottomButton
                    )
                }
                it.exception?.let { exception ->
                    requireActivity().showSnackbar(
                        DialogUtils.getErrorMessage(requireContext(), exception),
                        bottomButtonId = R.id.bottomButton
                    )
                }
            }
        }
    }

    private fun setProgressDialogVisible(visible: Boolean) {
        when {
            // A true value while a dialog is already showing matches no branch and does nothing,
            // so repeated true emissions never open a second dialog.
            visible && progressDialog?.alertDialog?.isShowing != true -> {
                progressDialog = ProgressDialog.Builder(requireActivity()).show()
            }

            !visible -> {
                // Cleared after dismissal so the next true value builds a new dialog.
                progressDialog?.dismiss()
                progressDialog = null
            }
        }
    }

    private fun showParcelAlreadyExistDialog() {
        // Opens a new dialog only when none is showing, so repeated emissions of the same state
        // don't stack dialogs.
        if (eventDialog?.alertDialog?.isShowing != true) {
            eventDialog = EventDialog.Builder(requireActivity())
                .setTextHeader(R.string.parcel_placement_dialog_already_exist_header)
                .setTextSubHeader(R.string.parcel_placement_dialog_already_exist_subheader)
                .setEventType(EventDialog.EventType.CANCEL)
                .setInteractBtns(
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            textRes = R.string.parcel_placement_dialog_already_exist_button,
                            clickListener = {
                                eventDialog?.dismiss()
                                requireActivity().onBackPressed()
                            },
                        ),
                    ),
                )
                .setCloseBtn {
                    // The close icon does the same as the button: dismiss, then leave this screen
                    // through a back press.
                    eventDialog?.dismiss()
                    requireActivity().onBackPressed()
                }
                .show()
        }
    }

    companion object {

        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"

        /**
         * Puts the task id into the arguments bundle that onCreate needs.
         */
        fun create(taskId: String): ParcelPlacementCreateFragment =
            ParcelPlacementCreateFragment().apply {
                arguments = bundleOf(BUNDLE_ARG_TASK_ID to taskId)
            }
    }
}

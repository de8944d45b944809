/*
 * A screen that binds a parcel being unpacked to a storage cell. The caller builds it through
 * create(); onCreate hands those arguments to UnpackingCellBindViewModel, and later input from
 * barcodes, the back arrow, the bottom button and dialog choices goes to that view model. The
 * fragment only draws what the view model's LiveData emits: header data, list rows, button state,
 * progress, dialogs, sounds and snackbars. The chosen cell number returns to the parent as a
 * fragment result under UNPACK_BIND_CELL_REQUEST_KEY. Open dialogs are kept in fields so repeated
 * emissions do not stack them, and they are dismissed when the view is destroyed.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.FragmentUnpackCellBindBinding
import ru.calvotor.darkstore.featureorder.domain.model.unpack.UnpackParcel
import ru.calvotor.darkstore.featureorder.presentation.activity.PackageUnpackTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.UnpackTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.adapter.PackageUnpackBindCellAdapter
import ru.calvotor.darkstore.featureorder.presentation.model.unpack.UnpackDialogState
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarDuration
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarEventText
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.UnpackingCellBindViewModel

/**
 * Through BarcodeHandlerContract, handleBarcode passes each barcode to the view model without
 * changing it.
 */
class PackageUnpackBindCellFragment : Fragment(), BarcodeHandlerContract {

    @Inject
    lateinit var mediaPlayer: SoundManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentUnpackCellBindBinding
    /**
     * The delegate is lazy, so viewModelFactory is first read when viewModel is first used.
     * Nothing may touch viewModel before onAttach has run injection.
     */
    private val viewModel: UnpackingCellBindViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var fragmentAdapter: PackageUnpackBindCellAdapter

    /**
     * This holds the progress dialog only while it is shown. It is null when hidden, which lets
     * setProgressDialogVisible tell whether a new dialog is needed.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * One field is shared by both warning dialogs, so while one of them is showing, a request for
     * the other is dropped.
     */
    private var actionDialog: ActionDialog? = null

    override fun handleBarcode(barcode: String) {
        viewModel.handleBarcode(barcode)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. If the host is neither activity type, nothing is
        // injected, and the first use of a lateinit field throws
        // UninitializedPropertyAccessException.
        if (activity is UnpackTaskActivity) {
            (activity as UnpackTaskActivity).activityComponent.inject(this)
        } else if (activity is PackageUnpackTaskActivity) {
            (activity as PackageUnpackTaskActivity).activityComponent.inject(this)
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // checkNotNull throws IllegalStateException when a value is missing. create() always puts
        // in all three keys.
        val parcel = checkNotNull(arguments?.getParcelable<UnpackParcel>(BUNDLE_ARG_PARCEL))
        val orderId = checkNotNull(arguments?.getString(BUNDLE_ARG_ORDER_ID))
        // getBoolean returns false for a missing key and never returns null. This check can
        // therefore fail only when arguments itself is null.
        val isSkipBarcode = checkNotNull(arguments?.getBoolean(BUNDLE_ARG_IS_SKIP_BARCODE))
        // This runs each time the fragment instance is created, including recreation from saved
        // state, and always with the same arguments.
        viewModel.init(orderId, isSkipBarcode, parcel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentUnpackCellBindBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStop sets the shadow background back to the normal color, so the two calls must stay
        // paired.
        activity?.let { it.changeBackgroundProductRecord(R.attr.backgroundShadowColor) }
    }

    override fun onStop() {
        super.onStop()
        activity?.let { it.changeBackgroundProductRecord(R.attr.backgroundColor) }
    }

    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        actionDialog?.dismiss()
        actionDialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        observeViewModel()
    }

    private fun initUI() {
        with(binding.toolbarHeader) {
            // The back arrow only tells the view model. The screen closes when the view model
            // emits eventBackPressed or closeFragmentEvent, or when the user confirms the reset
            // dialog.
            setBackBtn(isVisible = true, clickListener = { viewModel.onClickBackWizard() })
            toolbarBackground.setBackgroundColor(context.getColorByAttr(R.attr.calvotorTransparentColor))
            rootView.setBackgroundColor(context.getColorByAttr(R.attr.calvotorTransparentColor))
        }

        with(binding.recyclerView) {
            adapter = fragmentAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The keyboard is hidden only when a drag starts, not on every scroll state
                    // change.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        CommonUtils.hideKeyboard(activity, recyclerView)
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }

        with(binding.bottomButton) {
            setNextBtn({ viewModel.onBottomButtonClicked() }, R.string.unpack_cell_bind_button_label)
            prevVisibility = false
            visibility = true
            // The button starts disabled. The bottomButtonIsEnabled observer later sets it to the
            // inverse of each emitted value.
            clickableDisabled = true
        }
    }

    private fun observeViewModel() {
        // Every observer is tied to viewLifecycleOwner, so it stops at onDestroyView and is
        // registered again for each new view.
        viewModel.parcelWizardData.observe(viewLifecycleOwner) { data ->
            with(binding.parcelWizard) {
                setParcelName(data.name)
                setTemperatureModeText(data.tempModeTextRes)
                setTemperatureModeImage(data.tempModeImageRes)
                setParcelDateVisible(false)
            }
        }

        viewModel.bottomButtonIsEnabled.observe(viewLifecycleOwner) {
            binding.bottomButton.clickableDisabled = !it
        }

        viewModel.fragmentFields.observe(viewLifecycleOwner) {
            // The adapter receives the whole new list and works out row changes itself.
            fragmentAdapter.replaceWithDiffUtil(it)
        }

        viewModel.progressIsVisible.observe(viewLifecycleOwner) { isProgressVisible ->
            setProgressDialogVisible(isProgressVisible)
        }

        // Each emission sends the cell number to whatever listener the parent registered for this
        // request key.
        viewModel.resultCellNumber.observe(viewLifecycleOwner) { cellNumber ->
            setFragmentResult(UNPACK_BIND_CELL_REQUEST_KEY, bundleOf(BUNDLE_ARG_CELL_NUMBER to cellNumber))
        }

        viewModel.closeFragmentEvent.observe(viewLifecycleOwner) {
            // A false value is ignored. Only true pops the back stack through the activity's
            // dispatcher.
            if (it) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        viewModel.mediaPLayerState.observe(viewLifecycleOwner) { soundType ->
            mediaPlayer.playSound(soundType)
        }

        viewModel.eventBackPressed.observe(viewLifecycleOwner) { backPressed ->
            if (backPressed) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        viewModel.dialogState.observe(viewLifecycleOwner) { dialog ->
            when (dialog.dialog) {
                UnpackDialogState.PARCEL_PLACEMENT_RESET_CHANGES -> showResetChangeWarningDialog()
                UnpackDialogState.PARCEL_PLACEMENT_UNBIND_WARNING -> showUnbindCellWarningDialog()
                else -> {}
            }
        }

        viewModel.snackbarState.observe(viewLifecycleOwner) {
            // The event and the exception are checked separately, so one emission that carries
            // both calls showSnackbar twice. The error call uses the default duration.
            if (it.event != null) {
                requireActivity().showSnackbar(
                    text = requireContext().getSnackbarEventText(it),
                    duration = it.event.getSnackbarDuration(),
                    interactButtonId = 0,
                    bottomButtonId = R.id.bottomButton,
                )
            }
            if (it.exception != null) {
                requireActivity().showSnackbar(
                    text = DialogUtils.getErrorMessage(requireContext(), it.exception),
                    interactButtonId = 0,
                    bottomButtonId = R.id.bottomButton,
                )
            }
        }
    }

    private fun setProgressDialogVisible(isVisible: Boolean) {
        // The result of the when is assigned to progressDialog. Showing while a dialog is already
        // visible returns early, so the field keeps the existing dialog. For example, emissions
        // true, true, false build one dialog, keep it, then dismiss it and clear the field.
        progressDialog = when {
            isVisible -> {
                if (progressDialog?.alertDialog?.isShowing == true)
                    return

                ProgressDialog.Builder(requireActivity())
                    .show()
            }
            else -> {
                progressDialog?.dismiss()
                null
            }
        }
    }

    private fun showResetChangeWarningDialog() {
        if (actionDialog?.alertDialog?.isShowing == true)
            return

        // The first button dismisses the dialog and pops back, which drops unsaved changes on this
        // screen. The second button and the close icon only dismiss the dialog.
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.unpack_cell_dialog_reset_change_header)
            .setTextSubHeader(R.string.unpack_cell_dialog_reset_change_subheader)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener = {
                            actionDialog?.dismiss()
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        },
                        textRes = R.string.unpack_cell_dialog_reset_change_button,
                    ),
                    HiveInteractButtonView.InteractBtn(
                        clickListener = {
                            actionDialog?.dismiss()
                        },
                        textRes = R.string.unpack_cell_dialog_reset_change_back_button,
                    ),
                ),
            )
            .setCloseBtn {
                actionDialog?.dismiss()
            }
            .show()
    }

    private fun showUnbindCellWarningDialog() {
        if (actionDialog?.alertDialog?.isShowing == true)
            return

        // The confirm button dismisses the dialog first and then asks the view model to remove the
        // cell binding. The other button and the close icon only dismiss it.
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.unpack_cell_dialog_unbind_parcel_header)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener = {
                            actionDialog?.dismiss()
                            viewModel.removeCell()
                        },
                        textRes = R.string.unpack_cell_dialog_unbind_parcel_button,
                    ),
                    HiveInteractButtonView.InteractBtn(
                        clickListener = {
                            actionDialog?.dismiss()
                        },
                        textRes = R.string.unpack_cell_dialog_unbind_parcel_back_button,
                    ),
                ),
            )
            .setCloseBtn {
                actionDialog?.dismiss()
            }
            .show()
    }

    companion object {

        /**
         * The parent must listen under this key and read the cell number with
         * BUNDLE_ARG_CELL_NUMBER.
         */
        const val UNPACK_BIND_CELL_REQUEST_KEY = "unpack_bind_cell_request_key"
        const val BUNDLE_ARG_ORDER_ID = "bundle_arg_order_id"
        const val BUNDLE_ARG_IS_SKIP_BARCODE = "bundle_arg_is_skip_barcode"
        const val BUNDLE_ARG_PARCEL = "bundle_arg_parcel"
        const val BUNDLE_ARG_CELL_NUMBER = "bundle_arg_cell_number"

        /**
         * All three values go into the arguments bundle, which onCreate reads and checks.
         * UnpackParcel goes in as a Parcelable, because onCreate reads it with getParcelable.
         */
        fun create(
            orderId: String,
            isSkipBarcode: Boolean,
            unpackParcel: UnpackParcel,
        ): PackageUnpackBindCellFragment {
            return PackageUnpackBindCellFragment().apply {
                arguments = bundleOf(
                    BUNDLE_ARG_ORDER_ID to orderId,
                    BUNDLE_ARG_IS_SKIP_BARCODE to isSkipBarcode,
                    BUNDLE_ARG_PARCEL to unpackParcel,
                )
            }
        }
    }
}

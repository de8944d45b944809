/*
 * Shows and edits one weighed product of a roll cage supply task, with all logic kept in
 * RollCageEditWeightProductViewModel. The task id and product arrive as fragment arguments and are
 * handed to the view model in onCreate. The fragment then renders the view model's LiveData:
 * product header, field list, bottom button, snackbars, sounds, dialogs and navigation. Back
 * presses, bottom button taps, scanned barcodes and manually entered weights are forwarded to the
 * view model rather than handled here. Injection in onAttach must run before the view model is
 * first touched, because its factory is an injected field.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.utils.ActionSoundManager
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.disableDrag
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.utils.extentions.toStringWithComma
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.widget.VisibilityScrollChangeListener
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FragmentRollCageEditProductBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.RollCageManualWeightContract
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageEditProductAdapter
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageEditWeightProductViewModel

/**
 * Implements both contracts only by forwarding, through handleBarcode and addWeightToProductPart,
 * to the view model.
 */
class RollCageEditWeightProductFragment : RollCageBaseFragment(), BarcodeHandlerContract,
    RollCageManualWeightContract {

    @Inject
    lateinit var appMediator: AppMediator

    private lateinit var binding: FragmentRollCageEditProductBinding

    @Inject
    lateinit var fragmentAdapter: RollCageEditProductAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Created lazily with the injected factory; the first access is in onCreate, after onAttach
     * has injected viewModelFactory.
     */
    private val viewModel: RollCageEditWeightProductViewModel by viewModels { viewModelFactory }

    /**
     * Shared by both dialog builders below, so at most one of their dialogs is tracked and checked
     * for isShowing at a time.
     */
    private var actionDialog: ActionDialog? = null
    /**
     * Lazy so requireContext is not called before the fragment is attached; the player is built on
     * the first sound event.
     */
    private val mediaPlayer by lazy { ActionSoundManager.create(requireContext()) }

    override fun onAttach(context: Context) {
        (activity as? RollCageTaskActivity)?.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs again after recreation with the same arguments, and viewModels returns the
        // retained instance, so initWithTaskAndProduct can be called more than once on one view
        // model. With no arguments, the view model is not initialized at all.
        arguments?.also { bundle ->
            val taskId = bundle.getString(BUNDLE_ARG_TASK_ID)!!
            val product =
                bundle.getParcelable<SupplyRollCageProduct>(BUNDLE_ARG_ROLL_CAGE_PRODUCT)!!
            viewModel.initWithTaskAndProduct(taskId, product)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A new binding is inflated for each view, so views must only be touched between
        // onCreateView and view destruction.
        binding = FragmentRollCageEditProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        observeViewModel()
    }

    private fun initUI() {
        // Also set in onStart and reset in onStop.
        activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fragmentAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Hides the keyboard as soon as a drag starts, so it does not stay open while
                    // the list scrolls.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        CommonUtils.hideKeyboard(activity, recyclerView)
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }
        binding.appbar.apply {
            val headerAlphaChangeListener = VisibilityScrollChangeListener()
            // Links the toolbar background's visibility to the app bar's scrolling.
            headerAlphaChangeListener.linkView(this, binding.toolbarHeader.toolbarBackground)
            headerAlphaChangeListener.useAppBarOverScroll = true
            setBackgroundColor(context.getColorByAttr(R.attr.backgroundShadowColor))
            // Stops the user from collapsing the app bar by dragging it directly.
            disableDrag()
        }
        binding.toolbarHeader.apply {
            // Transparent so the app bar's shadow color set above shows through.
            rootView.setBackgroundColor(context.getColorByAttr(R.attr.calvotorTransparentColor))
            // The fragment does not close itself here; the view model gets the click after the
            // keyboard is hidden.
            setBackBtn(true, {
                CommonUtils.hideKeyboard(activity, this@RollCageEditWeightProductFragment.binding.recyclerView)
                viewModel.onBackButtonClicked()
            })
        }
        binding.bottomButton.apply {
            // Starts disabled until bottomButtonIsEnabled first emits.
            clickableDisabled = true
            setNextBtn({
                CommonUtils.hideKeyboard(activity, this@RollCageEditWeightProductFragment.binding.recyclerView)
                viewModel.onBottomButtonClicked()
            })
        }
    }

    private fun observeViewModel() {
        viewModel.productInfo.observe(viewLifecycleOwner) {
            imageLoader.display(
                url = it?.photo,
                imageView = binding.header.goodsImageView,
                placeholderRes = R.drawable.ic_placeholder_carrot_140
            )
            // A null product sets both the toolbar title and the product name to null text.
            binding.toolbarHeader.toolbarTitle.text = it?.createFullName()
            binding.header.productName.setText(it?.createFullName())
        }

        viewModel.fragmentFields.observe(viewLifecycleOwner) {
            // Each emission replaces the whole list in the adapter.
            fragmentAdapter.replace(it)
        }

        // Only a true value closes the screen; false is ignored.
        viewModel.closeFragmentEvent.observe(viewLifecycleOwner) { isClose ->
            if (isClose) activity?.onBackPressed()
        }

        viewModel.activeShiftFailedEvent.observe(viewLifecycleOwner) {
            appMediator.relaunchMain(requireContext())
        }

        // The pair's first value is the failure type; the second, if present, is wrapped in
        // roll_cage_task_error, and if null no message is passed.
        viewModel.loadingFailedEvent.observe(viewLifecycleOwner) { loadingFailedType ->
            navigateToFragment(
                fragment = LoadingFailedFragment.create(
                    failedType = loadingFailedType.first,
                    errorMsg = loadingFailedType.second?.let { getString(R.string.roll_cage_task_error, it) }
                ),
                addToBackStack = true
            )
        }

        binding.bottomButton.apply {
            // The observed value is inverted: true gives clickableDisabled = false, so the button
            // becomes clickable.
            viewModel.bottomButtonIsEnabled.observe(viewLifecycleOwner) { isDisabledClickable ->
                clickableDisabled = !isDisabledClickable
            }

            viewModel.progressVisible.observe(viewLifecycleOwner) { progressVisible ->
                progress = progressVisible
            }

            // hasChanges picks between the "edit" and "accepted" labels; totalQuantity fills the
            // label's argument through toStringWithComma.
            viewModel.bottomButtonState.observe(viewLifecycleOwner) { acceptanceButtonState ->
                changeNextButtonText(
                    getString(
                        if (acceptanceButtonState.hasChanges) R.string.roll_cage_product_edit_weight_button_label
                        else R.string.roll_cage_product_edit_accepted_weight_button_label,
                        acceptanceButtonState.totalQuantity.toStringWithComma(),
                    )
                )
            }
        }

        // One state can carry both an event and an exception; the event's snackbar is shown first.
        // Both are anchored to the bottom button.
        viewModel.snackbarState.observe(viewLifecycleOwner) { snackbar ->
            snackbar.event?.let { event ->
                requireActivity().showSnackbar(
                    getSnackbarEventText(requireContext(), event),
                    null,
                    null,
                    event.getSnackbarDuration(),
                    0,
                    R.id.bottomButton
                )
            }
            // Error snackbars use a duration of 0, not the event-based duration.
            snackbar.exception?.let { exception ->
                requireActivity().showSnackbar(
                    DialogUtils.getErrorMessage(requireContext(), exception),
                    null,
                    null,
                    0,
                    0,
                    R.id.bottomButton
                )
            }
        }

        viewModel.soundScanEvent.observe(viewLifecycleOwner) { event ->
            event?.let {
                // Null events are skipped, so the lazy player is not created until a real event
                // arrives.
                mediaPlayer.playSound(event)
            }
        }

        // Only two dialog kinds are handled; any other value leaves the screen unchanged.
        viewModel.dialogState.observe(viewLifecycleOwner) { state ->
            when (state.dialog) {
                DialogState.ROLL_CAGE_ACCEPTANCE_RESET_CHANGES -> showResetChangesWarningDialog()
                DialogState.ROLL_CAGE_CHECK_UNACCEPT -> showCheckUnacceptProduct()
                else -> {}
            }
        }

        // The pair is product name and maximum weight, passed straight to the manual edit screen.
        viewModel.eventAddWeightManual.observe(viewLifecycleOwner){result ->
            showManualEditWeightFragment(result.first, result.second)
        }
    }

    private fun showCheckUnacceptProduct(){
        // Returns early while a dialog is still showing, so repeated emissions do not stack
        // dialogs.
        if (actionDialog?.alertDialog?.isShowing == true) {
            return
        }
        // The confirm button calls unacceptProduct but does not dismiss the dialog itself; only
        // the back and close buttons dismiss it.
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.roll_cage_dialog_unaccept_product_header)
            .setTextSubHeader(R.string.roll_cage_dialog_unaccept_product_subheader)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener = {
                            viewModel.unacceptProduct()
                        },
                        textRes = R.string.roll_cage_dialog_unaccept_product_confirm_btn,
                    ),
                    HiveInteractButtonView.InteractBtn(
                        clickListener = {
                            actionDialog?.dismiss()
                        },
                        textRes = R.string.roll_cage_dialog_unaccept_product_back_btn,
                    ),
                )
            )
            .setCloseBtn { actionDialog?.dismiss() }.show()
    }

    /**
     * The product name is passed as productId; quantity becomes the maximum weight in kilograms
     * the child screen will accept.
     */
    private fun showManualEditWeightFragment(productName:String, quantity: BigDecimal){
        val fragment = ProductWeightManualEditFragment.create(
            productId = productName,
            maxAllowedWeightKg = quantity,
        )
        navigateToFragment(fragment = fragment, addToBackStack = true)
    }

    private fun showResetChangesWarningDialog() {
        // Same guard as above, so this dialog and the unaccept dialog never overlap through
        // actionDialog.
        if (actionDialog?.alertDialog?.isShowing == true) {
            return
        }
        // Confirming leaves the screen through onBackPressed without notifying the view model,
        // discarding unsaved changes; the second button only dismisses.
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.roll_cage_acceptance_dialog_reset_changes_header)
            .setTextSubHeader(R.string.roll_cage_acceptance_dialog_reset_changes_subheader)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener = {
                            activity?.onBackPressed()
                        },
                        textRes = R.string.roll_cage_acceptance_dialog_reset_changes_button,
                        textColorAttrRes = R.attr.errorColor
                    ),
                    HiveInteractButtonView.InteractBtn(
                        clickListener = {
                            actionDialog?.dismiss()
                        },
                        textRes = R.string.roll_cage_back_button_label
                    ),
                )
            )
            .setCloseBtn { actionDialog?.dismiss() }.show()
    }

    override fun handleBarcode(barcode: String) {
        // Scanned barcodes are not checked here; the view model decides what each code means.
        viewModel.handleBarcode(barcode)
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop so the activity background matches this screen only while it is
        // visible.
        activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
    }

    override fun onStop() {
        super.onStop()
        // Restores the default background so other screens in the activity do not keep the shadow
        // color.
        activity?.changeBackgroundProductRecord(R.attr.backgroundColor)
    }

    override fun addWeightToProductPart(weight: BigDecimal) {
        // Receives a weight entered on the manual weight screen and hands it to the view model,
        // which adds it to the product.
        viewModel.addProductWeightInPart(weight)
    }

    companion object {

        /**
         * These keys must match between create and onCreate; a missing key makes onCreate throw on
         * the !! assertion.
         */
        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"
        private const val BUNDLE_ARG_ROLL_CAGE_PRODUCT = "bundle_arg_roll_cage_product_info"

        /**
         * Use this factory rather than the constructor, because onCreate requires both arguments
         * to be present.
         */
        fun create(
            taskId: String,
            product: SupplyRollCageProduct
        ) = RollCageEditWeightProductFragment().apply {
            arguments = bundleOf(
                BUNDLE_ARG_TASK_ID to taskId,
                BUNDLE_ARG_ROLL_CAGE_PRODUCT to product
            )
        }
    }
}

/*
 * Shows one roll-cage product that is accepted by weight and turns the view model's LiveData into
 * a toolbar, a product card, a list of weight fields, a bottom action button, dialogs, snackbars,
 * sounds and navigation. Task id and product come in through the arguments bundle, and onCreate
 * passes them to the view model before any view exists. Scanned barcodes and manually entered
 * weights reach the fragment through its two contract interfaces and go straight to the view
 * model, which then emits new state back to the observers. Injection in onAttach must come before
 * the view model is first touched in onCreate, and initUI runs before the observers are attached.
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
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import javax.inject.Inject
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.utils.ActionSoundManager
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.utils.extentions.toStringWithComma
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FragmentRollCageProductAcceptBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.RollCageManualWeightContract
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageProductAcceptAdapter
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageProductWeightViewModel

/**
 * The screen keeps no product state of its own: every change comes from a view-model LiveData, and
 * every user action is forwarded to the view model.
 */
class RollCageProductWeightFragment :
    RollCageBaseFragment(),
    BarcodeHandlerContract,
    RollCageManualWeightContract {
    /**
     * The bundle keys are private, so create is the only way to supply the arguments that onCreate
     * reads back with non-null assertions.
     */
    companion object {
        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"
        private const val BUNDLE_ARG_ROLL_CAGE_PRODUCT = "bundle_arg_roll_cage_product_info"

        /**
         * The product travels in the bundle and is read back with getParcelable, so it must be
         * Parcelable; a fragment built without create has no arguments, and its view model is then
         * never initialised.
         */
        fun create(
            taskId: String,
            product: SupplyRollCageProduct,
        ) = RollCageProductWeightFragment().apply {
            arguments =
                bundleOf(
                    BUNDLE_ARG_TASK_ID to taskId,
                    BUNDLE_ARG_ROLL_CAGE_PRODUCT to product,
                )
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var fragmentAdapter: RollCageProductAcceptAdapter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appMediator: AppMediator

    private lateinit var binding: FragmentRollCageProductAcceptBinding
    /**
     * The delegate is lazy, so the factory is read only on first access, in onCreate, after
     * onAttach has injected it.
     */
    private val viewModel: RollCageProductWeightViewModel by viewModels { viewModelFactory }
    /**
     * Created on the first sound event rather than at construction, because requireContext is only
     * valid once the fragment is attached.
     */
    private val mediaPlayer by lazy { ActionSoundManager.create(requireContext()) }

    /**
     * actionDialog is shared by the product card dialog and the reset warning, so while either is
     * showing the other is not opened; eventDialog is shared the same way by the two blocking task
     * dialogs.
     */
    private var actionDialog: ActionDialog? = null
    private var eventDialog: EventDialog? = null
    private var progressDialog: ProgressDialog? = null

    private fun initUI() {
        binding.toolbarHeader.apply {
            // The keyboard is hidden before the back action, so it does not stay open over
            // whatever the view model shows next.
            setBackBtn(isVisible = true, clickListener = {
                CommonUtils.hideKeyboard(activity, this@RollCageProductWeightFragment.binding.recyclerView)
                viewModel.onClickBackWizard()
            })
            toolbarTitle.text = getString(R.string.roll_cage_acceptance_piece_header)
            toolbarBackground.setBackgroundColor(context.getColorByAttr(R.attr.backgroundShadowColor))
        }

        binding.recyclerView.apply {
            adapter = fragmentAdapter
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    // Hides the keyboard as soon as the user starts dragging the list, so an open
                    // weight field's keyboard does not cover the rows being scrolled to.
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int,
                    ) {
                        if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                            CommonUtils.hideKeyboard(activity, recyclerView)
                        }
                        super.onScrollStateChanged(recyclerView, newState)
                    }
                },
            )
        }

        binding.bottomButton.apply {
            setNextBtn(
                listener = {
                    CommonUtils.hideKeyboard(activity, this@RollCageProductWeightFragment.binding.recyclerView)
                    viewModel.onBottomButtonClicked()
                },
            )
            // Placeholder label and a disabled button until totalQuantityToAccept and
            // bottomButtonIsEnabled first emit; after that those observers own the text and the
            // state.
            changeNextButtonText(getString(R.string.roll_cage_acceptance_button_label_default))
            prevVisibility = false
            visibility = true
            clickableDisabled = true
        }
    }

    private fun observeViewModel() {
        viewModel.productInfo.observe(viewLifecycleOwner) {
            // Each emission redraws the photo and name and replaces the click listener, so the
            // dialog always shows the latest ProductInfo.
            binding.productWizard.run {
                it.photo.let { srcImg ->
                    imageLoader.display(
                        srcImg,
                        imageView,
                        placeholderRes = R.drawable.ic_placeholder_carrot_80,
                    )
                }
                productName.text = it.createFullName()
                setClickListener {
                    showProductWizardDialog(it)
                }
            }
        }

        viewModel.fragmentFields.observe(viewLifecycleOwner) {
            // The adapter is given the whole field list each time, not single changed rows.
            fragmentAdapter.replace(it)
        }

        // The total is printed with a comma as the decimal separator in the weight label, for
        // example 2.5 is shown as 2,5.
        viewModel.totalQuantityToAccept.observe(viewLifecycleOwner) {
            binding.bottomButton.changeNextButtonText(
                getString(
                    R.string.roll_cage_acceptance_weight_button_label,
                    it.toStringWithComma(),
                ),
            )
        }

        viewModel.bottomButtonIsEnabled.observe(viewLifecycleOwner) {
            // The flag is inverted because the button view's property means disabled, not enabled.
            binding.bottomButton.clickableDisabled = !it
        }

        viewModel.progressIsVisible.observe(viewLifecycleOwner) {
            setProgressDialogVisible(isVisible = it)
        }

        viewModel.closeFragmentEvent.observe(viewLifecycleOwner) {
            // The fragment closes itself through the activity's back handling, so it leaves the
            // same way as a system back press.
            activity?.onBackPressed()
        }

        // Three independent checks: any other DialogState value is ignored here and shows nothing.
        viewModel.dialogState.observe(viewLifecycleOwner) { dialog ->
            if (dialog.dialog == DialogState.ROLL_CAGE_ACCEPTANCE_RESET_CHANGES) {
                showResetChangesWarningDialog()
            }
            if (dialog.dialog == DialogState.ROLL_CAGE_USER_MISMATCH) {
                showUserMismatchDialog()
            }
            if (dialog.dialog == DialogState.ROLL_CAGE_MUST_BE_RUNNING) {
                showMustRunningDialog()
            }
        }

        // Event and exception are checked separately, so if one state holds both, the event
        // snackbar is shown first and then the error snackbar.
        viewModel.snackbarState.observe(viewLifecycleOwner) {
            it.event?.let { event ->
                showSnackbar(
                    text = getSnackbarEventText(requireContext(), event),
                    duration = event.getSnackbarDuration(),
                    bottomButtonId = R.id.bottomButton,
                )
            }
            it.exception?.let { exception ->
                showSnackbar(
                    text = DialogUtils.getErrorMessage(requireContext(), exception),
                    bottomButtonId = R.id.bottomButton,
                )
            }
        }

        viewModel.activeShiftFailedCommand.observe(viewLifecycleOwner) {
            // A failed active-shift check is not handled on this screen; the main flow is
            // relaunched instead.
            appMediator.relaunchMain(requireContext())
        }

        // With a null error message, null is passed as errorMsg; otherwise the message is inserted
        // into the roll-cage task error string, for example "timeout" becomes that string with
        // "timeout" filled in.
        viewModel.openLoadingFailedFragmentEvent.observe(viewLifecycleOwner) { (type, errorMessage) ->
            navigateToFragment(
                LoadingFailedFragment.create(
                    type,
                    errorMsg = errorMessage?.let {
                        getString(
                            R.string.roll_cage_task_error,
                            it,
                        )
                    },
                ),
                addToBackStack = true,
            )
        }

        viewModel.soundScanEvent.observe(viewLifecycleOwner) {
            // A null sound type is skipped, so the view model can emit null without playing
            // anything.
            it?.let { type -> mediaPlayer.playSound(type) }
        }

        viewModel.eventAddWeightManual.observe(viewLifecycleOwner) { (requestKey, fieldId) ->
            showManualEditWeightFragment(requestKey, fieldId)
        }
    }

    /**
     * A show request while a dialog is already up is ignored, so repeated true values do not stack
     * spinners; hiding clears the reference so the next show builds a new dialog.
     */
    private fun setProgressDialogVisible(isVisible: Boolean) {
        if (isVisible) {
            if (progressDialog?.alertDialog?.isShowing == true) return
            progressDialog = ProgressDialog.Builder(requireActivity()).show()
        } else {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    /**
     * The requestKey is passed as the product id and the BigDecimal from the event is passed as
     * the maximum allowed weight in kilograms; the weight the user enters comes back through
     * addWeightToProductPart.
     */
    private fun showManualEditWeightFragment(
        requestKey: String,
        fieldId: BigDecimal,
    ) {
        navigateToFragment(
            ProductWeightManualEditFragment.create(
                productId = requestKey,
                maxAllowedWeightKg = fieldId,
            ),
            addToBackStack = true,
        )
    }

    /**
     * Its only button finishes the whole activity, so the task cannot go on from this dialog.
     */
    private fun showMustRunningDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return
        eventDialog =
            EventDialog.Builder(requireActivity())
                .setEventType(EventDialog.EventType.CANCEL)
                .setTextHeader(R.string.roll_cage_dialog_must_running_title)
                .setTextSubHeader(R.string.roll_cage_dialog_must_running_subtitle)
                .setInteractBtns(
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            textRes = R.string.roll_cage_dialog_must_running_btn,
                            clickListener = { activity?.finish() },
                        ),
                    ),
                ).show()
    }

    /**
     * Opens a card with all barcodes joined by a comma and a space, for example "1, 2", above the
     * full name and photo.
     */
    fun showProductWizardDialog(item: ProductInfo) {
        if (actionDialog?.alertDialog?.isShowing == true) return
        actionDialog =
            ActionDialog.Builder<Any>(requireActivity())
                .setTextHeader(
                    resources.getString(
                        R.string.field_barcode_unit,
                        item.barcodes.joinToString(separator = ", "),
                    ),
                    styleRes = R.style.text_body_regular_18_24,
                    colorRes = R.attr.text2Color,
                )
                .setTextSubHeader(
                    item.createFullName(),
                    styleRes = R.style.text_headline_bold_26_32,
                    colorRes = R.attr.text1Color,
                )
                .setImage(imageLoader, item.photo)
                .setCloseBtn()
                .show()
    }

    /**
     * Confirming runs the activity's back handling and leaves without saving; the second button
     * and the close icon both just dismiss the dialog.
     */
    private fun showResetChangesWarningDialog() {
        if (actionDialog?.alertDialog?.isShowing == true) return

        val buttons =
            listOf(
                HiveInteractButtonView.InteractBtn(
                    clickListener = {
                        requireActivity().onBackPressed()
                    },
                    textRes = R.string.roll_cage_acceptance_dialog_reset_changes_button,
                    textColorAttrRes = R.attr.errorColor,
                ),
                HiveInteractButtonView.InteractBtn(
                    clickListener = { actionDialog?.dismiss() },
                    textRes = R.string.roll_cage_back_button_label,
                ),
            )

        actionDialog =
            ActionDialog.Builder<Any>(requireActivity())
                .setTextHeader(
                    R.string.roll_cage_acceptance_dialog_reset_changes_header,
                )
                .setTextSubHeader(
                    R.string.roll_cage_acceptance_dialog_reset_changes_subheader,
                )
                .setInteractBtns(buttons)
                .setCloseBtn(clickListener = { actionDialog?.dismiss() })
                .show()
    }

    /**
     * Like the must-running dialog, its only button finishes the activity, and it is not shown
     * while that dialog is still showing.
     */
    private fun showUserMismatchDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return
        eventDialog =
            EventDialog.Builder(requireActivity())
                .setEventType(EventDialog.EventType.CANCEL)
                .setTextHeader(R.string.roll_cage_dialog_user_mismatch_title)
                .setTextSubHeader(R.string.roll_cage_dialog_user_mismatch_subtitle)
                .setInteractBtns(
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            textRes = R.string.roll_cage_dialog_user_mismatch_btn,
                            clickListener = { activity?.finish() },
                        ),
                    ),
                ).show()
    }

    /**
     * Entry point for the manual weight screen's result; the value is added to the product through
     * the view model.
     */
    override fun addWeightToProductPart(weight: BigDecimal) {
        viewModel.addProductWeightInPart(weight)
    }

    /**
     * Barcodes from the host's scanner are handled entirely by the view model, which answers
     * through the sound, snackbar and field LiveData.
     */
    override fun handleBarcode(barcode: String) {
        viewModel.handleBarcode(barcode)
    }

    /**
     * Injection happens before super.onAttach and only when the host is a RollCageTaskActivity
     * with a non-null component; under any other host the injected fields stay uninitialised.
     */
    override fun onAttach(context: Context) {
        (activity as? RollCageTaskActivity)?.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are asserted non-null, so a bundle missing either key throws before the
        // view model gets any task data.
        arguments?.let {
            val taskId = it.getString(BUNDLE_ARG_TASK_ID)!!
            val taskProductInfo = it.getParcelable<SupplyRollCageProduct>(BUNDLE_ARG_ROLL_CAGE_PRODUCT)!!
            viewModel.initWithTaskIdAndProduct(taskId, taskProductInfo)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without the container, so the root view gets default layout params rather than
        // the parent's.
        binding = FragmentRollCageProductAcceptBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The activity background is switched to the shadow colour while this screen is visible
        // and set back in onStop, so the change is undone whenever the screen leaves the
        // foreground.
        activity?.changeBackgroundProductRecord(
            R.attr.backgroundShadowColor,
        )
    }

    override fun onStop() {
        super.onStop()
        activity?.changeBackgroundProductRecord(
            R.attr.backgroundColor,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initUI must run first, because the observers write into the adapter and the bottom
        // button that it sets up; LiveData that already holds a value delivers it as soon as it is
        // observed.
        initUI()
        observeViewModel()
    }
}

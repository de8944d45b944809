/*
 * Hosts piece-by-piece acceptance of a single roll cage product. The create factory packs the task
 * id and product into arguments, and onCreate hands them to the view model. Once the view exists,
 * initUI wires the toolbar, the list and the bottom button to view model calls. observeViewModel
 * then turns the view model's LiveData into list content, button text and state, the progress
 * indicator, dialogs, snackbars and navigation. The three dialog fields remember the dialog
 * currently on screen, so repeated emissions do not stack copies.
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
import javax.inject.Inject
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FragmentRollCageProductAcceptBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageProductAcceptAdapter
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageProductPieceViewModel
import ru.calvotor.darkstore.coredi.mediator.AppMediator

/**
 * Фрагмент поштучной приемки товара из роллкейджа.
 */
class RollCageProductPieceFragment : RollCageBaseFragment() {

    companion object {

        /**
         * Argument keys are shared by create and onCreate and must stay identical in both places.
         */
        private const val BUNDLE_ARG_ROLL_CAGE_PRODUCT = "bundle_arg_roll_cage_product_info"
        private const val BUNDLE_ARG_TASK_ID           = "bundle_arg_task_id"

        /**
         * This is the expected way to build the fragment, because onCreate requires both arguments
         * to be present. The product is stored as a Parcelable and read back with getParcelable.
         */
        fun create(
            taskId: String,
            product: SupplyRollCageProduct,
        ): RollCageProductPieceFragment {
            val result = RollCageProductPieceFragment()
            result.arguments = bundleOf(
                BUNDLE_ARG_TASK_ID to taskId,
                BUNDLE_ARG_ROLL_CAGE_PRODUCT to product
            )
            return result
        }
    }

    /**
     * These lateinit fields are filled by the component in onAttach. Reading them before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var fragmentAdapter: RollCageProductAcceptAdapter
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var appMediator: AppMediator

    /**
     * The factory is read lazily on the first access to viewModel, which happens in onCreate,
     * after onAttach has injected it.
     */
    private val viewModel: RollCageProductPieceViewModel by viewModels { viewModelFactory }

    /**
     * Set only while a progress dialog is on screen. It is cleared to null when hidden.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Shared by the must-running and user-mismatch dialogs, so while either is showing, the other
     * one is skipped.
     */
    private var eventDialog: EventDialog? = null
    /**
     * Shared by the product info and reset-changes dialogs, so while one is open, a request for
     * the other is ignored.
     */
    private var actionDialog: ActionDialog? = null

    private lateinit var binding: FragmentRollCageProductAcceptBinding

    /**
     * Injection runs before super.onAttach, so the fields are ready for any later lifecycle step.
     * It only happens when the host is RollCageTaskActivity with a non-null component.
     */
    override fun onAttach(context: Context) {
        (activity as? RollCageTaskActivity)?.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments is null, the view model is never initialized. If either key is missing, the
        // !! throws NullPointerException.
        arguments?.let {
            val taskId = it.getString(BUNDLE_ARG_TASK_ID)!!
            val product = it.getParcelable<SupplyRollCageProduct>(BUNDLE_ARG_ROLL_CAGE_PRODUCT)!!
            viewModel.initWithTaskIdAndProduct(taskId, product)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root's layout params come from whatever container
        // Android attaches it to.
        binding = FragmentRollCageProductAcceptBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must be set on the list before observation starts, so the first
        // fragmentFields emission has somewhere to go.
        initUI()
        observeViewModel()
    }

    /**
     * While this screen is started, the activity background uses the shadow color. onStop restores
     * the normal background color.
     */
    override fun onStart() = super.onStart().also {
        activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
    }

    override fun onStop() = super.onStop().also {
        activity?.changeBackgroundProductRecord(R.attr.backgroundColor)
    }

    private fun initUI() = binding.run {
        toolbarHeader.run {
            // Back does not pop the screen directly. It hides the keyboard and leaves the outcome
            // to the view model, which answers through closeFragmentEvent or dialogState below.
            setBackBtn(isVisible = true, {
                CommonUtils.hideKeyboard(activity, recyclerView)
                viewModel.onClickBackWizard()
            })
            toolbarTitle.text = getString(R.string.roll_cage_acceptance_piece_header)
            toolbarBackground.setBackgroundColor(getColorByAttr(context, R.attr.backgroundShadowColor))
        }

        recyclerView.run {
            adapter = fragmentAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The keyboard is hidden only when a drag begins, not on settling or idle
                    // states.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                        CommonUtils.hideKeyboard(activity, recyclerView)
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }

        bottomButton.run {
            setNextBtn({
                CommonUtils.hideKeyboard(activity, recyclerView)
                viewModel.onBottomButtonClicked()
            })
            changeNextButtonText(getString(R.string.roll_cage_acceptance_button_label_default))
            prevVisibility = false
            visibility = true
            // The button starts non-clickable until bottomButtonIsEnabled emits its first value.
            clickableDisabled = true
        }
    }

    private fun observeViewModel() = viewModel.run {

        // Each emission reloads the photo with a carrot placeholder. It also replaces the header
        // click listener, so the dialog always shows the latest product info.
        productInfo.observe(viewLifecycleOwner) { productInfo ->

            binding.productWizard.run {
                imageLoader.display(productInfo.photo, imageView, R.drawable.ic_placeholder_carrot_80)
                productName.text = productInfo.createFullName()
                setClickListener {
                    showProductWizardDialog(productInfo)
                }
            }
        }

        fragmentFields.observe(viewLifecycleOwner) { items ->
            fragmentAdapter.replace(items)
        }

        // The default label set in initUI is replaced by one that carries the count. For example,
        // a quantity of 5 is formatted into the roll_cage_acceptance_button_label string.
        totalQuantityToAccept.observe(viewLifecycleOwner) { quantity ->
            binding.bottomButton
                .changeNextButtonText(getString(R.string.roll_cage_acceptance_button_label, quantity))
        }

        // The view takes a disabled flag, so the enabled value is inverted here.
        bottomButtonIsEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.bottomButton.clickableDisabled = !isEnabled
        }

        progressIsVisible.observe(viewLifecycleOwner) { isVisible ->
            setProgressDialogVisible(isVisible)
        }

        // Closing goes through the activity's back handling rather than a direct fragment
        // transaction.
        closeFragmentEvent.observe(viewLifecycleOwner) {
            activity?.onBackPressed()
        }

        // The three checks are independent. Any dialog value other than these three causes no
        // dialog here.
        dialogState.observe(viewLifecycleOwner) { taskState ->

            if (taskState.dialog == DialogState.ROLL_CAGE_ACCEPTANCE_RESET_CHANGES)
                showResetChangesWarningDialog()

            if (taskState.dialog == DialogState.ROLL_CAGE_USER_MISMATCH)
                showUserMismatchDialog()

            if (taskState.dialog == ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState.ROLL_CAGE_MUST_BE_RUNNING)
                showMustRunningDialog()
        }

        // Event text and exception text are handled separately. If a state carries both, two
        // snackbars are requested in turn. Each snackbar is anchored to the bottom button.
        snackbarState.observe(viewLifecycleOwner) { dialog ->

            dialog.event?.let { event ->
                requireContext().run {
                    showSnackbar(
                        text = getSnackbarEventText(this, event),
                        duration = event.getSnackbarDuration(),
                        bottomButtonId = R.id.bottomButton
                    )
                }
            }

            dialog.exception?.let { exception ->
                showSnackbar(
                    text = DialogUtils.getErrorMessage(requireContext(), exception),
                    bottomButtonId = R.id.bottomButton
                )
            }
        }

        // The main flow is relaunched through the mediator instead of staying on this task screen.
        activeShiftFailedCommand.observe(viewLifecycleOwner) {
            appMediator.relaunchMain(requireContext())
        }

        // The emitted value is destructured into an error type and an optional message. A null
        // message leaves errorMsg null, and otherwise it is wrapped in roll_cage_task_error. The
        // failure screen goes on the back stack, so Back returns here.
        openLoadingFailedFragmentEvent.observe(viewLifecycleOwner) { (error, msg) ->
            navigateToFragment(
                fragment = LoadingFailedFragment.create(
                    failedType = error,
                    errorMsg = msg?.let { getString(R.string.roll_cage_task_error, it) }
                ),
                addToBackStack = true
            )
        }
    }

    /**
     * Showing is idempotent: a second true while a dialog is visible does nothing. false dismisses
     * the dialog and drops the reference, so the next true builds a fresh one.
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
     * The only button finishes the whole activity, not just this fragment.
     */
    private fun showMustRunningDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return
        eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(EventDialog.EventType.CANCEL)
            .setTextHeader(R.string.roll_cage_dialog_must_running_title)
            .setTextSubHeader(R.string.roll_cage_dialog_must_running_subtitle)
            .setInteractBtns(listOf(InteractBtn({ activity?.finish() }, R.string.roll_cage_dialog_must_running_btn)))
            .show()
    }

    /**
     * The header lists every barcode joined with a comma and a space. For example, barcodes 4601
     * and 4602 become "4601, 4602". The subheader uses the same full name as the product card.
     */
    internal fun showProductWizardDialog(productInfo: ProductInfo) {
        if (actionDialog?.alertDialog?.isShowing == true) return
        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(
                resources.getString(R.string.field_barcode_unit, productInfo.barcodes.joinToString(", ")),
                R.style.text_body_regular_18_24,
                R.attr.text2Color
            )
            .setTextSubHeader(
                productInfo.createFullName(),
                R.style.text_headline_bold_26_32,
                R.attr.text1Color
            )
            .setImage(imageLoader, productInfo.photo)
            .setCloseBtn()
            .show()
    }

    /**
     * The first button confirms discarding changes by passing a back press to the activity. The
     * second button and the close icon only dismiss the dialog and keep the user on this screen.
     */
    private fun showResetChangesWarningDialog() {
        if (actionDialog?.alertDialog?.isShowing == true) return

        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.roll_cage_acceptance_dialog_reset_changes_header)
            .setTextSubHeader(R.string.roll_cage_acceptance_dialog_reset_changes_subheader)
            .setInteractBtns(listOf(
                InteractBtn(
                    clickListener = {
                        requireActivity().onBackPressed()
                    },
                    textRes = R.string.roll_cage_acceptance_dialog_reset_changes_button,
                    textColorAttrRes = R.attr.errorColor
                ),
                InteractBtn(
                    clickListener = {
                        actionDialog?.dismiss()
                    },
                    textRes = R.string.roll_cage_back_button_label
                )
            ))
            .setCloseBtn { actionDialog?.dismiss() }
            .show()
    }

    /**
     * Like the must-running dialog, its single button ends the activity through finish.
     */
    private fun showUserMismatchDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return

        eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(EventDialog.EventType.CANCEL)
            .setTextHeader(R.string.roll_cage_dialog_user_mismatch_title)
            .setTextSubHeader(R.string.roll_cage_dialog_user_mismatch_subtitle)
            .setInteractBtns(listOf(InteractBtn({ activity?.finish() }, R.string.roll_cage_dialog_user_mismatch_btn)))
            .show()
    }
}

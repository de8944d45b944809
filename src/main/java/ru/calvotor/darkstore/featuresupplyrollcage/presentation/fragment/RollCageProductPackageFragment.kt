/*
 * Shows one roll-cage product package for acceptance: a product card, a list of editable fields
 * and a bottom button whose label and enabled state come from the view model. Dependencies are
 * injected from the hosting activity's component in onAttach. onCreate passes the task id, product
 * and package from the arguments to the view model. onViewCreated builds the toolbar, list and
 * button, then subscribes to the view model's LiveData. User actions go to the view model, whose
 * state comes back as dialogs, snackbars, navigation or closing the screen.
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
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.changeBackgroundProductRecord
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FragmentRollCagePackageAcceptBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductPackage
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.ProductPackageDialogAdapter
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageProductAcceptAdapter
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageProductPackageViewModel
import ru.calvotor.darkstore.coredi.mediator.AppMediator

/**
 * The arguments must be built through create, because onCreate reads exactly those three keys.
 * Three dialog kinds share actionDialog and two share eventDialog, so while one dialog of a group
 * is showing, a request for another dialog in that group is dropped.
 */
class RollCageProductPackageFragment : RollCageBaseFragment() {

    /**
     * The viewModels delegate reads this factory on first access, which happens in onCreate, so
     * injection in onAttach must have run by then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Its items are replaced wholesale each time fragmentFields emits.
     */
    @Inject
    lateinit var fragmentAdapter: RollCageProductAcceptAdapter

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Used only to restart the main screen when activeShiftFailedCommand fires.
     */
    @Inject
    lateinit var appMediator: AppMediator

    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRollCagePackageAcceptBinding
    /**
     * Fragment-scoped, so the same instance survives configuration changes while the fragment's
     * views are rebuilt.
     */
    private val viewModel by viewModels<RollCageProductPackageViewModel> { viewModelFactory }

    /**
     * Shared by the choose-package, product-info and reset-changes dialogs; each show method
     * checks it first and skips if one is still open.
     */
    private var actionDialog: ActionDialog? = null
    /**
     * Shared by the user-mismatch and must-be-running dialogs in the same way.
     */
    private var eventDialog: EventDialog? = null
    /**
     * Null whenever no progress dialog has been shown or it was hidden through
     * setProgressDialogVisible(false).
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * The back and bottom buttons both hide the keyboard before calling the view model, so a field
     * being edited loses focus before the view model acts.
     */
    private fun initUI() {
        binding.toolbarHeader.apply {
            setBackBtn(
                isVisible = true,
                clickListener = {
                    CommonUtils.hideKeyboard(this@RollCageProductPackageFragment.activity, this@RollCageProductPackageFragment.binding.recyclerView)
                    viewModel.onBackButtonClicked()
                },
            )
            toolbarTitle.text = getString(R.string.roll_cage_acceptance_package_header)
            toolbarBackground.setBackgroundColor(
                context.getColorByAttr(R.attr.backgroundShadowColor),
            )
        }

        binding.recyclerView.apply {
            adapter = fragmentAdapter

            // Hides the keyboard only when the user starts dragging the list, not on fling or idle
            // states.
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            CommonUtils.hideKeyboard(this@RollCageProductPackageFragment.activity, recyclerView)
                        }
                        super.onScrollStateChanged(recyclerView, newState)
                    }
                },
            )
        }

        binding.bottomButton.apply {
            setNextBtn(
                listener = {
                    CommonUtils.hideKeyboard(this@RollCageProductPackageFragment.activity, this@RollCageProductPackageFragment.binding.recyclerView)
                    viewModel.onBottomButtonClicked()
                },
            )

            // Placeholder label until totalQuantityToAccept emits a count and replaces it with the
            // formatted text.
            changeNextButtonText(getString(R.string.roll_cage_acceptance_button_label_default))

            prevVisibility = false
            visibility = true
            // The button starts disabled and is enabled only once bottomButtonIsEnabled emits
            // true.
            clickableDisabled = true
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so observers stop when the view is destroyed
     * and are added again when a new view is built.
     */
    private fun observeViewModel() {
        with(viewModel) {
            productInfo.observe(
                viewLifecycleOwner,
                { productInfo ->
                    binding.productWizard.apply {
                        imageLoader.display(
                            url = productInfo.photo,
                            imageView = imageView,
                            placeholderRes = R.drawable.ic_placeholder_carrot_80,
                        )
                        productName.text = productInfo.createFullName()
                        // The listener is set again on each emission, so the dialog always shows
                        // the latest productInfo.
                        setClickListener {
                            showProductWizardDialog(productInfo)
                        }
                    }
                },
            )

            fragmentFields.observe(
                viewLifecycleOwner,
                {
                    fragmentAdapter.replace(it)
                },
            )

            totalQuantityToAccept.observe(
                viewLifecycleOwner,
                {
                    binding.bottomButton.changeNextButtonText(getString(R.string.roll_cage_acceptance_button_label, it))
                },
            )

            bottomButtonIsEnabled.observe(
                viewLifecycleOwner,
                {
                    // The view model's flag means enabled while the view's property means
                    // disabled, hence the negation.
                    binding.bottomButton.clickableDisabled = !it
                },
            )

            progressIsVisible.observe(
                viewLifecycleOwner,
                { visible ->
                    setProgressDialogVisible(visible)
                },
            )

            closeFragmentEvent.observe(
                viewLifecycleOwner,
                {
                    // Closes through the activity's back handling, so the back stack decides where
                    // the user goes.
                    activity?.onBackPressed()
                },
            )

            dialogState.observe(
                viewLifecycleOwner,
                {
                    // Only these four states open a dialog; any other value leaves the screen as
                    // it is.
                    when (it.dialog) {
                        DialogState.ROLL_CAGE_ACCEPTANCE_RESET_CHANGES -> {
                            showResetChangesWarningDialog()
                        }
                        DialogState.ROLL_CAGE_ACCEPTANCE_CHOOSE_PACKAGE -> {
                            showChoosePackageDialog(it.arguments)
                        }
                        DialogState.ROLL_CAGE_USER_MISMATCH -> {
                            showUserMismatchDialog()
                        }
                        DialogState.ROLL_CAGE_MUST_BE_RUNNING -> {
                            showMustRunningDialog()
                        }
                        else -> {
                            // ignore
                        }
                    }
                },
            )

            snackbarState.observe(
                viewLifecycleOwner,
                {
                    // Event and exception are checked independently, so a state with both requests
                    // two snackbars, the event one first.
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
                },
            )

            activeShiftFailedCommand.observe(
                viewLifecycleOwner,
                {
                    appMediator.relaunchMain(requireContext())
                },
            )

            openLoadingFailedFragmentEvent.observe(
                viewLifecycleOwner,
                {
                    // The pair's second value, when present, is wrapped in the task-error text; if
                    // it is null, the failure screen gets a null body.
                    val errorBody = it.second?.let { message ->
                        getString(R.string.roll_cage_task_error, message)
                    }
                    navigateToFragment(
                        LoadingFailedFragment.create(it.first, errorBody),
                        true,
                    )
                },
            )
        }
    }

    /**
     * Showing when a progress dialog is already up returns early and keeps the existing one;
     * hiding dismisses it and clears the field. For example, true, true, false gives one dialog,
     * then none.
     */
    private fun setProgressDialogVisible(visible: Boolean) {
        progressDialog = if (visible) {
            // The early return bypasses the assignment, so the field keeps pointing at the dialog
            // that is showing.
            if (progressDialog?.alertDialog?.isShowing == true) {
                return
            }
            ProgressDialog.Builder(requireActivity())
                .show()
        } else {
            progressDialog?.dismiss()
            null
        }
    }

    /**
     * Returns silently if an action dialog is open, the bundle or its package list is missing, or
     * the list is empty.
     */
    private fun showChoosePackageDialog(bundle: Bundle?) {
        if (actionDialog?.alertDialog?.isShowing == true) {
            return
        }

        val data =
            bundle?.getParcelableArrayList<ProductPackage>("extra_product_packages")
                ?: return
        if (data.isEmpty()) {
            return
        }

        val adapter = ProductPackageDialogAdapter().apply {
            replace(data)
            addItemClickListener(
                object : AbstractAdapter.ItemClickListener<ProductPackage> {
                    // Selection is only forwarded; this dialog is not dismissed here, so any
                    // follow-up comes from the view model.
                    override fun onItemClicked(item: ProductPackage) {
                        viewModel.onChosePackageDialogClicked(item)
                    }
                },
            )
        }

        // Passing true to setAdapter is part of ActionDialog's API and its effect is not defined
        // here. The close button dismisses through the field, so it acts on whichever dialog the
        // field holds at click time.
        actionDialog = ActionDialog.Builder<ProductPackage>(requireActivity())
            .setTextHeader(R.string.roll_cage_acceptance_dialog_choose_package_header)
            .setAdapter(adapter, true)
            .setCloseBtn { actionDialog?.dismiss() }
            .show()
    }

    /**
     * The only button finishes the whole activity rather than popping this fragment.
     */
    private fun showMustRunningDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) {
            return
        }

        eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(EventDialog.EventType.CANCEL)
            .setTextHeader(R.string.roll_cage_dialog_must_running_title)
            .setTextSubHeader(R.string.roll_cage_dialog_must_running_subtitle)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        textRes = R.string.roll_cage_dialog_must_running_btn,
                        clickListener = {
                            activity?.finish()
                        },
                    ),
                ),
            )
            .show()
    }

    /**
     * Header lists all barcodes joined with a comma and space, for example barcodes 4601 and 4602
     * give "4601, 4602" inside the unit text.
     */
    private fun showProductWizardDialog(productInfo: ProductInfo) {
        if (actionDialog?.alertDialog?.isShowing == true) {
            return
        }

        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(
                text = resources.getString(
                    R.string.field_barcode_unit,
                    productInfo.barcodes.joinToString(", "),
                ),
                styleRes = R.style.text_body_regular_18_24,
                colorRes = R.attr.text2Color,
            )
            .setTextSubHeader(
                text = productInfo.createFullName(),
                styleRes = R.style.text_headline_bold_26_32,
                colorRes = R.attr.text1Color,
            )
            .setImage(
                imageLoader = imageLoader,
                imageUri = productInfo.photo,
            )
            .setCloseBtn()
            .show()
    }

    /**
     * The confirm button calls the activity's back handling to leave the screen and is drawn in
     * the error colour; the second button and the close icon only dismiss.
     */
    private fun showResetChangesWarningDialog() {
        if (actionDialog?.alertDialog?.isShowing == true) {
            return
        }

        actionDialog = ActionDialog.Builder<Any>(requireActivity())
            .setTextHeader(R.string.roll_cage_acceptance_dialog_reset_changes_header)
            .setTextSubHeader(R.string.roll_cage_acceptance_dialog_reset_changes_subheader)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        textRes = R.string.roll_cage_acceptance_dialog_reset_changes_button,
                        textColorAttrRes = R.attr.errorColor,
                        clickListener = {
                            requireActivity().onBackPressed()
                        },
                    ),
                    HiveInteractButtonView.InteractBtn(
                        textRes = R.string.roll_cage_back_button_label,
                        clickListener = {
                            actionDialog?.dismiss()
                        },
                    ),
                ),
            )
            .setCloseBtn {
                actionDialog?.dismiss()
            }
            .show()
    }

    /**
     * Same layout as the must-running dialog: a cancel-type event whose single button finishes the
     * activity.
     */
    private fun showUserMismatchDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) {
            return
        }

        eventDialog = EventDialog.Builder(requireActivity())
            .setEventType(EventDialog.EventType.CANCEL)
            .setTextHeader(R.string.roll_cage_dialog_user_mismatch_title)
            .setTextSubHeader(R.string.roll_cage_dialog_user_mismatch_subtitle)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        textRes = R.string.roll_cage_dialog_user_mismatch_btn,
                        clickListener = {
                            activity?.finish()
                        },
                    ),
                ),
            )
            .show()
    }

    /**
     * Injection happens before super.onAttach, so the fields are filled before later lifecycle
     * steps use them. If the host is not RollCageTaskActivity, nothing is injected and the first
     * use of a lateinit field throws.
     */
    override fun onAttach(context: Context) {
        (activity as? RollCageTaskActivity)?.component
            ?.inject(this)
        super.onAttach(context)
    }

    /**
     * If arguments are absent, the view model is never initialised. If a key is missing, the !!
     * throws a NullPointerException. onCreate runs again on recreation, so the retained view model
     * gets the same call a second time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val taskId = it.getString(BUNDLE_ARG_TASK_ID)!!
            val info = it.getParcelable<SupplyRollCageProduct>(BUNDLE_ARG_ROLL_CAGE_PRODUCT)!!
            val productPackage = it.getParcelable<ProductPackage>(
                BUNDLE_ARG_ROLL_CAGE_PRODUCT_PACKAGE,
            )!!
            viewModel.initWithTaskIdAndProductPackage(taskId, info, productPackage)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without the container; the fragment attaches the returned root itself.
        binding = FragmentRollCagePackageAcceptBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Switches the activity background to the shadow colour while this screen is visible; onStop
     * restores the normal colour.
     */
    override fun onStart() {
        super.onStart()
        activity?.changeBackgroundProductRecord(R.attr.backgroundShadowColor)
    }

    override fun onStop() {
        super.onStop()
        activity?.changeBackgroundProductRecord(R.attr.backgroundColor)
    }

    /**
     * initUI runs first, so the adapter and bottom button exist before any observer writes into
     * them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        observeViewModel()
    }

    companion object {
        private const val BUNDLE_ARG_TASK_ID = "bundle_arg_task_id"
        private const val BUNDLE_ARG_ROLL_CAGE_PRODUCT = "bundle_arg_roll_cage_product_info"
        private const val BUNDLE_ARG_ROLL_CAGE_PRODUCT_PACKAGE =
            "bundle_arg_roll_cage_product_package"

        /**
         * The only place the argument bundle is built; its keys must match those read in onCreate.
         */
        fun create(taskId: String, product: SupplyRollCageProduct, productPackage: ProductPackage) =
            RollCageProductPackageFragment().apply {
                arguments = bundleOf(
                    BUNDLE_ARG_TASK_ID to taskId,
                    BUNDLE_ARG_ROLL_CAGE_PRODUCT to product,
                    BUNDLE_ARG_ROLL_CAGE_PRODUCT_PACKAGE to productPackage,
                )
            }
    }
}

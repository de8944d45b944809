/*
 * Runs the nightly inventory quantity editor screen for a single product. onCreate reads an
 * EditorMode from the launching intent and picks one of two view models by mode. It then mirrors
 * that view model's LiveData into the UI: product header, field list, accept button, progress and
 * action dialogs, snackbars and a loading-failed fragment. Back presses are offered to the view
 * model first. The component built in inject also injects this screen's child fragments, so inject
 * must have set the injected fields before onCreate reads them.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.isShowing
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.widget.WindowInsetsFrameLayout
import ru.calvotor.darkstore.feature_nightly_inventory.R
import ru.calvotor.darkstore.feature_nightly_inventory.databinding.ActivityNightlyInventoryQuantityEditorBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryFragmentsInjectorProvider
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryProductActivityComponent
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryProductActivityModule
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryProvider
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductDetails
import ru.calvotor.darkstore.featurenightlyinventory.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventoryProductAdapter
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.DialogState
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.EditorMode
import ru.calvotor.darkstore.featurenightlyinventory.presentation.model.SnackbarStateBundle
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryDiscrepancyQtyEditViewModel
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryProductQtyEditViewModel
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryQuantityEditViewModel
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment

class NightlyInventoryProductActivity : NightlyInventoryActivity(),
    NightlyInventoryFragmentsInjectorProvider,
    LoadingFailedFragmentActivityContract {

    /**
     * Inflated lazily on first access in onCreate; every later access reuses the same binding, so
     * setContentView and all listeners share one view tree.
     */
    private val binding by lazy { ActivityNightlyInventoryQuantityEditorBinding.inflate(layoutInflater) }

    /**
     * Declared with an out projection because it holds either concrete editor view model. It is
     * assigned only in onCreate, so any back press or observer use before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: NightlyInventoryQuantityEditViewModel<out EditorMode>
    /**
     * Kept after inject so getNightlyInventoryFragmentsInjector can hand the same component to
     * child fragments.
     */
    private lateinit var activityComponent: NightlyInventoryProductActivityComponent
    /**
     * Holds the progress dialog currently on screen, or null; setProgressDialogVisible checks it
     * so repeated true values do not stack dialogs.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Shared by the product dialog and the reset-changes dialog. Each of them returns early while
     * one is showing, so at most one is up at a time.
     */
    private var actionDialog: ActionDialog? = null

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var fragmentFieldsAdapter: NightlyInventoryProductAdapter

    /**
     * Requires featureProvider to be a NightlyInventoryProvider, otherwise the cast throws. The
     * module receives this activity so the component can supply activity-scoped objects.
     */
    override fun inject(diApp: DiApp) {
        val component = (diApp.featureProvider as NightlyInventoryProvider)
            .plus(NightlyInventoryProductActivityModule(this))
        component.inject(this)
        activityComponent = component
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.root.setBackgroundColor(getColorByAttr(R.attr.backgroundShadowColor))
        setContentView(binding.root)
        // The mode must be in the intent extras: a missing intent, missing extras or missing mode
        // all end in a NullPointerException. start in the companion is the shown path that puts it
        // there.
        ViewModelProvider(this, viewModelFactory).let { factory ->
            val extras = intent!!.extras!!
            // getParcelable(String, Class) is only available starting with Android 13
            val mode = if (CommonUtils.isPreAndroidTiramisu()) {
                @Suppress("DEPRECATION")
                extras.getParcelable<Parcelable>(EXTRA_MODE) as? EditorMode
            } else {
                extras.getParcelable(EXTRA_MODE, EditorMode::class.java)
            }!!
            // The when is exhaustive over the two modes. ViewModelProvider returns the stored
            // instance after recreation, so init runs again with the same mode on each onCreate.
            viewModel = when (mode) {
                is EditorMode.TaskBased ->
                    factory.get(NightlyInventoryProductQtyEditViewModel::class.java)
                        .also { viewModel -> viewModel.init(mode) }
                is EditorMode.EditDiscrepancy ->
                    factory.get(NightlyInventoryDiscrepancyQtyEditViewModel::class.java)
                        .also { viewModel -> viewModel.init(mode) }
            }
        }
        // initUI runs first so the adapter and button exist before observers attach. LiveData
        // replays its latest value on observe, so it can override the initial disabled state set
        // in initUI.
        initUI()
        observeViewModel()
    }

    override fun onBackPressed() {
        // A true return means the view model consumed the back press, for example by stepping back
        // inside its own flow; only false leaves the screen.
        if (!viewModel.onClickBackWizard()) {
            super.onBackPressed()
        }
    }

    private fun initUI() {
        binding.recyclerView.apply {
            adapter = fragmentFieldsAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Hides the keyboard as soon as the user starts dragging the list, so it is
                    // not left covering the fields.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        CommonUtils.hideKeyboard(this@NightlyInventoryProductActivity, recyclerView)
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }
        binding.btnBack.setOnClickListener {
            CommonUtils.hideKeyboard(this, binding.recyclerView)
            // Mirrors onBackPressed, but leaves through navigateBack instead of the system back
            // handling.
            if (!viewModel.onClickBackWizard()) {
                navigateBack()
            }
        }

        // The button starts with the plain accept label and disabled. It stays that way until
        // bottomBtnState reports isError = false.
        binding.bottomButton.apply {
            setNextBtn({
                CommonUtils.hideKeyboard(this@NightlyInventoryProductActivity, this@NightlyInventoryProductActivity.binding.recyclerView)
                viewModel.onBottomButtonClicked()
            })
            changeNextButtonText(resources.getString(R.string.nightly_inventory_accept))
            prevVisibility = false
            visibility = true
            clickableDisabled = true
        }
    }

    override fun getScreenDescription(): String = getString(R.string.nightly_inventory_product_piece_label)

    private fun observeViewModel() {
        viewModel.product.observe(this) { nightlyInventoryProduct ->
            imageLoader.display(
                nightlyInventoryProduct?.productDetails?.photo,
                binding.productImage,
                R.drawable.ic_placeholder_carrot_80,
            )
            binding.productName.text = nightlyInventoryProduct?.productDetails?.name
            // The listener is replaced on every emission so it captures the latest product; while
            // the product is null a tap does nothing.
            binding.productInfoArea.setOnClickListener {
                if (nightlyInventoryProduct != null) {
                    showProductWizardDialog(nightlyInventoryProduct.productDetails)
                }
            }
        }
        // A null quantity shows the plain accept label. Otherwise the count is formatted into
        // the piece label.
        viewModel.bottomBtnState.observe(this) { (isError, quantity) ->
            binding.bottomButton.apply {
                // The flag is true while there is an error, which blocks clicks. For example,
                // quantity 3 with no error enables the button and formats 3 into the piece label.
                clickableDisabled = isError
                if (quantity == null) {
                    changeNextButtonText(resources.getString(R.string.nightly_inventory_accept))
                } else {
                    changeNextButtonText(
                        String.format(
                            resources.getString(R.string.nightly_inventory_accept_piece),
                            quantity,
                        ),
                    )
                }
            }
        }
        viewModel.fragmentFields.observe(this) { fields ->
            fragmentFieldsAdapter.submitList(fields)
        }
        viewModel.progressIsVisible.observe(this) { progressIsVisible ->
            setProgressDialogVisible(progressIsVisible)
        }
        // Any emission closes the screen; its payload is ignored.
        viewModel.closeFragmentEvent.observe(this) {
            navigateBack()
        }
        viewModel.dialogState.observe(this) { dialogState ->
            when (dialogState.dialog) {
                DialogState.ResetChanges -> showResetChangesWarningDialog()
                // A null dialog means nothing to show, so the observer does nothing.
                null -> Unit
            }
        }
        viewModel.snackbarState.observe(this) { snackbar ->
            snackbar.event?.let {
                // Event snackbars use the short duration and are anchored to the bottom button.
                showSnackbar(
                    text = getSnackbarEventText(this, it),
                    duration = SnackbarStateBundle.DURATION_SHORT,
                    bottomButtonId = R.id.bottomButton,
                )
            }
            // Checked separately from the event, so a state carrying both shows two snackbars one
            // after the other. The error text uses showSnackbar's default duration.
            snackbar.exception?.let {
                showSnackbar(
                    DialogUtils.getErrorMessage(this, it),
                    bottomButtonId = R.id.bottomButton,
                )
            }
        }
        viewModel.activeShiftFailedCommand.observe(this) {
            // Leaves this flow through the mediator when the view model reports that the
            // active-shift command failed.
            appMediator.relaunchMain(this)
        }
        viewModel.openLoadingFailedFragmentEvent.observe(this) { (type, taskId) ->
            val errorTaskMessage = with(taskId) {
                // With no task id the failure screen gets a null message.
                if (this != null) getString(R.string.nightly_inventory_task_error, this) else null
            }
            // The fragment opens in the fullscreen container. The editor content is hidden until
            // hideLoadingFailed makes it visible again.
            navigateTo(
                LoadingFailedFragment.create(type, errorTaskMessage),
                true,
                true,
            )
            binding.content.visibility = View.INVISIBLE
        }
    }

    private fun setProgressDialogVisible(isVisible: Boolean) {
        progressDialog = if (isVisible) {
            // Returns before the assignment, so the dialog already showing stays referenced and no
            // second one is built.
            if (progressDialog?.alertDialog?.isShowing == true) {
                return
            }
            ProgressDialog.Builder(this).show()
        } else {
            // Dismisses and clears the reference, so a later true value builds a fresh dialog.
            progressDialog?.dismiss()
            null
        }
    }

    /**
     * Shows the product's barcodes as one header line, joined with ", " (barcodes A and B become
     * "A, B"), with the name and photo below.
     */
    private fun showProductWizardDialog(productDetails: NightlyInventoryProductDetails) {
        if (actionDialog.isShowing) return
        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(
                resources.getString(
                    R.string.field_barcode_unit,
                    productDetails.barcodes.joinToString(separator = ", "),
                ),
                colorRes = R.attr.text2Color,
                styleRes = R.style.text_body_regular_18_24,
            )
            .setTextSubHeader(
                text = productDetails.name,
                colorRes = R.attr.text1Color,
                styleRes = R.style.text_headline_bold_26_32,
            )
            .setImage(imageLoader, productDetails.photo)
            .setCloseBtn()
            .show()
    }

    /**
     * Confirming leaves the screen and drops unsaved edits; the negative button and the close
     * button only dismiss the dialog. The Enter key is bound to the confirm button through its id.
     */
    private fun showResetChangesWarningDialog() {
        if (actionDialog.isShowing) return
        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.nightly_inventory_reset_changes_title)
            .setTextSubHeader(R.string.nightly_inventory_reset_changes_description)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        textRes = R.string.nightly_inventory_reset_changes_positive_bnt,
                        clickListener = { navigateBack() },
                        textColorAttrRes = R.attr.errorColor,
                        id = UNSAVED_CHANGES_CONFIRM_BTN_ID,
                    ),
                    HiveInteractButtonView.InteractBtn(
                        textRes = R.string.nightly_inventory_task_reset_changes_negative_btn,
                        clickListener = { actionDialog?.dismiss() },
                    ),
                ),
            )
            .setCloseBtn { actionDialog?.dismiss() }
            .setOnEnterPressButtonId(UNSAVED_CHANGES_CONFIRM_BTN_ID)
            .show()
    }

    /**
     * Both fragment types are injected through the same activity component returned by
     * getNightlyInventoryFragmentsInjector.
     */
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        getNightlyInventoryFragmentsInjector().inject(fragment)
    }

    override fun injectSearchProductFragment(fragment: ProductSearchFragment) {
        getNightlyInventoryFragmentsInjector().inject(fragment)
    }

    override fun getFullscreenContainer(): WindowInsetsFrameLayout = binding.fullscreenFrame
    override fun getNightlyInventoryFragmentsInjector(): NightlyInventoryProductActivityComponent = activityComponent
    /**
     * Undoes the INVISIBLE set when the loading-failed fragment opened.
     */
    override fun hideLoadingFailed() {
        binding.content.visibility = View.VISIBLE
    }
    /**
     * Returns null, so this screen offers no content container.
     */
    override fun getContentContainer() = null

    companion object {
        /**
         * Key shared by start, which writes the mode, and onCreate, which reads it back.
         */
        private const val EXTRA_MODE = "mode"
        /**
         * Links the confirm button to the Enter-key binding in the reset dialog.
         */
        private const val UNSAVED_CHANGES_CONFIRM_BTN_ID = 1

        /**
         * The mode is written as a Parcelable extra, which is the form onCreate reads back.
         */
        internal fun start(context: Context, editorMode: EditorMode) {
            with(Intent(context, NightlyInventoryProductActivity::class.java)) {
                putExtra(EXTRA_MODE, editorMode)
                context.startActivity(this)
            }
        }
    }
}

/*
 * Runs the screen for one inventory task: it reads a task id from the launch intent and passes it
 * to a view model. It then turns that view model's LiveData streams into a progress dialog, scan
 * sounds, snackbars, dialogs, fragments and the bottom action button. A dependency component built
 * in inject is used in onCreate and to inject the hosted loading-failure, product search and
 * manual weight fragments, so it has to exist before any of them run. Scanned barcodes and product
 * ids picked in search go to a hosted fragment that implements the matching handler contract, and
 * a manually entered weight goes to the parts record fragment. Finishing or cancelling a task
 * shows a short event dialog, then closes the screen or offers a follow-up task in the same
 * activity.
 */
package ru.calvotor.darkstore.featureinventory.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.threetenabp.AndroidThreeTen
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.interfaces.producthandler.ProductIdHandlerContract
import ru.calvotor.darkstore.common.utils.ActionSoundManager
import ru.calvotor.darkstore.core_ui.databinding.LayoutActivityTaskBinding
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.BarcodeScannerActivity
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.widget.WindowInsetsFrameLayout
import ru.calvotor.darkstore.feature_inventory.R
import ru.calvotor.darkstore.featureinventory.di.InventoryProvider
import ru.calvotor.darkstore.featureinventory.di.component.InventoryActivityComponent
import ru.calvotor.darkstore.featureinventory.di.module.InventoryActivityModule
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductData
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductManualWeightPayload
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTaskFinish
import ru.calvotor.darkstore.featureinventory.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featureinventory.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryDiscrepancyFragment
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryInfoFragment
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryProductPartsRecordFragment
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventorySpecificProductRecordFragment
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryTaskFragment
import ru.calvotor.darkstore.featureinventory.presentation.fragment.InventoryTaskTabFragment
import ru.calvotor.darkstore.featureinventory.presentation.model.ButtonState
import ru.calvotor.darkstore.featureinventory.presentation.model.DialogState
import ru.calvotor.darkstore.featureinventory.presentation.model.FragmentState
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryActivityViewModel
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment
import ru.calvotor.darkstore.featureproducts.presentation.interfaces.ProductSearchFragmentContract
import ru.calvotor.darkstore.featureproducts.presentation.interfaces.ProductWeightManualEditFragmentContract
import javax.inject.Provider

/**
 * Acts as host for the inventory fragments and as the contract target that those fragments and the
 * shared product and network fragments call back into.
 */
class InventoryActivity :
    BarcodeScannerActivity(),
    LoadingFailedFragmentActivityContract,
    ProductSearchFragmentContract,
    ProductWeightManualEditFragmentContract,
    SupportChatActivityContract {

    /**
     * Set only in inject; any access before that throws UninitializedPropertyAccessException,
     * which includes the fragment injectors below and onCreate.
     */
    lateinit var activityComponent: InventoryActivityComponent

    /**
     * The factory lambda runs on first access, so viewModel must not be read before
     * activityComponent.inject(this) has filled viewModelFactory in onCreate.
     */
    internal val viewModel: InventoryActivityViewModel by viewModels { viewModelFactory }
    /**
     * Held as a Provider, so every get() call asks the graph again; createInfoMsg calls it twice,
     * once for the address and once for the warehouse id.
     */
    @Inject lateinit var userShift: Provider<IUserShift>
    @Inject lateinit var account: IAccount
    @Inject lateinit var appMediator: AppMediator
    @Inject lateinit var settingsDataSource: SettingsDataSource
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Each dialog reference is kept so later calls can check isShowing before opening another
     * dialog of the same kind and can dismiss it from delayed callbacks.
     */
    private var progressDialog: ProgressDialog? = null
    private var actionDialog: ActionDialog? = null
    private var eventDialog: EventDialog? = null

    /**
     * Built on the first scanner state emission rather than at construction, when the activity
     * context is not yet usable.
     */
    private val mediaPlayer by lazy {
        ActionSoundManager.create(this)
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later use gets
     * the same views.
     */
    private val binding: LayoutActivityTaskBinding by lazy {
        LayoutActivityTaskBinding.inflate(layoutInflater)
    }

    /**
     * Returns the layout frame the base activity is given for fullscreen fragments; the
     * addFullScreenFragment calls below target it.
     */
    override fun getFullscreenContainer(): WindowInsetsFrameLayout =
        binding.fullscreenFrame

    /**
     * Returns the frame given for regular content fragments, used by replaceFragment and
     * addFragment below.
     */
    override fun getContentContainer(): WindowInsetsFrameLayout =
        binding.contentFrame

    /**
     * Builds the activity subcomponent from the app's feature provider; the cast throws
     * ClassCastException if that provider is not an InventoryProvider.
     */
    override fun inject(diApp: DiApp) {
        activityComponent =
            (diApp.featureProvider as InventoryProvider)
                .plus(InventoryActivityModule(this))
    }

    /**
     * Like the two injectors below, this only forwards to activityComponent, so the fragment must
     * not be attached before inject has run.
     */
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    override fun injectSearchProductFragment(fragment: ProductSearchFragment) {
        activityComponent.inject(fragment)
    }

    override fun injectWeightProductManualEditFragment(fragment: ProductWeightManualEditFragment) {
        activityComponent.inject(fragment)
    }

    /**
     * onCreate reads activityComponent right after super.onCreate returns, so the component must
     * already be set by that point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before any viewModel access, because the lazy view model needs the injected
        // factory.
        activityComponent.inject(this)
        setContentView(binding.root)
        // Sets up ThreeTenABP time zone data for this context before any date handling on the
        // screen.
        AndroidThreeTen.init(this)

        // A missing extra, or one present but null, skips initWithTaskId, and the view model is
        // then not given a task by this screen.
        if (intent.hasExtra(EXTRA_INVENTORY_TASK_ID)) {
            intent.getStringExtra(EXTRA_INVENTORY_TASK_ID)?.let {
                viewModel.initWithTaskId(it)
            }
        }

        // Views are set up before observing, so the toolbar and bottom button exist when the first
        // LiveData values arrive.
        initViews()
        observeViewModel()
    }

    override fun onBackPressed() {
        // Back only closes a fullscreen fragment; otherwise it leaves the screen
        if (hasFullscreenFragment()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    /**
     * Configures the shared toolbar: the back button closes the screen, and the close-button slot
     * is used to open the info fragment through the view model.
     */
    private fun initViews() {
        binding.toolbarHeader.apply {
            setBackBtn(true, { finish() })
            setCloseBtn(true, 3, { viewModel.openInfoFragment() })
            toolbarTitle.apply {
                setText(R.string.inventory_label)
                setTextColor(this@InventoryActivity.getColorByAttr(R.attr.text2Color))
            }
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            // True creates and shows a new progress dialog; false dismisses the stored one and
            // clears the reference.
            progressIsVisible.observe(this@InventoryActivity) {
                setProgressVisibility(it)
            }

            // Each scanner state emission plays its matching sound; the player is created on the
            // first one.
            scannerState.observe(this@InventoryActivity) {
                mediaPlayer.playSound(it)
            }

            // One snackbar state can carry both an event and an exception; when both are set, the
            // event snackbar is shown first and the error snackbar second. Both are anchored to
            // the bottom button.
            snackbarState.observe(this@InventoryActivity) {
                it.event?.let { event ->
                    showSnackbar(
                        getSnackbarEventText(this@InventoryActivity, event, it.extra),
                        duration = getSnackbarDuration(event),
                        bottomButtonId = R.id.bottomButton
                    )
                }

                // Error snackbars use the default duration, while event snackbars take theirs from
                // getSnackbarDuration.
                it.exception?.let { exception ->
                    showSnackbar(
                        DialogUtils
                            .getErrorMessage(this@InventoryActivity, exception),
                        bottomButtonId = R.id.bottomButton
                    )
                }
            }

            // Picks the dialog by state; only TASK_FINISH_WITH_NEW_TASK uses the state's arguments
            // bundle, and states not listed are ignored.
            dialogState.observe(this@InventoryActivity) {
                when (it.dialog) {
                    DialogState.PRODUCT_NOT_PIECE -> {
                        showInventoryProductNotPieceDialog()
                    }
                    DialogState.TASK_CANCEL_CONFIRMATION -> {
                        showInventoryTaskDeleteConfirmationDialog()
                    }
                    DialogState.TASK_CANCEL_COMPLETED -> {
                        showInventoryTaskDeletedDialog()
                    }
                    DialogState.TASK_FINISH_CONFIRMATION -> {
                        showInventoryTaskFinishConfirmationDialog()
                    }
                    DialogState.TASK_FINISH_COMPLETED -> {
                        showInventoryTaskFinishCompletedDialog()
                    }
                    DialogState.TASK_FINISH_WITH_NEW_TASK -> {
                        showInventoryTaskFinishWithNewTaskDialog(it.arguments)
                    }
                    else -> {}
                }
            }

            // Content fragments. A null state or an unlisted name falls to the empty else and does
            // nothing here, unlike the fullscreen observer below.
            fragmentState.observe(this@InventoryActivity) {
                when (it?.fragmentName) {
                    FragmentState.TASK -> {
                        // The boolean in the bundle picks the tabbed task fragment; a missing
                        // bundle or key counts as false and picks the plain task fragment.
                        if(it?.bundle?.getBoolean("bundle_is_planned_task") == true){
                            // Popping with flags 0 removes everything above the back-stack entry
                            // of that name and leaves the entry on top. It returns false when no
                            // such entry exists, and only then is a new fragment put in, so
                            // repeated TASK states do not stack duplicates.
                            if (!supportFragmentManager.popBackStackImmediate(
                                    InventoryTaskTabFragment::class.java.simpleName, 0
                                )) {
                                replaceFragment(
                                    InventoryTaskTabFragment.create(),
                                    InventoryTaskTabFragment::class.java.simpleName,
                                    true,
                                    HiveFragmentActivity.AnimationVariant.HORIZONTAL
                                )
                            }
                        } else {
                            // Same pop-or-replace rule for the plain task fragment; for example,
                            // with the task fragment under a discrepancy fragment, the pop removes
                            // the discrepancy fragment and no new task fragment is created.
                            if (!supportFragmentManager.popBackStackImmediate(
                                    InventoryTaskFragment::class.java.simpleName, 0
                                )) {
                                replaceFragment(
                                    InventoryTaskFragment.create(),
                                    InventoryTaskFragment::class.java.simpleName,
                                    true,
                                    HiveFragmentActivity.AnimationVariant.HORIZONTAL
                                )
                            }
                        }

                    }
                    // When a discrepancy fragment is already visible, the top back-stack entry is
                    // popped and a fresh one is added. popBackStack is queued rather than run at
                    // once, so it runs ahead of the add in the manager's queue.
                    FragmentState.DISCREPANCY -> {
                        if (hasVisibleFragment(InventoryDiscrepancyFragment::class.java.simpleName)) {
                            supportFragmentManager.popBackStack()
                        }
                        addFragment(
                            InventoryDiscrepancyFragment.create(),
                            InventoryDiscrepancyFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.HORIZONTAL
                        )
                    }
                    // With no active shift the screen does not show a fragment and hands control
                    // to the app mediator to relaunch the main flow.
                    FragmentState.ACTIVE_SHIFT_FAILED -> {
                        appMediator.relaunchMain(this@InventoryActivity)
                    }
                    else -> {}
                }
            }

            // Fullscreen fragments. Here a null state or any unlisted name reaches the else branch
            // and throws IllegalArgumentException.
            fullscreenFragmentState.observe(this@InventoryActivity) {
                when (it?.fragmentName) {
                    // Reopening info closes a visible info fragment first, so only one copy is on
                    // the stack.
                    FragmentState.INFO -> {
                        if (hasVisibleFragment(InventoryInfoFragment::class.java.simpleName)) {
                            supportFragmentManager.popBackStack()
                        }
                        addFullScreenFragment(
                            InventoryInfoFragment.create(),
                            InventoryInfoFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                    // The search fragment is created with the inventory source context, and its
                    // picks come back through onProductFound.
                    FragmentState.PRODUCT_SEARCH -> {
                        if (hasVisibleFragment(ProductSearchFragment::class.java.simpleName)) {
                            supportFragmentManager.popBackStack()
                        }
                        addFullScreenFragment(
                            ProductSearchFragment.create(ProductSearchFragment.SourceContext.SOURCE_INVENTORY),
                            ProductSearchFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                    // The product data is read from the state bundle only to compare its product
                    // id with the one the view model reports as open.
                    FragmentState.PRODUCT_PARTS_CARD -> {
                        val inventoryProductData = it?.bundle?.getParcelable<InventoryProductData>(
                            "inventory_product_data"
                        )
                        // The card of the same product is already open
                        if (hasVisibleFragment(
                                InventoryProductPartsRecordFragment::class.java.simpleName
                            ) && viewModel.openedProductId != null && viewModel.openedProductId ==
                            inventoryProductData?.productInfo?.productId
                        ) {
                            // Returns from this emission's handler only; the observer stays
                            // registered.
                            return@observe
                        }
                        if (hasVisibleFragment(
                                InventoryProductPartsRecordFragment::class.java.simpleName
                            )
                        ) {
                            supportFragmentManager.popBackStack()
                        }
                        // The whole state bundle is passed to the fragment, so it must carry the
                        // keys that fragment reads.
                        addFullScreenFragment(
                            InventoryProductPartsRecordFragment.create(it?.bundle),
                            InventoryProductPartsRecordFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                    // Same rule as the parts card: an identical product already open is left as it
                    // is, and any other product replaces the visible card.
                    FragmentState.SPECIFIC_PRODUCT_CARD -> {
                        val inventoryProductData = it?.bundle?.getParcelable<InventoryProductData>(
                            "inventory_product_data"
                        )
                        // The card of the same product is already open
                        if (hasVisibleFragment(
                                InventorySpecificProductRecordFragment::class.java.simpleName
                            ) && viewModel.openedProductId != null && viewModel.openedProductId ==
                            inventoryProductData?.productInfo?.productId
                        ) {
                            return@observe
                        }
                        if (hasVisibleFragment(
                                InventorySpecificProductRecordFragment::class.java.simpleName
                            )
                        ) {
                            supportFragmentManager.popBackStack()
                        }
                        addFullScreenFragment(
                            InventorySpecificProductRecordFragment.create(it?.bundle),
                            InventorySpecificProductRecordFragment::class.java.simpleName,
                            true,
                            HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                    // Opens the manual weight editor only when the bundle holds the payload;
                    // otherwise the state is dropped without showing anything.
                    FragmentState.PRODUCT_WEIGHT_MANUAL_EDIT_FRAGMENT -> {
                        it?.bundle
                            ?.getParcelable<InventoryProductManualWeightPayload>(
                                "product_weight_manual_edit_payload"
                            )?.let { payload ->
                                if (hasVisibleFragment(
                                        ProductWeightManualEditFragment::class.java.simpleName
                                    )
                                ) {
                                    supportFragmentManager.popBackStack()
                                }
                                // Only the product id, both dates and the weight limit go to the
                                // editor; the entered weight comes back through
                                // addWeightToProduct.
                                addFullScreenFragment(
                                    ProductWeightManualEditFragment
                                        .create(
                                            payload.productId,
                                            payload.productionDate,
                                            payload.bestBeforeDate,
                                            payload.maxAllowedWeightKg
                                        ),
                                    ProductWeightManualEditFragment::class.java.simpleName,
                                    addToBackStack = true,
                                    animation = HiveFragmentActivity.AnimationVariant.VERTICAL
                                )
                            }
                    }
                    else -> {
                        throw IllegalArgumentException("Unsupported fragment type: ${it?.fragmentName}")
                    }
                }
            }

            // Reconfigures the one bottom button for each task phase; every branch except HIDDEN
            // makes it visible again.
            buttonState.observe(this@InventoryActivity) {
                when (it.stateName) {
                    // Before start, the state's enabled flag drives enabledBtn, and the only
                    // action starts the task.
                    ButtonState.TASK_PENDING -> {
                        binding.bottomButton.apply {
                            enabledBtn = it.enabled
                            setNextBtn(
                                listener = { viewModel.startTask() },
                                textRes = R.string.inventory_task_action_button_start,
                                iconVisibility = false
                            )
                            prevVisibility = false
                            visibility = true
                            clickableDisabled = false
                        }
                    }
                    ButtonState.TASK_RUNNING -> {
                        // Read from the task LiveData when the button state arrives, not at click
                        // time. A null task counts as no discrepancy, and a later task change with
                        // no new button state keeps the old label and action.
                        val hasDiscrepancy = inventoryTask.value?.hasDiscrepancy() ?: false
                        binding.bottomButton.apply {
                            // The button stays enabled while running; the state's enabled flag
                            // instead sets clickableDisabled, so false gives an enabled-looking
                            // button that does not respond.
                            enabledBtn = true
                            setNextBtn(
                                listener = {
                                    if (hasDiscrepancy) {
                                        viewModel.onClickDiscrepancyTask()
                                    } else viewModel.onClickFinishTask()
                                },
                                textRes =
                                if (hasDiscrepancy) R.string.inventory_task_action_button_discrepancy
                                else R.string.inventory_task_action_button_finish,
                                iconVisibility = hasDiscrepancy
                            )
                            prevVisibility = false
                            visibility = true
                            clickableDisabled = !it.enabled
                        }
                    }
                    // In the discrepancy step, next finishes the task and the previous button
                    // returns through the view model.
                    ButtonState.TASK_DISCREPANCY -> {
                        binding.bottomButton.apply {
                            enabledBtn = it.enabled
                            setNextBtn(
                                listener = { viewModel.onClickFinishTask() },
                                textRes = R.string.inventory_task_action_button_finish,
                                iconVisibility = false
                            )
                            setPrevBtn({ viewModel.backFromDiscrepancy() })
                            prevVisibility = true
                            visibility = true
                            clickableDisabled = false
                        }
                    }
                    // Only hides the button; listeners set by earlier states stay attached.
                    ButtonState.HIDDEN -> binding.bottomButton.visibility = false
                }
            }
        }
    }

    /**
     * Removes the loading-failure fragment by its class-name tag.
     */
    override fun hideLoadingFailed() {
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
    }

    /**
     * Only the currently visible fragment gets the barcode; if it does not implement
     * BarcodeHandlerContract, the scan is dropped.
     */
    override fun handleBarcode(barcode: String) {
        (getVisibleFragment() as? BarcodeHandlerContract)?.handleBarcode(barcode)
    }

    /**
     * Takes the first fragment in the manager's list that implements ProductIdHandlerContract,
     * visible or not; if none does, nothing happens.
     */
    override fun onProductFound(selectedProductId: String, electronicLabelType: Int) {
        supportFragmentManager.fragments
            .firstOrNull { it is ProductIdHandlerContract }
            ?.let {
                (it as ProductIdHandlerContract)
                    .handleProductId(selectedProductId)
            }
    }

    override fun addWeightToProduct(
        productId: String,
        weight: BigDecimal,
        productionDate: Date?,
        bestBeforeDate: Date?
    ) {
        // The parts record fragment is found by its class-name tag, and only the weight is passed
        // on; if the fragment is absent, the weight is not recorded.
        val fragment = supportFragmentManager.findFragmentByTag(
            InventoryProductPartsRecordFragment::class.java.simpleName
        )
        // The cast is unchecked, so a different fragment under that tag would throw
        // ClassCastException.
        if (fragment != null) {
            (fragment as InventoryProductPartsRecordFragment).addWeightToProductPart(weight)
        }
    }

    /**
     * Each true value builds and shows a new dialog and stores it; false dismisses whichever
     * dialog is stored and sets the field to null.
     */
    private fun setProgressVisibility(isVisible: Boolean) {
        progressDialog = if (isVisible) {
            ProgressDialog.Builder(this)
                .show()
        } else {
            progressDialog?.dismiss()
            null
        }
    }

    private fun showInventoryProductNotPieceDialog() {
        // actionDialog is one slot shared by every confirmation dialog, so a new one is skipped
        // while any of them is still showing.
        if (actionDialog?.alertDialog?.isShowing == true) return

        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.inventory_dialog_product_not_piece_header)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener = { actionDialog?.dismiss() },
                        textRes = R.string.inventory_dialog_product_not_piece_confirm_button
                    )
                )
            )
            .setCloseBtn()
            .show()
    }

    /**
     * The confirm button only calls cancelTask; the dialog stays open until the view model's
     * result brings a new state.
     */
    private fun showInventoryTaskDeleteConfirmationDialog() {
        if (actionDialog?.alertDialog?.isShowing == true) return

        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.inventory_dialog_task_delete_confirmation_header)
            .setTextSubHeader(R.string.inventory_dialog_task_delete_confirmation_description)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener = { viewModel.cancelTask() },
                        textRes = R.string.inventory_dialog_task_delete_confirmation_button_text
                    )
                )
            )
            .setCloseBtn()
            .show()
    }

    /**
     * Shows the cancel event, then after 1200 ms, posted on the root view, dismisses it and closes
     * the screen.
     */
    private fun showInventoryTaskDeletedDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return

        eventDialog = EventDialog.Builder(this)
            .setEventType(EventDialog.EventType.CANCEL)
            .setTextHeader(R.string.inventory_dialog_task_deleted)
            .show()
        binding.root.postDelayed({
            eventDialog?.dismiss()
            finish()
        }, 1200L)
    }

    /**
     * Same timing as the deletion dialog, but with a success event; once the delay ends, the
     * activity finishes.
     */
    private fun showInventoryTaskFinishCompletedDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return

        eventDialog = EventDialog.Builder(this)
            .setEventType(EventDialog.EventType.SUCCESS)
            .setTextHeader(R.string.inventory_dialog_task_finished)
            .show()
        binding.root.postDelayed({
            eventDialog?.dismiss()
            finish()
        }, 1200L)
    }

    /**
     * Two buttons: the first finishes the task through the view model, and the second only
     * dismisses the dialog.
     */
    private fun showInventoryTaskFinishConfirmationDialog() {
        if (actionDialog?.alertDialog?.isShowing == true) return

        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.inventory_dialog_task_finish_confirmation_header)
            .setTextSubHeader(R.string.inventory_dialog_task_finish_confirmation_subheader)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener = { viewModel.finishTask() },
                        textRes = R.string.inventory_dialog_task_finish_confirmation_button_text
                    ),
                    HiveInteractButtonView.InteractBtn(
                        clickListener = { actionDialog?.dismiss() },
                        textRes = R.string.inventory_dialog_back_button
                    ),
                )
            )
            .setCloseBtn()
            .show()
    }

    /**
     * The bundle is kept in the delayed callback and passed on after 1200 ms, so the reinventory
     * offer only appears after the continue event closes.
     */
    private fun showInventoryTaskFinishWithNewTaskDialog(bundle: Bundle?) {
        if (eventDialog?.alertDialog?.isShowing == true) return

        eventDialog = EventDialog.Builder(this)
            .setEventType(EventDialog.EventType.CONTINUE)
            .setTextHeader(R.string.inventory_dialog_task_finished)
            .setTextSubHeader(R.string.inventory_dialog_task_finish_with_new_task_subheader)
            .show()
        binding.root.postDelayed({
            eventDialog?.dismiss()
            showInventoryTaskReInventoryDialog(bundle)
        }, 1200L)
    }

    /**
     * Returns without showing anything if an action dialog is open, if the bundle or its finish
     * payload is missing, or if the payload has no new task id.
     */
    private fun showInventoryTaskReInventoryDialog(bundle: Bundle?) {
        if (actionDialog?.alertDialog?.isShowing == true) return
        val inventoryTaskFinish =
            bundle?.getParcelable<InventoryTaskFinish>(
                "extra_inventory_task_finish"
            ) ?: return

        // This check lets the accept button below pass newTaskId as a non-null value.
        inventoryTaskFinish.newTaskId ?: return

        // The header is filled in with the count of products whose stock changed, using the string
        // resource's format arguments.
        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(
                getString(
                    R.string.inventory_dialog_task_finish_reinventory_header,
                    inventoryTaskFinish.changedStocksProductsCount
                )
            )
            .setTextSubHeader(R.string.inventory_dialog_task_finish_reinventory_subheader)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        clickListener = { viewModel.initWithTaskId(inventoryTaskFinish.newTaskId) },
                        textRes = R.string.inventory_dialog_task_finish_reinventory_button
                    )
                )
            )
            .setCloseBtn { finish() }
            .show()
    }

    companion object {

        /**
         * Intent key shared by start, which writes it, and onCreate, which reads it.
         */
        const val EXTRA_INVENTORY_TASK_ID = "extra_inventory_task_id"

        /**
         * Starts the screen with an explicit intent carrying the task id from the caller's
         * context; no intent flags are added.
         */
        fun start(context: Context, taskId: String) {
            val intent = Intent(context, InventoryActivity::class.java)
            intent.putExtra(EXTRA_INVENTORY_TASK_ID, taskId)
            context.startActivity(intent)
        }
    }

    /**
     * problemOrder is added on a new line only when it is non-empty; for example, null sends only
     * the info message, while a value gives the info message, a line break and that value.
     */
    override fun sendMsgToSupport(problemOrder: String?) {
        launchSupportChatActivity(
            mainMessageText = createInfoMsg() + if (problemOrder.isNullOrEmpty()) {
                ""
            } else {
                "\n$problemOrder"
            },
            useBraroTro = settingsDataSource.isInAppSupportChatEnabled
        )
    }

    /**
     * Fills the user error template with the account name, shift address and warehouse id (empty
     * strings when null), the mobile number and the screen description; the last format argument
     * is always an empty string.
     */
    override fun createInfoMsg(): String {
        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address.orEmpty(),
            userShift.get().warehouseId.orEmpty(),
            account.mobile,
            getScreenDescription(),
            ""
        )
    }

    /**
     * Passes the call straight to the base implementation without change.
     */
    override fun showLoadingFailedFragment(
        loadingFailedType: LoadingFailedFragmentView.LoadingFailedType,
        screenName: String?
    ) {
        super.showLoadingFailedFragment(loadingFailedType, screenName)
    }

    /**
     * Uses the same inventory label string as the toolbar title, so support messages name this
     * screen.
     */
    override fun getScreenDescription(): String {
        return this.getString(R.string.inventory_label)
    }
}

/*
 * Drives the screen for one supply task, loading it from the id in the launching intent. Most
 * decisions are left to SupplyTaskViewModel: the activity observes its LiveData streams and turns
 * each emission into UI. That UI covers snackbars, progress indicators, scan sounds, dialogs, a
 * bottom action button rebuilt per state, a tab pager built once the task arrives, content
 * fragments on the back stack and fullscreen fragments layered above them. Taps, scanned barcodes
 * and product picks go back to the view model, which answers with new states. The dialog fields
 * progressDialog and eventDialog are shared by many methods, and support messages are built from
 * the account, the shift and the loaded task.
 */
package app.obvorio.featuresupply.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.ActionSoundManager
import app.obvorio.common.utils.CommonUtils
import app.obvorio.common.utils.Log
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.core_di.provider.DiApp
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.presentation.activity.BarcodeScannerActivity
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity.AnimationVariant
import app.obvorio.coreui.presentation.dialog.ActionDialog
import app.obvorio.coreui.presentation.dialog.EventDialog
import app.obvorio.coreui.presentation.dialog.ProgressDialog
import app.obvorio.coreui.presentation.interfaces.SupportChatActivityContract
import app.obvorio.coreui.utils.DialogUtils
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.utils.extentions.launchSupportChatActivity
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.coreui.view.HiveActionButtonView
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.coreui.view.HiveToolbarView
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.ActivitySupplyTaskBinding
import app.obvorio.featuresupply.di.component.SupplyProvider
import app.obvorio.featuresupply.di.component.SupplyTaskActivityComponent
import app.obvorio.featuresupply.di.module.SupplyTaskActivityModule
import app.obvorio.featuresupply.domain.model.ProductRecordInfo
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.featuresupply.domain.model.SupplyTaskType
import app.obvorio.featuresupply.domain.model.SupportMsgType
import app.obvorio.featuresupply.presentation.getSnackbarDuration
import app.obvorio.featuresupply.presentation.getSnackbarEventText
import app.obvorio.featuresupply.presentation.getTemperatureMode
import app.obvorio.featuresupply.presentation.adapter.ProductRecordDialogAdapter
import app.obvorio.featuresupply.presentation.adapter.SupplyTaskPagerAdapter
import app.obvorio.featuresupply.presentation.fragment.SupplyDefectFragment
import app.obvorio.featuresupply.presentation.fragment.SupplyDefectReasonFragment
import app.obvorio.featuresupply.presentation.fragment.SupplyDiscrepancyFragment
import app.obvorio.featuresupply.presentation.fragment.SupplyGoodsDefectFragment
import app.obvorio.featuresupply.presentation.fragment.SupplyGoodsRecordFragment
import app.obvorio.featuresupply.presentation.fragment.SupplyGoodsRecordWeightFragment
import app.obvorio.featuresupply.presentation.fragment.SupplyInfoFragment
import app.obvorio.featuresupply.presentation.fragment.SupplyOversizeRecordFragment
import app.obvorio.featuresupply.presentation.model.SnackbarState
import app.obvorio.featuresupply.presentation.model.SupplyButtonState
import app.obvorio.featuresupply.presentation.model.SupplyDialogState
import app.obvorio.featuresupply.presentation.model.SupplyFragmentState
import app.obvorio.featuresupply.presentation.viewmodel.SupplyTaskViewModel
import com.jakewharton.threetenabp.AndroidThreeTen
import java.math.BigDecimal
import java.text.SimpleDateFormat
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment
import ru.calvotor.darkstore.featureproducts.presentation.interfaces.ProductSearchFragmentContract

/**
 * The screen for a single supply task. It gets barcode scanning from its base class and serves as
 * the host that loading-failed, product-search and support-chat fragments call back into.
 */
class SupplyTaskActivity : BarcodeScannerActivity(), LoadingFailedFragmentActivityContract,
    ProductSearchFragmentContract, SupportChatActivityContract {

    /**
     * Read by the viewModels delegate on first access to viewModel, so it must be injected before
     * anything touches viewModel; onCreate injects fields before its first viewModel call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * A Provider, so every call to get() in the support-message builders asks the graph for the
     * current shift instead of holding one instance.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * A fresh SimpleDateFormat is fetched with get() on each use; only the delivery date in
     * support messages is formatted with it.
     */
    @Inject
    @field:Named("date_default")
    lateinit var dateFormatter: Provider<SimpleDateFormat>

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    /**
     * Created lazily by playScanResultSound on the first scan result; onDestroy checks
     * isInitialized before releasing it, because reading an unset lateinit throws.
     */
    lateinit var mediaPlayer: ActionSoundManager

    /**
     * Built in inject from the feature provider and reused by onCreate and by the fragment
     * injection callbacks, so it has to exist before any of those run.
     */
    lateinit var activityComponent: SupplyTaskActivityComponent

    private lateinit var binding: ActivitySupplyTaskBinding
    private lateinit var actionBtnViewHolder: HiveActionButtonView
    private lateinit var toolbarViewHolder: HiveToolbarView
    /**
     * Lazy: the factory is read on first access, which is the call to requestTask in onCreate.
     */
    internal val viewModel by viewModels<SupplyTaskViewModel> { viewModelFactory }

    /**
     * Holds the blocking progress dialog from showProgressDialog or hideLoadingFailed;
     * hideProgress dismisses and clears it, and showProgress checks it to avoid a second
     * indicator.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Lets the EDO greeting show at most once per activity instance; the flag is not saved to the
     * Bundle, so a recreated activity starts at false again.
     */
    private var edoNotificationWasShown = false
    /**
     * The event dialog most recently shown; several display methods return early while it is
     * showing, so they never stack, and button callbacks dismiss through this field.
     */
    private var eventDialog: EventDialog? = null

    companion object {
        /**
         * Intent key for the task id; onCreate requests a task only when this extra is present and
         * non-null.
         */
        const val EXTRAS_SUPPLY_TASK_ID = "extras_supply_task_id"
        /**
         * Intent key for the optional incorrect-scan flag; when it is absent, onCreate does not
         * call onSupplyDocumentIncorrectScan at all.
         */
        const val EXTRAS_SUPPLY_INCORRECT_SCANNED_DOCUMENT = "extras_supply_incorrect_scanned_document"

        /**
         * Opens this screen for taskId. A null incorrectSupplyDocument differs from false: null
         * leaves the extra out, while false still reaches the view model.
         */
        fun start(context: Context, taskId: String,
                  incorrectSupplyDocument: Boolean? = null) {
            Log.d("start, taskId:$taskId incorrectSupplyDocument $incorrectSupplyDocument")
            val intent = Intent(context, SupplyTaskActivity::class.java)
            intent.putExtra(EXTRAS_SUPPLY_TASK_ID, taskId)
            // The extra is written only for a non-null flag, which is what lets onCreate tell "not
            // given" apart from false.
            if (incorrectSupplyDocument != null) {
                intent.putExtra(EXTRAS_SUPPLY_INCORRECT_SCANNED_DOCUMENT, incorrectSupplyDocument)
            }
            context.startActivity(intent)
        }
    }

    override val contentContainer: View?
        get() = binding.contentFrame

    /**
     * Returns the fullscreen frame, or null when the inflated binding has none.
     */
    override val fullscreenContainer: View?
        get() = binding.fullscreenFrame?.let { binding.fullscreenFrame }

    /**
     * Names the current screen for support messages, chosen by the visible fragment. For example,
     * while SupplyGoodsRecordFragment is visible, createInfoMsg gets the goods-record description;
     * any other fragment gives the generic supply text.
     */
    override val screenDescription: String
        get() = resources.getString(
            when (visibleFragment) {
                is SupplyInfoFragment -> R.string.supply_screen_info
                is SupplyGoodsRecordFragment -> R.string.supply_screen_goods_record
                else -> R.string.screen_description_supply
            }
        )

    /**
     * Creates the activity-scoped component as a child of the feature provider. The cast throws
     * ClassCastException if the app's feature provider is not a SupplyProvider.
     */
    override fun inject(diApp: DiApp) {
        activityComponent =
            (diApp.featureProvider as SupplyProvider).plus(SupplyTaskActivityModule(activity = this))
    }

    /**
     * Injects the retry fragment from this activity's component, so it shares the same scoped
     * bindings.
     */
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    /**
     * Injects the product search fragment from this activity's component as well.
     */
    override fun injectSearchProductFragment(fragment: ProductSearchFragment) {
        activityComponent.inject(fragment)
    }

    /**
     * Order matters here. The binding is inflated before setContentView, and fields are injected
     * before the first viewModel access so the factory exists. The observers are registered before
     * requestTask so they receive the states that the load produces.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")
        binding = ActivitySupplyTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Fills the @Inject fields; until this runs, viewModelFactory is unset and touching
        // viewModel would throw.
        activityComponent.inject(this)
        // Initialises the ThreeTenABP time-zone data before any java.time backport types are used
        // by this screen.
        AndroidThreeTen.init(this)
        actionBtnViewHolder = binding.bottomButton
        toolbarViewHolder = binding.toolbarHeader.apply {
            // The toolbar back arrow finishes the activity at once. Unlike onBackPressed, it does
            // not pop an open fullscreen fragment first.
            setBackBtn(true, onClickListener = {
                finish()
            })
            // The toolbar close slot asks the view model for supply info, which comes back as a
            // SUPPLY_INFO fullscreen state.
            setCloseBtn(true,
                iconResId = 3,
                onClickListener = {
                    viewModel.onSupplyInfoClicked()
                })
            toolbarTitle.setTextColor(
                getColorByAttr(
                    this@SupplyTaskActivity,
                    R.attr.text2Color
                )
            )
        }
        // A blocking progress dialog covers the screen until the view model first reports progress
        // as hidden.
        showProgressDialog()
        // The tabs are tied to the pager now, but the pager gets its adapter only in
        // observeSupplyTask, once the task has loaded.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        observeUIState()
        observeSupplyTask()
        observeFragmentState()

        // Without the extra, or with a null value, no task is requested here; onStart still calls
        // updateData.
        if (intent.hasExtra(EXTRAS_SUPPLY_TASK_ID)) {
            val taskId = intent.getStringExtra(EXTRAS_SUPPLY_TASK_ID)
            if (taskId != null) {
                viewModel.requestTask(taskId)
            }
        }

        if (intent.hasExtra(EXTRAS_SUPPLY_INCORRECT_SCANNED_DOCUMENT)) {
            // The false default applies only if the extra exists with a non-boolean type, because
            // presence was already checked above.
            intent.getBooleanExtra(EXTRAS_SUPPLY_INCORRECT_SCANNED_DOCUMENT, false)
                .let {
                    viewModel.onSupplyDocumentIncorrectScan(it)
                }
        }
    }

    /**
     * Refreshes data every time the screen becomes visible, including the first start right after
     * requestTask in onCreate.
     */
    override fun onStart() {
        super.onStart()
        viewModel.updateData()
    }

    /**
     * With a fullscreen fragment open, back goes to the base handling. Otherwise the activity
     * finishes straight away, without popping content fragments such as defects or discrepancy.
     */
    override fun onBackPressed() {
        if (hasFullscreenFragment()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    /**
     * Scanner callback from the base class; the view model decides what the code matches and
     * answers through dialog, sound and fragment states.
     */
    override fun handleBarcode(barcode: String) {
        viewModel.onBarcodeReceived(barcode)
    }

    /**
     * Only the product id is passed on; requestCode is not used.
     */
    override fun onProductFound(selectedProductId: String, requestCode: Int) {
        viewModel.handleSelectedProduct(selectedProductId)
    }

    /**
     * Wires the one-shot UI event streams to their views. Each event is read through
     * contentIfNotHandled, so an event the observer already consumed is not acted on again when
     * the observer is re-registered.
     */
    private fun observeUIState() {
        viewModel.snackbarContent.observe(this) { event ->
            event.contentIfNotHandled
                ?.let {
                    // An attached exception shows an error snackbar first; an event on the same
                    // state then shows its own snackbar.
                    it.exception?.also(::showError)
                    if (it.event != null) {
                        showSnackbar(it)
                    }
                }
        }
        // A true value disables the button and may show the toolbar spinner, while false clears
        // every progress indicator; see showProgress and hideProgress.
        viewModel.progressVisibility.observe(this) { visible ->
            if (visible) {
                showProgress()
            } else {
                hideProgress()
            }
        }
        // The scanner result carries a sound type, played through the lazily created sound
        // manager.
        viewModel.scannerState.observe(this) { event ->
            event.contentIfNotHandled?.also(::playScanResultSound)
        }
        // Each dialog name maps to one display method, and names without a branch are ignored.
        // Arguments travel in a Bundle under fixed keys.
        viewModel.dialogState.observe(this) { event ->
            event.contentIfNotHandled?.also { dialogState ->
                when (dialogState.dialog) {
                    SupplyDialogState.DialogName.DIALOG_CHOOSE_PRODUCTS -> {
                        val products = dialogState.arguments
                            ?.getParcelableArrayList<ProductRecordInfo>("arg.ARG_PRODUCT_INFO_LIST")
                        // A missing or empty product list shows no chooser.
                        if (!products.isNullOrEmpty()) {
                            displayProductRecordChooser(products)
                        }
                    }
                    SupplyDialogState.DialogName.DIALOG_SUPPLY_FINISHED -> {
                        // With no arguments the observer lambda returns early, so no finished
                        // dialog appears.
                        val arguments = dialogState.arguments ?: return@observe

                        val isDC = arguments.getBoolean("arg.ARG_SUPPLY_FROM_DC_FLAG", true)
                        // The stored int is an ordinal into SupplyTaskType.values(). A missing
                        // value gives index 0, the first constant, and an int outside the enum's
                        // range throws.
                        val type = SupplyTaskType.values()[arguments.getInt("arg.ARG_SUPPLY_TYPE_FLAG", 0)]
                        // The empty-string default covers a missing key; the null check below also
                        // covers a key stored as null.
                        val returnId = arguments.getString("arg.ARG_SUPPLY_PACKAGE_REFUND_ID", "")

                        // Picks the finished dialog by task type. BOXES, PACKAGES and
                        // PACKAGES_REFUND have their own dialogs, and every other type gets the
                        // products dialog.
                        when (type) {
                            SupplyTaskType.BOXES -> displaySupplyFinishedBoxesDialog()
                            SupplyTaskType.PACKAGES -> {
                                // A package supply with a refund id, for example "R1", shows
                                // success and then reopens this screen for task "R1". An empty id
                                // only shows success and closes the screen.
                                if (returnId.isNullOrEmpty()) {
                                    displaySupplyFinishedPackageDialog(false, "")
                                } else {
                                    displaySupplyFinishedPackageDialog(true, returnId)

                                }
                            }
                            SupplyTaskType.PACKAGES_REFUND-> displaySupplyFinishedPackageRefundDialog()
                            else -> displaySupplyFinishedProductsDialog()
                        }
                    }
                    SupplyDialogState.DialogName.DIALOG_SUPPLY_CANCELED -> {
                        displaySupplyCanceledDialog()
                    }
                    SupplyDialogState.DialogName.DIALOG_SUPPLY_ALREADY_STARTED -> {
                        displaySupplyStartedDialog()
                    }
                    SupplyDialogState.DialogName.DIALOG_SUPPLY_SUSPENDED -> {
                        displaySupplySuspendedDialog()
                    }
                    SupplyDialogState.DialogName.DIALOG_DOCUMENT_LOCKED -> {
                        displayDocumentLockedDialog()
                    }
                    SupplyDialogState.DialogName.DIALOG_CHECK_FINISH_PRODUCTS -> {
                        displayCheckFinishProductsDialog()
                    }
                    SupplyDialogState.DialogName.DIALOG_CHECK_FINISH_BOXES -> {
                        displayCheckFinishBoxesDialog()
                    }
                    SupplyDialogState.DialogName.DIALOG_CHECK_FINISH_PACKAGE -> {
                        displayCheckFinishPackageDialog()
                    }
                    SupplyDialogState.DialogName.DIALOG_CHECK_FINISH_PACKAGE_REFUND -> {
                        // The let body returns Unit, which is non-null, so the elvis branch runs
                        // only when arguments are missing. With arguments the warning comes first;
                        // without them the confirmation opens directly.
                        dialogState.arguments?.let {
                            val cnt = it.getInt("arg.ARG_SUPPLY_PACKAGE_REFUND_COUNT", 0)
                            displayWarningPackageRefundDialog(cnt)
                        } ?: displayCheckFinishPackageRefundDialog()
                    }
                    SupplyDialogState.DialogName.DIALOG_SUPPLY_EDO_NOTIFICATION -> {
                        displayEdoNotificationDialog()
                    }
                    SupplyDialogState.DialogName.DIALOG_SUPPLY_EDO_PENDING_FOR_INVOICE -> {
                        displayEdoIsNotAvailable()
                    }
                    SupplyDialogState.DialogName.DIALOG_SUPPLY_EDO_ACCEPT_AND_SIGN -> {
                        displayEdoAcceptAndSign()
                    }
                    SupplyDialogState.DialogName.DIALOG_SUPPLY_EDO_CANT_SIGN -> {
                        displayEdoCantSignDialog()
                    }
                    SupplyDialogState.DialogName.DIALOG_CHECK_CANCEL_SUPPLY_EDO -> {
                        displayEdoCancelDialog()
                    }
                    SupplyDialogState.DialogName.DIALOG_PRODUCT_BARCODE_NOT_FOUND -> {
                        displayProductNotFoundDialog()
                    }
                    else -> Unit
                }
            }
        }
        // Rebuilds the single bottom button for each button state. Every branch reconfigures the
        // next button, the prev button and visibility, and a type without a branch leaves the
        // previous setup in place.
        viewModel.buttonState.observe(this) { buttonState ->
            val scanButtonHolder = actionBtnViewHolder
            when (buttonState.type) {
                SupplyButtonState.SupplyButtonType.SUPPLY_START -> {
                    // Shows the button spinner at once on tap; hideProgress clears it when the
                    // view model reports progress as hidden.
                    scanButtonHolder.setNextBtn(
                        onClickListener = {
                            actionBtnViewHolder.setProgress(true)
                            viewModel.onStartSupplyTaskClicked()
                        },
                        textId = R.string.supply_button_start,
                        isLightShadeBtn = false
                    )
                    // The start step has nothing before it, so the prev button is hidden.
                    scanButtonHolder.setPrevVisibility(false)
                    scanButtonHolder.setVisibility(true)
                    scanButtonHolder.setClickableDisabled(false)
                }

                // Same as SUPPLY_START but labelled for a refund; it calls the same view-model
                // method.
                SupplyButtonState.SupplyButtonType.SUPPLY_START_REFUND -> {
                    scanButtonHolder.setNextBtn(
                        onClickListener = {
                            actionBtnViewHolder.setProgress(true)
                            viewModel.onStartSupplyTaskClicked()
                        },
                        textId = R.string.supply_button_start_refund,
                        isLightShadeBtn = false
                    )
                    scanButtonHolder.setPrevVisibility(false)
                    scanButtonHolder.setVisibility(true)
                    scanButtonHolder.setClickableDisabled(false)
                }

                SupplyButtonState.SupplyButtonType.SUPPLY_FINISH -> {
                    // The listener captures this buttonState. When it is not enabled, the tap
                    // shows the state's message above the button instead of starting the finish
                    // check; a null message shows nothing.
                    scanButtonHolder.setNextBtn(
                        onClickListener = {
                            CommonUtils.hideKeyboard(this, scanButtonHolder.binding.root)
                            if (buttonState.enabled){
                                viewModel.onCheckFinishSupplyClicked()
                            } else {
                                buttonState.message?.let {
                                    showSnackbar(getString(it), bottomViewRes = R.id.bottomButton)
                                }
                            }
                        },
                        textId = R.string.supply_button_finish,
                        isLightShadeBtn = false
                    )
                    // The prev button's shading follows prevEnabled; a tap hides the keyboard and
                    // steps back one fragment through the view model.
                    scanButtonHolder.setPrevBtn(onClickListener = {
                        CommonUtils.hideKeyboard(this, scanButtonHolder.binding.root)
                        viewModel.onPrevFragmentClicked()
                    }, isLightShadeBtn = buttonState.prevEnabled)
                    scanButtonHolder.setVisibility(true)
                    scanButtonHolder.setClickableDisabled(!buttonState.enabled)
                }

                SupplyButtonState.SupplyButtonType.SUPPLY_FINISH_REFUND -> {
                    // Refund counterpart of SUPPLY_FINISH: it has the same enabled check and
                    // message fallback, with the refund label.
                    scanButtonHolder.setNextBtn(
                        onClickListener = {
                            CommonUtils.hideKeyboard(this, scanButtonHolder.binding.root)
                            if (buttonState.enabled) {
                                viewModel.onCheckFinishSupplyClicked()
                            } else {
                                buttonState.message?.let {
                                    showSnackbar(getString(it), bottomViewRes = R.id.bottomButton)
                                }
                            }
                        },
                        textId = R.string.supply_button_finish_refund,
                        isLightShadeBtn = false
                    )
                    scanButtonHolder.setPrevBtn(onClickListener = {
                        CommonUtils.hideKeyboard(this, scanButtonHolder.binding.root)
                        viewModel.onPrevFragmentClicked()
                    }, isLightShadeBtn = buttonState.prevEnabled)
                    scanButtonHolder.setVisibility(true)
                    scanButtonHolder.setClickableDisabled(!buttonState.enabled)
                }

                SupplyButtonState.SupplyButtonType.SUPPLY_DEFECTS -> {
                    // A light-shade next button that opens the defects flow through the view
                    // model.
                    scanButtonHolder.setNextBtn(
                        onClickListener = { viewModel.onSupplyDefectsClicked() },
                        textId = R.string.supply_button_defects,
                        isLightShadeBtn = true
                    )
                    scanButtonHolder.setPrevBtn(onClickListener = {
                        viewModel.onPrevFragmentClicked()
                    }, isLightShadeBtn = buttonState.prevEnabled)
                    scanButtonHolder.setVisibility(true)
                    scanButtonHolder.setClickableDisabled(false)
                }

                SupplyButtonState.SupplyButtonType.SUPPLY_DONE -> {
                    // Finished supplies hide the whole bottom button.
                    scanButtonHolder.setVisibility(false)
                }

                SupplyButtonState.SupplyButtonType.SUPPLY_DEFECTS_SKIP -> {
                    // Skipping defects goes straight to the finish check.
                    scanButtonHolder.setNextBtn(
                        onClickListener = { viewModel.onCheckFinishSupplyClicked() },
                        textId = R.string.supply_button_defect_skip,
                        isLightShadeBtn = false
                    )
                    scanButtonHolder.setPrevBtn(onClickListener = {
                        viewModel.onPrevFragmentClicked()
                    }, isLightShadeBtn = buttonState.prevEnabled)
                    scanButtonHolder.setVisibility(true)
                    scanButtonHolder.setClickableDisabled(false)
                }

                SupplyButtonState.SupplyButtonType.SUPPLY_DEFECTS_REASON -> {
                    // This one uses the skip label but calls onSupplyDefectReasonClicked, not the
                    // finish check.
                    scanButtonHolder.setNextBtn(
                        onClickListener = { viewModel.onSupplyDefectReasonClicked() },
                        textId = R.string.supply_button_defect_skip,
                        isLightShadeBtn = false
                    )
                    scanButtonHolder.setPrevBtn(onClickListener = {
                        viewModel.onPrevFragmentClicked()
                    }, isLightShadeBtn = buttonState.prevEnabled)
                    scanButtonHolder.setVisibility(true)
                    scanButtonHolder.setClickableDisabled(false)
                }

                SupplyButtonState.SupplyButtonType.SUPPLY_EDO_FINISH -> {
                    // Reads the current task value when the state arrives; a task not yet loaded
                    // counts as having no discrepancy, which gives the finish-and-sign label in
                    // the default shade.
                    val isInvoiceDiscrepancy = viewModel.supplyTask.value?.hasInvoiceDiscrepancy ?: false
                    scanButtonHolder.setNextBtn(
                        onClickListener = {
                            CommonUtils.hideKeyboard(this, scanButtonHolder.binding.root)
                            viewModel.onCheckFinishSupplyClicked()
                        },
                        textId = if (isInvoiceDiscrepancy) {
                            R.string.supply_button_edo_discrepancy
                        } else {
                            R.string.supply_button_edo_finish_and_sign
                        },
                        isLightShadeBtn = isInvoiceDiscrepancy
                    )
                    scanButtonHolder.setPrevVisibility(false)
                    scanButtonHolder.setVisibility(true)
                    scanButtonHolder.setClickableDisabled(false)
                }

                SupplyButtonState.SupplyButtonType.SUPPLY_EDO_DISCREPANCY -> {
                    // Here the tap completes the EDO supply directly through completeEdoSupply,
                    // without a confirmation dialog.
                    scanButtonHolder.setNextBtn(
                        onClickListener = {
                            CommonUtils.hideKeyboard(this, scanButtonHolder.binding.root)
                            viewModel.completeEdoSupply()
                        },
                        textId = R.string.supply_button_edo_discrepancy_finish_and_sign,
                        isLightShadeBtn = false
                    )
                    scanButtonHolder.setPrevBtn(onClickListener = {
                        CommonUtils.hideKeyboard(this, scanButtonHolder.binding.root)
                        viewModel.onPrevFragmentClicked()
                    }, isLightShadeBtn = buttonState.prevEnabled)
                    scanButtonHolder.setVisibility(true)
                    scanButtonHolder.setClickableDisabled(false)
                }

                else -> Unit
            }
        }
    }

    /**
     * Sets up the toolbar title and the pager once, from the first non-null task. The observer is
     * an anonymous object rather than a lambda so that this inside onChanged refers to the
     * observer, which can then remove itself; later task updates therefore do not rebuild the
     * pager.
     */
    private fun observeSupplyTask() {
        viewModel.supplyTask
            .observe(this, object : Observer<SupplyTask> {
                override fun onChanged(supply: SupplyTask?) {
                    // Null emissions are ignored and the observer stays registered until a task
                    // arrives.
                    supply?.also {
                        viewModel.supplyTask.removeObserver(this)
                        toolbarViewHolder.toolbarTitle.text = supply.supplyInfo.counterpartyName
                        // The adapter gets the task type along with the fragment manager and
                        // application context.
                        val adapter = SupplyTaskPagerAdapter(
                            supportFragmentManager,
                            applicationContext,
                            supply.supplyInfo.type
                        )
                        binding.viewPager.adapter = adapter
                    }
                }
            })
    }

    /**
     * Two streams drive fragments. fragmentState manages content screens on the back stack, and
     * fullscreenState manages screens over the fullscreen frame. Any content name without its own
     * branch opens the loading-failed screen.
     */
    private fun observeFragmentState() {
        viewModel.fragmentState.observe(this) {
            when (it.fragment) {
                // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears the whole back
                // stack, but only while no fullscreen fragment is open, so a fullscreen screen is
                // not torn down underneath the user.
                SupplyFragmentState.FragmentName.SUPPLY_FRAGMENT ->
                    if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }

                // Each content fragment is added with its simple class name as its tag. When it is
                // already visible, popBackStack(name, 0) removes only the entries above it. For
                // example, after defects and then discrepancy, a SUPPLY_DEFECTS state pops
                // discrepancy and leaves defects showing.
                SupplyFragmentState.FragmentName.SUPPLY_DEFECTS -> {
                    val fragmentName = SupplyDefectFragment::class.java.simpleName
                    if (!hasVisibleFragment(fragmentName)) {
                        addFragment(
                            SupplyDefectFragment.create(),
                            SupplyDefectFragment::class.java.simpleName,
                            true,
                            AnimationVariant.HORIZONTAL
                        )
                    } else {
                        supportFragmentManager.popBackStack(
                            SupplyDefectFragment::class.java.simpleName,
                            0
                        )
                    }
                }

                SupplyFragmentState.FragmentName.SUPPLY_DEFECTS_REASON -> {
                    val fragmentName = SupplyDefectReasonFragment::class.java.simpleName
                    if (!hasVisibleFragment(fragmentName)) {
                        addFragment(
                            SupplyDefectReasonFragment.create(),
                            SupplyDefectReasonFragment::class.java.simpleName,
                            true,
                            AnimationVariant.HORIZONTAL
                        )
                    } else if (!hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            SupplyDefectReasonFragment::class.java.simpleName,
                            0
                        )
                    }
                }

                SupplyFragmentState.FragmentName.SUPPLY_DISCREPANCY -> {
                    val fragmentName = SupplyDiscrepancyFragment::class.java.simpleName
                    if (!hasVisibleFragment(fragmentName)) {
                        addFragment(
                            SupplyDiscrepancyFragment.create(),
                            SupplyDiscrepancyFragment::class.java.simpleName,
                            true,
                            AnimationVariant.HORIZONTAL
                        )
                    } else {
                        supportFragmentManager.popBackStack(
                            SupplyDiscrepancyFragment::class.java.simpleName,
                            0
                        )
                    }
                }

                else -> showLoadingFailed(it)
            }
        }

        // Fullscreen screens open with a vertical animation. Most branches replace an existing
        // instance of the same screen rather than stacking a second one.
        viewModel.fullscreenState.observe(this) {
            when (it.fragment) {
                SupplyFragmentState.FragmentName.PRODUCT_RECORD -> {
                    val fragmentName = SupplyGoodsRecordFragment::class.java.simpleName
                    if (!hasVisibleFragment(fragmentName)) {
                        addFullScreenFragment(
                            SupplyGoodsRecordFragment.create(it.arguments),
                            SupplyGoodsRecordFragment::class.java.simpleName,
                            true,
                            AnimationVariant.VERTICAL
                        )
                    } else {
                        // When the state has no arguments the observer returns; a missing product
                        // id key yields "" instead.
                        val recordId = it.arguments?.getString("param_product_id", "") ?: return@observe
                        // If goodsRecordOpened.hasOpened returns true for this id, the open record
                        // screen stays as it is.
                        if (viewModel.goodsRecordOpened.hasOpened(recordId)) return@observe
                        // Pops the top entry, then adds a record screen for the new product so two
                        // record screens do not pile up.
                        supportFragmentManager.popBackStack()
                        addFullScreenFragment(
                            SupplyGoodsRecordFragment.create(it.arguments),
                            SupplyGoodsRecordFragment::class.java.simpleName,
                            true,
                            AnimationVariant.VERTICAL
                        )
                    }
                }

                SupplyFragmentState.FragmentName.PRODUCT_RECORD_WEIGHT_QUANTITY -> {
                    val fragmentName = SupplyGoodsRecordWeightFragment::class.java.simpleName
                    // The weight screen is always rebuilt: an open one is popped first, then a
                    // fresh one is added. Missing arguments become empty strings.
                    if (hasVisibleFragment(fragmentName)) {
                        supportFragmentManager.popBackStack()
                    }
                    addFullScreenFragment(
                        SupplyGoodsRecordWeightFragment.create(
                            weight = it.arguments?.getString("param_supply_add_weight_to_part", "") ?: "",
                            addToFragment = it.arguments?.getString("param_supply_weight_add_to_fragment", "") ?: ""
                        ),
                        SupplyGoodsRecordWeightFragment::class.java.simpleName,
                        true,
                        AnimationVariant.VERTICAL
                    )
                }

                // Closes the record screen after acceptance, if it is showing.
                SupplyFragmentState.FragmentName.PRODUCT_RECORD_ACCEPTED -> {
                    val fragmentName = SupplyGoodsRecordFragment::class.java.simpleName
                    if (hasVisibleFragment(fragmentName)) {
                        supportFragmentManager.popBackStack()
                    }
                }

                // Opens product search tagged with the supply source; the chosen product comes
                // back through onProductFound.
                SupplyFragmentState.FragmentName.PRODUCT_SEARCH -> {
                    val fragmentName = ProductSearchFragment::class.java.simpleName
                    if (hasVisibleFragment(fragmentName)) {
                        supportFragmentManager.popBackStack()
                    }
                    addFullScreenFragment(
                        ProductSearchFragment.create(ProductSearchFragment.SourceContext.SOURCE_SUPPLY),
                        ProductSearchFragment::class.java.simpleName,
                        true,
                        AnimationVariant.VERTICAL
                    )
                }

                // Same replace-then-add rule as the weight screen, with the state's arguments
                // passed through unchanged.
                SupplyFragmentState.FragmentName.SUPPLY_OVERSIZE_RECORD -> {
                    val fragmentName = SupplyOversizeRecordFragment::class.java.simpleName
                    if (hasVisibleFragment(fragmentName)) {
                        supportFragmentManager.popBackStack()
                    }
                    addFullScreenFragment(
                        SupplyOversizeRecordFragment.create(it.arguments),
                        SupplyOversizeRecordFragment::class.java.simpleName,
                        true,
                        AnimationVariant.VERTICAL
                    )
                }

                SupplyFragmentState.FragmentName.SUPPLY_INFO -> {
                    val fragmentName = SupplyInfoFragment::class.java.simpleName
                    // Added only when absent, so a repeated SUPPLY_INFO state while the info
                    // screen is open does nothing.
                    if (!hasVisibleFragment(fragmentName)) {
                        addFullScreenFragment(
                            SupplyInfoFragment.create(),
                            SupplyInfoFragment::class.java.simpleName,
                            true,
                            AnimationVariant.VERTICAL
                        )
                    }
                }

                // Mirrors PRODUCT_RECORD, using defectProductFragmentOpened to decide whether the
                // defect screen for this id must be replaced.
                SupplyFragmentState.FragmentName.SUPPLY_DEFECTS_PRODUCT -> {
                    val fragmentName = SupplyGoodsDefectFragment::class.java.simpleName
                    if (!hasVisibleFragment(fragmentName)) {
                        addFullScreenFragment(
                            SupplyGoodsDefectFragment.create(it.arguments),
                            SupplyGoodsDefectFragment::class.java.simpleName,
                            true,
                            AnimationVariant.VERTICAL
                        )
                    } else {
                        val recordId = it.arguments?.getString("param_product_id", "") ?: return@observe
                        if (viewModel.defectProductFragmentOpened.hasOpened(recordId)) return@observe
                        supportFragmentManager.popBackStack()
                        addFullScreenFragment(
                            SupplyGoodsDefectFragment.create(it.arguments),
                            SupplyGoodsDefectFragment::class.java.simpleName,
                            true,
                            AnimationVariant.VERTICAL
                        )
                    }
                }

                SupplyFragmentState.FragmentName.SUPPLY_FINISHED -> {
                    Log.ir("state: $it, finish activity")
                    finish()
                }

                SupplyFragmentState.FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    // Without an active shift the main screen is relaunched through the mediator.
                    appMediator.relaunchMain(this)
                }

                SupplyFragmentState.FragmentName.LOADING_FAILED -> showLoadingFailed(it)
                SupplyFragmentState.FragmentName.NETWORK_LOADING_FAILED ->
                    showLoadingFailed(it)

                SupplyFragmentState.FragmentName.LOADING_READY -> {
                    // On a successful reload the whole back stack is cleared, if a fullscreen
                    // fragment is open; this removes the loading-failed screen together with any
                    // content entries.
                    if (hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }
                }

                SupplyFragmentState.FragmentName.SUPPLY_DOCUMENT_NOT_READY ->
                    showLoadingFailed(it)

                else -> showLoadingFailed(it)
            }
        }
    }

    /**
     * Shows one loading-failed screen at a time with a message built from the state's arguments.
     * For example, with api code "500" and no message key, the text combines "500" with the
     * unknown-error string; with no arguments at all, apiCode is null and toString() gives "null".
     */
    private fun showLoadingFailed(state: SupplyFragmentState) {
        val fragmentName = LoadingFailedFragment::class.java.simpleName
        if (!hasVisibleFragment(fragmentName)) {
            val apiCode = state.arguments?.getString("params_supply_api_code", "")
            val errorMsg = state.arguments?.getString(
                "params_supply_error_msg",
                resources.getString(R.string.unknown_error_mgs)
            )
            val message = resources.getString(
                R.string.request_error_msg,
                apiCode.toString(),
                errorMsg
            )
            // Only NETWORK_LOADING_FAILED gets the network variant; loading failures, unready
            // documents and unmatched names all get LOADING_FAILED.
            val type = when (state.fragment) {
                SupplyFragmentState.FragmentName.NETWORK_LOADING_FAILED ->
                    LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
                else -> LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED
            }
            // No animation, so the error replaces the view at once.
            addFullScreenFragment(
                LoadingFailedFragment.create(type, message),
                LoadingFailedFragment::class.java.simpleName,
                true,
                AnimationVariant.NONE
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The sound manager exists only if a scan result was played, so it is released only in
        // that case.
        if (::mediaPlayer.isInitialized) {
            mediaPlayer.release()
        }
    }

    /**
     * Snackbars are anchored above the bottom button, with text and duration derived from the
     * event.
     */
    fun showSnackbar(state: SnackbarState) {
        showSnackbar(
            getSnackbarEventText(this, state),
            bottomViewRes = R.id.bottomButton,
            duration = getSnackbarDuration(state.event)
        )
    }

    /**
     * Retry callback from the loading-failed screen. It removes that screen, shows the blocking
     * progress dialog and refetches; hideProgress dismisses the dialog when the view model reports
     * progress as finished.
     */
    override fun hideLoadingFailed() {
        val fragmentName = LoadingFailedFragment::class.java.simpleName
        removeFragmentFromStack(fragmentName)
        progressDialog = ProgressDialog.Builder(this)
            .show()
        viewModel.updateData()
    }

    fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(this).show()
    }

    /**
     * Disables the button, and shows the toolbar spinner only if neither the button spinner nor
     * the progress dialog is showing. After a tap on start, for example, the button already spins,
     * so the toolbar does not.
     */
    fun showProgress() {
        actionBtnViewHolder.setClickableBtn(false)
        if (!actionBtnViewHolder.progress) {
            if (progressDialog?.isShowing != true) {
                toolbarViewHolder.setProgress(true)
            }
        }
    }

    /**
     * Clears all three indicators, whichever of them showProgress or a button tap turned on.
     */
    fun hideProgress() {
        progressDialog?.dismiss()
        progressDialog = null
        actionBtnViewHolder.setProgress(false)
        toolbarViewHolder.setProgress(false)
    }

    /**
     * Creates the sound manager on first use so screens without scans never allocate it.
     */
    fun playScanResultSound(soundType: ActionSoundManager.SoundType) {
        if (!::mediaPlayer.isInitialized) {
            mediaPlayer = ActionSoundManager.create(this)
        }
        mediaPlayer.playSound(soundType)
    }

    /**
     * Joins the info header with an optional error on a new line. With errorMsg "timeout" the text
     * is the header, a line break, then "timeout"; with a null or empty error it is the header
     * alone.
     */
    fun sendMsgToSupportWithType(errorMsg: String? = null, msgType: SupportMsgType? = null) {
        val msg = StringBuilder().apply {
            append(createInfoMsg(msgType))
            if (!errorMsg.isNullOrEmpty()) {
                append("\n")
                append(errorMsg)
            }
        }
        sendMsgToSupport(msg.toString())
    }

    /**
     * Opens support chat with the text, passing the in-app chat setting along with it.
     */
    override fun sendMsgToSupport(errorMsg: String?) {
        launchSupportChatActivity(
            currentActivity = this,
            msg = errorMsg,
            inAppChatEnabled = settingsDataSource.isInAppSupportChatEnabled)
    }

    /**
     * Shows the exception as a user-facing message from DialogUtils above the bottom button.
     */
    fun showError(e: Exception) {
        showSnackbar(
            message = DialogUtils.getErrorMessage(this, e),
            bottomViewRes = R.id.bottomButton
        )
    }

    /**
     * Lets the user pick one record when several match; the picked record goes to the view model
     * as recognised.
     */
    fun displayProductRecordChooser(productRecords: List<ProductRecordInfo>) {
        val adapter: AbstractAdapter<ProductRecordInfo> = ProductRecordDialogAdapter(imageLoader)
        adapter.replace(productRecords)
        adapter.addItemClickListener(object : AbstractAdapter.ItemClickListener<ProductRecordInfo> {
            override fun onItemClicked(record: ProductRecordInfo) {
                viewModel.onProductRecordInfoRecognized(record)
            }
        })
        ActionDialog.Builder(this)
            .setTextHeader(getString(R.string.supply_dialog_choose_product_title))
            .setAdapter(adapter, true)
            .setCloseBtn()
            .show()
    }

    /**
     * Confirming sets the button spinner before asking the view model to finish a products supply.
     */
    fun displayCheckFinishProductsDialog() {
        ActionDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_check_finish_title)
            .setTextSubHeader(R.string.supply_dialog_check_finish_description)
            .setInteractBtns(
                listOf(HiveInteractButtonView.InteractBtn(
                    onClickListener = {
                        actionBtnViewHolder.setProgress(true)
                        viewModel.onFinishProductsSupplyClicked()
                    },
                    interactTextRes = R.string.supply_dialog_check_finish_button
                ))
            )
            .setCloseBtn()
            .show()
    }

    /**
     * Boxes confirmation; it has no sub-header and calls the boxes finish.
     */
    fun displayCheckFinishBoxesDialog() {
        ActionDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_check_finish_title)
            .setInteractBtns(
                listOf(HiveInteractButtonView.InteractBtn(
                    onClickListener = {
                        actionBtnViewHolder.setProgress(true)
                        viewModel.onFinishBoxesSupplyClicked()
                    },
                    interactTextRes = R.string.supply_dialog_check_finish_boxes_button
                ))
            )
            .setCloseBtn()
            .show()
    }

    /**
     * Package confirmation; it calls the package finish.
     */
    fun displayCheckFinishPackageDialog() {
        ActionDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_check_finish_title)
            .setInteractBtns(
                listOf(HiveInteractButtonView.InteractBtn(
                    onClickListener = {
                        actionBtnViewHolder.setProgress(true)
                        viewModel.onFinishPackageSupplyClicked()
                    },
                    interactTextRes = R.string.supply_dialog_check_finish_button
                ))
            )
            .setCloseBtn()
            .show()
    }

    /**
     * Refund confirmation; it calls the same package finish as plain packages.
     */
    fun displayCheckFinishPackageRefundDialog() {
        ActionDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_package_refund_finish_title)
            .setInteractBtns(
                listOf(HiveInteractButtonView.InteractBtn(
                    onClickListener = {
                        actionBtnViewHolder.setProgress(true)
                        viewModel.onFinishPackageSupplyClicked()
                    },
                    interactTextRes = R.string.supply_dialog_package_refund_finish_button
                ))
            )
            .setCloseBtn()
            .show()
    }

    /**
     * dialog is declared before it is built so that the click lambda can dismiss it; the lambda
     * runs only after show() has returned and the assignment is done. getQuantityString picks the
     * plural form for the count and formats the count into it.
     */
    fun displayWarningPackageRefundDialog(countPackageRefund: Int) {
        var dialog: ActionDialog? = null
        val description = getString(R.string.supply_dialog_package_refund_warning_description) +
            resources.getQuantityString(R.plurals.packages_refund, countPackageRefund, countPackageRefund)
        dialog = ActionDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_package_refund_warning_title)
            .setTextSubHeader(description)
            .setInteractBtns(
                listOf(HiveInteractButtonView.InteractBtn(
                    onClickListener = {
                        displayCheckFinishPackageRefundDialog()
                        dialog?.dismiss()
                    },
                    interactTextRes = R.string.supply_dialog_package_refund_warning_button
                ))
            )
            .show()
    }

    /**
     * Skipped while another event dialog is showing. Otherwise the success dialog shows for 1200
     * ms, then it is dismissed and the activity finishes; the callback is posted on the root view,
     * so it runs on the main thread.
     */
    fun displaySupplyFinishedProductsDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_finished_from_dc_title)
            .setEventType(EventDialog.EventType.SUCCESS)
            .show()
        binding.root.postDelayed({
            eventDialog?.dismiss()
            finish()
        }, 1200L)
    }

    /**
     * The boxes variant of the auto-closing success dialog.
     */
    fun displaySupplyFinishedBoxesDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_finished_boxes_title)
            .setEventType(EventDialog.EventType.SUCCESS)
            .show()
        binding.root.postDelayed({
            eventDialog?.dismiss()
            finish()
        }, 1200L)
    }

    /**
     * Both branches show the same success dialog. With a refund, after 1200 ms this screen is
     * started again for taskId and the current one finishes; without one it only finishes.
     */
    fun displaySupplyFinishedPackageDialog(isHaveRefund: Boolean, taskId: String) {
        if (eventDialog?.alertDialog?.isShowing == true) return
        if (isHaveRefund) {
            eventDialog = EventDialog.Builder(this)
                .setTextHeader(R.string.supply_dialog_finished_boxes_title)
                .setEventType(EventDialog.EventType.SUCCESS)
                .show()
            binding.root.postDelayed({
                eventDialog?.dismiss()
                start(this, taskId)
                finish()
            }, 1200L)
        } else {
            eventDialog = EventDialog.Builder(this)
                .setTextHeader(R.string.supply_dialog_finished_boxes_title)
                .setEventType(EventDialog.EventType.SUCCESS)
                .show()
            binding.root.postDelayed({
                eventDialog?.dismiss()
                finish()
            }, 1200L)
        }
    }

    /**
     * The refund variant of the auto-closing success dialog.
     */
    fun displaySupplyFinishedPackageRefundDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_package_refund_finished_title)
            .setEventType(EventDialog.EventType.SUCCESS)
            .show()
        binding.root.postDelayed({
            eventDialog?.dismiss()
            finish()
        }, 1200L)
    }

    /**
     * Same 1200 ms auto-close, but with the cancel event type.
     */
    fun displaySupplyCanceledDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_canceled)
            .setEventType(EventDialog.EventType.CANCEL)
            .show()
        binding.root.postDelayed({
            eventDialog?.dismiss()
            finish()
        }, 1200L)
    }

    /**
     * This dialog has no isShowing guard and replaces the eventDialog reference; its button
     * dismisses the dialog and leaves the screen.
     */
    fun displaySupplyStartedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_started_title)
            .setTextSubHeader(R.string.supply_dialog_started_description)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(listOf(
                HiveInteractButtonView.InteractBtn(
                    onClickListener = {
                        eventDialog?.dismiss()
                        finish()
                    },
                    interactTextRes = R.string.supply_dialog_started_button
                ))
            )
            .show()
    }

    /**
     * A suspended supply is reported with a single button that leaves the screen.
     */
    fun displaySupplySuspendedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_suspended_title)
            .setTextSubHeader(R.string.supply_dialog_suspended_description)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(listOf(
                HiveInteractButtonView.InteractBtn(
                    onClickListener = {
                        eventDialog?.dismiss()
                        finish()
                    },
                    interactTextRes = R.string.supply_dialog_finished_boxes_button
                ))
            )
            .show()
    }

    /**
     * The button opens support with task info and leaves the activity open.
     */
    fun displayDocumentLockedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_document_locked_title)
            .setTextSubHeader(R.string.supply_dialog_document_locked_description)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(listOf(
                HiveInteractButtonView.InteractBtn(
                    onClickListener = {
                        eventDialog?.dismiss()
                        sendMsgToSupportWithType(msgType = SupportMsgType.SupportInfo())
                    },
                    interactTextRes = R.string.order_info_interact_support
                ))
            )
            .show()
    }

    /**
     * Accepting and signing runs the same view-model finish as a products supply.
     */
    private fun displayEdoAcceptAndSign() {
        ActionDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_edo_accept_and_sign_title)
            .setTextSubHeader(R.string.supply_dialog_edo_accept_and_sign_description)
            .setInteractBtns(
                listOf(HiveInteractButtonView.InteractBtn(
                    onClickListener = {
                        actionBtnViewHolder.setProgress(true)
                        viewModel.onFinishProductsSupplyClicked()
                    },
                    interactTextRes = R.string.supply_dialog_edo_accept_and_sign_action_text
                ))
            )
            .setCloseBtn()
            .show()
    }

    /**
     * Confirming dismisses the dialog and posts the EDO cancel; close only dismisses it.
     */
    private fun displayEdoCancelDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return
        eventDialog = EventDialog.Builder(this)
            .setEventType(EventDialog.EventType.ALERT)
            .setTextHeader(R.string.supply_dialog_edo_check_cancel_header)
            .setInteractBtns(listOf(
                HiveInteractButtonView.InteractBtn(
                    onClickListener = {
                        eventDialog?.dismiss()
                        viewModel.onPostSupplyEdoCancel()
                    },
                    interactTextRes = R.string.supply_dialog_edo_check_cancel_button
                )
            ))
            .setCloseBtn {
                eventDialog?.dismiss()
            }
            .show()
    }

    /**
     * finish() does not end this method, so the support chat still opens after the activity is
     * marked finishing.
     */
    private fun displayEdoCantSignDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return
        eventDialog = EventDialog.Builder(this)
            .setEventType(EventDialog.EventType.ALERT)
            .setTextHeader(R.string.supply_dialog_edo_cant_sign_header)
            .setTextSubHeader(R.string.supply_dialog_edo_cant_sign_subheader)
            .setInteractBtns(listOf(
                HiveInteractButtonView.InteractBtn(
                    onClickListener = {
                        finish()
                        sendMsgToSupportWithType(msgType = SupportMsgType.SupportInfo())
                    },
                    interactTextRes = R.string.supply_dialog_edo_is_not_available_action_button_text
                ))
            )
            .setCloseBtn {
                eventDialog?.dismiss()
            }
            .show()
    }

    /**
     * Both ways out leave the screen; the action button also opens support with task info.
     */
    private fun displayEdoIsNotAvailable() {
        if (eventDialog?.alertDialog?.isShowing == true) return
        eventDialog = EventDialog.Builder(this)
            .setEventType(EventDialog.EventType.ALERT)
            .setTextHeader(R.string.supply_dialog_edo_is_not_available_title)
            .setTextSubHeader(R.string.supply_dialog_edo_is_not_available_description)
            .setCloseBtn {
                eventDialog?.dismiss()
                finish()
            }
            .setInteractBtns(listOf(
                HiveInteractButtonView.InteractBtn(
                    onClickListener = {
                        eventDialog?.dismiss()
                        finish()
                        sendMsgToSupportWithType(msgType = SupportMsgType.SupportInfo())
                    },
                    interactTextRes = R.string.supply_dialog_edo_is_not_available_action_button_text
                ))
            )
            .show()
    }

    private fun displayEdoNotificationDialog() {
        // Shown at most once per activity instance, and never over another event dialog.
        if (eventDialog?.alertDialog?.isShowing == true || edoNotificationWasShown) return
        edoNotificationWasShown = true
        eventDialog = EventDialog.Builder(this)
            .setEventType(EventDialog.EventType.ALERT)
            .setTextHeader(R.string.supply_dialog_edo_greetings_title)
            .setTextSubHeader(R.string.supply_dialog_edo_greetings_description)
            .setInteractBtns(listOf(
                HiveInteractButtonView.InteractBtn(
                    onClickListener = {
                        eventDialog?.dismiss()
                    },
                    interactTextRes = R.string.supply_dialog_edo_greetings_accept_button_text
                ))
            )
            .show()
    }

    /**
     * Informational only; its button just dismisses the dialog.
     */
    private fun displayProductNotFoundDialog() {
        if (eventDialog?.alertDialog?.isShowing == true) return
        eventDialog = EventDialog.Builder(this)
            .setEventType(EventDialog.EventType.ALERT)
            .setTextHeader(R.string.supply_dialog_product_not_found_header)
            .setTextSubHeader(R.string.supply_dialog_product_not_found_desсription)
            .setInteractBtns(listOf(
                HiveInteractButtonView.InteractBtn(
                    onClickListener = {
                        eventDialog!!.dismiss()
                    },
                    interactTextRes = R.string.supply_dialog_product_not_found_button
                )
            ))
            .show()
    }

    /**
     * Contract version used by shared support code: the standard header with an empty task
     * section.
     */
    override fun createInfoMsg(): String {
        return getString(R.string.full_user_error_msg,
            account.name,
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            screenDescription,
            "")
    }

    /**
     * Adds a task section only when a message type is given and the task has loaded; otherwise the
     * last template argument is "". sendMsgToSupportWithType reaches this overload because it
     * passes an argument.
     */
    fun createInfoMsg(msgType: SupportMsgType? = null): String {
        var infoMsg = ""
        if (msgType != null) {
            viewModel.supplyTask.value?.let {
                infoMsg = getSupportMsgByType(msgType, it)
            }
        }
        val account = this.account
        return getString(R.string.full_user_error_msg,
            account.name,
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            screenDescription,
            infoMsg)
    }

    /**
     * The when has no else branch, so these three cases cover every SupportMsgType. The copy and
     * goods-record cases recurse to SupportInfo for the shared task header.
     */
    private fun getSupportMsgByType(msgType: SupportMsgType, supplyTask: SupplyTask): String {
        return when (msgType) {
            is SupportMsgType.SupportInfo -> {
                val taskInfo = supplyTask.supplyInfo
                // The date, document number, counterparty and task id are filled into the info
                // template.
                getString(
                    R.string.supply_info_support_msg,
                    dateFormatter.get().format(taskInfo.deliveryDate),
                    taskInfo.documentNumber,
                    taskInfo.counterpartyName,
                    taskInfo.taskId
                )
            }
            is SupportMsgType.SupportInfoCopy -> {
                // Starts from the basic info and extends it by task type; types other than BOXES
                // and DOCUMENT_1C keep the basic info alone.
                var msg = getSupportMsgByType(SupportMsgType.SupportInfo(), supplyTask)
                msg = when (supplyTask.supplyInfo.type) {
                    SupplyTaskType.BOXES -> {
                        // Boxes are listed with their toString forms, joined by the default ", "
                        // separator.
                        val boxesInfo = supplyTask.boxesInfo
                            .joinToString { it.toString() }
                        getString(
                            R.string.supply_info_support_msg_copy_boxes,
                            msg,
                            boxesInfo
                        )
                    }
                    SupplyTaskType.DOCUMENT_1C -> {
                        // The line count and the summed ordered quantity are computed separately.
                        // For ordered quantities 2 and 1.5, qtyCount is "2" and qty is "3.5",
                        // summed as BigDecimal so no rounding creeps in.
                        val qtyCount = supplyTask.products.size.toString()
                        val qty = supplyTask.products
                            .fold(BigDecimal.ZERO) { sum, elem ->
                                sum.add(elem.orderedQuantity)
                            }
                            .toString()
                        getString(
                            R.string.supply_info_support_msg_copy_products,
                            msg,
                            qtyCount,
                            qty
                        )
                    }
                    else -> msg
                }
                msg
            }
            is SupportMsgType.SupportGoodsRecord -> {
                // Stays empty when recordId is null or no product has that productId, so the
                // support message then has no record section.
                var warehouseInfoMsg = ""
                msgType.recordId?.also { recordId ->
                    val supplyInfoMsg = getSupportMsgByType(SupportMsgType.SupportInfo(), supplyTask)
                    // Matches on productInfo.productId and fills in the record's barcodes, name,
                    // storage period and temperature mode after the task header.
                    supplyTask.products.find { it.productInfo.productId == recordId }
                        ?.also { record ->
                            warehouseInfoMsg = getString(
                                R.string.supply_support_goods_record,
                                supplyInfoMsg,
                                record.productInfo.productId,
                                record.productInfo.barcodes.joinToString(", "),
                                record.productInfo.name,
                                record.productInfo.storagePeriod.toString(),
                                getTemperatureMode(this, record.productInfo.temperatureMode)
                            )
                        }
                }
                warehouseInfoMsg
            }
        }
    }
}

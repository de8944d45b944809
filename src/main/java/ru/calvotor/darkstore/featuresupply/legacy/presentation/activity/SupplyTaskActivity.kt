/*
 * Hosts a single supply-receiving task. It loads the task by the id in its Intent, shows it in a
 * tabbed ViewPager with a toolbar and a bottom action button, and passes scanned barcodes to the
 * view model. User taps, scans and dialog buttons call SupplyTaskViewModel. The view model answers
 * through LiveData streams for the button layout, dialogs, snackbars, progress, scan sounds and
 * which fragment to show, each handled by an observer registered in onCreate. Fragments live in a
 * content frame and a fullscreen frame, tagged by their class simple name, which the add,
 * visible-check, lookup and pop calls all depend on. The actionDialog and eventDialog fields are
 * shared by the display methods, which check them so the same kind of dialog is not stacked, and
 * several status dialogs close the activity after a delay.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.threetenabp.AndroidThreeTen
import java.math.BigDecimal
import java.text.SimpleDateFormat
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.ActionSoundManager
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.mediator.AttachmentsMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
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
import ru.calvotor.darkstore.coreui.view.HiveActionButtonView
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.ActivitySupplyTaskBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureparcelplacement.presentation.activity.ParcelPlacementActivity
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment
import ru.calvotor.darkstore.featureproducts.presentation.interfaces.ProductSearchFragmentContract
import ru.calvotor.darkstore.featuresupply.di.SupplyTaskActivityComponent
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor
import ru.calvotor.darkstore.featuresupply.legacy.di.component.SupplyProvider
import ru.calvotor.darkstore.featuresupply.legacy.di.module.SupplyTaskActivityModule
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackage
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyPackageContainer
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupportMsgType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupply.legacy.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupply.legacy.presentation.getTemperatureMode
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.ProductRecordDialogAdapter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyTaskPagerAdapter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyDefectFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyDefectReasonFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyDiscrepancyFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyGoodsDefectFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyGoodsRecordFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyGoodsRecordWeightFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyInfoFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyOversizeRecordFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyProductDefectFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyButtonState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyDialogState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyFragmentState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyTaskViewModel
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.onBarcodeReceived
import ru.calvotor.darkstore.featuresupply.presentation.activity.SupplyPackageNavigationContract

/**
 * Besides the barcode input it inherits, the activity implements four callback contracts. Their
 * overrides near the end let hosted fragments inject themselves, report a product found in search,
 * ask for navigation and fetch support text.
 */
class SupplyTaskActivity : BarcodeScannerActivity(),
    LoadingFailedFragmentActivityContract,
    ProductSearchFragmentContract,
    SupportChatActivityContract,
    SupplyPackageNavigationContract {

    /**
     * Created lazily on first access through viewModelFactory. Nothing may read viewModel before
     * activityComponent.inject(this) in onCreate has set that factory. Click lambdas built earlier
     * are fine, because they only run later.
     */
    internal val viewModel: SupplyTaskViewModel by viewModels { viewModelFactory }

    /**
     * These public lateinit fields are filled from outside the class. onCreate calls
     * activityComponent.inject(this) before any of them is read.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * A Provider rather than one instance: get() is called each time a support message formats the
     * delivery date.
     */
    lateinit var dateFormatter: javax.inject.Provider<SimpleDateFormat>
    /**
     * Read through get() twice per support message, once for the address and once for the
     * warehouse id. Both fall back to an empty string when null.
     */
    lateinit var userShift: javax.inject.Provider<IUserShift>
    /**
     * Only read when support chat is opened, to pass the in-app chat setting along.
     */
    lateinit var settingsDataSource: SettingsDataSource
    /**
     * Supplies the user name and phone number placed at the start of every support message.
     */
    lateinit var account: IAccount
    /**
     * Opens the attachments screen when a products supply finishes without documents.
     */
    lateinit var attachmentsMediator: AttachmentsMediator
    /**
     * Used only when the view model reports no active shift, to restart the main flow.
     */
    lateinit var appMediator: AppMediator

    /**
     * Built in inject(diApp) from the feature's SupplyProvider plus a module holding this
     * activity. onCreate and the fragment inject callbacks near the end use it.
     */
    lateinit var activityComponent: SupplyTaskActivityComponent

    /**
     * Passed to the product chooser adapter to load item images.
     */
    lateinit var imageLoader: ImageLoader

    /**
     * Not set during injection in this class. playScanResultSound creates it on the first scan
     * sound, and onDestroy releases it only if that happened, hence the isInitialized checks.
     */
    lateinit var mediaPlayer: ActionSoundManager

    /**
     * Set first thing after super.onCreate; every frame, the toolbar, the tabs and the bottom
     * button are read from it.
     */
    private lateinit var binding: ActivitySupplyTaskBinding
    /**
     * The bottom action button. Start and confirm buttons set its progress flag, hideProgress
     * clears it, and showProgress reads it to decide whether the toolbar spinner is also needed.
     */
    lateinit var actionBtnViewHolder: HiveActionButtonView
    /**
     * The toolbar holds the counterparty name set from the first loaded task and a spinner driven
     * by showProgress and hideProgress.
     */
    private lateinit var toolbarViewHolder: HiveToolbarView

    /**
     * Blocking spinner shown at creation and again on retry after a load failure. hideProgress
     * dismisses it and sets it back to null, which showProgress treats as not showing.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * The last confirmation dialog. Display methods that test its isShowing return early instead
     * of opening a second one on a repeated request.
     */
    private var actionDialog: ActionDialog? = null
    /**
     * The last status dialog. Because it is lateinit, each use checks isInitialized first, and
     * most display methods test isShowing to skip a repeated request.
     */
    private lateinit var eventDialog: EventDialog

    /**
     * Lets the EDO greeting appear at most once per activity instance. It is a plain field, not
     * written to the saved Bundle, so a recreated activity starts again from false.
     */
    private var edoNotificationWasShown = false

    /**
     * Opens the support chat with the given text. The in-app chat setting is read fresh on every
     * call and passed to launchSupportChatActivity.
     */
    override fun sendMsgToSupport(type: String?) {
        launchSupportChatActivity(
            type,
            settingsDataSource.isInAppSupportChatEnabled
        )
    }

    /**
     * Holds the step fragments; navigateTo picks this frame when isFullscreen is false.
     */
    override fun getContentContainer(): View? =
        binding.contentFrame

    /**
     * Holds the overlays such as records, search, info and loading errors; navigateTo picks this
     * frame when isFullscreen is true.
     */
    override fun getFullscreenContainer(): View? =
        binding.fullscreenFrame

    /**
     * Text for the screen field of a support message. It names the info or goods-record screen
     * when that fragment is the visible one, and otherwise gives the generic supply description.
     * Example: with SupplyGoodsRecordFragment visible, the result is supply_screen_goods_record.
     */
    override fun getScreenDescription(): String =
        resources.getString(
            when (getVisibleFragment()) {
                is SupplyInfoFragment -> R.string.supply_screen_info
                is SupplyGoodsRecordFragment -> R.string.supply_screen_goods_record
                else -> R.string.screen_description_supply
            }
        )

    /**
     * Builds the subcomponent for this activity. The cast throws ClassCastException if the app's
     * feature provider is not a SupplyProvider.
     */
    override fun inject(diApp: DiApp) {
        activityComponent = (diApp.featureProvider
                as SupplyProvider).plus(SupplyTaskActivityModule(this))
    }

    /**
     * Order matters here: binding, then injection, then the observers, then the load request built
     * from the Intent extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")
        // The binding must exist before injection and before any observer, since the button,
        // toolbar, tabs and frames all come from it.
        binding = ActivitySupplyTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Fills the lateinit fields. It has to come before the first viewModel access in the
        // observe calls below, because the factory is set here.
        activityComponent.inject(this)

        // Loads time-zone data for the ThreeTenABP date-time backport before any date code in the
        // screen runs.
        AndroidThreeTen.init(this)

        actionBtnViewHolder = binding.bottomButton
        // The back button closes the screen at once. The close slot does not close anything: it
        // asks the view model to show the supply info.
        toolbarViewHolder = binding.toolbarHeader.apply {
            this.setBackBtn(true, {
                finish()
            })

            this.setCloseBtn(true, 3, {
                viewModel.onSupplyInfoClicked()
            })

            toolbarTitle.setTextColor(getColorByAttr(R.attr.text2Color))
        }

        // Blocks the screen until the first load ends; hideProgress removes it when
        // progressVisibility turns false.
        showProgressDialog()

        val tabLayout = binding.tabLayout
        // The tabs follow the ViewPager, whose adapter is attached later by observeSupplyTask when
        // the first task arrives.
        tabLayout.setupWithViewPager(binding.viewPager)
        // All streams get their observers before requestTask, so each has a listener when the
        // first load begins.
        observeUIState()
        observeSupplyTask()
        observeFragmentState()

        // The task id extra is the only trigger for a load here. A null value, even when the key
        // is present, is skipped by the let.
        if (intent.hasExtra(EXTRAS_SUPPLY_TASK_ID)) {
            intent.getStringExtra(EXTRAS_SUPPLY_TASK_ID)?.let { viewModel.requestTask(it) }
        }

        // Present only when start() got a non-null incorrectSupplyDocument. If the extra is
        // absent, the view model is not told anything.
        if (intent.hasExtra(EXTRAS_SUPPLY_INCORRECT_SCANNED_DOCUMENT)) {
            val incorrectScannedDocument =
                intent.getBooleanExtra(EXTRAS_SUPPLY_INCORRECT_SCANNED_DOCUMENT, false)
            viewModel.onSupplyDocumentIncorrectScan(incorrectScannedDocument)
        }
    }

    /**
     * Reloads the task each time the screen becomes visible again, including after returning from
     * another activity.
     */
    override fun onStart() {
        super.onStart()
        viewModel.updateData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the sound player only when a scan has created it; otherwise the lateinit field
        // was never set.
        if (this::mediaPlayer.isInitialized) mediaPlayer.release()
    }

    /**
     * Wires the one-shot UI streams: defect weights, the parcel placement hand-off, snackbars,
     * progress, scan sounds, dialogs and the bottom button layout.
     */
    private fun observeUIState() {
        // Passes a weight to the open product defect draft fragment, found by its class-name tag.
        // If no such fragment exists, the weight is dropped.
        viewModel.addProductWeightToDefectDraftEvent.observe(this) { weight ->
            supportFragmentManager.findFragmentByTag(SupplyProductDefectFragment::class.java.simpleName)
                ?.let { find ->
                    (find as? SupplyProductDefectFragment)?.addWeightProduct(weight)
                }
        }

        // Closes this screen in every case. A non-empty task id first opens parcel placement for
        // that task; an empty id only closes.
        viewModel.openParcelPlacementTaskEvent.observe(this) { taskId ->
            if (taskId.isNotEmpty()) ParcelPlacementActivity.start(this, taskId)
            finish()
        }

        // Each snackbar event is consumed once via getContentIfNotHandled, so a value delivered
        // again after rotation shows nothing. A state can carry both an exception and an event,
        // and then both are shown one after the other.
        viewModel.snackbarContent.observe(this) {
            val snackbarState = it.getContentIfNotHandled()
            snackbarState?.exception?.let { e -> showError(e) }
            snackbarState?.event?.let { showSnackbar(snackbarState) }
        }

        // Anything but true, including null, hides every progress indicator.
        viewModel.progressVisibility.observe(this) {
            when (it) {
                true -> showProgress()
                else -> hideProgress()
            }
        }

        // Plays the sound for a scan result once per event.
        viewModel.scannerState.observe(this) {
            it.getContentIfNotHandled()?.let(::playScanResultSound)
        }

        // Maps each dialog request to a display method. The event is consumed once, and names with
        // no branch are ignored.
        viewModel.dialogState.observe(this) {
            it.getContentIfNotHandled()?.let { state ->
                when (state.dialog) {
                    // Opens the product chooser only for a non-empty list under that key. A
                    // missing or empty list shows nothing.
                    SupplyDialogState.DialogName.DIALOG_CHOOSE_PRODUCTS -> state.arguments
                        ?.getParcelableArrayList<ProductRecordInfo>("arg.ARG_PRODUCT_INFO_LIST")
                        ?.takeIf { list -> list.isNotEmpty() }
                        ?.let { list -> displayProductRecordChooser(list) }

                    // The int under arg.ARG_SUPPLY_TYPE_FLAG is used as an index into
                    // SupplyTaskType.values(), so it must be a valid ordinal, and a missing key
                    // reads as 0, the first constant. Example: the ordinal of BOXES shows the
                    // plain success dialog, while DOCUMENT_1C falls to the else branch. Null
                    // arguments show nothing.
                    SupplyDialogState.DialogName.DIALOG_SUPPLY_FINISHED -> state.arguments?.let { arguments ->
                        when (SupplyTaskType.values()[arguments.getInt("arg.ARG_SUPPLY_TYPE_FLAG")]) {
                            SupplyTaskType.PACKAGES -> displaySupplyFinishedPackageDialog()
                            SupplyTaskType.PACKAGES_REFUND -> displaySupplyFinishedPackageRefundDialog()
                            SupplyTaskType.BOXES -> displaySupplyFinishedBoxesDialog()
                            else -> {
                                // For the remaining types, a true TTN photo flag shows the success
                                // dialog with documents text. False reuses the boxes success
                                // dialog.
                                if (arguments.getBoolean("arg.ARG_SUPPLY_TTN_PHOTO_ENABLED_FLAG")) {
                                    displaySupplyFinishedProductsDialogHaveDocs()
                                } else {
                                    displaySupplyFinishedBoxesDialog()
                                }
                            }
                        }
                    }

                    // The boolean under param_supply_search_source picks the EDO cancel text when
                    // true. Missing arguments count as false, giving the plain cancel notice.
                    SupplyDialogState.DialogName.DIALOG_SUPPLY_CANCELED -> {
                        val hasAcceptedPackages = state.arguments
                            ?.getBoolean("param_supply_search_source") ?: false
                        if (hasAcceptedPackages) {
                            displaySupplyEdoCanceledDialog()
                        } else {
                            displaySupplyCanceledDialog()
                        }
                    }

                    SupplyDialogState.DialogName.DIALOG_SUPPLY_ALREADY_STARTED -> displaySupplyStartedDialog()

                    SupplyDialogState.DialogName.DIALOG_SUPPLY_SUSPENDED -> displaySupplySuspendedDialog()

                    SupplyDialogState.DialogName.DIALOG_DOCUMENT_LOCKED -> displayDocumentLockedDialog()

                    SupplyDialogState.DialogName.DIALOG_CHECK_FINISH_PRODUCTS_HAVE_DOCS -> {
                        displayCheckFinishProductsDialogHaveDocs()
                    }

                    SupplyDialogState.DialogName.DIALOG_CHECK_FINISH_PRODUCTS_NO_DOCS -> {
                        displayCheckFinishProductsDialogNoDocs()
                    }

                    SupplyDialogState.DialogName.DIALOG_CHECK_FINISH_BOXES -> {
                        displayCheckFinishBoxesDialog()
                    }

                    SupplyDialogState.DialogName.DIALOG_CHECK_FINISH_PACKAGE -> displayCheckFinishPackageDialog()

                    // Any non-null arguments give the warning variant, with the count defaulting
                    // to 0. With no arguments at all, the elvis falls back to the plain refund
                    // finish check.
                    SupplyDialogState.DialogName.DIALOG_CHECK_FINISH_PACKAGE_REFUND -> {
                        state.arguments?.let { args ->
                            displayWarningPackageRefundDialog(args.getInt("arg.ARG_SUPPLY_PACKAGE_REFUND_COUNT", 0))
                        } ?: displayCheckFinishPackageRefundDialog()
                    }

                    SupplyDialogState.DialogName.DIALOG_SUPPLY_EDO_NOTIFICATION -> displayEdoNotificationDialog()
                    SupplyDialogState.DialogName.DIALOG_SUPPLY_EDO_PENDING_FOR_INVOICE -> displayEdoIsNotAvailable()
                    SupplyDialogState.DialogName.DIALOG_SUPPLY_EDO_ACCEPT_AND_SIGN -> displayEdoAcceptAndSign()
                    SupplyDialogState.DialogName.DIALOG_SUPPLY_EDO_ADD_DOCS -> displayEdoAcceptAndSignAddDocuments()
                    SupplyDialogState.DialogName.DIALOG_SUPPLY_EDO_CANT_SIGN -> displayEdoCantSignDialog()
                    SupplyDialogState.DialogName.DIALOG_CHECK_CANCEL_SUPPLY_EDO -> displayEdoCancelDialog()

                    SupplyDialogState.DialogName.DIALOG_PRODUCT_BARCODE_NOT_FOUND -> {
                        displayProductNotFoundDialog()
                    }

                    // Needs arguments: the flag picks the own-task or the admin wording. With null
                    // arguments no dialog shows.
                    SupplyDialogState.DialogName.DIALOG_REMOVE_USER_FROM_TASK -> {
                        state.arguments?.let {
                            displayRemoveFromUserConfirmationDialog(
                                it.getBoolean("arg.ARG_SUPPLY_IS_USER_TASK")
                            )
                        }
                    }

                    // The user was taken off this task; the dialog only offers to leave.
                    SupplyDialogState.DialogName.DIALOG_USER_WAS_REMOVED_FROM_TASK -> displayTaskRemovedFromUserDialog()

                    SupplyDialogState.DialogName.DIALOG_SUPPLY_FINISHED_WITH_DEFECTS -> {
                        displaySupplyFinishedWithDefectsDialog()
                    }

                    SupplyDialogState.DialogName.DIALOG_SUPPLY_FINISHED_NO_DOCS -> {
                        displaySupplyFinishedProductsDialogNoDocs()
                    }

                    // The package is read from the arguments. If either the arguments or the
                    // parcel are missing, nothing shows.
                    SupplyDialogState.DialogName.DIALOG_CONFIRM_CANCEL_PACKAGE_ACCEPTING -> {
                        state.arguments?.let { args ->
                            args.getParcelable<SupplyPackage>("arg.ARG_SUPPLY_PACKAGE")
                        }?.let { supplyPackage ->
                            displayConfirmPackageAccepting(supplyPackage)
                        }
                    }

                    // Reads the same arg.ARG_SUPPLY_PACKAGE key as the package case, but as a
                    // SupplyPackageContainer.
                    SupplyDialogState.DialogName.DIALOG_CONFIRM_CANCEL_PACKAGE_CONTAINER_ACCEPTING -> {
                        state.arguments?.let { args ->
                            args.getParcelable<SupplyPackageContainer>("arg.ARG_SUPPLY_PACKAGE")
                        }?.let { container ->
                            displayConfirmPackageContainerAccepting(container)
                        }
                    }

                    // Refund packages use the same key and type as normal packages but get their
                    // own wording.
                    SupplyDialogState.DialogName.DIALOG_CONFIRM_CANCEL_PACKAGE_REFUND_ACCEPTING -> {
                        state.arguments?.let { args ->
                            args.getParcelable<SupplyPackage>("arg.ARG_SUPPLY_PACKAGE")
                        }?.let { supplyPackage ->
                            displayConfirmPackageRefundAccepting(supplyPackage)
                        }
                    }

                    SupplyDialogState.DialogName.DIALOG_SUPPLY_HAS_ACCEPTED_PACKAGES -> displayHasAcceptedPackagesDialog()
                    SupplyDialogState.DialogName.DIALOG_SUPPLY_HAS_ACCEPTED_PACKAGES_REFUND -> displayHasAcceptedPackagesRefundDialog()
                    // Asks whether to accept a package that sits in a container; see
                    // displayPackageHasContainerDialog for the outcomes.
                    SupplyDialogState.DialogName.DIALOG_PACKAGE_HAS_CONTAINER -> {
                        state.arguments?.let { args ->
                            args.getParcelable<SupplyPackage>("arg.ARG_SUPPLY_PACKAGE")
                        }?.let { supplyPackage ->
                            displayPackageHasContainerDialog(supplyPackage)
                        }
                    }

                    else -> Unit
                }
            }
        }
        // Rebuilds the bottom button for each state. The cast throws if the stream ever holds
        // another type.
        viewModel.buttonState.observe(this) {
            val state = (it as SupplyButtonState)
            actionBtnViewHolder.apply {
                when (state.type) {
                    // Inside apply, progress is the bottom button's own flag. It is turned on
                    // before the start request and cleared by hideProgress when loading ends.
                    SupplyButtonState.SupplyButtonType.SUPPLY_START -> {
                        setNextBtn({
                            progress = true
                            viewModel.onStartSupplyTaskClicked()
                        }, R.string.supply_button_start, iconVisibility = false)
                        prevVisibility = false
                        visibility = true
                        clickableDisabled = false
                    }
                    // Same as SUPPLY_START with the refund label.
                    SupplyButtonState.SupplyButtonType.SUPPLY_START_REFUND -> {
                        setNextBtn({
                            progress = true
                            viewModel.onStartSupplyTaskClicked()
                        }, R.string.supply_button_start_refund, iconVisibility = false)
                        prevVisibility = false
                        visibility = true
                        clickableDisabled = false
                    }
                    // The listener handles the disabled case itself. With enabled true, a tap asks
                    // for the finish check. With enabled false, it shows the state's message above
                    // the bottom button if there is one, and does nothing if there is none.
                    // clickableDisabled mirrors the same flag.
                    SupplyButtonState.SupplyButtonType.SUPPLY_FINISH -> {
                        setNextBtn(View.OnClickListener {
                            CommonUtils.hideKeyboard(this@SupplyTaskActivity, binding.root)
                            if (state.enabled) viewModel.onCheckFinishSupplyClicked()
                            else state.message?.let { message ->
                                showSnackbar(
                                    getString(message),
                                    bottomButtonId = R.id.bottomButton
                                )
                            }
                        }, R.string.supply_button_finish, iconVisibility = false)
                        // A previous-step button is shown only when the state allows it. Like the
                        // finish tap, it hides the keyboard before calling the view model.
                        setPrevBtn({
                            CommonUtils.hideKeyboard(this@SupplyTaskActivity, binding.root)
                            viewModel.onPrevFragmentClicked()
                        }, visibility = state.prevEnabled)
                        visibility = true
                        clickableDisabled = state.enabled.not()
                    }
                    // Same as SUPPLY_FINISH with the refund label.
                    SupplyButtonState.SupplyButtonType.SUPPLY_FINISH_REFUND -> {
                        setNextBtn(View.OnClickListener {
                            CommonUtils.hideKeyboard(this@SupplyTaskActivity, binding.root)
                            if (state.enabled) viewModel.onCheckFinishSupplyClicked()
                            else state.message?.let { message ->
                                showSnackbar(
                                    getString(message),
                                    bottomButtonId = R.id.bottomButton
                                )
                            }
                        }, R.string.supply_button_finish_refund, iconVisibility = false)
                        setPrevBtn({
                            CommonUtils.hideKeyboard(this@SupplyTaskActivity, binding.root)
                            viewModel.onPrevFragmentClicked()
                        }, visibility = state.prevEnabled)
                        visibility = true
                        clickableDisabled = state.enabled.not()
                    }
                    // The defect steps do no keyboard handling and are never marked disabled.
                    SupplyButtonState.SupplyButtonType.SUPPLY_DEFECTS -> {
                        setNextBtn({
                            viewModel.onSupplyDefectsClicked()
                        }, R.string.supply_button_defects, iconVisibility = true)
                        setPrevBtn({
                            viewModel.onPrevFragmentClicked()
                        }, visibility = state.prevEnabled)
                        visibility = true
                        clickableDisabled = false
                    }
                    // Skipping defects goes straight to the finish check.
                    SupplyButtonState.SupplyButtonType.SUPPLY_DEFECTS_SKIP -> {
                        setNextBtn({
                            viewModel.onCheckFinishSupplyClicked()
                        }, R.string.supply_button_defect_skip, iconVisibility = false)
                        setPrevBtn({
                            viewModel.onPrevFragmentClicked()
                        }, visibility = state.prevEnabled)
                        visibility = true
                        clickableDisabled = false
                    }
                    // Reuses the skip label but calls the defect reason handler instead of the
                    // finish check.
                    SupplyButtonState.SupplyButtonType.SUPPLY_DEFECTS_REASON -> {
                        setNextBtn({
                            viewModel.onSupplyDefectReasonClicked()
                        }, R.string.supply_button_defect_skip, iconVisibility = false)
                        setPrevBtn({
                            viewModel.onPrevFragmentClicked()
                        }, visibility = state.prevEnabled)
                        visibility = true
                        clickableDisabled = false
                    }
                    // A finished task needs no action, so the bottom button is hidden.
                    SupplyButtonState.SupplyButtonType.SUPPLY_DONE -> {
                        visibility = false
                    }
                    // The label and icon depend on the task's invoice discrepancy flag at the
                    // moment the state arrives. With no task loaded yet it counts as false, giving
                    // the finish-and-sign label with no icon.
                    SupplyButtonState.SupplyButtonType.SUPPLY_EDO_FINISH -> {
                        val hasDiscrepancies = viewModel.supplyTask.value?.hasInvoiceDiscrepancy
                            ?: false
                        val text = if (hasDiscrepancies) {
                            R.string.supply_button_edo_discrepancy
                        } else {
                            R.string.supply_button_edo_finish_and_sign
                        }
                        setNextBtn({
                            CommonUtils.hideKeyboard(this@SupplyTaskActivity, binding.root)
                            viewModel.onCheckFinishSupplyClicked()
                        }, text, iconVisibility = hasDiscrepancies)
                        prevVisibility = false
                        visibility = true
                        clickableDisabled = false
                    }
                    // Completes the EDO supply directly from the button, with no confirmation
                    // dialog.
                    SupplyButtonState.SupplyButtonType.SUPPLY_EDO_DISCREPANCY -> {
                        setNextBtn({
                            CommonUtils.hideKeyboard(this@SupplyTaskActivity, binding.root)
                            viewModel.completeEdoSupply()
                        }, R.string.supply_button_edo_discrepancy_finish_and_sign, iconVisibility = false)
                        setPrevBtn({
                            CommonUtils.hideKeyboard(this@SupplyTaskActivity, binding.root)
                            viewModel.onPrevFragmentClicked()
                        }, visibility = state.prevEnabled)
                        visibility = true
                        clickableDisabled = false
                    }
                    SupplyButtonState.SupplyButtonType.SUPPLY_HIDDEN -> {
                        visibility = false
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Finish confirmation for product supplies with documents. It returns early while the previous
     * action dialog is still showing, so two quick requests give one dialog.
     */
    private fun displayCheckFinishProductsDialogHaveDocs() {
        if (actionDialog?.alertDialog?.isShowing == true) return
        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.supply_dialog_check_finish_title)
            .setTextSubHeader(R.string.supply_dialog_check_finish_description)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        // Marks the bottom button busy; hideProgress clears the flag once the view
                        // model reports progress done.
                        actionBtnViewHolder.progress = true
                        viewModel.onFinishProductsSupplyClicked()
                    }, R.string.supply_dialog_check_finish_button),
                    HiveInteractButtonView.InteractBtn({
                        actionDialog?.dismiss()
                    }, R.string.supply_dialog_back_button)
                )
            )
            .setCloseBtn()
            .show()
    }

    /**
     * Same flow as the documents variant, with the no-documents text and confirm label.
     */
    private fun displayCheckFinishProductsDialogNoDocs() {
        if (actionDialog?.alertDialog?.isShowing == true) return
        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.supply_dialog_check_finish_title)
            .setTextSubHeader(R.string.supply_package_dialog_description_no_docs)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        actionBtnViewHolder.progress = true
                        viewModel.onFinishProductsSupplyClicked()
                    }, R.string.supply_package_dialog_positive_btn),
                    HiveInteractButtonView.InteractBtn({
                        actionDialog?.dismiss()
                    }, R.string.supply_dialog_back_button)
                )
            )
            .setCloseBtn()
            .show()
    }

    /**
     * Single-button confirmation for box supplies; the close button is the only way back without
     * finishing.
     */
    private fun displayCheckFinishBoxesDialog() {
        ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.supply_dialog_check_finish_title)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        actionBtnViewHolder.progress = true
                        viewModel.onFinishBoxesSupplyClicked()
                    }, R.string.supply_dialog_check_finish_boxes_button)
                )
            )
            .setCloseBtn()
            .show()
    }

    /**
     * Package finish check. Confirming marks the button busy and asks the view model to finish;
     * the negative button only dismisses.
     */
    private fun displayCheckFinishPackageDialog() {
        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.supply_dialog_check_finish_title)
            .setTextSubHeader(R.string.supply_dialog_check_finish_description_package)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        actionBtnViewHolder.progress = true
                        viewModel.onFinishPackageSupplyClicked()
                    }, R.string.supply_dialog_check_finish_button),
                    HiveInteractButtonView.InteractBtn({
                        actionDialog?.dismiss()
                    }, R.string.supply_dialog_check_finish_button_negative)
                )
            )
            .setCloseBtn()
            .show()
    }

    /**
     * Refund finish check, reached when the refund request carries no arguments.
     */
    private fun displayCheckFinishPackageRefundDialog() {
        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.supply_dialog_package_refund_finish_title)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        actionBtnViewHolder.progress = true
                        viewModel.onFinishPackageSupplyClicked()
                    }, R.string.supply_dialog_package_refund_finish_button),
                    HiveInteractButtonView.InteractBtn({
                        actionDialog?.dismiss()
                    }, R.string.supply_dialog_back_button)
                )
            )
            .setCloseBtn()
            .show()
    }

    /**
     * Blocking notice whose only button closes both the dialog and the activity.
     */
    private fun displaySupplyStartedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_started_title)
            .setTextSubHeader(R.string.supply_dialog_started_description)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        if (this::eventDialog.isInitialized) eventDialog.dismiss()
                        finish()
                    }, R.string.supply_dialog_started_button)
                )
            )
            .show()
    }

    /**
     * Auto-closing cancel notice. A repeated request while it is showing is ignored. After 1200 ms
     * it is dismissed and the activity finishes.
     */
    private fun displaySupplyCanceledDialog() {
        if (this::eventDialog.isInitialized && eventDialog.alertDialog.isShowing) return
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_canceled)
            .setEventType(EventDialog.EventType.CANCEL)
            .show()
        // Posted on the root view, so the close runs on the main thread after the delay.
        binding.root.postDelayed({
            if (this::eventDialog.isInitialized) eventDialog.dismiss()
            finish()
        }, 1200L)
    }

    /**
     * EDO version of the cancel notice, with the same 1200 ms auto-close and finish.
     */
    private fun displaySupplyEdoCanceledDialog() {
        if (this::eventDialog.isInitialized && eventDialog.alertDialog.isShowing) return
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_edo_canceled)
            .setEventType(EventDialog.EventType.CANCEL)
            .show()
        binding.root.postDelayed({
            if (this::eventDialog.isInitialized) eventDialog.dismiss()
            finish()
        }, 1200L)
    }

    /**
     * Success after documents, with the same 1200 ms auto-close and finish.
     */
    private fun displaySupplyFinishedProductsDialogHaveDocs() {
        if (this::eventDialog.isInitialized && eventDialog.alertDialog.isShowing) return
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_finished_from_dc_title)
            .setTextSubHeader(R.string.supply_package_success_dialog_description_have_docs)
            .setEventType(EventDialog.EventType.SUCCESS)
            .show()
        binding.root.postDelayed({
            if (this::eventDialog.isInitialized) eventDialog.dismiss()
            finish()
        }, 1200L)
    }

    /**
     * Success without documents does not finish. After 1200 ms it opens the attachments screen for
     * this task instead.
     */
    private fun displaySupplyFinishedProductsDialogNoDocs() {
        if (this::eventDialog.isInitialized && eventDialog.alertDialog.isShowing) return
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_finished_from_dc_title)
            .setTextSubHeader(R.string.supply_package_success_dialog_description_no_docs)
            .setEventType(EventDialog.EventType.CONTINUE)
            .show()
        binding.root.postDelayed({
            if (this::eventDialog.isInitialized) eventDialog.dismiss()
            navigateToAddDocs()
        }, 1200L)
    }

    /**
     * Waits 4000 ms, longer than the other auto-closing dialogs, before finishing.
     */
    private fun displaySupplyFinishedWithDefectsDialog() {
        if (this::eventDialog.isInitialized && eventDialog.alertDialog.isShowing) return
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_finished_from_dc_title)
            .setTextSubHeader(R.string.supply_dialog_task_finished_with_defect_subheader)
            .setEventType(EventDialog.EventType.CONTINUE)
            .show()
        binding.root.postDelayed({
            if (this::eventDialog.isInitialized) eventDialog.dismiss()
            finish()
        }, 4000L)
    }

    /**
     * Blocking notice for a suspended task; its only button closes it and the activity.
     */
    private fun displaySupplySuspendedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_suspended_title)
            .setTextSubHeader(R.string.supply_dialog_suspended_description)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        if (this::eventDialog.isInitialized) eventDialog.dismiss()
                        finish()
                    }, R.string.supply_dialog_finished_boxes_button)
                )
            )
            .show()
    }

    /**
     * Also shown for non-package types when no TTN photo is needed.
     */
    private fun displaySupplyFinishedBoxesDialog() {
        if (this::eventDialog.isInitialized && eventDialog.alertDialog.isShowing) return
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_finished_boxes_title)
            .setEventType(EventDialog.EventType.SUCCESS)
            .show()
        binding.root.postDelayed({
            if (this::eventDialog.isInitialized) eventDialog.dismiss()
            finish()
        }, 1200L)
    }

    /**
     * Package success stays open with two choices. One button returns to the task list by
     * finishing. The other asks the view model for a free parcel placement task, whose id comes
     * back through openParcelPlacementTaskEvent, which then closes this screen.
     */
    private fun displaySupplyFinishedPackageDialog() {
        if (this::eventDialog.isInitialized && eventDialog.alertDialog.isShowing) return
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_finished_boxes_title)
            .setCloseBtn()
            .setEventType(EventDialog.EventType.SUCCESS)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        {
                            if (this::eventDialog.isInitialized) eventDialog.dismiss()
                            finish()
                        },
                        R.string.supply_dialog_to_the_task_list
                    ),
                    HiveInteractButtonView.InteractBtn(
                        { viewModel.loadAndOpenFreeParcelPlacementTask() },
                        R.string.supply_dialog_open_parcel_placement
                    )
                )
            )
            .show()
    }

    /**
     * Refund success, with the 1200 ms auto-close and finish.
     */
    private fun displaySupplyFinishedPackageRefundDialog() {
        if (this::eventDialog.isInitialized && eventDialog.alertDialog.isShowing) return
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_package_refund_finished_title)
            .setEventType(EventDialog.EventType.SUCCESS)
            .show()
        binding.root.postDelayed({
            if (this::eventDialog.isInitialized) eventDialog.dismiss()
            finish()
        }, 1200L)
    }

    /**
     * A null task id is passed as an empty string.
     */
    private fun navigateToAddDocs() {
        attachmentsMediator.openAttachments(this, viewModel.taskId ?: "")
    }

    /**
     * Locked document. The button closes the dialog and opens support with the task summary, while
     * the activity stays open.
     */
    private fun displayDocumentLockedDialog() {
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_document_locked_title)
            .setTextSubHeader(R.string.supply_dialog_document_locked_description)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        if (this::eventDialog.isInitialized) eventDialog.dismiss()
                        sendMsgToSupportWithType(
                            type = SupportMsgType.SupportInfo()
                        )
                    }, R.string.order_info_interact_support)
                )
            )
            .show()
    }

    /**
     * Builds the task-specific part of a support message. SupportInfo gives the delivery date,
     * document number, counterparty and task id. SupportInfoCopy puts that base text in front of a
     * product or box summary. SupportGoodsRecord puts it in front of one product's details.
     */
    private fun getSupportMsgByType(
        msgType: SupportMsgType,
        supplyTask: SupplyTask
    ): String = when (msgType) {
        is SupportMsgType.SupportInfo -> {
            // Formats the date with a fresh formatter from the provider. The four values fill the
            // placeholders of supply_info_support_msg in this order.
            resources.getString(
                R.string.supply_info_support_msg,
                dateFormatter.get()
                    .format(supplyTask.supplyInfo.deliveryDate),
                supplyTask.supplyInfo.documentNumber,
                supplyTask.supplyInfo.counterpartyName,
                supplyTask.supplyInfo.taskId
            )
        }

        is SupportMsgType.SupportInfoCopy -> {
            // Recurses once with SupportInfo to get the shared header.
            val baseSupportInfo = getSupportMsgByType(SupportMsgType.SupportInfo(), supplyTask)

            when (supplyTask.supplyInfo.type) {
                // Products summary: the number of records and the sum of ordered quantities as a
                // BigDecimal. Example: records with ordered 2 and 1.5 give "2" and "3.5".
                SupplyTaskType.DOCUMENT_1C -> resources.getString(
                    R.string.supply_info_support_msg_copy_products,
                    baseSupportInfo,
                    supplyTask.products.count().toString(),
                    supplyTask.products.fold(BigDecimal.ZERO) { sum, record ->
                        sum + record.orderedQuantity
                    }.toString()
                )

                // Boxes summary joins each box's toString with the default ", " separator. Any
                // other type returns the base text alone.
                SupplyTaskType.BOXES -> resources.getString(
                    R.string.supply_info_support_msg_copy_boxes,
                    baseSupportInfo,
                    supplyTask.boxesInfo.joinToString(transform = { box -> box.toString() })
                )

                else -> baseSupportInfo
            }
        }

        is SupportMsgType.SupportGoodsRecord -> msgType.recordId?.let { id ->
            val baseSupportInfo = getSupportMsgByType(SupportMsgType.SupportInfo(), supplyTask)
            // Looks up the record by product id. An unknown id or a null recordId yields an empty
            // string, without even the base info.
            supplyTask.products
                .find { record -> record.productInfo.productId == id }
                ?.let { record ->
                    resources.getString(
                        R.string.supply_support_goods_record,
                        baseSupportInfo,
                        record.productInfo.productId,
                        record.productInfo.barcodes.joinToString(", "),
                        record.productInfo.name,
                        record.productInfo.storagePeriod.toString(),
                        this@SupplyTaskActivity.getTemperatureMode(record.productInfo.temperatureMode)
                    )
                } ?: ""
        } ?: ""
    }

    /**
     * Alert for a barcode with no matching product; its button just closes it.
     */
    private fun displayProductNotFoundDialog() {
        if (this::eventDialog.isInitialized && eventDialog.alertDialog.isShowing) return
        eventDialog = EventDialog.Builder(this)
            .setEventType(EventDialog.EventType.ALERT)
            .setTextHeader(R.string.supply_dialog_product_not_found_header)
            .setTextSubHeader(R.string.supply_dialog_product_not_found_desсription)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        eventDialog.dismiss()
                    }, R.string.supply_dialog_product_not_found_button)
                )
            )
            .show()
    }

    /**
     * Lists the given records in a dialog. Tapping one passes that record to the view model as the
     * recognised product.
     */
    private fun displayProductRecordChooser(list: List<ProductRecordInfo>) {
        // The adapter gets its items before the listener and the dialog are attached.
        val adapter = ProductRecordDialogAdapter(imageLoader).also { it.replace(list) }
        adapter.addItemClickListener(object : AbstractAdapter.ItemClickListener<ProductRecordInfo> {
            override fun onItemClicked(item: ProductRecordInfo) {
                viewModel.onProductRecordInfoRecognized(item)
            }
        })

        ActionDialog.Builder<ProductRecordInfo>(this)
            .setTextHeader(getString(R.string.supply_dialog_choose_product_title))
            .setAdapter(adapter, true)
            .setCloseBtn()
            .show()
    }

    /**
     * The header and confirm label depend on whether the task belongs to the current user.
     * Confirming calls the view model without dismissing the dialog.
     */
    private fun displayRemoveFromUserConfirmationDialog(isUserTask: Boolean) {
        if (actionDialog?.alertDialog?.isShowing == true) return
        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(if (isUserTask) {
                R.string.supply_dialog_remove_user_from_task_header
            } else {
                R.string.supply_dialog_remove_user_from_task_as_admin_header
            })
            .setTextSubHeader(R.string.supply_dialog_remove_user_from_task_desription)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        viewModel.removeUserFromTask()
                    }, if (isUserTask) {
                        R.string.supply_dialog_remove_user_from_task_button
                    } else {
                        R.string.supply_dialog_remove_user_from_task_as_admin_button
                    }),
                    HiveInteractButtonView.InteractBtn({
                        actionDialog?.dismiss()
                    }, R.string.supply_dialog_back_button)
                )
            )
            .setCloseBtn()
            .show()
    }

    /**
     * Its only button closes the dialog and the activity.
     */
    private fun displayTaskRemovedFromUserDialog() {
        if (this::eventDialog.isInitialized && eventDialog.alertDialog.isShowing) return
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_task_was_removed_from_user_header)
            .setEventType(EventDialog.EventType.CANCEL)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        if (this::eventDialog.isInitialized) eventDialog.dismiss()
                        finish()
                    }, R.string.supply_dialog_task_was_removed_from_user_button)
                )
            )
            .show()
    }

    /**
     * Both the close button and the action finish the screen. The action also opens support with
     * the task summary.
     */
    private fun displayEdoIsNotAvailable() {
        if (this::eventDialog.isInitialized && eventDialog.alertDialog.isShowing) return
        eventDialog = EventDialog.Builder(this)
            .setEventType((EventDialog.EventType.ALERT))
            .setTextHeader(R.string.supply_dialog_edo_is_not_available_title)
            .setTextSubHeader(
                R.string.supply_dialog_edo_is_not_available_description,
                R.style.text_body_regular_18_26,
                Gravity.START
            )
            .setCloseBtn {
                if (this::eventDialog.isInitialized) eventDialog.dismiss()
                finish()
            }
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        if (this::eventDialog.isInitialized) eventDialog.dismiss()
                        finish()
                        // Support is opened after finish() is called, still using this activity to
                        // build the message.
                        sendMsgToSupportWithType(type = SupportMsgType.SupportInfo())
                    }, R.string.supply_dialog_edo_is_not_available_action_button_text)
                )
            )
            .show()
    }

    /**
     * Skipped while another event dialog is showing and after the first display. The flag is set
     * before building, so a second request during display also returns.
     */
    private fun displayEdoNotificationDialog() {
        if (this::eventDialog.isInitialized && eventDialog.alertDialog.isShowing) return
        if (edoNotificationWasShown) return
        edoNotificationWasShown = true
        eventDialog = EventDialog.Builder(this)
            .setEventType(EventDialog.EventType.ALERT)
            .setTextHeader(R.string.supply_dialog_edo_greetings_title)
            .setTextSubHeader(R.string.supply_dialog_edo_greetings_description)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        if (this::eventDialog.isInitialized) eventDialog.dismiss()
                    }, R.string.supply_dialog_edo_greetings_accept_button_text)
                )
            )
            .show()
    }

    /**
     * The action finishes the screen and opens support. Closing only dismisses and keeps the
     * screen.
     */
    private fun displayEdoCantSignDialog() {
        if (this::eventDialog.isInitialized && eventDialog.alertDialog.isShowing) return
        eventDialog = EventDialog.Builder(this)
            .setEventType((EventDialog.EventType.ALERT))
            .setTextHeader(R.string.supply_dialog_edo_cant_sign_header)
            .setTextSubHeader(R.string.supply_dialog_edo_cant_sign_subheader)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        finish()
                        sendMsgToSupportWithType(type = SupportMsgType.SupportInfo())
                    }, R.string.supply_dialog_edo_is_not_available_action_button_text)
                )
            )
            .setCloseBtn {
                if (this::eventDialog.isInitialized) eventDialog.dismiss()
            }
            .show()
    }

    /**
     * Confirming dismisses the dialog and asks the view model to cancel the EDO supply. Closing
     * only dismisses.
     */
    private fun displayEdoCancelDialog() {
        if (this::eventDialog.isInitialized && eventDialog.alertDialog.isShowing) return
        eventDialog = EventDialog.Builder(this)
            .setEventType(EventDialog.EventType.ALERT)
            .setTextHeader(R.string.supply_dialog_edo_check_cancel_header)
            .setTextSubHeader(R.string.supply_dialog_edo_check_cancel_subheader)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        if (this::eventDialog.isInitialized) eventDialog.dismiss()
                        viewModel.onPostSupplyEdoCancel()
                    }, R.string.supply_dialog_edo_check_cancel_button)
                )
            )
            .setCloseBtn {
                if (this::eventDialog.isInitialized) eventDialog.dismiss()
            }
            .show()
    }

    /**
     * The EDO sign confirmation calls the same finish handler as the product finish dialogs.
     */
    private fun displayEdoAcceptAndSign() {
        if (actionDialog?.alertDialog?.isShowing == true) return
        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.supply_dialog_edo_accept_and_sign_title)
            .setTextSubHeader(R.string.supply_dialog_edo_accept_and_sign_description)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        actionBtnViewHolder.progress = true
                        viewModel.onFinishProductsSupplyClicked()
                    }, R.string.supply_dialog_edo_accept_and_sign_action_text),
                    HiveInteractButtonView.InteractBtn({
                        actionDialog?.dismiss()
                    }, R.string.supply_dialog_back_button)
                )
            )
            .setCloseBtn()
            .show()
    }

    /**
     * Variant with the no-documents EDO text. Its confirm label uses the error color attribute.
     */
    private fun displayEdoAcceptAndSignAddDocuments() {
        if (actionDialog?.alertDialog?.isShowing == true) return
        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.supply_dialog_edo_accept_and_sign_title)
            .setTextSubHeader(R.string.supply_package_dialog_description_no_docs_edo)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        actionBtnViewHolder.progress = true
                        viewModel.onFinishProductsSupplyClicked()
                    }, R.string.supply_dialog_edo_accept_and_sign_action_text, textColorAttrRes = R.attr.errorColor),
                    HiveInteractButtonView.InteractBtn({
                        actionDialog?.dismiss()
                    }, R.string.supply_dialog_back_button)
                )
            )
            .setCloseBtn()
            .show()
    }

    /**
     * Tells the user that packages were already accepted; both buttons only dismiss.
     */
    private fun displayHasAcceptedPackagesDialog() {
        if (this::eventDialog.isInitialized && eventDialog.alertDialog.isShowing) return
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_has_accepted_packages_title)
            .setTextSubHeader(R.string.supply_dialog_has_accepted_packages_subtitle)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        if (this::eventDialog.isInitialized) eventDialog.dismiss()
                    }, R.string.supply_dialog_has_accepted_packages_ok_button)
                )
            )
            .setImage(R.drawable.ic_parcel)
            .setCloseBtn()
            .show()
    }

    /**
     * Refund wording with the same subtitle, image and buttons as the package version.
     */
    private fun displayHasAcceptedPackagesRefundDialog() {
        if (this::eventDialog.isInitialized && eventDialog.alertDialog.isShowing) return
        eventDialog = EventDialog.Builder(this)
            .setTextHeader(R.string.supply_dialog_has_accepted_packages_refund_title)
            .setTextSubHeader(R.string.supply_dialog_has_accepted_packages_subtitle)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        if (this::eventDialog.isInitialized) eventDialog.dismiss()
                    }, R.string.supply_dialog_has_accepted_packages_ok_button)
                )
            )
            .setImage(R.drawable.ic_parcel)
            .setCloseBtn()
            .show()
    }

    /**
     * Refund warning. Confirming marks the button busy, calls finish on the view model and
     * dismisses. Back only dismisses.
     */
    private fun displayWarningPackageRefundDialog(refundCount: Int) {
        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.supply_dialog_package_refund_warning_title)
            .setTextSubHeader(R.string.supply_dialog_package_refund_warning_subheader)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        actionBtnViewHolder.progress = true
                        viewModel.onFinishPackageSupplyClicked()
                        actionDialog?.dismiss()
                    }, R.string.supply_dialog_package_refund_warning_button),
                    HiveInteractButtonView.InteractBtn({
                        actionDialog?.dismiss()
                    }, R.string.supply_dialog_back_button)
                )
            )
            .setCloseBtn()
            .show()
    }

    /**
     * Confirmation to cancel acceptance of one package. Confirming hands the package to the view
     * model without dismissing.
     */
    private fun displayConfirmPackageAccepting(supplyPackage: SupplyPackage) {
        if (actionDialog?.alertDialog?.isShowing == true) return
        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.supply_dialog_cancel_package_accepting_title)
            .setTextSubHeader(R.string.supply_dialog_cancel_package_accepting_text)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        viewModel.cancelPackageAccepting(supplyPackage)
                    }, R.string.supply_dialog_cancel_container_accepting_button_true),
                    HiveInteractButtonView.InteractBtn({
                        actionDialog?.dismiss()
                    }, R.string.supply_dialog_cancel_container_accepting_button_false)
                )
            )
            .setCloseBtn()
            .show()
    }

    /**
     * Container version of the cancel-acceptance confirmation, using
     * cancelPackageContainerAccepting.
     */
    private fun displayConfirmPackageContainerAccepting(supplyPackage: SupplyPackageContainer) {
        if (actionDialog?.alertDialog?.isShowing == true) return
        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.supply_dialog_cancel_container_accepting_title)
            .setTextSubHeader(R.string.supply_dialog_cancel_container_accepting_text)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        viewModel.cancelPackageContainerAccepting(supplyPackage)
                    }, R.string.supply_dialog_cancel_container_accepting_button_true),
                    HiveInteractButtonView.InteractBtn({
                        actionDialog?.dismiss()
                    }, R.string.supply_dialog_cancel_container_accepting_button_false)
                )
            )
            .setCloseBtn()
            .show()
    }

    /**
     * Refund packages call the same cancelPackageAccepting as normal packages, with refund
     * wording.
     */
    private fun displayConfirmPackageRefundAccepting(supplyPackage: SupplyPackage) {
        if (actionDialog?.alertDialog?.isShowing == true) return
        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.supply_dialog_cancel_package_refund_accepting_title)
            .setTextSubHeader(R.string.supply_dialog_cancel_package_refund_accepting_text)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        viewModel.cancelPackageAccepting(supplyPackage)
                    }, R.string.supply_dialog_cancel_package_refund_accepting_button),
                    HiveInteractButtonView.InteractBtn({
                        actionDialog?.dismiss()
                    }, R.string.supply_dialog_back_button)
                )
            )
            .setCloseBtn()
            .show()
    }

    /**
     * Accepting a package that sits in a container. Confirming posts the accept to the view model.
     * Declining, or the close button, posts a PACKAGE_NOT_ACCEPTED snackbar state, which comes
     * back through snackbarContent and is shown above the bottom button.
     */
    private fun displayPackageHasContainerDialog(supplyPackage: SupplyPackage) {
        if (actionDialog?.alertDialog?.isShowing == true) return
        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.supply_dialog_package_has_container_title)
            .setTextSubHeader(R.string.supply_dialog_package_has_container_text)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn({
                        viewModel.onPostSupplyPackageAccept(supplyPackage)
                    }, R.string.supply_dialog_package_has_container_button_true, textColorAttrRes = R.attr.errorColor),
                    HiveInteractButtonView.InteractBtn({
                        actionDialog?.dismiss()
                        viewModel.postSnackbarState(
                            SnackbarState(
                                event = SnackbarState.SnackbarEvent.PACKAGE_NOT_ACCEPTED
                            )
                        )
                    }, R.string.supply_dialog_package_has_container_button_false)
                )
            )
            .setCloseBtn {
                viewModel.postSnackbarState(
                    SnackbarState(
                        event = SnackbarState.SnackbarEvent.PACKAGE_NOT_ACCEPTED
                    )
                )
            }
            .show()
    }

    /**
     * Places step fragments in the content frame and overlays in the fullscreen frame, keyed by
     * class simple name so that visible checks and pops find them.
     */
    private fun observeFragmentState() {
        viewModel.fragmentState.observe(this) { state ->
            when (state.fragment) {
                // Returning to the base task view clears the whole back stack, but not while a
                // fullscreen fragment is up.
                SupplyFragmentState.FragmentName.SUPPLY_FRAGMENT -> {
                    if (hasFullscreenFragment().not())
                        supportFragmentManager.popBackStack(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                }

                // When the defects fragment is not visible, takeIf keeps the name and the fragment
                // is added with a back stack entry. When it is visible, takeIf gives null and the
                // elvis branch pops back to its entry; flag 0 keeps that entry itself.
                SupplyFragmentState.FragmentName.SUPPLY_DEFECTS -> {
                    SupplyDefectFragment::class.java.simpleName
                        .takeIf { name -> hasVisibleFragment(name).not() }
                        ?.let {
                            addFragment(
                                SupplyDefectFragment.create(),
                                SupplyDefectFragment::class.java.simpleName,
                                true, HiveFragmentActivity.AnimationVariant.HORIZONTAL
                            )
                        } ?: supportFragmentManager.popBackStack(
                            SupplyDefectFragment::class.java.simpleName,
                            0
                        )
                }

                // Same add-or-return logic as the defects case, but skipped entirely while a
                // fullscreen fragment is shown.
                SupplyFragmentState.FragmentName.SUPPLY_DISCREPANCY -> {
                    if (hasFullscreenFragment().not()) {
                        SupplyDiscrepancyFragment::class.java.simpleName
                            .takeIf { name -> hasVisibleFragment(name).not() }
                            ?.let {
                                addFragment(
                                    SupplyDiscrepancyFragment.create(),
                                    SupplyDiscrepancyFragment::class.java.simpleName,
                                    true, HiveFragmentActivity.AnimationVariant.HORIZONTAL
                                )
                            } ?: supportFragmentManager.popBackStack(
                                SupplyDiscrepancyFragment::class.java.simpleName,
                                0
                            )
                    }
                }

                // Added whenever it is not visible. Popping back to it happens only when no
                // fullscreen fragment covers it.
                SupplyFragmentState.FragmentName.SUPPLY_DEFECTS_REASON -> {
                    if (hasVisibleFragment(SupplyDefectReasonFragment::class.java.simpleName).not()) {
                        addFragment(
                            SupplyDefectReasonFragment.create(),
                            SupplyDefectReasonFragment::class.java.simpleName,
                            true, HiveFragmentActivity.AnimationVariant.HORIZONTAL
                        )
                    } else if (hasFullscreenFragment().not()) {
                        supportFragmentManager.popBackStack(
                            SupplyDefectReasonFragment::class.java.simpleName,
                            0
                        )
                    }
                }

                else -> showLoadingFailed(state)
            }
        }

        // Fullscreen overlays. Most cases pop an existing copy first, so the newest arguments win.
        viewModel.fullscreenState.observe(this) { state ->
            when (state.fragment) {
                // The goods record is added when not visible. When visible, it is replaced only if
                // hasOpened reports false for the product id in the arguments. Null arguments make
                // the chain null, which is not true, so the open record stays.
                SupplyFragmentState.FragmentName.PRODUCT_RECORD -> {
                    if (hasVisibleFragment(SupplyGoodsRecordFragment::class.java.simpleName)
                            .not()
                    ) {
                        addFullScreenFragment(
                            SupplyGoodsRecordFragment.create(state.arguments),
                            SupplyGoodsRecordFragment::class.java.simpleName,
                            true, HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    } else if(state.arguments
                        ?.getString("param_product_id", "")
                            ?.let(viewModel.goodsRecordOpened::hasOpened)
                            ?.not() == true) {
                        // Removes the top back stack entry before adding the record for the new
                        // product.
                        supportFragmentManager.popBackStack()
                        addFullScreenFragment(
                            SupplyGoodsRecordFragment.create(state.arguments),
                            SupplyGoodsRecordFragment::class.java.simpleName,
                            true, HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }

                // Always replaces. Any visible weight fragment is popped, then a new one gets the
                // two weight strings, each empty when missing.
                SupplyFragmentState.FragmentName.PRODUCT_RECORD_WEIGHT_QUANTITY -> {
                    if (hasVisibleFragment(SupplyGoodsRecordWeightFragment::class.java.simpleName))
                        supportFragmentManager.popBackStack()
                    addFullScreenFragment(
                        SupplyGoodsRecordWeightFragment.create(
                            state.arguments?.getString("param_supply_add_weight_to_part", "") ?: "",
                            state.arguments?.getString("param_supply_weight_add_to_fragment", "") ?: ""
                        ),
                        SupplyGoodsRecordWeightFragment::class.java.simpleName,
                        true, HiveFragmentActivity.AnimationVariant.VERTICAL
                    )
                }

                // Closes the record overlay. If the discrepancy fragment exists, it is asked to
                // fetch its discrepancy again.
                SupplyFragmentState.FragmentName.PRODUCT_RECORD_ACCEPTED -> {
                    if (hasVisibleFragment(SupplyGoodsRecordFragment::class.java.simpleName))
                        supportFragmentManager.popBackStack()
                    supportFragmentManager.findFragmentByTag(
                        SupplyDiscrepancyFragment::class.java.simpleName
                    )?.let { find ->
                        (find as? SupplyDiscrepancyFragment)?.fetchDiscrepancy()
                    }
                }

                // The search source comes from the arguments. A missing value, or one that is not
                // a SourceContext, defaults to SOURCE_SUPPLY.
                SupplyFragmentState.FragmentName.PRODUCT_SEARCH -> {
                    if (hasVisibleFragment(ProductSearchFragment::class.java.simpleName))
                        supportFragmentManager.popBackStack()
                    addFullScreenFragment(
                        ProductSearchFragment.create(
                            state.arguments?.getSerializable("param_supply_search_source")
                                    as? ProductSearchFragment.SourceContext ?:
                                ProductSearchFragment.SourceContext.SOURCE_SUPPLY
                        ),
                        ProductSearchFragment::class.java.simpleName,
                        true, HiveFragmentActivity.AnimationVariant.VERTICAL
                    )
                }

                // Always replaces any visible oversize record with one built from the new
                // arguments.
                SupplyFragmentState.FragmentName.SUPPLY_OVERSIZE_RECORD -> {
                    if (hasVisibleFragment(SupplyOversizeRecordFragment::class.java.simpleName))
                        supportFragmentManager.popBackStack()
                    addFullScreenFragment(
                        SupplyOversizeRecordFragment.create(state.arguments),
                        SupplyOversizeRecordFragment::class.java.simpleName,
                        true, HiveFragmentActivity.AnimationVariant.VERTICAL
                    )
                }

                // Info is added only once; a repeated request while it is visible does nothing.
                SupplyFragmentState.FragmentName.SUPPLY_INFO -> {
                    if (hasVisibleFragment(SupplyInfoFragment::class.java.simpleName).not())
                        addFullScreenFragment(
                            SupplyInfoFragment.create(),
                            SupplyInfoFragment::class.java.simpleName,
                            true, HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                }

                // Same add-or-replace rule as the goods record, checked against
                // defectProductFragmentOpened.
                SupplyFragmentState.FragmentName.SUPPLY_DEFECTS_PRODUCT -> {
                    if (hasVisibleFragment(SupplyGoodsDefectFragment::class.java.simpleName)
                            .not()
                    ) {
                        addFullScreenFragment(
                            SupplyGoodsDefectFragment.create(state.arguments),
                            SupplyGoodsDefectFragment::class.java.simpleName,
                            true, HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    } else if(state.arguments
                            ?.getString("param_product_id", "")
                            ?.let(viewModel.defectProductFragmentOpened::hasOpened)
                            ?.not() == true) {
                        supportFragmentManager.popBackStack()
                        addFullScreenFragment(
                            SupplyGoodsDefectFragment.create(state.arguments),
                            SupplyGoodsDefectFragment::class.java.simpleName,
                            true, HiveFragmentActivity.AnimationVariant.VERTICAL
                        )
                    }
                }

                // Needs the task parcel, a product id and an interaction source. If any is
                // missing, or the source has another type, nothing happens. Otherwise it follows
                // the same add-or-replace rule against defectProductFragmentOpened.
                SupplyFragmentState.FragmentName.SUPPLY_DEFECTS_PRODUCT_DRAFT -> {
                    (state.arguments?.getParcelable<SupplyTask>("param_supply_task"))
                        ?.let { task ->
                            state.arguments?.getString("param_product_id")
                                ?.let { id ->
                                    (state.arguments
                                        ?.getSerializable("param_product_interaction_source")
                                            as? AnalyticEventsProcessor.ProductInteractionSource)
                                        ?.let { source ->
                                            if (hasVisibleFragment(SupplyProductDefectFragment::class.java.simpleName)
                                                    .not()
                                            ) {
                                                addFullScreenFragment(
                                                    SupplyProductDefectFragment.create(task, id, source),
                                                    SupplyProductDefectFragment::class.java.simpleName,
                                                    true, HiveFragmentActivity.AnimationVariant.VERTICAL
                                                )
                                            } else if(state.arguments
                                                    ?.getString("param_product_id", "")
                                                    ?.let(viewModel.defectProductFragmentOpened::hasOpened)
                                                    ?.not() == true)
                                            {
                                                supportFragmentManager.popBackStack()
                                                addFullScreenFragment(
                                                    SupplyProductDefectFragment.create(task, id, source),
                                                    SupplyProductDefectFragment::class.java.simpleName,
                                                    true, HiveFragmentActivity.AnimationVariant.VERTICAL
                                                )
                                            }
                                        }
                                }
                        }
                }

                // The view model reports the task done, so the screen closes.
                SupplyFragmentState.FragmentName.SUPPLY_FINISHED -> {
                    Log.ir("state: $state, finish activity")
                    finish()
                }

                // No active shift: the app mediator restarts the main flow.
                SupplyFragmentState.FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    appMediator.relaunchMain(this)
                }
                // Loading done: clears all overlays, such as a loading-failed screen, but only
                // when a fullscreen fragment exists.
                SupplyFragmentState.FragmentName.LOADING_READY -> {
                    if (hasFullscreenFragment()) {
                        supportFragmentManager.popBackStack(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }
                }
                // All failure kinds share the loading-failed overlay. Only NETWORK_LOADING_FAILED
                // gets its own type inside showLoadingFailed.
                SupplyFragmentState.FragmentName.LOADING_FAILED,
                SupplyFragmentState.FragmentName.NETWORK_LOADING_FAILED,
                SupplyFragmentState.FragmentName.SUPPLY_DOCUMENT_NOT_READY -> {
                    showLoadingFailed(state)
                }

                else -> showLoadingFailed(state)
            }
        }
    }

    /**
     * Turns an exception into readable text via DialogUtils and shows it above the bottom button.
     */
    fun showError(error: Exception) {
        showSnackbar(
            DialogUtils.getErrorMessage(this, error),
            bottomButtonId = R.id.bottomButton
        )
    }

    /**
     * Both the text and the duration come from the state's event through the presentation helpers.
     */
    fun showSnackbar(state: SnackbarState) {
        showSnackbar(
            getSnackbarEventText(this, state),
            duration = getSnackbarDuration(state.event),
            bottomButtonId = R.id.bottomButton
        )
    }

    /**
     * Two observers sit on the same task stream. The first runs once and removes itself, setting
     * the toolbar title and building the pager adapter from the first task. The second runs on
     * every value and refreshes the packages tab for package and refund-package tasks.
     */
    private fun observeSupplyTask() {
        viewModel.supplyTask.observe(this, object : Observer<SupplyTask> {
            override fun onChanged(value: SupplyTask) {
                // Because it removes itself first, later task updates leave the adapter and title
                // as they were.
                viewModel.supplyTask.removeObserver(this)
                toolbarViewHolder.toolbarTitle.text = value.supplyInfo.counterpartyName
                // The adapter gets the first task value and the fragment manager that hosts its
                // pages.
                binding.viewPager.adapter = SupplyTaskPagerAdapter(
                    supportFragmentManager,
                    applicationContext, value
                )
            }
        })

        // The safe cast skips the update while no SupplyTaskPagerAdapter is attached.
        viewModel.supplyTask.observe(this) {
            it?.takeIf { supplyTask ->
                supplyTask.supplyInfo.type == SupplyTaskType.PACKAGES ||
                        supplyTask.supplyInfo.type == SupplyTaskType.PACKAGES_REFUND
            }?.let { supplyTask ->
                (binding.viewPager.adapter as? SupplyTaskPagerAdapter)?.updatePackagesTabData(
                    binding.tabLayout, supplyTask
                )
            }
        }
    }

    /**
     * Kept in the field so that hideProgress can dismiss it and showProgress can test it.
     */
    private fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(this).show()
    }

    /**
     * Locks the bottom button. It shows the toolbar spinner only when neither the button nor a
     * blocking dialog already shows progress. Example: with progressDialog null and button
     * progress false, isShowing()?.not() is null, and null != false is true, so the toolbar spins.
     * With the dialog showing, the test is false and it does not.
     */
    fun showProgress() {
        actionBtnViewHolder.clickableBtn = false
        if (actionBtnViewHolder.progress.not() &&
                progressDialog?.isShowing()?.not() != false) {
            toolbarViewHolder.progress = true
        }
    }

    /**
     * Delegates to the default implementation in LoadingFailedFragmentActivityContract, named
     * explicitly with super<...>.
     */
    override fun showLoadingFailedFragment(
        fragmentType: LoadingFailedFragmentView.LoadingFailedType,
        msg: String?
    ) {
        super<LoadingFailedFragmentActivityContract>.showLoadingFailedFragment(fragmentType, msg)
    }

    /**
     * Adds the loading-failed overlay once; while one is visible, further failures are ignored.
     */
    private fun showLoadingFailed(state: SupplyFragmentState) {
        if (hasVisibleFragment(LoadingFailedFragment::class.java.simpleName).not()) {
            // Bundle.getString with a default only uses it when the key is missing or maps to
            // null. Null arguments leave code null, which toString turns into the text "null".
            // Example: arguments holding code "500" and no message give "500" and the
            // unknown-error string.
            val code = state.arguments?.getString("params_supply_api_code", "")
            val msg = state.arguments?.getString("params_supply_error_msg", resources.getString(R.string.unknown_error_mgs))
            val errorMessage = resources.getString(R.string.request_error_msg, code.toString(), msg)
            // The overlay goes on the back stack with no animation, so hideLoadingFailed can later
            // remove it by tag.
            addFullScreenFragment(
                LoadingFailedFragment.create(
                    when (state.fragment) {
                        SupplyFragmentState.FragmentName.NETWORK_LOADING_FAILED -> {
                            LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
                        }
                        else -> LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED
                    },
                    errorMessage
                ),
                LoadingFailedFragment::class.java.simpleName,
                true, HiveFragmentActivity.AnimationVariant.NONE
            )
        }
    }

    /**
     * Every scanned barcode goes to the view model extension onBarcodeReceived. Results come back
     * through the dialog, sound and fragment streams.
     */
    override fun handleBarcode(barcode: String) {
        viewModel.onBarcodeReceived(barcode)
    }

    /**
     * Retry from the loading-failed screen: removes that fragment, shows the blocking spinner
     * again and reloads the task.
     */
    override fun hideLoadingFailed() {
        //удаляем фрагмент, который показал ошибку при загрузке
        LoadingFailedFragment::class.java.simpleName.let {
            removeFragmentFromStack(it)
        }
        progressDialog = ProgressDialog.Builder(this).show()
        viewModel.updateData()
    }

    /**
     * Builds the full support text: user name, shift address and warehouse id (empty when null),
     * phone, current screen and the task part. With a null type, or no task loaded yet, the task
     * part is empty.
     */
    fun createInfoMsg(msgType: SupportMsgType? = null): String {
        val baseSupportMsg = msgType?.let { type ->
            viewModel.supplyTask.value?.let { task ->
                getSupportMsgByType(type, task)
            }
        } ?: ""

        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            getScreenDescription(),
            baseSupportMsg
        )
    }

    /**
     * A non-empty msg is added on a new line after the info text. A null or empty msg sends the
     * info alone.
     */
    fun sendMsgToSupportWithType(
        msg: String? = null,
        type: SupportMsgType? = null
    ) {
        val activationInfo = createInfoMsg(type)
        sendMsgToSupport(
            if (msg.isNullOrEmpty()) activationInfo
            else "$activationInfo\n$msg"
        )
    }

    /**
     * Contract version without task details: the same format as createInfoMsg(type), with an empty
     * last argument.
     */
    override fun createInfoMsg(): String {
        val warehouse = userShift.get().address ?: ""
        val warehouseId = userShift.get().warehouseId ?: ""
        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            warehouse,
            warehouseId,
            account.mobile,
            getScreenDescription(),
            ""
        )
    }

    /**
     * Creates the sound manager on first use, so onDestroy has something to release only after a
     * scan.
     */
    private fun playScanResultSound(type: SoundManager.SoundType) {
        if (!this::mediaPlayer.isInitialized)
            mediaPlayer = ActionSoundManager.create(this)
        mediaPlayer.playSound(type)
    }

    /**
     * Clears every progress indicator: dismisses and forgets the blocking dialog, then resets the
     * button and toolbar spinners.
     */
    fun hideProgress() {
        progressDialog?.also {
            it.dismiss()
            progressDialog = null
        }
        actionBtnViewHolder.progress = false
        toolbarViewHolder.progress = false
    }

    /**
     * Fragments call these to be injected by this activity's component.
     */
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) = activityComponent.inject(fragment)
    override fun injectSearchProductFragment(fragment: ProductSearchFragment) = activityComponent.inject(fragment)
    /**
     * A product picked in search goes to the view model marked with the SEARCH interaction source.
     */
    override fun onProductFound(selectedProductId: String, productCount: Int) {
        viewModel.handleSelectedProduct(
            selectedProductId,
            AnalyticEventsProcessor.ProductInteractionSource.SEARCH
        )
    }

    /**
     * Shows a fragment by its class-name tag. If a fragment with that tag already exists, the
     * stack is popped back to its entry and nothing is added. Otherwise the fragment goes into the
     * fullscreen frame with a vertical animation, or the content frame with a horizontal one.
     */
    override fun navigateTo(newFragment: Fragment, isFullscreen: Boolean, addToBackStack: Boolean) {
        val tag = newFragment::class.java.simpleName
        if (supportFragmentManager.findFragmentByTag(tag) != null) {
            supportFragmentManager.popBackStack(tag, 0)
            return
        }
        val container = if (isFullscreen) getFullscreenContainer() else getContentContainer()
        val animationVariant = if (isFullscreen) {
            HiveFragmentActivity.AnimationVariant.VERTICAL
        } else {
            HiveFragmentActivity.AnimationVariant.HORIZONTAL
        }
        supportFragmentManager.beginTransaction().apply {
            addTransactionAnimations(this, animationVariant)
            container?.let {
                add(it.id, newFragment, tag)
            }
            addToBackStack(tag)
            commit()
            // Runs the commit at once, so a following lookup by tag or visible check sees the new
            // fragment.
            supportFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Back only pops while a fullscreen overlay is shown; on the base screen it closes the
     * activity.
     */
    override fun onBackPressed() {
        if (hasFullscreenFragment()) {
            super.onBackPressed()
        } else finish()
    }

    companion object {
        const val EXTRAS_SUPPLY_TASK_ID = "extras_supply_task_id"
        const val EXTRAS_SUPPLY_INCORRECT_SCANNED_DOCUMENT =
            "extras_supply_incorrect_scanned_document"

        /**
         * Starts the screen for one task. The incorrect-document flag is put only when it is not
         * null, so null leaves onCreate's second extra check unused.
         */
        fun start(
            context: Context,
            taskId: String,
            incorrectSupplyDocument: Boolean? = null
        ) {
            Log.d("start, taskId:$taskId incorrectSupplyDocument $incorrectSupplyDocument")
            Intent(context, SupplyTaskActivity::class.java).let {
                it.putExtra(EXTRAS_SUPPLY_TASK_ID, taskId)
                incorrectSupplyDocument?.let { value ->
                    it.putExtra(EXTRAS_SUPPLY_INCORRECT_SCANNED_DOCUMENT, value)
                }
                context.startActivity(it)
            }
        }
    }
}

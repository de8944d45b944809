/*
 * Runs the roll-cage supply task screen: it builds its DI component, passes the intent's task id
 * and reopen flag to the view model, then reacts to view-model LiveData by swapping fragments and
 * showing snackbars, progress and event dialogs. Fragments are added under their class-name tag
 * into either the content frame or the fullscreen frame, and a tag already in the back stack is
 * popped back to instead of being added again. Barcode, product-id and manual-weight callbacks
 * from shared feature fragments are forwarded to whichever hosted fragment implements the matching
 * contract. In onCreate, injection must come before the view model is first read.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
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
import ru.calvotor.darkstore.core_ui.databinding.LayoutActivityTaskBinding
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.BarcodeScannerActivity
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.dialog.EventDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment
import ru.calvotor.darkstore.featureproducts.presentation.interfaces.ProductSearchFragmentContract
import ru.calvotor.darkstore.featureproducts.presentation.interfaces.ProductWeightManualEditFragmentContract
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityModule
import ru.calvotor.darkstore.featuresupplyrollcage.di.SupplyRollCageProvider
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.RollCageManualWeightContract
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.RollCageNavigationContract
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageDiscrepancyFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCagePlacementFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageScanTTNFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageScanTTNInfoFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageTabHostFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageTaraInfoFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.accounting.RollCageAccountingFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.accounting.RollCageAccountingInfoFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.model.DialogState
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageTaskActivityViewModel

import javax.inject.Provider

class RollCageTaskActivity :
    BarcodeScannerActivity(),
    RollCageNavigationContract,
    ProductSearchFragmentContract,
    SupportChatActivityContract,
    LoadingFailedFragmentActivityContract,
    ProductWeightManualEditFragmentContract {

    /**
     * Inflated lazily on first access, which is setContentView in onCreate; the container getters
     * below read the same instance.
     */
    private val binding by lazy { LayoutActivityTaskBinding.inflate(layoutInflater) }
    private lateinit var toolbarViewHolder: HiveToolbarView
    /**
     * Kept so that a second already-accepted or already-committed event does not stack another
     * dialog while one is still showing.
     */
    private var eventDialog: EventDialog? = null
    /**
     * Holds the currently shown progress dialog, or null when none is shown.
     */
    private var progressDialog: ProgressDialog? = null

    /** Component set in [inject]. */
    lateinit var component: RollCageTaskActivityComponent

    /** Injected fields. */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var settingsDataSource: SettingsDataSource
    @Inject
    lateinit var account: IAccount
    @Inject
    lateinit var userShift: Provider<IUserShift>
    @Inject
    lateinit var appMediator: AppMediator

    /**
     * The factory lambda reads viewModelFactory, so the view model must not be touched before
     * component.inject(this) has run in onCreate.
     */
    private val viewModel: RollCageTaskActivityViewModel by viewModels { viewModelFactory }

    /**
     * Casts the feature provider to SupplyRollCageProvider, so any other provider type throws
     * ClassCastException; the component is built with a module that receives this activity.
     */
    override fun inject(diApp: DiApp) {
        component = (diApp.featureProvider as SupplyRollCageProvider)
            .plus(RollCageTaskActivityModule(this))
    }

    /**
     * These inject overrides let shared product and network fragments get their dependencies from
     * this activity's component.
     */
    override fun injectSearchProductFragment(fragment: ProductSearchFragment) =
        component.inject(fragment)

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) =
        component.inject(fragment)

    override fun injectWeightProductManualEditFragment(fragment: ProductWeightManualEditFragment) =
        component.inject(fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initializes ThreeTen time-zone data before any date code on this screen runs.
        AndroidThreeTen.init(this)
        // Fills the @Inject fields; this must precede the view-model access on the next lines,
        // because the viewModels factory is one of those fields.
        component.inject(this)
        setContentView(binding.root)
        // With no task id extra, the view model keeps whatever taskId it already holds.
        intent.getStringExtra(EXTRA_ROLL_CAGE_TASK_ID)?.let {
            viewModel.taskId = it
        }
        // The reopen flag defaults to false when the extra is absent.
        viewModel.fetchTask(intent.getBooleanExtra(EXTRA_ROLL_CAGE_IS_NEED_REOPEN_TASK, false))
        // LiveData delivers values only once the activity is started, so initUI below has set
        // toolbarViewHolder before any observer can use it.
        observeViewModel()
        initUI()
    }

    fun initUI() {
        toolbarViewHolder = binding.toolbarHeader
        toolbarViewHolder.apply {
            titleTextVisibility = true
            titleTextColor = ContextCompat.getColor(this@RollCageTaskActivity, R.color.text_2)
            setBackBtn(true, { onBackPressed() })
        }
        // Hides the history button when the visible fragment is the accounting info screen.
        switchHistoryBtnVisibility(getVisibleFragment() !is RollCageAccountingInfoFragment)
    }

    private fun navigateToInfo() {
        // Passing true puts the info screen in the fullscreen frame with the vertical animation.
        navigateTo(RollCageTaraInfoFragment.create(viewModel.taskId), true)
    }

    private fun observeViewModel() {
        viewModel.progressIsVisible.observe(this) {
            setProgressIsVisible(it)
        }
        // true opens the placement screen and false opens the tab host; both go in the content
        // frame.
        viewModel.isDiscrepancyCommitted.observe(this) {
            if (it) {
                navigateTo(RollCagePlacementFragment.create(viewModel.taskId), false)
            } else {
                navigateTo(RollCageTabHostFragment.create(viewModel.taskId), false)
            }
        }
        viewModel.openRollCageAccountingEvent.observe(this) {
            navigateTo(RollCageAccountingFragment.create(it), false)
        }
        viewModel.openLogisticScanBarcode.observe(this) {
            navigateTo(RollCageScanTTNFragment.create(it), false)
        }
        viewModel.openRollCageAccountingInfoEvent.observe(this) {
            navigateTo(RollCageAccountingInfoFragment.create(it), false)
        }
        viewModel.openLogisticScanBarcodeInfo.observe(this) {
            navigateTo(RollCageScanTTNInfoFragment.create(it), false)
        }
        // Event and exception are handled independently, so a state that carries both leads to two
        // showSnackbar calls.
        viewModel.snackbarState.observe(this) {
            it.event?.let { event ->
                showSnackbar(
                    text = getSnackbarEventText(this, event),
                    duration = event.getSnackbarDuration(),
                    bottomButtonId = R.id.bottomButton,
                )
            }
            it.exception?.let { exception ->
                showSnackbar(
                    text = DialogUtils.getErrorMessage(this, exception),
                    bottomButtonId = R.id.bottomButton,
                )
            }
        }
        viewModel.dialogState.observe(this) {
            // Any other dialog value shows nothing.
            if (it.dialog == DialogState.ROLL_CAGE_ALREADY_ACCEPTED) {
                showAlreadyAcceptedDialog()
            } else if (it.dialog == DialogState.ROLL_CAGE_ALREADY_COMMITTED) {
                showAlreadyCommittedDialog()
            }
        }
        // Any emission relaunches the main flow; the payload is ignored.
        viewModel.activeShiftFailedCommand.observe(this) {
            appMediator.relaunchMain(this)
        }

        // The error is wrapped in the roll_cage_task_error string only when it is non-null, and
        // the failure screen opens in the fullscreen frame.
        viewModel.openLoadingFailedFragmentEvent.observe(this) { (type, error) ->
            navigateTo(
                LoadingFailedFragment.create(
                    type,
                    error?.let { getString(R.string.roll_cage_task_error, it) }
                ),
                true,
            )
        }

        // The toolbar title shows the supply's counterparty name.
        viewModel.rollCageTask.observe(this){
            toolbarViewHolder.toolbarTitle.text = it.supplyInfo.counterpartyName
        }
    }

    /**
     * true builds, shows and stores a new dialog; false dismisses the stored dialog and clears the
     * field.
     */
    private fun setProgressIsVisible(isVisible: Boolean) {
        progressDialog = if (isVisible) {
            ProgressDialog.Builder(this).show()
        } else {
            progressDialog?.dismiss()
            null
        }
    }

    private fun showAlreadyAcceptedDialog() {
        // Skips building the dialog while the previous event dialog is still on screen.
        if (eventDialog?.alertDialog?.isShowing == true) return
        // The single interact button is given only its text; closing goes through the close
        // button, which dismisses the stored dialog.
        eventDialog = EventDialog.Builder(this)
            .setImage(R.drawable.ic_parcel)
            .setTextHeader(R.string.roll_cage_dialog_already_accepted_title)
            .setTextSubHeader(R.string.roll_cage_dialog_already_accepted_subtitle)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        textRes = R.string.roll_cage_dialog_already_accepted_btn,
                    )
                )
            )
            .setCloseBtn { eventDialog?.dismiss() }
            .show()
    }

    private fun showAlreadyCommittedDialog() {
        // Same guard as the accepted dialog, because both dialogs share the eventDialog field.
        if (eventDialog?.alertDialog?.isShowing == true) return
        eventDialog = EventDialog.Builder(this)
            .setImage(R.drawable.ic_parcel)
            .setTextHeader(R.string.roll_cage_dialog_already_committed_title)
            .setTextSubHeader(R.string.roll_cage_dialog_already_committed_subtitle)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        textRes = R.string.roll_cage_dialog_already_committed_btn,
                    )
                )
            )
            .setCloseBtn { eventDialog?.dismiss() }
            .show()
    }

    override fun getContentContainer(): View = binding.contentFrame

    override fun getFullscreenContainer(): View = binding.fullscreenFrame

    override fun getScreenDescription(): String =
        getString(R.string.roll_cage_label)

    /**
     * A fullscreen fragment gets default back handling, the discrepancy screen lets the view model
     * decide, and any other case finishes the activity without unwinding the content back stack.
     */
    override fun onBackPressed() {
        when {
            hasFullscreenFragment() -> super.onBackPressed()
            getVisibleFragment() is RollCageDiscrepancyFragment -> viewModel.onBackBtnClicked()
            else -> finish()
        }
    }

    /** Implementation of [RollCageNavigationContract] */
    override fun navigateTo(newFragment: Fragment, isPopUpTo: Boolean) {
        // Because the tag is the simple class name, at most one fragment of each class is found.
        // For example, if RollCageTabHostFragment is under RollCagePlacementFragment, navigating
        // to a new tab host pops the placement screen and drops the new instance and its
        // arguments.
        val tag = newFragment::class.java.simpleName
        val fragmentInBackStack = supportFragmentManager.findFragmentByTag(tag)
        fragmentInBackStack?.let {
            // Flag 0 keeps the tagged entry itself on the stack, and the history button is not
            // updated on this path.
            supportFragmentManager.popBackStack(tag, 0)
            return
        }
        val container = if (isPopUpTo) {
            getFullscreenContainer()
        } else {
            getContentContainer()
        }
        val animationVariant = if (isPopUpTo) {
            HiveFragmentActivity.AnimationVariant.VERTICAL
        } else {
            HiveFragmentActivity.AnimationVariant.HORIZONTAL
        }
        supportFragmentManager.beginTransaction().apply {
            addTransactionAnimations(this, animationVariant)
            add(container.id, newFragment, tag)
            addToBackStack(tag)
            commit()
        }
        // Runs the add at once, so the fragment manager already holds the new fragment when this
        // method returns.
        supportFragmentManager.executePendingTransactions()
        // The history button is hidden for the accounting info screen and both TTN scan screens,
        // and shown for every other fragment added here.
        switchHistoryBtnVisibility(
            newFragment !is RollCageAccountingInfoFragment
                && newFragment !is RollCageScanTTNFragment
                && newFragment !is RollCageScanTTNInfoFragment
        )
    }

    override fun hideLoadingFailed() {
        // Retrying after a loading failure refetches the task with the same reopen flag as the
        // first load.
        viewModel.fetchTask(intent.getBooleanExtra(EXTRA_ROLL_CAGE_IS_NEED_REOPEN_TASK, false))
    }

    override fun addWeightToProduct(
        productId: String,
        weight: BigDecimal,
        productionDate: Date?,
        expirationDate: Date?,
    ) {
        // Only the weight reaches the first hosted fragment that implements the manual-weight
        // contract; the product id and both dates are not used, and nothing happens if no such
        // fragment exists.
        supportFragmentManager.fragments
            .filterIsInstance<RollCageManualWeightContract>()
            .firstOrNull()
            ?.addWeightToProductPart(weight)
    }

    /**
     * The index is ignored; the id goes to the first fragment that implements
     * ProductIdHandlerContract.
     */
    override fun onProductFound(selectedProductId: String, index: Int) {
        supportFragmentManager.fragments
            .filterIsInstance<ProductIdHandlerContract>()
            .firstOrNull()
            ?.handleProductId(selectedProductId)
    }

    /**
     * Only the visible fragment receives scans, and only if it implements BarcodeHandlerContract.
     */
    override fun handleBarcode(barcode: String) {
        (getVisibleFragment() as? BarcodeHandlerContract)?.handleBarcode(barcode)
    }

    /**
     * A missing shift address or warehouse id is replaced by an empty string, and the last format
     * argument is always empty.
     */
    override fun createInfoMsg(): String {
        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            getScreenDescription(),
            "",
        )
    }

    /**
     * Both branches pass the same count of 3 and the same info-navigation action; only the
     * visibility flag differs.
     */
    private fun switchHistoryBtnVisibility(isVisible: Boolean){
        if (isVisible){
            toolbarViewHolder.setCloseBtn(true, 3, { navigateToInfo() })
        } else {
            toolbarViewHolder.setCloseBtn(false, 3, { navigateToInfo() })
        }
    }

    override fun sendMsgToSupport(msg: String?) {
        // The user's text is added on a new line only when it is non-empty, so null or "" sends
        // the info message alone.
        launchSupportChatActivity(
            mainMessageText = createInfoMsg() + if (!msg.isNullOrEmpty()) "\n$msg" else "",
            useBraroTro = settingsDataSource.isInAppSupportChatEnabled,
        )
    }

    companion object {
        const val EXTRA_ROLL_CAGE_TASK_ID = "extra_roll_cage_task_id"
        const val EXTRA_ROLL_CAGE_IS_NEED_REOPEN_TASK = "extra_roll_cage_is_need_reopen_task"
        /**
         * Builds an explicit intent carrying the task id and reopen flag, which onCreate reads
         * back. For example, start(ctx, "42") sends the reopen flag as false.
         */
        fun start(
            context: Context,
            taskId: String,
            isNeedReopenTask: Boolean = false,
        ) {
            Intent(context, RollCageTaskActivity::class.java).apply {
                putExtra(EXTRA_ROLL_CAGE_TASK_ID, taskId)
                putExtra(EXTRA_ROLL_CAGE_IS_NEED_REOPEN_TASK, isNeedReopenTask)
                context.startActivity(this)
            }
        }
    }
}

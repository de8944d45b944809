/*
 * Runs the supply task list screen: it shows a progress dialog, places the list fragment in the
 * content frame, then reacts to one-shot events from the view model. Those events stack or drop
 * the full-screen document-scan fragments, show errors and snackbars, and open a chosen task in
 * the activity that matches its supply type. activityComponent is assigned only in inject(diApp),
 * so that override must have run before onCreate reaches activityComponent.inject(this), or the
 * lateinit access throws. Scanned barcodes go to whichever visible fragment implements one of
 * three view interfaces.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.ActivityBlankBinding
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.mediator.SupplyRollCageMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.BarcodeScannerActivity
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.di.component.SuppliesListActivityComponent
import ru.calvotor.darkstore.featuresupply.legacy.di.component.SupplyProvider
import ru.calvotor.darkstore.featuresupply.legacy.di.module.SuppliesListActivityModule
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompact
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupply.legacy.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyDocumentBarcodeScanFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyDocumentReasonFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyListFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyDocumentBarcodeScanFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyListFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplySearchFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SnackbarState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyListFragmentState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyListViewModel
import ru.calvotor.darkstore.featuresupply.presentation.activity.SupplyPackageActivity

/**
 * Реализует спиок доступных заданий на поставки.
 * Содержит фрагмент списка заданий.
 */
class SuppliesListActivity : BarcodeScannerActivity(), LoadingFailedFragmentActivityContract,
    SupportChatActivityContract {

    companion object {
        /**
         * Запускает экран списка заданий на поставки.
         */
        fun startForSupplies(context: Context) {
            context.startActivity(Intent(context, SuppliesListActivity::class.java))
        }
    }

    private lateinit var binding: ActivityBlankBinding
    /**
     * Set by initUI and cleared by hideProgress; the null reset lets hideProgress be called more
     * than once without dismissing twice.
     */
    private var progressDialog: ProgressDialog? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily from viewModelFactory, which is injected in onCreate, so this property must
     * not be read before activityComponent.inject(this) has run.
     */
    internal val viewModel: SupplyListViewModel by viewModels { viewModelFactory }

    lateinit var activityComponent: SuppliesListActivityComponent

    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var preference: PreferencesStorage

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var rollCageMediator: SupplyRollCageMediator

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    //region <Lifecycle>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")

        binding = ActivityBlankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setBackgroundColor(getColorByAttr(this, R.attr.backgroundShadowColor))

        // Must come before initUI and observeUI, because observeUI reads viewModel and that needs
        // the injected factory.
        activityComponent.inject(this)

        initUI()
        observeUI()
    }
    //endregion

    private fun initUI() {
        // Stays on screen until hideProgress is called; hideLoadingFailed calls initUI again, so a
        // retry shows a new dialog.
        progressDialog = ProgressDialog.Builder(this).show()
        // The class simple name is the tag, and the same name style is used later to find and
        // remove fragments.
        replaceFragment(
            SupplyListFragment.create(),
            SupplyListFragment::class.java.simpleName,
            animation = HiveFragmentActivity.AnimationVariant.NONE,
        )
    }

    private fun observeUI() {
        viewModel.supplyListFragmentState.observe(
            this
        ) { action ->
            when (action.getContentIfNotHandled()?.fragment) {
                SupplyListFragmentState.SupplyListFragmentName.SUPPLY_DOCUMENT_SCAN_REASON_FRAGMENT -> {
                    val tag = SupplyDocumentReasonFragment::class.java.simpleName
                    // If the reason fragment is already on top, its back stack entry is popped
                    // first, so the next add leaves one copy instead of two stacked ones.
                    if (hasVisibleFragment(tag)) {
                        supportFragmentManager.popBackStack()
                    }
                    addFullScreenFragment(
                        SupplyDocumentReasonFragment.create(),
                        SupplyDocumentReasonFragment::class.java.simpleName,
                        true,
                        HiveFragmentActivity.AnimationVariant.VERTICAL
                    )
                }

                SupplyListFragmentState.SupplyListFragmentName.SUPPLY_DOCUMENT_SCAN_HINT_FRAGMENT -> {
                    val tag = SupplyDocumentBarcodeScanFragment::class.java.simpleName
                    // Same rule as the reason branch: a visible scan hint fragment is popped
                    // before a fresh one is added.
                    if (hasVisibleFragment(tag)) {
                        supportFragmentManager.popBackStack()
                    }
                    addFullScreenFragment(
                        SupplyDocumentBarcodeScanFragment.create(),
                        SupplyDocumentBarcodeScanFragment::class.java.simpleName,
                        true,
                        HiveFragmentActivity.AnimationVariant.VERTICAL
                    )
                }

                SupplyListFragmentState.SupplyListFragmentName.SUPPLY_DOCUMENT_SCAN_POP_BACK_STACK -> {
                    // Removes both document fragments by tag, the scan one first and then the
                    // reason one, returning the screen to the list beneath.
                    val docId = SupplyDocumentBarcodeScanFragment::class.java.simpleName
                    removeFragmentFromStack(docId)
                    val reasonId = SupplyDocumentReasonFragment::class.java.simpleName
                    removeFragmentFromStack(reasonId)
                }

                else -> {}
            }
        }

        viewModel.snackbarContent.observe(
            this
        ) { snackbarState ->
            snackbarState.getContentIfNotHandled()?.let { state ->
                state.exception?.let { showError(it) }
                if (state.event != null) {
                    showSnackbar(state)
                }
            }
        }

        viewModel.supplyTaskId.observe(
            this
        ) { task ->
            task.getContentIfNotHandled()?.let {
                openSupplyTask(it)
            }
        }

        viewModel.supplyTaskIdIncorrectDocumentScan.observe(
            this
        ) { taskMap ->
            taskMap.getContentIfNotHandled()?.takeIf { it.isNotEmpty() }?.let { map ->
                val key = map.keys.first()
                // A map's keys and values iterate in the same order, so index 0 here belongs to
                // the key taken above.
                val value = map.values.toBooleanArray()[0]

                openSupplyTask(
                    key,
                    incorrectSupplyDocument = value
                )
            }
        }

        viewModel.dialogState.observe(
            this
        ) { value ->
            // Событие только помечается обработанным
            value.getContentIfNotHandled()
        }
    }

    /**
     * Chooses the target screen by supply type: package tasks and consolidated-container tasks
     * have their own screens, and every other type goes to SupplyTaskActivity. Only that last
     * branch receives incorrectSupplyDocument, which stays null when the call comes from the
     * supplyTaskId observer.
     */
    private fun openSupplyTask(
        compactTask: SupplyTaskCompact,
        incorrectSupplyDocument: Boolean? = null
    ) {
        when (compactTask.supplyType) {
            SupplyType.PACKAGE_FROM_WAREHOUSE -> {
                SupplyPackageActivity.start(
                    context = this,
                    taskId = compactTask.taskId,
                )
            }

            SupplyType.CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE -> {
                rollCageMediator.openSupplyRootRollCageTask(this, compactTask.taskId)
            }

            else -> {
                SupplyTaskActivity.start(
                    context = this,
                    taskId = compactTask.taskId,
                    incorrectSupplyDocument = incorrectSupplyDocument,
                )
            }
        }
    }

    fun showSnackbar(state: SnackbarState) {
        // The text and duration are both derived from the state's event, and bottomButtonId gives
        // the snackbar the bottom button's id.
        showSnackbar(
            getSnackbarEventText(this, state),
            duration = getSnackbarDuration(state.event),
            bottomButtonId = R.id.bottomButton
        )
    }

    override fun injectLoadingFailedFragment(loadingFailedFragment: LoadingFailedFragment) {
        activityComponent.inject(loadingFailedFragment)
    }

    /**
     * The interfaces are checked in a fixed order and the first match gets the barcode; if the
     * visible fragment implements none of them, the barcode is dropped.
     */
    override fun handleBarcode(barcode: String) {
        val fragment = getVisibleFragment()
        if (fragment is SupplyListFragmentView) {
            fragment.handleBarcode(barcode)
        } else if (fragment is SupplyDocumentBarcodeScanFragmentView) {
            fragment.handleBarcode(barcode)
        } else if (fragment is SupplySearchFragmentView) {
            fragment.handleBarcode(barcode)
        }
    }

    override fun getFullscreenContainer(): View =
        binding.fullscreenFrame

    override fun getContentContainer(): View =
        binding.contentFrame

    override fun inject(diApp: DiApp) {
        // Casts the feature provider to SupplyProvider, so any other provider type throws
        // ClassCastException; plus() builds this screen's component from the module.
        activityComponent = (diApp.featureProvider as SupplyProvider)
            .plus(SuppliesListActivityModule())
    }

    override fun getScreenDescription(): String {
        return getString(R.string.screen_description_supplies_list)
    }

    override fun createInfoMsg(): String {

        // Fills the format with name, shift address, warehouse id, mobile, screen description and
        // a trailing empty string; a null address or warehouse id becomes an empty string.
        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            getScreenDescription(),
            ""
        )
    }

    fun showError(e: Exception) {
        showSnackbar(
            DialogUtils.getErrorMessage(this, e),
            bottomButtonId = R.id.bottomButton,
        )
    }

    fun hideProgress() {
        progressDialog?.let {
            it.dismiss()
            progressDialog = null
        }
    }

    override fun showLoadingFailedFragment(
        loadingType: LoadingFailedFragmentView.LoadingFailedType,
        title: String?
    ) {
        // Only delegates to the base implementation.
        super.showLoadingFailedFragment(loadingType, title)
    }

    override fun sendMsgToSupport(msg: String?) {
        val infoMsg = createInfoMsg()
        // A null or empty msg sends just the info block; msg "x" sends the info block, a newline,
        // then "x".
        val fullMsg = if (msg.isNullOrEmpty()) {
            infoMsg
        } else {
            "$infoMsg\n$msg"
        }

        // The settings flag is passed on, and the extension uses it to choose how the support chat
        // is opened.
        launchSupportChatActivity(fullMsg, settingsDataSource.isInAppSupportChatEnabled)
    }

    override fun hideLoadingFailed() {
        val tag = LoadingFailedFragment::class.java.simpleName
        // After the failure fragment is removed, initUI runs again, so the progress dialog
        // reappears and the list fragment is replaced with a new instance.
        removeFragmentFromStack(tag)
        initUI()
    }
}

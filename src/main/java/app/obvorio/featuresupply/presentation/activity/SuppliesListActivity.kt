/*
 * Hosts the supply list screen. It builds its DI component, injects itself, shows a progress
 * dialog and the list fragment, then reacts to one-shot events from SupplyListViewModel. Those
 * events stack or remove full-screen fragments, show snackbars or open SupplyTaskActivity. Scanned
 * barcodes arriving in handleBarcode are passed to whichever visible fragment implements a
 * matching view interface. The loading-failed and support-chat contracts rebuild the initial UI
 * after a failed load and compose a support message from account and shift data.
 */
package app.obvorio.featuresupply.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.Log
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.core_di.provider.DiApp
import app.obvorio.coreui.databinding.ActivityBlankBinding
import app.obvorio.coreui.presentation.activity.BarcodeScannerActivity
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity.AnimationVariant
import app.obvorio.coreui.presentation.dialog.ProgressDialog
import app.obvorio.coreui.presentation.interfaces.SupportChatActivityContract
import app.obvorio.coreui.utils.DialogUtils
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.utils.extentions.launchSupportChatActivity
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.di.component.SuppliesListActivityComponent
import app.obvorio.featuresupply.di.component.SupplyProvider
import app.obvorio.featuresupply.di.module.SuppliesListActivityModule
import app.obvorio.featuresupply.presentation.getSnackbarDuration
import app.obvorio.featuresupply.presentation.getSnackbarEventText
import app.obvorio.featuresupply.presentation.fragment.SupplyDocumentBarcodeScanFragment
import app.obvorio.featuresupply.presentation.fragment.SupplyDocumentReasonFragment
import app.obvorio.featuresupply.presentation.fragment.SupplyListFragment
import app.obvorio.featuresupply.presentation.interfaces.SupplyDocumentBarcodeScanFragmentView
import app.obvorio.featuresupply.presentation.interfaces.SupplyListFragmentView
import app.obvorio.featuresupply.presentation.interfaces.SupplySearchFragmentView
import app.obvorio.featuresupply.presentation.model.SnackbarState
import app.obvorio.featuresupply.presentation.model.SupplyListFragmentState.SupplyListFragmentName
import app.obvorio.featuresupply.presentation.viewmodel.SupplyListViewModel

import javax.inject.Inject
import javax.inject.Provider

import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentActivityContract

class SuppliesListActivity : BarcodeScannerActivity(), LoadingFailedFragmentActivityContract, SupportChatActivityContract {
    private lateinit var binding: ActivityBlankBinding
    /**
     * Set in inject(diApp) and reused by injectLoadingFailedFragment; onCreate reads it, so it
     * must already be assigned by then or the lateinit access throws.
     */
    lateinit var activityComponent: SuppliesListActivityComponent
    /**
     * Nullable so hideProgress can dismiss it once and clear it; each initUI call assigns a new
     * dialog over this reference.
     */
    private var progressDialog: ProgressDialog? = null

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved through get() when the support message is built, not at injection time.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var preference: PreferencesStorage

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    override val fullscreenContainer: View?
        get() = binding.fullscreenFrame

    override val contentContainer: View?
        get() = binding.contentFrame

    /**
     * Created lazily with the injected factory, so the first access must come after
     * activityComponent.inject(this); observeUI in onCreate runs after it.
     */
    internal val viewModel: SupplyListViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")
        binding = ActivityBlankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setBackgroundColor(getColorByAttr(this, R.attr.backgroundShadowColor))
        // Must run before initUI and observeUI, because viewModel needs viewModelFactory and
        // createInfoMsg needs account, both lateinit.
        activityComponent.inject(this)
        initUI()
        observeUI()
    }

    /**
     * Called from onCreate and again from hideLoadingFailed, so a retry shows a fresh progress
     * dialog and replaces the content with a new list fragment.
     */
    private fun initUI() {
        progressDialog = ProgressDialog.Builder(this)
            .show()
        replaceFragment(
                fragment = SupplyListFragment.create(),
                tag = SupplyListFragment::class.java.simpleName,
                animationVariant = AnimationVariant.NONE
        )
    }

    private fun observeUI() {

        // Each event is read through getContentIfNotHandled; a null result skips all handling for
        // that delivery.
        viewModel.supplyListFragmentState.observe(this) { event ->
            event.getContentIfNotHandled()?.let { state ->
                when (state.fragment) {
                    SupplyListFragmentName.SUPPLY_DOCUMENT_SCAN_REASON_FRAGMENT -> {
                        val tag = SupplyDocumentReasonFragment::class.java.simpleName
                        // If the reason fragment is already visible, the top back stack entry is
                        // popped first, so the new instance replaces it instead of stacking a
                        // second copy.
                        if (hasVisibleFragment(tag)) {
                            supportFragmentManager.popBackStack()
                        }
                        addFullScreenFragment(
                            fragment = SupplyDocumentReasonFragment.create(),
                            tag = SupplyDocumentReasonFragment::class.java.simpleName,
                            true,
                            animationVariant = AnimationVariant.VERTICAL
                        )
                    }
                    SupplyListFragmentName.SUPPLY_DOCUMENT_SCAN_HINT_FRAGMENT -> {
                        val tag = SupplyDocumentBarcodeScanFragment::class.java.simpleName
                        // Same replace-if-visible step as the reason fragment, applied to the
                        // barcode scan fragment.
                        if (hasVisibleFragment(tag)) {
                            supportFragmentManager.popBackStack()
                        }
                        addFullScreenFragment(
                            fragment = SupplyDocumentBarcodeScanFragment.create(),
                            tag = SupplyDocumentBarcodeScanFragment::class.java.simpleName,
                            true,
                            animationVariant = AnimationVariant.VERTICAL
                        )
                    }
                    // Removes both full-screen fragments by tag, scan fragment first, whichever of
                    // them are present.
                    SupplyListFragmentName.SUPPLY_DOCUMENT_SCAN_POP_BACK_STACK -> {
                        val tag = SupplyDocumentBarcodeScanFragment::class.java.simpleName
                        removeFragmentFromStack(tag)
                        val tag2 = SupplyDocumentReasonFragment::class.java.simpleName
                        removeFragmentFromStack(tag2)
                    }
                    else -> Unit
                }
            }
        }

        viewModel.snackbarContent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { state ->
                val errorMsg = state.exception
                // A state carrying both an exception and an event requests two snackbars, the
                // error first.
                errorMsg?.let {
                    showError(errorMsg)
                }
                val nonErrorEvent = state.event
                nonErrorEvent?.let {
                    showSnackbar(state)
                }
            }
        }

        viewModel.supplyTaskId.observe(this) { event ->
            event.getContentIfNotHandled()?.let { supplyTaskId ->
                SupplyTaskActivity.start(context = this, supplyTaskId = supplyTaskId)
            }
        }

        // The payload maps a task id to a flag; only the first entry is used and an empty map is
        // ignored. For example, a map with the single entry 42 to true starts task 42 with
        // incorrectDocumentScan true. keys.first() and values[0] come from the same map iteration,
        // so they belong to the same entry.
        viewModel.supplyTaskIdIncorrectDocumentScan.observe(this) { event ->
            event.getContentIfNotHandled()?.let { dataNeeded ->
                if (dataNeeded.isNotEmpty()) {
                    SupplyTaskActivity.start(
                        context = this,
                        supplyTaskId = dataNeeded.keys.first(),
                        incorrectDocumentScan = dataNeeded.values.toBooleanArray()[0]
                    )
                }
            }
        }

        // Dialog state events are consumed without further handling
        viewModel.dialogState.observe(this) { event ->
            event.getContentIfNotHandled()
        }
    }

    /**
     * A visible fragment that implements none of the three view interfaces gets nothing, since
     * this when has no else branch.
     */
    override fun handleBarcode(barcode: String) {
        val fragment = visibleFragment
        when (fragment) {
            is SupplyListFragmentView -> fragment.handleBarcode(barcode)
            is SupplyDocumentBarcodeScanFragmentView -> fragment.handleBarcode(barcode)
            is SupplySearchFragmentView -> fragment.handleBarcode(barcode)
        }
    }

    override val screenDescription: String
        get() = getString(R.string.screen_description_supplies_list)

    /**
     * A missing address or warehouseId becomes an empty string, and the last format argument is
     * always empty.
     */
    override fun createInfoMsg(): String {
        return resources.getString(
                R.string.full_user_error_msg,
                account.name,
                userShift.get().address ?: "",
                userShift.get().warehouseId ?: "",
                account.mobile,
                screenDescription,
                ""
        )
    }

    /**
     * After the failure fragment is removed, initUI repeats the first load with a new progress
     * dialog and list fragment.
     */
    override fun hideLoadingFailed() {
        val loadingFailedTag = LoadingFailedFragment::class.java.simpleName
        removeFragmentFromStack(loadingFailedTag)
        initUI()
    }

    override fun sendMsgToSupport(errorMsg: String?) {
        // The whole if-expression is the right operand of the plus. An errorMsg of "timeout"
        // appends a newline and "timeout", while null or empty appends nothing.
        val msgToSupport = createInfoMsg() + if (!errorMsg.isNullOrEmpty()) "\n$errorMsg" else ""
        launchSupportChatActivity(
            context = this,
            errorMsg = msgToSupport,
            inAppSupportChatEnabled = settingsDataSource.isInAppSupportChatEnabled
        )
    }

    /**
     * Error text comes from DialogUtils and is anchored above R.id.bottomButton with no extra
     * bottom margin, using the default duration.
     */
    fun showError(e: Exception) {
        showSnackbar(
            message = DialogUtils.getErrorMessage(this, e),
            bottomMargin = 0,
            anchorViewId = R.id.bottomButton
        )
    }

    /**
     * Same anchor and margin as showError, but the text and duration come from the state's event.
     */
    fun showSnackbar(state: SnackbarState) {
        showSnackbar(
            message = getSnackbarEventText(state),
            duration = state.event.getSnackbarDuration(),
            bottomMargin = 0,
            anchorViewId = R.id.bottomButton
        )
    }

    override fun inject(diApp: DiApp) {
        diApp.featureProvider.apply {
            // The cast throws ClassCastException if featureProvider does not implement
            // SupplyProvider; the value returned by apply is not used.
            activityComponent = (this as SupplyProvider).plus(SuppliesListActivityModule())
        }
    }

    /**
     * Gives LoadingFailedFragment its dependencies from this activity's component, so it relies on
     * inject(diApp) having run.
     */
    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    fun hideProgress() {
        // After the first call clears the field, later calls do nothing until initUI shows a new
        // dialog.
        progressDialog?.let {
            it.dismiss()
            progressDialog = null
        }
    }

    companion object {

        /**
         * Starts the screen with a plain intent that has no extras or flags.
         */
        fun startForSupplies(context: Context) {
            val intent = Intent(context, SuppliesListActivity::class.java)
            context.startActivity(intent)
        }
    }
}

/*
 * Hosts the supply defects flow for one task. start puts the task id into the intent, onCreate
 * requires it, and it reaches the inner navigation graph and the main fragment as
 * bundle_arg_task_id. Dependencies come from activityComponent, which inject builds from the
 * feature provider; it must be set before onCreate injects this activity and before any
 * LoadingFailedFragment is injected. Scanned barcodes go to the first child fragment of the
 * container. The loading-failed screen is shown and hidden by navigation, with checks on the
 * current destination so repeated calls do nothing.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.findNavController

import com.jakewharton.threetenabp.AndroidThreeTen

import javax.inject.Inject

import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getInnerNavController
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.BarcodeScannerActivity
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.feature_supply_defects.databinding.ActivitySupplyDefectsBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featuresupplydefects.di.SupplyDefectsProvider
import ru.calvotor.darkstore.featuresupplydefects.di.component.SupplyDefectsActivityComponent
import ru.calvotor.darkstore.featuresupplydefects.di.module.SupplyDefectsActivityModule
import ru.calvotor.darkstore.featuresupplydefects.domain.datastate.SupplyDefectsDataState
import ru.calvotor.darkstore.featuresupplydefects.presentation.getSnackbarDuration
import ru.calvotor.darkstore.featuresupplydefects.presentation.getSnackbarEventText
import ru.calvotor.darkstore.featuresupplydefects.presentation.contract.SupplyDefectViewContract
import ru.calvotor.darkstore.featuresupplydefects.presentation.model.SnackbarState

import javax.inject.Provider

class SupplyDefectsActivity :
    BarcodeScannerActivity(),
    LoadingFailedFragmentActivityContract,
    SupportChatActivityContract,
    SupplyDefectViewContract {

    @Inject
    lateinit var account: IAccount

    /**
     * Set only in inject and read by both injection methods. Reading it before inject has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activityComponent: SupplyDefectsActivityComponent

    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var dataState: SupplyDefectsDataState

    override fun getContentContainer(): View? = null

    override fun getFullscreenContainer(): View? = null

    /**
     * Read from the intent in onCreate. hideLoadingFailed reuses it so that the main fragment
     * reopens on the same task.
     */
    private lateinit var taskId: String

    override fun getScreenDescription() =
        getString(R.string.supply_defects_screen_description)

    private val binding by lazy {
        ActivitySupplyDefectsBinding.inflate(layoutInflater)
    }

    /**
     * Fills the full_user_error_msg format with the account name, the shift address, the warehouse
     * id, the mobile, the screen description and an empty last argument. A missing address or
     * warehouse id becomes an empty string.
     */
    override fun createInfoMsg(): String {
        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address.orEmpty(),
            userShift.get().warehouseId.orEmpty(),
            account.mobile,
            getScreenDescription(),
            "",
        )
    }

    /**
     * Expects the container fragment to hold at least one child fragment. The barcode is handed on
     * only when that first child implements BarcodeHandlerContract; otherwise it is dropped.
     */
    override fun handleBarcode(barcode: String) {
        // передаем штрихкод в первый дочерний фрагмент контейнера
        supportFragmentManager.findFragmentById(
            R.id.activityFragmentContainerView
        )?.let { fragment ->
            (fragment.childFragmentManager.fragments[0] as? BarcodeHandlerContract)?.handleBarcode(barcode)
        }
    }

    override fun hideLoadingFailed() {
        val navController = findNavController(R.id.activityFragmentContainerView)
        // Only acts while the loading-failed screen is shown, so calls at any other time have no
        // effect.
        if (navController.currentDestination?.id != R.id.loadingFailedFragment) return
        navController.navigate(R.id.actionToMainFragment, bundleOf(
            "bundle_arg_task_id" to taskId
        ))
    }

    override fun inject(diApp: DiApp) {
        // The cast requires the app's feature provider to be a SupplyDefectsProvider. plus builds
        // the activity component around a module that holds this activity.
        activityComponent = (diApp.featureProvider as SupplyDefectsProvider)
            .plus(SupplyDefectsActivityModule(this))
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the injected fields are used, as dataState is in the observer below.
        activityComponent.inject(this)
        setContentView(binding.root)
        // Initialises the ThreeTenABP time zone data before the fragments of the graph start.
        AndroidThreeTen.init(this)

        // Throws if the extra is absent; start always sets it.
        taskId = intent.extras?.getString(EXTRA_SUPPLY_DEFECTS_TASK_ID)!!

        // When no inner nav controller is found, no graph is set.
        getInnerNavController(R.id.activityFragmentContainerView)?.setGraph(R.navigation.nav_graph_activity, bundleOf(
            "bundle_arg_task_id" to taskId
        ))

        // The observer only logs. An empty list is reported through Log.ec with an
        // IllegalStateException, and nothing is thrown.
        dataState.productParts.observe(this) {
            Log.dr("Parts from data state observed in activity, size = ${it.size}")
            if (it.isEmpty()) {
                Log.ec(IllegalStateException("Parts are empty"))
            }
        }
    }

    fun openLoadingFailed(type: LoadingFailedFragmentView.LoadingFailedType, errorMessage: String?) {
        val navController = findNavController(R.id.activityFragmentContainerView)
        // Skips navigation when the loading-failed screen is already current, so it is not stacked
        // twice.
        if (navController.currentDestination?.id == R.id.loadingFailedFragment) {
            return
        }
        navController.navigate(
            R.id.actionToLoadingFailed,
            bundleOf(
                "extras_failed_type" to type,
                "extras_error_msg" to errorMessage
            )
        )
    }

    override fun sendMsgToSupport(msgText: String?) {
        val infoMsg = createInfoMsg()
        // Example: null or "" sends only the info block, while "scanner broken" sends the info
        // block, a newline, then "scanner broken".
        val supportMsgText = when {
            msgText.isNullOrEmpty() -> infoMsg
            else -> "$infoMsg\n$msgText"
        }
        // The in-app support chat setting is passed on as useBraroTro.
        launchSupportChatActivity(
            mainMessageText = supportMsgText,
            useBraroTro = settingsDataSource.isInAppSupportChatEnabled
        )
    }

    override fun showLoadingFailedFragment(type: LoadingFailedFragmentView.LoadingFailedType, errorMessage: String?) {
        // Picks the default body from LoadingFailedFragmentActivityContract by name with
        // super<...>.
        super<LoadingFailedFragmentActivityContract>.showLoadingFailedFragment(type, errorMessage)
    }

    /**
     * Uses the product-return text and its duration, anchored to the view with id bottomButton.
     */
    override fun showProductReturnSnackbar() {
        showSnackbar(
            getSnackbarEventText(this, SnackbarState.PRODUCT_RETURN_TO_CHECK_LIST),
            duration = getSnackbarDuration(SnackbarState.PRODUCT_RETURN_TO_CHECK_LIST),
            bottomButtonId = R.id.bottomButton
        )
    }

    companion object {

        /**
         * Shared by start, which writes the task id, and onCreate, which reads it.
         */
        const val EXTRA_SUPPLY_DEFECTS_TASK_ID = "extra_supply_defects_task_id"

        /**
         * Only entry point shown that puts the task id into the intent that onCreate requires.
         */
        fun start(context: Context, taskId: String) {
            val starter = Intent(context, SupplyDefectsActivity::class.java)
                .apply { putExtra(EXTRA_SUPPLY_DEFECTS_TASK_ID, taskId) }
            context.startActivity(starter)
        }
    }
}

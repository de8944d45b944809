/*
 * Hosts the supply history screen. It builds its dependency graph from the feature provider,
 * injects itself, and then shows a supply history list fragment under a progress dialog. A shared
 * view model reports failures as one-shot events. Network and API failures open a full-screen
 * loading-failed fragment, other failures show a snackbar, and a missing active shift relaunches
 * the main screen. When the loading-failed fragment is dismissed through hideLoadingFailed, the
 * list and the progress dialog are set up again from scratch.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.activity

import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.core_ui.databinding.ActivityBlankBinding
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.BarcodeScannerActivity
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.di.component.SupplyHistoryActivityComponent
import ru.calvotor.darkstore.featuresupply.legacy.di.component.SupplyProvider
import ru.calvotor.darkstore.featuresupply.legacy.di.module.SupplyHistoryActivityModule
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyListErrorState
import ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment.SupplyHistoryListFragment
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyHistoryViewModel
import javax.inject.Provider

class SupplyHistoryActivity :
    BarcodeScannerActivity(),
    LoadingFailedFragmentActivityContract {
    private lateinit var binding: ActivityBlankBinding
    /**
     * Set by initUI and cleared by hideProgress, so null means no dialog is being tracked.
     */
    private var progressDialog: ProgressDialog? = null

    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var preference: PreferencesStorage

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built in inject(diApp). It injects both this activity and, through
     * injectLoadingFailedFragment, the loading-failed fragment.
     */
    lateinit var activityComponent: SupplyHistoryActivityComponent

    override fun getFullscreenContainer(): View = binding.fullscreenFrame
    override fun getContentContainer(): View = binding.contentFrame

    override fun handleBarcode(barcode: String) {
        getVisibleFragment()
    }

    override fun getScreenDescription(): String = getString(R.string.screen_description_supply_history)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injected fields such as viewModelFactory are filled here, so initUI and observeUI must
        // come after this line. activityComponent must already be set by inject(diApp), or reading
        // the lateinit property throws.
        activityComponent.inject(this)
        initUI()
        observeUI()
    }

    override fun inject(diApp: DiApp) {
        // The cast requires the feature provider to be a SupplyProvider; any other type fails with
        // ClassCastException.
        activityComponent = (diApp.featureProvider as SupplyProvider).plus(
            SupplyHistoryActivityModule(this),
        )
    }

    private fun initUI() {
        replaceFragment(
            SupplyHistoryListFragment.create(),
            SupplyHistoryListFragment::class.java.simpleName,
            animation = HiveFragmentActivity.AnimationVariant.NONE,
        )
        // The dialog handle is kept so hideProgress can dismiss it later.
        progressDialog = ProgressDialog.Builder(this).show()
        binding.root.setBackgroundColor(getColorByAttr(R.attr.backgroundShadowColor))
    }

    /**
     * Created lazily on first access, which happens in observeUI after injection has supplied
     * viewModelFactory.
     */
    internal val viewModel: SupplyHistoryViewModel by viewModels { viewModelFactory }

    private fun observeUI() {
        viewModel.errorState.observe(this) { event: Event<SupplyListErrorState> ->
            val throwable = event.getContentIfNotHandled()

            // Branches are checked in order, so an error flagged as both network and API is shown
            // as NETWORK_LOADING_FAILED.
            when {
                // A null content means the event was already consumed, so nothing is shown again.
                throwable == null -> Unit

                throwable.isNetworkException -> {
                    showLoadingFailed(
                        LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED,
                        details = throwable.exception.message,
                    )
                }

                throwable.isApiException -> {
                    showLoadingFailed(
                        LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED,
                        details = throwable.exception.message,
                    )
                }

                else -> showError(throwable.exception)
            }
        }

        viewModel.supplyNoActiveShiftException.observe(this) { event: Event<SupplyListErrorState> ->
            event.getContentIfNotHandled() ?: return@observe

            // Only an unconsumed event triggers the relaunch; the error content itself is not
            // used.
            appMediator.relaunchMain(this)
        }
    }

    private fun showLoadingFailed(
        type: LoadingFailedFragmentView.LoadingFailedType,
        code: String? = "",
        details: String? = "",
    ) {
        val tag = LoadingFailedFragment::class.java.simpleName
        // Returns early when a loading-failed fragment is already visible, so repeated errors do
        // not stack duplicates.
        if (hasVisibleFragment(tag)) return
        // When details is null, the unknown-error string is put in its place. For example, an
        // exception with a null message still yields readable request-error text.
        val errorMessage = resources?.getString(
            R.string.request_error_msg,
            code,
            details ?: resources?.getString(R.string.unknown_error_mgs),
        )
        val loadingFailedFragment = LoadingFailedFragment.create(type, errorMessage)
        addFullScreenFragment(
            loadingFailedFragment,
            LoadingFailedFragment::class.java.simpleName,
            true,
            HiveFragmentActivity.AnimationVariant.VERTICAL,
        )
    }

    override fun showLoadingFailedFragment(type: LoadingFailedFragmentView.LoadingFailedType, code: String?) {
        super.showLoadingFailedFragment(type, code)
    }

    override fun hideLoadingFailed() {
        val tag = LoadingFailedFragment::class.java.simpleName
        // Removing the failed fragment and then calling initUI rebuilds the list fragment and
        // opens a new progress dialog, which acts as a retry.
        removeFragmentFromStack(tag)
        initUI()
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    fun hideProgress() {
        progressDialog?.let {
            it.dismiss()
            // Nulling the field after dismissal makes later calls do nothing until initUI shows a
            // dialog again.
            progressDialog = null
        }
    }

    /**
     * Reached for errors that are neither network nor API failures. The snackbar text comes from
     * DialogUtils, based on the exception.
     */
    fun showError(e: Exception) {
        showSnackbar(
            DialogUtils.getErrorMessage(this, e),
            bottomButtonId = R.id.bottomButton,
        )
    }

    companion object {
        /**
         * Starts the screen with a plain explicit intent that carries no extras.
         */
        fun create(context: Context) {
            context.startActivity(Intent(context, SupplyHistoryActivity::class.java))
        }
    }
}

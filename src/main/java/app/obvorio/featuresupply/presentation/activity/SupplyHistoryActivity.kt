/*
 * Shows the supply history screen. On create it inflates a blank layout, injects itself through
 * the activity component, places the history list fragment and opens a progress dialog. It then
 * observes the view model: network and API errors open a full-screen loading-failed fragment,
 * other errors show a snackbar, and a no-active-shift event relaunches the main screen. Retrying
 * from the failure fragment removes it and runs the same UI setup again.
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
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.core_di.provider.DiApp
import app.obvorio.coreui.databinding.ActivityBlankBinding
import app.obvorio.coreui.presentation.activity.BarcodeScannerActivity
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.coreui.presentation.dialog.ProgressDialog
import app.obvorio.coreui.utils.DialogUtils
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.di.component.SupplyHistoryActivityComponent
import app.obvorio.featuresupply.di.component.SupplyProvider
import app.obvorio.featuresupply.di.module.SupplyHistoryActivityModule
import app.obvorio.featuresupply.presentation.fragment.SupplyHistoryListFragment
import app.obvorio.featuresupply.presentation.viewmodel.SupplyHistoryViewModel
import javax.inject.Inject
import javax.inject.Provider
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentView

class SupplyHistoryActivity : BarcodeScannerActivity(), LoadingFailedFragmentActivityContract {
    private lateinit var binding: ActivityBlankBinding

    private var progressDialog: ProgressDialog? = null

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var preference: PreferencesStorage

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate is lazy, so viewModelFactory is first read when observeUI touches viewModel,
     * which happens after injection in onCreate.
     */
    internal val viewModel: SupplyHistoryViewModel by viewModels { viewModelFactory }

    lateinit var activityComponent: SupplyHistoryActivityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // activityComponent must already be set by inject(diApp), or the lateinit read throws.
        // This injection must come before initUI and observeUI, because they read viewModel and
        // appMediator, which are injected fields.
        activityComponent.inject(this)

        initUI()
        observeUI()
    }

    private fun initUI() {
        replaceFragment(
            SupplyHistoryListFragment.create(),
            SupplyHistoryListFragment::class.java.simpleName,
            animationVariant = HiveFragmentActivity.AnimationVariant.NONE
        )
        // The reference is kept so that hideProgress can dismiss this dialog later.
        progressDialog = ProgressDialog.Builder(this).show()
        binding.root.setBackgroundColor(
            getColorByAttr(
                this,
                R.attr.backgroundShadowColor
            )
        )
    }

    private fun observeUI() {
        viewModel.errorState.observe(this) { errorState ->
            errorState.contentIfNotHandled?.let {
                // Network failures are checked before API failures, so an error for which both
                // checks return true is shown as a network failure.
                when {
                    it.isNetworkException() -> {
                        showLoadingFailed(
                            LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED,
                            errorMsg = it.exception.message
                        )
                    }

                    it.isApiException() -> {
                        showLoadingFailed(
                            LoadingFailedFragmentView.LoadingFailedType.LOADING_FAILED,
                            errorMsg = it.exception.message
                        )
                    }

                    else -> {
                        // Any error that is neither network nor API goes to a snackbar instead of
                        // the full-screen failure fragment.
                        showError(it.exception)
                    }
                }
            }
        }
        // The event content is not used; the event itself sends the user back to the main screen.
        viewModel.supplyNoActiveShiftException.observe(this) {
            it.contentIfNotHandled?.let {
                appMediator.relaunchMain(this)
            }
        }
    }

    private fun showLoadingFailed(
        failedType: LoadingFailedFragmentView.LoadingFailedType,
        errorCode: String? = "",
        errorMsg: String? = ""
    ) {
        // This check keeps a second failure fragment from being stacked when errors arrive while
        // one is already shown.
        if (!hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) {
            addFullScreenFragment(
                LoadingFailedFragment.create(
                    failedType,
                    resources?.getString(
                        R.string.request_error_msg, errorCode, errorMsg
                            ?: resources?.getString(R.string.unknown_error_mgs)
                    )
                ),
                LoadingFailedFragment::class.java.simpleName,
                true,
                HiveFragmentActivity.AnimationVariant.VERTICAL)
        }
    }

    override fun handleBarcode(barcode: String) {
        getVisibleFragment()
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        // Failure fragments are injected through the same component as this activity.
        activityComponent.inject(fragment)
    }

    fun showError(e: Exception) {
        // The snackbar is anchored to R.id.bottomButton, and its text comes from DialogUtils for
        // the given exception.
        this.showSnackbar(
            DialogUtils.getErrorMessage(this, e),
            bottomView = R.id.bottomButton
        )
    }

    override val contentContainer: View
        get() = binding.contentFrame
    override val fullscreenContainer: View
        get() = binding.fullscreenFrame
    override val screenDescription: String
        get() = getString(R.string.screen_description_supply_history)

    override fun hideLoadingFailed() {
        // The failure fragment is removed first. initUI then swaps in a new list fragment and
        // opens a new progress dialog, which reloads the screen.
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        initUI()
    }

    fun hideProgress() {
        // Clearing the reference means a second call does nothing.
        progressDialog?.let {
            it.dismiss()
            progressDialog = null
        }
    }

    override fun inject(diApp: DiApp) {
        // The cast throws ClassCastException if the feature provider is not a SupplyProvider. plus
        // builds the component from a module that holds this activity.
        activityComponent =
            (diApp.getFeatureProvider() as SupplyProvider).plus(
                SupplyHistoryActivityModule(
                    this
                )
            )
    }

    companion object {
        fun create(context: Context) {
            // The intent carries no extras, so each launch starts the screen from its default
            // state.
            val intent = Intent(context, SupplyHistoryActivity::class.java)
            context.startActivity(intent)
        }
    }
}

/*
 * Runs the self-pickup order list screen: a single-page view pager hosts a SelfPickupListFragment,
 * and SelfPickupListActivityViewModel drives loading, errors and the displayed order. Reloads are
 * requested by onStart, by child fragments through updateData, by the retry path of
 * LoadingFailedFragment, and by throttled local broadcasts received while the activity is resumed.
 * The view model's LiveData then sets the toolbar spinner, shows snackbars, shows a full-screen
 * failure fragment or relaunches the main screen. activityComponent must already be built by
 * inject(diApp) when onCreate reaches field injection, because both this activity and its
 * fragments are injected from it.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import javax.inject.Inject
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.DialogUtils
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.getResIdByAttr
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.coreui.view.HiveToolbarView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.feature_order.databinding.ActivityPickingBinding
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentView
import ru.calvotor.darkstore.featureorder.di.component.OrderProvider
import ru.calvotor.darkstore.featureorder.di.component.SelfPickupListActivityComponent
import ru.calvotor.darkstore.featureorder.di.module.SelfPickupListActivityModule
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.presentation.adapter.SelfPickupActivityPagerAdapter
import ru.calvotor.darkstore.featureorder.presentation.fragment.SelfPickupListFragment
import ru.calvotor.darkstore.featureorder.presentation.interfaces.SelfPickupListFragmentActivityContract
import ru.calvotor.darkstore.featureorder.presentation.model.selfpickup.SelfPickupFragmentType
import ru.calvotor.darkstore.featureorder.presentation.model.selfpickup.SelfPickupListFragmentState
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarDuration
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarEventText
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.SelfPickupListActivityViewModel
import javax.inject.Provider

/**
 * Implements both fragment contracts so that SelfPickupListFragment and LoadingFailedFragment can
 * call back here for injection, reloads and hiding progress.
 */
class SelfPickupListActivity :
    HiveFragmentActivity(),
    SelfPickupListFragmentActivityContract,
    LoadingFailedFragmentActivityContract {

    /**
     * ******************************** Field Inject ***********************************
     */
    @Inject
    lateinit var appMediator: AppMediator

    /**
     * Must be injected before viewModel is first read, because the lazy viewModels delegate calls
     * this factory on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access; the first such access is in the observers that onCreate
     * registers after field injection.
     */
    internal val viewModel by viewModels<SelfPickupListActivityViewModel> { viewModelFactory }

    /**
     * Assigned in inject(diApp) and then used for this activity's field injection and for both
     * fragment inject callbacks.
     */
    lateinit var activityComponent: SelfPickupListActivityComponent

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    /**
     * ******************************** Fields ***********************************
     */

    private val handler: Handler = Handler()
    private lateinit var binding: ActivityPickingBinding
    /**
     * True while a broadcast-triggered reload is inside its throttle window; cleared by
     * pushRunnable or by onPause.
     */
    private var isPushHandling: Boolean = false
    /**
     * Holds the blocking dialog from showProgressDialog; set back to null when hideProgressDialog
     * dismisses it.
     */
    private var progressDialog: ProgressDialog? = null
    private lateinit var toolbarViewHolder: HiveToolbarView

    private fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    private val pushRunnable = Runnable { isPushHandling = false }

    /**
     * Starts at most one reload per PUSH_HANDLING_TIMEOUT_MILLIS window and drops, rather than
     * queues, the broadcasts that arrive inside it. Example: broadcasts at 0 ms and 400 ms cause
     * one updateData call, and a broadcast at 1200 ms causes a second one.
     */
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isPushHandling) {
                isPushHandling = true
                viewModel.updateData()
                handler.postDelayed(pushRunnable, PUSH_HANDLING_TIMEOUT_MILLIS)
            }
        }
    }

    private fun initView() {
        binding.root.setBackgroundColor(getColorByAttr(this, R.attr.listBackgroundColor))

        toolbarViewHolder = binding.toolbarHeader
        with(toolbarViewHolder) {
            setBackground(getResIdByAttr(context, R.attr.listToolbarBackgroundColor))
            toolbarTitle.text = getString(R.string.main_fragment_self_pickup)
            setBackBtn(true, { onBackPressed() }, colorRes = R.attr.text2Color)
        }

        // The tab strip stays hidden because the adapter receives only one page type, SELF_PICKUP.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.visibility = View.GONE

        with(binding.viewPager) {
            adapter = SelfPickupActivityPagerAdapter(
                supportFragmentManager,
                this@SelfPickupListActivity,
                listOf(SelfPickupFragmentType.SELF_PICKUP)
            )
        }
    }

    private fun observeFragmentState() {
        // ACTIVE_SHIFT_FAILED relaunches the main screen. Both failure states open the failure
        // fragment, and any other state is ignored here.
        viewModel.fullscreenState.observe(this) { fragmentState ->
            when (fragmentState.fragment) {
                SelfPickupListFragmentState.FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    appMediator.relaunchMain(this)
                }
                SelfPickupListFragmentState.FragmentName.NETWORK_LOADING_FAILED -> showLoadingFailedFragment(fragmentState)
                SelfPickupListFragmentState.FragmentName.API_LOADING_FAILED -> showLoadingFailedFragment(fragmentState)
                else -> return@observe
            }
        }
    }

    private fun observeIntent() {
        // viewModel.orderId is changed only when the extra is present and non-null, and
        // startWithSelfPickup never adds it. This runs in onCreate, so the id is set before the
        // reload in onStart.
        if (intent.hasExtra(EXTRAS_SELF_PICKUP_ORDER_ID)) {
            intent.getStringExtra(EXTRAS_SELF_PICKUP_ORDER_ID)?.let {
                viewModel.orderId = it
            }
        }
    }

    private fun observeUIState() {
        viewModel.snackbarContent.observe(this) { pickingState ->
            // Show error if snackbarContent content is Exception
            pickingState.exception?.let { showError(it) }

            // Show snackbar if the content carries an event
            pickingState.event?.let { showSnackbar(pickingState) }
        }

        // true turns on the toolbar spinner. false also dismisses the blocking dialog, through
        // hideProgress.
        viewModel.progressVisibility.observe(this) { isVisible ->
            when (isVisible) {
                true -> showProgress()
                false -> hideProgress()
            }
        }
    }

    /**
     * Builds the message text from the exception with DialogUtils.getErrorMessage and shows it as
     * a snackbar.
     */
    private fun showError(e: Exception) =
        showSnackbar(
            DialogUtils.getErrorMessage(this, e),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )

    private fun showProgress() {
        toolbarViewHolder.progress = true
    }

    /**
     * Called in onCreate and on retry, so the blocking dialog stays up until hideProgress runs,
     * usually when progressVisibility emits false.
     */
    private fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(this).show()
    }

    /**
     * Text and duration both come from the state's event, through getSnackbarEventText and
     * getSnackbarDuration.
     */
    private fun showSnackbar(snackbarState: SnackbarState) {
        showSnackbar(
            this.getSnackbarEventText(snackbarState),
            duration = getSnackbarDuration(snackbarState.event),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    /**
     * The base activity uses these two views as targets for regular and full-screen fragments.
     */
    override fun getContentContainer(): View =
        binding.contentFrame

    override fun getFullscreenContainer(): View =
        binding.fullscreenFrame

    override fun getScreenDescription(): String =
        getString(R.string.screen_description_self_pickup_list)

    /**
     * ******************************** Interface SelfPickupListFragmentActivityContract ***********************************
     */

    override fun updateData() {
        viewModel.updateData()
    }

    /**
     * ******************************** Interface LoadingFailedFragmentActivityContract ***********************************
     */

    override fun hideLoadingFailed() {
        // Retry path: removes the failure fragment by the same tag it was added under, blocks the
        // screen with a dialog and reloads.
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        showProgressDialog()
        viewModel.updateData()
    }

    /**
     * Clears both progress indicators, the blocking dialog and the toolbar spinner.
     */
    override fun hideProgress() {
        hideProgressDialog()
        toolbarViewHolder.progress = false
    }

    /**
     * ******************************** Fragment Inject ***********************************
     */

    override fun inject(diApp: DiApp) {
        // Throws ClassCastException if the app's featureProvider does not implement OrderProvider.
        activityComponent = (diApp.featureProvider as OrderProvider).plus(SelfPickupListActivityModule())
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    override fun injectSelfPickupListFragment(fragment: SelfPickupListFragment) {
        activityComponent.inject(fragment)
    }

    /**
     * Order matters: the layout is bound before initView uses binding, and field injection runs
     * before anything reads viewModel or appMediator.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")

        binding = ActivityPickingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Field inject
        activityComponent.inject(this)

        // UI
        initView()
        // Shows a blocking dialog until the first load reports that progress has finished.
        showProgressDialog()

        // Observers
        observeUIState()
        observeFragmentState()
        observeIntent()
    }

    override fun onDestroy() {
        Log.d("onDestroy")
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Unregisters the receiver that onResume registered, then cancels a pending throttle reset
        // and clears the flag, so the next broadcast after resuming reloads at once.
        applicationContext?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(messageReceiver) }
        handler.removeCallbacks(pushRunnable)
        isPushHandling = false
    }

    override fun onResume() {
        super.onResume()
        // Any of these three local broadcast actions reloads the list while the activity is
        // resumed.
        applicationContext?.let {
            val intentFilter = IntentFilter().apply {
                addAction("update_picking_list")
                addAction("update_hub_picking_list")
                addAction("update_acceptance_list")
            }

            LocalBroadcastManager
                .getInstance(it)
                .registerReceiver(messageReceiver, intentFilter)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads every time the activity becomes visible, including when it returns from the
        // background.
        updateData()
    }

    private fun showLoadingFailedFragment(state: SelfPickupListFragmentState) {
        // Don't show fragment if it already shown
        if (hasVisibleFragment(LoadingFailedFragment::class.java.simpleName)) return

        // apiCode is an empty string when the key is missing. If arguments is null, both values
        // are null and the message gets the text "null" in each slot.
        val apiCode = state.arguments?.getString("params_api_code", "")
        val error = state.arguments?.getString("params_error_msg", resources.getString(R.string.unknown_error_mgs))

        val errorMsg = resources.getString(R.string.request_error_msg, apiCode.toString(), error)

        // Maps a network failure to NETWORK_LOADING_FAILED and an API failure to
        // TASK_LOADING_FAILED.
        val type = when (state.fragment) {
            SelfPickupListFragmentState.FragmentName.NETWORK_LOADING_FAILED ->
                LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
            SelfPickupListFragmentState.FragmentName.API_LOADING_FAILED ->
                LoadingFailedFragmentView.LoadingFailedType.TASK_LOADING_FAILED
            else ->
                LoadingFailedFragmentView.LoadingFailedType.TASK_COMMON_LOADING_FAILED
        }

        // The tag is the class's simple name, which is the same tag that hasVisibleFragment above
        // and removeFragmentFromStack in hideLoadingFailed look up.
        addFullScreenFragment(
            LoadingFailedFragment.create(type, errorMsg),
            LoadingFailedFragment::class.java.simpleName,
            true,
            HiveFragmentActivity.AnimationVariant.NONE
        )
    }

    companion object {
        /**
         * Length of the throttle window, in milliseconds, for broadcast-triggered reloads.
         */
        const val PUSH_HANDLING_TIMEOUT_MILLIS: Long = 1000
        const val EXTRAS_SELF_PICKUP_ORDER_ID: String = "extras_self_pickup_order_id"

        /**
         * Starts the screen without EXTRAS_SELF_PICKUP_ORDER_ID, so observeIntent leaves
         * viewModel.orderId unchanged.
         */
        fun startWithSelfPickup(context: Context) {
            context.startActivity(Intent(context, SelfPickupListActivity::class.java))
        }
    }
}

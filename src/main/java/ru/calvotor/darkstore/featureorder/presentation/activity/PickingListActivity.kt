/*
 * Shows picking work as a pager with a tabbed picking (or hub picking) list and, unless settings
 * hide it, an acceptance list, and acts as the dependency-injection host for the fragments it
 * contains. The component is built in inject. onCreate inflates the layout, injects the activity,
 * builds the pager, shows a blocking progress dialog and subscribes to the view model's snackbar,
 * progress and fullscreen LiveData. Data is refreshed on every onStart. Between onResume and
 * onPause, local broadcasts trigger further refreshes, throttled by a Handler-based flag that
 * onPause resets.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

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
import javax.inject.Provider
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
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
import ru.calvotor.darkstore.featureorder.di.component.PickingListActivityComponent
import ru.calvotor.darkstore.featureorder.di.module.PickingListActivityModule
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingActivityPagerAdapter
import ru.calvotor.darkstore.featureorder.presentation.fragment.AcceptanceListFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.HubPickingListFragment
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingListFragment
import ru.calvotor.darkstore.featureorder.presentation.interfaces.PickingListFragmentActivityContract
import ru.calvotor.darkstore.featureorder.presentation.model.picking.PickingFragmentsTypes
import ru.calvotor.darkstore.featureorder.presentation.model.picking.PickingListActivityFragmentState
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarDuration
import ru.calvotor.darkstore.featureorder.presentation.utils.getSnackbarEventText
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingListActivityViewModel

/**
 * Implements both fragment contracts so its fragments can ask it to inject them, hide progress,
 * refresh data and leave the loading-failed screen.
 */
class PickingListActivity : HiveFragmentActivity(),
    PickingListFragmentActivityContract, LoadingFailedFragmentActivityContract {

    @Inject
    lateinit var appMediator: AppMediator
    @Inject
    lateinit var accountStorage: AccountStorage
    lateinit var account: IAccount
    /**
     * Non-null only between showProgressDialog and hideProgressDialog. Clearing it lets the dialog
     * be shown again after a retry.
     */
    private var progressDialog: ProgressDialog? = null
    private lateinit var binding: ActivityPickingBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var settingsContract: Provider<SettingsApiContract>

    /**
     * The delegate is lazy and reads viewModelFactory on first access, so viewModel must not be
     * touched before activityComponent.inject(this) in onCreate.
     */
    internal val viewModel by viewModels<PickingListActivityViewModel> { viewModelFactory }
    /**
     * Assigned in inject(diApp). It must be set before onCreate calls inject(this) and before any
     * fragment calls one of the inject* methods below, otherwise the lateinit access throws.
     */
    lateinit var activityComponent: PickingListActivityComponent

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * pushRunnable runs on that same thread as the receiver.
     */
    private val handler = Handler()
    /**
     * True while a push-triggered refresh is inside its throttle window. It is cleared by
     * pushRunnable or by onPause.
     */
    private var isPushHandling = false
    private val pushRunnable = Runnable {
        isPushHandling = false
    }

    override fun inject(diApp: DiApp) {
        activityComponent = (diApp.featureProvider as OrderProvider).plus(
            PickingListActivityModule()
        )
    }

    override fun injectPickingListFragment(fragment: PickingListFragment) {
        activityComponent.inject(fragment)
    }

    override fun injectHubPickingListFragment(fragment: HubPickingListFragment) {
        activityComponent.inject(fragment)
    }
    override fun injectAcceptanceListFragment(fragment: AcceptanceListFragment) {
        activityComponent.inject(fragment)
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    private lateinit var toolbarViewHolder: HiveToolbarView

    // Handles at most one update push per timeout window
    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Example: three broadcasts arriving at 0, 300 and 900 ms. The first sets the flag and
            // refreshes, and the other two return here. Nothing refreshes later for the dropped
            // ones; a broadcast at 1100 ms refreshes again.
            if (isPushHandling) return
            isPushHandling = true
            viewModel.updateData()
            // The delay is what reopens the window. The same timeout applies to all three
            // registered actions.
            handler.postDelayed(pushRunnable, PUSH_HANDLING_TIMEOUT_MILLIS)
        }
    }

    companion object {
        const val EXTRAS_ACCEPTANCE_PRE_SELECTED_TAB_TYPE = "extras_acceptance_pre_selected_tab_type"
        const val EXTRAS_IS_HUB_PICKING = "extras_is_hub_picking"
        /**
         * The length in milliseconds of the window during which further update broadcasts are
         * ignored.
         */
        const val PUSH_HANDLING_TIMEOUT_MILLIS = 1000L

        fun startWithAcceptance(context: Context) {
            start(context, isAcceptance = true, isHubPicking = false)
        }

        fun startWithPicking(context: Context) {
            start(context, isAcceptance = false, isHubPicking = false)
        }

        fun startWithHubPicking(context: Context) {
            start(context, isAcceptance = false, isHubPicking = true)
        }

        /**
         * Both extras are always written. Activities launched through these helpers therefore
         * always take the extras branch of getPreSelectedTypeExtra.
         */
        private fun start(
            context: Context,
            isAcceptance: Boolean,
            isHubPicking: Boolean
        ) {
            context.startActivity(Intent(context, PickingListActivity::class.java).apply {
                putExtra(EXTRAS_ACCEPTANCE_PRE_SELECTED_TAB_TYPE, isAcceptance)
                putExtra(EXTRAS_IS_HUB_PICKING, isHubPicking)
            })
        }
    }

    /**
     * Acceptance wins over hub picking when both flags are true. If either key is missing, the
     * result is PICKING. initView only compares the result with ACCEPTANCE; the hub-picking page
     * itself is chosen from accountStorage.isHub, not from this extra.
     */
    private fun getPreSelectedTypeExtra(): PickingFragmentsTypes {
        if (intent.hasExtra(EXTRAS_ACCEPTANCE_PRE_SELECTED_TAB_TYPE) &&
            intent.hasExtra(EXTRAS_IS_HUB_PICKING)) {
            val isAcceptance = intent.getBooleanExtra(EXTRAS_ACCEPTANCE_PRE_SELECTED_TAB_TYPE, false)
            val isHubPicking = intent.getBooleanExtra(EXTRAS_IS_HUB_PICKING, false)

            return when {
                isAcceptance -> PickingFragmentsTypes.ACCEPTANCE
                isHubPicking -> PickingFragmentsTypes.HUB_PICKING
                else -> PickingFragmentsTypes.PICKING
            }
        } else {
            return PickingFragmentsTypes.PICKING
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")

        binding = ActivityPickingBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Injection must come after setContentView but before initView, because initView reads
        // accountStorage and settingsContract.
        activityComponent.inject(this)

        initView()
        // The dialog is shown before the observers are attached. The first false from
        // progressVisibility, or a hideProgress call from a fragment, is what dismisses it.
        showProgressDialog()

        observeUIState()
        observeFragmentState()
    }

    override fun onDestroy() {
        Log.d("onDestroy")
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, so the lists are reloaded each time the activity
        // becomes visible, not only on creation.
        updateData()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // The receiver is registered on every resume and removed on every pause, so registrations
        // never stack up. The action strings must match what the senders broadcast.
        applicationContext?.let {
            val msgFilter = IntentFilter()
            msgFilter.addAction("update_picking_list")
            msgFilter.addAction("update_hub_picking_list")
            msgFilter.addAction("update_acceptance_list")
            LocalBroadcastManager.getInstance(it).registerReceiver(messageReceiver, msgFilter)
        }
    }

    override fun onPause() {
        super.onPause()

        applicationContext?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(messageReceiver)
        }
        // Dropping the pending runnable and clearing the flag means the first push after the next
        // resume is handled at once, not swallowed by a window left over from before the pause.
        handler.removeCallbacks(pushRunnable)
        isPushHandling = false
    }

    override fun getContentContainer(): View {
        return binding.contentFrame
    }

    override fun getFullscreenContainer(): View {
        return binding.fullscreenFrame
    }

    private fun initView() {
        binding.root.setBackgroundColor(getColorByAttr(R.attr.listBackgroundColor))

        toolbarViewHolder = binding.toolbarHeader
        toolbarViewHolder.setBackground(
            toolbarViewHolder.context.getResIdByAttr(R.attr.listToolbarBackgroundColor)
        )
        toolbarViewHolder.toolbarTitle.text = getString(R.string.main_fragment_picking)
        toolbarViewHolder.setBackBtn(
            isVisible = true,
            clickListener = View.OnClickListener { onBackPressed() },
            colorRes = R.attr.text2Color
        )

        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // The first page is hub picking or ordinary picking depending on the account, whatever the
        // launch extras say.
        val selectedPickingFragmentTypes = if (accountStorage.isHub) {
            PickingFragmentsTypes.HUB_PICKING
        } else {
            PickingFragmentsTypes.PICKING
        }

        // With acceptance visible there are two pages: the picking type first, then ACCEPTANCE.
        if (!settingsContract.get().settings.hasHideAcceptance()) {
            with(binding.viewPager) {
                adapter = PickingActivityPagerAdapter(
                    supportFragmentManager,
                    context,
                    listOf(
                        selectedPickingFragmentTypes,
                        PickingFragmentsTypes.ACCEPTANCE
                    )
                )
                // ACCEPTANCE's ordinal is used as the page index. It must equal the acceptance
                // page's position in the list above, which is the second page.
                currentItem = if (getPreSelectedTypeExtra() == PickingFragmentsTypes.ACCEPTANCE) {
                    PickingFragmentsTypes.ACCEPTANCE.ordinal
                } else {
                    0
                }
            }
        } else {
            // Only one page here, so the tabs are hidden and a launch asking for acceptance still
            // opens the picking list.
            binding.tabLayout.visibility = View.GONE
            binding.viewPager.adapter = PickingActivityPagerAdapter(
                supportFragmentManager,
                this,
                listOf(selectedPickingFragmentTypes)
            )
        }
    }

    private fun observeFragmentState() {
        // Both loading-failure kinds open the same fullscreen fragment. A missing active shift
        // leaves this screen by relaunching the main screen through the mediator; other states are
        // ignored.
        viewModel.fullscreenState.observe(this) {
            when (it.fragment) {
                PickingListActivityFragmentState.FragmentName.NETWORK_LOADING_FAILED ->
                    showLoadingFailedFragment(it)
                PickingListActivityFragmentState.FragmentName.API_LOADING_FAILED ->
                    showLoadingFailedFragment(it)
                PickingListActivityFragmentState.FragmentName.ACTIVE_SHIFT_FAILED -> {
                    Log.ir("Relaunch main: No active shift found")
                    appMediator.relaunchMain(this)
                }
                else -> Unit
            }
        }

    }

    private fun observeUIState() {
        // A single state can carry both an exception and an event. Both are then shown, the error
        // first.
        viewModel.snackbarContent.observe(this) {
            if (it.exception != null)
                showError(it.exception)


            if (it.event != null)
                showSnackbar(it)
        }

        // A false value also dismisses the blocking dialog through hideProgress, not only the
        // toolbar spinner.
        viewModel.progressVisibility.observe(this) {
            if (it)
                showProgress()
            else
                hideProgress()
        }
    }

    private fun showError(e: Exception) {
        showSnackbar(
            DialogUtils.getErrorMessage(this, e),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

    override fun updateData() {
        viewModel.updateData()
    }

    private fun showProgress() {
        toolbarViewHolder.progress = true
    }

    private fun showProgressDialog() {
        progressDialog = ProgressDialog.Builder(this)
                .show()
    }

    /**
     * Also reachable from fragments through the contract. It is safe to call repeatedly, because
     * hideProgressDialog does nothing once the dialog is gone.
     */
    override fun hideProgress() {
        hideProgressDialog()
        toolbarViewHolder.progress = false
    }

    private fun hideProgressDialog() {
        // Nulling the field after dismissing keeps a second call from dismissing the same dialog
        // again.
        progressDialog?.let {
            it.dismiss()
            progressDialog = null
        }
    }

    private fun showLoadingFailedFragment(state: PickingListActivityFragmentState) {
        val fragmentTag = LoadingFailedFragment::class.java.simpleName
        // Repeated failure states do not stack a second copy of the fragment while one with this
        // tag is visible.
        if (hasVisibleFragment(fragmentTag)) return
        // If arguments is null, the same defaults as for missing keys are used.
        val apiCode = state.arguments?.getString("params_api_code", "") ?: ""
        val apiMsg = state.arguments?.getString("params_error_msg", resources.getString(R.string.unknown_error_mgs))
            ?: resources.getString(R.string.unknown_error_mgs)
        // Example: with null arguments, apiCode is the empty string and apiMsg is the
        // unknown_error_mgs text. Both are inserted into request_error_msg.
        val msgFormatText = resources.getString(R.string.request_error_msg, apiCode.toString(), apiMsg)

        // Network failures map to NETWORK_LOADING_FAILED and API failures to TASK_LOADING_FAILED.
        val loadingType = when (state.fragment) {
            PickingListActivityFragmentState.FragmentName.NETWORK_LOADING_FAILED ->
                LoadingFailedFragmentView.LoadingFailedType.NETWORK_LOADING_FAILED
            PickingListActivityFragmentState.FragmentName.API_LOADING_FAILED ->
                LoadingFailedFragmentView.LoadingFailedType.TASK_LOADING_FAILED
            else ->  LoadingFailedFragmentView.LoadingFailedType.TASK_COMMON_LOADING_FAILED
        }

        val loadingFailedFragment = LoadingFailedFragment.create(
            loadingType,
            msgFormatText
        )

        addFullScreenFragment(
            loadingFailedFragment, LoadingFailedFragment::class.java.simpleName, true,
            animation = HiveFragmentActivity.AnimationVariant.NONE,
        )
    }

    /**
     * Forwards to the default body in LoadingFailedFragmentActivityContract, not to the private
     * state-based overload above.
     */
    override fun showLoadingFailedFragment(type: LoadingFailedFragmentView.LoadingFailedType, message: String?) {
        super<LoadingFailedFragmentActivityContract>.showLoadingFailedFragment(type, message)
    }

    /**
     * This is the retry path. It removes the failure screen, shows the blocking dialog again and
     * reloads. The dialog closes when progressVisibility next emits false.
     */
    override fun hideLoadingFailed() {
        val fragmentTag = LoadingFailedFragment::class.java.simpleName
        removeFragmentFromStack(fragmentTag)
        showProgressDialog()
        viewModel.updateData()
    }

    override fun getScreenDescription(): String {
        val pageIndex = binding.viewPager.currentItem

        // The first page is picking or hub picking, depending on the account's hub flag. Any
        // other page is described as acceptance.
        return when {
            pageIndex != 0 -> getString(R.string.screen_description_acceptance_list)
            accountStorage.isHub -> getString(R.string.screen_description_picking_hub_list)
            else -> getString(R.string.screen_description_picking_list)
        }
    }

    /**
     * The text comes from the whole state and the duration from its event alone. The button ids
     * are the same ones showError passes.
     */
    private fun showSnackbar(snackbarState: SnackbarState) {
        showSnackbar(
            text = getSnackbarEventText(snackbarState),
            duration = getSnackbarDuration(snackbarState.event),
            interactButtonId = R.id.interactionButton,
            bottomButtonId = R.id.bottomButton
        )
    }

}

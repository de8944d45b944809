/*
 * Hosts the app's main screen and picks which fragment fills it: the user-shift flow, the main
 * fragment or a force-update screen. The choice depends on whether the current shift is closed and
 * on the force-update config from SettingsDataSource. onCreate inflates a blank layout and injects
 * the fields from a component built on App.userComponent. It then records the current shift,
 * registers for account and shift callbacks, and either asks for the write-storage permission or
 * runs the start-up use case. Later shift changes re-run updateFragmentState only when the shift
 * value differs from the last one seen. Both use cases run under one shared Job, which is
 * cancelled in onDestroy.
 */
package app.obvorio.hive.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import app.obvorio.common.data.AccountStorage
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.AccountCallback
import app.obvorio.common.interfaces.account.AccountChangedListener
import app.obvorio.common.interfaces.account.IAccessToken
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.interfaces.shift.UserShiftCallback
import app.obvorio.common.interfaces.shift.UserShiftListener
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.Permission
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.core_di.mediator.AppMediator
import app.obvorio.core_di.mediator.ShiftMediator
import app.obvorio.core_di.provider.DiApp
import app.obvorio.coreui.databinding.ActivityBlankBinding
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.coreui.utils.extentions.showSnackbar
import app.obvorio.feature_shift.di.component.UserShiftFragmentComponent
import app.obvorio.feature_shift.di.module.UserShiftFragmentModule
import app.obvorio.feature_shift.domain.model.UserShift
import app.obvorio.feature_shift.domain.usecase.GetActiveShiftUseCase
import app.obvorio.feature_shift.presentation.fragment.NotificationSettingsFragment
import app.obvorio.feature_shift.presentation.fragment.PhoneReplacementFragment
import app.obvorio.feature_shift.presentation.fragment.PhoneSettingsFragment
import app.obvorio.feature_shift.presentation.fragment.RoletListFragment
import app.obvorio.feature_shift.presentation.fragment.TransportListFragment
import app.obvorio.feature_shift.presentation.fragment.UserShiftFragment
import app.obvorio.feature_shift.presentation.fragment.WarehouseListFragment
import app.obvorio.feature_shift.presentation.interfaces.IShiftFragmentActivity
import app.obvorio.featureorder.di.component.OrderProvider
import app.obvorio.hive.App
import app.obvorio.hive.R
import app.obvorio.hive.domain.usecase.StartUpUseCase
import app.obvorio.hive.presentation.di.component.MainActivityComponent
import app.obvorio.hive.presentation.di.module.MainActivityModule
import app.obvorio.hive.presentation.fragment.ForceUpdateFragment
import app.obvorio.hive.presentation.fragment.MainActivityFragment
import app.obvorio.network.usecase.EmptyRequestValues

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import kotlinx.coroutines.Job

class MainActivity : HiveFragmentActivity(), AccountCallback, UserShiftCallback, IShiftFragmentActivity {

    companion object {

        private const val TAG_USER_SHIFT_FRAGMENT = "UserShiftFragment"

        /**
         * Request code matched in onRequestPermissionsResult; results for any other code are
         * ignored there.
         */
        const val REQUEST_MAIN_ACTIVITY_PERMISSION = 1002

        /**
         * Key read by launchStartUpUseCase, which falls back to false when the extra is absent.
         */
        private const val EXTRAS_START_FROM_LOGIN = "extras_start_from_login"

        fun start(context: Context, fromLogin: Boolean) {
            context.startActivity(
                Intent(context, MainActivity::class.java).apply {
                    putExtra(EXTRAS_START_FROM_LOGIN, fromLogin)
                }
            )
        }

        /**
         * Clears the existing task and starts this activity in a new one, always marked as not
         * coming from login.
         */
        fun startClearTop(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                putExtra(EXTRAS_START_FROM_LOGIN, false)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
    }

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var shiftListener: UserShiftListener

    @Inject
    lateinit var preference: PreferencesStorage

    @Inject
    lateinit var shiftMediator: ShiftMediator

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var preferences: PreferencesStorage

    @Inject
    lateinit var accountChangedListener: AccountChangedListener

    /**
     * Read through get() at each decision point instead of being stored, so every check asks the
     * provider again.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    /**
     * The qualifier selects which Permission binding is injected here.
     */
    @field:Named("WriteStorage")
    @Inject
    lateinit var writeStoragePermission: Permission

    @Inject
    lateinit var startUpUseCaseProvider: Provider<StartUpUseCase>

    @Inject
    lateinit var getActiveShiftUseCaseProvider: Provider<GetActiveShiftUseCase>

    @Inject
    lateinit var accountStorage: AccountStorage

    @Inject
    lateinit var analytics: Analytics

    /**
     * Parent job for both use-case launches; cancelling it in onDestroy stops any start-up or
     * shift fetch still running.
     */
    var job: Job = Job()

    /**
     * Last shift seen as a UserShift; stays null when the provided IUserShift is some other type.
     */
    private var prevShiftStatus: UserShift? = null

    private lateinit var binding: ActivityBlankBinding

    override val contentContainer: View
        get() = binding.contentFrame

    override val fullscreenContainer: View
        get() = binding.fullscreenFrame

    override val screenDescription: String
        get() = getString(R.string.screen_description_main)

    /**
     * Lazy caches its first result, null included, so later injections such as onUpdated reuse
     * that same component.
     */
    val activityComponent: MainActivityComponent? by lazy {
        App.userComponent?.plus(MainActivityModule())
    }

    /**
     * Set by inject(diApp); every inject...Fragment method below needs that call to have happened
     * first.
     */
    lateinit var userShiftComponent: UserShiftFragmentComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")

        binding = ActivityBlankBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before any injected field below is read; if the component is null, injection is
        // skipped entirely.
        activityComponent?.inject(this)

        (userShift.get() as? UserShift)?.let {
            // Seeds the comparison in onShiftUpdated so the first callback is measured against the
            // state at creation.
            prevShiftStatus = it
        }

        accountChangedListener.addListener(this)
        shiftListener.addListener(this)

        // Without the grant, start-up is deferred to onRequestPermissionsResult, which launches it
        // whether or not the user grants.
        if (!writeStoragePermission.isGranted(this)) {
            analytics.track("hv_perm_request")
            writeStoragePermission.request(this, REQUEST_MAIN_ACTIVITY_PERMISSION)
        } else {
            launchStartUpUseCase()
        }

        // For example, with an open shift, this build listed and forceUpdate false, the update
        // screen is shown; otherwise updateFragmentState decides.
        if (!userShift.get().isClosed && needDisplayUpdateFragment() && !isUpdateFragmentForced()) {
            showForceUpdateFragment()
        } else {
            updateFragmentState()
        }
    }

    private fun isUpdateFragmentForced(): Boolean {
        // A missing config or a null flag counts as not forced.
        return settingsDataSource.getForceUpdateConfig()?.forceUpdate ?: false
    }


    override fun onStart() {
        super.onStart()
        // Runs every time the activity becomes visible, so the active shift is fetched again after
        // returning from the background.
        launchGetActiveShiftUseCase()
    }

    override fun onDestroy() {
        // Unregisters before the job is cancelled so no account or shift callback reaches a
        // destroyed activity.
        accountChangedListener.removeListener(this)
        shiftListener.removeListener(this)
        job.cancel()

        super.onDestroy()
    }

    override fun onBackPressed() {
        // With a closed shift and no fullscreen fragment, the activity finishes;
        // super.onBackPressed still runs afterwards.
        if (userShift.get().isClosed && !hasFullscreenFragment()) {
            finish()
        }
        super.onBackPressed()
    }

    override fun inject(diApp: DiApp) {
        // Throws ClassCastException if the feature provider is not an OrderProvider.
        userShiftComponent =
            (diApp.featureProvider as OrderProvider).plus(UserShiftFragmentModule())
    }

    override fun injectTransportListFragment(fragment: TransportListFragment) {
        userShiftComponent.inject(fragment)
    }

    override fun injectWarehouseListFragment(fragment: WarehouseListFragment) {
        userShiftComponent.inject(fragment)
    }

    override fun injectRoleListFragment(fragment: RoletListFragment) {
        userShiftComponent.inject(fragment)
    }

    override fun injectUserShiftFragment(fragment: UserShiftFragment) {
        userShiftComponent.inject(fragment)
    }

    override fun injectPhoneReplacementFragment(fragment: PhoneReplacementFragment) {
        userShiftComponent.inject(fragment)
    }


    override fun injectPhoneSettingsFragment(fragment: PhoneSettingsFragment) {
        userShiftComponent.inject(fragment)
    }

    override fun injectNotificationSettingsFragment(fragment: NotificationSettingsFragment) {
        userShiftComponent.inject(fragment)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_MAIN_ACTIVITY_PERMISSION -> {
                // On denial, a snackbar is positioned using the interaction and bottom button ids.
                if (!Permission.arePermissionsGranted(grantResults)) {
                    analytics.track("hv_perm_denied")
                    showSnackbar(
                        getString(R.string.error_storage_permission),
                        anchorViewId = R.id.interactionButton,
                        bottomViewId = R.id.bottomButton
                    )
                } else {
                    analytics.track("hv_perm_granted")
                }
                // Start-up runs on both outcomes, so denying the permission does not block it.
                launchStartUpUseCase()
            }
        }
    }

    override fun onShiftUpdated() {
        val shiftStatus = userShift.get() as? UserShift
        // Example: prev null and now a UserShift means the fragments update; an equal shift means
        // nothing is redrawn. The check relies on UserShift equality.
        if (prevShiftStatus != shiftStatus) {
            updateFragmentState()
        }
        prevShiftStatus = shiftStatus
    }

    override fun onSignedIn(account: IAccount, accessToken: IAccessToken) {
    }

    override fun onUpdated(account: IAccount) {
        // Re-injects so the fields pick up bindings from the updated account.
        activityComponent?.inject(this)
    }

    override fun onSignedOut() {
        // Signing out restarts the whole application rather than just this screen.
        appMediator.relaunchApplication(this)
    }

    private fun updateFragmentState() {
        // Closed shift: show the update screen if this build is listed, else the tagged user-shift
        // fragment. Open shift: show the main fragment.
        if (userShift.get().isClosed) {
            if (needDisplayUpdateFragment()) {
                showForceUpdateFragment()
            } else {
                replaceFragment(
                    shiftMediator.getUserShiftFragment(),
                    TAG_USER_SHIFT_FRAGMENT,
                    animationVariant = AnimationVariant.NONE
                )
            }
        } else {
            // Drops the tagged shift fragment from the back stack so Back cannot return to it once
            // the shift is open.
            removeFragmentFromStack(TAG_USER_SHIFT_FRAGMENT)
            replaceFragment(
                MainActivityFragment.create(),
                animationVariant = AnimationVariant.NONE
            )
        }
    }

    /**
     * Same routing as updateFragmentState minus the update check, so dismissing the update screen
     * cannot reopen it here.
     */
    fun hideForceUpdateFragment() {
        if (userShift.get().isClosed) {
            replaceFragment(
                shiftMediator.getUserShiftFragment(),
                TAG_USER_SHIFT_FRAGMENT,
                animationVariant = AnimationVariant.NONE
            )
        } else {
            replaceFragment(
                MainActivityFragment.create(),
                animationVariant = AnimationVariant.NONE
            )
        }
    }

    /**
     * Errors are handled by launchSilent; the from-login flag comes from the launching intent.
     */
    private fun launchStartUpUseCase() = launchSilent(job = job) {
        startUpUseCaseProvider.get().execute(
            StartUpUseCase.RequestValues(
                intent.getBooleanExtra(EXTRAS_START_FROM_LOGIN, false)
            )
        )
    }

    private fun launchGetActiveShiftUseCase() = launchSilent(job = job) {
        getActiveShiftUseCaseProvider.get().execute(EmptyRequestValues.NO_VALUES)
    }

    // The update screen is shown when this build is listed in the remote config
    private fun needDisplayUpdateFragment(): Boolean {
        val forceUpdateConfig = settingsDataSource.getForceUpdateConfig()
        // Example: buildsToDisplay listing 3198 returns true; a null config or a null list returns
        // false.
        return forceUpdateConfig?.buildsToDisplay?.contains(3198) ?: false
    }

    fun showForceUpdateFragment() {
        // Guard keeps repeated calls, from onCreate and updateFragmentState, from stacking a
        // second update screen.
        if (!hasVisibleFragment(ForceUpdateFragment::class.java.simpleName)) {
            replaceFragment(
                ForceUpdateFragment.create(),
                ForceUpdateFragment::class.java.simpleName,
                animationVariant = AnimationVariant.VERTICAL
            )
        }
    }
}

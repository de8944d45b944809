/*
 * Chooses which fragment fills the main content container from the user's shift state, warehouse
 * feature flags, profile role, transport type and stored preference flags. It re-makes that choice
 * whenever the shift listener reports a changed status. onCreate injects from the user component
 * and registers the activity as an account and shift listener. It also registers a local receiver
 * that stops the location service, requests media permissions and runs the start-up use case, all
 * before the first fragment is chosen. Both use cases run under the shared job, which onDestroy
 * cancels while it removes the receiver and listeners. The activity also hands the user-shift
 * component to shift fragments and builds support-chat messages from account and shift data.
 */
package ru.calvotor.darkstore.app.presentation.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.app.App
import ru.calvotor.darkstore.app.presentation.DisabledWindowType
import ru.calvotor.darkstore.app.presentation.di.component.MainActivityComponent
import ru.calvotor.darkstore.app.presentation.di.module.MainActivityModule
import ru.calvotor.darkstore.app.presentation.fragment.EmptyFragment
import ru.calvotor.darkstore.app.presentation.fragment.ForceUpdateFragment
import ru.calvotor.darkstore.app.presentation.fragment.ForcedReactUpdateFragment
import ru.calvotor.darkstore.app.presentation.fragment.MainActivityFragment
import ru.calvotor.darkstore.app.presentation.fragment.RNAppInfoFragment
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.data.account.Account
import ru.calvotor.darkstore.common.domain.location.IntentAction
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.IDarkstoreSettings
import ru.calvotor.darkstore.common.interfaces.account.AccountCallback
import ru.calvotor.darkstore.common.interfaces.account.AccountChangedListener
import ru.calvotor.darkstore.common.interfaces.account.IAccessToken
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.shift.UserShiftCallback
import ru.calvotor.darkstore.common.interfaces.shift.UserShiftListener
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.core_ui.databinding.ActivityBlankBinding
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.mediator.ShiftMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.interfaces.SupportChatActivityContract
import ru.calvotor.darkstore.coreui.utils.extentions.launchSupportChatActivity
import ru.calvotor.darkstore.coreui.utils.extentions.showSnackbar
import ru.calvotor.darkstore.featureorder.di.component.OrderProvider
import ru.calvotor.darkstore.featureorder.presentation.service.FetchingLocationService
import ru.calvotor.darkstore.featureshift.di.component.UserShiftFragmentComponent
import ru.calvotor.darkstore.featureshift.di.module.UserShiftFragmentModule
import ru.calvotor.darkstore.featureshift.domain.model.TransportState
import ru.calvotor.darkstore.featureshift.domain.model.UserShift
import ru.calvotor.darkstore.featureshift.domain.usecase.GetActiveShiftUseCase
import ru.calvotor.darkstore.featureshift.domain.usecase.StartUpUseCase
import ru.calvotor.darkstore.featureshift.presentation.fragment.NotificationSettingsFragment
import ru.calvotor.darkstore.featureshift.presentation.fragment.PhoneReplacementFragment
import ru.calvotor.darkstore.featureshift.presentation.fragment.PhoneSettingsFragment
import ru.calvotor.darkstore.featureshift.presentation.fragment.RoleListFragment
import ru.calvotor.darkstore.featureshift.presentation.fragment.TransportListFragment
import ru.calvotor.darkstore.featureshift.presentation.fragment.UserShiftFragment
import ru.calvotor.darkstore.featureshift.presentation.fragment.WarehouseListFragment
import ru.calvotor.darkstore.featureshift.presentation.interfaces.IShiftFragmentActivity
import javax.inject.Provider

/**
 * Implements the account and shift callbacks so that the listeners registered in onCreate can
 * drive fragment changes, and IShiftFragmentActivity so that shift fragments are injected through
 * userShiftComponent.
 */
class MainActivity : HiveFragmentActivity(), AccountCallback, UserShiftCallback,
                     SupportChatActivityContract, IShiftFragmentActivity {
    companion object {
        private const val EXTRAS_START_FROM_LOGIN = "extras_start_from_login"
        private const val TAG_USER_SHIFT_FRAGMENT = "UserShiftFragment"

        const val REQUEST_MAIN_ACTIVITY_PERMISSION = 1002

        /**
         * The boolean extra is read back in launchStartUpUseCase and passed to StartUpUseCase.
         */
        fun start(context: Context, startFromLogin: Boolean) {
            val intent = Intent(context, MainActivity::class.java).also {
                it.putExtra(EXTRAS_START_FROM_LOGIN, startFromLogin)
            }
            context.startActivity(intent)
        }

        fun startClearTop(context: Context) {
            val intent = Intent(context, MainActivity::class.java).also {
                it.putExtra(EXTRAS_START_FROM_LOGIN, false)
                // CLEAR_TASK combined with NEW_TASK discards the existing task, so the new
                // MainActivity becomes its only activity, and the extra is forced to false.
                it.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityBlankBinding
    /**
     * Parent job for every coroutine started through launchSilent here, so cancelling it in
     * onDestroy stops both use cases together with this instance.
     */
    var job: Job = Job()
    /**
     * Kept only in memory and set by showRnInfoWindow; it is checked together with the persisted
     * RN_INFO_SHOWN flag in handleFeatureFlags.
     */
    private var isShownRnWindow: Boolean = false

    @set:Inject
    lateinit var preference: PreferencesStorage
    @set:Inject
    lateinit var userShift: Provider<IUserShift>
    @set:Inject
    lateinit var settingsDataSource: SettingsDataSource
    @set:Inject
    lateinit var getActiveShiftUseCaseProvider: Provider<GetActiveShiftUseCase>
    @set:Inject
    lateinit var startUpUseCaseProvider: Provider<StartUpUseCase>
    @set:Inject
    lateinit var shiftListener: UserShiftListener
    @set:Inject
    lateinit var accountChangedListener: AccountChangedListener
    @set:Inject
    lateinit var accountStorage: AccountStorage
    @set:Inject
    lateinit var analytics: Analytics
    @set:Inject
    lateinit var shiftMediator: ShiftMediator
    @set:Inject
    lateinit var appMediator: AppMediator
    @set:Inject
    lateinit var preferences: PreferencesStorage
    /**
     * Requested all at once through permissionsLauncher in each onCreate.
     */
    @set:Inject
    lateinit var mediaPermissionsList: Array<String>

    /**
     * Assigned in inject(diApp); each inject*Fragment method needs it already set, otherwise the
     * lateinit access throws.
     */
    lateinit var userShiftComponent: UserShiftFragmentComponent
    /**
     * Last shift snapshot; onShiftUpdated compares against it to skip rebuilding the screen when
     * nothing changed, and the safe cast leaves it null when the shift is not a UserShift.
     */
    private var prevShiftStatus: UserShift? = null

    /**
     * Built lazily from App.userComponent and null when that is null, in which case the inject
     * calls below do nothing and the injected fields stay unset.
     */
    val activityComponent: MainActivityComponent? by lazy {
        App.userComponent?.plus(MainActivityModule())
    }

    /**
     * On a stop-location broadcast, sends an ACTION_STOP intent to FetchingLocationService through
     * startService.
     */
    private val locationReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            context.let {
                val serviceIntent = Intent(applicationContext, FetchingLocationService::class.java)
                serviceIntent.action = "ACTION_STOP"
                startService(serviceIntent)
            }
        }
    }

    override fun getContentContainer(): View =
        binding.contentFrame

    override fun getFullscreenContainer(): View = binding.fullscreenFrame

    override fun getScreenDescription(): String = getString(R.string.screen_description_main)

    /**
     * Fills full_user_error_msg with the account name, shift address, warehouse id, mobile number,
     * screen description and an empty last argument; a null address or warehouse id becomes an
     * empty string.
     */
    override fun createInfoMsg(): String = resources.getString(
        R.string.full_user_error_msg,
        accountStorage.account.name,
        (userShift.get() as IUserShift).address ?: "",
        (userShift.get() as IUserShift).warehouseId ?: "",
        accountStorage.account.mobile,
        getScreenDescription(),
        ""
    )

    override fun sendMsgToSupport(msg: String?) {
        // The user's text is appended on a new line only when it is non-empty, so a null or empty
        // msg sends the info block alone.
        val infoMsg = createInfoMsg()
        launchSupportChatActivity(
            if (!msg.isNullOrEmpty()) infoMsg + "\n" + msg else infoMsg,
            settingsDataSource.isInAppSupportChatEnabled
        )
    }

    private val permissionsLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                // The result maps each permission to whether it was granted; the snackbar appears
                // only when none was granted, e.g. {A=true, B=false} shows nothing while {A=false,
                // B=false} shows it, and an empty result also shows it.
                val shouldShowSnackbar =
                        !it.filter { (_, value) ->
                            value
                        }.any()
                if (shouldShowSnackbar) {
                    showSnackbar(
                            getString(R.string.error_storage_permission),
                            interactButtonId = R.id.interactionButton,
                            bottomButtonId = R.id.bottomButton)
                }
            }

    override fun inject(diApp: DiApp) {
        // The cast throws ClassCastException if featureProvider is not an OrderProvider.
        userShiftComponent = (diApp.featureProvider as OrderProvider).plus(UserShiftFragmentModule())
    }

    override fun injectPhoneReplacementFragment(fragment: PhoneReplacementFragment) {
        userShiftComponent.inject(fragment)
    }

    override fun injectPhoneSettingsFragment(fragment: PhoneSettingsFragment) {
        userShiftComponent.inject(fragment)
    }

    override fun injectUserShiftFragment(fragment: UserShiftFragment) {
        userShiftComponent.inject(fragment)
    }

    override fun injectTransportListFragment(fragment: TransportListFragment) {
        userShiftComponent.inject(fragment)
    }

    override fun injectWarehouseListFragment(fragment: WarehouseListFragment) {
        userShiftComponent.inject(fragment)
    }

    override fun injectRoleListFragment(fragment: RoleListFragment) {
        userShiftComponent.inject(fragment)
    }

    override fun injectNotificationSettingsFragment(
        fragment: NotificationSettingsFragment
    ) {
        userShiftComponent.inject(fragment)
    }

    /**
     * Sign-in needs no action here.
     */
    override fun onSignedIn(account: IAccount, accessToken: IAccessToken) = Unit

    override fun onUpdated(account: IAccount) {
        // Re-injects so the injected fields pick up objects bound to the updated account.
        activityComponent?.inject(this)
    }

    override fun onSignedOut() {
        // Sign-out hands control to appMediator to relaunch the whole application.
        appMediator.relaunchApplication(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")
        binding = ActivityBlankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before userShift.get() and the listener calls below, since those lateinit
        // fields are only set by this injection.
        activityComponent?.inject(this)
        prevShiftStatus = userShift.get() as? UserShift
        accountChangedListener.addListener(this)
        shiftListener.addListener(this)
        registerStopLocationReceiver()
        // Runs on every onCreate, including recreation after a configuration change.
        permissionsLauncher.launch(mediaPermissionsList)
        launchStartUpUseCase()

        // When the update is forced, updateFragmentState still reaches showForceUpdateFragment in
        // its closed-shift branch, because needDisplayUpdateFragment is only true for a closed
        // shift.
        if (needDisplayUpdateFragment() && !isUpdateFragmentForced()) {
            showForceUpdateFragment()
        } else {
            updateFragmentState()
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-runs the active-shift request on every start, under the shared job.
        launchGetActiveShiftUseCase()
    }

    override fun onDestroy() {
        applicationContext?.let {
            // Unregisters from the same application-level LocalBroadcastManager used in
            // registerStopLocationReceiver.
            LocalBroadcastManager.getInstance(it).unregisterReceiver(locationReceiver)
        }
        accountChangedListener.removeListener(this)
        shiftListener.removeListener(this)
        job.cancel()
        super.onDestroy()
    }

    override fun onShiftUpdated() {
        val newShiftStatus = userShift.get() as? UserShift
        // Compares with equals, so a null-to-null update counts as no change; the snapshot is
        // refreshed either way.
        if (newShiftStatus != prevShiftStatus) {
            updateFragmentState()
        }
        prevShiftStatus = newShiftStatus
    }

    override fun onBackPressed() {
        // With a closed shift and no fullscreen fragment the activity finishes, then the default
        // back handling still runs.
        if ((userShift.get() as IUserShift).isClosed && !hasFullscreenFragment()) {
            finish()
        }
        super.onBackPressed()
    }

    /**
     * A missing extra defaults to false, so intents built without start() count as not coming from
     * login.
     */
    private fun launchStartUpUseCase() = launchSilent(
            job = job,
            block = {
                startUpUseCaseProvider
                        .get()
                        .execute(
                                StartUpUseCase.RequestValues(
                                        intent.getBooleanExtra(EXTRAS_START_FROM_LOGIN, false)))
            })

    private fun launchGetActiveShiftUseCase() =
            launchSilent(
                    job = job,
                    block = {
                        getActiveShiftUseCaseProvider.get().execute(EmptyRequestValues.NO_VALUES)
                    })

    /**
     * Only local broadcasts carrying IntentAction.StopLocationIntent's action reach
     * locationReceiver.
     */
    private fun registerStopLocationReceiver() {
        applicationContext?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                    locationReceiver,
                    IntentFilter().also { intent ->
                        intent.addAction(IntentAction.StopLocationIntent.action)
                    }
            )
        }
    }

    /**
     * STORE_REVIEWER gets an EmptyFragment, and every other role, null included, gets
     * MainActivityFragment; the tagged user-shift fragment is removed first so it is not left on
     * the stack.
     */
    private fun openMainActivityFragment(role: Account.ProfileRole?) {
        when (role) {
            Account.ProfileRole.STORE_REVIEWER -> {
                openEmptyMainActivityFragment()
            }
            else -> {
                removeFragmentFromStack(TAG_USER_SHIFT_FRAGMENT)
                replaceFragment(MainActivityFragment.create(), animation = AnimationVariant.NONE)
            }
        }
    }

    private fun openEmptyMainActivityFragment() {
        removeFragmentFromStack(TAG_USER_SHIFT_FRAGMENT)
        replaceFragment(EmptyFragment.create(), animation = AnimationVariant.NONE)
    }

    /**
     * Open shift: with warehouse settings the feature-flag rules decide, without them the role
     * alone does. Closed shift: either the update screen or the user-shift fragment under its tag.
     */
    private fun updateFragmentState() {
        when (!(userShift.get() as IUserShift).isClosed) {
            true -> {
                val profileRole = (userShift.get() as IUserShift).role
                val warehouseSettings = (userShift.get() as IUserShift).warehouseSettings
                if (warehouseSettings != null)
                    handleFeatureFlags(
                            iDarkstoreSettings = warehouseSettings,
                            role = profileRole)
                else
                    openMainActivityFragment(profileRole)
            }
            false -> {
                if (needDisplayUpdateFragment()) {
                    showForceUpdateFragment()
                } else {
                    replaceFragment(shiftMediator.userShiftFragment, TAG_USER_SHIFT_FRAGMENT,
                            animation = AnimationVariant.NONE)
                }
            }
        }
    }

    /**
     * True only when the settings report RN TR active and the shift also holds hub delivery
     * permission.
     */
    private fun hasTrFeatureFlag(iDarkstoreSettings: IDarkstoreSettings): Boolean {
        return iDarkstoreSettings.hasRnTrActive() &&
                (userShift.get() as IUserShift).hasHubDeliveryPermission()
    }

    /**
     * True only for a FORWARDER or DELIVERYMAN whose settings disable native TR and who holds hub
     * delivery permission; any other role returns false.
     */
    private fun isNativeTrDisabled(
        userShift: IUserShift,
        iDarkstoreSettings: IDarkstoreSettings
    ): Boolean {

        val isTrRole =
            userShift.role in listOf(
                Account.ProfileRole.FORWARDER,
                Account.ProfileRole.DELIVERYMAN
            )

        return iDarkstoreSettings.hasNativeTrDisabled() &&
                userShift.hasHubDeliveryPermission() && isTrRole
    }

    /**
     * Rules are checked in order, and the first match shows one screen and returns. Example: a
     * DELIVERYMAN whose transport is not BY_CAR always gets ForcedReactUpdateFragment at rule 0,
     * whatever the flags say.
     */
    private fun handleFeatureFlags(
        iDarkstoreSettings: IDarkstoreSettings,
        role: Account.ProfileRole?
    ) {
        // Основные переменные
        val transportState = TransportState.createTransportState(preferences)
        val isCarType = transportState == TransportState.BY_CAR

        // Defaults to false, so on a first run shiftWasNotOpened is true.
        val shiftWasNotOpened = !preferences.getBoolean("SHIFT_WAS_OPENED", false)
        val isRnInfoShown = preferences.getBoolean("RN_INFO_SHOWN", false)
        val isRnInfoShownForever = preferences.getBoolean("RN_INFO_SHOWN_FOREVER", false)
        val isTrFlagActive = hasTrFeatureFlag(iDarkstoreSettings)
        val isDeliveryman = (role == Account.ProfileRole.DELIVERYMAN)
        val isForwarder = (role == Account.ProfileRole.FORWARDER)
        val isAdminOrGoodsManager =
            (role == Account.ProfileRole.DARKSTORE_ADMIN || role == Account.ProfileRole.GOODS_MANAGER)
        // Rule 0 catches every non-car DELIVERYMAN, so rules 1, 3 and 4 can only match a
        // DELIVERYMAN who is BY_CAR.
        val trTypeIsNotCar = role == Account.ProfileRole.DELIVERYMAN && !isCarType

        // Общее условие для RNAppInfoFragment
        val shouldNotShowRnAppInfo =
            (isRnInfoShown && isShownRnWindow) || !shiftWasNotOpened
        val isNativeTrDisabled = isNativeTrDisabled(
            userShift = (userShift.get() as IUserShift),
            iDarkstoreSettings = iDarkstoreSettings
        )
        when {
            // 0. Показываем ForcedReactUpdateFragment, если курьер не на машине
            trTypeIsNotCar -> {
                showForcedReactUpdateScreen()
                return
            }

            // 1. Нативная логистика отключена — принудительное обновление
            isNativeTrDisabled -> {
                showForcedReactUpdateScreen(type = "RnTrActive")
                return
            }

            // 2. Показать фрагмент для админов при активном флаге (только если флаг не показывался ранее)
            !isRnInfoShownForever && isAdminOrGoodsManager && isTrFlagActive -> {
                showNewRNAppInfoFragment(type = "RnTrActive")
                return
            }

            // 3. Информационное окно для TR-ролей при активном флаге
            shouldNotShowRnAppInfo.not() && isTrFlagActive && (isDeliveryman || isForwarder) -> {
                // Also stores both preference flags and isShownRnWindow before the fragment is
                // shown.
                showRnInfoWindow(DisabledWindowType.RnTrActive)
                return
            }

            // 4. Информационное окно для курьеров
            shouldNotShowRnAppInfo.not() && isDeliveryman -> {
                showRnInfoWindow(DisabledWindowType.RNAppActive)
                return
            }

            // 5. Основная логика открытия фрагмента
            else -> openMainActivityFragment(role)
        }
    }

    private fun showForceUpdateFragment() {
        // Skips the replacement when a fragment with this tag is already visible, so repeated
        // shift updates do not stack copies.
        if (!hasVisibleFragment(ForceUpdateFragment::class.java.simpleName)) {
            replaceFragment(
                fragment = ForceUpdateFragment.create(),
                tag = ForceUpdateFragment::class.java.simpleName,
                animation = AnimationVariant.VERTICAL
            )
        }
    }

    private fun showForcedReactUpdateScreen(type: String = "RNAppActive") {
        // Same visibility guard as showForceUpdateFragment, keyed on this fragment's class name.
        if (!hasVisibleFragment(ForcedReactUpdateFragment::class.java.simpleName)) {
            replaceFragment(
                fragment = ForcedReactUpdateFragment.create(type),
                tag = ForcedReactUpdateFragment::class.java.simpleName,
                animation = AnimationVariant.HORIZONTAL
            )
        }
    }

    private fun showNewRNAppInfoFragment(type: String = "RNAppActive") {
        // Same visibility guard; the type string is passed to RNAppInfoFragment.create to pick its
        // content.
        if (!hasVisibleFragment(RNAppInfoFragment::class.java.simpleName)) {
            replaceFragment(
                fragment = RNAppInfoFragment.create(type),
                tag = RNAppInfoFragment::class.java.simpleName,
                animation = AnimationVariant.HORIZONTAL
            )
        }
    }

    private fun showRnInfoWindow(disabledWindow: DisabledWindowType) {
        // Persists the shown flags first, so the next evaluation takes the suppression path even
        // if the fragment is not replaced because it is already visible.
        preferences.putBoolean("RN_INFO_SHOWN", true)
        preferences.putBoolean("SHIFT_WAS_OPENED", true)
        isShownRnWindow = true
        // The enum constant's name becomes the fragment type, e.g. RnTrActive or RNAppActive.
        showNewRNAppInfoFragment(type = disabledWindow.name)
    }

    private fun needDisplayUpdateFragment(): Boolean {
        // A missing config or missing buildsToDisplay list gives false.
        val isVisibleUpdateScreen = settingsDataSource.forceUpdateConfig
            ?.buildsToDisplay
            ?.contains(7143)
            ?: false

        // The update screen is shown only when the list contains 7143 and the shift is closed.
        return isVisibleUpdateScreen && (userShift.get() as IUserShift).isClosed
    }

    private fun isUpdateFragmentForced(): Boolean {
        // A missing config counts as not forced.
        return settingsDataSource.forceUpdateConfig?.forceUpdate ?: false
    }
    /**
     * Skips the feature-flag rules: a closed shift goes back to the user-shift fragment, an open
     * one straight to MainActivityFragment.
     */
    fun hideForceUpdateFragment() {
        if ((userShift.get() as IUserShift).isClosed) {
            this.replaceFragment(shiftMediator.userShiftFragment,
                                 TAG_USER_SHIFT_FRAGMENT,
                                 animation = AnimationVariant.NONE)
        } else {
            replaceFragment(MainActivityFragment.create(), animation = AnimationVariant.NONE)
        }
    }
}

/*
 * Shows a splash screen at launch, runs one-time setup, and then sends the user to an alarm,
 * login, location-access or main screen. onCreate inflates the layout, injects dependencies
 * through App.userComponent, and resets notification settings when the stored build version name
 * changes. It then migrates the account, starts checkAlarmState and enables one push-messaging
 * service. checkAlarmState waits for both a minimum delay and the alarm-state use case: an enabled
 * alarm relaunches the alarm screen through AppMediator, and any other result goes through
 * startDefaultScreen. After routing, the activity either finishes or stays open with a debug
 * layout whose buttons open single screens directly.
 */
package ru.calvotor.darkstore.app.presentation.activity

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import ru.calvotor.darkstore.app.App
import ru.calvotor.darkstore.app.domain.usecase.GetAlarmStateUseCase
import ru.calvotor.darkstore.app.push.FirebaseMessagingService
import ru.calvotor.darkstore.app.push.HuaweiMessagingService
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccessToken
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.Permission
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.coredi.mediator.AppMediator
import ru.calvotor.darkstore.coredi.mediator.DemoUiMediator
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.databinding.ActivitySplashBinding
import ru.calvotor.darkstore.featureorder.presentation.activity.AdminOrderListActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryListActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryTaskActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingListActivity
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingTaskActivity
import ru.calvotor.darkstore.featuresupply.legacy.presentation.activity.SupplyTaskActivity
import javax.inject.Provider

class SplashActivity : AppCompatActivity() {

    companion object {
        /**
         * Preference key for the build version name that onCreate compares and rewrites.
         */
        private const val LAST_BUILD_VERSION_NAME = "pref_last_build_version_name"
        /**
         * Minimum splash time in milliseconds. For example, a 200 ms alarm check still keeps the
         * splash for 500 ms, while an 800 ms check keeps it for 800 ms.
         */
        private const val SPLASH_LAYOUT_VISIBILITY_DELAY = 500L
    }

    @Inject
    lateinit var preferences: PreferencesStorage

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var accountStorage: AccountStorage

    @Inject
    lateinit var appMediator: AppMediator

    @Inject
    lateinit var demoUiMediator: DemoUiMediator

    /**
     * Held as a Provider, so the use case instance is obtained only when the coroutine calls
     * get().
     */
    @Inject
    lateinit var getAlarmStateUseCase: Provider<GetAlarmStateUseCase>

    /**
     * Checked only for accounts with the delivery role, in startDefaultScreen.
     */
    @Inject
    lateinit var locationPermission: Permission

    /**
     * Assigned in onCreate; debugInit reads it later to switch the visible layouts.
     */
    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 2
                or View.SYSTEM_UI_FLAG_FULLSCREEN) // 4

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must happen before the next reads of preferences and accountStorage;
        // App.userComponent has to be non-null here for those lateinit fields to be set.
        App.userComponent?.inject(this)

        Log.dr("onCreate")

        // TextUtils.equals accepts nulls, so if getString yields null, the values count as
        // different and the reset runs.
        if (!TextUtils.equals(preferences.getString(LAST_BUILD_VERSION_NAME), "7143")) {
            accountStorage.resetNotificationSettings()
            // Storing the value makes the reset happen only once until the compared value changes.
            preferences.putString(LAST_BUILD_VERSION_NAME, "7143")
        }
        accountStorage.accountMigration()

        // The account and token are read once here, so later routing uses their state from this
        // moment.
        checkAlarmState(accountStorage.account, accountStorage.accessToken)

        enableNotificationService()
    }

    @SuppressLint("CheckResult")
    private fun checkAlarmState(account: IAccount, accessToken: IAccessToken): Job =
        launchSilent(job = Job()) {
            // The splash stays visible at least this long, even if the alarm check is faster
            val timeoutDeferred = async { delay(SPLASH_LAYOUT_VISIBILITY_DELAY) }
            // Both deferreds are started before either is awaited, so the delay and the alarm
            // request run at the same time.
            val alarmCheckDeferred = async { getAlarmStateUseCase.get().execute(EmptyRequestValues()) }

            // Awaiting the timeout first and then the alarm check makes the total wait the longer
            // of the two.
            timeoutDeferred.await()
            val response = alarmCheckDeferred.await()

            // An error response, or a success with enabled false, falls through to the normal
            // routing.
            if (response is Response.Success && response.data.enabled) {
                appMediator.relaunchAlarm(this@SplashActivity, response.data.title, response.data.message)
            } else {
                startDefaultScreen(account, accessToken)
            }
        }

    private fun enableNotificationService() {
        val applicationContext = applicationContext
        val primaryComponentName: ComponentName

        // Only one of the two messaging components is enabled here; this method leaves the other
        // component's state unchanged.
        if (CommonUtils.isGooglePlayServicesAvailable(applicationContext)) {
            Log.d("Enabling FCM notification service")
            primaryComponentName = ComponentName(applicationContext, FirebaseMessagingService::class.java)
        } else {
            Log.d("Enabling HMS notification service")
            primaryComponentName = ComponentName(applicationContext, HuaweiMessagingService::class.java)
        }

        // DONT_KILL_APP keeps the running process alive while the component state changes.
        applicationContext.packageManager.setComponentEnabledSetting(primaryComponentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
    }

    @SuppressLint("CheckResult")
    private fun startDefaultScreen(account: IAccount, accessToken: IAccessToken) {
        // An unauthorized token leads straight to login; an authorized one first links the account
        // in analytics.
        if (accessToken.isAuthorized) {
            analytics.linkUser(account)

            // A delivery-role account without location permission sees the location-access screen
            // before the main screen.
            if (account.hasDeliveryRole() && !locationPermission.isGranted(this@SplashActivity)) {
                handleLocationAccess()
            } else {
                handleMain()
            }
        } else {
            handleLogin()
        }

        // The next screen has already been started by this point; this branch only decides whether
        // the splash stays behind as a debug menu or finishes.
        if (CommonUtils.isDebugBuildType("release")) {
            debugInit()
        } else {
            finish()
        }
    }

    /**
     * Swaps the splash for the debug layout and wires each button to start one screen. Since the
     * splash is not finished on this path, returning from any screen comes back to these buttons.
     */
    fun debugInit() {
        binding.debugLayout.visibility = View.VISIBLE
        binding.splashLayout.visibility = View.GONE
        binding.btnLogin.setOnClickListener { handleLogin() }
        binding.btnPickingList.setOnClickListener { handlePickingList() }
        binding.btnAcceptanceList.setOnClickListener { handleAcceptanceList() }
        binding.btnPicking.setOnClickListener { handlePickingTask() }
        binding.btnDeliveryList.setOnClickListener { handleDeliveryList() }
        binding.btnAdminList.setOnClickListener { handleAdminList() }
        binding.btnMain.setOnClickListener { handleMain() }
        binding.btnDelivery.setOnClickListener { handleDeliveryTask() }
        binding.btnSupplyList.setOnClickListener {  }
        binding.btnSupply.setOnClickListener { handleSupplyTask() }
        binding.btnDemoUi.setOnClickListener { handleDemoUi() }
        binding.splashLayout.visibility = View.GONE
    }

    fun handleLogin() {
        LoginActivity.start(this)
    }

    fun handleMain() {
        MainActivity.start(this@SplashActivity, false)
    }

    fun handlePickingList() {
        PickingListActivity.startWithPicking(this@SplashActivity)
    }

    fun handleAcceptanceList() {
        PickingListActivity.startWithAcceptance(this@SplashActivity)
    }

    fun handlePickingTask() {
        // Opens the picking task with this fixed id string.
        val taskId = "taskId"
        PickingTaskActivity.start(this@SplashActivity, taskId)
    }

    @SuppressLint("CheckResult")
    fun handleDeliveryList() {
        DeliveryListActivity.startForDelivery(this@SplashActivity)
    }

    @SuppressLint("CheckResult")
    fun handleAdminList() {
        AdminOrderListActivity.startForAdmin(this@SplashActivity)
    }

    fun handleDeliveryTask() {
        // Opens the delivery task with this fixed order id and false as the third argument.
        val orderId = "3fa85f64-5717-4562-b3fc-2c963f66afa6"
        DeliveryTaskActivity.start(this@SplashActivity, orderId, false)
    }

    fun handleSupplyTask() {
        // Opens the supply task with this fixed task id.
        SupplyTaskActivity.start(
            context = this@SplashActivity,
            taskId = "fe1ac6de-c0b4-42dd-983c-8fa637c90899"
        )
    }

    fun handleDemoUi() {
        // Delegates to DemoUiMediator to open its screen from this activity.
        demoUiMediator.openDemoUiScreen(this@SplashActivity)
    }

    fun handleLocationAccess() {
        AccessLocationActivity.start(this, false)
    }
}

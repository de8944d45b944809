/*
 * Acts as the launch screen. It injects dependencies, resets notification settings when a stored
 * build marker differs from a fixed literal, and migrates the stored account. After a 500 ms delay
 * it routes to login, location access or the main screen, depending on authorization and role.
 * When CommonUtils.isDebugBuildType returns true for its argument, the activity stays open and
 * shows a panel of buttons that open feature screens; otherwise it finishes after routing.
 */
package app.obvorio.hive.presentation.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.obvorio.common.data.AccountStorage
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.CommonUtils
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.Permission
import app.obvorio.core_di.mediator.DemoUiMediator
import app.obvorio.featureorder.presentation.activity.AdminOrderListActivity
import app.obvorio.featureorder.presentation.activity.DeliveryListActivity
import app.obvorio.featureorder.presentation.activity.DeliveryTaskActivity
import app.obvorio.featureorder.presentation.activity.PickingListActivity
import app.obvorio.featureorder.presentation.activity.PickingTaskActivity
import app.obvorio.featuresupply.presentation.activity.SupplyTaskActivity
import app.obvorio.hive.App
import app.obvorio.hive.databinding.ActivitySplashBinding
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Named
import ru.calvotor.darkstore.feature_assignment.presentation.activity.CreateAssignmentActivity

class SplashActivity : AppCompatActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must happen before preferences and accountStorage are read below.
        // userComponent is nullable; if it is null, the lateinit fields stay unset and the first
        // access throws UninitializedPropertyAccessException.
        App.userComponent?.inject(this)
        Log.dr("onCreate")
        // Reset notification settings once after the build version changes
        if (!TextUtils.equals(preferences.getString(LAST_BUILD_VERSION_NAME), "3198")) {
            accountStorage.resetNotificationSettings()
            // The marker is written after the reset, so the reset runs only on a launch whose
            // stored value differs from the literal. Later launches skip it.
            preferences.putString(LAST_BUILD_VERSION_NAME, "3198")
        }
        // Migration runs before account and accessToken are read, so those reads see whatever the
        // migration changed.
        accountStorage.accountMigration()
        val account = accountStorage.account
        val accessToken = accountStorage.accessToken
        // The lambda runs on the main thread 500 ms later and uses the account and token captured
        // above, not values re-read at that time.
        binding.splashLayout.postDelayed({
            if (accessToken.isAuthorized()) {
                analytics.linkUser(account)
                // Authorized users with the delivery role who lack the location permission see
                // AccessLocationActivity first. All other authorized users go to the main screen.
                if (account.hasDeliveryRole() && !locationPermission.isGranted(this)) {
                    handleLocationAccess()
                } else {
                    handleMain()
                }
            } else {
                handleLogin()
            }
            // Routing has already been started at this point. This branch only decides whether the
            // splash stays behind as the debug panel or is closed with finish().
            if (CommonUtils.isDebugBuildType("release")) {
                debugInit()
            } else {
                finish()
            }
        }, 500L)
    }

    /**
     * Replaces the splash view with the debug panel and wires each button to a handler. The
     * activity is not finished, so returning from an opened screen lands back on this panel.
     */
    fun debugInit() {
        binding.debugLayout.visibility = View.VISIBLE
        binding.splashLayout.visibility = View.GONE
        binding.btnLogin.setOnClickListener { handleLogin() }
        binding.btnPickingList.setOnClickListener { handlePickingList() }
        binding.btnPicking.setOnClickListener { handlePickingTask() }
        binding.btnDeliveryList.setOnClickListener { handleDeliveryList() }
        binding.btnAdminList.setOnClickListener { handleAdminList() }
        binding.btnAdmin.setOnClickListener { handleAdminTask() }
        binding.btnMain.setOnClickListener { handleMain() }
        binding.btnDelivery.setOnClickListener { handleDeliveryTask() }
        binding.btnSupplyList.setOnClickListener { }
        binding.btnSupply.setOnClickListener { handleSupplyTask() }
        binding.btnCreateAssignment.setOnClickListener { handleCreateAssignment() }
        binding.btnDemoUi.setOnClickListener { handleDemoUi() }

        binding.splashLayout.visibility = View.GONE
    }

    fun handleLogin() {
        LoginActivity.start(this)
    }

    fun handleDemoUi() {
        demoUiMediator.openDemoUiScreen(this)
    }

    fun handleMain() {
        MainActivity.start(this, false)
    }

    fun handleAdminList() {
        AdminOrderListActivity.startForAdmin(this)
    }

    fun handleAdminTask() {
    }

    fun handlePickingList() {
        PickingListActivity.startForPicking(this)
    }

    fun handlePickingTask() {
        PickingTaskActivity.start(this, "taskId")
    }

    fun handleDeliveryList() {
        DeliveryListActivity.startForDelivery(this)
    }

    fun handleDeliveryTask() {
        DeliveryTaskActivity.start(this, "3fa85f64-5717-4562-b3fc-2c963f66afa6", false)
    }

    fun handleSupplyTask() {
        SupplyTaskActivity.start(this, "fe1ac6de-c0b4-42dd-983c-8fa637c90899")
    }

    fun handleLocationAccess() {
        AccessLocationActivity.start(this, false)
    }

    fun handleCreateAssignment() {
        CreateAssignmentActivity.start(this)
    }

    /**
     * The name qualifier selects the location Permission binding. It is used only for the
     * delivery-role check in onCreate.
     */
    @Inject
    @Named("Location")
    lateinit var locationPermission: Permission

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var preferences: PreferencesStorage

    @Inject
    lateinit var accountStorage: AccountStorage

    @Inject
    lateinit var demoUiMediator: DemoUiMediator

    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: ActivitySplashBinding

    companion object {
        private const val SPLASH_LAYOUT_VISIBILITY_DELAY = 500L
        private const val LAST_BUILD_VERSION_NAME = "pref_last_build_version_name"
    }
}

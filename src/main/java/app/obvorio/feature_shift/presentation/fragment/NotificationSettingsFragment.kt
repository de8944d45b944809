/*
 * Shows the notification settings screen. On attach, the host activity injects the fragment. While
 * its view exists, the fragment is linked to the presenter, and its RecyclerView shows the
 * presenter's adapter, whose fields are refilled on each updateView. The view methods
 * showBackgroundSettings and showNotificationSettings open system settings screens for a result.
 * onActivityResult stores a preference flag for the screen that returned and triggers a refresh.
 * Injection in onAttach must happen before presenter.linkView in onCreateView, and initView relies
 * on the binding created there.
 */
package app.obvorio.feature_shift.presentation.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.PlatformUtil
import app.obvorio.core_di.qualifier.ApplicationId
import app.obvorio.coreui.utils.extentions.disableDrag
import app.obvorio.coreui.utils.extentions.getResIdByAttr
import app.obvorio.coreui.utils.extentions.removePadding
import app.obvorio.coreui.widget.VisibilityScrollChangeListener
import app.obvorio.feature_shift.R
import app.obvorio.feature_shift.databinding.FragmentShiftNoticeSettingsBinding
import app.obvorio.feature_shift.presentation.interfaces.IShiftFragmentActivity
import app.obvorio.feature_shift.presentation.interfaces.NotificationSettingsFragmentView
import app.obvorio.feature_shift.presentation.presenter.NotificationSettingsPresenter
import javax.inject.Inject

class NotificationSettingsFragment : Fragment(), NotificationSettingsFragmentView {
    companion object {
        /**
         * Extra key that carries applicationId on the default background-settings intent. The
         * second vendor branch uses EXTRA_PACKAGE_NAME_MEIZU instead.
         */
        const val EXTRA_PACKAGE_NAME = "package_name"
        const val EXTRA_PACKAGE_NAME_MEIZU = "packageName"

        /**
         * Request codes tell onActivityResult which settings screen returned, and each code maps
         * to its own preference flag.
         */
        const val BACKGROUND_REQ_CODE = 100
        const val NOTIFICATION_REQ_CODE = 101

        fun create(): NotificationSettingsFragment {
            return NotificationSettingsFragment()
        }
    }

    /* dependencies */
    @Inject
    lateinit var presenter: NotificationSettingsPresenter
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var preference: PreferencesStorage
    /**
     * The qualifier selects which String binding is injected. This value is sent as the package
     * extra when opening background settings.
     */
    @ApplicationId
    @Inject
    lateinit var applicationId: String

    /* binding */
    private lateinit var binding: FragmentShiftNoticeSettingsBinding

    override fun onAttach(context: Context) {
        // Injection happens only when the host implements IShiftFragmentActivity. Otherwise the
        // lateinit fields stay unset, and the first presenter access in onCreateView throws
        // UninitializedPropertyAccessException.
        lifecycleActivity.let {
            if (it is IShiftFragmentActivity) {
                it.injectNotificationSettingsFragment(this)
            }
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Linked here and unlinked in onDestroyView, so a recreated view relinks to the same
        // presenter.
        presenter.linkView(this)
        binding = FragmentShiftNoticeSettingsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        presenter.unlinkView()
        super.onDestroyView()
    }
    private fun initView(){
        with(binding){
            toolbarHeader.apply {
                // The close button goes back through the host activity and does nothing if there
                // is no activity.
                setCloseBtn(true, 0, {
                    lifecycleActivity?.onBackPressed()
                })
                setBackground(toolbarHeader.context.getResIdByAttr(R.attr.backgroundColor))
                toolbarTitle.text = toolbarHeader.context.resources.getString(R.string.notice_settings_header)
            }

            appbar.apply {
                val toolbarVisibilityScrollChangeListener = VisibilityScrollChangeListener()
                toolbarVisibilityScrollChangeListener.linkView(this, binding.toolbarHeader.toolbarTitle)
                toolbarVisibilityScrollChangeListener.setUseAppBarOverScroll(true)
                disableDrag()
            }

            appbarHeader.apply {
                setHeaderText(R.string.notice_settings_header)
                binding.activityHeaderTitle.removePadding(right = true)
            }

            recyclerView.apply {
                this.layoutManager = LinearLayoutManager(recyclerView.context)
                // The presenter owns the adapter and its rows, so this fragment never builds list
                // items itself.
                this.adapter = presenter.fragmentAdapter

                // Runs the first fill only after the layout manager and adapter are set.
                updateView()
            }
        }
    }

    /**
     * Returns the explicit settings activity for the first matching PlatformUtil vendor check, or
     * null. Callers only invoke it inside a branch that already passed the same check, so the
     * result is non-null there.
     */
    private fun getPowerSettingComponentName(): ComponentName? {
        if (PlatformUtil.isMIUI()) {
            return ComponentName(
                "com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"
            )
        } else if (PlatformUtil.isMeizu()) {
            return ComponentName(
                "com.meizu.safe", "com.meizu.safe.security.SHOW_APPSEC"
            )
        } else if (PlatformUtil.isEMUI()) {
            return ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"
            )
        }
        return null
    }

    override fun updateView() {
        presenter.updateNotificationFields()
    }

    override fun showBackgroundSettings() {
        analytics.track("ic_push_settings_background")
        try {
            // Declared var because the second vendor branch replaces it with a new Intent. That
            // drops the category and EXTRA_PACKAGE_NAME set just below, so that branch sets its
            // own.
            var intent = Intent()
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.putExtra(EXTRA_PACKAGE_NAME, applicationId)
            if (PlatformUtil.isMIUI()) {
                intent.component = getPowerSettingComponentName()
            } else if (PlatformUtil.isMeizu()) {
                intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.putExtra(EXTRA_PACKAGE_NAME_MEIZU, applicationId)
            } else if (PlatformUtil.isEMUI()) {
                intent.component = getPowerSettingComponentName()
            } else {
                // With no vendor match, the stock battery optimization list opens. The package
                // extra set above stays on the intent.
                intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
            }
            // If no activity can handle the intent, this throws ActivityNotFoundException. The
            // catch below logs it and leaves the screen as it was.
            startActivityForResult(intent, BACKGROUND_REQ_CODE)
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    override fun showNotificationSettings() {
        analytics.track("ic_push_settings_notification")
        try {
            // On API 26 and up, the app's own notification settings page opens. Older versions get
            // the app details page through a "package:<name>" data URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startActivityForResult(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, lifecycleActivity?.packageName),
                    NOTIFICATION_REQ_CODE
                )
            } else {
                startActivityForResult(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.parse("package:" + lifecycleActivity?.packageName)),
                    NOTIFICATION_REQ_CODE
                )
            }
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode){
            // resultCode and data are ignored, so leaving either screen by any means, including
            // cancel, sets its flag to true.
            BACKGROUND_REQ_CODE -> preference.putBoolean("pref_background_settings", true)
            NOTIFICATION_REQ_CODE -> preference.putBoolean("pref_notification_settings", true)
        }

        // Refreshes after every result, including request codes not matched above.
        updateView()
    }
}

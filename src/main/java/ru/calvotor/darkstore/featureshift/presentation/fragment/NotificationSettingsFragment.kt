/*
 * Shows the shift feature's notification and background-work settings as a Compose list inside a
 * fragment, and opens the matching system or vendor settings screens. The host activity injects
 * the fragment's dependencies in onAttach. The view model is built lazily from the injected
 * factory, so it is first used only after injection, when onCreateView sets the Compose content.
 * The screen reads the view model's state and draws one row per field, chosen by its view type.
 * The settings screens are started for a result, and only the request code is passed back to the
 * view model so it can refresh.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import javax.inject.Inject

import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.PlatformUtil
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coredi.qualifier.ApplicationId
import ru.calvotor.darkstore.coreui.compose.OneTimeLaunchedEffect
import ru.calvotor.darkstore.coreui.compose.component.DSCollapsingToolbar
import ru.calvotor.darkstore.coreui.compose.component.DSMenuItem
import ru.calvotor.darkstore.coreui.compose.component.DSSubHeader
import ru.calvotor.darkstore.coreui.compose.component.DSSwitchMenuItem
import ru.calvotor.darkstore.coreui.compose.theme.DSTheme
import ru.calvotor.darkstore.coreui.utils.extentions.noRippleClickable
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.NotificationSettingsFragmentField
import ru.calvotor.darkstore.featureshift.presentation.interfaces.IShiftFragmentActivity
import ru.calvotor.darkstore.featureshift.presentation.interfaces.NotificationSettingsFragmentView
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.NotificationSettingsViewModel

/**
 * Acts as the NotificationSettingsFragmentView that the view model drives, so close and the two
 * settings launchers are reachable from field callbacks as well as from the composables here.
 */
class NotificationSettingsFragment :
    Fragment(),
    NotificationSettingsFragmentView {
    @Inject
    lateinit var preference: PreferencesStorage

    @Inject
    lateinit var analytics: Analytics

    /**
     * Package id sent in the extras of the vendor background-settings intents, so the target
     * screen can open on this app.
     */
    @Inject
    @ApplicationId
    lateinit var applicationId: String

    /**
     * Read by the viewModels delegate on first access, so it must be injected before the view
     * model is first used.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val notificationSettingsViewModel by viewModels<NotificationSettingsViewModel> { viewModelFactory }

    /**
     * Checks MIUI, then Meizu, then EMUI, and returns the first match's power-management activity,
     * or null on other platforms; showBackgroundSettings uses the result only on the MIUI and EMUI
     * branches.
     */
    private fun getPowerSettingComponentName(): ComponentName? {
        return if (PlatformUtil.isMIUI()) {
            ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity")
        } else if (PlatformUtil.isMeizu()) {
            ComponentName("com.meizu.safe", "com.meizu.safe.security.SHOW_APPSEC")
        } else if (PlatformUtil.isEMUI()) {
            ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"
            )
        } else {
            null
        }
    }

    /**
     * Collects state in a lifecycle-aware way and asks the view model to build its field list
     * through OneTimeLaunchedEffect, then hands the state to the stateless screen.
     */
    @Composable
    private fun NotificationSettingsRoute(
        model: NotificationSettingsViewModel,
    ) {
        val state by model.state.collectAsStateWithLifecycle()

        OneTimeLaunchedEffect { model.updateNotificationFields() }

        NotificationSettingsScreen(state = state)
    }

    @Composable
    fun NotificationSettingsScreen(
        state: NotificationSettingsViewModel.NotificationSettingsState,
    ) {
        // The same list state goes to the list and to the toolbar, so the toolbar can follow the
        // list's scroll position.
        val listState = rememberLazyListState()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = DSTheme.colors.background)
                // intercepts taps on the background without ripple feedback
                .noRippleClickable { },
        ) {
            NotificationSettingsList(state = state, listState = listState)

            // The toolbar is declared after the list inside the Box, so it is drawn over the list.
            DSCollapsingToolbar(
                toolbarTitle = R.string.notice_settings_title,
                trailingIcon = R.drawable.ic_close_32dp,
                colorBackground = DSTheme.colors.background,
                titleModifier = Modifier.align(Alignment.TopCenter),
                iconModifier = Modifier.align(Alignment.TopEnd),
                titleStyle = DSTheme.typography.body.regularS18H24,
                listState = listState,
            ) {
                // The trailing close icon leads to close, which goes back through the activity.
                close()
            }
        }
    }

    @Composable
    fun NotificationSettingsList(
        state: NotificationSettingsViewModel.NotificationSettingsState,
        listState: LazyListState,
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
            // The two spacers leave 2dp + 70dp = 72dp at the top, so the first rows are not hidden
            // under the toolbar drawn over the list.
            item { Spacer(modifier = Modifier.height(2.dp)) }

            item { Spacer(modifier = Modifier.height(70.dp)) }

            // Each field's value is cast to match its view type: an Int string resource for
            // subheaders, titles and buttons, and a switch state for switch rows. A view type not
            // listed below draws nothing.
            itemsIndexed(
                items = state.items,
            ) { _, field ->
                when (field.viewType) {
                    NotificationSettingsFragmentField.ViewType.VIEW_SUBHEADER -> {
                        DSSubHeader(strRes = field.value as Int)
                    }

                    // Both title kinds get 32dp of space above them, to separate the sections.
                    NotificationSettingsFragmentField.ViewType.VIEW_NOTICE_TITLE,
                    NotificationSettingsFragmentField.ViewType.VIEW_SCREEN_TITLE,
                    -> {
                        Spacer(modifier = Modifier.height(32.dp))
                        Text(
                            text = stringResource(id = field.value as Int),
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                            color = DSTheme.colors.text_2,
                            style = DSTheme.typography.body.regularS18H24,
                        )
                    }

                    // The fixed title sits over a secondary string taken from the field, and a
                    // full-width divider follows.
                    NotificationSettingsFragmentField.ViewType.VIEW_BACKGROUND_BTN -> {
                        val stringRes = field.value as Int
                        DSMenuItem(titleRes = R.string.notice_settings_background_btn, secondaryRes = stringRes) {
                            showBackgroundSettings()
                        }
                        Divider(thickness = 1.dp, color = colorResource(id = R.color.calvotor_divider))
                    }

                    // The row reuses the screen title string as its title, and its secondary text
                    // comes from the field.
                    NotificationSettingsFragmentField.ViewType.VIEW_NOTIFICATION_BTN -> {
                        DSMenuItem(R.string.notice_settings_title, field.value as Int) {
                            showNotificationSettings()
                        }
                    }

                    // The auto-mode switch passes clicks to the field's callback; when
                    // clickCallback is null, the click is dropped.
                    NotificationSettingsFragmentField.ViewType.VIEW_AUTO_MODE_SWITCH -> {
                        val autoModeSwitchField =
                            field.value as NotificationSettingsViewModel.NotificationSettingsState.NotificationSettingsSwitchState
                        DSSwitchMenuItem(
                            stringRes = autoModeSwitchField.stringRes,
                            isChecked = autoModeSwitchField.isChecked,
                            clickListener = {
                                field.clickCallback?.onFieldClicked(it)
                            },
                        )

                        // The inset divider is drawn only while the switch is off.
                        if (!autoModeSwitchField.isChecked) {
                            Divider(modifier = Modifier.padding(horizontal = 16.dp), thickness = 1.dp, color = colorResource(id = R.color.calvotor_divider))
                        }
                    }

                    // These switches share one layout with no divider, and their clicks also go to
                    // the field's callback.
                    NotificationSettingsFragmentField.ViewType.VIEW_NIGHT_MODE_SWITCH,
                    NotificationSettingsFragmentField.ViewType.VIEW_EMULATE_BARCODE_SCANNER_SWITCH,
                    -> {
                        val switchStateItem =
                            field.value as NotificationSettingsViewModel.NotificationSettingsState.NotificationSettingsSwitchState
                        DSSwitchMenuItem(
                            stringRes = switchStateItem.stringRes,
                            isChecked = switchStateItem.isChecked,
                            clickListener = {
                                field.clickCallback?.onFieldClicked(it)
                            },
                        )
                    }

                    else -> Unit
                }
            }

            // The bottom padding depends on the state: 150dp when the dark theme is disabled,
            // otherwise 60dp.
            item {
                if (state.isDarkThemeDisabled) {
                    Spacer(modifier = Modifier.fillMaxWidth().height(150.dp))
                } else {
                    Spacer(modifier = Modifier.fillMaxWidth().height(60.dp))
                }
            }
        }
    }

    /**
     * Leaves the screen through the activity's back handling; it does nothing if the fragment is
     * no longer attached.
     */
    override fun close() {
        activity?.onBackPressed()
    }

    /**
     * resultCode and data are not used; the view model decides what to reload from the request
     * code alone, 100 for background settings or 101 for notifications.
     */
    @SuppressLint("InlinedApi")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        notificationSettingsViewModel.handleResult(requestCode)
    }

    /**
     * Injection runs before super.onAttach. If the activity does not implement
     * IShiftFragmentActivity, no fields are injected and the lateinit properties stay unset.
     */
    override fun onAttach(context: Context) {
        if (activity is IShiftFragmentActivity) {
            (activity as IShiftFragmentActivity).injectNotificationSettingsFragment(this)
        }
        super.onAttach(context)
    }

    /**
     * The view is a ComposeView whose content is the themed route bound to the view model.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                DSTheme {
                    NotificationSettingsRoute(model = notificationSettingsViewModel)
                }
            }
        }

    /**
     * Builds one intent per platform. On MIUI and EMUI the intent targets the vendor component
     * with package_name set to the application id. On Meizu the intent is replaced by an action
     * intent that uses the packageName key. Elsewhere it opens the system battery-optimization
     * list. For example, on a MIUI device the powerkeeper activity starts, and its result later
     * arrives with code 100.
     */
    @SuppressLint("BatteryLife")
    override fun showBackgroundSettings() {
        try {
            var intent = Intent()
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.putExtra(EXTRA_PACKAGE_NAME, applicationId)
            when {
                PlatformUtil.isMIUI() ->
                    intent.component = getPowerSettingComponentName()
                PlatformUtil.isMeizu() -> {
                    intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.putExtra(EXTRA_PACKAGE_NAME_MEIZU, applicationId)
                }

                PlatformUtil.isEMUI() -> intent.component = getPowerSettingComponentName()

                else -> intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
            }

            startActivityForResult(intent, BACKGROUND_REQ_CODE)
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    override fun showNotificationSettings() {
        try {
            // Oreo and above open the app's own notification settings through EXTRA_APP_PACKAGE;
            // older versions open the app details page through a package: URI.
            if (CommonUtils.isAndroidOreoAndAbove()) {
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity?.packageName)
                startActivityForResult(intent, NOTIFICATION_REQ_CODE)
            } else {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + activity?.packageName)
                startActivityForResult(intent, NOTIFICATION_REQ_CODE)
            }
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    /**
     * The two request codes tell the two settings results apart in onActivityResult, and the two
     * extra keys match the background-settings intents built above.
     */
    companion object {
        const val EXTRA_PACKAGE_NAME = "package_name"
        const val EXTRA_PACKAGE_NAME_MEIZU = "packageName"
        const val BACKGROUND_REQ_CODE = 100
        const val NOTIFICATION_REQ_CODE = 101

        /**
         * The fragment has no constructor arguments, and all of its dependencies come later from
         * onAttach injection.
         */
        fun create(): NotificationSettingsFragment = NotificationSettingsFragment()
    }
}

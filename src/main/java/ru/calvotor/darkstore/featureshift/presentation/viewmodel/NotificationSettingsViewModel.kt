/*
 * Builds the rows of a settings screen and publishes them through a state flow. The rows cover
 * platform-specific notification guidance, theme switches and, outside release builds, a barcode
 * scanner emulation switch. updateNotificationFields rebuilds the whole list from the current
 * theme and stored preferences. Each switch callback first writes its change through ThemeUtils or
 * PreferencesStorage and then calls updateNotificationFields again, so the rows always show stored
 * values. handleResult records which system settings screen returned and also rebuilds. Until one
 * of these two runs, the state holds an empty list.
 */
package ru.calvotor.darkstore.featureshift.presentation.viewmodel

import androidx.annotation.StringRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.PlatformUtil
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.coreui.utils.ThemeUtils
import ru.calvotor.darkstore.coreui.utils.ThemeUtils.ThemeMode.DARK_MODE
import ru.calvotor.darkstore.coreui.utils.ThemeUtils.ThemeMode.FOLLOW_SYSTEM_MODE
import ru.calvotor.darkstore.coreui.utils.ThemeUtils.ThemeMode.LIGHT_MODE
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.NotificationSettingsFragmentField
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.NotificationSettingsFragmentField.FieldClickCallback
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.NotificationSettingsFragmentField.ViewType.VIEW_AUTO_MODE_SWITCH
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.NotificationSettingsFragmentField.ViewType.VIEW_BACKGROUND_BTN
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.NotificationSettingsFragmentField.ViewType.VIEW_EMULATE_BARCODE_SCANNER_SWITCH
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.NotificationSettingsFragmentField.ViewType.VIEW_NIGHT_MODE_SWITCH
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.NotificationSettingsFragmentField.ViewType.VIEW_NOTICE_TITLE
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.NotificationSettingsFragmentField.ViewType.VIEW_NOTIFICATION_BTN
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.NotificationSettingsFragmentField.ViewType.VIEW_SCREEN_TITLE
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.NotificationSettingsFragmentField.ViewType.VIEW_SUBHEADER
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.NotificationSettingsViewModel.NotificationSettingsState.NotificationSettingsSwitchState

class NotificationSettingsViewModel(
    private val themeUtils: ThemeUtils,
    private val preference: PreferencesStorage,
) : BaseViewModel() {

    /**
     * Starts with no rows and isLoading false; nothing in this class ever changes isLoading.
     */
    private val _state = MutableStateFlow(initState())
    val state = _state.asStateFlow()

    /**
     * Read from preferences on every access, so each rebuild shows the latest stored value; it is
     * false when never set.
     */
    private val barcodeSwitch get() = preference.getBoolean("pref_emulate_barcode_scanner_settings", false)

    private fun initState() = NotificationSettingsState(false, false, mutableListOf())

    /**
     * Must use the same key as barcodeSwitch, otherwise a rebuild would not show the position just
     * saved.
     */
    private fun setBarcodeSwitch(isChecked: Boolean) {
        preference.putBoolean("pref_emulate_barcode_scanner_settings", isChecked)
    }

    /**
     * Only reachable from the night mode switch, which exists only while the theme is pinned
     * rather than following the system.
     */
    private fun updateNightMode(isNightMode: Boolean) {
        val newTheme = if (isNightMode) DARK_MODE else LIGHT_MODE
        themeUtils.changeTheme(newTheme)
    }

    /**
     * Code 100 sets the background flag and 101 sets the notification flag, both only ever to
     * true; any other code changes no preference but still rebuilds the list.
     */
    fun handleResult(requestCode: Int) {
        when (requestCode) {
            100 -> preference.putBoolean("pref_background_settings", true)
            101 -> preference.putBoolean("pref_notification_settings", true)
        }
        updateNotificationFields()
    }

    /**
     * Turning auto mode off pins the theme the system shows now: a dark system theme stays dark
     * and anything else becomes light, so the visible theme is kept. Turning it on hands control
     * back to the system.
     */
    fun updateAutoMode(isAutoMode: Boolean) {
        return if (isAutoMode.not()) {
            val currentTheme = themeUtils.getCurrentSystemTheme()
            val newTheme = if (currentTheme == DARK_MODE)
                DARK_MODE else LIGHT_MODE
            themeUtils.changeTheme(newTheme)
        } else {
            themeUtils.changeTheme(FOLLOW_SYSTEM_MODE)
        }
    }

    fun updateNotificationFields() {
        val listItems = mutableListOf<NotificationSettingsFragmentField>()
        // MIUI is checked before Meizu and EMUI, so the first match wins; any other device gets
        // the generic Android text.
        val description = when {
            PlatformUtil.isMIUI() -> R.string.notice_settings_desc_miui
            PlatformUtil.isMeizu() -> R.string.notice_settings_desc_meizu
            PlatformUtil.isEMUI() -> R.string.notice_settings_desc_huawei
            else -> R.string.notice_settings_desc_android
        }
        listItems += NotificationSettingsFragmentField(VIEW_SUBHEADER, description)
        listItems += NotificationSettingsFragmentField(VIEW_NOTICE_TITLE, R.string.notice_settings_title)
        // Uses the same platform order as the description, so both texts name the same vendor.
        val backgroundStringRes = when {
            PlatformUtil.isMIUI() -> R.string.notice_settings_item_background_xiaomi_miui
            PlatformUtil.isMeizu() -> R.string.notice_settings_item_background_meizu
            PlatformUtil.isEMUI() -> R.string.notice_settings_item_background_huawei
            else -> R.string.notice_settings_item_background_android
        }
        listItems += NotificationSettingsFragmentField(VIEW_BACKGROUND_BTN, backgroundStringRes)
        listItems += NotificationSettingsFragmentField(VIEW_NOTIFICATION_BTN, R.string.notice_settings_item)
        listItems += NotificationSettingsFragmentField(VIEW_SCREEN_TITLE, R.string.notice_settings_screen_title)
        // THEME
        listItems += NotificationSettingsFragmentField(
            VIEW_AUTO_MODE_SWITCH,
            NotificationSettingsSwitchState(
                isChecked = themeUtils.getCurrentTheme() == FOLLOW_SYSTEM_MODE,
                stringRes = R.string.notice_settings_auto_mode_switch,
            ),
            object : FieldClickCallback {
                // Writes the theme before rebuilding, so the new list reads the updated theme and
                // shows or hides the night switch accordingly.
                override fun onFieldClicked(isChecked: Boolean) {
                    updateAutoMode(isChecked)
                    updateNotificationFields()
                }
            }
        )
        // In follow-system mode the night switch is left out, so the list has one row fewer;
        // toggling auto mode adds or removes this row on the next rebuild.
        if (themeUtils.getCurrentTheme() != FOLLOW_SYSTEM_MODE) {
            listItems += NotificationSettingsFragmentField(
                VIEW_NIGHT_MODE_SWITCH,
                NotificationSettingsSwitchState(
                    isChecked = themeUtils.getCurrentTheme() == DARK_MODE,
                    stringRes = R.string.notice_settings_night_mode_switch,
                ),
                object : FieldClickCallback {
                    // Switching night mode on gives DARK_MODE and off gives LIGHT_MODE, then the
                    // list is rebuilt with the new checked state.
                    override fun onFieldClicked(isChecked: Boolean) {
                        updateNightMode(isChecked)
                        updateNotificationFields()
                    }
                }
            )
        }
        // This is emitted on its own, before the items update, so a collector can receive two
        // states for one rebuild.
        _state.update {
            it.copy(
                isDarkThemeDisabled = themeUtils.getCurrentTheme() == FOLLOW_SYSTEM_MODE,
            )
        }
        // FOR NON-RELEASE ONLY
        if (CommonUtils.isReleaseBuildType("release").not()) {
            // The debug header and barcode switch come after the theme rows and appear only when
            // the build type check reports a non-release build.
            listItems += NotificationSettingsFragmentField(
                VIEW_SCREEN_TITLE,
                R.string.notice_settings_screen_debug_subtitle
            )
            listItems += NotificationSettingsFragmentField(
                VIEW_EMULATE_BARCODE_SCANNER_SWITCH,
                value = NotificationSettingsSwitchState(
                    isChecked = barcodeSwitch,
                    stringRes = R.string.notice_settings_emulate_barcode_switch,
                ),
                clickCallback = object : FieldClickCallback {
                    // Saves the switch position, then rebuilds so the row reads it back through
                    // barcodeSwitch.
                    override fun onFieldClicked(isChecked: Boolean) {
                        setBarcodeSwitch(isChecked)
                        updateNotificationFields()
                    }
                }
            )
        }

        // A fresh list replaces the old one on every rebuild, so rows never pile up across calls.
        _state.update {
            it.copy(
                items = listItems
            )
        }
    }

    data class NotificationSettingsState(
        val isLoading: Boolean,
        val isDarkThemeDisabled: Boolean,
        val items: MutableList<NotificationSettingsFragmentField>
    ) {
        /**
         * Used as the value of switch rows: the checked position plus the label resource.
         */
        data class NotificationSettingsSwitchState(
            val isChecked: Boolean,
            @StringRes val stringRes: Int,
        )
    }
}

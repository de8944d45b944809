/*
 * Applies the app's night mode through AppCompatDelegate and keeps the user's choice under one
 * preference key. changeTheme applies a mode and stores its name, and initTheme reads the stored
 * name back and applies it without writing. A missing or unknown stored name means follow the
 * system.
 */
package app.obvorio.coreui.utils

import androidx.appcompat.app.AppCompatDelegate
import app.obvorio.common.data.PreferencesStorage

class ThemeUtils(private val preferences: PreferencesStorage) {

    private val themeKey = "preference_key_theme"

    /**
     * This matches the switch in changeTheme but skips the write, so restoring the theme at
     * start-up does not re-save the preference.
     */
    private fun applyTheme(theme: ThemeMode) {
        when (theme) {
            ThemeMode.LIGHT_MODE -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            ThemeMode.DARK_MODE -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    fun changeTheme(theme: ThemeMode) {
        when (theme) {
            ThemeMode.LIGHT_MODE -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            ThemeMode.DARK_MODE -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        // The enum's themeName is what gets stored. Changing those strings would make earlier
        // saved values read back as FOLLOW_SYSTEM_MODE.
        preferences.putString(themeKey, theme.themeName)
    }

    /**
     * Reads the process-wide mode set in AppCompatDelegate, not the stored preference. Any mode
     * other than NO or YES is reported as FOLLOW_SYSTEM_MODE.
     */
    fun getCurrentSystemTheme(): ThemeMode {
        return when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_NO -> ThemeMode.LIGHT_MODE
            AppCompatDelegate.MODE_NIGHT_YES -> ThemeMode.DARK_MODE
            else -> ThemeMode.FOLLOW_SYSTEM_MODE
        }
    }

    fun getCurrentTheme(): ThemeMode {
        // The empty default for a missing key matches no theme name and falls to
        // FOLLOW_SYSTEM_MODE.
        return when (preferences.getString(themeKey, "")) {
            ThemeMode.DARK_MODE.themeName -> ThemeMode.DARK_MODE
            ThemeMode.LIGHT_MODE.themeName -> ThemeMode.LIGHT_MODE
            else -> ThemeMode.FOLLOW_SYSTEM_MODE
        }
    }

    fun initTheme() {
        applyTheme(getCurrentTheme())
    }

    /**
     * themeName holds the strings that are persisted and matched in getCurrentTheme.
     */
    enum class ThemeMode(val themeName: String) {
        LIGHT_MODE ("Light"),
        DARK_MODE ("Dark"),
        FOLLOW_SYSTEM_MODE ("System")
    }
}

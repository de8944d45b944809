/*
 * Stores the user's theme choice in PreferencesStorage as the enum's themeName string and maps it
 * to an AppCompatDelegate night mode. changeTheme applies the mode and then saves it. initTheme
 * reads the saved value back and applies it. getCurrentSystemTheme reads the mode currently set on
 * AppCompatDelegate, not the stored preference.
 */
package ru.calvotor.darkstore.coreui.utils

import androidx.appcompat.app.AppCompatDelegate
import ru.calvotor.darkstore.common.data.PreferencesStorage

class ThemeUtils(private val preferences: PreferencesStorage) {

    private val themeKey = "preference_key_theme"

    /**
     * getCurrentTheme matches on themeName, so renaming one of these strings makes a value saved
     * earlier read as FOLLOW_SYSTEM_MODE.
     */
    enum class ThemeMode(val themeName: String) {
        LIGHT_MODE("Light"),
        DARK_MODE("Dark"),
        FOLLOW_SYSTEM_MODE("System")
    }

    private fun applyTheme(mode: ThemeMode) {
        when (mode) {
            ThemeMode.LIGHT_MODE -> AppCompatDelegate
                .setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            ThemeMode.DARK_MODE -> AppCompatDelegate
                .setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> AppCompatDelegate
                .setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    fun changeTheme(theme: ThemeMode) {
        applyTheme(theme)
        preferences.putString(themeKey, theme.themeName)
    }

    /**
     * Night modes other than NO and YES, including follow-system and any other AppCompatDelegate
     * mode, map to FOLLOW_SYSTEM_MODE.
     */
    fun getCurrentSystemTheme(): ThemeMode = when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_NO -> ThemeMode.LIGHT_MODE
        AppCompatDelegate.MODE_NIGHT_YES -> ThemeMode.DARK_MODE
        else -> ThemeMode.FOLLOW_SYSTEM_MODE
    }

    /**
     * A missing key yields the default "", which like any unknown string maps to
     * FOLLOW_SYSTEM_MODE.
     */
    fun getCurrentTheme(): ThemeMode =
        when (preferences.getString(themeKey, "")) {
            ThemeMode.LIGHT_MODE.themeName -> ThemeMode.LIGHT_MODE
            ThemeMode.DARK_MODE.themeName -> ThemeMode.DARK_MODE
            else -> ThemeMode.FOLLOW_SYSTEM_MODE
        }

    /**
     * If nothing has been saved yet, this applies MODE_NIGHT_FOLLOW_SYSTEM.
     */
    fun initTheme() = applyTheme(getCurrentTheme())
}

/*
 * Callbacks for a notification settings screen: open notification or background settings, or
 * close.
 */
package ru.calvotor.darkstore.featureshift.presentation.interfaces

interface NotificationSettingsFragmentView {
    fun showNotificationSettings()
    fun showBackgroundSettings()
    fun close()
}

/*
 * Screen callbacks used to open either notification-related settings page or to refresh the
 * screen.
 */
package app.obvorio.feature_shift.presentation.interfaces

interface NotificationSettingsFragmentView {
    fun showBackgroundSettings()
    fun showNotificationSettings()
    fun updateView()
}

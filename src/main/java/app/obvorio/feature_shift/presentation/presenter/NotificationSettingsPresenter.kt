/*
 * Builds the notification settings list and routes clicks on its rows to a weakly held screen.
 * linkView must run before any click or unlinkView, because reading the unset lateinit view
 * throws. updateNotificationFields assembles the rows, picks the description and background-button
 * texts through vendor platform checks, and hands the whole list to the adapter. The two button
 * rows call back into this presenter, which forwards to the view only while it is still
 * referenced, and the auto-mode switch row rebuilds the list.
 */
package app.obvorio.feature_shift.presentation.presenter

import app.obvorio.common.utils.Log
import app.obvorio.common.utils.PlatformUtil
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.coreui.utils.ThemeUtils
import app.obvorio.feature_shift.R
import app.obvorio.feature_shift.presentation.adapter.NotificationSettingsAdapter
import app.obvorio.feature_shift.presentation.adapter.item.NotificationSettingsFragmentField
import app.obvorio.feature_shift.presentation.interfaces.NotificationSettingsFragmentView
import java.lang.ref.WeakReference
import javax.inject.Inject

class NotificationSettingsPresenter @Inject constructor(
    val fragmentAdapter: NotificationSettingsAdapter,
    val themeUtils: ThemeUtils
) {
    init {
        Log.d("init presenter")
    }

    /**
     * Held weakly, so this reference does not keep the screen alive. Once unlinkView runs or the
     * screen is collected, get() returns null and every view call below is skipped.
     */
    lateinit var view: WeakReference<NotificationSettingsFragmentView>

    fun linkView(fragmentView: NotificationSettingsFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    fun onBackgroundSettingsClick() {
        view.get()?.showBackgroundSettings()
    }

    fun onNotificationSettingsClick() {
        view.get()?.showNotificationSettings()
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        // Only the referent is cleared and the WeakReference object stays assigned, so clicks that
        // arrive later become no-ops instead of throwing.
        view.clear()
    }

    /**
     * Each call builds a new list: a subheader, a notice title, a background button, a
     * notification button, a screen title and an auto-mode switch, plus a night-mode switch only
     * when the theme is not FOLLOW_SYSTEM_MODE.
     */
    fun updateNotificationFields() {
        val list = ArrayList<NotificationSettingsFragmentField>()

        NotificationSettingsFragmentField(
            NotificationSettingsFragmentField.ViewType.VIEW_SUBHEADER,
            when {
                PlatformUtil.isMIUI() -> R.string.notice_settings_desc_miui
                PlatformUtil.isMeizu() -> R.string.notice_settings_desc_meizu
                PlatformUtil.isEMUI() -> R.string.notice_settings_desc_huawei
                else -> R.string.notice_settings_desc_android
            }
        ).apply {
            list.add(this)
        }

        list.add(
            NotificationSettingsFragmentField(
                NotificationSettingsFragmentField.ViewType.VIEW_NOTICE_TITLE,
                R.string.notice_settings_title
            )
        )

        list.add(
            NotificationSettingsFragmentField(
                NotificationSettingsFragmentField.ViewType.VIEW_BACKGROUND_BTN,
                when {
                    PlatformUtil.isMIUI() -> R.string.notice_settings_item_background_xiaomi_miui
                    PlatformUtil.isMeizu() -> R.string.notice_settings_item_background_meizu
                    PlatformUtil.isEMUI() -> R.string.notice_settings_item_background_huawei
                    else -> R.string.notice_settings_item_background_android
                }, object : NotificationSettingsFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        this@NotificationSettingsPresenter.onBackgroundSettingsClick()
                    }
                }
            )
        )

        list.add(
            NotificationSettingsFragmentField(
                NotificationSettingsFragmentField.ViewType.VIEW_NOTIFICATION_BTN,
                R.string.notice_settings_item, object : NotificationSettingsFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        this@NotificationSettingsPresenter.onNotificationSettingsClick()
                    }
                }
            )
        )

        list.add(
            NotificationSettingsFragmentField(
                NotificationSettingsFragmentField.ViewType.VIEW_SCREEN_TITLE,
                R.string.notice_settings_screen_title
            )
        )

        list.add(
            NotificationSettingsFragmentField(
                NotificationSettingsFragmentField.ViewType.VIEW_AUTO_MODE_SWITCH,
                R.string.notice_settings_auto_mode_switch, object : NotificationSettingsFragmentField.FieldClickCallback {
                    // A click re-runs this builder, so the list is rebuilt from the theme as read
                    // at that moment, and the night-mode row is added or dropped to match.
                    override fun onFieldClicked() {
                        this@NotificationSettingsPresenter.updateNotificationFields()
                    }
                }
            )
        )

        // Example: with FOLLOW_SYSTEM_MODE the list has six rows, and any other theme mode adds
        // this switch as a seventh row, which has no click callback.
        if (themeUtils.getCurrentTheme() != ThemeUtils.ThemeMode.FOLLOW_SYSTEM_MODE) {
            list.add(
                NotificationSettingsFragmentField(
                    NotificationSettingsFragmentField.ViewType.VIEW_NIGHT_MODE_SWITCH,
                    R.string.notice_settings_night_mode_switch
                )
            )
        }

        // The adapter receives the full new list on every call, so the rows and callbacks from
        // earlier calls are not reused here.
        fragmentAdapter.replace(list)
    }
}

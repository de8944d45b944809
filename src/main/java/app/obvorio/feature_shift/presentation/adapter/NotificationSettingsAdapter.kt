/*
 * Renders a settings list of NotificationSettingsFragmentField items as RecyclerView rows.
 * getItemViewType encodes each field's viewType as its enum ordinal. onCreateViewHolder decodes
 * that ordinal to pick one of three binding and holder pairs. onBindViewHolder casts the holder
 * back to the matching class and fills it from field.value, which every branch casts to Int. The
 * two theme switch rows read and change the app theme through the injected ThemeUtils and then
 * notify the field's clickCallback, so the view type to holder mapping in both methods must stay
 * in step or the binding casts throw.
 */
package app.obvorio.feature_shift.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldCheckboxItemBinding
import app.obvorio.coreui.databinding.FieldTextAttributeBinding
import app.obvorio.coreui.databinding.RowMainBtnBinding
import app.obvorio.coreui.holder.CheckboxFieldViewHolder
import app.obvorio.coreui.holder.HiveButtonViewHolder
import app.obvorio.coreui.holder.TextFieldViewHolder
import app.obvorio.coreui.utils.ThemeUtils
import app.obvorio.coreui.utils.extentions.removePadding
import app.obvorio.feature_shift.R
import app.obvorio.feature_shift.presentation.adapter.item.NotificationSettingsFragmentField
import javax.inject.Inject

/**
 * The themeUtils instance supplies the current theme and system theme that decide the initial
 * switch states, and it receives every theme change made from a switch.
 */
class NotificationSettingsAdapter @Inject constructor(
    private val themeUtils: ThemeUtils
) : AbstractAdapter<NotificationSettingsFragmentField>() {

    /**
     * The ordinal round-trips through values()[viewType] in onCreateViewHolder. For example, if
     * VIEW_SUBHEADER is declared first it yields 0, and values()[0] returns it again.
     */
    override fun getItemViewType(position: Int): Int {
        val field = list[position]
        return field.viewType.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]

        // Logs every field on every bind, including rebinds of recycled rows.
        Log.d(field.toString())

        when (field.viewType) {

            NotificationSettingsFragmentField.ViewType.VIEW_SUBHEADER -> {
                val viewHolder = holder as TextFieldViewHolder
                // Each branch casts value to Int, so a field whose value holds another type throws
                // ClassCastException here rather than showing a wrong row.
                val value = field.value as Int

                viewHolder.apply {
                    setClickable(false)
                    setTextValue(value)
                }

                // Because each enum constant is its own view type, this holder is only ever reused
                // for subheaders, so the removed left padding is reapplied on every bind.
                viewHolder.content.removePadding(left = true)

            }

            // The background row differs from the notification row only in its title string and in
            // showing its divider.
            NotificationSettingsFragmentField.ViewType.VIEW_BACKGROUND_BTN -> {
                val viewHolder = holder as HiveButtonViewHolder
                val value = field.value as Int

                viewHolder.rootView.apply {
                    setButtonText(R.string.notice_settings_background_btn)
                    setButtonExtraText(value, R.attr.primaryColor)
                    // Only the top padding changes, to a dimension that getDimension returns as a
                    // float and toInt truncates. The left, right and bottom values are read back
                    // from the view so they are kept.
                    buttonExtraText.setPadding(
                        buttonExtraText.paddingLeft,
                        context.resources.getDimension(R.dimen.settings_notification_extra_padding)
                            .toInt(),
                        buttonExtraText.paddingRight,
                        buttonExtraText.paddingBottom
                    )
                    rootView_2.setPadding(
                        rootView_2.paddingLeft,
                        context.resources.getDimension(R.dimen.settings_notification_btn_padding)
                            .toInt(),
                        rootView_2.paddingRight,
                        rootView_2.paddingBottom
                    )
                    (buttonDivider.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = context.resources.getDimension(R.dimen.settings_notification_btn_padding).toInt()
                        // Assigning layoutParams back is what makes the view lay out again with
                        // the new top margin; changing the margin on the existing object alone
                        // does not do that.
                        buttonDivider.layoutParams = this
                    }
                    setDivider(true)

                    // When clickCallback is null, the safe call makes a tap do nothing.
                    setOnClick { field.clickCallback?.onFieldClicked() }
                }
            }

            NotificationSettingsFragmentField.ViewType.VIEW_NOTIFICATION_BTN -> {
                val viewHolder = holder as HiveButtonViewHolder
                val value = field.value as Int

                viewHolder.rootView.apply {
                    setButtonText(R.string.notice_settings_title)
                    setButtonExtraText(value, R.attr.primaryColor)
                    buttonExtraText.setPadding(
                        buttonExtraText.paddingLeft,
                        context.resources.getDimension(R.dimen.settings_notification_extra_padding)
                            .toInt(),
                        buttonExtraText.paddingRight,
                        buttonExtraText.paddingBottom
                    )
                    rootView_2.setPadding(
                        rootView_2.paddingLeft,
                        context.resources.getDimension(R.dimen.settings_notification_btn_padding)
                            .toInt(),
                        rootView_2.paddingRight,
                        rootView_2.paddingBottom
                    )
                    (buttonDivider.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = context.resources.getDimension(R.dimen.settings_notification_btn_padding).toInt()
                        buttonDivider.layoutParams = this
                    }
                    setDivider(false)

                    setOnClick { field.clickCallback?.onFieldClicked() }
                }
            }

            // Both theme rows reuse the checkbox layout with the checkbox hidden and the switcher
            // shown in its place.
            NotificationSettingsFragmentField.ViewType.VIEW_AUTO_MODE_SWITCH -> {
                val viewHolder = holder as CheckboxFieldViewHolder
                val value = field.value as Int

                viewHolder.apply {
                    setText(value, R.attr.text1Color, R.style.text_body_regular_22_26)
                    checkbox.visibility = View.GONE
                    setClickable(true)
                    divider.visibility = View.GONE

                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.settings_notification_mode_padding)
                            .toInt(),
                        content.paddingRight,
                        context.resources.getDimension(R.dimen.settings_notification_mode_padding)
                            .toInt()
                    )

                    switcher.apply {
                        visibility = View.VISIBLE
                        // The checked state is set before this bind's listener is attached, so
                        // showing the stored theme does not start a theme change through the new
                        // listener.
                        isChecked = themeUtils.currentTheme == ThemeUtils.ThemeMode.FOLLOW_SYSTEM_MODE
                        setOnCheckedChangeListener { _, isChecked ->
                            if (!isChecked){
                                // Leaving follow-system mode picks a fixed theme from the system
                                // theme: if the system theme is DARK_MODE the result is DARK_MODE,
                                // and any other value gives LIGHT_MODE.
                                val newTheme = when(themeUtils.currentSystemTheme){
                                    ThemeUtils.ThemeMode.DARK_MODE -> ThemeUtils.ThemeMode.DARK_MODE
                                    else -> ThemeUtils.ThemeMode.LIGHT_MODE
                                }
                                themeUtils.changeTheme(newTheme)
                            } else{
                                themeUtils.changeTheme(ThemeUtils.ThemeMode.FOLLOW_SYSTEM_MODE)
                            }

                            // The callback runs after the theme change, both when the switch is
                            // turned on and when it is turned off.
                            field.clickCallback?.onFieldClicked()
                        }
                    }

                    rootView.setOnClickListener {
                        // Toggling isChecked from code fires the listener above, so a tap on the
                        // row and a tap on the switch follow the same path.
                        switcher.isChecked = !switcher.isChecked
                    }

                }
            }

            NotificationSettingsFragmentField.ViewType.VIEW_NOTICE_TITLE -> {
                val viewHolder = holder as TextFieldViewHolder
                val value = field.value as Int

                viewHolder.apply {
                    setClickable(false)
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.settings_notification_title_padding)
                            .toInt(),
                        content.paddingRight,
                        content.paddingBottom
                    )
                    // Titles use setHeaderValue, while the subheader branch uses setTextValue.
                    setHeaderValue(value)
                }
            }

            NotificationSettingsFragmentField.ViewType.VIEW_NIGHT_MODE_SWITCH -> {
                val viewHolder = holder as CheckboxFieldViewHolder
                val value = field.value as Int

                viewHolder.apply {
                    setText(value, R.attr.text1Color, R.style.text_body_regular_22_26)
                    checkbox.visibility = View.GONE
                    setClickable(true)
                    divider.visibility = View.VISIBLE

                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.settings_notification_mode_padding)
                            .toInt(),
                        content.paddingRight,
                        context.resources.getDimension(R.dimen.settings_notification_mode_padding)
                            .toInt()
                    )

                    switcher.apply {
                        visibility = View.VISIBLE
                        // The switch is checked only for an explicit DARK_MODE, so under
                        // FOLLOW_SYSTEM_MODE it shows unchecked even when the system theme is
                        // dark.
                        isChecked = themeUtils.currentTheme == ThemeUtils.ThemeMode.DARK_MODE
                        setOnCheckedChangeListener { _, isChecked ->
                            val newTheme = if (isChecked) ThemeUtils.ThemeMode.DARK_MODE else ThemeUtils.ThemeMode.LIGHT_MODE
                            themeUtils.changeTheme(newTheme)

                            field.clickCallback?.onFieldClicked()
                        }
                    }

                    rootView.setOnClickListener {
                        switcher.isChecked = !switcher.isChecked
                    }

                }
            }

            NotificationSettingsFragmentField.ViewType.VIEW_SCREEN_TITLE -> {
                val viewHolder = holder as TextFieldViewHolder
                val value = field.value as Int

                viewHolder.apply {
                    setClickable(false)
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.settings_notification_title_padding)
                            .toInt(),
                        content.paddingRight,
                        content.paddingBottom
                    )
                    // After the top padding is applied, removePadding is called with top = true;
                    // this call is the only difference from the notice title branch.
                    content.removePadding(top = true)
                    setHeaderValue(value)
                }

            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // A viewType outside the enum's range throws ArrayIndexOutOfBoundsException, so view types
        // must come from getItemViewType.
        val fieldViewType = NotificationSettingsFragmentField.ViewType.values()[viewType]
        // The when expression has no else branch, so adding a constant to the ViewType enum will
        // not compile until it is mapped to a holder here.
        return when (fieldViewType) {
            NotificationSettingsFragmentField.ViewType.VIEW_SUBHEADER,
            NotificationSettingsFragmentField.ViewType.VIEW_NOTICE_TITLE,
            NotificationSettingsFragmentField.ViewType.VIEW_SCREEN_TITLE,-> {
                // attachToParent is false because RecyclerView adds the row view to the list
                // itself.
                FieldTextAttributeBinding.inflate(layoutInflater,parent,false).run {
                    TextFieldViewHolder(this)
                }
            }

            NotificationSettingsFragmentField.ViewType.VIEW_BACKGROUND_BTN,
            NotificationSettingsFragmentField.ViewType.VIEW_NOTIFICATION_BTN -> {
                RowMainBtnBinding.inflate(layoutInflater, parent, false).run {
                    // Unlike the other holders, HiveButtonViewHolder also receives the inflater.
                    HiveButtonViewHolder(this, layoutInflater)
                }
            }

            NotificationSettingsFragmentField.ViewType.VIEW_AUTO_MODE_SWITCH,
            NotificationSettingsFragmentField.ViewType.VIEW_NIGHT_MODE_SWITCH -> {
                // The auto mode and night mode rows share this holder class, so onBindViewHolder
                // must set the visibility of the checkbox, divider and switcher in each of the two
                // branches.
                FieldCheckboxItemBinding.inflate(layoutInflater, parent, false).run {
                    CheckboxFieldViewHolder(this)
                }
            }

        }
    }
}

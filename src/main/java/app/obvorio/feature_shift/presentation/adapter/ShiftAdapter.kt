/*
 * Binds a list of ShiftFragmentField items to rows, and every row type uses the same
 * HiveButtonViewHolder inflated from RowMainBtnBinding. getItemViewType returns the enum ordinal,
 * and onCreateViewHolder turns that ordinal back into the enum through values(), so both depend on
 * the same constant order. onBindViewHolder reads each item's payload with field.value<T>(), and
 * the type it asks for must match what was stored for that view type. Each branch sets the icon,
 * texts and divider, and wires a click that goes to the item's clickCallback.
 */
package app.obvorio.feature_shift.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.formatMobile
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.RowMainBtnBinding
import app.obvorio.coreui.holder.HiveButtonViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.feature_shift.R
import app.obvorio.feature_shift.presentation.adapter.item.ShiftFragmentField
import app.obvorio.feature_shift.presentation.adapter.item.ShiftFragmentField.ShiftViewType
import javax.inject.Inject

class ShiftAdapter @Inject constructor(
    private val imageLoader: ImageLoader
) : AbstractAdapter<ShiftFragmentField>() {

    override fun getItemViewType(position: Int): Int {
        // The ordinal works as the RecyclerView view type. It is mapped back to the enum in
        // onCreateViewHolder.
        return list[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // The when is an expression that returns the holder, so it must cover every ShiftViewType
        // constant. A new constant will not compile until it is added to this list.
        return when (ShiftViewType.values()[viewType]) {
            ShiftViewType.VIEW_SHIFT_SHIFT,
            ShiftViewType.VIEW_SHIFT_LOCATION,
            ShiftViewType.VIEW_SHIFT_ROLE,
            ShiftViewType.VIEW_SHIFT_TRANSPORT,
            ShiftViewType.VIEW_SHIFT_SETTINGS,
            ShiftViewType.VIEW_SHIFT_LOGOUT,
            ShiftViewType.VIEW_SHIFT_PHONE_NUMBER -> HiveButtonViewHolder(
                binding = RowMainBtnBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ),
                layoutInflater
            )
        }
    }

    /**
     * Every branch casts holder to HiveButtonViewHolder. The cast holds because onCreateViewHolder
     * creates no other holder type. Each branch sets its own icon, text and divider because
     * holders are reused across rows.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]

        Log.d(field.toString())

        when (field.viewType) {
            ShiftViewType.VIEW_SHIFT_SHIFT -> {
                val view = (holder as HiveButtonViewHolder).rootView
                // The shift payload gives the button text resource and a disabled flag. It also
                // gives one colour attribute, which goes to both setIcon and setDisableView.
                val value = field.value<ShiftFieldValue>()

                view.apply {
                    setButtonText(value.textRes)
                    setIcon(isVisible = true, resource = R.drawable.ic_power_32dp, value.colorAttrRes)
                    setDisableView(isDisable = value.isDisable, colorAttribute = value.colorAttrRes)
                    setDivider(isVisible = true)
                    // clickCallback is nullable. When it is null, a tap on the row does nothing.
                    setOnClick { field.clickCallback?.onFieldClicked() }
                }
            }
            ShiftViewType.VIEW_SHIFT_LOCATION -> {
                val view = (holder as HiveButtonViewHolder).rootView
                // The location payload supplies the address shown as extra text, whether the
                // action text is visible, and the disabled flag passed to setDisable.
                val value = field.value<LocationFieldValue>()

                view.apply {
                    setIcon(isVisible = true, resource = R.drawable.ic_map_pin_32dp)
                    setButtonText(R.string.shift_btn_location)
                    setDivider(isVisible = true)
                    setOnClick { field.clickCallback?.onFieldClicked() }
                    setButtonExtraText(value.address)
                    setActionText(value.isActionVisible, R.string.shift_btn_action)
                    setDisable(value.isDisable)
                }
            }
            ShiftViewType.VIEW_SHIFT_ROLE -> {
                val view = (holder as HiveButtonViewHolder).rootView
                // The role payload's role is nullable. Because holders are reused, the null case
                // has to hide the extra text itself, or else the text from a previously bound row
                // would stay.
                val value = field.value<RoleFieldValue>()

                view.apply {
                    setIcon(isVisible = true, resource = R.drawable.ic_role_32dp)
                    setButtonText(R.string.shift_btn_role)
                    setDivider(isVisible = true)
                    setOnClick { field.clickCallback?.onFieldClicked() }

                    // Without a role the extra text is hidden
                    value.role?.let { setButtonExtraText(it) } ?: run { buttonExtraText.isGone = true }

                    setActionText(value.isActionVisible, R.string.shift_btn_action)
                    setDisableView(isDisable = value.isDisable)
                }
            }
            ShiftViewType.VIEW_SHIFT_TRANSPORT -> {
                val view = (holder as HiveButtonViewHolder).rootView
                // The transport payload is a string resource id, not text. It is resolved against
                // the view's resources before it is shown.
                val value = field.value<Int>()

                view.apply {
                    setIcon(isVisible = true, resource = R.drawable.ic_transport_32dp)
                    setButtonText(R.string.shift_btn_transport)
                    setOnClick { field.clickCallback?.onFieldClicked() }
                    val string = context.resources.getString(value)
                    setButtonExtraText(string)
                    // The action text shows only when the resolved string is empty. For example, a
                    // resource that resolves to "" shows no extra text but shows the action
                    // prompt.
                    setActionText(string.isEmpty(), R.string.shift_btn_action)
                    setDivider(isVisible = true)
                }
            }
            ShiftViewType.VIEW_SHIFT_SETTINGS -> {
                val view = (holder as HiveButtonViewHolder).rootView
                // The settings payload is a Boolean, and it alone decides whether the settings
                // action text is visible.
                val value = field.value<Boolean>()

                view.apply {
                    setIcon(isVisible = true, resource = R.drawable.ic_settings)
                    setButtonText(R.string.shift_btn_settings)
                    setActionText(value, R.string.shift_btn_settings_action)
                    setDivider(isVisible = true)
                    setOnClick { field.clickCallback?.onFieldClicked() }
                }
            }
            ShiftViewType.VIEW_SHIFT_LOGOUT -> {
                val view = (holder as HiveButtonViewHolder).rootView
                // The logout payload is the string resource id used as the button label. This row,
                // unlike the others, hides its divider.
                val value = field.value<Int>()

                view.apply {
                    setIcon(isVisible = true, resource = R.drawable.ic_logout)
                    setButtonText(value)
                    setDivider(isVisible = false)
                    setOnClick { field.clickCallback?.onFieldClicked() }
                }
            }
            ShiftViewType.VIEW_SHIFT_PHONE_NUMBER -> {
                val view = (holder as HiveButtonViewHolder).rootView
                val value = field.value<PhoneNumberFieldValue>()

                view.apply {
                    setIcon(isVisible = true, resource = R.drawable.ic_phone_32dp)
                    setButtonText(R.string.shift_btn_phone_number)
                    setOnClick { field.clickCallback?.onFieldClicked() }
                    // If isReplacement is true, the formatted number is inserted into the
                    // replacement-action format string. If it is false, only the formatted number
                    // is shown.
                    val string =
                        when (value.isReplacement) {
                            true -> {
                                view.context.getString(
                                    R.string.shift_btn_phone_replacement_action,
                                    formatMobile(value.phoneNumber)
                                )
                            }

                            false -> formatMobile(value.phoneNumber)
                        }

                    setButtonExtraText(string)
                    setDisableView(isDisable = value.isDisable)
                    setDivider(isVisible = true)
                }
            }
        }
    }
}

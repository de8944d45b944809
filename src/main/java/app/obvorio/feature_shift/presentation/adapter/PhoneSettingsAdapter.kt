/*
 * Builds a phone-settings list from PhoneSettingsField rows of three kinds: subheaders, selectable
 * phone-number items and a row of interaction buttons. The enum ordinal of each field's viewType
 * is the integer view type, so getItemViewType, onCreateViewHolder and onBindViewHolder must all
 * read the same enum order. The create step inflates the matching binding, and the bind step casts
 * both the holder and the field's untyped value by that same viewType. Clicks on phone items go to
 * the field's own clickCallback, if it has one.
 */
package app.obvorio.feature_shift.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.formatMobile
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldInteractionButtonBinding
import app.obvorio.coreui.databinding.FieldPhoneSettignsItemBinding
import app.obvorio.coreui.databinding.FieldTextAttributeBinding
import app.obvorio.coreui.holder.InteractionButtonViewHolder
import app.obvorio.coreui.holder.PhoneSettingsItemViewHolder
import app.obvorio.coreui.holder.TextFieldViewHolder
import app.obvorio.feature_shift.R
import app.obvorio.feature_shift.presentation.adapter.item.PhoneSettingsField
import javax.inject.Inject

class PhoneSettingsAdapter @Inject constructor() :
    AbstractAdapter<PhoneSettingsField>() {

    /**
     * Payload a VIEW_PHONE_SETTINGS_ITEM field must carry as its value; the bind step casts to it,
     * so any other type throws ClassCastException.
     */
    data class PhoneSettingsItemFieldValue(
        val phoneNumber: String,
        @StringRes val headerRes: Int,
        val isSelected: Boolean
    )

    override fun getItemViewType(position: Int): Int {
        /**
         * The ordinal goes back through values()[viewType] in onCreateViewHolder; for example, the
         * third enum constant yields 2 and maps back to itself.
         */
        return list[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // This when is exhaustive over the enum, so a new constant needs a branch here and in
        // onBindViewHolder.
        return when (PhoneSettingsField.ViewType.values()[viewType]) {
            PhoneSettingsField.ViewType.VIEW_PHONE_SETTINGS_SUBHEADER -> TextFieldViewHolder(
                FieldTextAttributeBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            PhoneSettingsField.ViewType.VIEW_PHONE_SETTINGS_ITEM -> PhoneSettingsItemViewHolder(
                FieldPhoneSettignsItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            // Unlike the other holders, this one also receives the inflater.
            PhoneSettingsField.ViewType.VIEW_PHONE_SETTINGS_INTERACT -> InteractionButtonViewHolder(
                FieldInteractionButtonBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                inflater
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        Log.d(field.toString())
        when (field.viewType) {
            PhoneSettingsField.ViewType.VIEW_PHONE_SETTINGS_SUBHEADER -> {
                holder as TextFieldViewHolder
                // A subheader's value must be an Int, or the cast throws.
                val value = field.value as Int
                holder.setClickable(false)
                holder.setTextValue(value)
                // Top padding becomes 0 and bottom padding becomes header_top_padding_list;
                // getDimension returns float pixels, which toInt truncates.
                holder.content.setPadding(
                    holder.content.paddingLeft,
                    0,
                    holder.content.paddingRight,
                    holder.context.resources.getDimension(R.dimen.header_top_padding_list).toInt()
                )
            }
            PhoneSettingsField.ViewType.VIEW_PHONE_SETTINGS_ITEM -> {
                holder as PhoneSettingsItemViewHolder
                val value = field.value as PhoneSettingsItemFieldValue
                holder.setHeader(value.headerRes)
                holder.setText(value.phoneNumber.formatMobile())
                holder.setSelected(value.isSelected)
                // The lambda captures this position's field, so a null clickCallback makes the
                // click do nothing.
                holder.setClickListener {
                    field.clickCallback?.onFieldClicked()
                }
                val isLastInList = position == list.lastIndex
                // The || short-circuits, so list[position + 1] is read only when a next element
                // exists. For [subheader, item, item, buttons], the item at 1 shows its divider
                // and the item at 2 hides it.
                val isListEnded =
                    isLastInList || list[position + 1].viewType != PhoneSettingsField.ViewType.VIEW_PHONE_SETTINGS_ITEM
                // The divider is hidden after the last phone item of a group
                holder.divider.visibility = if (isListEnded) View.GONE else View.VISIBLE
            }
            PhoneSettingsField.ViewType.VIEW_PHONE_SETTINGS_INTERACT -> {
                holder as InteractionButtonViewHolder
                // Only the list itself is cast; bindButtons deals with the element types.
                val buttons = field.value as List<*>
                holder.bindButtons(buttons)
                // Only the top padding changes, set to content_margin_bottom; the left, right and
                // bottom padding are kept.
                holder.rootView.setPadding(
                    holder.rootView.paddingLeft,
                    holder.context.resources.getDimension(R.dimen.content_margin_bottom).toInt(),
                    holder.rootView.paddingRight,
                    holder.rootView.paddingBottom
                )
            }
        }
    }
}

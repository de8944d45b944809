/*
 * Shows roles as a single-type list where the selected role gets a check icon and a different text
 * color. VIEW_ROLE_ITEM is the only view type, and its ordinal is the integer that getItemViewType
 * returns and onCreateViewHolder maps back. Each row inflates a search-item binding wrapped in the
 * inner RoleItemViewHolder. The bind step then casts the field's value to RoleFiledValue to set
 * the divider, text, selection and click callback.
 */
package app.obvorio.feature_shift.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldSearchItemBinding
import app.obvorio.coreui.holder.SearchItemViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.feature_shift.R
import app.obvorio.feature_shift.presentation.adapter.item.RoleListField
import javax.inject.Inject

class RoleListAdapter @Inject constructor(
    private val imageLoader: ImageLoader
) : AbstractAdapter<RoleListField>() {

    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (RoleListField.RoleViewType.values()[viewType]) {
            RoleListField.RoleViewType.VIEW_ROLE_ITEM -> RoleItemViewHolder(
                FieldSearchItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        Log.d(field.toString())
        when (field.viewType) {
            RoleListField.RoleViewType.VIEW_ROLE_ITEM -> {
                holder as RoleItemViewHolder
                // The value must be a RoleFiledValue, not a RoleFieldValue; any other type fails
                // the cast.
                val value = field.value as RoleFiledValue
                // The last item in the list has no divider
                holder.divider.visibility = if (position == list.lastIndex) View.GONE else View.VISIBLE
                holder.setText(value.textRes)
                holder.setSelected(value.isSelected)
                // If clickCallback is null, the click does nothing.
                holder.setClickListener {
                    field.clickCallback?.onFieldClicked()
                }
            }
        }
    }

    /**
     * Adds selection styling on top of SearchItemViewHolder; being inner, each instance is tied to
     * its adapter.
     */
    inner class RoleItemViewHolder(binding: FieldSearchItemBinding) :
        SearchItemViewHolder(binding) {
        /**
         * Both branches set both the image and the text color, so a recycled holder never keeps
         * the previous row's check mark or color.
         */
        fun setSelected(isSelected: Boolean) {
            if (isSelected) {
                setImage(R.drawable.ic_check_32dp)
                // Passes theme attribute ids from R.attr, not color values.
                setTextColor(R.attr.primaryColor)
            } else {
                setImage(null)
                setTextColor(R.attr.text1Color)
            }
        }
    }
}

/*
 * Shows a list of transport options, one row per TransportListField, with a single view type
 * backed by TransportItemViewHolder. View types use the enum ordinal, which is mapped back through
 * values(). On bind, each row gets its label, its selected state and a click that goes to the
 * item's clickCallback. Selection is shown by TransportItemViewHolder.setSelected.
 */
package app.obvorio.feature_shift.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldSearchItemBinding
import app.obvorio.coreui.holder.SearchItemViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.feature_shift.R
import app.obvorio.feature_shift.presentation.adapter.item.TransportListField
import app.obvorio.feature_shift.presentation.adapter.item.TransportListField.TransportViewType
import javax.inject.Inject

class TransportListAdapter@Inject constructor(
    private val imageLoader: ImageLoader
) : AbstractAdapter<TransportListField>() {

    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // This when returns the holder and covers the single TransportViewType constant, so any
        // new constant must be added here.
        return when (TransportViewType.values()[viewType]) {
            TransportViewType.VIEW_TRANSPORT_ITEM -> TransportItemViewHolder(
                binding = FieldSearchItemBinding.inflate(
                    layoutInflater,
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
            TransportViewType.VIEW_TRANSPORT_ITEM -> {
                val viewHolder = holder as TransportItemViewHolder
                val value = field.value<TransportFiledValue>()

                viewHolder.apply {
                    // The divider is hidden only on the last row. With three items, positions 0
                    // and 1 show it, and position 2 (lastIndex) hides it.
                    divider.isVisible = position != list.lastIndex

                    setText(value.textRes)
                    setSelected(value.isSelected)
                    setClickListener { field.clickCallback?.onFieldClicked() }
                }
            }
        }
    }

    /**
     * Adds selection styling on top of SearchItemViewHolder.
     */
    inner class TransportItemViewHolder(binding: FieldSearchItemBinding) : SearchItemViewHolder(binding) {

        /**
         * Both branches set the image and the text colour. A reused holder therefore never keeps
         * the check mark or colour of the row it showed before. An unselected row passes null as
         * the image and uses text1Color, while a selected row shows the check icon and uses
         * primaryColor.
         */
        fun setSelected(isSelected: Boolean) {
            if (isSelected) {
                setImage(R.drawable.ic_check_32dp)
                setTextColor(R.attr.primaryColor)
            } else {
                setImage(null)
                setTextColor(R.attr.text1Color)
            }
        }
    }

}

/*
 * Shows a selectable list of write-off categories and reasons, split by header rows, with each
 * row's value cast to the model its view type expects. Category rows and reason rows share one
 * radio row layout and holder class but read different fields. A click changes only the displayed
 * check and then forwards to the row's own listener. The bound model is not changed here, so a
 * lasting selection has to arrive through newly bound data.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.RowCancelOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.RadioEditViewHolder
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffCategory
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffReason
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffReasonsFragmentField

class WriteOffReasonsAdapter : AbstractAdapter<WriteOffReasonsFragmentField>() {

    override fun getItemViewType(position: Int): Int {
        // The ordinal returned here is turned back into the enum by onCreateViewHolder.
        return list[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = list[position]
        when(currentItem.viewType) {

            WriteOffReasonsFragmentField.WriteOffReasonsViewType.PRODUCT_REASON_CATEGORY_HEADER -> {
                (holder as HeaderFieldViewHolder).setTextValue(currentItem.value as Int)
            }

            WriteOffReasonsFragmentField.WriteOffReasonsViewType.PRODUCT_REASON_CATEGORY_ITEM -> {
                val vh = (holder as RadioEditViewHolder)
                // This bare cast smart-casts currentItem.value, so categoryName and isSelected
                // resolve inside the with block. A value of any other type throws at this line.
                currentItem.value as WriteOffCategory
                with(vh) {
                    setTextValue(currentItem.value.categoryName)
                    // The radio drawable comes from the imported core_ui R, and it is set again on
                    // every bind.
                    radioBtn.setButtonDrawable(R.drawable.selector_radio_btn)
                    isChecked = currentItem.value.isSelected
                    isInputContentVisible = false
                    // The new check state is the inverse of isSelected as it was captured at bind
                    // time, not of the holder's current state. For example, with isSelected false,
                    // every click sets the row to checked until the row is rebound. The display
                    // still changes when clickListener is null, but no callback runs.
                    setClickListener {
                        isChecked = !currentItem.value.isSelected
                        currentItem.clickListener?.onItemClick()
                    }
                }
            }

            WriteOffReasonsFragmentField.WriteOffReasonsViewType.PRODUCT_REASON_ITEM -> {
                val vh = (holder as RadioEditViewHolder)
                // This works like the category branch, but the value must be a WriteOffReason and
                // reasonName is shown.
                currentItem.value as WriteOffReason
                with(vh) {
                    setTextValue(currentItem.value.reasonName)
                    radioBtn.setButtonDrawable(R.drawable.selector_radio_btn)
                    isChecked = currentItem.value.isSelected
                    isInputContentVisible = false
                    setClickListener {
                        isChecked = !currentItem.value.isSelected
                        currentItem.clickListener?.onItemClick()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An out-of-range viewType throws IndexOutOfBoundsException when indexing values().
        return WriteOffReasonsFragmentField.WriteOffReasonsViewType.values()[viewType].let { type ->
            when (type) {

                WriteOffReasonsFragmentField.WriteOffReasonsViewType.PRODUCT_REASON_CATEGORY_HEADER -> {
                    val viewBinding = FieldHeaderListBinding.inflate(inflater, parent, false)
                    HeaderFieldViewHolder(viewBinding)
                }

                // Category and reason rows inflate the same layout into the same holder class.
                // They still recycle separately because their ordinals differ.
                WriteOffReasonsFragmentField.WriteOffReasonsViewType.PRODUCT_REASON_CATEGORY_ITEM,
                WriteOffReasonsFragmentField.WriteOffReasonsViewType.PRODUCT_REASON_ITEM -> {
                    val viewBinding = RowCancelOrderBinding.inflate(inflater, parent, false)
                    RadioEditViewHolder(viewBinding)
                }
            }
        }
    }
}

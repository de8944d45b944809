/*
 * Renders the list for choosing a reason to skip a mark: header rows, category titles that cannot
 * be clicked, and radio rows for reasons. getItemViewType returns the ordinal of each item's
 * view-type enum, and onCreateViewHolder maps that number back to the enum to choose the layout
 * and holder. Header and category items carry an Int string resource id, and reason items carry
 * PickingSkipMarkReasonPayload. A tap on a reason only passes its validity to clickCallback; the
 * radio state shown comes from isChecked and is never changed by this adapter.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.RowRadioRichBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.RadioRichFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingSkipMarkReasonsFragmentField

class PickingSkipMarkReasonsAdapter :
    AbstractAdapter<PickingSkipMarkReasonsFragmentField>() {

    override fun getItemViewType(position: Int) = (list[position] as PickingSkipMarkReasonsFragmentField).viewType.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(list[position] as PickingSkipMarkReasonsFragmentField) {
            Log.d(toString())
            when (viewType) {
                PickingSkipMarkReasonsFragmentField.SkipReasonsViewType.VIEW_SKIP_MARK_HEADER -> {
                    holder as HeaderFieldViewHolder
                    // The header holder receives the raw resource id, while the category branch
                    // below resolves the id to a string itself.
                    holder.setTextValue(value as Int)
                }
                PickingSkipMarkReasonsFragmentField.SkipReasonsViewType.VIEW_SKIP_MARK_REASON_CATEGORY -> {
                    holder as TextFieldViewHolder
                    holder.setTextValue(
                        textValue = holder.context.getString(value as Int),
                        styleRes = R.style.text_body_medium_18_22,
                    )
                    holder.clickable = false
                }
                PickingSkipMarkReasonsFragmentField.SkipReasonsViewType.VIEW_SKIP_MARK_REASON_ITEM -> {
                    holder as RadioRichFieldViewHolder
                    val item = value as PickingSkipMarkReasonPayload
                    holder.setTextValue(item.reason)
                    // Every reason row gets the same "not valid" description, and the next call
                    // decides whether it is visible.
                    holder.setDescriptionValue(
                        value = R.string.order_picking_item_skip_mark_not_valid_reason
                    )
                    // The description shows only for a checked invalid reason: a valid reason
                    // hides it, an invalid unchecked reason hides it, and an invalid checked
                    // reason shows it.
                    holder.setContentDescriptionVisible(
                        value = if (item.isValidReason) {
                            false
                        } else {
                            if (item.isChecked) true
                            else false
                        }
                    )
                    holder.setChecked(value = item.isChecked)
                    // The callback receives only isValidReason and not which reason was tapped;
                    // with no clickCallback, the tap is ignored.
                    holder.setClickListener {
                        clickCallback?.onFieldClicked(item.isValidReason)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // values()[viewType] throws for an out-of-range number; the number comes from
        // getItemViewType, so it matches the enum order.
        return when (PickingSkipMarkReasonsFragmentField.SkipReasonsViewType.values()[viewType]) {
            PickingSkipMarkReasonsFragmentField.SkipReasonsViewType.VIEW_SKIP_MARK_HEADER -> HeaderFieldViewHolder(
                FieldHeaderListBinding.inflate(inflater, parent, false)
            )
            PickingSkipMarkReasonsFragmentField.SkipReasonsViewType.VIEW_SKIP_MARK_REASON_CATEGORY -> TextFieldViewHolder(
                FieldTextAttributeBinding.inflate(inflater, parent, false)
            )
            PickingSkipMarkReasonsFragmentField.SkipReasonsViewType.VIEW_SKIP_MARK_REASON_ITEM -> RadioRichFieldViewHolder(
                RowRadioRichBinding.inflate(inflater, parent, false)
            )
        }
    }
}

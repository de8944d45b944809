/*
 * Shows an editable roll-cage accounting list in a RecyclerView, one row per
 * RollCageAccountingField, with the row layout chosen from the field's viewType. getItemViewType
 * gives RecyclerView the enum ordinal, and onCreateViewHolder turns that ordinal back into the
 * enum to build a holder. onBindViewHolder then casts each field's untyped value to what that row
 * needs and adjusts top padding. Accepted and returned rows send quantity edits back to the field
 * through its onQuantityChanged callback.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.accounting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.PartQuantityViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageAccountingField

class RollCageAccountingAdapter :
    AbstractAdapter<RollCageAccountingField>() {

    /**
     * The ordinal is the view type so that onCreateViewHolder can recover the constant with
     * values()[viewType]; both methods must use the same enum or the index lands on the wrong
     * constant.
     */
    override fun getItemViewType(position: Int): Int =
        list[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolderType = RollCageAccountingField.ViewType.values()[viewType]

        return when (viewHolderType) {
            RollCageAccountingField.ViewType.HEADER -> {
                val binding = FieldHeaderListBinding.inflate(inflater, parent, false)
                return HeaderFieldViewHolder(binding)
            }

            // Accepted and returned rows share one holder class but keep separate view types, so
            // RecyclerView pools them apart and the padding_m top padding set on returned rows is
            // not carried into an accepted row.
            RollCageAccountingField.ViewType.ACCEPTED -> PartQuantityViewHolder.from(parent)

            RollCageAccountingField.ViewType.RETURNED -> PartQuantityViewHolder.from(parent)

            RollCageAccountingField.ViewType.HINT -> {
                val binding = FieldTextAttributeBinding.inflate(inflater, parent, false)
                TextFieldViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = list[position]
        when (entity.viewType) {
            RollCageAccountingField.ViewType.HEADER -> {
                (holder as HeaderFieldViewHolder).run {
                    // For a header the value must be an Int, and any other type throws
                    // ClassCastException. Only the top padding changes; the other three sides are
                    // read back from the view, so repeated binds leave them unchanged.
                    setTextValue(entity.value as Int)
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimensionPixelOffset(R.dimen.padding_s),
                        rootView.paddingRight,
                        rootView.paddingBottom,
                    )
                }
            }

            RollCageAccountingField.ViewType.ACCEPTED -> {
                (holder as PartQuantityViewHolder).run {
                    // A holder marked non-recyclable is kept out of RecyclerView's recycled pool
                    // instead of being reused for another position.
                    setIsRecyclable(false)
                    // The lambda captures this row's entity, so a quantity reported by the holder
                    // reaches the field that the row was bound for, not whichever field the holder
                    // shows later.
                    bindAcceptedAndReturned(
                        labelRes = R.string.roll_cage_accounting_accepted,
                        productPayload = entity.value as PartQuantityViewHolder.ProductQuantityPayload,
                        quantityChangedCallback = { entity.onQuantityChanged(it) }
                    )
                }
            }

            RollCageAccountingField.ViewType.RETURNED -> {
                (holder as PartQuantityViewHolder).run {
                    setIsRecyclable(false)
                    bindAcceptedAndReturned(
                        labelRes = R.string.roll_cage_accounting_returned,
                        productPayload = entity.value as PartQuantityViewHolder.ProductQuantityPayload,
                        quantityChangedCallback = { entity.onQuantityChanged(it) }
                    )
                    // Returned rows get padding_m on top, while accepted rows keep the layout's
                    // own top padding.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimensionPixelOffset(R.dimen.padding_m),
                        rootView.paddingRight,
                        rootView.paddingBottom,
                    )
                }
            }

            RollCageAccountingField.ViewType.HINT -> {
                (holder as TextFieldViewHolder).run {
                    // The holder's header is hidden and clicks are disabled, because a hint row
                    // shows only the string resource held in value, in the text2Color attribute
                    // and the regular 18/24 body style.
                    headerView.isVisible = false
                    clickable = false
                    setTextValue(
                        textValue = context.resources.getString(entity.value as Int),
                        colorAttrRes = R.attr.text2Color,
                        styleRes = R.style.text_body_regular_18_24
                    )
                    // clearContentPaddings runs before the content padding below, so the hint top
                    // padding is the last value applied to the content, and the root then gets
                    // padding_l on top.
                    clearContentPaddings()
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimensionPixelOffset(R.dimen.roll_cage_acceptance_hint_padding),
                        content.paddingRight,
                        content.paddingBottom,
                    )
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimensionPixelOffset(R.dimen.padding_l),
                        rootView.paddingRight,
                        rootView.paddingBottom,
                    )
                }
            }
        }
    }
}

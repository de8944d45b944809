/*
 * Renders a RecyclerView list of RollCageScanTTNField items as either a header row or a barcode
 * entry row. getItemViewType turns each item's ViewType into its ordinal, and onCreateViewHolder
 * maps that number back through ViewType.values(). Because both directions use the ordinal, they
 * stay consistent however the enum is ordered. onBindViewHolder then casts the holder and the
 * item's untyped value to the types each row expects.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.BarcodeTTNEditTextViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageScanTTNField

class RollCageScanTTNAdapter : AbstractAdapter<RollCageScanTTNField>() {

    override fun getItemViewType(position: Int): Int =
        list[position].viewType.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        when (item.viewType) {
            RollCageScanTTNField.ViewType.HEADER -> {
                holder as HeaderFieldViewHolder
                // The value must be an Int for header rows, or the cast throws ClassCastException.
                // The top padding is set again on every bind, so a reused holder always ends up
                // with padding_s.
                holder.setTextValue(item.value as Int)
                holder.rootView.updatePadding(
                    top = holder.context.resources.getDimensionPixelOffset(
                        R.dimen.padding_s
                    )
                )
            }
            RollCageScanTTNField.ViewType.BARCODE_FIELD -> {
                holder as BarcodeTTNEditTextViewHolder
                // RecyclerView will not reuse this holder's view for another position, so the edit
                // field's state stays with this row.
                holder.setIsRecyclable(false)
                holder.bindAcceptedAndReturned(
                    R.string.roll_cage_barcode_scan_edit_text_title,
                    item.value as BarcodeTTNEditTextViewHolder.ProductQuantityPayload
                ) { item.onQuantityChanged(it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An Int outside the enum's ordinal range would throw ArrayIndexOutOfBoundsException here.
        val viewHolder = when (RollCageScanTTNField.ViewType.values()[viewType]) {
            RollCageScanTTNField.ViewType.HEADER -> HeaderFieldViewHolder(
                FieldHeaderListBinding.inflate(inflater, parent, false)
            )
            RollCageScanTTNField.ViewType.BARCODE_FIELD -> BarcodeTTNEditTextViewHolder.from(parent)
        }
        return viewHolder
    }
}

/*
 * Turns a list of ParcelPlacementTaskFragmentField items into RecyclerView rows, where each item's
 * viewType picks both the holder that is created and how its value is bound. getItemViewType hands
 * out the enum ordinal, and onCreateViewHolder turns that number back into the enum, so the two
 * must stay paired. Binding casts value to the type each row kind expects: an Int for header and
 * subtitle, a button list, a Float height, or a Parcel for the two parcel rows.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import kotlin.collections.getOrNull

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.SpacingViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_parcel_placement.databinding.LayoutTaskItemBinding
import ru.calvotor.darkstore.featureparcelplacement.domain.model.Parcel
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelTemperatureMode
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.holder.ParcelPlacementItemViewHolder
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.model.ParcelPlacementTaskFragmentField

class ParcelPlacementTaskAdapter :
    AbstractAdapter<ParcelPlacementTaskFragmentField>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The Int viewType is the ordinal produced by getItemViewType, so values()[viewType]
        // recovers the same enum constant, and the exhaustive when requires a holder for every
        // constant.
        return when (ParcelPlacementTaskFragmentField.ViewType.values()[viewType]) {
            ParcelPlacementTaskFragmentField.ViewType.HEADER ->
                HeaderFieldViewHolder(
                    FieldHeaderListBinding.inflate(layoutInflater, parent, false)
                )
            // Pending and completed parcels share one holder and layout and differ only in what
            // onBindViewHolder sets on them.
            ParcelPlacementTaskFragmentField.ViewType.PARCEL_ITEM_PENDING,
            ParcelPlacementTaskFragmentField.ViewType.PARCEL_ITEM_COMPLETED ->
                ParcelPlacementItemViewHolder(
                    LayoutTaskItemBinding.inflate(layoutInflater, parent, false)
                )
            ParcelPlacementTaskFragmentField.ViewType.SUBTITLE ->
                TextFieldViewHolder(
                    FieldTextAttributeBinding.inflate(layoutInflater, parent, false)
                )
            ParcelPlacementTaskFragmentField.ViewType.SPACING ->
                SpacingViewHolder.from(parent)
            ParcelPlacementTaskFragmentField.ViewType.BUTTON ->
                InteractionButtonViewHolder(
                    FieldInteractionButtonBinding.inflate(layoutInflater, parent, false),
                    layoutInflater
                )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        when (item.viewType) {
            ParcelPlacementTaskFragmentField.ViewType.HEADER -> {
                holder as HeaderFieldViewHolder
                holder.setTextValue(item.value as Int)
            }
            ParcelPlacementTaskFragmentField.ViewType.SUBTITLE ->
                (holder as TextFieldViewHolder).apply {
                    // Subtitle rows are shown as non-clickable and without a divider, with the top
                    // and bottom padding removed while the left and right padding are kept.
                    clickable = false
                    setHeaderValue(item.value as Int)
                    divider = false
                    content.setPadding(
                        content.paddingLeft,
                        0,
                        content.paddingRight,
                        0
                    )
                }
            ParcelPlacementTaskFragmentField.ViewType.BUTTON ->
                (holder as InteractionButtonViewHolder)
                    .bindButtons(item.value as List<HiveInteractButtonView.InteractBtn>)
            ParcelPlacementTaskFragmentField.ViewType.SPACING -> {
                holder as SpacingViewHolder
                holder.setHeightDp(item.value as Float)
            }
            ParcelPlacementTaskFragmentField.ViewType.PARCEL_ITEM_PENDING,
            ParcelPlacementTaskFragmentField.ViewType.PARCEL_ITEM_COMPLETED -> {
                val parcel = item.value as Parcel
                holder as ParcelPlacementItemViewHolder
                with(holder) {
                    // The listener is replaced on every bind, so a recycled holder never keeps an
                    // earlier item's action, and with a null clickListener the click does nothing.
                    rootView.setOnClickListener { item.clickListener?.invoke() }

                    setParcelBarcode(parcel.barcode)

                    // Every bind sets both the cell number and the icon, null included, so values
                    // left by a recycled holder's earlier parcel are cleared. Pending rows hide
                    // the cell and show an icon only for FROZEN or COOL, while completed rows show
                    // the cell and no icon.
                    if (item.viewType == ParcelPlacementTaskFragmentField.ViewType.PARCEL_ITEM_PENDING) {
                        setParcelCellNumber(null)
                        setImageResource(
                            when (parcel.temperatureMode) {
                                ParcelTemperatureMode.FROZEN -> R.drawable.ic_freezing
                                ParcelTemperatureMode.COOL -> R.drawable.ic_cooling
                                else -> null
                            }
                        )
                    } else {
                        setParcelCellNumber(parcel.cellNumber)
                        setImageResource(null)
                    }

                    // A divider is drawn only when a next item exists and holds a Parcel. With
                    // parcels at positions 3 and 4 and spacing at 5, row 3 gets a divider and row
                    // 4 does not, and the last row never does.
                    divider = (list.getOrNull(position + 1)
                        ?.run { value is Parcel }
                            ?: false
                    )
                }
            }
        }
    }

    override fun getItemViewType(position: Int) =
        list[position].viewType.ordinal
}

/*
 * Builds the roll cage list screen on AbstractAdapter, reading items from its list and drawing
 * each one as a header, a supply row or a dismissible informer according to its ViewType. The
 * ViewType ordinal is the view type number and is mapped back in onCreateViewHolder, so both
 * methods depend on the same enum order. Supply rows choose between two bind methods by supply
 * type. Rows and informers forward the user's action to the item's clickListener.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInformerBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InformerFieldViewHolder
import ru.calvotor.darkstore.feature_supply.databinding.RowSupplyItemBinding
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.RollCageListItemViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageListFragmentField
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageListFragmentField.ViewType

class RollCageListAdapter : AbstractAdapter<RollCageListFragmentField>() {

    override fun getItemViewType(position: Int): Int {
        // Reads AbstractAdapter's list directly, so the position has to fall inside it.
        return list[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ViewType.values()[viewType]) {
            ViewType.HEADER -> HeaderFieldViewHolder(
                FieldHeaderListBinding.inflate(inflater, parent, false)
            )
            ViewType.ROLL_CAGE_ITEM -> RollCageListItemViewHolder(
                RowSupplyItemBinding.inflate(inflater, parent, false)
            )
            ViewType.INFORMER -> InformerFieldViewHolder(
                FieldInformerBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val fragmentField = list[i]

        when (fragmentField.viewType) {
            // HEADER values are string resource ids, resolved with the holder's context.
            ViewType.HEADER -> {
                (holder as HeaderFieldViewHolder).textString = (
                    holder.context.resources.getString(fragmentField.value as Int)
                )
            }
            ViewType.ROLL_CAGE_ITEM -> {
                val caption = fragmentField.value as SupplyInfo
                // Container acceptance and barcode scan supplies use the accounting task binding,
                // and every other supply type uses bindContent; both forward row clicks to the
                // item's clickListener.
                if (caption.supplyType == SupplyType.LOGISTICS_CONTAINER_ACCEPTANCE || caption.supplyType == SupplyType.LOGISTICS_SCAN_BARCODE) {
                    (holder as RollCageListItemViewHolder).bindRollCageAccountingTask(
                        caption,
                    ) {
                        fragmentField.clickListener.invoke()
                    }
                } else {
                    (holder as RollCageListItemViewHolder).bindContent(
                        caption,
                    ) {
                        fragmentField.clickListener.invoke()
                    }
                }
            }
            ViewType.INFORMER -> {
                val informer = holder as InformerFieldViewHolder
                // INFORMER values are also string resource ids, and the close button is shown on
                // every bind.
                informer.setTextString(holder.context.getString(fragmentField.value as Int))
                informer.setBackground(R.drawable.informer_message_background)
                informer.setCloseBtnVisibility(true)
                informer.setCloseClickListener(object : InformerFieldViewHolder.ItemCloseClickCallback {
                    override fun onCloseClicked(item: String?) {
                        // Uses adapterPosition, the holder's position at click time, rather than
                        // i, which can stop matching once earlier rows are removed. The row is
                        // removed before its clickListener runs.
                        this@RollCageListAdapter.removeAt(holder.adapterPosition)
                        fragmentField.clickListener.invoke()
                    }
                })
                // Sets padding_s above and below on every bind, keeping the side paddings the row
                // already has.
                informer.rootView.setPadding(
                    informer.rootView.paddingLeft,
                    informer.context.resources.getDimensionPixelOffset(R.dimen.padding_s),
                    informer.rootView.paddingRight,
                    informer.context.resources.getDimensionPixelOffset(R.dimen.padding_s)
                )
            }
        }
    }
}

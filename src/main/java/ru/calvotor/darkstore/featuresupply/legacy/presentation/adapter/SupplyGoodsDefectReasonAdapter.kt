/*
 * Lists defect reasons as selectable rows. Every view type gets the same RadioEditViewHolder. A
 * bind reads an AvailableDefectReason and a DefectReasonCallback from the field, shows the
 * reason's description and hides the input area. It then toggles the radio button locally on each
 * click and reports the new checked state through onChangeChecked.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.RowCancelOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.RadioEditViewHolder
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.AvailableDefectReason
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.ProductDefectFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.ProductDefectFragmentField.ProductDefectViewType

class SupplyGoodsDefectReasonAdapter :
    SwipeableAbstractAdapter<ProductDefectFragmentField>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // Both branches build the same holder, so viewType only has to be a valid enum ordinal.
        return when (ProductDefectViewType.values()[viewType]) {
            ProductDefectViewType.VIEW_DEFECT_REASON ->
                RadioEditViewHolder(RowCancelOrderBinding.inflate(inflater, parent, false))
            else ->
                RadioEditViewHolder(RowCancelOrderBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val fragmentField: ProductDefectFragmentField = list[position]
        val reasonHolder: RadioEditViewHolder = holder as RadioEditViewHolder
        val value: AvailableDefectReason = (fragmentField.value as AvailableDefectReason)
        val callback: ProductDefectFragmentField.DefectReasonCallback =
            (fragmentField.fieldCallback as ProductDefectFragmentField.DefectReasonCallback)
        // State lives in this bind's click listener and starts from value.selected. From false,
        // the first click sends true and the second sends false. Only the next rebind resets it to
        // the model's value.
        var state: Boolean = value.selected
        reasonHolder.setTextValue(value.defectReason.description)
        reasonHolder.inputContent.setVisibility(View.GONE)
        reasonHolder.radioBtn.setChecked(state)

        reasonHolder.setClickListener({
            if (state) {
                reasonHolder.radioBtn.setChecked(false)
                state = false
            } else {
                reasonHolder.radioBtn.setChecked(true)
                state = true
            }
            callback.onChangeChecked(state)
            Log.d("radio click! state $state")
        })
    }
}

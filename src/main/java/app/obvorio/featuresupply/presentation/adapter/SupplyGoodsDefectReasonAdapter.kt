/*
 * Shows a list of defect reasons as radio rows and reports each toggle to the row's own callback.
 * Every view type inflates the same RowCancelOrderBinding layout into a RadioEditViewHolder.
 * Binding sets the reason's description as the text, hides the input field and sets the radio from
 * the reason's selected flag. Each click flips a checked state held only for that bind, updates
 * the radio and passes the new value to the item's DefectReasonCallback.
 */
package app.obvorio.featuresupply.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.SwipeableAbstractAdapter
import app.obvorio.coreui.databinding.RowCancelOrderBinding
import app.obvorio.coreui.holder.RadioEditViewHolder
import app.obvorio.featuresupply.domain.model.AvailableDefectReason
import app.obvorio.featuresupply.presentation.adapter.item.ProductDefectFragmentField

class SupplyGoodsDefectReasonAdapter : SwipeableAbstractAdapter<ProductDefectFragmentField>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The viewType is used as an ordinal of ProductDefectViewType, so a value outside that
        // enum's range throws here.
        val viewHolder: RadioEditViewHolder = when (ProductDefectFragmentField.ProductDefectViewType.values()[viewType]) {
            ProductDefectFragmentField.ProductDefectViewType.VIEW_DEFECT_REASON -> {
                val binding = RowCancelOrderBinding.inflate(inflater, parent, false)
                RadioEditViewHolder(binding)
            }
            else -> {
                val binding = RowCancelOrderBinding.inflate(inflater, parent, false)
                RadioEditViewHolder(binding)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Items must be ProductDefectFragmentField whose value is an AvailableDefectReason and
        // whose callback is a DefectReasonCallback; any other shape fails these casts.
        val field = list[position] as ProductDefectFragmentField

        val defectHolder = holder as RadioEditViewHolder

        val availableDefectReason = field.value as AvailableDefectReason
        val fieldCallback = field.fieldCallback as ProductDefectFragmentField.DefectReasonCallback

        // The click listener captures this local copy, so toggles are tracked per bind and are not
        // written back to the reason's selected field here.
        var checkedChange = availableDefectReason.selected

        defectHolder.setTextValue(availableDefectReason.defectReason.description)
        // Only the text and the radio button are used in these rows.
        defectHolder.inputContent.visibility = View.GONE
        defectHolder.radioBtn.isChecked = checkedChange

        defectHolder.setClickListener {
            checkedChange =
                if (checkedChange) {
                    defectHolder.radioBtn.isChecked = false
                    false
                } else {
                    defectHolder.radioBtn.isChecked = true
                    true
                }

            // The callback gets the state after the radio has been updated, e.g. a checked row
            // clicked reports false.
            fieldCallback.onChangeChecked(checkedChange)
            Log.d("radio click! state $checkedChange")
        }
    }
}

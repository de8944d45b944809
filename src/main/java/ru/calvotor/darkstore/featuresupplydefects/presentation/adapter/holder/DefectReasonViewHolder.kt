/*
 * Shows one defect field as a label and value row in the adapter's list. The view context and root
 * are resolved lazily from the binding on first use.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.holder

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.feature_supply_defects.databinding.LayoutDefectFieldBinding

class DefectReasonViewHolder(val binding: LayoutDefectFieldBinding) : AbstractAdapter.ViewHolder(binding.root) {

    val context: Context by lazy { binding.root.context }
    val root: ConstraintLayout by lazy { binding.root }

    /**
     * The label arrives as a string resource id and is resolved through the view's context; the
     * value is shown as given.
     */
    fun bindContent(label: Int, value: String) {
        binding.label.setText(context.resources.getString(label))
        binding.value.setText(value)
    }
}

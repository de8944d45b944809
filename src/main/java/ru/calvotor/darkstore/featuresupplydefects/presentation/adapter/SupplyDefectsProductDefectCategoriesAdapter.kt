/*
 * Shows a headline and a single-choice radio group of defect categories for a product. Domain
 * DefectCategory objects are wrapped in DefectCategoryDataPayload, so the generic radio group
 * holder can show each categoryName as its text. A selection is stored in selectedDefectCategory
 * and passed on through callback as the unwrapped category. The stored choice is then reapplied
 * after every bind, so a rebound group shows the earlier choice again.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.RadioButtonGroupViewHolder
import ru.calvotor.darkstore.coreui.holder.RadioButtonTextContract
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectCategory
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductDefectCategoriesFragmentField

class SupplyDefectsProductDefectCategoriesAdapter :
    AbstractAdapter<SupplyDefectsProductDefectCategoriesFragmentField>() {

    override fun getItemViewType(position: Int): Int =
        list[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (SupplyDefectsProductDefectCategoriesFragmentField.ViewType.values()[viewType]) {
            SupplyDefectsProductDefectCategoriesFragmentField.ViewType
                .DEFECT_CATEGORIES -> RadioButtonGroupViewHolder.from<DefectCategoryDataPayload>(parent)
            SupplyDefectsProductDefectCategoriesFragmentField.ViewType
                .HEADER -> TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(list[position]) {
            when (viewType) {
                SupplyDefectsProductDefectCategoriesFragmentField.ViewType.DEFECT_CATEGORIES -> {
                    with(holder as RadioButtonGroupViewHolder<DefectCategoryDataPayload>) {
                        bind(
                            itemsList = (value as List<DefectCategory>).map {
                                DefectCategoryDataPayload(it)
                            },
                            itemSelectedCallback = {
                                selectedDefectCategory = it
                                callback?.invoke(it?.defectCategory)
                            }
                        )
                        // A check is applied only when a selection was stored earlier; otherwise
                        // the group stays as bind left it.
                        selectedDefectCategory?.let { setItemChecked(it) }
                        // The same header_bottom_padding_list dimension is used above and below
                        // the group.
                        root.updatePadding(
                            top = context.resources.getDimension(R.dimen.header_bottom_padding_list).toInt(),
                            bottom = context.resources.getDimension(R.dimen.header_bottom_padding_list).toInt()
                        )
                    }
                }
                SupplyDefectsProductDefectCategoriesFragmentField.ViewType.HEADER -> {
                    with(holder as TextFieldViewHolder) {
                        setTextValue(
                            textValue = context.getString(value as Int),
                            styleRes = R.style.text_headline_bold_44_48
                        )
                        // Only the label is hidden here; unlike the attachments adapter, the
                        // content padding is left as the layout defines it.
                        headerView.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * Adapts a DefectCategory to RadioButtonTextContract. text is read from categoryName on each
     * access, not copied.
     */
    class DefectCategoryDataPayload(
        val defectCategory: DefectCategory
    ) : RadioButtonTextContract {
        override val text: String
            get() = defectCategory.categoryName
    }
}

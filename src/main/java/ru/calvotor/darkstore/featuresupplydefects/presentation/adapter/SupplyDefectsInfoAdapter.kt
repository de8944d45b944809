/*
 * Turns a supply defect task into a RecyclerView list of typed fields: a date-and-time line, two
 * defect quantity blocks and a row of interaction buttons. Each field's ViewType ordinal is used
 * as the RecyclerView view type. onCreateViewHolder maps that number back to the enum to choose a
 * holder, and onBindViewHolder casts the field's untyped value to the shape that type expects. The
 * two quantity types share one holder class and differ only in header text, the product list they
 * count, the divider and the top padding.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Provider
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectTask
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.holder.DefectQuantityInfoViewHolder
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsInfoFragmentField

/**
 * The formatter comes through a Provider, so onBindViewHolder fetches one with get() on each
 * DATE_TIME bind instead of holding a single instance.
 */
class SupplyDefectsInfoAdapter(
    val dateFormatter: Provider<SimpleDateFormat>
) : AbstractAdapter<SupplyDefectsInfoFragmentField>() {

    /**
     * The ordinal is turned back into the enum through values()[viewType] in onCreateViewHolder.
     * Both sides read the same enum, so the numbers stay consistent even if constants are
     * reordered.
     */
    override fun getItemViewType(position: Int): Int =
        list[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when is an exhaustive expression over the enum, so a new ViewType constant will not
        // compile until a holder is chosen for it here.
        return when (SupplyDefectsInfoFragmentField.ViewType.values()[viewType]) {
            SupplyDefectsInfoFragmentField.ViewType.DEFECTS_COUNT,
            SupplyDefectsInfoFragmentField.ViewType.PLANNED_DEFECTS_COUNT -> {
                // Both count types build the same holder class but keep different view type
                // numbers, so RecyclerView pools and recycles them separately.
                DefectQuantityInfoViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            }
            SupplyDefectsInfoFragmentField.ViewType.BUTTON -> {
                InteractionButtonViewHolder(
                    FieldInteractionButtonBinding.inflate(inflater, parent, false),
                    inflater
                )
            }
            SupplyDefectsInfoFragmentField.ViewType.DATE_TIME -> {
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(list[position]) {
            when (viewType) {
                SupplyDefectsInfoFragmentField.ViewType.DATE_TIME -> {
                    with(holder as TextFieldViewHolder) {
                        // The value must be a Pair of Date and String. A value of any other shape
                        // fails at this cast or at the first use of its parts.
                        val (date, time) = value as Pair<Date, String>
                        // Padding is set on every bind rather than once at creation, so the value
                        // holds on a recycled view.
                        content.updatePadding(top = content.resources.getDimension(R.dimen.padding_xl).toInt())
                        // The formatted date and the raw time string are joined with a comma and a
                        // space. For example, a formatted date D and a time "14:30" give "D,
                        // 14:30".
                        setHeaderValue("${dateFormatter.get().format(date)}, $time")
                    }
                }
                SupplyDefectsInfoFragmentField.ViewType.DEFECTS_COUNT -> {
                    with(holder as DefectQuantityInfoViewHolder) {
                        val defectTask = value as SupplyDefectTask
                        // businessQuantity counts product entries, while defectiveQuantity sums
                        // their per-product quantities. For example, two products with 3 and 5
                        // defective give 2 and 8. An empty list gives 0 and 0.
                        bindContent(
                            header = R.string.supply_defects_info_defective_label,
                            businessQuantity = defectTask.reviewedDefectiveProducts.size,
                            defectiveQuantity = defectTask.reviewedDefectiveProducts.sumOf { it.defectiveQuantity }
                        )
                        // This block gets the small top padding; the planned block and the buttons
                        // get padding_xxl.
                        rootView.updatePadding(top = context.resources.getDimension(R.dimen.padding_s).toInt())
                    }
                }
                SupplyDefectsInfoFragmentField.ViewType.PLANNED_DEFECTS_COUNT -> {
                    with(holder as DefectQuantityInfoViewHolder) {
                        val defectTask = value as SupplyDefectTask
                        // Uses the same arithmetic as the defective block, but over
                        // plannedProducts and plannedQuantity, and it also shows a divider.
                        bindContent(
                            header = R.string.supply_defects_info_review_label,
                            businessQuantity = defectTask.plannedProducts.size,
                            defectiveQuantity = defectTask.plannedProducts.sumOf { it.plannedQuantity },
                            showDivider = true
                        )
                        rootView.updatePadding(top = context.resources.getDimension(R.dimen.padding_xxl).toInt())
                    }
                }
                SupplyDefectsInfoFragmentField.ViewType.BUTTON -> {
                    with(holder as InteractionButtonViewHolder) {
                        // The value is expected to be the list of buttons to render in this row.
                        bindButtons(value as List<HiveInteractButtonView.InteractBtn>)
                        rootView.updatePadding(top = context.resources.getDimension(R.dimen.padding_xxl).toInt())
                    }
                }
            }
        }
    }
}

/*
 * Shows the defect-reason picker as a RecyclerView list with three kinds of rows: a headline, a
 * category label, and a radio group of defect reasons. Each row's view type is its ViewType
 * ordinal, and onCreateViewHolder turns that number back into the enum to choose a holder.
 * Choosing a radio option records the choice and passes the chosen DefectReason out through
 * callback.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.RadioButtonGroupViewHolder
import ru.calvotor.darkstore.coreui.holder.RadioButtonTextContract
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupplydefects.domain.model.DefectReason
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.model.SupplyDefectsProductDefectReasonsFragmentField

/**
 * Items come from list, and each field's value has a different type per view type: an Int string
 * resource for HEADER, a String for DEFECT_CATEGORY_LABEL, and a List<DefectReason> for
 * DEFECT_REASONS.
 */
class SupplyDefectsProductDefectReasonsAdapter :
    AbstractAdapter<SupplyDefectsProductDefectReasonsFragmentField>() {

    /**
     * The ordinal always falls in the range of ViewType.values(), which onCreateViewHolder indexes
     * into.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    /**
     * The holder and the value are cast according to the field's viewType, so a field whose value
     * does not match its view type throws ClassCastException here.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int): Unit = with(list[position]) {
        when (viewType) {
            SupplyDefectsProductDefectReasonsFragmentField.ViewType.HEADER -> {
                (holder as TextFieldViewHolder).apply {
                    setTextValue(
                        context.getString(value as Int),
                        styleRes = R.style.text_headline_bold_44_48
                    )
                    // Both text rows hide the holder's headerView, so only the styled text line
                    // shows.
                    headerView.isGone = true
                }
            }

            SupplyDefectsProductDefectReasonsFragmentField.ViewType.DEFECT_CATEGORY_LABEL -> {
                (holder as TextFieldViewHolder).apply {
                    setTextValue(
                        value as String,
                        styleRes = R.style.text_body_bold_20_24
                    )
                    headerView.isGone = true
                }
            }

            SupplyDefectsProductDefectReasonsFragmentField.ViewType.DEFECT_REASONS -> {
                (holder as RadioButtonGroupViewHolder<DefectReasonDataPayload>).apply {
                    // Each DefectReason gets a new payload wrapper on every bind; the selection
                    // lambda stores the chosen payload in selectedDefectReason and passes its
                    // DefectReason (null if the payload is null) to callback, if one is set.
                    bind(
                        (value as List<DefectReason>).map {
                            DefectReasonDataPayload(
                                defectReason = it
                            )
                        }
                    ) { payload ->
                        selectedDefectReason = payload
                        callback?.invoke(payload?.defectReason)
                    }
                    // Re-applies the stored choice after binding, so a rebound row shows the last
                    // picked reason.
                    selectedDefectReason?.let { setItemChecked(it) }
                    root.run {
                        // Only the bottom padding changes; getDimension returns pixels as a float
                        // and toInt truncates it, so 23.7 becomes 23.
                        setPadding(
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            this@apply.context.resources.getDimension(R.dimen.header_bottom_padding_list)
                                .toInt()
                        )
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // An out-of-range viewType would throw ArrayIndexOutOfBoundsException, so this depends on
        // getItemViewType returning ordinals.
        return when (SupplyDefectsProductDefectReasonsFragmentField.ViewType.values()[viewType]) {
            SupplyDefectsProductDefectReasonsFragmentField.ViewType.HEADER -> {
                TextFieldViewHolder(
                    FieldTextAttributeBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }

            // Uses the same layout as HEADER; the two rows differ only in the text style that
            // onBindViewHolder applies.
            SupplyDefectsProductDefectReasonsFragmentField.ViewType.DEFECT_CATEGORY_LABEL -> {
                TextFieldViewHolder(
                    FieldTextAttributeBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }

            SupplyDefectsProductDefectReasonsFragmentField.ViewType.DEFECT_REASONS -> {
                RadioButtonGroupViewHolder.from<DefectReasonDataPayload>(parent)
            }

        }
    }

    /**
     * Lets a DefectReason act as a radio option, with its description shown as the option text.
     */
    class DefectReasonDataPayload(val defectReason: DefectReason) : RadioButtonTextContract {
        override val text: String
            get() = defectReason.description
    }
}

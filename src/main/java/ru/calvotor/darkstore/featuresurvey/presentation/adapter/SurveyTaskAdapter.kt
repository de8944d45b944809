/*
 * Shows a survey task's fields as list rows: a header row and quantity rows for proper and broken
 * counts. getItemViewType reports each item's ViewType ordinal, onCreateViewHolder turns that
 * number back into the enum to build the matching holder, and onBindViewHolder casts both the
 * holder and the item's untyped value to suit that type. The items come from the inherited `list`,
 * so all three methods must see the same contents for the casts to hold.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.holder.SurveyQuantityViewHolder
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.model.SurveyTaskField
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.model.SurveyTaskField.ViewType
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.model.SurveyTaskField.ViewType.SURVEY_BROKEN_COUNT
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.model.SurveyTaskField.ViewType.SURVEY_HEADER
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.model.SurveyTaskField.ViewType.SURVEY_PROPER_COUNT

class SurveyTaskAdapter : SwipeableAbstractAdapter<SurveyTaskField>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The index is the ordinal from getItemViewType, so any number outside the enum's range
        // throws; both count types share one holder class.
        return when (ViewType.values()[viewType]) {
            SURVEY_HEADER -> HeaderFieldViewHolder(FieldHeaderListBinding.inflate(inflater, parent, false))
            SURVEY_PROPER_COUNT, SURVEY_BROKEN_COUNT -> SurveyQuantityViewHolder.from(parent)
        }
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        // The branch is picked from the item, so the holder cast below holds only because
        // getItemViewType returned this same item's ordinal when the holder was created.
        val item = list[position]
        when (item.viewType) {
            SURVEY_HEADER -> {
                (holder as HeaderFieldViewHolder).apply {
                    // Header items must carry a String value, otherwise the cast throws
                    // ClassCastException.
                    setTextValue(item.value as String)
                    textStyle = R.style.text_headline_bold_26_32
                    // Without an image the header sits below the collapsed toolbar
                    if (item.hasImage) {
                        // Both branches set the top padding explicitly, because a reused header
                        // holder would otherwise keep the previous row's top padding; left, right
                        // and bottom are kept as they are.
                        rootView.setPadding(
                            rootView.paddingLeft,
                            context.resources.getDimensionPixelOffset(R.dimen.padding_m),
                            rootView.paddingRight,
                            rootView.paddingBottom
                        )
                    } else {
                        rootView.setPadding(
                            rootView.paddingLeft,
                            context.resources.getDimensionPixelOffset(R.dimen.toolbar_collapsed_height),
                            rootView.paddingRight,
                            rootView.paddingBottom
                        )
                    }
                }
            }

            SURVEY_PROPER_COUNT, SURVEY_BROKEN_COUNT -> {
                (holder as SurveyQuantityViewHolder).apply {
                    // Quantity holders are kept out of the reuse pool, so a bound quantity row is
                    // never handed to another position.
                    setIsRecyclable(false)
                    // The value must be a Pair; each part is turned into text by a string
                    // template, so a null part is shown as "null".
                    with(item.value as Pair<*, *>) {
                        // maxAllowedQuantity is force-unwrapped, so every count item must carry a
                        // non-null maximum or binding throws NullPointerException.
                        bindContent(
                            "$first",
                            "$second",
                            item.isEditable,
                            item.callback,
                            item.measureUnit,
                            item.maxAllowedQuantity!!
                        )
                    }
                }
            }
        }
    }

    /**
     * This ordinal is the same number that onCreateViewHolder maps back through ViewType.values().
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }
}

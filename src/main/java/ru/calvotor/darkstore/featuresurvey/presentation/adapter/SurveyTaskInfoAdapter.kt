/*
 * Shows a survey task's info screen as list rows: a header, created-at and complete-at dates, the
 * task status, and rows of support and cancel buttons. The types are routed the same way as in
 * SurveyTaskAdapter. getItemViewType gives the ViewType ordinal, onCreateViewHolder maps it back
 * to a holder, and onBindViewHolder casts the holder and the item's value by type. Date rows get a
 * formatter from the injected Provider on each bind. The top padding of the support button row
 * depends on the item just before it in `list`.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import javax.inject.Provider
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskStatus
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.model.SurveyTaskInfoField
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.model.SurveyTaskInfoField.ViewType
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.model.SurveyTaskInfoField.ViewType.INFO_SUPPORT
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.model.SurveyTaskInfoField.ViewType.SURVEY_INFO_CANCEL_TASK
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.model.SurveyTaskInfoField.ViewType.SURVEY_INFO_COMPLETE_AT
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.model.SurveyTaskInfoField.ViewType.SURVEY_INFO_CREATED_AT
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.model.SurveyTaskInfoField.ViewType.SURVEY_INFO_HEADER
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.model.SurveyTaskInfoField.ViewType.SURVEY_INFO_STATUS

/**
 * get() is called on every date bind, and format(Object) only accepts a Date or a Number, so date
 * items need one of those as value or formatting throws IllegalArgumentException.
 */
class SurveyTaskInfoAdapter(val dateFormatter: Provider<java.text.SimpleDateFormat>) :
    AbstractAdapter<SurveyTaskInfoField>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The three text types share one layout and holder class, and both button types share the
        // interaction-button layout; only binding tells them apart.
        return when (ViewType.values()[viewType]) {
            SURVEY_INFO_HEADER -> HeaderFieldViewHolder(FieldHeaderListBinding.inflate(inflater, parent, false))
            SURVEY_INFO_CREATED_AT -> TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            SURVEY_INFO_COMPLETE_AT -> TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            SURVEY_INFO_STATUS -> TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            INFO_SUPPORT -> InteractionButtonViewHolder(
                FieldInteractionButtonBinding.inflate(inflater, parent, false),
                inflater
            )
            SURVEY_INFO_CANCEL_TASK -> InteractionButtonViewHolder(
                FieldInteractionButtonBinding.inflate(inflater, parent, false),
                inflater
            )
        }
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val item = list[position]
        when (item.viewType) {
            SURVEY_INFO_HEADER -> {
                (holder as HeaderFieldViewHolder).apply {
                    setTextValue(item.value as String)
                    // The header gets padding_s on top and padding_m below, and its left and right
                    // padding are kept.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimensionPixelOffset(R.dimen.padding_s),
                        rootView.paddingRight,
                        context.resources.getDimensionPixelOffset(R.dimen.padding_m)
                    )
                }
            }

            SURVEY_INFO_CREATED_AT -> {
                (holder as TextFieldViewHolder).apply {
                    // The formatted date goes into the header slot, and this branch sets no text
                    // value.
                    setHeaderValue(dateFormatter.get().format(item.value))
                }
            }

            SURVEY_INFO_COMPLETE_AT -> {
                (holder as TextFieldViewHolder).apply {
                    // Unlike the created-at row, the label comes from a string resource and the
                    // date is shown as the text value.
                    setHeaderValue(context.getString(ru.calvotor.darkstore.feature_survey.R.string.survey_complete_at))
                    setTextValue(dateFormatter.get().format(item.value))
                    // getDimension returns a float in pixels, and toInt truncates it toward zero;
                    // for example, 12.75 becomes 12.
                    content.setPadding(
                        content.paddingLeft,
                        content.resources.getDimension(R.dimen.padding_m).toInt(),
                        content.paddingRight,
                        content.paddingBottom
                    )
                }
            }

            SURVEY_INFO_STATUS -> {
                (holder as TextFieldViewHolder).apply {
                    setHeaderValue(ru.calvotor.darkstore.feature_survey.R.string.survey_status)
                    content.setPadding(
                        content.paddingLeft,
                        content.resources.getDimension(R.dimen.padding_m).toInt(),
                        content.paddingRight,
                        content.resources.getDimension(R.dimen.padding_m).toInt()
                    )
                    // Status items must carry a SurveyTaskStatus; any status other than the three
                    // listed shows an empty string.
                    val status = item.value as SurveyTaskStatus
                    setTextValue(
                        when (status) {
                            SurveyTaskStatus.CREATED -> content.resources.getString(
                                ru.calvotor.darkstore.feature_survey.R.string.survey_task_status_created
                            )
                            SurveyTaskStatus.IN_PROGRESS -> content.resources.getString(
                                ru.calvotor.darkstore.feature_survey.R.string.survey_task_status_in_progress
                            )
                            SurveyTaskStatus.COMPLETED -> content.resources.getString(
                                ru.calvotor.darkstore.feature_survey.R.string.survey_task_status_completed
                            )
                            else -> ""
                        }
                    )
                }
            }

            INFO_SUPPORT -> {
                (holder as InteractionButtonViewHolder).apply {
                    // The cast to a list of InteractBtn is unchecked, so a list with other element
                    // types fails only when bindButtons uses an element.
                    bindButtons(item.value as List<HiveInteractButtonView.InteractBtn>)
                    // At position 0 this gives null, so a support row at the top always takes the
                    // padding_xl branch.
                    val previousItem = list.getOrNull(position - 1)
                    // Smaller top padding when placed right after the cancel button
                    if (previousItem?.viewType == SURVEY_INFO_CANCEL_TASK) {
                        rootView.setPadding(
                            rootView.paddingLeft,
                            context.resources.getDimensionPixelOffset(R.dimen.padding_s),
                            rootView.paddingRight,
                            context.resources.getDimensionPixelOffset(R.dimen.padding_xl)
                        )
                    } else {
                        rootView.setPadding(
                            rootView.paddingLeft,
                            context.resources.getDimensionPixelOffset(R.dimen.padding_xl),
                            rootView.paddingRight,
                            context.resources.getDimensionPixelOffset(R.dimen.padding_xl)
                        )
                    }
                }
            }

            SURVEY_INFO_CANCEL_TASK -> {
                (holder as InteractionButtonViewHolder).apply {
                    bindButtons(item.value as List<HiveInteractButtonView.InteractBtn>)
                    // Only the top padding is set to padding_xl, so the bottom padding stays at
                    // whatever the holder already had.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimensionPixelOffset(R.dimen.padding_xl),
                        rootView.paddingRight,
                        rootView.paddingBottom
                    )
                }
            }

        }
    }

    /**
     * The ordinal must match the order of ViewType.values() that onCreateViewHolder uses to pick
     * the holder.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }
}

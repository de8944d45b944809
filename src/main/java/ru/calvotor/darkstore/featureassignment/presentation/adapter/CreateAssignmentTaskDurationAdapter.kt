/*
 * RecyclerView adapter for the screen where an assignment's duration is chosen. Each row is a
 * header, an info text, or a duration option, and the row's kind comes from the item's view type
 * enum. Binding casts the item's untyped value to the payload expected for that kind. A duration
 * option either shows a fixed number of minutes or, for a custom option, shows an input while it
 * is checked. Clicks and typed custom values go back through the item's clickCallback.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import java.text.SimpleDateFormat
import javax.inject.Provider
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.feature_assignment.databinding.FieldAssignmentRadioEditBinding
import ru.calvotor.darkstore.featureassignment.presentation.adapter.item.CreateAssignmentChooseTaskDurationField
import ru.calvotor.darkstore.featureassignment.presentation.holder.AssignmentRadioEditViewHolder
import ru.calvotor.darkstore.featureassignment.presentation.utils.getResponsibleCustomersString

class CreateAssignmentTaskDurationAdapter(
    val dateFormatter: Provider<SimpleDateFormat>
) : AbstractAdapter<CreateAssignmentChooseTaskDurationField>() {

    /**
     * The enum ordinal is the RecyclerView view type, and onCreateViewHolder turns it back into
     * the enum with values(), so both methods must use the same enum.
     */
    override fun getItemViewType(position: Int): Int = list[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An index outside the enum's range would throw here; only ordinals from getItemViewType
        // arrive.
        return when (CreateAssignmentChooseTaskDurationField.ViewType.values()[viewType]) {
            CreateAssignmentChooseTaskDurationField.ViewType.VIEW_HEADER ->
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(inflater, parent, false))
            CreateAssignmentChooseTaskDurationField.ViewType.VIEW_ASSIGNMENT_INFO ->
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            CreateAssignmentChooseTaskDurationField.ViewType.VIEW_TASK_DURATION_ITEM ->
                AssignmentRadioEditViewHolder(FieldAssignmentRadioEditBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The value is untyped, so each branch casts it to its own type, and a value of the wrong
        // type throws ClassCastException during binding.
        val item = list[position]
        when (item.viewType) {
            CreateAssignmentChooseTaskDurationField.ViewType.VIEW_HEADER -> {
                (holder as HeaderFieldViewHolder).setTextValue(item.value as Int)
            }
            CreateAssignmentChooseTaskDurationField.ViewType.VIEW_ASSIGNMENT_INFO -> {
                val payload =
                    item.value as CreateAssignmentResponsibleDurationCustomersPayload
                (holder as TextFieldViewHolder).run {
                    clickable = false
                    // Two lines joined by a newline: the responsible customers, then the
                    // assignment name formatted into its string resource.
                    setHeaderValue(
                        getResponsibleCustomersString(context, payload.responsibleCustomers) + "\n" +
                        context.getString(R.string.assignment_choose_task_assignment_name, payload.assignmentName)
                    )
                    // Only the bottom padding is replaced, with padding_l converted from float
                    // pixels by truncation, and the other three sides are kept.
                    content.setPadding(
                        content.paddingLeft,
                        content.paddingTop,
                        content.paddingRight,
                        context.resources.getDimension(R.dimen.padding_l).toInt()
                    )
                }
            }
            CreateAssignmentChooseTaskDurationField.ViewType.VIEW_TASK_DURATION_ITEM -> {
                val payload = item.value as CreateAssignmentTaskDurationPayload
                (holder as AssignmentRadioEditViewHolder).run {
                    val customDurationRequired = payload.customDurationRequired
                    // A custom option is labelled with the fixed "other" string, and a fixed
                    // option formats durationMinutesValue, for example 15 into the minutes string.
                    val customDurationStringValue = if (customDurationRequired) {
                        context.getString(R.string.assignment_choose_assignment_duration_other)
                    } else {
                        context.getString(
                            R.string.assignment_choose_assignment_duration_mins,
                            payload.durationMinutesValue
                        )
                    }
                    setTextValue(customDurationStringValue)
                    setChecked(payload.isChecked)
                    if (customDurationRequired) {
                        // The callback is cleared before the input is filled and set only
                        // afterwards, so a change the holder reports while these setters run
                        // reaches no callback left from the item this recycled holder showed
                        // before.
                        fieldCallback = null
                        setInputContentVisible(payload.isChecked)
                        // A null customDuration passes null, with no number shown.
                        setValue(payload.customDuration?.toString())
                        setInputErrorVisible(payload.isError)
                        fieldCallback = (object : AssignmentRadioEditViewHolder.AssignmentRadioEditViewHolderCallback {
                            override fun onInputFieldChanged(value: String?) {
                                // Typed text is sent as an Int: an empty string becomes null and
                                // "20" becomes 20. Text that is not a number makes toInt throw
                                // NumberFormatException.
                                item.clickCallback?.onInputFieldChanged(value?.takeIf { it.isNotEmpty() }?.toInt())
                            }
                        })
                    } else {
                        // A fixed option never shows the input, even when checked, and has no
                        // input callback.
                        fieldCallback = null
                        setInputContentVisible(false)
                    }
                    // Every duration row, custom or fixed, forwards its click to the item's
                    // callback if one is set.
                    setClickListener {
                        item.clickCallback?.onFieldClicked()
                    }
                }
            }
        }
    }
}

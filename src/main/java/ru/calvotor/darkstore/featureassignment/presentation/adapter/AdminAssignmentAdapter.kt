/*
 * Renders one assignment's detail screen as a RecyclerView list of AdminAssignmentField rows, each
 * tagged with a view type and carrying a value object. getItemViewType exposes the view type's
 * ordinal, and onCreateViewHolder turns that ordinal back into the enum to pick one of three
 * holder kinds. onBindViewHolder then casts the row's value to the class that view type expects
 * and fills the holder. Header, text and button rows share holder classes, so each bind sets the
 * padding it needs. Rows come from the list kept by AbstractAdapter.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.featureassignment.presentation.adapter.item.AdminAssignmentField

import javax.inject.Provider

/**
 * The formatter is fetched from the provider on every created-date bind rather than being held as
 * one instance.
 */
class AdminAssignmentAdapter(
    val dateFormatter: Provider<SimpleDateFormat>,
) : AbstractAdapter<AdminAssignmentField>() {
    /**
     * The ordinal is the type id, so reordering AdminAssignmentViewType changes the ids;
     * onCreateViewHolder reverses this with values()[viewType].
     */
    override fun getItemViewType(position: Int): Int =
        list[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Every enum constant is covered here, so a new view type needs a branch in this when and
        // a matching branch in onBindViewHolder.
        return when (AdminAssignmentField.AdminAssignmentViewType.values()[viewType]) {
            AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_HEADER -> HeaderFieldViewHolder(
                FieldHeaderListBinding.inflate(inflater, parent, false)
            )
            // Five attribute rows share one header-plus-text layout and differ only in what
            // onBindViewHolder writes into it.
            AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_CREATED,
            AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_DURATION,
            AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_IN_WORK_TIME,
            AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_RESPONSIBLE,
            AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_OWNER ->
                TextFieldViewHolder(
                    FieldTextAttributeBinding.inflate(inflater, parent, false)
                )

            // Controls and support rows share the button holder and differ only in the top padding
            // set at bind.
            AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_INTERACT_CONTROLS,
            AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_INTERACT_SUPPORT -> {
                InteractionButtonViewHolder(
                    FieldInteractionButtonBinding.inflate(inflater, parent, false),
                    inflater)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each branch casts both the holder and the value to the types its view type implies, so a
        // row whose value class does not match its viewType throws ClassCastException here.
        with(list[position]) {
            when (viewType) {
                AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_HEADER -> {
                    holder as HeaderFieldViewHolder
                    (value as AdminAssignmentHeaderValue).apply {
                        holder.setTextValue(taskType)
                        // Bottom padding is forced to 0, while left, top and right keep the values
                        // they already have.
                        holder.rootView.setPadding(
                            holder.rootView.paddingLeft,
                            holder.rootView.paddingTop,
                            holder.rootView.paddingRight,
                            0)
                    }
                }

                AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_CREATED -> {
                    holder as TextFieldViewHolder
                    (value as AdminAssignmentCreatedValue).apply {
                        holder.setHeaderValue(R.string.assignment_admin_field_created_header)
                        // acceptedAt is formatted with whatever pattern the injected
                        // SimpleDateFormat carries.
                        holder.setTextValue(dateFormatter.get().format(acceptedAt))

                        // Only the content view's top padding changes, taken from a dimension
                        // resource; getDimension returns pixels as a float, and toInt truncates
                        // them.
                        holder.content.setPadding(holder.content.paddingLeft,
                            holder.context.resources
                                .getDimension(R.dimen.order_info_created_top_padding).toInt(),
                            holder.content.paddingRight,
                            holder.content.paddingBottom
                        )
                    }
                }

                AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_DURATION -> {
                    holder as TextFieldViewHolder
                    (value as AdminAssignmentDurationValue)
                        .assignmentTask
                        .assignmentTaskDurationMinutes
                        ?.let {
                            holder.setHeaderValue(R.string.assignment_admin_field_duration_header)
                            holder.setTextValue(holder.context.resources.getString(R.string.picking_sla_time_mins, it))
                        }

                }

                AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_IN_WORK_TIME -> {
                    holder as TextFieldViewHolder
                    (value as AdminAssignmentInWorkTimeValue).apply {
                        holder.setHeaderValue(R.string.assignment_admin_field_in_work_time_header)
                        // Elapsed time is measured at bind time and floored to whole minutes, so
                        // accepted 150,000 ms ago gives 2. The shown value does not advance until
                        // the row is bound again.
                        holder.setTextValue(
                            holder.context.resources.getString(
                                R.string.picking_sla_time_mins,
                                TimeUnit.MILLISECONDS
                                    .toMinutes(DateUtils.currentTimeMillis() - acceptedAt.time)))
                    }
                }

                // The responsible and owner rows differ only in their header string and value
                // class.
                AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_RESPONSIBLE -> {
                    holder as TextFieldViewHolder
                    (value as AdminAssignmentResponsibleValue).apply {
                        holder.setHeaderValue(R.string.assignment_admin_field_responsible_header)
                        holder.setTextValue(fullName)
                    }
                }

                AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_OWNER -> {
                    holder as TextFieldViewHolder
                    (value as AdminAssignmentOwnerValue).apply {
                        holder.setHeaderValue(R.string.assignment_admin_field_owner_header)
                        holder.setTextValue(fullName)
                    }
                }

                // The value is an unchecked cast to a list of buttons, and its element type is not
                // verified at runtime.
                AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_INTERACT_CONTROLS -> {
                    (holder as InteractionButtonViewHolder).bindButtons(
                        value as List<HiveInteractButtonView.InteractBtn>)
                    // Top padding comes from admin_interact_padding_top, and the other sides keep
                    // their current values.
                    holder.rootView.setPadding(
                        holder.rootView.paddingLeft,
                        holder.context.resources.getDimension(R.dimen.admin_interact_padding_top).toInt(),
                        holder.rootView.paddingRight,
                        holder.rootView.paddingBottom)
                }

                AdminAssignmentField.AdminAssignmentViewType.VIEW_ASSIGNMENT_INTERACT_SUPPORT -> {
                    (holder as InteractionButtonViewHolder).bindButtons(
                        value as List<HiveInteractButtonView.InteractBtn>)
                    // Works like the controls row but uses info_support_padding_top, so the two
                    // button groups are spaced differently.
                    holder.rootView.setPadding(
                        holder.rootView.paddingLeft,
                        holder.context.resources.getDimension(R.dimen.info_support_padding_top).toInt(),
                        holder.rootView.paddingRight,
                        holder.rootView.paddingBottom)
                }
            }
        }
    }
}

/*
 * Binds a list of AdminAssignmentField entries to the rows of an admin assignment detail screen.
 * getItemViewType reports each field's viewType ordinal, and onCreateViewHolder turns that number
 * back into the enum to inflate a header, text-attribute or interaction-button holder.
 * onBindViewHolder then casts the field's value to the class that matches its viewType and fills
 * the holder's text and padding. Each viewType must be paired with its value class and holder
 * kind, or a cast fails with ClassCastException at bind time.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.obvorio.common.utils.DateUtils
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.FieldInteractionButtonBinding
import app.obvorio.coreui.databinding.FieldTextAttributeBinding
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.holder.InteractionButtonViewHolder
import app.obvorio.coreui.holder.TextFieldViewHolder
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.item.AdminAssignmentField
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.item.AdminAssignmentField.AdminAssignmentViewType

/**
 * A formatter is fetched from this provider each time a created row is bound, rather than being
 * kept in a field of the adapter.
 */
class AdminAssignmentAdapter @Inject constructor(
    @Named("full_time_date")
    val dateFormatter: Provider<SimpleDateFormat>
) : AbstractAdapter<AdminAssignmentField>() {

    /**
     * The ordinal is the viewType number that onCreateViewHolder decodes with values()[viewType],
     * so both sides follow the same enum order.
     */
    override fun getItemViewType(position: Int): Int =
        (getList()[position] as AdminAssignmentField).viewType.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = getList()[position] as AdminAssignmentField
        when (field.viewType) {
            AdminAssignmentViewType.VIEW_ASSIGNMENT_HEADER -> {
                // Header fields are expected to carry an AdminAssignmentHeaderValue, whose
                // taskType becomes the header text.
                val item = (field.value as AdminAssignmentHeaderValue)

                (holder as HeaderFieldViewHolder).run {
                    setTextValue(item.taskType)
                    // Only the bottom padding is set to zero. The other three sides keep the
                    // values the layout already has.
                    rootView.setPadding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, 0)
                }
            }

            AdminAssignmentViewType.VIEW_ASSIGNMENT_CREATED -> {
                val item = (field.value as AdminAssignmentCreatedValue)

                (holder as TextFieldViewHolder).run {
                    setHeaderValue(R.string.assignment_admin_field_created_header)
                    // The acceptance time is shown through the formatter named "full_time_date".
                    setTextValue(dateFormatter.get().format(item.acceptedAt))
                    // getDimension returns pixels as a float, and toInt truncates it, so 12.75
                    // becomes 12.
                    val extraPadding =
                        context.resources.getDimension(R.dimen.order_info_created_top_padding).toInt()
                    // Only the top padding of the content view is replaced. It is set on every
                    // bind, so a recycled holder always gets the same value.
                    content.setPadding(content.paddingLeft, extraPadding, content.paddingRight, content.paddingBottom)
                }
            }

            AdminAssignmentViewType.VIEW_ASSIGNMENT_DURATION -> {
                val item = (field.value as AdminAssignmentDurationValue)

                (holder as TextFieldViewHolder).run {
                    setHeaderValue(R.string.assignment_admin_field_duration_header)
                    // The elapsed time is computed when the row is bound, so the shown value does
                    // not change until the row is bound again.
                    val duration = DateUtils.currentTimeMillis() - item.acceptedAt.time
                    // toMinutes truncates. For example, 150000 ms since acceptance gives 2, which
                    // is passed to the picking_sla_time_mins format string.
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(duration)
                    setTextValue(
                        context.resources.getString(R.string.picking_sla_time_mins, minutes)
                    )
                }
            }

            AdminAssignmentViewType.VIEW_ASSIGNMENT_RESPONSIBLE -> {
                val item = (field.value as AdminAssignmentResponsibleValue)

                (holder as TextFieldViewHolder).run {
                    setHeaderValue(R.string.assignment_admin_field_responsible_header)
                    setTextValue(item.fullName)
                }
            }

            AdminAssignmentViewType.VIEW_ASSIGNMENT_OWNER -> {
                val item = (field.value as AdminAssignmentOwnerValue)

                (holder as TextFieldViewHolder).run {
                    setHeaderValue(R.string.assignment_admin_field_owner_header)
                    setTextValue(item.fullName)
                }
            }

            AdminAssignmentViewType.VIEW_ASSIGNMENT_INTERACT_CONTROLS -> {
                (holder as InteractionButtonViewHolder).run {
                    // The value holds the list of buttons to bind
                    @Suppress("UNCHECKED_CAST")
                    bindButtons(field.value as List<Nothing>)
                    // The controls row gets its extra top padding from admin_interact_padding_top.
                    // It is set on every bind, so a recycled holder never keeps an old value.
                    val extraPadding =
                        context.resources.getDimension(R.dimen.admin_interact_padding_top).toInt()
                    rootView.setPadding(rootView.paddingLeft, extraPadding, rootView.paddingRight, rootView.paddingBottom)
                }
            }

            AdminAssignmentViewType.VIEW_ASSIGNMENT_INTERACT_SUPPORT -> {
                (holder as InteractionButtonViewHolder).run {
                    // The value holds the list of buttons to bind
                    @Suppress("UNCHECKED_CAST")
                    bindButtons(field.value as List<Nothing>)
                    // This differs from the controls row only in taking its top padding from
                    // info_support_padding_top.
                    val extraPadding =
                        context.resources.getDimension(R.dimen.info_support_padding_top).toInt()
                    rootView.setPadding(rootView.paddingLeft, extraPadding, rootView.paddingRight, rootView.paddingBottom)

                }
            }
        }
    }

    /**
     * values()[viewType] turns the number back into the enum, and a number outside the enum's
     * range throws. The when covers every constant, so each view type gets a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        with(LayoutInflater.from(parent.context)) {
            when (AdminAssignmentViewType.values()[viewType]) {
                AdminAssignmentViewType.VIEW_ASSIGNMENT_HEADER ->
                    HeaderFieldViewHolder(
                        FieldHeaderListBinding.inflate(
                            this,
                            parent,
                            false
                        )
                    )

                AdminAssignmentViewType.VIEW_ASSIGNMENT_CREATED,
                AdminAssignmentViewType.VIEW_ASSIGNMENT_DURATION,
                AdminAssignmentViewType.VIEW_ASSIGNMENT_RESPONSIBLE,
                AdminAssignmentViewType.VIEW_ASSIGNMENT_OWNER ->
                    TextFieldViewHolder(
                        FieldTextAttributeBinding.inflate(
                            this,
                            parent,
                            false
                        )
                    )

                // Both interaction types share one layout and holder class and differ only in the
                // padding set at bind time. The holder also receives the inflater.
                AdminAssignmentViewType.VIEW_ASSIGNMENT_INTERACT_CONTROLS,
                AdminAssignmentViewType.VIEW_ASSIGNMENT_INTERACT_SUPPORT ->
                    InteractionButtonViewHolder(
                        FieldInteractionButtonBinding.inflate(
                            this,
                            parent,
                            false
                        ), this
                    )
            }
        }
}

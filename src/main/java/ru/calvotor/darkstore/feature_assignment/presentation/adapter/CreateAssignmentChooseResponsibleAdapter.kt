/*
 * Renders a list of fields as either section headers or responsible-person rows with a checkbox,
 * and reports each selection change through the field's own callback. getItemViewType exposes the
 * field's enum ordinal. onCreateViewHolder turns that ordinal back into the enum to inflate the
 * matching holder. onBindViewHolder casts both the holder and the field's untyped value by the
 * same enum. The new checked state is never written back into the immutable payload, so the list's
 * owner decides what is drawn on the next bind.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.holder.HeaderFieldViewHolder

import java.text.SimpleDateFormat

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.feature_assignment.databinding.FieldAssignmentResponsibleBinding
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.item.CreateAssignmentChooseResponsibleField
import ru.calvotor.darkstore.feature_assignment.presentation.holder.AssignmentResponsibleViewHolder

class CreateAssignmentChooseResponsibleAdapter @Inject constructor(
    @Named("full_time_date") val dateFormatter: Provider<SimpleDateFormat>,
) : AbstractAdapter<CreateAssignmentChooseResponsibleField>() {

    private fun onResponsibleClicked(
        viewHolder: AssignmentResponsibleViewHolder,
        fragmentField: CreateAssignmentChooseResponsibleField,
    ) {
        // The checkbox is flipped here before the callback runs, so a click on the row toggles
        // the selection.
        viewHolder.checkbox.isChecked = !viewHolder.checkbox.isChecked
        fragmentField.clickCallback?.onFieldClicked(viewHolder.isChecked())
    }

    /**
     * values()[viewType] in onCreateViewHolder decodes this ordinal again, so the two stay in step
     * only while both use this same enum.
     */
    override fun getItemViewType(position: Int): Int = list[position].viewType.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        when (field.viewType) {
            CreateAssignmentChooseResponsibleField.ViewType.VIEW_HEADER -> {
                holder as HeaderFieldViewHolder
                // A header field must carry an Int value; any other type throws ClassCastException
                // here.
                holder.setTextValue(field.value as Int)
                // Only the bottom padding changes, to padding_l, and it is set again on every
                // bind; the other three sides keep their current values.
                holder.rootView.setPadding(
                    holder.rootView.paddingLeft, holder.rootView.paddingTop, holder.rootView.paddingRight,
                    holder.context.resources.getDimension(R.dimen.padding_l).toInt(),
                )
            }
            CreateAssignmentChooseResponsibleField.ViewType.VIEW_RESPONSIBLE_ITEM -> {
                holder as AssignmentResponsibleViewHolder
                (field.value as CreateAssignmentResponsiblePayload).let {
                    holder.setTextString(it.name)
                    holder.setChecked(it.isChecked)
                }
                // Both listeners are replaced on every bind, so a recycled holder reports to the
                // field now at this position.
                holder.rootView.setOnClickListener {
                    onResponsibleClicked(holder, field)
                }
                // A tap on the checkbox toggles it before this listener reads it, so unlike a row
                // tap it is not flipped a second time.
                holder.checkbox.setOnClickListener {
                    field.clickCallback?.onFieldClicked(holder.isChecked())
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (CreateAssignmentChooseResponsibleField.ViewType.values()[viewType]) {
            CreateAssignmentChooseResponsibleField.ViewType.VIEW_HEADER -> {
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(inflater, parent, false))
            }
            CreateAssignmentChooseResponsibleField.ViewType.VIEW_RESPONSIBLE_ITEM -> {
                AssignmentResponsibleViewHolder(FieldAssignmentResponsibleBinding.inflate(inflater, parent, false))
            }
        }
    }
}

/*
 * Builds a list whose rows are either an Int-valued header or a checkbox row for one responsible
 * person. Each field's ViewType ordinal serves as the view type, and onCreateViewHolder maps that
 * integer back through ViewType.values() to pick a header holder or a checkbox holder.
 * onBindViewHolder then casts the field's untyped value to the type that view type expects.
 * Checkbox changes are forwarded to the field's own click callback.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvotor.darkstore.core_ui.databinding.FieldCheckboxItemBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.CheckboxFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.featureassignment.presentation.adapter.item.CreateAssignmentChooseResponsibleField
import ru.calvotor.darkstore.featureassignment.presentation.adapter.item.CreateAssignmentChooseResponsibleField.ViewType
import java.text.SimpleDateFormat
import javax.inject.Provider

class CreateAssignmentChooseResponsibleAdapter(
    val dateFormatter: Provider<SimpleDateFormat>
) : AbstractAdapter<CreateAssignmentChooseResponsibleField>() {

    /**
     * Ordinals fall in 0 until ViewType.values().size, which lets onCreateViewHolder index the
     * values array directly with the same number.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when needs no else branch because it covers every ViewType constant, and an
        // out-of-range viewType would throw when indexing the values array.
        return when (ViewType.values()[viewType]) {
            ViewType.VIEW_HEADER -> {
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(inflater, parent, false))
            }
            ViewType.VIEW_RESPONSIBLE_ITEM -> {
                CheckboxFieldViewHolder(FieldCheckboxItemBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        when (item.viewType) {
            ViewType.VIEW_HEADER -> bindHeader(holder, item.value)
            // This cast holds because onCreateViewHolder built a CheckboxFieldViewHolder for this
            // same view type.
            ViewType.VIEW_RESPONSIBLE_ITEM -> bindResponsibleItem(
                holder as CheckboxFieldViewHolder,
                item.value,
                item
            )
        }
    }

    private fun bindHeader(holder: ViewHolder, value: Any?) {
        (holder as HeaderFieldViewHolder).run {
            // Header fields must carry an Int, or this cast throws ClassCastException.
            setTextValue(value as Int)
            // Only the bottom padding is replaced, using padding_l in pixels truncated to Int.
            rootView.setPadding(
                rootView.paddingLeft,
                rootView.paddingTop,
                rootView.paddingRight,
                context.resources.getDimension(R.dimen.padding_l).toInt()
            )
        }
    }

    private fun bindResponsibleItem(
            holder: CheckboxFieldViewHolder,
            value: Any?,
            field: CreateAssignmentChooseResponsibleField) {
        (value as CreateAssignmentResponsiblePayload).run {
            // Inside run the payload is the receiver, so name and the right-hand isChecked are the
            // payload's properties.
            holder.textString = name
            holder.isChecked = isChecked
            // The callback is read from the field at the moment the checkbox changes
            holder.checkedListener = { field.clickCallback?.onFieldClicked(it) }
        }
    }
}

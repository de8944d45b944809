/*
 * Renders rows for choosing a task: an Int-valued header, a non-clickable text row summarising
 * responsible customers, and task rows with a checked state and an optional comment input. As in
 * the responsible-person adapter, the ViewType ordinal is the view type and is mapped back through
 * ViewType.values() when holders are created. Binding casts each field's value to the payload its
 * view type expects. Task rows forward both row clicks and comment edits to the field's
 * clickCallback.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.RowCancelOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.RadioEditViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.featureassignment.presentation.adapter.item.CreateAssignmentChooseTaskField
import ru.calvotor.darkstore.featureassignment.presentation.adapter.item.CreateAssignmentChooseTaskField.ViewType
import ru.calvotor.darkstore.featureassignment.presentation.utils.getResponsibleCustomersString
import java.text.SimpleDateFormat
import javax.inject.Provider

class CreateAssignmentChooseTaskAdapter(
        val dateFormatter: Provider<SimpleDateFormat>
    ) : AbstractAdapter<CreateAssignmentChooseTaskField>() {

    companion object {
        /**
         * Limit passed to setCharacterCounter on every task row, whether or not that task needs a
         * comment.
         */
        const val CHARACTER_COUNT = 30
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Exhaustive over ViewType, so no else branch is needed.
        return when (ViewType.values()[viewType]) {
            ViewType.VIEW_HEADER -> {
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(inflater, parent, false))
            }
            ViewType.VIEW_RESPONSIBLE_CUSTOMERS -> {
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            }
            ViewType.VIEW_TASK_ITEM -> {
                RadioEditViewHolder(RowCancelOrderBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        when (item.viewType) {
            ViewType.VIEW_HEADER -> bindHeader(holder, item.value)
            ViewType.VIEW_RESPONSIBLE_CUSTOMERS -> bindResponsibleCustomers(holder, item.value)
            // The whole field is passed, not just its value, because the row's listeners need its
            // clickCallback.
            ViewType.VIEW_TASK_ITEM -> bindTaskItem(holder, item)
        }
    }

    private fun bindHeader(holder: ViewHolder, value: Any?) {
        (holder as HeaderFieldViewHolder).setTextValue(value as Int)
    }

    private fun bindResponsibleCustomers(
            holder: ViewHolder,
            value: Any?) {
        (holder as TextFieldViewHolder).run {
            // Set unconditionally, so the row is non-clickable even when no customer string is
            // produced.
            clickable = false
            // When getResponsibleCustomersString returns null, neither text nor padding is set, so
            // a recycled holder keeps what it showed before.
            getResponsibleCustomersString(holder.context, (value as CreateAssignmentResponsibleCustomersPayload).responsibleCustomers)?.let {
                setHeaderValue(it)
                // Only the bottom padding changes, set to padding_l truncated to whole pixels.
                this.content.setPadding(
                    this.content.paddingLeft,
                    this.content.paddingTop,
                    this.content.paddingRight,
                    context.resources.getDimension(R.dimen.padding_l).toInt()
                )
            }
        }
    }


    private fun bindTaskItem(
            holder: ViewHolder,
            field: CreateAssignmentChooseTaskField) {
        (holder as RadioEditViewHolder).run {
            (field.value as CreateAssignmentTaskPayload).run {
                // Description, hint and counter are applied on every bind, whatever the comment
                // flag is.
                setTextValue(description)
                setHint(R.string.assignment_create_custom_task_hint)
                setCharacterCounter(CHARACTER_COUNT)
                holder.isChecked = isChecked
                // A comment input is shown only for tasks that require one, and its visibility
                // then follows the checked state.
                if (commentRequired) {
                    // Detach the callback while restoring the stored comment
                    fieldCallback = null
                    isInputContentVisible = isChecked
                    setValue(comment)
                    // Attached only after setValue, so no callback is present while the stored
                    // comment is restored; a new object is built per bind so it captures this
                    // row's field.
                    fieldCallback = (
                        object : RadioEditViewHolder.InputHolderCallback {
                            override fun onInputFieldChanged(value: String?) {
                                field.clickCallback?.onInputFieldChanged(value)
                            }
                        }
                    )
                } else {
                    // Clearing is needed for recycled holders: one last bound to a
                    // comment-required row would otherwise keep forwarding edits to that earlier
                    // row's field.
                    fieldCallback = null
                    isInputContentVisible = false
                }
                // Replaced on every bind so clicks reach the field currently bound; clickCallback
                // is read at click time and may be null.
                setClickListener { field.clickCallback?.onFieldClicked() }
            }
        }
    }
}

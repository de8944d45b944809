/*
 * Renders the task-choice list for a new assignment with three kinds of rows: section headers, a
 * non-clickable line naming the responsible customers, and radio rows. A radio row shows its
 * comment input only when the task needs a comment and is checked. As in the responsible adapter,
 * the ordinal from getItemViewType is turned back into the enum in onCreateViewHolder, and
 * onBindViewHolder casts the holder and the untyped value by that enum. Taps and comment edits go
 * out through the field's clickCallback and no payload is changed, so the list's owner must
 * rebuild it before a new selection is drawn.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.FieldTextAttributeBinding
import app.obvorio.coreui.databinding.RowCancelOrderBinding
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.holder.RadioEditViewHolder
import app.obvorio.coreui.holder.TextFieldViewHolder
import app.obvorio.coreui.interfaces.ImageLoader

import java.text.SimpleDateFormat

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.item.CreateAssignmentChooseTaskField
import ru.calvotor.darkstore.feature_assignment.presentation.utils.getResponsibleCustomersString

class CreateAssignmentChooseTaskAdapter @Inject constructor(
    private val imageLoader: ImageLoader,
    @Named("full_time_date") val dateFormatter: Provider<SimpleDateFormat>,
) : AbstractAdapter<CreateAssignmentChooseTaskField>() {

    override fun getItemViewType(position: Int): Int = list[position].viewType.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        when (field.viewType) {
            CreateAssignmentChooseTaskField.ViewType.VIEW_HEADER -> {
                holder as HeaderFieldViewHolder
                // Header values must be Int, or the cast throws ClassCastException.
                holder.setTextValue(field.value as Int)
            }
            CreateAssignmentChooseTaskField.ViewType.VIEW_RESPONSIBLE_CUSTOMERS -> {
                holder as TextFieldViewHolder

                (field.value as CreateAssignmentResponsibleCustomersPayload).let {
                    holder.setClickable(false)
                    // A null from the helper returns from onBindViewHolder itself, not just from
                    // the let block, so the header text and padding are not set on that bind.
                    val responsibleString = getResponsibleCustomersString(holder.context, it.responsibleCustomers)
                        ?: return
                    holder.setHeaderValue(responsibleString)

                    holder.content.setPadding(
                        holder.content.paddingLeft, holder.content.paddingTop, holder.content.paddingRight,
                        holder.context.resources.getDimension(R.dimen.padding_l).toInt(),
                    )
                }
            }
            CreateAssignmentChooseTaskField.ViewType.VIEW_TASK_ITEM -> {
                holder as RadioEditViewHolder
                (field.value as CreateAssignmentTaskPayload).let {
                    holder.setTextValue(it.description)
                    holder.setHint(R.string.assignment_create_custom_task_hint)
                    holder.setCharacterCounter(30)
                    holder.setChecked(it.isChecked)

                    // The input is visible only when commentRequired and isChecked are both true.
                    // For example, commentRequired true with isChecked false still binds the
                    // stored comment but keeps the input hidden.
                    if (it.commentRequired) {
                        // The callback is detached before the stored comment is written and
                        // attached again afterwards, so any change the holder reports while
                        // setValue runs is not forwarded to this field.
                        holder.setFieldCallback(null)
                        holder.setInputContentVisible(it.isChecked)
                        holder.setValue(it.comment)

                        holder.setFieldCallback(object : RadioEditViewHolder.InputHolderCallback {
                            override fun onInputFieldChanged(fieldValue: String?) {
                                field.clickCallback?.onInputFieldChanged(fieldValue)
                            }
                        })
                    } else {
                        // Clearing the callback keeps a recycled holder from passing edits to the
                        // field it showed before.
                        holder.setFieldCallback(null)
                        holder.setInputContentVisible(false)
                    }
                }

                // The listener is replaced on each bind, so a tap reaches the field now at this
                // position. Here onFieldClicked gets no checked state, unlike in the responsible
                // adapter.
                holder.setClickListener {
                    field.clickCallback?.onFieldClicked()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (CreateAssignmentChooseTaskField.ViewType.values()[viewType]) {
            CreateAssignmentChooseTaskField.ViewType.VIEW_HEADER -> {
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(inflater, parent, false))
            }
            CreateAssignmentChooseTaskField.ViewType.VIEW_RESPONSIBLE_CUSTOMERS -> {
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            }
            CreateAssignmentChooseTaskField.ViewType.VIEW_TASK_ITEM -> {
                // Task rows reuse the RowCancelOrderBinding layout inside a RadioEditViewHolder.
                RadioEditViewHolder(RowCancelOrderBinding.inflate(inflater, parent, false))
            }
        }
    }
}

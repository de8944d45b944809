/*
 * Turns a list of ResponsibleAssignmentField rows into views for the responsible-assignment
 * screen. getItemViewType reports each row's enum ordinal, onCreateViewHolder maps that number
 * back to the enum to inflate a header holder or a text holder, and onBindViewHolder casts the
 * row's untyped value to the data class matching its view type. So the header needs
 * ResponsibleAssignmentHeaderValue, the owner notice ResponsibleAssignmentOwnerValue and the
 * footer ResponsibleAssignmentFooterValue.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.FieldTextAttributeBinding
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.holder.TextFieldViewHolder
import javax.inject.Inject
import ru.calvotor.darkstore.feature_assignment.R
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.item.ResponsibleAssignmentField

class ResponsibleAssignmentAdapter @Inject constructor() :
    AbstractAdapter<ResponsibleAssignmentField>() {

    override fun getItemViewType(position: Int): Int {
        // Every row in list must be a ResponsibleAssignmentField, or this cast throws.
        val field = list[position] as ResponsibleAssignmentField
        // The ordinal is the view type, so onCreateViewHolder decodes it with values(); for
        // example VIEW_ASSIGNMENT_FOOTER gives 2, and values()[2] is the footer again.
        return field.viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = when (ResponsibleAssignmentField.ResponsibleAssignmentViewType.values()[viewType]) {
            ResponsibleAssignmentField.ResponsibleAssignmentViewType.VIEW_ASSIGNMENT_HEADER -> {
                HeaderFieldViewHolder(
                    FieldHeaderListBinding.inflate(inflater, parent, false)
                )
            }
            // Owner notice and footer use the same text holder class and differ only in how they
            // are bound.
            ResponsibleAssignmentField.ResponsibleAssignmentViewType.VIEW_ASSIGNMENT_OWNER_NOTICE,
            ResponsibleAssignmentField.ResponsibleAssignmentViewType.VIEW_ASSIGNMENT_FOOTER -> {
                TextFieldViewHolder(
                    FieldTextAttributeBinding.inflate(inflater, parent, false)
                )
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position] as ResponsibleAssignmentField

        when (field.viewType) {

            // Each branch casts value to one class, so a value whose class does not match viewType
            // throws ClassCastException.
            ResponsibleAssignmentField.ResponsibleAssignmentViewType.VIEW_ASSIGNMENT_HEADER -> {
                (holder as HeaderFieldViewHolder).setTextValue(
                    (field.value as ResponsibleAssignmentHeaderValue).taskType
                )
            }
            ResponsibleAssignmentField.ResponsibleAssignmentViewType.VIEW_ASSIGNMENT_OWNER_NOTICE -> {
                with(holder as TextFieldViewHolder) {
                    val value = field.value as ResponsibleAssignmentOwnerValue
                    // The resource is a format string filled with fullName; a resource "Owner:
                    // %1$s" with fullName "A. B." gives "Owner: A. B.".
                    setTextValue(
                        context.getString(value.ownerRes, value.fullName),
                        R.attr.text2Color,
                        R.style.text_body_regular_18_24
                    )
                    setClickable(false)
                }
            }
            ResponsibleAssignmentField.ResponsibleAssignmentViewType.VIEW_ASSIGNMENT_FOOTER -> {
                with(holder as TextFieldViewHolder) {
                    val value = field.value as ResponsibleAssignmentFooterValue

                    setTextValue(
                        context.getString(value.footerRes),
                        R.attr.text2Color,
                        R.style.text_body_regular_18_24
                    )
                    // Centres the text twice, by gravity inside the view and by a CENTER_IN_PARENT
                    // rule. The cast below throws unless the text view's layout params are
                    // RelativeLayout.LayoutParams.
                    textView.gravity = Gravity.CENTER_HORIZONTAL
                    val lp = textView.layoutParams as RelativeLayout.LayoutParams
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                    // Setting the params back makes the view pick up the rule added to them.
                    textView.layoutParams = lp
                    setClickable(false)
                }
            }
        }
    }
}

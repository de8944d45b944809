/*
 * Wraps a row binding that pairs a checkbox with a text label, caching each view lazily and
 * reading or writing the label text and the checked state directly on those views, so nothing is
 * stored in the holder itself.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.holder

import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import app.obvorio.coreui.adapter.AbstractAdapter

import ru.calvotor.darkstore.feature_assignment.databinding.FieldAssignmentResponsibleBinding

open class AssignmentResponsibleViewHolder(
    val binding: FieldAssignmentResponsibleBinding
) : AbstractAdapter.ViewHolder(binding.root) {

    val rootView: ViewGroup by lazy { binding.root }

    val checkbox: CompoundButton by lazy { binding.checkbox }

    val text: TextView by lazy { binding.text }

    fun getTextString() = text.text?.toString()

    fun setTextString(value: String?) {
        text.text = value
    }

    fun isChecked() = checkbox.isChecked

    fun setChecked(value: Boolean) {
        checkbox.isChecked = value
    }
}

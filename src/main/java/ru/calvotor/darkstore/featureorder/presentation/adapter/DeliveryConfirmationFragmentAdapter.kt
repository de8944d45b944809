/*
 * Renders a list of DeliveryConfirmationFragmentField items as either a disabled header or a code
 * input. The ordinal of each item's view type enum serves as the view type number. getItemViewType
 * produces it, and onCreateViewHolder turns it back into the enum to inflate the matching binding.
 * onBindViewHolder then casts the holder to the type created for that enum value. Text typed into
 * the input is forwarded to the item's callback.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInputBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InputFieldViewHolder
import ru.calvotor.darkstore.coreui.widget.TextWatcherAdapter
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryConfirmationFragmentField
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryConfirmationFragmentField.DeliveryConfirmationViewType
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryConfirmationFragmentField.DeliveryConfirmationViewType.VIEW_CODE
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryConfirmationFragmentField.DeliveryConfirmationViewType.VIEW_HEADER

class DeliveryConfirmationFragmentAdapter :
    AbstractAdapter<DeliveryConfirmationFragmentField>() {

    override fun getItemViewType(position: Int): Int {
        val item = this.list[position]
        // The ordinal is decoded with values() in onCreateViewHolder, so both methods must use the
        // same enum.
        return item.viewType.ordinal
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val field = this.list[position]
        Log.d(field.toString())
        when (field.viewType) {
            // Header items must hold an Int value; the cast throws for any other type.
            VIEW_HEADER -> with(holder as HeaderFieldViewHolder) {
                setTextValue(field.value as Int)
                disable()
            }
            VIEW_CODE -> with(holder as InputFieldViewHolder) {
                // Must be a non-null Boolean or the cast throws; it is read once per bind, so it
                // does not change as the user types.
                val isError = field.isError as Boolean
                if (isError) setError(R.string.package_code_error_header)
                setHint(R.string.package_hint_code)
                // The item's fieldCallback must be a FieldCallback; each change passes the full
                // current text to onFieldInput.
                setTextChangedListener(object : TextWatcherAdapter() {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Because isError keeps the value captured at bind time, clearError runs
                        // on every text change after an error bind.
                        if (isError) clearError()
                        (field.fieldCallback as DeliveryConfirmationFragmentField.FieldCallback)
                            .onFieldInput(s.toString())
                    }
                })
                handleFocus()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (DeliveryConfirmationViewType.values()[viewType]) {
            VIEW_HEADER -> {
                val binding = FieldHeaderListBinding.inflate(
                    inflater, parent,
                    false
                )
                HeaderFieldViewHolder(binding)
            }
            VIEW_CODE -> {
                val binding = FieldInputBinding.inflate(
                    inflater, parent,
                    false
                )
                InputFieldViewHolder(binding)
            }
        }
    }
}

/*
 * A RecyclerView adapter for the edit screen of parcel placement, built on AbstractAdapter's list
 * of ParcelPlacementEditField items. It uses the same ordinal round-trip between getItemViewType
 * and onCreateViewHolder. Four holder types are created by inflating their view bindings directly,
 * and two come from the holders' own from factories. Radio rows get their text and selection from
 * a ParcelPlacementRadioEditPayload stored in the field's value.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.StringRes

import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.LayoutBarcodeScanHintBinding
import ru.calvotor.darkstore.core_ui.databinding.RowCancelOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.BarcodeHintFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.RadioEditViewHolder
import ru.calvotor.darkstore.coreui.holder.SpacingViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.holder.ParcelPlacementHintViewHolder
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.model.ParcelPlacementEditField

class ParcelPlacementEditAdapter : AbstractAdapter<ParcelPlacementEditField>() {

    override fun getItemViewType(position: Int) =
        list[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Bindings are inflated with attachToParent false, because RecyclerView attaches item
        // views itself.
        return when (ParcelPlacementEditField.ViewType.values()[viewType]) {
            ParcelPlacementEditField.ViewType.BARCODE_TEXT ->
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            ParcelPlacementEditField.ViewType.BARCODE_HINT ->
                BarcodeHintFieldViewHolder(LayoutBarcodeScanHintBinding.inflate(inflater, parent, false))
            ParcelPlacementEditField.ViewType.RADIO_EDIT ->
                RadioEditViewHolder(RowCancelOrderBinding.inflate(inflater, parent, false))
            ParcelPlacementEditField.ViewType.HEADER ->
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(inflater, parent, false))
            ParcelPlacementEditField.ViewType.HINT -> ParcelPlacementHintViewHolder.from(parent)
            ParcelPlacementEditField.ViewType.SPACING -> SpacingViewHolder.from(parent)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        // The cast for each branch follows the view type: String for BARCODE_TEXT, Int resource
        // ids for BARCODE_HINT, HEADER and HINT, the payload class for RADIO_EDIT and Float for
        // SPACING.
        when (field.viewType) {
            ParcelPlacementEditField.ViewType.BARCODE_TEXT -> with(holder as TextFieldViewHolder) {
                val value = field.value as String
                clickable = false
                setHeaderValue(ru.calvotor.darkstore.feature_parcel_placement.R.string.parcel_placement_creation_barcode_field)
                setTextValue(textValue = value)
            }
            ParcelPlacementEditField.ViewType.BARCODE_HINT -> with(holder as BarcodeHintFieldViewHolder) {
                setText(field.value as Int)
            }
            ParcelPlacementEditField.ViewType.RADIO_EDIT -> with(holder as RadioEditViewHolder) {
                val payload = field.value as ParcelPlacementRadioEditPayload
                setTextValue(payload.textValue)
                isChecked = payload.selected
                // The input area of the radio row is always hidden on this screen.
                isInputContentVisible = false
                // The click sets the view to the opposite of payload.selected as it was at bind
                // time, and this code does not write back to payload. For example, with selected
                // false the first click checks the box, and a second click before any rebind
                // checks it again rather than clearing it. clickListener is nullable, so a field
                // without one only changes the view.
                setClickListener {
                    isChecked = !payload.selected
                    field.clickListener?.invoke()
                }
            }
            ParcelPlacementEditField.ViewType.HEADER -> with(holder as HeaderFieldViewHolder) {
                setTextValue(field.value as Int, styleRes = R.style.text_headline_bold_44_48)
                rootView.setPadding(rootView.paddingLeft, 0, rootView.paddingRight, 0)
            }
            ParcelPlacementEditField.ViewType.HINT -> with(holder as ParcelPlacementHintViewHolder) {
                setTextRes(field.value as Int)
            }
            ParcelPlacementEditField.ViewType.SPACING -> with(holder as SpacingViewHolder) {
                setHeightDp(field.value as Float)
            }
        }
    }

    /**
     * The value of a RADIO_EDIT field: a string resource for the label and the selection state.
     * Because it is a data class, two payloads are equal when both properties match.
     */
    data class ParcelPlacementRadioEditPayload(
        @StringRes val textValue: Int,
        var selected: Boolean,
    )

}

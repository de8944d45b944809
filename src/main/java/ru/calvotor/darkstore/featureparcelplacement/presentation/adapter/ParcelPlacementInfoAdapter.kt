/*
 * A RecyclerView adapter for the parcel placement info screen. It shows a formatted date, a parcel
 * count, a row of buttons and spacers from a list of ParcelPlacementInfoField items. View types
 * are enum ordinals that are decoded again in onCreateViewHolder. A Provider of SimpleDateFormat
 * is passed in and queried on each date bind.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import java.text.SimpleDateFormat
import java.util.Date

import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.SpacingViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_parcel_placement.R
import ru.calvotor.darkstore.featureparcelplacement.presentation.adapter.model.ParcelPlacementInfoField

import javax.inject.Provider

/**
 * get is called on every DATE_TIME bind. Whether each call returns a new formatter or a shared one
 * depends on the Provider that is supplied.
 */
class ParcelPlacementInfoAdapter(
    val dateFormatter: Provider<SimpleDateFormat>,
) : AbstractAdapter<ParcelPlacementInfoField>() {

    override fun getItemViewType(position: Int) =
        list[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // DATE_TIME and PARCELS_COUNT build the same holder class but have different view type
        // ints. RecyclerView therefore keeps them in separate recycling pools and never rebinds
        // one kind of row as the other.
        return when (ParcelPlacementInfoField.ViewType.values()[viewType]) {
            ParcelPlacementInfoField.ViewType.SPACING ->
                SpacingViewHolder.from(parent)
            ParcelPlacementInfoField.ViewType.DATE_TIME ->
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            ParcelPlacementInfoField.ViewType.PARCELS_COUNT ->
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            ParcelPlacementInfoField.ViewType.BUTTON ->
                InteractionButtonViewHolder(FieldInteractionButtonBinding.inflate(inflater, parent, false), inflater)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        when (field.viewType) {
            ParcelPlacementInfoField.ViewType.DATE_TIME -> with(holder as TextFieldViewHolder) {
                // The Date is formatted into a String and shown as the header text. A value that
                // is not a Date throws ClassCastException.
                setHeaderValue((field.value as Date).let { dateFormatter.get().format(it) })
                rootView.setPadding(rootView.paddingLeft, 0, rootView.paddingRight, 0)
            }
            ParcelPlacementInfoField.ViewType.PARCELS_COUNT -> with(holder as TextFieldViewHolder) {
                val count = field.value as Int
                clickable = false
                // The header comes from a string resource. The count is passed as the format
                // argument of the suffix string, so a count of 3 is substituted into that
                // resource's placeholder.
                setHeaderValue(R.string.parcel_placement_info_parcel_count_title)
                setTextValue(
                    context.resources.getString(
                        R.string.parcel_placement_info_parcel_count_suffix,
                        count
                    ),
                    styleRes = ru.calvotor.darkstore.core_ui.R.style.text_caption_bold_30_32
                )
                rootView.setPadding(rootView.paddingLeft, 0, rootView.paddingRight, 0)
            }
            ParcelPlacementInfoField.ViewType.BUTTON -> with(holder as InteractionButtonViewHolder) {
                // Because of generic erasure, this cast checks only that the value is a List.
                // Elements of the wrong type fail later, when bindButtons reads them.
                bindButtons(field.value as List<HiveInteractButtonView.InteractBtn>)
            }
            ParcelPlacementInfoField.ViewType.SPACING -> with(holder as SpacingViewHolder) {
                // The spacer height is the Float in field.value, passed to the holder's
                // setHeightDp.
                setHeightDp(field.value as Float)
            }
        }
    }
}

/*
 * Shows an inventory task's details as a RecyclerView list of fields, each with a view type and an
 * untyped value. getItemViewType gives each field's view type as its enum ordinal,
 * onCreateViewHolder turns that ordinal back into the enum to inflate the matching holder, and
 * onBindViewHolder casts both holder and value to the types that view type implies. Date and
 * status rows share one text-attribute layout, and quantity, button and spacing rows each have
 * their own holder.
 */
package ru.calvotor.darkstore.featureinventory.presentation.adapter

import android.view.LayoutInflater
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.view.updatePadding

import java.text.SimpleDateFormat
import java.util.Date

import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTwoColumnTextBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.SpacingViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TwoColumnTextFieldViewHolder
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_inventory.R
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTaskStatus
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryInfoFragmentField
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryInfoFragmentField.InfoViewType
import ru.calvotor.darkstore.featureinventory.presentation.model.ProductsTwoColumnAmountPayload

import javax.inject.Provider

/**
 * Both formatters are read through Provider.get() on every date bind, not held as single
 * instances.
 */
class InventoryInfoAdapter(
    val dateMonthFormatter: Provider<SimpleDateFormat>,
    val dateTimeFormatter: Provider<SimpleDateFormat>
) : AbstractAdapter<InventoryInfoFragmentField>() {

    override fun getItemViewType(position: Int): Int {
        // The ordinal returned here is the index that onCreateViewHolder uses to look up the enum,
        // so both depend on the same InfoViewType order.
        return list[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when covers every InfoViewType, so no else branch is needed; an index outside
        // values() would throw.
        return when (InfoViewType.values()[viewType]) {
            InfoViewType.VIEW_INVENTORY_INFO_DATE_TIME,
            InfoViewType.VIEW_INVENTORY_INFO_STATUS ->
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))

            InfoViewType.VIEW_INVENTORY_INFO_QUANTITY ->
                TwoColumnTextFieldViewHolder(FieldTwoColumnTextBinding.inflate(inflater, parent, false))

            InfoViewType.VIEW_INVENTORY_INFO_INTERACT_BTN ->
                InteractionButtonViewHolder(FieldInteractionButtonBinding.inflate(inflater, parent, false), inflater)

            InfoViewType.VIEW_INVENTORY_INFO_SPACE -> SpacingViewHolder.from(parent)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        when (field.viewType) {
            InfoViewType.VIEW_INVENTORY_INFO_DATE_TIME -> {
                holder as TextFieldViewHolder
                // The value must be a Date for this view type; any other type throws
                // ClassCastException.
                val date = field.value as Date
                holder.clickable = false
                // The header text is the month-formatted date and the time-formatted date, joined
                // by a comma and a space.
                holder.setHeaderValue(
                    "${dateMonthFormatter.get().format(date)}, ${dateTimeFormatter.get().format(date)}"
                )
            }

            InfoViewType.VIEW_INVENTORY_INFO_STATUS -> {
                holder as TextFieldViewHolder
                val status = field.value as InventoryTaskStatus
                holder.clickable = false
                holder.setHeaderValue(R.string.inventory_info_status_label)
                holder.setTextValue(
                    when (status) {
                        InventoryTaskStatus.CREATED -> R.string.inventory_info_status_pending
                        InventoryTaskStatus.IN_PROGRESS -> R.string.inventory_info_status_running
                        InventoryTaskStatus.COMPLETED -> R.string.inventory_info_status_finished
                        else -> R.string.inventory_info_status_unknown
                    }
                )
                // Padding is set again on every bind, so a recycled holder always gets the same
                // bottom padding here.
                val newBottomPadding = holder.context.resources.getDimension(R.dimen.padding_xl).toInt()
                holder.rootView.updatePadding(bottom = newBottomPadding)

                // INVISIBLE still takes up layout space, so the row keeps its size while the
                // header and text show only for IN_PROGRESS.
                val visibility = if (status == InventoryTaskStatus.IN_PROGRESS) VISIBLE else INVISIBLE
                holder.headerView.visibility = visibility
                holder.textView.visibility = visibility
            }

            InfoViewType.VIEW_INVENTORY_INFO_QUANTITY -> {
                holder as TwoColumnTextFieldViewHolder
                // The resources come from the item's root view and fill the format-string
                // placeholders below.
                val resources = holder.itemView.rootView.resources
                val payload = field.value as ProductsTwoColumnAmountPayload
                with(payload) {
                    holder.setHeaderTextValue(headerLabel)
                    // A headerLabel of 0 means no string resource, so the header is hidden for
                    // such payloads.
                    holder.isHeaderVisible = headerLabel != 0
                    // Each placeholder is a format string resource, and its amount is substituted
                    // into it.
                    holder.setFirstColumnTextValue(
                        resources.getString(firstPlaceholder, firstAmount),
                        styleRes = R.style.text_caption_bold_30_32
                    )
                    holder.setSecondColumnTextValue(
                        resources.getString(secondPlaceholder, secondAmount),
                        styleRes = R.style.text_caption_bold_30_32
                    )
                }
            }
            InfoViewType.VIEW_INVENTORY_INFO_INTERACT_BTN -> {
                holder as InteractionButtonViewHolder
                holder.bindButtons(
                    (field.value as List<*>).filterIsInstance<HiveInteractButtonView.InteractBtn>()
                )
                // The top padding is set again on every bind, the same way as the status row's
                // bottom padding.
                val newTopPadding =
                    holder.context.resources.getDimension(R.dimen.btn_fragment_text_padding).toInt()
                holder.rootView.updatePadding(top = newTopPadding)
            }

            InfoViewType.VIEW_INVENTORY_INFO_SPACE -> {
                holder as SpacingViewHolder
                // The value is an Int that is passed unchanged to the spacing holder as its
                // height.
                holder.setHeight(field.value as Int)
            }
        }
    }
}

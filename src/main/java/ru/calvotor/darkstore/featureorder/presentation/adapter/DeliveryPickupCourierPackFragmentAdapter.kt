/*
 * Renders a list of fields as four kinds of rows: header, Compose informer, delivery address and
 * pickup code. Each item's viewType ordinal serves as the RecyclerView view type, which
 * onCreateViewHolder turns back into an enum entry to inflate a holder. onBindViewHolder then
 * casts the item's untyped value to the type that entry expects, so a value that does not match
 * its viewType fails with a ClassCastException at bind time. The address and pickup code rows
 * share one holder class and layout, and differ only in label and value.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldComposeInformerBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InformerComposeFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.models.Informer
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDeliveryDestination
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryPickupCourierPackFragmentField
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryPickupCourierPackFragmentField.ViewType
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderDestinationString

class DeliveryPickupCourierPackFragmentAdapter :
    AbstractAdapter<DeliveryPickupCourierPackFragmentField>() {

    override fun getItemViewType(position: Int): Int {
        // ViewType.values() in onCreateViewHolder decodes this ordinal again, so both sides depend
        // on the same enum order.
        return list[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val current = list[position]
        // Logs every item each time it is bound, which includes rebinding while scrolling.
        Log.d(current.toString())
        when (current.viewType) {
            // Header items must carry an Int in value, which is passed straight to setTextValue.
            ViewType.VIEW_HEADER_DELIVERY_PICKUP_COURIER_PACK -> (holder as HeaderFieldViewHolder).setTextValue(
                current.value as Int
            )
            // The value must be a DeliveryPickupCourierPackInformerValue, and its string resource
            // is resolved with the holder's context on each bind.
            ViewType.VIEW_DELIVERY_COURIER_PACKAGE_INFORMER -> (holder as InformerComposeFieldViewHolder).bindContent(
                color = R.color.informer_instruction_background,
                type = Informer.InstructionStaticInformer(
                    text = holder.context.getString((current.value as DeliveryPickupCourierPackInformerValue).informerText)
                ),
                modifier = Modifier.padding(bottom = 16.dp),
                instructionIcon = R.drawable.ic_info_blue,
                instructionIconTint = R.color.informer_instruction_icon_background
            )
            ViewType.VIEW_DELIVERY_FINISH_DESTINATION -> with(holder as TextFieldViewHolder) {
                visibility = true
                clickable = false
                // Top and bottom padding both come from delivery_info_top_padding, a float pixel
                // value that toInt() truncates, while left and right keep the layout's own
                // padding.
                content.setPadding(
                    content.paddingLeft,
                    context.resources.getDimension(R.dimen.delivery_info_top_padding).toInt(),
                    content.paddingRight,
                    context.resources.getDimension(R.dimen.delivery_info_top_padding).toInt()
                )
                setHeaderValue(R.string.delivery_order_label_order_address)
                setTextValue(
                    textValue = context.getOrderDestinationString(
                        destination = current.value as OrderDeliveryDestination
                    ),
                    styleRes = R.style.text_caption_bold_30_32
                )
            }
            // Uses the same setup as the address row, but with the pickup code label and the value
            // shown as a String unchanged.
            ViewType.VIEW_DELIVERY_PICKUP_CODE -> with(holder as TextFieldViewHolder) {
                visibility = true
                clickable = false
                content.setPadding(
                    content.paddingLeft,
                    context.resources.getDimension(R.dimen.delivery_info_top_padding).toInt(),
                    content.paddingRight,
                    context.resources.getDimension(R.dimen.delivery_info_top_padding).toInt()
                )
                setHeaderValue(R.string.delivery_order_pickup_code_label)
                setTextValue(
                    textValue = current.value as String,
                    styleRes = R.style.text_caption_bold_30_32
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is the ordinal from getItemViewType, so a number outside the enum's range would
        // throw ArrayIndexOutOfBoundsException. Because this when is an expression, it must cover
        // every entry, so a new ViewType needs a branch here as well as in onBindViewHolder.
        return when (ViewType.values()[viewType]) {
            ViewType.VIEW_HEADER_DELIVERY_PICKUP_COURIER_PACK ->
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(layoutInflater, parent, false))
            ViewType.VIEW_DELIVERY_COURIER_PACKAGE_INFORMER ->
                InformerComposeFieldViewHolder(
                    FieldComposeInformerBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            // Both text rows inflate the same attribute layout, and only the bind step tells them
            // apart.
            ViewType.VIEW_DELIVERY_FINISH_DESTINATION,
            ViewType.VIEW_DELIVERY_PICKUP_CODE ->
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(layoutInflater, parent, false))
        }
    }
}

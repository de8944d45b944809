/*
 * Turns a list of DeliveryAddressingFragmentField rows into the delivery-address screen: the
 * warehouse or house address, due date, flat/floor/entrance, door code, tags, comments, an age
 * warning and action buttons. getItemViewType reports each row's enum ordinal, onCreateViewHolder
 * maps that ordinal back to the enum to choose a layout, and onBindViewHolder fills the holder.
 * Several row kinds share one holder class and one layout, so bind sets the padding, header and
 * visibility for each kind. Each row's value is cast to the type its kind expects, and a mismatch
 * throws a ClassCastException at bind time.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Date
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldCommentBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldComposeInformerBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldFlexboxAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTagsBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextImgAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.CommentFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.FlexboxTextFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InformerComposeFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TagsFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TextImgFieldViewHolder
import ru.calvotor.darkstore.coreui.models.Informer
import ru.calvotor.darkstore.coreui.utils.extentions.showMap
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDeliveryDestination
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryAddressingFragmentField
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips
import javax.inject.Provider

/**
 * The Provider is asked for a formatter on every due-date bind, so the date pattern and locale are
 * whatever the injected provider returns at that moment.
 */
class DeliveryAddressingFragmentAdapter(val dateFormatter: Provider<SimpleDateFormat>) :
        AbstractAdapter<DeliveryAddressingFragmentField>() {

    /**
     * Public, mutable flag that starts as true; no branch of onCreateViewHolder or
     * onBindViewHolder reads it.
     */
    var clickable = true

    /**
     * Inflates without attaching to parent (false), as RecyclerView requires, and picks the holder
     * from the same enum whose ordinal getItemViewType returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when is exhaustive over the enum, so every ordinal produced by getItemViewType has a
        // branch; an int outside the enum's range throws ArrayIndexOutOfBoundsException.
        return when (DeliveryAddressingFragmentField.DeliveryAddressingViewType.values()[viewType]) {
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_HEADER ->
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(inflater, parent, false))
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_PICKUP_HEADER ->
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(inflater, parent, false))
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_WARNING ->
                InformerComposeFieldViewHolder(FieldComposeInformerBinding.inflate(inflater, parent, false))
            // Both comment kinds share CommentFieldViewHolder; bind tells them apart by header
            // text and by the value type it casts to.
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_WAREHOUSE_COMMENT,
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_COMMENT ->
                CommentFieldViewHolder(FieldCommentBinding.inflate(inflater, parent, false))
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_DUE_DATE ->
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_PICKUP_DUE_DATE ->
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            // Warehouse and house rows share the text-plus-image layout, so bind must reset the
            // image state a recycled holder may still carry.
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_WAREHOUSE,
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_HOUSE ->
                TextImgFieldViewHolder(FieldTextImgAttributeBinding.inflate(inflater, parent, false))
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_TAGS ->
                TagsFieldViewHolder(FieldTagsBinding.inflate(inflater, parent, false))
            // Details and door-code rows share the three-cell flexbox layout; the door-code branch
            // only fills the start cell.
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_DETAILS,
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_DOOR_CODE ->
                FlexboxTextFieldViewHolder(FieldFlexboxAttributeBinding.inflate(inflater, parent, false))
            // This holder is the only one that also receives the inflater, which it can use to
            // build further views inside itself.
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_INTERACT ->
                InteractionButtonViewHolder(FieldInteractionButtonBinding.inflate(inflater, parent, false), inflater)
        }
    }

    /**
     * Each branch casts the holder to the class onCreateViewHolder made for the same view type, so
     * the two when blocks must stay in step.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The stored list is cast to DeliveryAddressingFragmentField, so putting any other item
        // type in it fails here.
        val field = list[position] as DeliveryAddressingFragmentField
        // Every bind logs the whole field through its toString, including addresses and comments.
        Log.d(field.toString())
        when (field.viewType) {
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_HEADER -> {
                (holder as HeaderFieldViewHolder).setTextValue(field.value as Int)
            }
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_PICKUP_HEADER -> {
                (holder as HeaderFieldViewHolder).setTextValue(field.value as Int)
            }
            // The warning row shows an instruction informer with the 18+ sign icon;
            // value.warningText and value.warningDetailsText are string resource ids, resolved
            // against the holder's context.
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_WARNING -> {
                with(holder as InformerComposeFieldViewHolder) {
                    val value = field.value as DeliveryAddressingWarningValue
                    bindContent(
                        color = R.color.informer_instruction_background,
                        type = Informer.InstructionArrowInformer(text = context.getString(value.warningText), hiddenMessage = context.getString(value.warningDetailsText)) { },
                        modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 12.dp),
                        instructionIcon = R.drawable.ic_age_18_sign,
                        instructionIconTint = R.color.informer_instruction_icon_background
                    )
                }
            }
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_WAREHOUSE_COMMENT -> {
                with(holder as CommentFieldViewHolder) {
                    val text = field.value as String
                    visibility = true
                    textString = text
                    headerString = context.getString(R.string.shipping_order_warehouse_comment)
                }
            }
            // The customer comment uses a different header from the warehouse comment and reads a
            // structured value rather than a plain String.
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_COMMENT -> {
                with(holder as CommentFieldViewHolder) {
                    val value = field.value as DeliveryAddressingCommentField
                    visibility = true
                    textString = value.comment
                    headerString = context.getString(R.string.order_item_comment)
                    // With a warning row present above, the top padding is cleared so the comment
                    // sits right under the informer; otherwise the holder's current top padding is
                    // left as it is.
                    if (value.hasWarning)
                        rootView.setPadding(
                            rootView.paddingLeft,
                            0,
                            rootView.paddingRight,
                            rootView.paddingBottom
                        )
                }
            }
            // Due date row: the value must be a java.util.Date, formatted with a formatter
            // obtained from the provider on each bind.
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_DUE_DATE -> {
                with(holder as TextFieldViewHolder) {
                    val deliveryDueDateValue = field.value as Date
                    visibility = true
                    clickable = false
                    // getDimension returns pixels as a float; toInt truncates, so for example
                    // 12.75px becomes 12px top and bottom.
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.delivery_info_top_padding).toInt(),
                        content.paddingRight,
                        context.resources.getDimension(R.dimen.delivery_info_top_padding).toInt()
                    )
                    setHeaderValue(R.string.delivery_order_due_date_label)
                    // Only the header differs between the delivery and pickup due-date branches;
                    // padding, style and formatting are the same.
                    setTextValue(
                        dateFormatter.get().format(deliveryDueDateValue),
                        styleRes = R.style.text_caption_bold_30_32
                    )
                }
            }
            // Pickup variant of the due date: same Date value and layout, with the pickup label as
            // header.
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_PICKUP_DUE_DATE -> {
                with(holder as TextFieldViewHolder) {
                    val deliveryDueDateValue = field.value as Date
                    visibility = true
                    clickable = false
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.delivery_info_top_padding).toInt(),
                        content.paddingRight,
                        context.resources.getDimension(R.dimen.delivery_info_top_padding).toInt()
                    )
                    setHeaderValue(R.string.delivery_order_pickup_due_date_label)
                    setTextValue(
                        dateFormatter.get().format(deliveryDueDateValue),
                        styleRes = R.style.text_caption_bold_30_32
                    )
                }
            }
            // Warehouse address row: the value carries an address string and nullable coordinates.
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_WAREHOUSE -> {
                with(holder as TextImgFieldViewHolder) {
                    val value = field.value as DeliveryAddressingWarehouseField
                    visibility = true
                    // Vertical padding here uses delivery_info_top_padding, while the house row
                    // uses padding_xxs, so the two address rows differ only in vertical spacing
                    // and header.
                    val verticalPadding =
                        context.resources.getDimension(R.dimen.delivery_info_top_padding).toInt()
                    val horizontalPadding =
                        context.resources.getDimension(R.dimen.delivery_address_padding_horizontal)
                            .toInt()
                    rootView.setPadding(
                        horizontalPadding,
                        verticalPadding,
                        horizontalPadding,
                        verticalPadding
                    )
                    setHeaderValue(R.string.shipping_order_warehouse_address)
                    setTextValue(
                        value.address,
                        styleRes = R.style.text_caption_bold_30_32
                    )
                    // The map icon and its click handler are set only when the warehouse has
                    // coordinates; without them neither is shown.
                    imageView.setImageDrawable(null)
                    imageView.setOnClickListener(null)
                    // Inside the lambda, the coordinates' toString output is the text handed to
                    // showMap. The click first calls the field's optional callback and then opens
                    // the map, so the callback runs before the map opens.
                    value.coordinates?.let { coordinate ->
                        setImageViewListener {
                            field.clickCallback?.onFieldClicked()
                            context.showMap(coordinate.toString())
                        }
                        setImage(R.drawable.ic_map_32dp)
                    }

                }
            }
            // House address row: the value is an OrderDeliveryDestination, and unlike the
            // warehouse branch the image and listener are always set.
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_HOUSE -> {
                with(holder as TextImgFieldViewHolder) {
                    val value = field.value as OrderDeliveryDestination
                    visibility = true
                    val verticalPadding =
                        context.resources.getDimension(R.dimen.padding_xxs).toInt()
                    val horizontalPadding =
                        context.resources.getDimension(R.dimen.delivery_address_padding_horizontal)
                            .toInt()
                    rootView.setPadding(
                        horizontalPadding,
                        verticalPadding,
                        horizontalPadding,
                        verticalPadding
                    )
                    setHeaderValue(R.string.delivery_order_label_house)
                    setTextValue(value.houseAddress, styleRes = R.style.text_caption_bold_30_32)
                    // The coordinates are turned into a string once at bind time, so the listener
                    // captures that string rather than the destination object.
                    val coordinateString = value.coordinates.toString()
                    // The optional click callback runs before the map is opened, the same order as
                    // in the warehouse branch.
                    setImageViewListener {
                        field.clickCallback?.onFieldClicked()
                        context.showMap(coordinateString)
                    }
                    setImage(R.drawable.ic_map_32dp)
                }
            }
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_TAGS -> {
                with(holder as TagsFieldViewHolder) {
                    val value = field.value as DeliveryAddressingTagsValue
                    //Leave at the door card
                    if (value.isDoorDelivery) {
                        // The door-delivery tag is only added when isDoorDelivery is true; nothing
                        // in this branch removes a tag when it is false.
                        setTag(OrderTagChips.getLeaveAtTheDoorDeliveryTag(context))
                    }
                    val horizontalPadding =
                        context.resources.getDimension(R.dimen.delivery_address_padding_horizontal)
                            .toInt()
                    // Horizontal padding matches the address rows; the top uses padding_xxs and
                    // the bottom the larger padding_s to separate the tags from what follows.
                    rootView.setPadding(
                        horizontalPadding,
                        context.resources.getDimension(R.dimen.padding_xxs).toInt(),
                        horizontalPadding,
                        context.resources.getDimension(R.dimen.padding_s).toInt()
                    )
                }
            }
            // Flat, floor and entrance go into the start, end and middle cells; each cell hides
            // itself when its string is null or empty, so a destination with only a floor shows
            // just the end cell.
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_DETAILS -> {
                with(holder as FlexboxTextFieldViewHolder) {
                    val value = field.value as OrderDeliveryDestination
                    // One base value pads every inner side of the cells; only the outer edges keep
                    // their layout padding.
                    val flexPaddingBase =
                        context.resources.getDimension(R.dimen.delivery_info_flex_padding).toInt()
                    with(startText.textFieldViewHolder) {
                        // Start cell (flat) keeps its own left padding so it lines up with the row
                        // edge, and uses the base for the other three sides.
                        visibility = !value.flat.isNullOrEmpty()
                        clickable = false
                        content.setPadding(
                            content.paddingLeft,
                            flexPaddingBase,
                            flexPaddingBase,
                            flexPaddingBase
                        )
                        setHeaderValue(R.string.delivery_order_label_flat)
                        setTextValue(value.flat, styleRes = R.style.text_caption_bold_30_32)
                    }
                    // End cell (floor) takes the base on all four sides.
                    with(endText.textFieldViewHolder) {
                        visibility = !value.floor.isNullOrEmpty()
                        clickable = false
                        content.setPadding(
                            flexPaddingBase,
                            flexPaddingBase,
                            flexPaddingBase,
                            flexPaddingBase
                        )
                        setHeaderValue(R.string.delivery_order_label_floor)
                        setTextValue(value.floor, styleRes = R.style.text_caption_bold_30_32)
                    }
                    // Middle cell (entrance) keeps its own right padding and uses the base
                    // elsewhere.
                    with(midText.textFieldViewHolder) {
                        visibility = !value.entrance.isNullOrEmpty()
                        clickable = false
                        content.setPadding(
                            flexPaddingBase,
                            flexPaddingBase,
                            content.paddingRight,
                            flexPaddingBase
                        )
                        setHeaderValue(R.string.delivery_order_label_entrance)
                        setTextValue(value.entrance, styleRes = R.style.text_caption_bold_30_32)
                    }
                }
            }
            // Door-code row reuses the flexbox layout but only configures the start cell; the
            // middle and end cells are not touched in this branch.
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_DOOR_CODE -> {
                with(holder as FlexboxTextFieldViewHolder) {
                    val value = field.value as DeliveryAddressingDoorCodeValue
                    val flexPaddingBase =
                        context.resources.getDimension(R.dimen.padding_xxs).toInt()
                    with(startText.textFieldViewHolder) {
                        // doorCode is a non-null String here, and an empty code hides the cell, so
                        // "" leaves nothing visible in this row.
                        visibility = value.doorCode.isNotEmpty()
                        clickable = false
                        content.setPadding(
                            content.paddingLeft,
                            flexPaddingBase,
                            flexPaddingBase,
                            flexPaddingBase
                        )
                        setHeaderValue(R.string.delivery_order_label_door_code)
                        setTextValue(value.doorCode, styleRes = R.style.text_caption_bold_30_32)
                    }
                }
            }
            // Interaction row: the value is a list of button descriptions passed whole to
            // bindButtons.
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_INTERACT -> {
                with(holder as InteractionButtonViewHolder) {
                    // The cast cannot check the element type at runtime, so a list of other
                    // objects passes here and only fails later, where its elements are used as
                    // InteractBtn.
                    val value = field.value as List<HiveInteractButtonView.InteractBtn>
                    bindButtons(value)
                    // Only the top padding is replaced, with delivery_interact_padding_top; the
                    // other sides keep the holder's current values.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimension(R.dimen.delivery_interact_padding_top)
                            .toInt(),
                        rootView.paddingRight,
                        rootView.paddingBottom
                    )
                }
            }
        }

    }

    /**
     * Returns the enum ordinal, which onCreateViewHolder turns back into the enum through
     * values(); reordering the enum changes the ints but keeps both sides consistent.
     */
    override fun getItemViewType(position: Int): Int {
        return (list[position] as DeliveryAddressingFragmentField).viewType.ordinal
    }
}

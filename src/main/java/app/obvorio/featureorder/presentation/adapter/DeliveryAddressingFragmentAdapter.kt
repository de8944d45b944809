/*
 * Renders a delivery addressing screen from a list of DeliveryAddressingFragmentField items, each
 * of which carries a view type and an untyped value. getItemViewType hands out the enum ordinal,
 * and onCreateViewHolder maps that ordinal back to the enum to inflate a binding and pick a shared
 * core UI holder class. onBindViewHolder then casts both the holder and field.value to the types
 * expected for that view type. The create and bind branches must agree: a holder class or value of
 * the wrong type fails with ClassCastException at bind time. Because holders are reused, several
 * bind branches set padding, visibility and listeners on every bind rather than trusting what an
 * earlier bind left behind.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldCommentBinding
import app.obvorio.coreui.databinding.FieldFlexboxAttributeBinding
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.FieldInformerBinding
import app.obvorio.coreui.databinding.FieldInteractionButtonBinding
import app.obvorio.coreui.databinding.FieldTextAttributeBinding
import app.obvorio.coreui.databinding.FieldTextImgAttributeBinding
import app.obvorio.coreui.holder.CommentFieldViewHolder
import app.obvorio.coreui.holder.FlexboxTextFieldViewHolder
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.holder.InformerFieldViewHolder
import app.obvorio.coreui.holder.InteractionButtonViewHolder
import app.obvorio.coreui.holder.TextFieldViewHolder
import app.obvorio.coreui.holder.TextImgFieldViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.utils.extentions.showMap
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.OrderDeliveryDestination
import app.obvorio.featureorder.presentation.adapter.item.DeliveryAddressingFragmentField

import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

/**
 * Built by injection; dateFormatter is a Provider, so the due date row fetches its formatter
 * through get() at each bind instead of holding one instance.
 */
class DeliveryAddressingFragmentAdapter @Inject constructor(
    private val imageLoader: ImageLoader,
    private val analytics: Analytics,
    @Named("time_default") val dateFormatter: Provider<SimpleDateFormat>,
) :
    AbstractAdapter<DeliveryAddressingFragmentField>() {


    var clickable = true

    /**
     * Returns the enum ordinal, so both sides rely on the same enum order; for example, if
     * VIEW_ADDRESSING_HEADER is the first constant, it yields 0, and values()[0] in
     * onCreateViewHolder maps it back.
     */
    override fun getItemViewType(position: Int): Int {
        return (getList()[position] as DeliveryAddressingFragmentField).viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when is exhaustive over the enum, so a new constant needs a branch here, and an int
        // not produced by getItemViewType makes values()[viewType] throw. Each binding is inflated
        // with attachToRoot false, so the parent only supplies layout params.
        return when (DeliveryAddressingFragmentField.DeliveryAddressingViewType.values()[viewType]) {
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_HEADER -> {
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(inflater, parent, false))
            }

            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_WARNING -> {
                InformerFieldViewHolder(FieldInformerBinding.inflate(inflater, parent, false))
            }

            // Both comment view types share one holder class; the bind branches tell them apart by
            // value type, a plain String for the warehouse comment and
            // DeliveryAddressingCommentField for the order comment.
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_WAREHOUSE_COMMENT, DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_COMMENT -> {
                CommentFieldViewHolder(FieldCommentBinding.inflate(inflater, parent, false))
            }

            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_DUE_DATE -> {
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            }

            // Warehouse and house rows share TextImgFieldViewHolder, so a reused holder may arrive
            // carrying the other row's image and click listener.
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_WAREHOUSE,
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_HOUSE,
            -> {
                TextImgFieldViewHolder(FieldTextImgAttributeBinding.inflate(inflater, parent, false))
            }

            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_DETAILS -> {
                FlexboxTextFieldViewHolder(
                    FieldFlexboxAttributeBinding.inflate(
                        inflater, parent, false
                    )
                )
            }

            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_INTERACT -> {
                // Unlike the other holders, this one receives the inflater as well as its binding.
                InteractionButtonViewHolder(
                    FieldInteractionButtonBinding.inflate(inflater, parent, false), inflater
                )
            }
        }
    }

    /**
     * Logs each field's toString on every bind, then dispatches on viewType; holder and value
     * casts in each branch must match what onCreateViewHolder built and what the field was given.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val field = getList()[position] as DeliveryAddressingFragmentField
        Log.d(field.toString())


        when (field.viewType) {
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_HEADER -> {
                val headerFieldViewHolder = holder as HeaderFieldViewHolder

                // The header value is an Int, not text, and it is passed straight to setTextValue.
                val value = field.value as Int

                headerFieldViewHolder.setTextValue(value)
            }

            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_WARNING -> {
                val informerViewHolder = holder as InformerFieldViewHolder

                // warningText and warningDetailsText are resource ids resolved through
                // context.getString; the bottom padding comes from padding_side, and getDimension
                // returns pixels as a float that toInt truncates, so 16.8 becomes 16.
                val warningValue = field.value as DeliveryAddressingWarningValue
                informerViewHolder.apply {
                    setTextString(context.getString(warningValue.warningText))
                    setTextDetailsString(context.getString(warningValue.warningDetailsText))
                    setIcon(R.drawable.ic_age_18_sign)
                    setArrowVisibility(true)
                    setInteractive(true)
                    setBackground(R.drawable.informer_instruction_background)
                    rootView.setPadding(
                        rootView.paddingLeft,
                        rootView.paddingTop,
                        rootView.paddingRight,
                        context.resources.getDimension(R.dimen.padding_side).toInt()
                    )
                }
            }

            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_WAREHOUSE_COMMENT -> {
                val commentFieldViewHolder = holder as CommentFieldViewHolder

                // The warehouse comment arrives as a raw String, with its header taken from a
                // fixed string resource.
                val value = field.value as String

                commentFieldViewHolder.apply {
                    setVisibility(true)
                    setTextString(value)
                    setHeaderString(context.getString(R.string.shipping_order_warehouse_comment))

                }
            }

            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_COMMENT -> {
                val commentFieldViewHolder = holder as CommentFieldViewHolder

                val value = field.value as DeliveryAddressingCommentField

                commentFieldViewHolder.apply {
                    setVisibility(true)
                    setTextString(value.comment)
                    setHeaderString(context.getString(R.string.order_item_comment))
                    // Only the warning case touches padding, zeroing the top; without a warning,
                    // the holder keeps whatever padding it already has.
                    if (value.hasWarning) {
                        rootView.setPadding(
                            rootView.paddingLeft,
                            0,
                            rootView.paddingRight,
                            rootView.paddingBottom
                        )
                    }
                }
            }

            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_DUE_DATE -> {
                val textFieldViewHolder = holder as TextFieldViewHolder

                // The Date is formatted with a formatter fetched from the provider at this bind,
                // and the content gets delivery_info_top_padding on both top and bottom.
                val value = field.value as Date
                textFieldViewHolder.apply {
                    setVisibility(true)
                    setClickable(false)
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.delivery_info_top_padding)
                            .toInt(),
                        content.paddingRight,
                        context.resources.getDimension(R.dimen.delivery_info_top_padding)
                            .toInt(),
                    )
                    setHeaderValue(
                        R.string.delivery_order_due_date_label
                    )
                    setTextValue(dateFormatter.get().format(value), styleId = R.style.text_caption_bold_30_32)
                }
            }

            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_WAREHOUSE -> {
                val textImgFieldViewHolder = holder as TextImgFieldViewHolder

                val value = field.value as DeliveryAddressingWarehouseField

                textImgFieldViewHolder.apply {
                    setVisibility(true)
                    // Vertical and horizontal padding come from two separate dimens and are
                    // applied to the root view, replacing any padding from an earlier bind.
                    val deliveryPadding =
                        context.resources.getDimension(R.dimen.delivery_info_top_padding).toInt()
                    val deliveryHorPadding =
                        context.resources.getDimension(R.dimen.delivery_address_padding_horizontal)
                            .toInt()
                    rootView.setPadding(
                        deliveryHorPadding,
                        deliveryPadding,
                        deliveryHorPadding,
                        deliveryPadding
                    )

                    setHeaderValue(R.string.shipping_order_warehouse_address,)
                    setTextValue(
                        value.address, styleId = R.style.text_caption_bold_30_32
                    )
                    // The map icon and its click listener are set only when the warehouse has
                    // coordinates; with null coordinates neither is shown.
                    imageView.setImageDrawable(null)
                    // Clearing both first matters because the holder may be reused from a house
                    // row or another warehouse row that had set an icon and listener.
                    imageView.setOnClickListener(null)
                    value.coordinates?.let { coords ->
                        setImageViewListener { showMap(context, coords.toString()) }
                        setImage(R.drawable.ic_map_32dp)
                    }
                }
            }

            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_HOUSE -> {
                val textImgFieldViewHolder = holder as TextImgFieldViewHolder

                // Unlike the warehouse row, the house row always sets the map icon and listener,
                // without checking its coordinates first.
                val value = field.value as OrderDeliveryDestination

                textImgFieldViewHolder.apply {
                    setVisibility(true)
                    val deliveryPadding =
                        context.resources.getDimension(R.dimen.delivery_info_top_padding).toInt()
                    val deliveryHorPadding =
                        context.resources.getDimension(R.dimen.delivery_address_padding_horizontal)
                            .toInt()
                    rootView.setPadding(
                        deliveryHorPadding,
                        deliveryPadding,
                        deliveryHorPadding,
                        deliveryPadding
                    )
                    setHeaderValue(
                        R.string.delivery_order_label_house,
                    )
                    setTextValue(
                        value.houseAddress, styleId = R.style.text_caption_bold_30_32
                    )
                    // The coordinates string is captured at bind time, so the click listener uses
                    // the value from this bind even if the holder is clicked later.
                    val coordinates = value.coordinates.toString()
                    setImageViewListener {
                        // Only the house map click is tracked in analytics; the warehouse map
                        // click opens the map without an event.
                        analytics.track("hv_delivery_show_map")
                        showMap(context, coordinates)
                    }
                    setImage(R.drawable.ic_map_32dp)

                }
            }

            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_DETAILS -> {
                val flexViewHolder = holder as FlexboxTextFieldViewHolder

                val value = field.value as OrderDeliveryDestination

                // One padding value, from delivery_info_flex_padding, is read once and shared by
                // all three cells.
                val padding =
                    flexViewHolder.context.resources.getDimension(R.dimen.delivery_info_flex_padding)
                        .toInt()

                flexViewHolder.apply {

                    // Each cell is hidden when its value is null or empty, so a flat of "" hides
                    // this cell and "12" shows it. The flat cell keeps its own left padding and
                    // sets the other three sides.
                    startText.textFieldViewHolder.apply {
                        setVisibility(!value.flat.isNullOrEmpty())
                        setClickable(false)
                        content.setPadding(
                            content.paddingLeft,
                            padding,
                            padding,
                            padding,
                        )
                        setHeaderValue(
                            R.string.delivery_order_label_flat
                        )
                        setTextValue(value.flat, styleId = R.style.text_caption_bold_30_32)
                    }

                    // The floor cell replaces padding on all four sides.
                    endText.textFieldViewHolder.apply {
                        setVisibility(!value.floor.isNullOrEmpty())
                        setClickable(false)
                        content.setPadding(padding, padding, padding, padding)
                        setHeaderValue(
                            R.string.delivery_order_label_floor,
                        )
                        setTextValue(
                            value.floor, styleId = R.style.text_caption_bold_30_32
                        )
                    }

                    // The entrance cell keeps its own right padding and sets the other three
                    // sides.
                    midText.textFieldViewHolder.apply {
                        setVisibility(!value.entrance.isNullOrEmpty())
                        setClickable(false)
                        content.setPadding(
                            padding,
                            padding,
                            content.paddingRight,
                            padding,
                        )
                        setHeaderValue(
                            R.string.delivery_order_label_entrance
                        )
                        setTextValue(
                            value.entrance, styleId = R.style.text_caption_bold_30_32
                        )
                    }
                }
            }

            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_INTERACT -> {
                val flexViewHolder = holder as InteractionButtonViewHolder

                // The cast to List<*> only checks that the value is a List; its elements are
                // handed unchecked to bindButtons.
                val value = field.value as List<*>

                flexViewHolder.apply {
                    bindButtons(value)
                    // Only the top padding is replaced, from delivery_interact_padding_top; the
                    // other three sides keep their current values.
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
}

/*
 * Turns a list of OrderInfoFragmentField items into the rows of an order details screen in a
 * RecyclerView. Each field's viewType picks both the holder class created in onCreateViewHolder
 * and the branch in onBindViewHolder that casts field.value to the payload that type carries.
 * Status lines are built by getOrderDetailsStatus, getOrderHistoryDetailsStatus and
 * getOrderTaskStatus, which map a status/type or section/status pair to text. The first two may
 * append a deadline line from getActiveInfoSpannableText or getHistoryInfoSpannableText, colored
 * with errorColor once the deadline is passed. Two inner holders read the adapter's list to decide
 * whether a row draws a line toward the next row, and dates pass through the two injected
 * formatter providers with get() called at each use.
 */
package app.obvorio.featureorder.presentation.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.obvorio.common.utils.DateUtils
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldCheckboxItemBinding
import app.obvorio.coreui.databinding.FieldDividerBinding
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.FieldInteractionButtonBinding
import app.obvorio.coreui.databinding.FieldStatusLogBinding
import app.obvorio.coreui.databinding.FieldTextAttributeBinding
import app.obvorio.coreui.databinding.LayoutTextButtonBinding
import app.obvorio.coreui.databinding.RowEditOrderBinding
import app.obvorio.coreui.databinding.RowOrderTaskItemFieldBinding
import app.obvorio.coreui.holder.CheckboxFieldViewHolder
import app.obvorio.coreui.holder.DividerFieldViewHolder
import app.obvorio.coreui.holder.EditProductFieldViewHolder
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.holder.HiveStatusLogViewHolder
import app.obvorio.coreui.holder.InteractionButtonViewHolder
import app.obvorio.coreui.holder.TextButtonViewHolder
import app.obvorio.coreui.holder.TextFieldViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.models.StatusLogViewItem
import app.obvorio.coreui.models.TagChip
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.history.OrderHistorySection
import app.obvorio.featureorder.domain.model.order.OrderDeliveryDestination
import app.obvorio.featureorder.domain.model.order.OrderPayment
import app.obvorio.featureorder.domain.model.order.OrderProcessingEvent
import app.obvorio.featureorder.domain.model.order.OrderProcessingEventType
import app.obvorio.featureorder.domain.model.order.OrderStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskShippingMethod
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.presentation.adapter.item.OrderInfoFragmentField
import app.obvorio.featureorder.presentation.adapter.item.OrderInfoFragmentField.OrderInfoViewType
import app.obvorio.featureorder.presentation.holder.OrderPaymentDetailsViewHolder
import app.obvorio.featureorder.presentation.holder.ProgressHeaderViewHolder
import app.obvorio.featureorder.presentation.model.OrderTagChips
import app.obvorio.featureorder.presentation.utils.getCategoryTag
import app.obvorio.featureorder.presentation.utils.getDeliveryInfoStatus
import app.obvorio.featureorder.presentation.utils.getHistoryPackageInfo
import app.obvorio.featureorder.presentation.utils.getOrderDestinationString
import app.obvorio.featureorder.presentation.utils.getOrderDetailsInfo
import app.obvorio.featureorder.presentation.utils.getOrderHubPickingStatus
import app.obvorio.featureorder.presentation.utils.getOrderPickingStatus
import app.obvorio.featureorder.presentation.utils.getUnpackInfoStatus

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

import kotlin.math.abs

/**
 * Injected with an image loader for product photos and two SimpleDateFormat providers.
 * dateFormatter (named full_time_date) formats the created and customer-accepted dates.
 * timeFormatter (named time_default) formats log times and completion times. Neither provider's
 * result is kept; get() is called again for every value formatted.
 */
class OrderInfoAdapter @Inject constructor(
    private val imageLoader: ImageLoader,
    @Named("full_time_date")
    val dateFormatter: Provider<SimpleDateFormat>,
    @Named("time_default")
    val timeFormatter: Provider<SimpleDateFormat>,
) : AbstractAdapter<OrderInfoFragmentField>() {

    /**
     * The enum ordinal is the int RecyclerView hands back to onCreateViewHolder, where
     * values()[viewType] turns it into the same constant again. Both sides read one enum, so
     * reordering its constants keeps them in step, while an int that is not an ordinal of this
     * enum would index past the array.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return item.viewType.ordinal
    }

    /**
     * Each branch casts the holder to the class onCreateViewHolder made for that view type and
     * casts field.value to the payload the type carries; a value of any other type throws
     * ClassCastException here. RecyclerView reuses a holder only for rows of the same view type,
     * and branches that change padding or visibility set them on every bind, so a reused holder
     * lays out the same way each time.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        // Logs the whole field on every bind, so scrolling produces one log line per row shown.
        Log.d(field.toString())
        when (field.viewType) {
            // The value is a string resource id. Bottom padding is forced to 0, while the other
            // three sides keep whatever the layout already has.
            OrderInfoViewType.VIEW_FRAGMENT_HEADER -> {
                val viewHolder = holder as HeaderFieldViewHolder
                viewHolder.setTextValue(field.value as Int)
                viewHolder.rootView.setPadding(
                    viewHolder.rootView.paddingLeft,
                    viewHolder.rootView.paddingTop,
                    viewHolder.rootView.paddingRight,
                    0
                )
            }

            // Header text comes from getOrderDetailsInfo, given the payload's own task type and
            // order details.
            OrderInfoViewType.VIEW_ORDER_INFO_HEADER -> {
                val viewHolder = holder as HeaderFieldViewHolder
                val value = field.value as OrderInfoTaskOrderItemPayload
                viewHolder.setTextValue(
                    getOrderDetailsInfo(
                        viewHolder.context,
                        value.type,
                        value.orderDetails
                    )
                )
                viewHolder.rootView.setPadding(
                    viewHolder.rootView.paddingLeft,
                    viewHolder.rootView.paddingTop,
                    viewHolder.rootView.paddingRight,
                    0
                )
            }

            // Same holder and padding as the order header, but the text comes from
            // getHistoryPackageInfo with the history section.
            OrderInfoViewType.VIEW_ORDER_INFO_HISTORY_HEADER -> {
                val viewHolder = holder as HeaderFieldViewHolder
                val value = field.value as OrderInfoTaskHistoryItemPayload
                viewHolder.setTextValue(
                    getHistoryPackageInfo(
                        viewHolder.context,
                        value.section,
                        value.orderHistoryDetails
                    )
                )
                viewHolder.rootView.setPadding(
                    viewHolder.rootView.paddingLeft,
                    viewHolder.rootView.paddingTop,
                    viewHolder.rootView.paddingRight,
                    0
                )
            }

            // Bottom padding and divider height are read from dimension resources in pixels and
            // truncated to Int by toInt(); the edgeless margin is applied again on each bind.
            OrderInfoViewType.VIEW_DIVIDER_EDGELESS -> {
                val viewHolder = holder as DividerFieldViewHolder
                viewHolder.rootView.setPadding(
                    viewHolder.rootView.paddingLeft,
                    viewHolder.rootView.paddingTop,
                    viewHolder.rootView.paddingRight,
                    viewHolder.context.resources.getDimension(R.dimen.order_info_warehouse_divider_padding_bottom)
                        .toInt()
                )
                viewHolder.setEdgelessMargin()
                viewHolder.setDividerHeight(
                    viewHolder.context.resources.getDimension(R.dimen.height_divider).toInt()
                )
            }

            // The value is a string resource id drawn in primaryColor beside a copy icon. The
            // click is forwarded to field.clickCallback, and nothing happens when that callback is
            // null.
            OrderInfoViewType.VIEW_ORDER_INFO_COPY_SUPPORT -> {
                val viewHolder = holder as TextButtonViewHolder
                viewHolder.setTextValue(
                    field.value as Int,
                    R.attr.primaryColor
                )
                viewHolder.setImage(R.drawable.ic_copy_24dp)
                viewHolder.setClickListener {
                    field.clickCallback?.onFieldClicked()
                }
            }

            // History status block: the status line comes from getOrderHistoryDetailsStatus, then
            // there is one log row per processing event. UNKNOWN events are dropped before
            // mapping, so they never produce a row. The click listener is cleared, and top and
            // bottom padding both become padding_s.
            OrderInfoViewType.VIEW_ORDER_INFO_HISTORY_STATUS_LOG -> {
                val viewHolder = holder as HiveStatusLogViewHolder
                val value = field.value as OrderInfoHistoryStatusPayload
                viewHolder.setStatusTitle(
                    viewHolder.context.getString(R.string.order_info_label_status)
                )
                viewHolder.setStatus(
                    getOrderHistoryDetailsStatus(
                        historyStatusPayload = value,
                        context = viewHolder.context,
                    )
                )
                viewHolder.setClickListener(null)
                viewHolder.setLogItems(
                    items = value.orderHistoryDetails.processingLog.filterNot {
                        it.type == OrderProcessingEventType.UNKNOWN
                    }.map {
                        getOrderStatusLogItem(
                            event = it,
                            context = viewHolder.context,
                        )
                    }
                )
                viewHolder.rootView.setPadding(
                    viewHolder.rootView.paddingLeft,
                    viewHolder.context.resources.getDimension(R.dimen.padding_s).toInt(),
                    viewHolder.rootView.paddingRight,
                    viewHolder.context.resources.getDimension(R.dimen.padding_s).toInt(),
                )
            }

            // Active-order counterpart of the history block. The status line comes from
            // getOrderDetailsStatus and events come from orderDetails.processingLog, with the same
            // UNKNOWN filtering and padding.
            OrderInfoViewType.VIEW_ORDER_INFO_STATUS_LOG -> {
                val viewHolder = holder as HiveStatusLogViewHolder
                val value = field.value as OrderInfoActiveStatusPayload
                viewHolder.setStatusTitle(
                    viewHolder.context.getString(R.string.order_info_label_status)
                )
                viewHolder.setStatus(
                    getOrderDetailsStatus(
                        activeStatusPayload = value,
                        context = viewHolder.context,
                    )
                )
                viewHolder.setClickListener(null)
                viewHolder.setLogItems(
                    items = value.orderDetails.processingLog.filterNot {
                        it.type == OrderProcessingEventType.UNKNOWN
                    }.map {
                        getOrderStatusLogItem(
                            event = it,
                            context = viewHolder.context,
                        )
                    }
                )
                viewHolder.rootView.setPadding(
                    viewHolder.rootView.paddingLeft,
                    viewHolder.context.resources.getDimension(R.dimen.padding_s).toInt(),
                    viewHolder.rootView.paddingRight,
                    viewHolder.context.resources.getDimension(R.dimen.padding_s).toInt(),
                )
            }

            // Order number row. Among the text rows it alone sets content top padding to
            // order_info_created_top_padding here; its bottom padding is left as it is.
            OrderInfoViewType.VIEW_ORDER_INFO_NUMBER -> {
                val viewHolder = holder as TextFieldViewHolder
                val value = field.value as String
                viewHolder.isClickable = false
                viewHolder.setHeaderValue(R.string.order_info_label_number)
                viewHolder.setTextValue(value)
                viewHolder.content.setPadding(
                    viewHolder.content.paddingLeft,
                    viewHolder.context.resources.getDimension(R.dimen.order_info_created_top_padding)
                        .toInt(),
                    viewHolder.content.paddingRight,
                    viewHolder.content.paddingBottom
                )
            }

            // Both date rows share one branch. The view type picks the label, and the Date value
            // is formatted with a formatter fetched from dateFormatter during this bind.
            OrderInfoViewType.VIEW_ORDER_INFO_CREATED,
            OrderInfoViewType.VIEW_ORDER_INFO_CUSTOMER_ACCEPTED,
                -> {
                val viewHolder = holder as TextFieldViewHolder
                val value = field.value as Date
                viewHolder.isClickable = false
                if (field.viewType == OrderInfoViewType.VIEW_ORDER_INFO_CUSTOMER_ACCEPTED) {
                    viewHolder.setHeaderValue(R.string.order_info_label_customer_accepted)
                } else {
                    viewHolder.setHeaderValue(R.string.order_info_label_created)
                }
                viewHolder.setTextValue(dateFormatter.get().format(value))
            }

            // Uses setSpannableText rather than setTextValue, so the errorColor span that
            // getOrderDetailsStatus puts on an overdue deadline line is kept.
            OrderInfoViewType.VIEW_ORDER_INFO_STATUS -> {
                val viewHolder = holder as TextFieldViewHolder
                val value = field.value as OrderInfoActiveStatusPayload
                viewHolder.isClickable = false
                viewHolder.setHeaderValue(R.string.order_info_label_status)
                viewHolder.setSpannableText(
                    getOrderDetailsStatus(
                        activeStatusPayload = value,
                        context = viewHolder.context,
                    )
                )
            }

            // Comment text is made selectable; the number, address and responsible rows do not
            // call setContentSelectable.
            OrderInfoViewType.VIEW_ORDER_INFO_COMMENT -> {
                val viewHolder = holder as TextFieldViewHolder
                val value = field.value as String
                viewHolder.isClickable = false
                viewHolder.setContentSelectable(true)
                viewHolder.setHeaderValue(R.string.order_info_label_comment)
                viewHolder.setTextValue(value)
            }

            // When no responsible person is set, the row shows the
            // order_info_responsible_empty_hint resource in place of a name.
            OrderInfoViewType.VIEW_ORDER_INFO_RESPONSIBLE -> {
                val viewHolder = holder as TextFieldViewHolder
                val value = field.value as OrderInfoResponsiblePayload
                viewHolder.isClickable = false
                viewHolder.setHeaderValue(R.string.order_info_label_responsible)
                if (value.responsible != null) viewHolder.setTextValue(value.responsible.fullName)
                else viewHolder.setTextValue(R.string.order_info_responsible_empty_hint)
            }

            // Address text is built by getOrderDestinationString from the delivery destination
            // object.
            OrderInfoViewType.VIEW_ORDER_INFO_DESTINATION -> {
                val viewHolder = holder as TextFieldViewHolder
                val value = field.value as OrderDeliveryDestination
                viewHolder.isClickable = false
                viewHolder.setHeaderValue(R.string.order_info_label_address)
                viewHolder.setTextValue(getOrderDestinationString(viewHolder.context, value))
            }

            // The warehouse address arrives as a ready String and is shown as is.
            OrderInfoViewType.VIEW_ORDER_INFO_WAREHOUSE_DESTINATION -> {
                val viewHolder = holder as TextFieldViewHolder
                val value = field.value as String
                viewHolder.isClickable = false
                viewHolder.setHeaderValue(R.string.order_info_label_warehouse_address)
                viewHolder.setTextValue(value)
            }

            // Selectable like the order comment, but with the warehouse comment label.
            OrderInfoViewType.VIEW_ORDER_INFO_WAREHOUSE_COMMENT -> {
                val viewHolder = holder as TextFieldViewHolder
                val value = field.value as String
                viewHolder.isClickable = false
                viewHolder.setContentSelectable(true)
                viewHolder.setHeaderValue(R.string.order_info_label_warehouse_comment)
                viewHolder.setTextValue(value)
            }

            // Box header text always uses OrderTaskType.DELIVERY rather than a type from the
            // payload, styled with text2Color and text_body_regular_22_26. Content top padding
            // becomes padding_side and bottom padding 0.
            OrderInfoViewType.VIEW_ORDER_INFO_BOXES_HEADER -> {
                val viewHolder = holder as TextFieldViewHolder
                val value = field.value as OrderInfoOrderBoxesHeaderPayload
                viewHolder.setHeaderValue(
                    text = getOrderDetailsInfo(
                        context = viewHolder.context,
                        type = OrderTaskType.DELIVERY,
                        orderDetails = value.orderDetails,
                    ),
                    colorAttrRes = R.attr.text2Color,
                    styleResId = R.style.text_body_regular_22_26,
                )
                viewHolder.content.setPadding(
                    viewHolder.content.paddingLeft,
                    viewHolder.context.resources.getDimension(R.dimen.padding_side).toInt(),
                    viewHolder.content.paddingRight,
                    0
                )
            }

            // History form of the boxes header. The section is fixed to
            // OrderHistorySection.DELIVERY, and styling and padding match the active boxes header.
            OrderInfoViewType.VIEW_ORDER_INFO_HISTORY_BOXES_HEADER -> {
                val viewHolder = holder as TextFieldViewHolder
                val value = field.value as OrderInfoTaskHistoryItemPayload
                viewHolder.setHeaderValue(
                    text = getHistoryPackageInfo(
                        context = viewHolder.context,
                        section = OrderHistorySection.DELIVERY,
                        orderHistoryDetails = value.orderHistoryDetails,
                    ),
                    colorAttrRes = R.attr.text2Color,
                    styleResId = R.style.text_body_regular_22_26,
                )
                viewHolder.content.setPadding(
                    viewHolder.content.paddingLeft,
                    viewHolder.context.resources.getDimension(R.dimen.padding_side).toInt(),
                    viewHolder.content.paddingRight,
                    0
                )
            }

            // Total, delivery and discount amounts and the payment method are passed one by one to
            // OrderPaymentDetailsViewHolder.bindContent.
            OrderInfoViewType.VIEW_ORDER_INFO_PAYMENT -> {
                val viewHolder = holder as OrderPaymentDetailsViewHolder
                val value = field.value as OrderPayment

                viewHolder.bindContent(
                    totalAmount = value.totalAmount,
                    deliveryAmount = value.deliveryAmount,
                    discountAmount = value.discountAmount,
                    method = value.method,
                )
            }

            // Control and support rows share InteractionButtonViewHolder and differ only in the
            // top padding resource. field.value is cast to a List and handed to bindButtons
            // without its elements being checked.
            OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_CONTROLS -> {
                val viewHolder = holder as InteractionButtonViewHolder
                viewHolder.bindButtons(field.value as List<Nothing>)
                viewHolder.rootView.setPadding(
                    viewHolder.rootView.paddingLeft,
                    viewHolder.context.resources.getDimension(R.dimen.admin_interact_padding_top)
                        .toInt(),
                    viewHolder.rootView.paddingRight,
                    viewHolder.rootView.paddingBottom
                )
            }

            OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_SUPPORT -> {
                val viewHolder = holder as InteractionButtonViewHolder
                viewHolder.bindButtons(field.value as List<Nothing>)
                viewHolder.rootView.setPadding(
                    viewHolder.rootView.paddingLeft,
                    viewHolder.context.resources.getDimension(R.dimen.info_support_padding_top)
                        .toInt(),
                    viewHolder.rootView.paddingRight,
                    viewHolder.rootView.paddingBottom
                )
            }

            // Progress text is order_info_items_header_progress filled with productsSize first and
            // productsQuantity second. Top padding becomes content_margin_bottom.
            OrderInfoViewType.VIEW_ORDER_INFO_PRODUCTS_HEADER -> {
                val viewHolder = holder as ProgressHeaderViewHolder
                val value = field.value as OrderInfoProductsProgressPayload
                viewHolder.isClickable = false
                viewHolder.bindContent(
                    viewHolder.context.getString(R.string.order_info_items_header),
                    viewHolder.context.getString(
                        R.string.order_info_items_header_progress,
                        value.productsSize,
                        value.productsQuantity
                    )
                )
                viewHolder.rootView.setPadding(
                    viewHolder.rootView.paddingLeft,
                    viewHolder.context.resources.getDimension(R.dimen.content_margin_bottom).toInt(),
                    viewHolder.rootView.paddingRight,
                    viewHolder.rootView.paddingBottom
                )
            }

            // Passes null as the second argument where the other progress headers pass progress
            // text. Top padding comes from admin_total_padding.
            OrderInfoViewType.VIEW_ORDER_INFO_PROMO_HEADER -> {
                val viewHolder = holder as ProgressHeaderViewHolder
                viewHolder.isClickable = false
                viewHolder.bindContent(
                    viewHolder.context.getString(
                        R.string.order_info_promos_header
                    ),
                    null
                )
                viewHolder.rootView.setPadding(
                    viewHolder.rootView.paddingLeft,
                    viewHolder.context.resources.getDimension(R.dimen.admin_total_padding).toInt(),
                    viewHolder.rootView.paddingRight,
                    viewHolder.rootView.paddingBottom
                )
            }

            // The value is an Int count that fills order_info_packages_header_progress.
            OrderInfoViewType.VIEW_ORDER_INFO_PACKAGES_HEADER -> {
                val viewHolder = holder as ProgressHeaderViewHolder
                val value = field.value as Int
                viewHolder.isClickable = false
                viewHolder.bindContent(
                    viewHolder.context.getString(
                        R.string.order_info_packages_header
                    ),
                    viewHolder.context.getString(
                        R.string.order_info_packages_header_progress,
                        value
                    )
                )
                viewHolder.rootView.setPadding(
                    viewHolder.rootView.paddingLeft,
                    viewHolder.context.resources.getDimension(R.dimen.content_margin_bottom).toInt(),
                    viewHolder.rootView.paddingRight,
                    viewHolder.rootView.paddingBottom
                )
            }

            // The position is passed so the holder can look at the next list item when deciding on
            // a bottom line.
            OrderInfoViewType.VIEW_ORDER_INFO_PRODUCTS -> {
                val viewHolder = holder as OrderInfoItemViewHolder
                val value = field.value as OrderInfoProductItemPayload

                viewHolder.bindContent(value, position)

            }

            // Promo rows reuse the product row holder; the payload type picks the second
            // bindContent overload.
            OrderInfoViewType.VIEW_ORDER_INFO_PROMOS -> {
                val viewHolder = holder as OrderInfoItemViewHolder
                val value = field.value as OrderInfoPromoItemPayload

                viewHolder.bindContent(value, position)
                viewHolder.isClickable = false
            }

            // Package rows reuse the checkbox row layout. The display id is the text and the
            // quantity goes into the amount view. Image, label and checkbox are hidden on every
            // bind, while amount and divider are shown.
            OrderInfoViewType.VIEW_ORDER_INFO_PACKAGES -> {
                val viewHolder = holder as CheckboxFieldViewHolder
                val value = field.value as OrderInfoPackageItemPayload
                viewHolder.setText(
                    label = value.displayId,
                    styleId = R.style.text_button_medium_22_26,
                )
                viewHolder.text.setPadding(
                    viewHolder.text.paddingLeft,
                    viewHolder.context.resources.getDimension(R.dimen.package_delivery_padding_top)
                        .toInt(),
                    viewHolder.text.paddingRight,
                    viewHolder.context.resources.getDimension(R.dimen.package_delivery_padding_bottom)
                        .toInt(),
                )
                viewHolder.setAmountText(
                    amount = value.quantity.toString(),
                )
                viewHolder.amount.visibility = View.VISIBLE
                viewHolder.image.visibility = View.GONE
                viewHolder.label.visibility = View.GONE
                viewHolder.checkbox.visibility = View.GONE
                viewHolder.divider.visibility = View.VISIBLE
                viewHolder.isClickable = false
            }

            // setIsRecyclable(false) marks this holder as not to be recycled by RecyclerView. The
            // task status is turned into a plain String with toString(), so only text reaches the
            // header.
            OrderInfoViewType.VIEW_ORDER_TASK_INFO_STATUS -> {
                val viewHolder = holder as TextFieldViewHolder
                val value = field.value as OrderInfoTaskStatusPayload
                viewHolder.isClickable = false
                viewHolder.setIsRecyclable(false)
                viewHolder.setHeaderValue(
                    text = getOrderTaskStatus(
                        taskStatusPayload = value,
                        context = viewHolder.context,
                    ).toString(),
                    colorAttrRes = R.attr.text2Color,
                    styleResId = R.style.text_body_regular_22_30,
                )
            }

            // The divider is shown only when the next list item is also a task item. For example,
            // with task items at positions 3, 4 and 5 followed by a header at 6, rows 3 and 4 get
            // a divider and row 5 does not. Clicks go to field.clickCallback and are ignored when
            // it is null.
            OrderInfoViewType.VIEW_ORDER_TASK_INFO_ITEMS -> {
                val viewHolder = holder as OrderTaskInfoItemViewHolder
                val value = field.value as OrderInfoTaskOrderItemPayload
                viewHolder.bindContent(orderItemPayload = value)
                val nextField = list.getOrNull(position + 1)
                viewHolder.setDivider(
                    value = nextField != null && nextField.viewType == OrderInfoViewType.VIEW_ORDER_TASK_INFO_ITEMS
                )
                viewHolder.setOnClickListener {
                    field.clickCallback?.onFieldClicked()
                }
            }

            // Same next-row divider rule as the task items, but matched against history items.
            OrderInfoViewType.VIEW_ORDER_TASK_INFO_HISTORY_ITEMS -> {
                val viewHolder = holder as OrderTaskInfoItemViewHolder
                val value = field.value as OrderInfoTaskHistoryItemPayload
                viewHolder.bindContent(historyItemPayload = value)
                val nextField = list.getOrNull(position + 1)
                viewHolder.setDivider(
                    value = nextField != null && nextField.viewType == OrderInfoViewType.VIEW_ORDER_TASK_INFO_HISTORY_ITEMS
                )
                viewHolder.setOnClickListener {
                    field.clickCallback?.onFieldClicked()
                }
            }

            // The warehouse name becomes the header, in primaryColor with
            // text_button_medium_20_24. Top and bottom content padding come from the warehouse
            // dimension resources.
            OrderInfoViewType.VIEW_ORDER_TASK_INFO_WAREHOUSE_HEADER -> {
                val viewHolder = holder as TextFieldViewHolder
                val value = field.value as OrderInfoTaskWarehousePayload
                viewHolder.isClickable = false
                viewHolder.setHeaderValue(
                    text = value.warehouse.name,
                    colorAttrRes = R.attr.primaryColor,
                    styleResId = R.style.text_button_medium_20_24,
                )
                viewHolder.content.setPadding(
                    viewHolder.content.paddingLeft,
                    viewHolder.context.resources.getDimension(R.dimen.order_info_warehouse_top_padding)
                        .toInt(),
                    viewHolder.content.paddingRight,
                    viewHolder.context.resources.getDimension(R.dimen.order_info_warehouse_bottom_padding)
                        .toInt()
                )
            }
        }
    }

    /**
     * Decodes the int from getItemViewType back into the enum constant and creates the holder
     * class for that group of view types. Several types share a holder class but still keep
     * separate recycled pools, because RecyclerView keys its pool by view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (OrderInfoViewType.values()[viewType]) {
            OrderInfoViewType.VIEW_FRAGMENT_HEADER,
            OrderInfoViewType.VIEW_ORDER_INFO_HEADER,
            OrderInfoViewType.VIEW_ORDER_INFO_HISTORY_HEADER,
                -> HeaderFieldViewHolder(FieldHeaderListBinding.inflate(inflater, parent, false))

            OrderInfoViewType.VIEW_DIVIDER_EDGELESS ->
                DividerFieldViewHolder(FieldDividerBinding.inflate(inflater, parent, false))

            OrderInfoViewType.VIEW_ORDER_INFO_COPY_SUPPORT ->
                TextButtonViewHolder(LayoutTextButtonBinding.inflate(inflater, parent, false))

            OrderInfoViewType.VIEW_ORDER_INFO_HISTORY_STATUS_LOG,
            OrderInfoViewType.VIEW_ORDER_INFO_STATUS_LOG,
                -> HiveStatusLogViewHolder(
                FieldStatusLogBinding.inflate(
                    /* inflater = */inflater,
                    /* parent = */parent,
                    /* attachToParent = */false
                )
            )

            OrderInfoViewType.VIEW_ORDER_INFO_NUMBER,
            OrderInfoViewType.VIEW_ORDER_INFO_CREATED,
            OrderInfoViewType.VIEW_ORDER_INFO_CUSTOMER_ACCEPTED,
            OrderInfoViewType.VIEW_ORDER_INFO_STATUS,
            OrderInfoViewType.VIEW_ORDER_INFO_COMMENT,
            OrderInfoViewType.VIEW_ORDER_INFO_RESPONSIBLE,
            OrderInfoViewType.VIEW_ORDER_INFO_DESTINATION,
            OrderInfoViewType.VIEW_ORDER_INFO_WAREHOUSE_DESTINATION,
            OrderInfoViewType.VIEW_ORDER_INFO_WAREHOUSE_COMMENT,
            OrderInfoViewType.VIEW_ORDER_INFO_BOXES_HEADER,
            OrderInfoViewType.VIEW_ORDER_INFO_HISTORY_BOXES_HEADER,
                -> TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))

            // The payment holder inflates the same text attribute layout as TextFieldViewHolder.
            OrderInfoViewType.VIEW_ORDER_INFO_PAYMENT ->
                OrderPaymentDetailsViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))

            OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_CONTROLS,
            OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_SUPPORT,
                -> InteractionButtonViewHolder(
                binding = FieldInteractionButtonBinding.inflate(inflater, parent, false),
                inflater = inflater
            )

            // Progress headers and product/promo rows inflate the same RowEditOrderBinding layout
            // through different holder classes.
            OrderInfoViewType.VIEW_ORDER_INFO_PRODUCTS_HEADER,
            OrderInfoViewType.VIEW_ORDER_INFO_PROMO_HEADER,
            OrderInfoViewType.VIEW_ORDER_INFO_PACKAGES_HEADER,
                -> ProgressHeaderViewHolder(RowEditOrderBinding.inflate(inflater, parent, false))

            OrderInfoViewType.VIEW_ORDER_INFO_PRODUCTS,
            OrderInfoViewType.VIEW_ORDER_INFO_PROMOS,
                -> OrderInfoItemViewHolder(RowEditOrderBinding.inflate(inflater, parent, false))

            OrderInfoViewType.VIEW_ORDER_INFO_PACKAGES ->
                CheckboxFieldViewHolder(FieldCheckboxItemBinding.inflate(inflater, parent, false))

            OrderInfoViewType.VIEW_ORDER_TASK_INFO_STATUS ->
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))

            OrderInfoViewType.VIEW_ORDER_TASK_INFO_ITEMS,
            OrderInfoViewType.VIEW_ORDER_TASK_INFO_HISTORY_ITEMS,
                -> OrderTaskInfoItemViewHolder(
                RowOrderTaskItemFieldBinding.inflate(inflater, parent, false)
            )

            OrderInfoViewType.VIEW_ORDER_TASK_INFO_WAREHOUSE_HEADER ->
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))

        }
    }

    /**
     * Maps a task's status and type to a label without looking at the order status, then adds the
     * responsible person's name for admin views. For fromAdmin the result is "status, name" when
     * both exist, either one alone when the other is missing, and empty when neither exists.
     * Without fromAdmin the name is never shown. Combinations not listed, such as POST_PROCESSING
     * with PICKING, give a null label.
     */
    private fun getOrderTaskStatus(
        taskStatusPayload: OrderInfoTaskStatusPayload,
        context: Context,
    ): SpannableString {
        val type = taskStatusPayload.type
        val status = taskStatusPayload.status
        val fromAdmin = taskStatusPayload.fromAdmin
        // The pair (status to type) is compared with Pair equality, so each branch matches one
        // exact combination of the two enums.
        val statusString: String? = when (status to type) {
            OrderTaskStatus.PENDING to OrderTaskType.PICKING ->
                context.getString(R.string.order_info_picking_status_pending)

            OrderTaskStatus.PENDING to OrderTaskType.HUB_PICKING ->
                context.getString(R.string.order_info_hub_picking_status_pending)

            OrderTaskStatus.PENDING to OrderTaskType.UNPICKING ->
                context.getString(R.string.order_info_unpack_status_pending)

            OrderTaskStatus.PENDING to OrderTaskType.ACCEPTANCE ->
                context.getString(R.string.order_info_acceptance_status_waiting)

            // For pending delivery and shipping tasks, an assigned responsible selects the pending
            // text; otherwise the waiting text is used.
            OrderTaskStatus.PENDING to OrderTaskType.SHIPPING,
            OrderTaskStatus.PENDING to OrderTaskType.DELIVERY,
                -> {
                if (taskStatusPayload.responsible != null) {
                    context.getString(R.string.order_info_delivery_status_pending)
                } else {
                    context.getString(R.string.order_info_delivery_status_waiting)
                }
            }

            // POST_PROCESSING delivery and shipping tasks show the same finished text as FINISHED
            // ones.
            OrderTaskStatus.POST_PROCESSING to OrderTaskType.DELIVERY,
            OrderTaskStatus.POST_PROCESSING to OrderTaskType.SHIPPING,
                -> context.getString(R.string.order_info_delivery_status_finished)

            OrderTaskStatus.RUNNING to OrderTaskType.PICKING,
            OrderTaskStatus.RUNNING to OrderTaskType.HUB_PICKING,
                -> context.getString(R.string.order_info_picking_status_running)

            OrderTaskStatus.RUNNING to OrderTaskType.UNPICKING ->
                context.getString(R.string.order_info_unpack_status_running)

            OrderTaskStatus.RUNNING to OrderTaskType.DELIVERY,
            OrderTaskStatus.RUNNING to OrderTaskType.SHIPPING,
                -> context.getString(R.string.order_info_delivery_status_running)

            OrderTaskStatus.FINISHED to OrderTaskType.PICKING,
            OrderTaskStatus.FINISHED to OrderTaskType.HUB_PICKING,
                -> context.getString(R.string.order_info_picking_status_finished)

            OrderTaskStatus.FINISHED to OrderTaskType.UNPICKING ->
                context.getString(R.string.order_info_unpack_status_finished)

            OrderTaskStatus.FINISHED to OrderTaskType.SHIPPING,
            OrderTaskStatus.FINISHED to OrderTaskType.DELIVERY,
                -> context.getString(R.string.order_info_delivery_status_finished)

            else -> null
        }
        // Built with a builder, then copied as a String into a SpannableString. No span is set, so
        // the result holds plain text only.
        return SpannableString(
            SpannableStringBuilder().apply {
                if (fromAdmin) {
                    val responsible = taskStatusPayload.responsible?.fullName
                    if (statusString != null && responsible != null) {
                        append(statusString)
                        append(", ")
                        append(responsible)
                    } else if (statusString != null) {
                        append(statusString)
                    } else if (responsible != null) {
                        append(responsible)
                    }
                } else {
                    statusString?.let { append(it) }
                }
            }.toString()
        )
    }

    /**
     * Builds one status log row. The title comes from the event type, and only four event types
     * have one. The description is the shipping method text lowercased in the default locale, or
     * otherwise the responsible person's name. Text is "title, description" when both exist and
     * the title alone when the description is null. A description without a title is dropped,
     * leaving the row text empty. For example, SHIPPING_STARTED with PARTNER_SERVICE gives the
     * shipping-started text, a comma, then the lowercased partner service text.
     */
    private fun getOrderStatusLogItem(
        event: OrderProcessingEvent,
        context: Context,
    ): StatusLogViewItem {
        val title =
            when (event.type) {
                OrderProcessingEventType.PICKING_FINISHED ->
                    context.getString(R.string.order_info_processing_log_picking_finished)

                OrderProcessingEventType.HUB_PICKING_FINISHED ->
                    context.getString(R.string.order_info_processing_log_hub_picking_finished)

                OrderProcessingEventType.SHIPPING_STARTED ->
                    context.getString(R.string.order_info_processing_log_shipping_started)

                OrderProcessingEventType.SHIPPING_FINISHED ->
                    context.getString(R.string.order_info_processing_log_shipping_finished)

                else -> null
            }
        val description = when (event.shippingMethod) {
            OrderTaskShippingMethod.CITY_MOBIL ->
                context.getString(R.string.shipping_method_status_city_mobil)
                    .lowercase(Locale.getDefault())

            OrderTaskShippingMethod.PARTNER_SERVICE ->
                context.getString(R.string.shipping_method_status_partner_service)
                    .lowercase(Locale.getDefault())

            else -> event.responsible?.fullName
        }

        // Each log row calls timeFormatter.get() for its own formatter to render createdAt.
        return StatusLogViewItem(
            time = timeFormatter.get().format(event.createdAt),
            text = if (title != null && description != null) "$title, $description"
            else title ?: ""
        )
    }

    /**
     * Status line for an active order. PENDING picking, hub picking, unpicking and acceptance
     * tasks use fixed texts, while RUNNING and FINISHED tasks of those first three types defer to
     * helper functions given the order status. For delivery and shipping the order status decides
     * the text, and finished or cancelled orders use the completed template with the completion
     * time, or an empty time when completedAt is null. Pairs not listed give null, leaving just
     * the deadline line or an empty builder.
     */
    private fun getOrderDetailsStatus(
        activeStatusPayload: OrderInfoActiveStatusPayload,
        context: Context,
    ): SpannableStringBuilder {
        val statusString = when (activeStatusPayload.status to activeStatusPayload.type) {
            OrderTaskStatus.PENDING to OrderTaskType.PICKING ->
                context.getString(R.string.order_info_picking_status_pending)
            OrderTaskStatus.FINISHED to OrderTaskType.PICKING,
            OrderTaskStatus.RUNNING to OrderTaskType.PICKING,
                -> activeStatusPayload.orderDetails.status.let { status ->
                getOrderPickingStatus(context, status)
            }

            OrderTaskStatus.PENDING to OrderTaskType.HUB_PICKING ->
                context.getString(R.string.order_info_hub_picking_status_pending)
            OrderTaskStatus.FINISHED to OrderTaskType.HUB_PICKING,
            OrderTaskStatus.RUNNING to OrderTaskType.HUB_PICKING,
                -> activeStatusPayload.orderDetails.status.let { status ->
                getOrderHubPickingStatus(context, status)
            }

            OrderTaskStatus.PENDING to OrderTaskType.UNPICKING ->
                context.getString(R.string.order_info_unpack_status_pending)
            OrderTaskStatus.FINISHED to OrderTaskType.UNPICKING,
            OrderTaskStatus.RUNNING to OrderTaskType.UNPICKING,
                -> activeStatusPayload.orderDetails.status.let { status ->
                getUnpackInfoStatus(context, status)
            }

            OrderTaskStatus.PENDING to OrderTaskType.ACCEPTANCE ->
                context.getString(R.string.order_info_acceptance_status_waiting)

            // The inner when has no else, so it must list every OrderStatus case; adding a status
            // fails to compile here until it gets a branch. IN_PROGRESS picks pending or waiting
            // by whether a responsible is set.
            OrderTaskStatus.PENDING to OrderTaskType.DELIVERY,
            OrderTaskStatus.PENDING to OrderTaskType.SHIPPING,
                -> when (activeStatusPayload.orderDetails.status) {
                OrderStatus.IN_PROGRESS -> {
                    if (activeStatusPayload.responsible != null) {
                        context.getString(R.string.order_info_delivery_status_pending)
                    } else {
                        context.getString(R.string.order_info_delivery_status_waiting)
                    }
                }

                OrderStatus.FINISHED -> {
                    context.getString(R.string.order_info_delivery_status_finished)
                }

                OrderStatus.CANCELLED -> {
                    context.getString(
                        R.string.order_info_history_status_completed,
                        getDeliveryInfoStatus(context, activeStatusPayload.orderDetails.status),
                        activeStatusPayload.orderDetails.completedAt?.let { completedDate ->
                            timeFormatter.get().format(completedDate)
                        } ?: ""
                    )
                }
            }

            // Shipping tasks past pending show the plain delivery status, except for a cancelled
            // order, where the completed template adds the completion time.
            OrderTaskStatus.FINISHED to OrderTaskType.SHIPPING,
            OrderTaskStatus.POST_PROCESSING to OrderTaskType.SHIPPING,
            OrderTaskStatus.RUNNING to OrderTaskType.SHIPPING,
                -> when (activeStatusPayload.orderDetails.status) {
                OrderStatus.CANCELLED,
                    -> context.getString(
                    R.string.order_info_history_status_completed,
                    getDeliveryInfoStatus(context, activeStatusPayload.orderDetails.status),
                    activeStatusPayload.orderDetails.completedAt?.let { completedDate ->
                        timeFormatter.get().format(completedDate)
                    } ?: ""
                )

                else -> getDeliveryInfoStatus(context, activeStatusPayload.orderDetails.status)
            }

            // For delivery past pending, a finished order also gets the completed template,
            // whereas for shipping only a cancelled one does. This inner when likewise covers
            // every OrderStatus without else.
            OrderTaskStatus.POST_PROCESSING to OrderTaskType.DELIVERY,
            OrderTaskStatus.FINISHED to OrderTaskType.DELIVERY,
            OrderTaskStatus.RUNNING to OrderTaskType.DELIVERY,
                -> when (activeStatusPayload.orderDetails.status) {
                OrderStatus.IN_PROGRESS ->
                    getDeliveryInfoStatus(context, activeStatusPayload.orderDetails.status)

                OrderStatus.FINISHED,
                OrderStatus.CANCELLED,
                    -> context.getString(
                    R.string.order_info_history_status_completed,
                    getDeliveryInfoStatus(context, activeStatusPayload.orderDetails.status),
                    activeStatusPayload.orderDetails.completedAt?.let { completedDate ->
                        timeFormatter.get().format(completedDate)
                    } ?: ""
                )
            }

            else -> null
        }
        // Holds the Date itself, not text. It stays non-null only when the task is not UNPICKING,
        // a due date exists and needDisplayDueDate() returns true; otherwise the result is just
        // the status text.
        val dueDateString = activeStatusPayload.orderDetails.dueDate.takeIf { dueDate ->
            activeStatusPayload.type != OrderTaskType.UNPICKING
                    && dueDate != null
                    && activeStatusPayload.orderDetails.needDisplayDueDate()
        }
        // With a deadline, the status goes through getActiveInfoSpannableText, which appends the
        // time line and uses acceptedAt as the start of the window.
        return if (dueDateString != null) {
            getActiveInfoSpannableText(
                statusString = statusString,
                dueDate = dueDateString,
                accepted = activeStatusPayload.orderDetails.acceptedAt,
                context = context,
            )

        } else SpannableStringBuilder().apply {
            statusString?.let { append(it) }
        }
    }

    /**
     * Status line for an order from history, chosen by section and order status. Cross-docking
     * FINISHED puts the acceptance-finished text into the completed template, while the other
     * finished or cancelled pairs put in the delivery status. In-progress pairs show the delivery
     * status alone, and any other pair gives null.
     */
    private fun getOrderHistoryDetailsStatus(
        historyStatusPayload: OrderInfoHistoryStatusPayload,
        context: Context,
    ): SpannableStringBuilder {
        val statusString = when (historyStatusPayload.section to historyStatusPayload.orderHistoryDetails.status) {
            OrderHistorySection.CROSS_DOCKING to OrderStatus.IN_PROGRESS,
            OrderHistorySection.DELIVERY to OrderStatus.IN_PROGRESS,
                -> historyStatusPayload.orderHistoryDetails.status.let { status ->
                getDeliveryInfoStatus(context, status)
            }

            OrderHistorySection.CROSS_DOCKING to OrderStatus.CANCELLED,
            OrderHistorySection.DELIVERY to OrderStatus.FINISHED,
            OrderHistorySection.DELIVERY to OrderStatus.CANCELLED,
                -> context.getString(
                R.string.order_info_history_status_completed,
                getDeliveryInfoStatus(context, historyStatusPayload.orderHistoryDetails.status),
                historyStatusPayload.orderHistoryDetails.completedAt?.let { completedDate ->
                    timeFormatter.get().format(completedDate)
                } ?: ""
            )

            OrderHistorySection.CROSS_DOCKING to OrderStatus.FINISHED ->
                context.getString(
                    R.string.order_info_history_status_completed,
                    context.getString(R.string.order_info_acceptance_status_finished),
                    historyStatusPayload.orderHistoryDetails.completedAt?.let { completedDate ->
                        timeFormatter.get().format(completedDate)
                    } ?: ""
                )

            else -> null
        }

        // dueDate and acceptedAt are passed without null checks straight into the non-null Date
        // parameters of the two span builders.
        val dueDate = historyStatusPayload.orderHistoryDetails.dueDate
        val accepted = historyStatusPayload.orderHistoryDetails.acceptedAt

        // An order counts as active while it is IN_PROGRESS or while it has no completedAt. The
        // history text is used only when the order is not in progress and has a completion time,
        // so completedAt!! on that path always finds a value.
        val isActive =
            historyStatusPayload.orderHistoryDetails.status == OrderStatus.IN_PROGRESS ||
                    historyStatusPayload.orderHistoryDetails.completedAt == null

        return if (isActive) {
            getActiveInfoSpannableText(statusString, dueDate, accepted, context)
        } else {
            getHistoryInfoSpannableText(
                statusString = statusString,
                dueDate = dueDate,
                accepted = accepted,
                completed = historyStatusPayload.orderHistoryDetails.completedAt!!,
                context = context,
                orderStatus = historyStatusPayload.orderHistoryDetails.status,
            )
        }
    }

    /**
     * Appends a deadline line below the optional status text. diffMillis is the allowed window
     * from accepted to due. slaDiffMillis is that window minus the time already elapsed since
     * accepted, which equals due minus now. Both are converted with toMinutes, which truncates
     * toward zero, and then abs makes them positive. Example: accepted 10:00, due 10:45 and now
     * 10:30 give diffMillis 45 min, slaDiffMillis 15 min and order_info_sla_left(15, 45).
     */
    private fun getActiveInfoSpannableText(
        statusString: String?,
        dueDate: Date,
        accepted: Date,
        context: Context,
    ): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()
        val diffMillis = dueDate.time - accepted.time
        if (statusString != null) spannable.append(statusString)
        // The current time is read once per call, so the text reflects the moment of binding and
        // does not refresh until the row is bound again.
        val slaDiffMillis = diffMillis - (DateUtils.currentTimeMillis() - accepted.time)

        val diff = abs(TimeUnit.MILLISECONDS.toMinutes(slaDiffMillis))
        val diffHours = abs(TimeUnit.MILLISECONDS.toMinutes(diffMillis))

        // Past due, the first argument is diff + 1 + diffHours. For example, accepted 10:00, due
        // 10:45 and now 11:00 give slaDiffMillis -15 min, diff 15 and order_info_sla_expired(61,
        // 45).
        val diffSLAString =
            if (slaDiffMillis < 0) {
                context.resources.getString(
                    R.string.order_info_sla_expired, diff + 1L + diffHours, diffHours
                )
            } else {
                context.resources.getString(R.string.order_info_sla_left, diff, diffHours)
            }
        spannable.append("\n")
        spannable.append(diffSLAString)
        // When overdue, the span starts at the newline before the deadline text and runs to the
        // end, so only the appended line is colored and the status text keeps its color. With a
        // null statusString the span starts at index 0, which is the newline itself.
        if (slaDiffMillis < 0) {
            val startIndex =
                spannable.toString().length - (diffSLAString.length) - 1 // посчитать с \n
            val endIndex = spannable.toString().length
            val colorSpan = ForegroundColorSpan(
                context.getColorByAttr(R.attr.errorColor)
            )
            spannable.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * Deadline line for a finished or cancelled order. It compares the allowed window (accepted to
     * due) with the time actually taken (accepted to completed), both in whole minutes via
     * toMinutes and abs. Cancelled orders use order_info_sla_cancelled and every other status uses
     * order_info_sla_completed, each with the time taken first and the window second.
     */
    private fun getHistoryInfoSpannableText(
        statusString: String?,
        dueDate: Date,
        accepted: Date,
        completed: Date,
        orderStatus: OrderStatus,
        context: Context,
    ): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()

        val diffMillis = dueDate.time - accepted.time
        val diffCompletedMillis = completed.time - accepted.time

        val diffHours = abs(TimeUnit.MILLISECONDS.toMinutes(diffMillis))
        val diffCompletedHours = abs(TimeUnit.MILLISECONDS.toMinutes(diffCompletedMillis))

        val diffSLAString = when (orderStatus) {
            OrderStatus.CANCELLED ->
                context.resources.getString(
                    R.string.order_info_sla_cancelled,
                    diffCompletedHours,
                    diffHours,
                )

            else ->
                context.resources.getString(
                    R.string.order_info_sla_completed,
                    diffCompletedHours,
                    diffHours,
                )
        }
        if (statusString != null) spannable.append(statusString)
        spannable.append("\n")
        spannable.append(diffSLAString)
        // Colored only when the time taken exceeds the window. For example, accepted 10:00, due
        // 10:45 and completed 11:05 give 65 > 45, so the line turns errorColor; equal values stay
        // uncolored. The start index equals the status text length, which is where the appended
        // newline sits, so the status text itself is not colored.
        if (diffHours < diffCompletedHours) {
            val startIndex = statusString?.length ?: 0 // посчитать с \n
            val endIndex = spannable.toString().length
            val colorSpan = ForegroundColorSpan(
                context.getColorByAttr(R.attr.errorColor)
            )
            spannable.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * Inner class so it can read the adapter's list and imageLoader. One holder binds both product
     * and promo rows through two bindContent overloads, picked by payload type.
     */
    inner class OrderInfoItemViewHolder(
        binding: RowEditOrderBinding,
    ) : EditProductFieldViewHolder(binding) {

        /**
         * Product row. Tags are added in a fixed order: the marked image tag first, then a
         * category tag for kitchen or farm products, then the 18+ tag. A null from getCategoryTag
         * adds no category tag.
         */
        fun bindContent(
            payload: OrderInfoProductItemPayload,
            position: Int,
        ) {
            setLabelText(text = payload.product.name)
            val tags = ArrayList<TagChip>()
            if (payload.product.isMarked) {
                tags.add(OrderTagChips.getMarkedProductImageTag())
            }
            if (payload.product.isKitchenCategory || payload.product.isFarmCategory) {
                getCategoryTag(
                    context = context,
                    category = payload.product.nomenclatureCategory,
                    isForProductsTab = false,
                )
                    ?.let { tags.add(it) }
            }
            if (payload.product.isHasAgeRestrictionCategory) tags.add(OrderTagChips.get18PlusTag())
            setTags(tags)
            // Example: orderedQuantity 3 and quantity 2 show the changed header with 3 and 2,
            // while 2 and 2 hide the header and show only 2. Setting visibility both ways also
            // clears a header left visible by an earlier bind.
            val isQuantityChanged = payload.orderedQuantity != payload.quantity
            header.visibility = if (isQuantityChanged) View.VISIBLE else View.GONE
            if (isQuantityChanged) {
                setHeaderText(R.string.delivery_order_changed_label)
                setCountChangedText(
                    oldValue = payload.orderedQuantity.toString(),
                    newValue = payload.quantity.toString(),
                )
            } else {
                setCountText(payload.quantity.toString())
            }
            setLabelMinLines(2)
            // The photo loads through imageLoader with a carrot placeholder. Editing, swipe, click
            // and the inner divider are switched off on every bind.
            imageLoader.display(
                url = payload.product.photo,
                view = image,
                placeholder = R.drawable.ic_placeholder_carrot_80,
            )
            isEditable = false
            setDivider(enable = false)
            setSwipeable(enable = false)
            isClickable = false
            // A bottom line is drawn only when the next list item is another product, so the last
            // product before a row of another type has none.
            val nextField = list.getOrNull(position + 1)
            setBottomLineDivider(
                value = nextField != null && nextField.viewType == OrderInfoViewType.VIEW_ORDER_INFO_PRODUCTS
            )
        }

        /**
         * Promo row: no image, vertical content padding and left label padding from the picking
         * instruction dimensions, and editing, swipe, click and the inner divider switched off. A
         * bottom line is drawn whenever any item follows, whatever its type, so only the final
         * list item lacks one.
         */
        fun bindContent(
            payload: OrderInfoPromoItemPayload,
            position: Int,
        ) {
            setLabelText(text = payload.description)
            setCountText(payload.quantity.toString())
            content.setPadding(
                content.paddingLeft,
                context.resources.getDimension(R.dimen.picking_instruction_padding_vertical).toInt(),
                content.paddingRight,
                context.resources.getDimension(R.dimen.picking_instruction_padding_vertical).toInt(),
            )
            label.setPadding(
                context.resources.getDimension(R.dimen.picking_instruction_padding_horizontal).toInt(),
                label.paddingTop,
                label.paddingRight,
                label.paddingBottom,
            )
            isEditable = false
            setHasImage(false)
            setSwipeable(false)
            isClickable = false
            setDivider(false)
            setBottomLineDivider(list.getOrNull(position + 1) != null)
        }
    }

    /**
     * Holder for task and history item rows. Clicks attach to the content view, not the root, and
     * the divider is toggled by visibility.
     */
    inner class OrderTaskInfoItemViewHolder(
        val binding: RowOrderTaskItemFieldBinding,
    ) : ViewHolder(binding.root) {

        /**
         * Reports whether the bottom divider is visible, as last set through setDivider.
         */
        val divider: Boolean get() = bottomDivider.visibility == View.VISIBLE

        fun setDivider(value: Boolean) {
            bottomDivider.visibility = if (value) View.VISIBLE else View.GONE
        }
        fun setOnClickListener(onClickListener: View.OnClickListener?) {
            content.setOnClickListener(onClickListener)
        }

        /**
         * The header comes from getOrderDetailsInfo and the subheader is the formatted order
         * number. The description starts with the destination and may add lines depending on task
         * type and order status. Shipping and acceptance rows add a delivery info line from
         * getOrderDetailsInfo with type DELIVERY. Pairs not listed show the destination alone.
         */
        fun bindContent(orderItemPayload: OrderInfoTaskOrderItemPayload) {
            headerView.text = getOrderDetailsInfo(
                context = context,
                type = orderItemPayload.type,
                orderDetails = orderItemPayload.orderDetails,
            )
            subheaderView.text = context.getString(
                R.string.order_info_display_number,
                orderItemPayload.orderDetails.number
            )
            descriptionView.text = getOrderDestinationString(
                context = context,
                destination = orderItemPayload.orderDetails.customerAddress,
            ).let { destinationString ->
                when (orderItemPayload.type to orderItemPayload.orderDetails.status) {
                    // In-progress rows for these types add the SLA line when dueDate is set.
                    // Without a dueDate the destination is shown alone.
                    OrderTaskType.PICKING to OrderStatus.IN_PROGRESS,
                    OrderTaskType.HUB_PICKING to OrderStatus.IN_PROGRESS,
                    OrderTaskType.DELIVERY to OrderStatus.IN_PROGRESS,
                        -> orderItemPayload.orderDetails.dueDate?.let { dueDate ->
                        getActiveInfoSpannableText(
                            statusString = destinationString,
                            dueDate = dueDate,
                            accepted = orderItemPayload.orderDetails.acceptedAt,
                            context = context,
                        )
                    } ?: SpannableStringBuilder(destinationString)

                    // When dueDate is null, the plain destination builder is used before the extra
                    // line is appended, so the delivery info line appears either way.
                    OrderTaskType.SHIPPING to OrderStatus.IN_PROGRESS,
                    OrderTaskType.ACCEPTANCE to OrderStatus.IN_PROGRESS,
                        -> (orderItemPayload.orderDetails.dueDate?.let { dueDate ->
                        getActiveInfoSpannableText(
                            statusString = destinationString,
                            dueDate = dueDate,
                            accepted = orderItemPayload.orderDetails.acceptedAt,
                            context = context,
                        )
                    } ?: SpannableStringBuilder(destinationString)).apply {
                        append("\n")
                        append(
                            getOrderDetailsInfo(
                                context = context,
                                type = OrderTaskType.DELIVERY,
                                orderDetails = orderItemPayload.orderDetails,
                            )
                        )
                    }

                    // Cancelled picking, hub picking and delivery rows all show the
                    // picking-cancelled text, whatever the task type.
                    OrderTaskType.PICKING to OrderStatus.CANCELLED,
                    OrderTaskType.HUB_PICKING to OrderStatus.CANCELLED,
                    OrderTaskType.DELIVERY to OrderStatus.CANCELLED,
                        -> SpannableStringBuilder().apply {
                        append(destinationString)
                        append("\n")
                        append(
                            context.getString(R.string.order_info_picking_status_cancelled)
                        )
                    }

                    // Cancelled shipping and acceptance rows show the destination, the cancelled
                    // text and then the delivery info, each on its own line.
                    OrderTaskType.SHIPPING to OrderStatus.CANCELLED,
                    OrderTaskType.ACCEPTANCE to OrderStatus.CANCELLED,
                        -> SpannableStringBuilder().apply {
                        append(destinationString)
                        append("\n")
                        append(
                            context.getString(R.string.order_info_picking_status_cancelled)
                        )
                        append("\n")
                        append(
                            getOrderDetailsInfo(
                                context = context,
                                type = OrderTaskType.DELIVERY,
                                orderDetails = orderItemPayload.orderDetails,
                            )
                        )
                    }

                    // Finished picking and hub picking rows show the picking-finished text, while
                    // a finished delivery row below shows the delivery-finished text.
                    OrderTaskType.PICKING to OrderStatus.FINISHED,
                    OrderTaskType.HUB_PICKING to OrderStatus.FINISHED,
                        -> SpannableStringBuilder().apply {
                        append(destinationString)
                        append("\n")
                        append(
                            context.getString(R.string.order_info_picking_status_finished)
                        )
                    }

                    OrderTaskType.DELIVERY to OrderStatus.FINISHED -> {
                        SpannableStringBuilder().apply {
                            append(destinationString)
                            append("\n")
                            append(
                                context.getString(R.string.order_info_delivery_status_finished)
                            )
                        }
                    }

                    // Finished shipping and acceptance rows use the delivery-finished text, then
                    // the delivery info line.
                    OrderTaskType.SHIPPING to OrderStatus.FINISHED,
                    OrderTaskType.ACCEPTANCE to OrderStatus.FINISHED,
                        -> SpannableStringBuilder().apply {
                        append(destinationString)
                        append("\n")
                        append(
                            context.getString(R.string.order_info_delivery_status_finished)
                        )
                        append("\n")
                        append(
                            getOrderDetailsInfo(
                                context = context,
                                type = OrderTaskType.DELIVERY,
                                orderDetails = orderItemPayload.orderDetails,
                            )
                        )
                    }

                    else -> destinationString
                }
            }
        }

        /**
         * History row. The header comes from getHistoryPackageInfo for the row's own section.
         * In-progress rows always get the deadline line, because dueDate here goes straight into a
         * non-null parameter. Finished and cancelled rows use the completed template with the
         * completion time, or an empty string when completedAt is null.
         */
        fun bindContent(historyItemPayload: OrderInfoTaskHistoryItemPayload) {
            headerView.text = getHistoryPackageInfo(
                context = context,
                section = historyItemPayload.section,
                orderHistoryDetails = historyItemPayload.orderHistoryDetails,
            )
            subheaderView.text =
                context.getString(
                    R.string.order_info_display_number,
                    historyItemPayload.orderHistoryDetails.number,
                )
            descriptionView.text = getOrderDestinationString(
                context = context,
                destination = historyItemPayload.orderHistoryDetails.customerAddress,
            ).let { destinationString ->
                when (historyItemPayload.section to historyItemPayload.orderHistoryDetails.status) {
                    OrderHistorySection.DELIVERY to OrderStatus.IN_PROGRESS -> {
                        getActiveInfoSpannableText(
                            statusString = destinationString,
                            dueDate = historyItemPayload.orderHistoryDetails.dueDate,
                            accepted = historyItemPayload.orderHistoryDetails.acceptedAt,
                            context = context,
                        )
                    }

                    // Cross-docking in progress appends, after the deadline line, the package info
                    // computed as if the section were DELIVERY.
                    OrderHistorySection.CROSS_DOCKING to OrderStatus.IN_PROGRESS -> {
                        getActiveInfoSpannableText(
                            statusString = destinationString,
                            dueDate = historyItemPayload.orderHistoryDetails.dueDate,
                            accepted = historyItemPayload.orderHistoryDetails.acceptedAt,
                            context = context,
                        ).apply {
                            append("\n")
                            append(
                                getHistoryPackageInfo(
                                    context = context,
                                    section = OrderHistorySection.DELIVERY,
                                    orderHistoryDetails = historyItemPayload.orderHistoryDetails,
                                )
                            )
                        }
                    }

                    OrderHistorySection.DELIVERY to OrderStatus.FINISHED,
                    OrderHistorySection.DELIVERY to OrderStatus.CANCELLED,
                        -> {
                        SpannableStringBuilder().apply {
                            append(destinationString)
                            append("\n")
                            append(
                                context.getString(
                                    R.string.order_info_history_status_completed,
                                    getDeliveryInfoStatus(context, historyItemPayload.orderHistoryDetails.status),
                                    historyItemPayload.orderHistoryDetails.completedAt?.let { completedDate ->
                                        timeFormatter.get().format(completedDate)
                                    } ?: ""
                                )
                            )
                        }
                    }

                    // Cross-docking finished or cancelled rows add the same DELIVERY-section
                    // package line after the completed text.
                    OrderHistorySection.CROSS_DOCKING to OrderStatus.FINISHED,
                    OrderHistorySection.CROSS_DOCKING to OrderStatus.CANCELLED,
                        -> {
                        SpannableStringBuilder().apply {
                            append(destinationString)
                            append("\n")
                            append(
                                context.getString(
                                    R.string.order_info_history_status_completed,
                                    getDeliveryInfoStatus(context, historyItemPayload.orderHistoryDetails.status),
                                    historyItemPayload.orderHistoryDetails.completedAt?.let { completedDate ->
                                        timeFormatter.get().format(completedDate)
                                    } ?: ""
                                )
                            )
                            append("\n")
                            append(
                                getHistoryPackageInfo(
                                    context = context,
                                    section = OrderHistorySection.DELIVERY,
                                    orderHistoryDetails = historyItemPayload.orderHistoryDetails,
                                )
                            )
                        }
                    }

                    else -> destinationString
                }
            }
        }

        /**
         * Declared after the methods but lazy, so each view is read from binding on its first use
         * during a bind and cached from then on.
         */
        val rootView: ViewGroup by lazy {
            binding.root
        }
        val context: Context by lazy {
            rootView.context
        }
        val content: View by lazy {
            binding.content
        }
        private val headerView by lazy {
            binding.headerView
        }
        private val subheaderView by lazy {
            binding.subHeaderView
        }
        private val descriptionView by lazy {
            binding.textView
        }
        private val bottomDivider by lazy {
            binding.bottomDivider
        }
    }
}

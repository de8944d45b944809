/*
 * Shows an order's details as a RecyclerView list of OrderInfoFragmentField rows, where each row
 * carries a view type and an untyped value. getItemViewType exposes the enum ordinal.
 * onCreateViewHolder maps that ordinal back to one of several shared holder classes.
 * onBindViewHolder casts both the holder and the value to the types that view type implies, then
 * sets text, padding and click callbacks. Status rows come from private helpers that pick a
 * localized label from a (task status, task type) or (history section, order status) pair, then
 * add a delivery interval or an SLA line computed from the accepted, due, completed and current
 * times, colouring an overrun with the theme's error colour. The two inner holders read the
 * adapter's list, formatters and helpers directly, mostly to decide whether a row draws a divider
 * based on the view type of the next row.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldDividerBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldRadioImageItemBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldStatusLogBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.LayoutTextButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.core_ui.databinding.RowOrderTaskItemFieldBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.DividerFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HiveStatusLogViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.RadioImageFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TextButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.models.StatusLogViewItem
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistorySection
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDeliveryDestination
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProcessingEvent
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProcessingEventType
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderDeliveryTimeInterval
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderOperationMode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskShippingMethod
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderInfoFragmentField
import ru.calvotor.darkstore.featureorder.presentation.holder.ProgressHeaderViewHolder
import ru.calvotor.darkstore.featureorder.presentation.holder.SafePackageFieldViewHolder
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderInfoDeliveryTimeInterval
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderDestinationString
import ru.calvotor.darkstore.featureorder.presentation.utils.getDeliveryInfoStatus
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderDetailsInfo
import ru.calvotor.darkstore.featureorder.presentation.utils.getHistoryPackageInfo
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderPickingStatus
import ru.calvotor.darkstore.featureorder.presentation.utils.getOrderHubPickingStatus
import ru.calvotor.darkstore.featureorder.presentation.utils.getUnpackInfoStatus
import javax.inject.Provider

/**
 * The formatters are injected as Provider and fetched with get() at each use rather than kept in
 * fields. dateFormatter serves the created and customer-accepted rows. timeFormatter serves
 * completion times and status log entries, and is also passed with dateMonthFormatter to build the
 * delivery time interval text. imageLoader is read only by OrderInfoItemViewHolder, for product
 * photos.
 */
class OrderInfoAdapter(
    private val imageLoader: ImageLoader,
    val dateFormatter: Provider<SimpleDateFormat>,
    val timeFormatter: Provider<SimpleDateFormat>,
    val dateMonthFormatter: Provider<SimpleDateFormat>,
) : AbstractAdapter<OrderInfoFragmentField>() {

    /**
     * The view type is the ordinal of the row's viewType, which onCreateViewHolder turns back into
     * the enum with values()[viewType], so the two methods must stay paired. A list element that
     * is not an OrderInfoFragmentField fails this cast with ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        return (list[position] as OrderInfoFragmentField).viewType.ordinal
    }

    /**
     * Many view types share a holder class, but RecyclerView pools holders per view type. A holder
     * built here is therefore only rebound to rows of the same view type, so padding and
     * visibility set by one bind branch are only ever seen by later binds of that same type. The
     * when is the returned expression, so it must cover every enum constant: a new
     * OrderInfoViewType needs a branch here before it compiles.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (OrderInfoFragmentField.OrderInfoViewType.values()[viewType]) {

            // All three header types share one header layout. Their bind branches differ only in
            // the source of the text: a string resource id, an active task payload or a history
            // payload.
            OrderInfoFragmentField.OrderInfoViewType.VIEW_FRAGMENT_HEADER,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_HEADER,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_HISTORY_HEADER -> {
                HeaderFieldViewHolder(
                    FieldHeaderListBinding.inflate(inflater, parent, false)
                )
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_DIVIDER_EDGELESS -> {
                DividerFieldViewHolder(
                    FieldDividerBinding.inflate(inflater, parent, false)
                )
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_COPY_SUPPORT -> {
                TextButtonViewHolder(
                    LayoutTextButtonBinding.inflate(inflater, parent, false)
                )
            }

            // Both status log variants use the same holder. The active variant binds from
            // OrderInfoActiveStatusPayload and the history variant from
            // OrderInfoHistoryStatusPayload.
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_HISTORY_STATUS_LOG,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_STATUS_LOG -> {
                HiveStatusLogViewHolder(
                    FieldStatusLogBinding.inflate(inflater, parent, false)
                )
            }

            // These are labelled text rows; each bind branch sets its own header string. The two
            // boxes-header types use only the header slot, with their own colour and style, and
            // leave the text value unset.
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_NUMBER,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_RETURN_NUMBER,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_CREATED,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_CUSTOMER_ACCEPTED,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_STATUS,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_LEAVE_AT_THE_DOOR,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_COMMENT,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TAKEOUT_COMMENT,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_DOOR_CODE,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_RESPONSIBLE,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_DESTINATION,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_WAREHOUSE_DESTINATION,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_WAREHOUSE_COMMENT,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_BOXES_HEADER,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_HISTORY_BOXES_HEADER -> {
                TextFieldViewHolder(
                    FieldTextAttributeBinding.inflate(inflater, parent, false)
                )
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_CONTROLS,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_SUPPORT -> {
                InteractionButtonViewHolder(
                    FieldInteractionButtonBinding.inflate(inflater, parent, false),
                    inflater
                )
            }

            // Progress headers and product or promo items inflate the same RowEditOrderBinding
            // layout but get different holders. The header types get ProgressHeaderViewHolder, and
            // the item types get the inner OrderInfoItemViewHolder, which has one bindContent
            // overload per payload.
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_PRODUCTS_HEADER,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_PROMO_HEADER,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_PACKAGES_HEADER,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_PICKUP_PACKAGES_HEADER -> {
                ProgressHeaderViewHolder(
                    RowEditOrderBinding.inflate(inflater, parent, false)
                )
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_PRODUCTS,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_PROMOS -> {
                OrderInfoItemViewHolder(
                    RowEditOrderBinding.inflate(inflater, parent, false)
                )
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_PACKAGES -> {
                RadioImageFieldViewHolder(
                    FieldRadioImageItemBinding.inflate(inflater, parent, false)
                )
            }

            // Pickup packages reuse the radio-image layout with SafePackageFieldViewHolder. Its
            // bind branch hands over a delete listener taken from the payload instead of toggling
            // the child views one by one.
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_PICKUP_PACKAGES -> {
                SafePackageFieldViewHolder(
                    FieldRadioImageItemBinding.inflate(inflater, parent, false)
                )
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_STATUS -> {
                TextFieldViewHolder(
                    FieldTextAttributeBinding.inflate(inflater, parent, false)
                )
            }

            // Active task items and history items share the inner OrderTaskInfoItemViewHolder. Its
            // bindContent overloads are chosen by payload type: OrderInfoTaskOrderItemPayload or
            // OrderInfoTaskHistoryItemPayload.
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_ITEMS,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_HISTORY_ITEMS -> {
                OrderTaskInfoItemViewHolder(
                    RowOrderTaskItemFieldBinding.inflate(inflater, parent, false)
                )
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_WAREHOUSE_HEADER -> {
                TextFieldViewHolder(
                    FieldTextAttributeBinding.inflate(inflater, parent, false)
                )
            }
        }
    }

    /**
     * Each branch casts the holder to the class onCreateViewHolder built for that view type, and
     * casts model.value to the payload that type is meant to carry. A row whose value has a
     * different type throws ClassCastException here, at bind time, rather than when the list is
     * built. The project Log.d receives the row's toString on every bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position] as OrderInfoFragmentField
        Log.d(model.toString())

        when (model.viewType) {

            OrderInfoFragmentField.OrderInfoViewType.VIEW_FRAGMENT_HEADER -> {
                (holder as HeaderFieldViewHolder).run {
                    // For this type the value is a string resource id, not text. The bottom
                    // padding is forced to 0, while the left, top and right sides keep whatever
                    // the view already has.
                    setTextValue(model.value as Int)
                    rootView.setPadding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, 0)
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_HEADER -> {
                (holder as HeaderFieldViewHolder).run {
                    // This is the three-argument form of getOrderDetailsInfo, which includes the
                    // operation mode. The task item holder and the boxes header call it with only
                    // the type and the details.
                    val payload = model.value as OrderInfoTaskOrderItemPayload
                    setTextValue(
                        context.getOrderDetailsInfo(
                            payload.type,
                            payload.orderDetails,
                            payload.operationMode
                        )
                    )
                    rootView.setPadding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, 0)
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_HISTORY_HEADER -> {
                (holder as HeaderFieldViewHolder).run {
                    // The history header text depends on the history section and the history
                    // details, not on a task type.
                    val payload = model.value as OrderInfoTaskHistoryItemPayload
                    setTextValue(
                        context.getHistoryPackageInfo(
                            payload.section,
                            payload.orderHistoryDetails
                        )
                    )
                    rootView.setPadding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, 0)
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_DIVIDER_EDGELESS -> {
                (holder as DividerFieldViewHolder).run {
                    // getDimension returns pixels as a Float and toInt truncates the fraction. The
                    // divider then gets this bottom padding, an edgeless margin and a height taken
                    // from R.dimen.height_divider.
                    val bottomPadding = context.resources.getDimension(R.dimen.order_info_warehouse_divider_padding_bottom).toInt()
                    rootView.setPadding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, bottomPadding)
                    setEdgelessMargin()
                    setDividerHeight(context.resources.getDimension(R.dimen.height_divider).toInt())
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_COPY_SUPPORT -> {
                (holder as TextButtonViewHolder).run {
                    // The value is a string resource id, shown in the theme's primary colour next
                    // to a copy icon. A click forwards to the row's clickCallback; when the
                    // callback is null, the click does nothing.
                    setTextValue(model.value as Int, R.attr.primaryColor)
                    setImage(R.drawable.ic_copy_24dp)
                    setClickListener { model.clickCallback?.onFieldClicked() }
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_HISTORY_STATUS_LOG -> {
                (holder as HiveStatusLogViewHolder).run {
                    val payload = model.value as OrderInfoHistoryStatusPayload

                    statusTitle = context.getString(R.string.order_info_label_status)
                    // getOrderHistoryDetailsStatus chooses between the live-clock SLA form and the
                    // completed SLA form, based on the order's status and whether completedAt is
                    // set.
                    status = getOrderHistoryDetailsStatus(payload, context)
                    setClickListener(null)
                    // Log rows keep the order of processingLog. UNKNOWN events are dropped before
                    // mapping, so they never produce a line, even an empty one.
                    setLogItems(
                        payload
                            .orderHistoryDetails
                            .processingLog
                            .filter { it.type != OrderProcessingEventType.UNKNOWN }
                            .map { getOrderStatusLogItem(it, context) }
                    )

                    // Top and bottom padding are both set to R.dimen.padding_s, replacing whatever
                    // vertical padding the layout defines, while the horizontal padding is kept.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimension(R.dimen.padding_s).toInt(),
                        rootView.paddingRight,
                        context.resources.getDimension(R.dimen.padding_s).toInt()
                    )
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_STATUS_LOG -> {
                (holder as HiveStatusLogViewHolder).run {
                    val payload = model.value as OrderInfoActiveStatusPayload

                    statusTitle = context.getString(R.string.order_info_label_status)
                    // The status text comes from the same builder as the VIEW_ORDER_INFO_STATUS
                    // row, so both rows show the same title and SLA or interval line for a given
                    // payload.
                    status = getOrderDetailsStatus(payload, context)
                    setClickListener(null)
                    setLogItems(
                        payload
                            .orderDetails
                            .processingLog
                            .filter { it.type != OrderProcessingEventType.UNKNOWN }
                            .map { getOrderStatusLogItem(it, context) }
                    )

                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimension(R.dimen.padding_s).toInt(),
                        rootView.paddingRight,
                        context.resources.getDimension(R.dimen.padding_s).toInt()
                    )
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_NUMBER -> {
                (holder as TextFieldViewHolder).run {
                    val text = model.value as String
                    clickable = false
                    setHeaderValue(R.string.order_info_label_number)
                    setTextValue(text)
                    // Only the top padding changes, to R.dimen.order_info_created_top_padding.
                    // Because holders are pooled per view type, this value is only ever carried
                    // over to other number rows.
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.order_info_created_top_padding).toInt(),
                        content.paddingRight,
                        content.paddingBottom
                    )
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_RETURN_NUMBER -> {
                (holder as TextFieldViewHolder).run {
                    val text = model.value as String
                    clickable = false
                    setHeaderValue(R.string.order_info_label_return_number)
                    setTextValue(text)
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.order_info_created_top_padding).toInt(),
                        content.paddingRight,
                        content.paddingBottom
                    )
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_CREATED,
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_CUSTOMER_ACCEPTED -> {
                (holder as TextFieldViewHolder).run {
                    val created = model.value as Date
                    clickable = false
                    // One branch serves two view types, and the header label is picked by
                    // viewType. The value must be a java.util.Date; it is formatted with an
                    // instance fetched from dateFormatter on this bind.
                    if (model.viewType == OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_CUSTOMER_ACCEPTED) {
                        setHeaderValue(R.string.order_info_label_customer_accepted)
                    } else {
                        setHeaderValue(R.string.order_info_label_created)
                    }
                    setTextValue(dateFormatter.get().format(created))
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_STATUS -> {
                (holder as TextFieldViewHolder).run {
                    val payload = model.value as OrderInfoActiveStatusPayload
                    clickable = false
                    setHeaderValue(R.string.order_info_label_status)
                    // The builder from getOrderDetailsStatus is passed as is, including any
                    // error-colour span that the SLA helper added for an overrun.
                    setSpannableText(getOrderDetailsStatus(payload, context))
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_LEAVE_AT_THE_DOOR -> {
                (holder as TextFieldViewHolder).run {
                    val leaveAtTheDoor = model.value as Boolean
                    // check throws IllegalStateException when the value is false, so this row may
                    // only be put in the list for orders where the flag is true. The displayed
                    // text is a fixed resource and does not otherwise depend on the value.
                    check(leaveAtTheDoor)
                    clickable = false
                    // Comment-style rows set isContentSelectable to true: this row, both comment
                    // rows and the warehouse comment. The number, door code, address and
                    // responsible rows leave it untouched.
                    isContentSelectable = true
                    setHeaderValue(R.string.order_info_label_peculiarities)
                    setTextValue(R.string.order_info_label_peculiarities_value)
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_COMMENT -> {
                (holder as TextFieldViewHolder).run {
                    val commentText = model.value as String
                    clickable = false
                    isContentSelectable = true
                    setHeaderValue(R.string.order_info_label_comment)
                    setTextValue(commentText)
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TAKEOUT_COMMENT -> {
                (holder as TextFieldViewHolder).run {
                    val commentText = model.value as String
                    clickable = false
                    isContentSelectable = true
                    setHeaderValue(R.string.take_out_comment_title)
                    setTextValue(commentText)
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_DOOR_CODE -> {
                (holder as TextFieldViewHolder).run {
                    val commentText = model.value as String
                    clickable = false
                    setHeaderValue(R.string.order_info_label_door_code)
                    setTextValue(commentText)
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_RESPONSIBLE -> {
                (holder as TextFieldViewHolder).run {
                    val payload = model.value as OrderInfoResponsiblePayload
                    clickable = false
                    setHeaderValue(R.string.order_info_label_responsible)

                    // The null check lets fullName be read without a safe call. With no
                    // responsible person, the row shows the empty-hint string resource instead of
                    // blank text.
                    if (payload.responsible != null) {
                        setTextValue(payload.responsible.fullName)
                    } else {
                        setTextValue(R.string.order_info_responsible_empty_hint)
                    }
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_DESTINATION -> {
                (holder as TextFieldViewHolder).run {
                    val destination = model.value as OrderDeliveryDestination
                    clickable = false
                    setHeaderValue(R.string.order_info_label_address)
                    // The destination object is turned into display text by
                    // getOrderDestinationString. The inner task holder uses the same function for
                    // its description line.
                    setTextValue(context.getOrderDestinationString(destination))
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_WAREHOUSE_DESTINATION -> {
                (holder as TextFieldViewHolder).run {
                    val warehouseDestination = model.value as String
                    clickable = false
                    setHeaderValue(R.string.order_info_label_warehouse_address)
                    setTextValue(warehouseDestination)
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_WAREHOUSE_COMMENT -> {
                (holder as TextFieldViewHolder).run {
                    val commentText = model.value as String
                    clickable = false
                    isContentSelectable = true
                    setHeaderValue(R.string.order_info_label_warehouse_comment)
                    setTextValue(commentText)
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_BOXES_HEADER -> {
                (holder as TextFieldViewHolder).run {
                    val payload = model.value as OrderInfoOrderBoxesHeaderPayload
                    // The boxes header always passes OrderTaskType.DELIVERY, whatever the task
                    // type, to the two-argument getOrderDetailsInfo. The text goes into the header
                    // slot with text2Color and the 22/26 regular body style, and the bottom
                    // padding is set to 0.
                    setHeaderValue(
                        context.getOrderDetailsInfo(
                            OrderTaskType.DELIVERY,
                            payload.orderDetails
                        ),
                        R.attr.text2Color,
                        R.style.text_body_regular_22_26
                    )
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.padding_side).toInt(),
                        content.paddingRight,
                        0
                    )
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_HISTORY_BOXES_HEADER -> {
                (holder as TextFieldViewHolder).run {
                    val payload = model.value as OrderInfoTaskHistoryItemPayload
                    // This is the history counterpart of the boxes header. It always uses
                    // OrderHistorySection.DELIVERY, whatever section the payload belongs to.
                    setHeaderValue(
                        context.getHistoryPackageInfo(
                            OrderHistorySection.DELIVERY,
                            payload.orderHistoryDetails
                        ),
                        R.attr.text2Color,
                        R.style.text_body_regular_22_26
                    )
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.padding_side).toInt(),
                        content.paddingRight,
                        0
                    )
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_CONTROLS -> {
                (holder as InteractionButtonViewHolder).run {
                    // The cast to List<HiveInteractButtonView.InteractBtn> is unchecked: generic
                    // types are erased at run time, so only the List itself is verified here. A
                    // wrong element type would surface later, when bindButtons reads an element.
                    val payload = model.value as List<HiveInteractButtonView.InteractBtn>
                    bindButtons(payload)
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimension(R.dimen.admin_interact_padding_top).toInt(),
                        rootView.paddingRight,
                        rootView.paddingBottom
                    )
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_SUPPORT -> {
                (holder as InteractionButtonViewHolder).run {
                    val payload = model.value as List<HiveInteractButtonView.InteractBtn>
                    bindButtons(payload)
                    // The support buttons bind the same way as the control buttons. Only the top
                    // padding dimension differs: info_support_padding_top instead of
                    // admin_interact_padding_top.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimension(R.dimen.info_support_padding_top).toInt(),
                        rootView.paddingRight,
                        rootView.paddingBottom
                    )
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_PRODUCTS_HEADER -> {
                (holder as ProgressHeaderViewHolder).run {
                    // payload.name is a string resource id. productsSize and productsQuantity fill
                    // R.string.order_info_items_header_progress in that argument order; for
                    // example, 4 and 9 become the template's first and second arguments.
                    val payload = model.value as OrderInfoProductsProgressPayload
                    clickable = false
                    // holder is already smart-cast by the as inside run, so holder.bindContent and
                    // the run receiver refer to the same object.
                    holder.bindContent(
                        context.getString(payload.name),
                        context.getString(
                            R.string.order_info_items_header_progress,
                            payload.productsSize,
                            payload.productsQuantity
                        )
                    )
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimension(R.dimen.content_margin_bottom).toInt(),
                        rootView.paddingRight,
                        rootView.paddingBottom
                    )
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_PROMO_HEADER -> {
                (holder as ProgressHeaderViewHolder).run {
                    clickable = false
                    // The promo header passes null as the progress text and uses
                    // admin_total_padding as its top padding, instead of the content_margin_bottom
                    // used by the other progress headers.
                    holder.bindContent(context.getString(R.string.order_info_promos_header), null)
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimension(R.dimen.admin_total_padding).toInt(),
                        rootView.paddingRight,
                        rootView.paddingBottom
                    )
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_PACKAGES_HEADER -> {
                (holder as ProgressHeaderViewHolder).run {
                    // The value is an Int count, formatted into the packages progress template.
                    // The pickup packages header below uses the same template with a different
                    // title.
                    val value = model.value as Int
                    clickable = false
                    holder.bindContent(
                        context.getString(R.string.order_info_packages_header),
                        context.getString(R.string.order_info_packages_header_progress, value)
                    )
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimension(R.dimen.content_margin_bottom).toInt(),
                        rootView.paddingRight,
                        rootView.paddingBottom
                    )
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_PICKUP_PACKAGES_HEADER -> {
                (holder as ProgressHeaderViewHolder).run {
                    val value = model.value as Int
                    clickable = false
                    holder.bindContent(
                        context.getString(R.string.delivery_order_courier_pack_item),
                        context.getString(R.string.order_info_packages_header_progress, value)
                    )
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimension(R.dimen.content_margin_bottom).toInt(),
                        rootView.paddingRight,
                        rootView.paddingBottom
                    )
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_PRODUCTS -> {
                (holder as OrderInfoItemViewHolder).run {
                    // position is passed so the holder can look at list[position + 1] and draw its
                    // bottom line only between consecutive product rows.
                    bindContent(model.value as OrderInfoProductItemPayload, position)
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_PROMOS -> {
                (holder as OrderInfoItemViewHolder).run {
                    bindContent(model.value as OrderInfoPromoItemPayload, position)
                    clickable = false
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_PACKAGES -> {
                (holder as RadioImageFieldViewHolder).run {
                    val payload = model.value as OrderInfoPackageItemPayload
                    // displayId becomes the main text in the medium 22/26 style, with vertical
                    // padding taken from the package_delivery dimensions. The quantity is shown
                    // separately through the amount view.
                    setText(payload.displayId, styleRes = R.style.text_button_medium_22_26)
                    text.setPadding(
                        text.paddingLeft,
                        context.resources.getDimension(R.dimen.package_delivery_padding_top).toInt(),
                        text.paddingRight,
                        context.resources.getDimension(R.dimen.package_delivery_padding_bottom).toInt()
                    )
                    setAmountText(payload.quantity.toString())
                    // Every optional child's visibility is set on each bind. The amount and
                    // divider are shown, and the image, label and checkbox are hidden, so nothing
                    // depends on the state a pooled holder had before.
                    amount.visibility = View.VISIBLE
                    image.visibility = View.GONE
                    label.visibility = View.GONE
                    checkbox.visibility = View.GONE
                    divider.visibility = View.VISIBLE
                    clickable = false
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_PICKUP_PACKAGES -> {
                (holder as SafePackageFieldViewHolder).run {
                    val payload = model.value as OrderInfoSafePackagePayload
                    // The arguments are positional: a title resource, the package code, null for
                    // the third slot, then the divider flag, the delete-button flag and the delete
                    // listener, all taken from the payload.
                    holder.bindContent(
                        R.string.delivery_order_courier_pack_item,
                        payload.packageCode,
                        null,
                        payload.hasDivider,
                        payload.hasDeleteButton,
                        payload.deleteClickListener
                    )
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_STATUS -> {
                (holder as TextFieldViewHolder).run {
                    val payload = model.value as OrderInfoTaskStatusPayload
                    clickable = false
                    // setIsRecyclable(false) stops RecyclerView from putting this holder back in
                    // the pool when its view is detached, so it is not reused for another
                    // position.
                    setIsRecyclable(false)
                    // The status is passed as a String through toString. getOrderTaskStatus
                    // already builds its result from plain text, so no styling is carried across.
                    setHeaderValue(
                        getOrderTaskStatus(payload, context).toString(),
                        R.attr.text2Color,
                        R.style.text_body_regular_22_30
                    )
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_ITEMS -> {
                (holder as OrderTaskInfoItemViewHolder).run {
                    bindContent(model.value as OrderInfoTaskOrderItemPayload)

                    // getOrNull returns null past the last row, so the final row never gets a
                    // divider. Any other row shows one only when the next row is also
                    // VIEW_ORDER_TASK_INFO_ITEMS. Example: rows [ITEMS, ITEMS, HEADER] give
                    // dividers true, then false.
                    val nextItem = list.getOrNull(position + 1) as OrderInfoFragmentField?
                    setDivider(
                        nextItem != null && nextItem.viewType == OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_ITEMS
                    )

                    // The listener is set on the holder's content view, not its root. A null
                    // clickCallback makes the tap a no-op.
                    setOnClickListener { model.clickCallback?.onFieldClicked() }
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_HISTORY_ITEMS -> {
                (holder as OrderTaskInfoItemViewHolder).run {
                    bindContent(model.value as OrderInfoTaskHistoryItemPayload)

                    // History items apply the same next-row rule, but compare against
                    // VIEW_ORDER_TASK_INFO_HISTORY_ITEMS, so an active item and a history item
                    // never share a divider.
                    val nextItem = list.getOrNull(position + 1) as OrderInfoFragmentField?
                    setDivider(
                        nextItem != null && nextItem.viewType == OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_HISTORY_ITEMS
                    )

                    setOnClickListener { model.clickCallback?.onFieldClicked() }
                }
            }

            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_WAREHOUSE_HEADER -> {
                (holder as TextFieldViewHolder).run {
                    // The warehouse name is shown as a header in the primary colour and the medium
                    // 20/24 style. The order_info_warehouse dimensions set both its top and bottom
                    // padding.
                    val warehouse = model.value as OrderInfoTaskWarehousePayload
                    clickable = false
                    setHeaderValue(
                        warehouse.warehouse.name,
                        R.attr.primaryColor,
                        R.style.text_button_medium_20_24
                    )
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.order_info_warehouse_top_padding).toInt(),
                        content.paddingRight,
                        context.resources.getDimension(R.dimen.order_info_warehouse_bottom_padding).toInt()
                    )
                }
            }
        }
    }

    /**
     * Builds the second line of a status. A delivery time interval takes priority over the SLA,
     * and the SLA form is used only when dueDate is set. With neither, the result is an empty
     * builder, so descriptionTitle is dropped as well. In the interval form a null title still
     * leaves a leading newline. Example: interval present with title T gives T, a newline, then
     * the interval text.
     */
    private fun getActiveInfoSpannableText(
        descriptionTitle: String?,
        dueDate: Date?,
        deliveryTimeInterval: OrderDeliveryTimeInterval?,
        acceptedAt: Date,
        completedAt: Date?,
        context: Context,
        status: OrderStatus,
    ): SpannableStringBuilder {
        return when {
            deliveryTimeInterval != null -> {
                SpannableStringBuilder().apply {
                    if (descriptionTitle != null) {
                        append(descriptionTitle)
                    }
                    append("\n")
                    append(context.getOrderInfoDeliveryTimeInterval(
                        deliveryTimeInterval,
                        completedAt,
                        timeFormatter.get(),
                        dateMonthFormatter.get()
                    ))
                }
            }
            // acceptedAt is non-null, so the SLA is always measured from acceptance.
            // getActiveInfoSla also reads the current clock.
            dueDate != null -> getActiveInfoSla(context, descriptionTitle, dueDate, acceptedAt, status)
            else -> SpannableStringBuilder()
        }
    }

    /**
     * slaPeriod is the allowed duration from acceptance to the due date. tts is what is left of it
     * at this moment, and becomes negative once the due time has passed. Example: accepted 10:00,
     * due 10:30, now 10:20 gives slaPeriod 30 min and tts 30 − 20 = 10 min, so the left string
     * gets 10 and 30. At 10:45, tts is −15 min and the row is expired.
     */
    private fun getActiveInfoSla(
        context: Context,
        descriptionTitle: String?,
        dueDate: Date,
        acceptedAt: Date,
        status: OrderStatus,
    ): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            val slaPeriod = dueDate.time - acceptedAt.time
            if (descriptionTitle != null) {
                append(descriptionTitle)
            }
            var spanStart = 0
            var spanEnd = 0
            // tts depends on the moment of binding. The text is only recomputed when the row is
            // bound again, so an on-screen row does not tick down by itself.
            val tts = slaPeriod - (DateUtils.currentTimeMillis() - acceptedAt.time)
            // toMinutes truncates toward zero before abs is applied, so −15.5 minutes becomes 15
            // and +9.9 minutes becomes 9. spentMinutes therefore holds the whole minutes remaining
            // or overrun.
            val spentMinutes = Math.abs(TimeUnit.MILLISECONDS.toMinutes(tts))
            val slaMinutes = Math.abs(TimeUnit.MILLISECONDS.toMinutes(slaPeriod))
            // history is true only for OrderStatus.FINISHED. It selects the completed text but
            // does not affect expired, so a finished order whose tts is below zero still gets the
            // error colour.
            val history = status == OrderStatus.FINISHED
            val expired = tts < 0

            val secondPart = when {
                history -> context.resources.getString(R.string.order_info_sla_completed, spentMinutes, slaMinutes)
                // The expired text receives spentMinutes + 1 + slaMinutes as its first argument.
                // Example: slaPeriod 30 min and now 15 min 20 s past due gives tts −15 min 20 s,
                // spentMinutes 15, first argument 15 + 1 + 30 = 46, and second argument 30.
                tts < 0 -> context.resources.getString(R.string.order_info_sla_expired, spentMinutes + 1 + slaMinutes, slaMinutes)
                else -> context.resources.getString(R.string.order_info_sla_left, spentMinutes, slaMinutes)
            }

            append("\n")
            append(secondPart)

            // Highlight the SLA line together with its leading line break
            if (expired) {
                val text = toString()
                // Example: a 5-character title and a 12-character secondPart give a text of 18
                // characters, so the span covers 5 to 18, starting at the newline. With a null
                // title, spanStart is 0.
                spanStart = text.length - secondPart.length - 1
                spanEnd = text.length
            }

            if (expired) {
                // errorColor is resolved from the theme attribute of the given context.
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge later on outside the
                // colour.
                setSpan(
                    ForegroundColorSpan(getColorByAttr(context, R.attr.errorColor)),
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * This is the history counterpart of getActiveInfoSpannableText, with the same priority:
     * interval first, then dueDate, otherwise empty. Here completedAt is required, so the SLA
     * compares completion time rather than the current clock.
     */
    private fun getHistoryInfoSpannableText(
        descriptionTitle: String?,
        dueDate: Date?,
        deliveryTimeInterval: OrderDeliveryTimeInterval?,
        acceptedAt: Date,
        completedAt: Date,
        context: Context,
        status: OrderStatus
    ): SpannableStringBuilder {
        return when {
            deliveryTimeInterval != null -> {
                SpannableStringBuilder().apply {
                    if (descriptionTitle != null) {
                        append(descriptionTitle)
                    }
                    append("\n")
                    append(context.getOrderInfoDeliveryTimeInterval(
                        deliveryTimeInterval,
                        completedAt,
                        timeFormatter.get(),
                        dateMonthFormatter.get()
                    ))
                }
            }
            // completedAt is passed before acceptedAt here, and getHistoryInfoSla declares its
            // parameters in that same order, so the positional call lines up.
            dueDate != null -> getHistoryInfoSla(
                context,
                descriptionTitle,
                dueDate,
                completedAt,
                acceptedAt,
                status
            )
            else -> SpannableStringBuilder()
        }
    }

    /**
     * tts is the actual time from acceptance to completion and slaPeriod is the allowed time. Both
     * are truncated to whole minutes and made non-negative by abs. Example: accepted 10:00, due
     * 10:30, completed 10:30:59 gives 30 and 30, not expired; completed 10:31:00 gives 31 > 30,
     * expired.
     */
    private fun getHistoryInfoSla(
        context: Context,
        descriptionTitle: String?,
        dueDate: Date,
        completedAt: Date,
        acceptedAt: Date,
        status: OrderStatus
    ): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            val slaPeriod = dueDate.time - acceptedAt.time
            val tts = completedAt.time - acceptedAt.time
            val spentMinutes = Math.abs(TimeUnit.MILLISECONDS.toMinutes(tts))
            val slaMinutes = Math.abs(TimeUnit.MILLISECONDS.toMinutes(slaPeriod))
            val cancelled = status == OrderStatus.CANCELLED
            // Because both values are whole minutes, an overrun shorter than one minute past the
            // SLA minute count is not flagged.
            val expired = spentMinutes > slaMinutes

            // Only CANCELLED selects the cancelled text; every other status, finished or not, uses
            // the completed text with the same two numbers.
            val secondPart = if (cancelled) {
                context.resources.getString(R.string.order_info_sla_cancelled, spentMinutes, slaMinutes)
            } else {
                context.resources.getString(R.string.order_info_sla_completed, spentMinutes, slaMinutes)
            }

            if (descriptionTitle != null) {
                append(descriptionTitle)
            }
            append("\n")
            append(secondPart)

            var spanStart = 0
            var spanEnd = 0

            // Highlight everything after the title
            if (expired) {
                // Example: a 6-character title and a 10-character secondPart give a text of 17
                // characters, so the span covers 6 to 17, starting at the newline. With a null
                // title the span starts at 0 and covers the whole text.
                spanStart = descriptionTitle?.length ?: 0
                spanEnd = toString().length
            }

            if (expired) {
                setSpan(
                    ForegroundColorSpan(getColorByAttr(context, R.attr.errorColor)),
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Builds the status for the active order screen in two stages. First a title is chosen from
     * the (task status, task type) pair. Then a wrapper adds the interval or SLA line when the
     * order asks for its due date to be shown. Pairs match through Pair.equals, so each branch
     * matches one exact combination, and any combination not listed gives a null title.
     */
    private fun getOrderDetailsStatus(
        payload: OrderInfoActiveStatusPayload,
        context: Context
    ): SpannableStringBuilder {
        var descriptionTitle: String? = null

        descriptionTitle = when (payload.status to payload.type) {

            OrderTaskStatus.PENDING to OrderTaskType.PICKING -> {
                context.getString(R.string.order_info_picking_status_pending)
            }

            OrderTaskStatus.PENDING to OrderTaskType.UNPICKING -> {
                context.getString(R.string.order_info_unpack_status_pending)
            }

            OrderTaskStatus.PENDING to OrderTaskType.HUB_PICKING -> {
                context.getString(R.string.order_info_hub_picking_status_pending)
            }

            // For acceptance the text depends on operationMode. A mode other than MAINTAIN or
            // OBSERVE gives an empty string rather than null, so the wrapper still treats it as a
            // present title.
            OrderTaskStatus.PENDING to OrderTaskType.ACCEPTANCE -> {
                when (payload.operationMode) {
                    OrderOperationMode.MAINTAIN -> {
                        context.getString(R.string.order_info_acceptance_status_awaiting_income)
                    }
                    OrderOperationMode.OBSERVE -> {
                        context.getString(R.string.order_info_acceptance_status_awaiting_outcome)
                    }
                    else -> ""
                }
            }

            OrderTaskStatus.RUNNING to OrderTaskType.ACCEPTANCE -> {
                when (payload.operationMode) {
                    OrderOperationMode.MAINTAIN -> {
                        context.getString(R.string.order_info_acceptance_status_income)
                    }
                    OrderOperationMode.OBSERVE -> {
                        context.getString(R.string.order_info_acceptance_status_outcome)
                    }
                    else -> ""
                }
            }

            OrderTaskStatus.PENDING to OrderTaskType.DELIVERY,
            OrderTaskStatus.PENDING to OrderTaskType.SHIPPING -> {
                // Pending delivery or shipping text follows the order's own status. IN_PROGRESS
                // splits on package pickup versus normal order, then on whether a responsible
                // person is assigned. FINISHED and CANCELLED have their own texts. Any other order
                // status leaves the title null.
                when (payload.orderDetails.status) {
                    OrderStatus.IN_PROGRESS -> {
                        if (payload.orderDetails.isPackagePickupOrderTask()) {
                            if (payload.responsible == null) {
                                context.getString(R.string.order_info_delivery_pickup_status_waiting)
                            } else {
                                context.getString(R.string.order_info_delivery_status_pending)
                            }
                        } else {
                            if (payload.responsible == null) {
                                context.getString(R.string.order_info_delivery_status_waiting)
                            } else {
                                context.getString(R.string.order_info_delivery_status_pending)
                            }
                        }
                    }

                    OrderStatus.FINISHED -> {
                        context.getString(R.string.order_info_delivery_status_finished)
                    }

                    OrderStatus.CANCELLED -> {
                        // The completion template receives the delivery status text and the
                        // formatted completion time. With completedAt null, the time argument
                        // becomes an empty string through orEmpty.
                        context.getString(
                            R.string.order_info_history_status_completed,
                            context.getDeliveryInfoStatus(payload.orderDetails.status),
                            payload.orderDetails.completedAt?.let { completedAt ->
                                timeFormatter.get().format(completedAt)
                            }.orEmpty()
                        )
                    }

                    else -> null
                }
            }

            // Cancelled, finished and running picking all delegate to getOrderPickingStatus, with
            // the order status as the only input. The task status only decides whether this branch
            // is reached.
            OrderTaskStatus.CANCELLED to OrderTaskType.PICKING,
            OrderTaskStatus.FINISHED to OrderTaskType.PICKING,
            OrderTaskStatus.RUNNING to OrderTaskType.PICKING -> {
                context.getOrderPickingStatus(payload.orderDetails.status)
            }

            // Hub picking has no cancelled pair, so a cancelled hub picking task falls to else and
            // gets a null title.
            OrderTaskStatus.FINISHED to OrderTaskType.HUB_PICKING,
            OrderTaskStatus.RUNNING to OrderTaskType.HUB_PICKING -> {
                context.getOrderHubPickingStatus(payload.orderDetails.status)
            }

            OrderTaskStatus.FINISHED to OrderTaskType.UNPICKING,
            OrderTaskStatus.RUNNING to OrderTaskType.UNPICKING -> {
                context.getUnpackInfoStatus(payload.orderDetails.status)
            }

            OrderTaskStatus.FINISHED to OrderTaskType.SHIPPING,
            OrderTaskStatus.POST_PROCESSING to OrderTaskType.SHIPPING,
            OrderTaskStatus.RUNNING to OrderTaskType.SHIPPING -> {
                when (payload.orderDetails.status) {
                    // A cancelled order gets the completion template with the time. Any other
                    // order status gets the plain delivery status text, which here does not take
                    // the pickup flag.
                    OrderStatus.CANCELLED -> context.getString(R.string.order_info_history_status_completed,
                        context.getDeliveryInfoStatus(payload.orderDetails.status),
                        payload.orderDetails.completedAt?.let { completedAt ->
                            timeFormatter.get().format(completedAt)
                        }.orEmpty()
                    )
                    else -> context.getDeliveryInfoStatus(payload.orderDetails.status)
                }
            }

            OrderTaskStatus.POST_PROCESSING to OrderTaskType.DELIVERY,
            OrderTaskStatus.FINISHED to OrderTaskType.DELIVERY,
            OrderTaskStatus.RUNNING to OrderTaskType.DELIVERY -> {
                // For a finished or cancelled order, the title is already the full interval or SLA
                // text produced by getActiveInfoSpannableText and turned into a String by
                // toString, which keeps the characters but not the spans.
                when (payload.orderDetails.status) {
                    OrderStatus.FINISHED, OrderStatus.CANCELLED -> {
                        getActiveInfoSpannableText(
                            descriptionTitle = context.getString(R.string.order_info_history_status_completed,
                                context.getDeliveryInfoStatus(payload.orderDetails.status),
                                payload.orderDetails.completedAt?.let { completedAt ->
                                    timeFormatter.get().format(completedAt)
                                }.orEmpty()
                            ),
                            dueDate = payload.orderDetails.dueDate,
                            deliveryTimeInterval = payload.orderDetails.deliveryTimeInterval,
                            acceptedAt = payload.orderDetails.acceptedAt,
                            completedAt = payload.orderDetails.completedAt,
                            context = context,
                            status = payload.orderDetails.status
                        ).toString()
                    }
                    else ->  {
                        // The two-argument getDeliveryInfoStatus takes the pickup flag. orEmpty
                        // turns a null result into an empty title rather than a missing one.
                        context.getDeliveryInfoStatus(payload.orderDetails.status, payload.orderDetails.isPackagePickupOrderTask()).orEmpty()
                    }
                }
            }

            else -> null
        }

        // The wrapper runs for every task type except UNPICKING, and only when dueDate is set and
        // needDisplayDueDate() returns true. Since dueDate is non-null there,
        // getActiveInfoSpannableText never returns its empty form. Otherwise only the title is
        // appended, and a null title leaves the builder empty.
        return SpannableStringBuilder().apply {

            if (payload.type != OrderTaskType.UNPICKING &&
                payload.orderDetails.dueDate != null &&
                payload.orderDetails.needDisplayDueDate()
            ) {
                val spannableText = getActiveInfoSpannableText(
                    descriptionTitle = descriptionTitle,
                    dueDate = payload.orderDetails.dueDate,
                    deliveryTimeInterval = payload.orderDetails.deliveryTimeInterval,
                    acceptedAt = payload.orderDetails.acceptedAt,
                    completedAt = payload.orderDetails.completedAt,
                    context = context,
                    status = payload.orderDetails.status
                )
                append(spannableText)
            } else if (descriptionTitle != null) {
                append(descriptionTitle)
            }
        }
    }

    /**
     * Builds the short status line for a task row. The title comes from the (status, type) pair;
     * every CANCELLED pair and any unlisted pair give null. When fromAdmin is set, the responsible
     * person's full name is joined after a comma, or shown alone when there is no title. Otherwise
     * the responsible person is ignored. Example: fromAdmin with title T and responsible R gives
     * "T, R"; a cancelled task with R gives "R".
     */
    private fun getOrderTaskStatus(
        payload: OrderInfoTaskStatusPayload,
        context: Context
    ): SpannableString {
        val fromAdmin = payload.fromAdmin

        val descriptionTitle = when (payload.status to payload.type) {
            OrderTaskStatus.PENDING to OrderTaskType.PICKING -> {
                context.getString(R.string.order_info_picking_status_pending)
            }

            OrderTaskStatus.PENDING to OrderTaskType.HUB_PICKING -> {
                context.getString(R.string.order_info_hub_picking_status_pending)
            }

            OrderTaskStatus.PENDING to OrderTaskType.UNPICKING -> {
                context.getString(R.string.order_info_unpack_status_pending)
            }

            OrderTaskStatus.PENDING to OrderTaskType.ACCEPTANCE -> {
                // Pending acceptance has a single waiting text here, while getOrderDetailsStatus
                // splits the same case by operationMode.
                context.getString(R.string.order_info_acceptance_status_waiting)
            }

            OrderTaskStatus.PENDING to OrderTaskType.DELIVERY,
            OrderTaskStatus.PENDING to OrderTaskType.SHIPPING -> {
                // Pending delivery and shipping depend only on whether a responsible person is
                // set, not on the order status or the pickup flag as in getOrderDetailsStatus.
                if (payload.responsible == null) {
                    context.getString(R.string.order_info_delivery_status_waiting)
                } else {
                    context.getString(R.string.order_info_delivery_status_pending)
                }
            }

            OrderTaskStatus.POST_PROCESSING to OrderTaskType.DELIVERY -> {
                context.getString(R.string.order_info_delivery_status_finished)
            }

            OrderTaskStatus.POST_PROCESSING to OrderTaskType.SHIPPING -> {
                context.getString(R.string.order_info_delivery_status_finished)
            }

            OrderTaskStatus.RUNNING to OrderTaskType.PICKING,
            OrderTaskStatus.RUNNING to OrderTaskType.HUB_PICKING -> {
                context.getString(R.string.order_info_picking_status_running)
            }

            OrderTaskStatus.RUNNING to OrderTaskType.UNPICKING -> {
                context.getString(R.string.order_info_unpack_status_running)
            }

            OrderTaskStatus.RUNNING to OrderTaskType.DELIVERY -> {
                context.getString(R.string.order_info_delivery_status_running)
            }

            OrderTaskStatus.RUNNING to OrderTaskType.SHIPPING -> {
                context.getString(R.string.order_info_delivery_status_running)
            }

            OrderTaskStatus.CANCELLED to OrderTaskType.PICKING,
            OrderTaskStatus.CANCELLED to OrderTaskType.UNPICKING,
            OrderTaskStatus.CANCELLED to OrderTaskType.HUB_PICKING,
            OrderTaskStatus.CANCELLED to OrderTaskType.DELIVERY,
            OrderTaskStatus.CANCELLED to OrderTaskType.SHIPPING,
            OrderTaskStatus.CANCELLED to OrderTaskType.ACCEPTANCE -> {
                null
            }

            OrderTaskStatus.FINISHED to OrderTaskType.PICKING,
            OrderTaskStatus.FINISHED to OrderTaskType.HUB_PICKING -> {
                context.getString(R.string.order_info_picking_status_finished)
            }

            OrderTaskStatus.FINISHED to OrderTaskType.UNPICKING -> {
                context.getString(R.string.order_info_unpack_status_finished)
            }

            OrderTaskStatus.FINISHED to OrderTaskType.DELIVERY -> {
                context.getString(R.string.order_info_delivery_status_finished)
            }

            OrderTaskStatus.FINISHED to OrderTaskType.SHIPPING -> {
                context.getString(R.string.order_info_delivery_status_finished)
            }

            OrderTaskStatus.CANCELLED to OrderTaskType.UNKNOWN -> null

            else -> null
        }

        val responsible = payload.responsible?.fullName

        val spannableStatusBuilder = SpannableStringBuilder()

        // Without fromAdmin, only the title is shown, so a cancelled task, whose title is null,
        // yields an empty string.
        if (fromAdmin) {
            if (descriptionTitle != null && responsible != null) {
                spannableStatusBuilder
                    .append(descriptionTitle)
                    .append(", ")
                    .append(responsible)
            } else if (descriptionTitle != null) {
                spannableStatusBuilder.append(descriptionTitle)
            } else if (responsible != null) {
                spannableStatusBuilder.append(responsible)
            }
        } else {
            if (descriptionTitle != null) {
                spannableStatusBuilder.append(descriptionTitle)
            }
        }

        // The builder is converted through toString, so the returned SpannableString holds plain
        // text with no spans.
        return SpannableString(spannableStatusBuilder.toString())
    }

    /**
     * Picks a title from the (history section, order status) pair, then chooses the SLA form. The
     * live-clock form is used while the order is IN_PROGRESS or has no completedAt. Otherwise the
     * completed form, measured against completedAt, is used. Unlisted pairs give a null title,
     * which both helpers treat as absent.
     */
    private fun getOrderHistoryDetailsStatus(
        payload: OrderInfoHistoryStatusPayload,
        context: Context
    ): SpannableStringBuilder {

        val status = when (payload.section to payload.orderHistoryDetails.status) {

            OrderHistorySection.CROSS_DOCKING to OrderStatus.IN_PROGRESS,
            OrderHistorySection.DELIVERY to OrderStatus.IN_PROGRESS -> {
                context.getDeliveryInfoStatus(
                    payload.orderHistoryDetails.status
                )
            }

            // Delivery finished or cancelled and cross-docking cancelled use the pickup-aware,
            // two-argument getDeliveryInfoStatus inside the completion template, with the
            // completion time as the second argument.
            OrderHistorySection.CROSS_DOCKING to OrderStatus.CANCELLED,
            OrderHistorySection.DELIVERY to OrderStatus.FINISHED,
            OrderHistorySection.DELIVERY to OrderStatus.CANCELLED -> {
                context.getString(
                    R.string.order_info_history_status_completed,
                    context.getDeliveryInfoStatus(
                        payload.orderHistoryDetails.status,
                        payload.orderHistoryDetails.isPackagePickupOrderTask
                    ),
                    payload.orderHistoryDetails.completedAt?.let { completedAt ->
                        timeFormatter.get().format(completedAt)
                    }.orEmpty()
                )
            }

            // Cross-docking finished uses the fixed acceptance-finished text instead of a delivery
            // status, inside the same completion template.
            OrderHistorySection.CROSS_DOCKING to OrderStatus.FINISHED -> {
                context.getString(
                    R.string.order_info_history_status_completed,
                    context.getString(R.string.order_info_acceptance_status_finished),
                    payload.orderHistoryDetails.completedAt?.let { completedAt ->
                        timeFormatter.get().format(completedAt)
                    }.orEmpty()
                )
            }

            else -> null
        }

        // A null completedAt also routes to the live-clock form. The else branch is therefore
        // reached only with completedAt set, which getHistoryInfoSpannableText requires.
        return if (payload.orderHistoryDetails.status == OrderStatus.IN_PROGRESS ||
            payload.orderHistoryDetails.completedAt == null
        ) {
            getActiveInfoSpannableText(
                descriptionTitle = status,
                dueDate = payload.orderHistoryDetails.dueDate,
                deliveryTimeInterval = payload.orderHistoryDetails.deliveryTimeInterval,
                acceptedAt = payload.orderHistoryDetails.acceptedAt,
                completedAt = payload.orderHistoryDetails.completedAt,
                context = context,
                status = payload.orderHistoryDetails.status
            )
        } else {
            getHistoryInfoSpannableText(
                descriptionTitle = status,
                dueDate = payload.orderHistoryDetails.dueDate,
                deliveryTimeInterval = payload.orderHistoryDetails.deliveryTimeInterval,
                acceptedAt = payload.orderHistoryDetails.acceptedAt,
                completedAt = payload.orderHistoryDetails.completedAt,
                context = context,
                status = payload.orderHistoryDetails.status
            )
        }
    }

    /**
     * Turns one processing event into a log row: the time comes from timeFormatter and the text
     * from the event type. Only the four listed event types produce a title. Any other type gives
     * null, and the text is then empty even when a responsible person or a shipping method is
     * known.
     */
    private fun getOrderStatusLogItem(event: OrderProcessingEvent, context: Context): StatusLogViewItem {
        val descriptionTitle = when (event.type) {

            OrderProcessingEventType.PICKING_FINISHED -> {
                context.getString(R.string.order_info_processing_log_picking_finished)
            }

            OrderProcessingEventType.HUB_PICKING_FINISHED -> {
                context.getString(R.string.order_info_processing_log_hub_picking_finished)
            }

            OrderProcessingEventType.SHIPPING_STARTED  -> {
                context.getString(R.string.order_info_processing_log_shipping_started)
            }

            OrderProcessingEventType.SHIPPING_FINISHED  -> {
                context.getString(R.string.order_info_processing_log_shipping_finished)
            }

            else -> null
        }

        // The shipping method takes priority over the responsible person. CITY_MOBIL and
        // PARTNER_SERVICE show their lowercased method label. Any other method falls back to the
        // responsible person's full name, which may be null.
        val responsible = when (event.shippingMethod) {
            OrderTaskShippingMethod.CITY_MOBIL -> context.getString(R.string.shipping_method_status_city_mobil).lowercase()
            OrderTaskShippingMethod.PARTNER_SERVICE -> context.getString(R.string.shipping_method_status_partner_service).lowercase()
            else -> event.responsible?.fullName
        }

        // Example: title T with responsible R gives "T, R"; title T alone gives "T"; no title
        // gives "", whatever responsible holds.
        val text = when {
            descriptionTitle != null && responsible != null -> "$descriptionTitle, $responsible"
            descriptionTitle != null -> descriptionTitle
            else -> ""
        }

        // createdAt is formatted with timeFormatter, and the formatted time is the first value
        // passed to StatusLogViewItem, ahead of the text.
        return StatusLogViewItem(timeFormatter.get().format(event.createdAt), text)
    }

    /**
     * An inner class, so bindContent can read the adapter's list and imageLoader. Both overloads
     * reset editable, swipeable, clickable and divider on every bind, and set bottomLineDivider
     * from the next row's view type.
     */
    inner class OrderInfoItemViewHolder(
        binding: RowEditOrderBinding,
    ) : EditProductFieldViewHolder(binding) {

        fun bindContent(productPayload: OrderInfoProductItemPayload, position: Int) {
            setLabelText(productPayload.product.name)

            // Tags are added in a fixed order: marked, weighting caliber (built from
            // measurements), farm, then age restriction. A product with none of these flags gets
            // an empty list, so tags from an earlier bind do not remain.
            val tagsList = arrayListOf<TagChip>()
            if (productPayload.product.isMarked) tagsList.add(OrderTagChips.getMarkedProductImageTag())
            if (productPayload.product.isWeightingProduct) tagsList.add(OrderTagChips.getCaliberTag(context, productPayload.product.measurements))
            if (productPayload.product.isFarmCategory) tagsList.add(OrderTagChips.getFarmImageTag())
            if (productPayload.product.isHasAgeRestrictionCategory) tagsList.add(OrderTagChips.get18PlusTag())
            setTags(tagsList)

            // When the ordered and current quantities differ, the header shows the changed label
            // and the count shows both numbers. Otherwise the header is hidden and only the
            // current quantity is shown. Example: ordered 3, quantity 2 gives a visible header
            // with counts "3" and "2"; ordered 2, quantity 2 gives just "2".
            val quantityChanged = productPayload.orderedQuantity != productPayload.quantity
            header.visibility = if (quantityChanged) View.VISIBLE else View.GONE
            if (quantityChanged) {
                setHeaderText(R.string.delivery_order_changed_label)
                setCountChangedText(
                    productPayload.orderedQuantity.toString(),
                    productPayload.quantity.toString()
                )
            } else {
                setCountText(productPayload.quantity.toString())
            }
            // The label always reserves two lines, so product rows keep the same height whether
            // the name is short or wraps.
            setLabelMinLines(2)
            // The photo is loaded through imageLoader into the holder's image view, with the
            // carrot drawable as the placeholder.
            imageLoader.display(productPayload.product.photo, image, R.drawable.ic_placeholder_carrot_80)
            editable = false
            divider = false
            swipeable = false
            clickable = false

            // The bottom line is drawn only when the next row is also a product, so the last
            // product before a header, or at the end of the list, has none.
            val nextItem = list.getOrNull(position + 1) as OrderInfoFragmentField?
            bottomLineDivider = nextItem != null && nextItem.viewType == OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_PRODUCTS
        }

        /**
         * The promo overload sets no image and no tags. Its bottom line follows the same next-row
         * rule, but against VIEW_ORDER_INFO_PROMOS.
         */
        fun bindContent(promoPayload: OrderInfoPromoItemPayload, position: Int) {
            setLabelText(promoPayload.description)

            setCountText(promoPayload.quantity.toString())
            // Vertical padding of the content and the label's left padding come from the
            // picking_instruction dimensions. The label's other sides keep their current values.
            content.setPadding(
                content.paddingLeft,
                context.resources.getDimension(R.dimen.picking_instruction_padding_vertical).toInt(),
                content.paddingRight,
                context.resources.getDimension(R.dimen.picking_instruction_padding_vertical).toInt()
            )
            label.setPadding(
                context.resources.getDimension(R.dimen.picking_instruction_padding_horizontal).toInt(),
                label.paddingTop,
                label.paddingRight,
                label.paddingBottom
            )
            editable = false
            hasImage = false
            swipeable = false
            clickable = false
            divider = false

            val nextItem = list.getOrNull(position + 1) as OrderInfoFragmentField?
            bottomLineDivider = nextItem != null && nextItem.viewType == OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_INFO_PROMOS
        }
    }

    /**
     * An inner class, so it can reach the adapter's formatters and SLA helpers. Views are read
     * lazily from the binding on first access. content is the view that receives clicks through
     * setOnClickListener, not rootView.
     */
    inner class OrderTaskInfoItemViewHolder(
        val binding: RowOrderTaskItemFieldBinding,
    ) : ViewHolder(binding.root) {

        private val bottomDivider: View by lazy { binding.divider.root }

        val rootView: ViewGroup by lazy { binding.root }

        val context: Context by lazy { binding.root.context }

        val content: View by lazy { binding.fieldContent }

        private val headerView: TextView by lazy { binding.fieldHeader }

        private val subheaderView: TextView by lazy { binding.fieldSubheader }

        private val descriptionView: TextView by lazy { binding.fieldDescription }

        /**
         * getDivider reads back what setDivider wrote. GONE, not INVISIBLE, is used when the
         * divider is off, so it takes no space.
         */
        fun getDivider() = bottomDivider.visibility == View.VISIBLE

        fun setDivider(value: Boolean) {
            bottomDivider.visibility = if (value) View.VISIBLE else View.GONE
        }

        /**
         * The listener is attached to content, so a tap on the divider or elsewhere outside
         * content does not trigger it.
         */
        fun setOnClickListener(listener: View.OnClickListener) {
            content.setOnClickListener(listener)
        }

        /**
         * The header comes from the history section. The description starts as the destination
         * string held in sla, and the when below replaces it according to (section, status). Pairs
         * not listed, such as CROSS_DOCKING with a status other than IN_PROGRESS, FINISHED or
         * CANCELLED, leave just the destination.
         */
        fun bindContent(item: OrderInfoTaskHistoryItemPayload) {
            val sla = context.getOrderDestinationString(item.orderHistoryDetails.customerAddress)

            var descriptionTitle: CharSequence? = sla

            headerView.text = context.getHistoryPackageInfo(
                item.section,
                item.orderHistoryDetails
            )
            // A package pickup order shows its number with the return-number template, and every
            // other order uses the display-number template. The active overload uses the same
            // rule.
            subheaderView.text = if (item.orderHistoryDetails.isPackagePickupOrderTask) {
                context.getString(R.string.order_info_return_number, item.orderHistoryDetails.number)
            } else {
                context.getString(R.string.order_info_display_number, item.orderHistoryDetails.number)
            }

            when (item.section to item.orderHistoryDetails.status) {

                OrderHistorySection.DELIVERY to OrderStatus.IN_PROGRESS -> {
                    // An in-progress delivery shows the destination followed by the interval or
                    // the live-clock SLA, recomputed only when the row is bound.
                    descriptionTitle = getActiveInfoSpannableText(
                        descriptionTitle = sla,
                        dueDate = item.orderHistoryDetails.dueDate,
                        deliveryTimeInterval = item.orderHistoryDetails.deliveryTimeInterval,
                        acceptedAt = item.orderHistoryDetails.acceptedAt,
                        completedAt = item.orderHistoryDetails.completedAt,
                        context = context,
                        status = item.orderHistoryDetails.status
                    )
                }

                OrderHistorySection.CROSS_DOCKING to OrderStatus.IN_PROGRESS -> {
                    descriptionTitle = getActiveInfoSpannableText(
                        descriptionTitle = sla,
                        dueDate = item.orderHistoryDetails.dueDate,
                        deliveryTimeInterval = item.orderHistoryDetails.deliveryTimeInterval,
                        acceptedAt = item.orderHistoryDetails.acceptedAt,
                        completedAt = item.orderHistoryDetails.completedAt,
                        context = context,
                        status = item.orderHistoryDetails.status
                    )
                    // After the assignment, descriptionTitle is smart-cast to
                    // SpannableStringBuilder, and append returns that same builder. These lines
                    // therefore extend it in place, adding the DELIVERY package info on a new
                    // line.
                    descriptionTitle = descriptionTitle.append("\n")
                    descriptionTitle = descriptionTitle.append(
                        context.getHistoryPackageInfo(
                            OrderHistorySection.DELIVERY,
                            item.orderHistoryDetails
                        )
                    )
                }

                OrderHistorySection.DELIVERY to OrderStatus.FINISHED,
                OrderHistorySection.DELIVERY to OrderStatus.CANCELLED -> {
                    descriptionTitle = SpannableStringBuilder().apply {
                        // Here descriptionTitle still holds the destination string, so the result
                        // is the destination, a newline, then the completion text with the time,
                        // or without it when completedAt is null.
                        append(descriptionTitle)
                        append("\n")
                        append(
                            context.getString(
                                R.string.order_info_history_status_completed,
                                context.getDeliveryInfoStatus(
                                    item.orderHistoryDetails.status,
                                    item.orderHistoryDetails.isPackagePickupOrderTask
                                ),
                                item.orderHistoryDetails.completedAt?.let { completedAt ->
                                    timeFormatter.get().format(completedAt)
                                }.orEmpty()
                            )
                        )
                    }
                }

                OrderHistorySection.CROSS_DOCKING to OrderStatus.FINISHED,
                OrderHistorySection.CROSS_DOCKING to OrderStatus.CANCELLED -> {
                    descriptionTitle = SpannableStringBuilder().apply {
                        append(descriptionTitle)
                        append("\n")
                        // Cross-docking uses the one-argument getDeliveryInfoStatus without the
                        // pickup flag, and then adds the DELIVERY package info as a third line.
                        append(
                            context.getString(
                                R.string.order_info_history_status_completed,
                                context.getDeliveryInfoStatus(
                                    item.orderHistoryDetails.status
                                ),
                                item.orderHistoryDetails.completedAt?.let { completedAt ->
                                    timeFormatter.get().format(completedAt)
                                }.orEmpty()
                            )
                        )
                        append("\n")
                        append(
                            context.getHistoryPackageInfo(
                                OrderHistorySection.DELIVERY,
                                item.orderHistoryDetails
                            )
                        )
                    }
                }
            }

            descriptionView.text = descriptionTitle
        }

        /**
         * This is the active counterpart of the history overload. The header comes from
         * getOrderDetailsInfo with the task type, and the description starts from the destination
         * string before the when below changes it.
         */
        fun bindContent(item: OrderInfoTaskOrderItemPayload) {
            val headerText = context.getOrderDetailsInfo(
                item.type,
                item.orderDetails
            )

            headerView.text = headerText
            subheaderView.text = if (item.orderDetails.isPackagePickupOrderTask()) {
                context.getString(R.string.order_info_return_number, item.orderDetails.number)
            } else {
                context.getString(R.string.order_info_display_number, item.orderDetails.number)
            }

            val sla = context.getOrderDestinationString(item.orderDetails.customerAddress)

            var descriptionTitle: CharSequence? = sla

            // In-progress delivery, picking and hub picking show the destination plus the SLA or
            // interval. In-progress shipping and acceptance also add the DELIVERY details.
            // Cancelled and finished rows append a fixed status line, and shipping and acceptance
            // add the DELIVERY details as well. Any other pair, including every UNPICKING one,
            // leaves only the destination.
            when (item.type to item.orderDetails.status) {
                OrderTaskType.DELIVERY to OrderStatus.IN_PROGRESS,
                OrderTaskType.PICKING to OrderStatus.IN_PROGRESS,
                OrderTaskType.HUB_PICKING to OrderStatus.IN_PROGRESS -> {

                    descriptionTitle = getActiveInfoSpannableText(
                        descriptionTitle = sla,
                        dueDate = item.orderDetails.dueDate,
                        deliveryTimeInterval = item.orderDetails.deliveryTimeInterval,
                        acceptedAt = item.orderDetails.acceptedAt,
                        completedAt = item.orderDetails.completedAt,
                        context = context,
                        status = item.orderDetails.status
                    )
                }

                OrderTaskType.SHIPPING to OrderStatus.IN_PROGRESS,
                OrderTaskType.ACCEPTANCE to OrderStatus.IN_PROGRESS -> {

                    descriptionTitle = getActiveInfoSpannableText(
                        descriptionTitle = sla,
                        dueDate = item.orderDetails.dueDate,
                        deliveryTimeInterval = item.orderDetails.deliveryTimeInterval,
                        acceptedAt = item.orderDetails.acceptedAt,
                        completedAt = item.orderDetails.completedAt,
                        context = context,
                        status = item.orderDetails.status
                    )
                    descriptionTitle = descriptionTitle.append("\n")
                    descriptionTitle = descriptionTitle.append(
                        context.getOrderDetailsInfo(
                            OrderTaskType.DELIVERY,
                            item.orderDetails
                        )
                    )
                }

                // Unlike the other branches, this one does not append descriptionTitle, so a
                // packing order shows only the packing label and no destination.
                OrderTaskType.PICKING to OrderStatus.PACKING -> {
                    descriptionTitle = SpannableStringBuilder().apply {
                        append(context.getString(R.string.order_info_delivery_status_packing))
                    }
                }

                OrderTaskType.DELIVERY to OrderStatus.CANCELLED,
                OrderTaskType.PICKING to OrderStatus.CANCELLED,
                OrderTaskType.HUB_PICKING to OrderStatus.CANCELLED -> {
                    // Delivery, picking and hub picking share one cancelled text. Shipping and
                    // acceptance, below, use the same text and add the DELIVERY details after it.
                    descriptionTitle = SpannableStringBuilder().apply {
                        append(descriptionTitle)
                        append("\n")
                        append(context.getString(R.string.order_info_picking_status_cancelled))
                    }
                }

                OrderTaskType.SHIPPING to OrderStatus.CANCELLED,
                OrderTaskType.ACCEPTANCE to OrderStatus.CANCELLED -> {
                    descriptionTitle = SpannableStringBuilder().apply {
                        append(descriptionTitle)
                        append("\n")
                        append(context.getString(R.string.order_info_picking_status_cancelled))
                        append("\n")
                        append(
                            context.getOrderDetailsInfo(
                                OrderTaskType.DELIVERY,
                                item.orderDetails
                            )
                        )
                    }
                }

                OrderTaskType.PICKING to OrderStatus.FINISHED,
                OrderTaskType.HUB_PICKING to OrderStatus.FINISHED -> {
                    descriptionTitle = SpannableStringBuilder().apply {
                        append(descriptionTitle)
                        append("\n")
                        append(context.getString(R.string.order_info_picking_status_finished))
                    }
                }

                OrderTaskType.DELIVERY to OrderStatus.FINISHED -> {
                    descriptionTitle = SpannableStringBuilder().apply {
                        append(descriptionTitle)
                        append("\n")
                        append(context.getString(R.string.order_info_delivery_status_finished))
                    }
                }

                OrderTaskType.SHIPPING to OrderStatus.FINISHED,
                OrderTaskType.ACCEPTANCE to OrderStatus.FINISHED -> {
                    descriptionTitle = SpannableStringBuilder().apply {
                        append(descriptionTitle)
                        append("\n")
                        append(context.getString(R.string.order_info_delivery_status_finished))
                        append("\n")
                        append(
                            context.getOrderDetailsInfo(
                                OrderTaskType.DELIVERY,
                                item.orderDetails
                            )
                        )
                    }
                }
            }

            descriptionView.text = descriptionTitle
        }
    }
}

/*
 * Renders a finished supply task's history as a RecyclerView list of mixed rows: warehouse and
 * document labels, event log entries, accepted and defect headers, product, package, box and
 * oversize rows, action buttons and an ordered-quantity summary. Each SupplyHistoryFragmentField
 * pairs a SupplyHistoryViewType with an untyped value. getItemViewType passes the enum ordinal to
 * the RecyclerView, and onCreateViewHolder turns that ordinal back into the enum to pick a holder
 * class. onBindViewHolder then casts the value to the type that view type expects and calls a
 * binding function. Several view types share one holder class and differ only in which binding
 * extension fills it.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter

import java.text.SimpleDateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import java.math.BigDecimal
import java.util.Date

import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldRadioImageItemBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.utils.extentions.toWeightStringWithComma
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyBoxInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyHistoryLog
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyHistoryPackage
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyOversize
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompleted
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskEventType
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.toStringWithComma
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyHistoryFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyHistoryFragmentField.SupplyHistoryViewType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyHistoryFragmentField.SupplyHistoryViewType.*
import ru.calvotor.darkstore.featuresupply.legacy.presentation.holder.HistoryHeaderViewHolder
import ru.calvotor.darkstore.featuresupply.legacy.presentation.holder.SupplyBoxesFieldViewHolder

import javax.inject.Provider

/**
 * imageLoader fills product and oversize photos. The dateFormatter provider is read once per log
 * row and is also handed to every SupplyInfoQuantityViewHolder.
 */
class SupplyTaskHistoryAdapter(
    private val imageLoader: ImageLoader,
    val dateFormatter: Provider<SimpleDateFormat>
) :
    SwipeableAbstractAdapter<SupplyHistoryFragmentField>() {

    /**
     * The ordinal is decoded again with SupplyHistoryViewType.values()[viewType] in
     * onCreateViewHolder, so these two methods must keep using the same enum.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    /**
     * Both casts are unchecked. If a field's value does not match what its view type expects, or a
     * holder was created for a different type, binding throws ClassCastException instead of
     * skipping the row.
     */
    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val item = list[position]
        when (item.viewType) {
            VIEW_SUPPLY_HISTORY_WAREHOUSE_LABEL -> (holder as TextFieldViewHolder).bindContentWarehouse(
                item.value as String
            )

            VIEW_SUPPLY_HISTORY_EDO_LABEL -> (holder as TextFieldViewHolder).bindContentEdoLabel(
                item.value as Int
            )

            VIEW_SUPPLY_HISTORY_LOG -> (holder as TextFieldViewHolder).bindContentLog(item.value as SupplyHistoryLog)
            VIEW_SUPPLY_HISTORY_DOCUMENT_NUMBER -> (holder as TextFieldViewHolder).bindContentDocumentNumber(
                item.value as String
            )

            VIEW_SUPPLY_HISTORY_ITEMS_HEADER -> (holder as HistoryHeaderViewHolder).bindContentAccepted(
                item.value as SupplyTaskCompleted
            )

            VIEW_SUPPLY_HISTORY_ITEMS_HEADER_DEFECT -> (holder as HistoryHeaderViewHolder).bindContentDefected(
                item.value as SupplyTaskCompleted
            )

            VIEW_SUPPLY_HISTORY_PRODUCT_ITEM -> (holder as HistoryProductRecordViewHolder).bindContent(
                item.value as ProductRecord
            )

            VIEW_SUPPLY_HISTORY_PACKAGE_ITEM -> (holder as TextFieldViewHolder).bindSupplyPackage(
                item.value as SupplyHistoryPackage
            )

            VIEW_SUPPLY_HISTORY_PRODUCT_ITEM_DEFECT -> (holder as HistoryProductRecordViewHolder).bindContentAsDefect(
                item.value as ProductRecord
            )

            VIEW_SUPPLY_HISTORY_HUB_BOX_ITEM -> (holder as SupplyBoxesFieldViewHolder).bindContent(
                item.value as SupplyBoxInfo,
                null,
            )

            // Any list element that is not an InteractBtn is dropped silently. topDimension must
            // hold a dimension resource id; getDimension returns pixels as a Float, and toInt
            // truncates them, so 16.5 becomes 16.
            VIEW_SUPPLY_HISTORY_INTERACT_BUTTON -> {
                (holder as InteractionButtonViewHolder).bindButtons(
                    (item.value as List<*>).filterIsInstance<HiveInteractButtonView.InteractBtn>(),
                )
                val topDimension = item.topDimension as Int
                holder.rootView.setPaddingTop(holder.context.resources.getDimension(topDimension).toInt())
            }

            VIEW_SUPPLY_HISTORY_HUB_OVERSIZE_ITEM -> (holder as HistoryProductRecordViewHolder).bindContentAsOversize(
                item.value as SupplyOversize
            )
            // The padding_m offset is applied to both the top and bottom of the holder's content
            // view, while its left and right padding are kept.
            VIEW_SUPPLY_INFO_QUANTITY -> {
                (holder as SupplyInfoQuantityViewHolder).bindContent(
                    item.value as SupplyInfoQuantityViewHolder.InfoQuantityPayload,
                )
                holder.content.setPaddingTop(holder.context.resources.getDimensionPixelOffset(R.dimen.padding_m))
                holder.content.setPaddingBottom(
                    holder.context.resources.getDimensionPixelOffset(R.dimen.padding_m),
                )
            }
        }
    }

    /**
     * Package rows are not clickable. They show the package displayId in the large button text
     * style, with a divider and the text forced visible.
     */
    private fun TextFieldViewHolder.bindSupplyPackage(supplyPackage: SupplyHistoryPackage) {
        clickable = false
        setTextValue(supplyPackage.displayId, styleRes = R.style.text_button_medium_22_26)
        divider = true
        textVisibility = true
    }

    /**
     * This when is an expression over the enum, so it must be exhaustive: a new
     * SupplyHistoryViewType does not compile until it gets a branch here. The branch chosen must
     * also match the cast in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (SupplyHistoryViewType.values()[viewType]) {
            VIEW_SUPPLY_HISTORY_WAREHOUSE_LABEL,
            VIEW_SUPPLY_HISTORY_EDO_LABEL,
            VIEW_SUPPLY_HISTORY_LOG,
            VIEW_SUPPLY_HISTORY_DOCUMENT_NUMBER,
            VIEW_SUPPLY_HISTORY_PACKAGE_ITEM ->
                TextFieldViewHolder(
                    FieldTextAttributeBinding.inflate(inflater, parent, false)
                )

            // Accepted, defect and oversize rows share one product-row layout. Each is told apart
            // only by the bind method called on HistoryProductRecordViewHolder.
            VIEW_SUPPLY_HISTORY_PRODUCT_ITEM,
            VIEW_SUPPLY_HISTORY_PRODUCT_ITEM_DEFECT,
            VIEW_SUPPLY_HISTORY_HUB_OVERSIZE_ITEM ->
                HistoryProductRecordViewHolder(
                    RowEditOrderBinding.inflate(inflater, parent, false)
                )

            // Both header kinds reuse RowEditOrderBinding, the same layout as the product rows.
            VIEW_SUPPLY_HISTORY_ITEMS_HEADER,
            VIEW_SUPPLY_HISTORY_ITEMS_HEADER_DEFECT ->
                HistoryHeaderViewHolder(
                    RowEditOrderBinding.inflate(inflater, parent, false)
                )

            VIEW_SUPPLY_HISTORY_INTERACT_BUTTON -> InteractionButtonViewHolder(
                FieldInteractionButtonBinding.inflate(inflater, parent, false),
                inflater,
            )
            VIEW_SUPPLY_HISTORY_HUB_BOX_ITEM -> SupplyBoxesFieldViewHolder(
                FieldRadioImageItemBinding.inflate(
                    inflater,
                    parent,
                    false,
                ),
            )
            // The adapter's own formatter provider is passed in, so the summary header uses the
            // same date format as the log rows.
            VIEW_SUPPLY_INFO_QUANTITY -> SupplyInfoQuantityViewHolder(
                FieldTextAttributeBinding.inflate(inflater, parent, false),
                dateFormatter,
            )
        }
    }

    /**
     * Packages and package refunds show only the ordered quantity from supplyInfo. Boxes show
     * accepted lines and quantity through the hub layout, and every other type shows them as
     * products. The top padding is set again on each bind because holders are reused.
     */
    private fun HistoryHeaderViewHolder.bindContentAccepted(value: SupplyTaskCompleted) {
        clickable = false
        when (value.supplyInfo.type) {
            SupplyTaskType.PACKAGES, SupplyTaskType.PACKAGES_REFUND -> bindContentPackage(value.supplyInfo.orderedQuantity)
            SupplyTaskType.BOXES -> bindContentHub(value.historyAcceptedLines, value.historyAcceptedQuantity)
            else -> bindContentProducts(value.historyAcceptedLines, value.historyAcceptedQuantity)
        }
        rootView.setPaddingTop(context.resources.getDimension(R.dimen.content_margin_bottom).toInt())
    }

    /**
     * This mirrors bindContentAccepted but adds the supply_field_defect label. For packages and
     * boxes the numbers come from supplyInfo's ordered lines and quantity. Only the remaining
     * types use defectLines and defectQuantity.
     */
    private fun HistoryHeaderViewHolder.bindContentDefected(value: SupplyTaskCompleted) {
        clickable = false
        when (value.supplyInfo.type) {
            SupplyTaskType.PACKAGES, SupplyTaskType.PACKAGES_REFUND -> bindContentPackage(value.supplyInfo.orderedQuantity, R.string.supply_field_defect)
            SupplyTaskType.BOXES -> bindContentHub(value.supplyInfo.orderedLines, value.supplyInfo.orderedQuantity, R.string.supply_field_defect)
            else -> bindContentProducts(value.defectLines, value.defectQuantity, R.string.supply_field_defect)
        }
        rootView.setPaddingTop(context.resources.getDimension(R.dimen.content_margin_bottom).toInt())
    }

    /**
     * It is an inner class so that it can reach the adapter's imageLoader.
     */
    inner class HistoryProductRecordViewHolder(binding: RowEditOrderBinding) :
        EditProductFieldViewHolder(binding) {

        /**
         * The count shows the accepted quantity from productRecord.history. The header reports the
         * missed quantity in the error color only when it is above zero. Rows without history
         * clear both the header and the count.
         */
        fun bindContent(productRecord: ProductRecord) {
            setLabelText(productRecord.productInfo.name)
            setLabelMinLines(2)
            imageLoader.display(productRecord.productInfo.photo, image, R.drawable.ic_placeholder_carrot_80)

            editable = false
            divider = true
            clickable = true

            val item = productRecord.history

            if (item != null) {
                setCountText(item.acceptedQuantity.toStringWithComma())
                item.apply {
                    // The comparison uses compareTo, so a missed quantity of 0.00 is not above
                    // zero and falls through to clearing the header.
                    if (missedQuantity > BigDecimal.ZERO) {
                        when (productRecord.productInfo.unitCode) {
                            // Pieces, unknown units and milliliters show the missed amount as an
                            // integer. toInt truncates, so 2.7 is shown as "2".
                            QuantityUnit.PIECE, QuantityUnit.UNKNOWN, QuantityUnit.MILLILITER -> setHeaderText(
                                context.getString(
                                    R.string.supply_task_product_accepted_label_piece,
                                    missedQuantity.toInt().toString()
                                ),
                                R.attr.errorColor
                            )

                            // Kilograms keep the fraction and use comma formatting, so 1.25 is
                            // shown with a comma as the decimal separator.
                            QuantityUnit.KILOGRAM -> setHeaderText(
                                context.getString(
                                    R.string.supply_task_product_accepted_weight_label,
                                    missedQuantity.toStringWithComma()
                                ),
                                R.attr.errorColor
                            )

                            else -> {

                            }
                        }
                    } else {
                        setHeaderText(null)
                    }
                }
            } else {
                setHeaderText(null)
                setCountText(null)
            }
        }

        /**
         * Defect rows show withDefectedQuantity as the count and always clear the header. Apart
         * from that they match bindContent's read-only, clickable, divided setup.
         */
        fun bindContentAsDefect(productRecord: ProductRecord) {
            setLabelText(productRecord.productInfo.name)
            setCountText(productRecord.withDefectedQuantity.toStringWithComma())
            setHeaderText(null)
            setLabelMinLines(2)
            imageLoader.display(productRecord.productInfo.photo, image, R.drawable.ic_placeholder_carrot_80)

            editable = false
            divider = true
            clickable = true
        }

        /**
         * Oversize rows take their name, photo and quantity straight from SupplyOversize, with the
         * same read-only styling as product rows.
         */
        fun bindContentAsOversize(supplyOversize: SupplyOversize) {
            setLabelText(supplyOversize.name)
            setCountText(supplyOversize.quantity.toStringWithComma())
            setHeaderText(null)
            setLabelMinLines(2)
            imageLoader.display(supplyOversize.photo, image, R.drawable.ic_placeholder_carrot_80)

            editable = false
            divider = true
            clickable = true
        }
    }

    /**
     * The header is the order number label, and the top padding comes from
     * order_info_created_top_padding.
     */
    private fun TextFieldViewHolder.bindContentDocumentNumber(text: String) {
        clickable = false
        setHeaderValue(R.string.order_info_label_number)
        setTextValue(text)
        content.setPaddingTop(context.resources.getDimension(R.dimen.order_info_created_top_padding).toInt())
    }

    /**
     * The warehouse name is shown as a bold headline with no header.
     */
    private fun TextFieldViewHolder.bindContentWarehouse(name: String) {
        clickable = false
        setTextValue(name, styleRes = R.style.text_headline_bold_44_48)
    }

    /**
     * The Int is passed through setTextValue's Int overload. The header view is hidden, so only
     * that text shows.
     */
    private fun TextFieldViewHolder.bindContentEdoLabel(id: Int) {
        setTextValue(id)
        headerView.isVisible = false
        content.setPaddingTop(context.resources.getDimension(R.dimen.supply_history_edo_label_padding_top).toInt())
        clickable = false
    }

    /**
     * The header depends on the event type. Started, completed and canceled each get a fixed
     * string, and any other type leaves whatever header the reused holder already had.
     */
    private fun TextFieldViewHolder.bindContentLog(log: SupplyHistoryLog) {
        clickable = false

        when (log.eventType) {
            SupplyTaskEventType.STARTED -> {
                setHeaderValue(R.string.supply_pager_accepted)
            }

            SupplyTaskEventType.COMPLETED -> {
                setHeaderValue(R.string.supply_history_completed_header)
            }

            SupplyTaskEventType.CANCELED -> {
                setHeaderValue(R.string.supply_history_event_type_deleted)
            }

            else -> {

            }
        }

        // The text always starts with the formatted event time. The responsible person's full name
        // goes on a new line only when isShowResponsible is true and a responsible is present;
        // otherwise the time stands alone.
        val text = buildString {
            append(dateFormatter.get().format(log.eventTime))

            if (log.isShowResponsible) {
                val responsible = log.responsible
                if (responsible != null) {
                    appendLine()
                    append(responsible.fullName)
                }
            }
        }

        setTextValue(text)
    }

    /**
     * It is a nested class, not an inner one, so it gets the formatter through its constructor
     * rather than from the adapter.
     */
    class SupplyInfoQuantityViewHolder(
        val binding: FieldTextAttributeBinding,
        private val dateMonthFormatter: Provider<SimpleDateFormat>
    ): TextFieldViewHolder(binding) {

        /**
         * The header is the formatted delivery date. A non-empty document number is appended after
         * a comma, so date D and number "A1" give "D, A1". A null or empty number leaves only D.
         */
        fun bindContent(payload: InfoQuantityPayload) {
            clickable = false

            val formattedDeliveryDate = dateMonthFormatter.get().format(payload.deliveryDate)
            val headerValue = if (payload.documentNumber.isNullOrEmpty()) formattedDeliveryDate
            else "$formattedDeliveryDate, ${payload.documentNumber}"
            setHeaderValue(headerValue)

            // Weight is shown only when nothing was ordered by pieces
            val isWeight = payload.orderedQuantity == 0 &&
                (payload.orderedWeight?.compareTo(BigDecimal.ZERO) ?: 0) > 0

            // The weight test gives 0 pieces with weight 1.5 → the weight string, and 3 pieces
            // with weight 1.5 → the piece count 3. A null weight counts as zero. When
            // isShowContainers is true, the "full" string also receives orderedRollCageNumber;
            // otherwise the "_tara" string receives only lines and amount.
            val text = if (payload.isShowContainers) {
                val textId = when {
                    isWeight -> R.string.supply_root_task_info_quantity_weight_value_full
                    else -> R.string.supply_root_task_info_quantity_value_full
                }
                context.resources.getString(
                    textId,
                    payload.orderedLines,
                    if (isWeight) payload.orderedWeight?.toWeightStringWithComma() else payload.orderedQuantity,
                    payload.orderedRollCageNumber,
                )
            } else {
                val textId = when {
                    isWeight -> R.string.supply_root_task_info_quantity_weight_value_full_tara
                    else -> R.string.supply_root_task_info_quantity_value_full_tara
                }

                context.resources.getString(
                    textId,
                    payload.orderedLines,
                    if (isWeight) payload.orderedWeight?.toWeightStringWithComma() else payload.orderedQuantity,
                )
            }

            setTextValue(
                textValue = text,
                styleRes = R.style.text_caption_bold_30_32,
            )
        }

        /**
         * This holds the values behind the summary row. orderedWeight is used only when
         * orderedQuantity is zero, and orderedRollCageNumber only when isShowContainers is true.
         */
        data class InfoQuantityPayload(
            val deliveryDate: Date,
            val documentNumber: String?,
            val orderedLines: Int,
            val orderedQuantity: Int,
            val orderedWeight: BigDecimal?,
            val orderedRollCageNumber: Int,
            val isShowContainers: Boolean,
        )
    }
}

/**
 * This replaces only the top padding and keeps the view's current left, right and bottom padding.
 */
private fun View.setPaddingTop(paddingTop: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

/**
 * This replaces only the bottom padding and keeps the view's current left, top and right padding.
 */
private fun View.setPaddingBottom(paddingBottom: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

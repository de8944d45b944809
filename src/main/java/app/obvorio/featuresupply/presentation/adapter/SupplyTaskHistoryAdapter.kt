/*
 * Renders a supply task's history as one mixed RecyclerView list, where each
 * SupplyHistoryFragmentField carries a viewType and an untyped value. getItemViewType reports the
 * view type's ordinal. onCreateViewHolder turns that number back into the enum and picks one of
 * five holder kinds; several view types share a holder. onBindViewHolder casts the field's value
 * to the model that view type expects and styles the shared holder for that row. Product, defect
 * and oversize rows go through the inner HistoryProductRecordViewHolder, which loads photos with
 * the injected ImageLoader, while log rows format their time with the injected date formatter.
 */
package app.obvorio.featuresupply.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.adapter.SwipeableAbstractAdapter
import app.obvorio.coreui.databinding.FieldCheckboxItemBinding
import app.obvorio.coreui.databinding.FieldInteractionButtonBinding
import app.obvorio.coreui.databinding.FieldTextAttributeBinding
import app.obvorio.coreui.databinding.RowEditOrderBinding
import app.obvorio.coreui.holder.EditProductFieldViewHolder
import app.obvorio.coreui.holder.InteractionButtonViewHolder
import app.obvorio.coreui.holder.TextFieldViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.domain.model.ProductRecord
import app.obvorio.featuresupply.domain.model.QuantityUnit
import app.obvorio.featuresupply.domain.model.SupplyBoxInfo
import app.obvorio.featuresupply.domain.model.SupplyHistoryLog
import app.obvorio.featuresupply.domain.model.SupplyHistoryPackage
import app.obvorio.featuresupply.domain.model.SupplyOversize
import app.obvorio.featuresupply.domain.model.SupplyTaskCompleted
import app.obvorio.featuresupply.domain.model.SupplyTaskEventType
import app.obvorio.featuresupply.domain.model.SupplyTaskType
import app.obvorio.featuresupply.domain.model.SupplyType
import app.obvorio.featuresupply.presentation.toStringWithComma
import app.obvorio.featuresupply.presentation.adapter.item.SupplyHistoryFragmentField
import app.obvorio.featuresupply.presentation.holder.HistoryHeaderViewHolder
import app.obvorio.featuresupply.presentation.holder.SupplyBoxesFieldViewHolder

import java.math.BigDecimal
import java.text.SimpleDateFormat

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

/**
 * Built by injection; the Named qualifier picks which SimpleDateFormat binding formats log
 * timestamps, and get() is called on it for each log row bind rather than keeping one instance.
 */
class SupplyTaskHistoryAdapter @Inject constructor(
    private val imageLoader: ImageLoader,
    @Named("full_time_date")
    val dateFormatter: Provider<SimpleDateFormat>
) : SwipeableAbstractAdapter<SupplyHistoryFragmentField>() {

    /**
     * Returns the enum ordinal so onCreateViewHolder can recover the enum by indexing values();
     * both sides use the same enum, so they stay in step if constants are reordered.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // values()[viewType] throws for a number outside the enum's range, and RecyclerView only
        // passes numbers that getItemViewType returned. The when is exhaustive, so any new enum
        // constant must be given a holder here before this compiles.
        return when (SupplyHistoryFragmentField.SupplyHistoryViewType.values()[viewType]) {
            // These five plain text rows share TextFieldViewHolder; onBindViewHolder sets the
            // header, style and padding for each of them.
            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_EDO_LABEL,
            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_WAREHOUSE_LABEL,
            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_DOCUMENT_NUMBER,
            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_PACKAGE_ITEM,
            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_LOG -> {
                TextFieldViewHolder(
                    FieldTextAttributeBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }

            // The normal and defect headers share one holder and differ only in the values and
            // label passed when bound.
            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_ITEMS_HEADER,
            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_ITEMS_HEADER_DEFECT ->
                HistoryHeaderViewHolder(
                    RowEditOrderBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )

            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_INTERACT_BUTTON -> {
                InteractionButtonViewHolder(
                    FieldInteractionButtonBinding.inflate(inflater, parent, false),
                    inflater
                )
            }

            // Oversize, product and defect rows share one holder and are told apart by which bind
            // method onBindViewHolder calls.
            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_HUB_OVERSIZE_ITEM,
            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_PRODUCT_ITEM,
            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_PRODUCT_ITEM_DEFECT ->
                HistoryProductRecordViewHolder(
                    RowEditOrderBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )

            // Box rows are the only ones built on the checkbox item layout.
            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_HUB_BOX_ITEM ->
                SupplyBoxesFieldViewHolder(
                    FieldCheckboxItemBinding.inflate(inflater, parent, false)
                )
        }
    }

    override fun onBindViewHolder(
        holder: AbstractAdapter.ViewHolder,
        position: Int
    ) {
        // Each branch casts field.value to the type its view type carries. A mismatched value
        // throws ClassCastException, so whoever builds the list must pair view types and values
        // exactly as these casts expect.
        val field = list[position]
        when (field.viewType) {
            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_EDO_LABEL -> {
                (holder as TextFieldViewHolder).apply {
                    // Here the value must be an Int, which goes to setTextValue's Int overload.
                    // The header is hidden, and only the top padding is replaced, with the EDO
                    // label dimension; left, right and bottom paddings are kept.
                    setTextValue(field.value as Int)
                    headerView.isVisible = false
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.supply_history_edo_label_padding_top)
                            .toInt(),
                        content.paddingRight,
                        content.paddingBottom
                    )
                    setClickable(false)
                }
            }

            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_HUB_OVERSIZE_ITEM -> {
                val viewHolder = (holder as HistoryProductRecordViewHolder)
                // Value must be a SupplyOversize; its own name, quantity and photo are shown
                // instead of a ProductRecord's.
                viewHolder.bindContentAsOversize(field.value as SupplyOversize)
            }

            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_PRODUCT_ITEM -> {
                val viewHolder = (holder as HistoryProductRecordViewHolder)
                viewHolder.bindContent(field.value as ProductRecord)
            }

            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_PACKAGE_ITEM -> {
                (holder as TextFieldViewHolder).apply {
                    // Shows the package's display id in the medium button text style, with a
                    // divider below it.
                    val value = field.value as SupplyHistoryPackage
                    setClickable(false)
                    setTextValue(value.displayId, style = R.style.text_button_medium_22_26)
                    setDivider(true)
                    setTextVisibility(true)
                }
            }

            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_HUB_BOX_ITEM -> {
                (holder as SupplyBoxesFieldViewHolder).bindContent(field.value as SupplyBoxInfo, null)
            }

            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_PRODUCT_ITEM_DEFECT -> {
                val viewHolder = (holder as HistoryProductRecordViewHolder)
                viewHolder.bindContentAsDefect(field.value as ProductRecord)
            }

            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_LOG -> {
                (holder as TextFieldViewHolder).apply {
                    val value = field.value as SupplyHistoryLog
                    setClickable(false)
                    // Only STARTED, COMPLETED and CANCELED set a header here; for any other event
                    // type no header is set.
                    when (value.eventType) {
                        SupplyTaskEventType.STARTED ->
                            setHeaderValue(R.string.supply_pager_accepted)

                        SupplyTaskEventType.COMPLETED ->
                            setHeaderValue(R.string.supply_history_completed_header)

                        SupplyTaskEventType.CANCELED ->
                            setHeaderValue(R.string.supply_history_event_type_edo_canceled)

                        else -> {}
                    }
                    // Event time, followed by the responsible person's name on a new line
                    val text = StringBuilder()
                    // Formatting uses whatever formatter the Provider returns on this call.
                    text.append(dateFormatter.get().format(value.eventTime))
                    value.responsible?.let { responsible ->
                        text.append("\n")
                        text.append(responsible.fullName)
                    }
                    setTextValue(text.toString())
                }
            }

            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_ITEMS_HEADER -> {
                (holder as HistoryHeaderViewHolder).apply {
                    // Value must be a SupplyTaskCompleted. After binding, the root view's top
                    // padding is set from content_margin_bottom and its other paddings are kept.
                    val value = field.value as SupplyTaskCompleted
                    setClickable(false)
                    // PACKAGES and PACKAGES_REFUND show only the ordered quantity. BOXES shows
                    // ordered lines and quantity and flags whether the supply type is EAPTEKA.
                    // Every other task type shows ordered lines and quantity as a product list.
                    when (value.supplyInfo.type) {
                        SupplyTaskType.PACKAGES,
                        SupplyTaskType.PACKAGES_REFUND ->
                            bindContentPackage(value.supplyInfo.orderedQuantity)

                        SupplyTaskType.BOXES ->
                            bindContentHub(
                                value.supplyInfo.orderedLines,
                                value.supplyInfo.orderedQuantity,
                                isEapteka = value.supplyInfo.supplyType == SupplyType.EAPTEKA
                            )

                        else ->
                            bindContentProducts(
                                value.supplyInfo.orderedLines,
                                value.supplyInfo.orderedQuantity
                            )
                    }
                }
                (holder as HistoryHeaderViewHolder).rootView?.setPadding(
                    holder.rootView.paddingLeft,
                    holder.context.resources.getDimension(R.dimen.content_margin_bottom).toInt(),
                    holder.rootView.paddingRight,
                    holder.rootView.paddingBottom
                )
            }

            // Same branching as the normal header, with the defect label passed to each bind. Only
            // the product case switches to defectLines and defectQuantity; package and box defect
            // headers still show the ordered figures.
            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_ITEMS_HEADER_DEFECT -> {
                (holder as HistoryHeaderViewHolder).apply {
                    val value = field.value as SupplyTaskCompleted
                    setClickable(false)
                    when (value.supplyInfo.type) {
                        SupplyTaskType.PACKAGES,
                        SupplyTaskType.PACKAGES_REFUND ->
                            bindContentPackage(
                                value.supplyInfo.orderedQuantity,
                                R.string.supply_field_defect
                            )

                        SupplyTaskType.BOXES ->
                            bindContentHub(
                                value.supplyInfo.orderedLines,
                                value.supplyInfo.orderedQuantity,
                                R.string.supply_field_defect,
                                value.supplyInfo.supplyType == SupplyType.EAPTEKA
                            )

                        else ->
                            bindContentProducts(
                                value.defectLines,
                                value.defectQuantity,
                                R.string.supply_field_defect
                            )
                    }
                }
                (holder as HistoryHeaderViewHolder).rootView?.setPadding(
                    holder.rootView.paddingLeft,
                    holder.context.resources.getDimension(R.dimen.content_margin_bottom).toInt(),
                    holder.rootView.paddingRight,
                    holder.rootView.paddingBottom
                )
            }

            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_WAREHOUSE_LABEL -> {
                (holder as TextFieldViewHolder).apply {
                    // Value must be a String; it is shown as a large bold headline.
                    val value = field.value as String
                    setClickable(false)
                    setTextValue(value, style = R.style.text_headline_bold_44_48)
                }
            }

            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_INTERACT_BUTTON -> {
                (holder as InteractionButtonViewHolder).apply {
                    // The cast to List<SupplyTaskEventType> is unchecked because of erasure, so
                    // wrong element types fail only when the list is used. After binding,
                    // topDimension must be non-null or !! throws; it is resolved as a dimension
                    // resource and sets the button row's top padding.
                    bindButtons(field.value as List<SupplyTaskEventType>)
                }
                (holder as InteractionButtonViewHolder).rootView.setPadding(
                    holder.rootView.paddingLeft,
                    holder.context.resources.getDimension(field.topDimension!!)
                        .toInt(),
                    holder.rootView.paddingRight,
                    holder.rootView.paddingBottom
                )

            }

            SupplyHistoryFragmentField.SupplyHistoryViewType.VIEW_SUPPLY_HISTORY_DOCUMENT_NUMBER -> {
                (holder as TextFieldViewHolder).apply {
                    // Value must be a String. It is shown under the order number header, with the
                    // top padding replaced by order_info_created_top_padding.
                    val value = field.value as String
                    setClickable(false)
                    setHeaderValue(R.string.order_info_label_number)
                    setTextValue(value)
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.order_info_created_top_padding)
                            .toInt(),
                        content.paddingRight,
                        content.paddingBottom
                    )
                }
            }
        }
    }

    /**
     * Declared inner so it can reach the adapter's imageLoader.
     */
    inner class HistoryProductRecordViewHolder(
        binding: RowEditOrderBinding
    ) : EditProductFieldViewHolder(binding) {

        /**
         * When history is null, both the header and the count are cleared. Otherwise the count
         * shows the accepted quantity, and the header shows the missed quantity, but only when it
         * is above zero.
         */
        fun bindContent(productRecord: ProductRecord) = with(productRecord) {
            setLabelText(productInfo.name)
            setLabelMinLines(2)
            imageLoader.display(
                url = productInfo.photo,
                view = image,
                placeholderResId = R.drawable.ic_placeholder_carrot_80
            )
            setEditable(false)
            setDivider(true)
            setClickable(true)
            history?.let { history ->
                setCountText(history.acceptedQuantity.toStringWithComma())

                // BigDecimal's > uses compareTo, so a missed quantity of 0.00 counts as zero and
                // clears the header, while 0.01 shows it.
                if (history.missedQuantity > BigDecimal.ZERO) {
                    // Units other than UNKNOWN, PIECE and KILOGRAM set no header at all, even when
                    // some quantity was missed.
                    when (productRecord.productInfo.unitCode) {
                        QuantityUnit.UNKNOWN,
                        QuantityUnit.PIECE -> {
                            // Piece counts go through toInt(), which drops any fraction, so a
                            // missed quantity of 1.5 shows as "1". The text is tinted with the
                            // theme's errorColor attribute.
                            setHeaderText(
                                context.getString(
                                    R.string.supply_task_product_accepted_label_piece,
                                    history.missedQuantity.toInt().toString()
                                ), R.attr.errorColor
                            )
                        }

                        QuantityUnit.KILOGRAM -> {
                            // Weight keeps its fraction and is formatted with toStringWithComma
                            // rather than being truncated.
                            setHeaderText(
                                context.getString(
                                    R.string.supply_task_product_accepted_weight_label,
                                    history.missedQuantity.toStringWithComma()
                                ), R.attr.errorColor
                            )
                        }

                        else -> {}
                    }
                } else {
                    // When nothing was missed, the header is cleared so a recycled holder does not
                    // keep an earlier row's warning.
                    setHeaderText(null)
                }
            } ?: run {
                // Both fields are reset so a recycled holder shows no stale count or header.
                setHeaderText(null)
                setCountText(null)
            }
        }

        /**
         * The count shows withDefectedQuantity, and the header is always cleared, whatever the
         * record's history holds.
         */
        fun bindContentAsDefect(productRecord: ProductRecord) = with(productRecord) {
            setLabelText(productInfo.name)
            setCountText(productRecord.withDefectedQuantity.toStringWithComma())
            setHeaderText(null)
            setLabelMinLines(2)
            imageLoader.display(
                url = productInfo.photo,
                view = image,
                placeholderResId = R.drawable.ic_placeholder_carrot_80
            )
            setEditable(false)
            setDivider(true)
            setClickable(true)
        }

        /**
         * Same layout as a product row, but the name, quantity and photo all come from the
         * SupplyOversize itself.
         */
        fun bindContentAsOversize(supplyOversize: SupplyOversize) = with(supplyOversize) {
            setLabelText(supplyOversize.name)
            setCountText(supplyOversize.quantity.toStringWithComma())
            setHeaderText(null)
            setLabelMinLines(2)
            imageLoader.display(
                url = photo,
                view = image,
                placeholderResId = R.drawable.ic_placeholder_carrot_80
            )
            setEditable(false)
            setDivider(true)
            setClickable(true)
        }
    }
}

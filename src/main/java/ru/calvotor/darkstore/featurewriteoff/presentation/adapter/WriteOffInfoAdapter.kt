/*
 * Shows a write-off task's details as list rows: creation date, status, position and piece totals,
 * an optional millilitre/gram totals row, and interaction buttons. getItemViewType turns each
 * field's InfoViewType into its ordinal, onCreateViewHolder maps that ordinal back to the enum to
 * pick a holder, and onBindViewHolder casts both the holder and the field's untyped value by the
 * same view type. Holders are shared between row types and recycled, so every bind branch sets its
 * own visibility and padding. The quantity row checks the next list item to choose its bottom
 * padding, so the order of rows affects layout.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import java.text.SimpleDateFormat
import java.util.Date

import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.feature_write_off.databinding.WriteOffTotalQuntityBinding
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskStatus
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskType
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffInfoFragmentField
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffInfoFragmentField.InfoViewType
import ru.calvotor.darkstore.featurewriteoff.presentation.holder.TotalQuantityViewHolder

import javax.inject.Provider

/**
 * The formatters are Providers, and get() is called on each date bind rather than once per
 * adapter.
 */
class WriteOffInfoAdapter(
    val dateMonthFormatter: Provider<SimpleDateFormat>,
    val dateTimeFormatter: Provider<SimpleDateFormat>
) : AbstractAdapter<WriteOffInfoFragmentField>() {

    /**
     * The view type is only the enum ordinal, and onCreateViewHolder decodes it with
     * InfoViewType.values(), so both sides stay consistent whatever the enum order.
     */
    override fun getItemViewType(position: Int): Int =
        list[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when below has no else branch, so any new InfoViewType constant must be given a
        // holder here before the code compiles.
        val fieldViewType = InfoViewType.values()[viewType]

        return when (fieldViewType) {
            // Date and status rows share TextFieldViewHolder, and both quantity rows share
            // TotalQuantityViewHolder, so a recycled holder may still carry the other row type's
            // settings.
            InfoViewType.VIEW_INFO_DATE_CREATED, InfoViewType.VIEW_INFO_STATUS -> {
                TextFieldViewHolder(
                    FieldTextAttributeBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            InfoViewType.VIEW_INFO_QUANTITY_COFFEE, InfoViewType.VIEW_INFO_QUANTITY -> {
                TotalQuantityViewHolder(
                    WriteOffTotalQuntityBinding.inflate(inflater, parent, false)
                )
            }
            InfoViewType.VIEW_INFO_INTERACT_BTN -> {
                InteractionButtonViewHolder(
                    FieldInteractionButtonBinding.inflate(inflater, parent, false),
                    inflater
                )
            }
        }
    }

    /**
     * Each branch casts field.value to the type its view type implies: Date, WriteOffTaskStatus,
     * WriteOffTask or a List. A field built with a value of a different type throws
     * ClassCastException here.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]

        when (field.viewType) {
            InfoViewType.VIEW_INFO_DATE_CREATED -> {
                with(holder as TextFieldViewHolder) {
                    val date = field.value as Date

                    clickable = false
                    // The header joins both formatter outputs for the same date with ", " between
                    // them, as in "<month part>, <time part>".
                    setHeaderValue(
                        "${dateMonthFormatter.get().format(date)}, ${dateTimeFormatter.get().format(date)}"
                    )
                }
            }
            InfoViewType.VIEW_INFO_STATUS -> {
                with(holder as TextFieldViewHolder) {
                    val taskStatus = field.value as WriteOffTaskStatus
                    clickable = false
                    setHeaderValue(R.string.write_off_info_frov_task_status)
                    setTextValue(
                        when (taskStatus) {
                            // Any status other than these three falls to the else branch and shows
                            // the unknown-status text.
                            WriteOffTaskStatus.PENDING -> R.string.write_off_task_status_pending
                            WriteOffTaskStatus.RUNNING -> R.string.write_off_task_status_running
                            WriteOffTaskStatus.FINISHED -> R.string.write_off_task_status_finished
                            else -> R.string.write_off_task_status_unknown
                        }
                    )
                    // Only the bottom padding is replaced, so this row sits at a fixed gap above
                    // the following row.
                    rootView.setPadding(
                        rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight,
                        context.resources.getDimension(R.dimen.write_off_info_frov_padding_interact_top).toInt()
                    )
                }

            }
            InfoViewType.VIEW_INFO_QUANTITY -> {
                with(holder as TotalQuantityViewHolder) {
                    val task = field.value as WriteOffTask
                    // This flag is set to true here and to false in the coffee branch, because the
                    // two rows reuse the same holder class.
                    headingVisible = true

                    heading = (
                        if (task.type == WriteOffTaskType.EXPIRING_PRODUCTS) {
                            context.resources.getString(R.string.field_part_quantity)
                        } else {
                            context.resources.getString(R.string.write_off_info_frov_count_header)
                        }
                    )

                    // Expiring-product tasks take nullable totals from the task and show null as
                    // 0, while other types count the products list and use totalPieceItems. For
                    // example, a task with 3 products and totalPieceItems 12 shows 3 on the left
                    // and 12 on the right.
                    val countPos =
                        if (task.type == WriteOffTaskType.EXPIRING_PRODUCTS) {
                            task.totalSku ?: 0
                        } else {
                            task.products.size
                        }

                    val piece =
                        if (task.type == WriteOffTaskType.EXPIRING_PRODUCTS) {
                            task.totalItems ?: 0
                        } else {
                            task.totalPieceItems
                        }

                    // String.format fills the resource template with the number using the default
                    // locale.
                    leftQuantity = (
                        String.format(
                            context.getString(R.string.write_off_info_quantity_value_pos),
                            countPos
                        )
                    )
                    rightQuantity = (
                        String.format(
                            context.getString(R.string.write_off_info_quantity_value_piece),
                            piece
                        )
                    )
                    // No bottom padding when the coffee totals row follows directly
                    if (list.getOrNull(position + 1)?.viewType == InfoViewType.VIEW_INFO_QUANTITY_COFFEE) {
                        // getOrNull lets the last row in the list fall through to the else branch
                        // instead of throwing. For example, in [DATE, STATUS, QUANTITY,
                        // QUANTITY_COFFEE, BTN] the QUANTITY row at position 2 sees position 3 and
                        // drops its bottom gap.
                        rootView.setPadding(
                            rootView.paddingLeft,
                            context.resources.getDimension(R.dimen.write_off_info_frov_padding_top).toInt(),
                            rootView.paddingRight,
                            context.resources.getDimension(R.dimen.supply_zero_padding).toInt()
                        )
                    } else {
                        rootView.setPadding(
                            rootView.paddingLeft,
                            context.resources.getDimension(R.dimen.write_off_info_frov_padding_top).toInt(),
                            rootView.paddingRight,
                            context.resources.getDimensionPixelOffset(R.dimen.write_off_info_frov_padding_bottom)
                        )
                    }
                }
            }
            InfoViewType.VIEW_INFO_QUANTITY_COFFEE -> {
                with(holder as TotalQuantityViewHolder) {
                    val task = field.value as WriteOffTask
                    // The heading is hidden because this row continues the quantity block bound
                    // just above it.
                    headingVisible = false

                    leftQuantity = (
                        String.format(
                            context.getString(R.string.write_off_info_quantity_value_ml),
                            task.totalMillilitres
                        )
                    )
                    rightQuantity = (
                        String.format(
                            context.getString(R.string.write_off_info_quantity_value_gr),
                            task.totalGrams
                        )
                    )
                    // The small top padding pairs with the zero bottom padding the quantity row
                    // sets, and the normal bottom gap closes the block.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimension(R.dimen.padding_xxs).toInt(),
                        rootView.paddingRight,
                        context.resources.getDimension(R.dimen.write_off_info_frov_padding_bottom).toInt()
                    )
                }
            }
            InfoViewType.VIEW_INFO_INTERACT_BTN -> {
                with(holder as InteractionButtonViewHolder) {
                    // filterIsInstance drops elements that are not InteractBtn, so the unchecked
                    // List cast cannot fail on element types. A value that is not a List still
                    // throws.
                    val buttons =
                        (field.value as List<*>).filterIsInstance<HiveInteractButtonView.InteractBtn>()

                    bindButtons(buttons)

                    // Only the top padding is set, and the bottom keeps whatever the layout or a
                    // previous bind left.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimension(R.dimen.write_off_info_frov_padding_medium).toInt(),
                        rootView.paddingRight,
                        rootView.paddingBottom
                    )
                }
            }
        }
    }
}

/*
 * Renders the summary of a roll cage supply task as a RecyclerView list of RollCageTaraInfoField
 * rows. These rows cover the header, date, tara, quantities, temperature categories, task status
 * and action buttons. Each item's ViewType ordinal selects the holder built in onCreateViewHolder.
 * onBindViewHolder casts the item's untyped value to what that row needs, and rows are bound
 * entirely from the item, so a wrong value type throws at bind time. Several branches look at the
 * neighbouring items in list to pick padding or a divider. categoryDefaultTopPadding, captured
 * when a category holder is created, lets recycled category rows get their original padding back.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import java.math.BigDecimal
import java.text.SimpleDateFormat
import kotlin.collections.getOrNull
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTemperatureCategoryQuentityBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.utils.extentions.toWeightStringWithComma
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskStatus
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyType
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.TemperatureCategoryQuantityViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageTaraInfoField
import javax.inject.Provider

class RollCageTaraInfoAdapter(val dateFormatter: Provider<SimpleDateFormat>) :
    AbstractAdapter<RollCageTaraInfoField>() {

    /**
     * Holds the layout's own top padding from the most recently created category holder. Category
     * binds use it to undo the larger padding that a recycled holder may have picked up at another
     * position.
     */
    private var categoryDefaultTopPadding = 0

    override fun getItemViewType(position: Int): Int =
        list[position].viewType.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        when (item.viewType) {
            RollCageTaraInfoField.ViewType.INFO_HEADER -> {
                holder as HeaderFieldViewHolder
                val supplyInfo = item.value as SupplyInfo
                // The two logistics supply types get fixed titles, and every other type shows the
                // counterparty name.
                holder.setTextValue(
                    when (supplyInfo.supplyType) {
                        SupplyType.LOGISTICS_SCAN_BARCODE ->
                            holder.context.getString(R.string.roll_cage_barcode_scan_number_ttn_title)
                        SupplyType.LOGISTICS_CONTAINER_ACCEPTANCE ->
                            holder.context.getString(R.string.roll_cage_accounting)
                        else ->
                            supplyInfo.counterpartyName
                    }
                )
                holder.rootView.updatePadding(
                    top = holder.context.resources.getDimensionPixelOffset(
                        R.dimen.padding_s
                    ),
                    bottom = holder.context.resources.getDimensionPixelOffset(
                        R.dimen.padding_m
                    )
                )
            }
            RollCageTaraInfoField.ViewType.INFO_DATE -> {
                holder as TextFieldViewHolder
                // SimpleDateFormat.format(Object) accepts a Date or a Number, so any other value
                // type throws IllegalArgumentException.
                holder.setHeaderValue(dateFormatter.get().format(item.value))
            }
            RollCageTaraInfoField.ViewType.INFO_TARA -> {
                holder as TextFieldViewHolder
                holder.setHeaderValue(holder.context.getString(R.string.roll_cage_task_info_tara))
                holder.setTextValue(
                    item.value as String,
                    styleRes = R.style.text_caption_bold_30_32
                )
                holder.content.updatePadding(
                    top = holder.content.resources.getDimension(R.dimen.padding_m).toInt()
                )
            }
            RollCageTaraInfoField.ViewType.INFO_QUANTITY -> {
                holder as TextFieldViewHolder
                holder.content.updatePadding(
                    top = holder.content.resources.getDimension(R.dimen.padding_m).toInt(),
                    bottom = holder.content.resources.getDimension(R.dimen.padding_m).toInt()
                )
                holder.setHeaderValue(R.string.roll_cage_task_info_amount)
                val supplyInfo = item.value as SupplyInfo
                // The weight wording is used only when no pieces were ordered and orderedWeight is
                // non-null and above zero. For example, quantity 0 with weight 2.5 gives the
                // weight string. Quantity 0 with a null or zero weight falls back to the piece
                // string showing 0. The BigDecimal comparison ignores scale, so 0.00 does not
                // count as positive.
                holder.setTextValue(
                    textValue =
                    if (supplyInfo.orderedQuantity == 0 && supplyInfo.orderedWeight?.let { it > BigDecimal.ZERO } == true) {
                        holder.context.getString(
                            R.string.roll_cage_root_task_info_quantity_value_weight,
                            supplyInfo.orderedLines,
                            supplyInfo.orderedWeight?.toWeightStringWithComma()
                        )
                    } else {
                        holder.context.getString(
                            R.string.roll_cage_root_task_info_quantity_value,
                            supplyInfo.orderedLines,
                            supplyInfo.orderedQuantity
                        )
                    },
                    styleRes = R.style.text_caption_bold_30_32
                )
            }
            RollCageTaraInfoField.ViewType.INFO_PRODUCT_CATEGORY -> {
                holder as TemperatureCategoryQuantityViewHolder
                val payload = item.value as TemperatureCategoryQuantityViewHolder.TemperatureCategoryPayload
                // Any temperature mode other than freezing or cooling, null included, is shown as
                // the general category.
                holder.setTemperatureText(
                    when (payload.temperatureMode) {
                        TemperatureMode.FREEZING -> R.string.temperature_mode_subheader_freezing
                        TemperatureMode.COOLING -> R.string.temperature_mode_subheader_cooling
                        else -> R.string.supply_goods_subheader_general
                    }
                )
                holder.setQuantityText(
                    if (payload.orderedQuantity == 0 && payload.orderedWeight > BigDecimal.ZERO) {
                        holder.context.getString(
                            R.string.roll_cage_discrepancy_weight,
                            payload.orderedWeight.toWeightStringWithComma()
                        )
                    } else {
                        holder.context.getString(
                            R.string.roll_cage_discrepancy_piece,
                            payload.orderedQuantity.toString()
                        )
                    }
                )
                // A divider appears only when the next row exists and is also a category row. A
                // run of three category rows therefore gets two dividers, and the last category
                // never gets one.
                holder.divider = (
                    (position < itemCount - 1 &&
                        list.getOrNull(position + 1)?.viewType ==
                        RollCageTaraInfoField.ViewType.INFO_PRODUCT_CATEGORY)
                )
                // A category row directly above the quantity row gets the larger top padding.
                // Otherwise the layout's original top padding is restored.
                if (list.getOrNull(position + 1)?.viewType == RollCageTaraInfoField.ViewType.INFO_QUANTITY) {
                    holder.rootLayout.updatePadding(
                        top = holder.rootLayout.resources.getDimension(R.dimen.padding_l).toInt()
                    )
                } else {
                    holder.rootLayout.updatePadding(top = categoryDefaultTopPadding)
                }
            }
            RollCageTaraInfoField.ViewType.INFO_INTERACT_BUTTON -> {
                holder as InteractionButtonViewHolder
                // The value is cast unchecked to a list of InteractBtn, so a wrongly typed list
                // fails only when its elements are used.
                holder.bindButtons(item.value as List<HiveInteractButtonView.InteractBtn>)
                // The first button row in a run, including one at position 0 where getOrNull(-1)
                // returns null, gets roll_cage_acceptance_button_padding. Each button row that
                // directly follows another button row gets the smaller padding_s.
                if (list.getOrNull(position - 1)?.viewType ==
                    RollCageTaraInfoField.ViewType.INFO_INTERACT_BUTTON
                ) {
                    holder.rootView.updatePadding(
                        top = holder.context.resources.getDimensionPixelSize(R.dimen.padding_s)
                    )
                } else {
                    holder.rootView.updatePadding(
                        top = holder.context.resources.getDimensionPixelSize(R.dimen.roll_cage_acceptance_button_padding)
                    )
                }
            }
            RollCageTaraInfoField.ViewType.INFO_CONTAINER_QUANTITY -> {
                holder as TextFieldViewHolder
                holder.content.updatePadding(
                    top = holder.content.resources.getDimension(R.dimen.padding_m).toInt(),
                    bottom = holder.content.resources.getDimension(R.dimen.padding_m).toInt()
                )
                holder.setHeaderValue(R.string.roll_cage_task_info_amount)
                // The pair's first and second fill the two arguments of the same format string
                // used by the piece branch of INFO_QUANTITY, in that order. The cast is unchecked.
                val items = item.value as Pair<Int, Int>
                holder.setTextValue(
                    textValue =
                    holder.context.getString(
                        R.string.roll_cage_root_task_info_quantity_value,
                        items.first,
                        items.second
                    ),
                    styleRes = R.style.text_caption_bold_30_32
                )
            }
            RollCageTaraInfoField.ViewType.INFO_TASK_STATUS -> {
                holder as TextFieldViewHolder
                holder.content.updatePadding(
                    top = holder.content.resources.getDimension(R.dimen.padding_m).toInt(),
                    bottom = holder.content.resources.getDimension(R.dimen.padding_m).toInt()
                )
                // Only these three statuses map to a label. For any other status the let block is
                // skipped, so neither setHeaderValue nor setTextValue runs for this bind.
                when (item.value as SupplyTaskStatus) {
                    SupplyTaskStatus.READY_FOR_ACCEPTANCE -> R.string.roll_cage_info_status_pending
                    SupplyTaskStatus.PROCESSING -> R.string.roll_cage_info_status_running
                    SupplyTaskStatus.COMPLETED -> R.string.roll_cage_info_status_finished
                    else -> null
                }?.let { resId ->
                    holder.setHeaderValue(headerValue = R.string.roll_cage_info_status_label)
                    holder.setTextValue(
                        textValue = holder.context.getString(resId),
                        styleRes = R.style.text_body_regular_18_24
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Date, tara, quantity, container quantity and status rows all use the same
        // TextFieldViewHolder layout, but each has its own view type. RecyclerView pools holders
        // by view type, so padding set while binding one kind never carries into a holder reused
        // for another kind.
        val viewHolder = when (RollCageTaraInfoField.ViewType.values()[viewType]) {
            RollCageTaraInfoField.ViewType.INFO_HEADER -> HeaderFieldViewHolder(
                FieldHeaderListBinding.inflate(inflater, parent, false)
            )
            RollCageTaraInfoField.ViewType.INFO_DATE -> TextFieldViewHolder(
                FieldTextAttributeBinding.inflate(inflater, parent, false)
            )
            RollCageTaraInfoField.ViewType.INFO_TARA -> TextFieldViewHolder(
                FieldTextAttributeBinding.inflate(inflater, parent, false)
            )
            RollCageTaraInfoField.ViewType.INFO_QUANTITY -> TextFieldViewHolder(
                FieldTextAttributeBinding.inflate(inflater, parent, false)
            )
            RollCageTaraInfoField.ViewType.INFO_PRODUCT_CATEGORY -> {
                val binding =
                    FieldTemperatureCategoryQuentityBinding.inflate(inflater, parent, false)
                TemperatureCategoryQuantityViewHolder(binding).also {
                    // The layout's own top padding is read here, before any bind has changed it,
                    // so it can later be restored.
                    categoryDefaultTopPadding = it.rootLayout.paddingTop
                }
            }
            RollCageTaraInfoField.ViewType.INFO_INTERACT_BUTTON -> {
                InteractionButtonViewHolder(
                    FieldInteractionButtonBinding.inflate(inflater, parent, false),
                    inflater
                )
            }
            RollCageTaraInfoField.ViewType.INFO_CONTAINER_QUANTITY -> TextFieldViewHolder(
                FieldTextAttributeBinding.inflate(inflater, parent, false)
            )
            RollCageTaraInfoField.ViewType.INFO_TASK_STATUS -> TextFieldViewHolder(
                FieldTextAttributeBinding.inflate(inflater, parent, false)
            )
        }
        return viewHolder
    }
}

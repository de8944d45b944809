/*
 * Displays a product write-off record as a RecyclerView list of typed form rows, where each
 * WriteOffProductFragmentField carries a viewType enum, a value and a fieldCallback.
 * getItemViewType turns the enum into its ordinal, and onCreateViewHolder turns that ordinal back
 * into the enum to inflate the matching holder. Both onBindViewHolder overloads go through
 * bindViewHolder, which casts value and fieldCallback to the types that each view type expects.
 * Each branch also sets its own top padding, so rows of one holder class can be spaced
 * differently.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.calvotor.darkstore.core_ui.databinding.FieldCheckboxItemBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartDateBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartQuantityBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.CheckboxFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.holder.GoodsPartQuantityViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.feature_write_off.databinding.WriteOffQuantityItemBinding
import ru.calvotor.darkstore.featurewriteoff.domain.model.ProductPartPayload
import ru.calvotor.darkstore.featurewriteoff.domain.model.SpecificIngredientsQuantityPayload
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffProductFragmentField
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffProductFragmentField.WriteOffProductViewType
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffProductFragmentField.WriteOffProductViewType.*
import ru.calvotor.darkstore.featurewriteoff.presentation.holder.PartDatesViewHolder
import ru.calvotor.darkstore.featurewriteoff.presentation.holder.PartQuantityViewHolder
import ru.calvotor.darkstore.featurewriteoff.presentation.holder.QuantityViewHolder

/**
 * Reads rows from the list held by SwipeableAbstractAdapter, so every position passed to the
 * methods below indexes into that list.
 */
class WriteOffProductRecordAdapter : SwipeableAbstractAdapter<WriteOffProductFragmentField>() {

    /**
     * The ordinal is the only link to onCreateViewHolder, which recovers the enum with
     * values()[viewType]; for example, the constant declared third yields 2 and maps back to
     * itself.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Indexing values() with a number that getItemViewType did not produce throws
        // ArrayIndexOutOfBoundsException. Because this when is used as an expression over the
        // enum, a new constant will not compile until it gets a branch here.
        return when (WriteOffProductViewType.values()[viewType]) {
            PRODUCT_RECORD_HIVE_BUTTON ->
                InteractionButtonViewHolder(FieldInteractionButtonBinding.inflate(inflater, parent, false), inflater)
            // Both types share one text layout; bindViewHolder sets the header text style and sets
            // the padding for the expired count.
            PRODUCT_RECORD_HEADER, PRODUCT_EXPIRED_COUNT_FIELD ->
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            // This holder receives the adapter itself as a constructor argument, as does the part
            // quantity holder below.
            PRODUCT_RECORD_PART_DATE ->
                PartDatesViewHolder(FieldProductPartDateBinding.inflate(inflater, parent, false), this)
            PRODUCT_RECORD_PART_QUANTITY ->
                PartQuantityViewHolder(FieldProductPartQuantityBinding.inflate(inflater, parent, false), this)
            // These four types share one quantity layout; they differ only in the label, flags and
            // padding chosen in bindViewHolder.
            PRODUCT_SET_QUANTITY,
            PRODUCT_RECORD_PACK_QUANTITY,
            PRODUCT_RECORD_COFFEE_MACHINE_QUANTITY,
            PRODUCT_QUANTITY_WITH_STOCKS ->
                QuantityViewHolder(WriteOffQuantityItemBinding.inflate(inflater, parent, false))
            PRODUCT_RECORD_REPEAT_COFFEE ->
                CheckboxFieldViewHolder(FieldCheckboxItemBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Forwards the payload list so that holders given payloadUpdateViaDiffUtil or payloads can
     * apply a partial update instead of a full rebind.
     */
    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int, payloads: MutableList<Any>) {
        bindViewHolder(holder, position, payloads)
    }

    /**
     * A full bind passes null payloads, which lets holders tell it apart from a payload-driven
     * update.
     */
    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        bindViewHolder(holder, position, null)
    }

    /**
     * The casts are unchecked, so a field whose value or callback does not match its viewType
     * fails here at bind time with a ClassCastException.
     */
    private fun bindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int, payloads: MutableList<Any>? = null) {
        val field = list[position]
        val viewType = field.viewType
        val fieldCallback = field.fieldCallback
        val value = field.value
        when (viewType) {
            // A coffee pack count is validated against stock but cannot be corrected from
            // warehouse input.
            PRODUCT_RECORD_PACK_QUANTITY -> {
                (holder as QuantityViewHolder).bindContent(
                    labelRes = R.string.write_off_coffee_pack,
                    productPayload = value as SpecificIngredientsQuantityPayload,
                    callback = fieldCallback as (Int) -> Unit,
                    isWarehouseInputCorrectable = false,
                    payloads = payloads,
                    isCheckForStockQuantityExceed = true,
                )
                // Padding is set on every bind, not once at creation, because one holder class
                // serves several view types with different top spacing.
                holder.rootView.run {
                    setPadding(
                        paddingLeft,
                        holder.context.resources
                            .getDimensionPixelOffset(R.dimen.write_off_info_frov_padding_interact_top),
                        paddingRight,
                        paddingBottom
                    )
                }
            }
            // Identical to the pack branch except for the label and isWarehouseInputCorrectable
            // being true.
            PRODUCT_RECORD_COFFEE_MACHINE_QUANTITY -> {
                (holder as QuantityViewHolder).bindContent(
                    labelRes = R.string.write_off_coffee_machine,
                    productPayload = value as SpecificIngredientsQuantityPayload,
                    callback = fieldCallback as (Int) -> Unit,
                    isWarehouseInputCorrectable = true,
                    payloads = payloads,
                    isCheckForStockQuantityExceed = true,
                )
                holder.rootView.run {
                    setPadding(
                        paddingLeft,
                        holder.context.resources
                            .getDimensionPixelOffset(R.dimen.write_off_info_frov_padding_interact_top),
                        paddingRight,
                        paddingBottom
                    )
                }
            }
            // Here value is the checkbox state and fieldCallback receives the new Boolean.
            PRODUCT_RECORD_REPEAT_COFFEE -> {
                (holder as CheckboxFieldViewHolder).apply {
                    setTextValue(R.string.write_off_coffee_repeat)
                    isChecked = value as Boolean
                    checkedListener = fieldCallback as (Boolean) -> Unit
                    rootView.run {
                        // getDimension is truncated with toInt, which gives the same pixel count
                        // as the getDimensionPixelOffset calls in the other branches.
                        setPadding(
                            paddingLeft,
                            holder.context.resources
                                .getDimension(R.dimen.write_off_info_frov_padding_interact_top).toInt(),
                            paddingRight,
                            paddingBottom
                        )
                    }
                }
            }
            // Same settings as the coffee machine row, but with the generic part quantity label
            // and the smaller top padding.
            PRODUCT_QUANTITY_WITH_STOCKS -> {
                (holder as QuantityViewHolder).bindContent(
                    labelRes = R.string.field_part_quantity,
                    productPayload = value as SpecificIngredientsQuantityPayload,
                    callback = fieldCallback as (Int) -> Unit,
                    isWarehouseInputCorrectable = true,
                    payloads = payloads,
                    isCheckForStockQuantityExceed = true,
                )
                holder.rootView.run {
                    setPadding(
                        paddingLeft,
                        holder.context.resources
                            .getDimensionPixelOffset(R.dimen.write_off_info_frov_padding_top),
                        paddingRight,
                        paddingBottom
                    )
                }
            }
            // No payloads are passed, so partial updates never reach this holder, and both the
            // stock check and warehouse correction are turned off.
            PRODUCT_SET_QUANTITY -> {
                (holder as QuantityViewHolder).bindContent(
                    labelRes = R.string.field_part_quantity,
                    productPayload = value as SpecificIngredientsQuantityPayload,
                    callback = fieldCallback as (Int) -> Unit,
                    isWarehouseInputCorrectable = false,
                    isCheckForStockQuantityExceed = false,
                )
                holder.rootView.run {
                    setPadding(
                        paddingLeft,
                        holder.context.resources
                            .getDimensionPixelOffset(R.dimen.write_off_info_frov_padding_top),
                        paddingRight,
                        paddingBottom
                    )
                }
            }
            PRODUCT_RECORD_PART_DATE -> {
                (holder as PartDatesViewHolder).run {
                    // Marking the holder non-recyclable keeps RecyclerView from handing it to
                    // another position while it shows this row.
                    setIsRecyclable(false)
                    // This row also receives its adapter position, which the part quantity row
                    // below does not.
                    bindContent(
                        productPayload = value as ProductPartPayload,
                        adapterPosition = position,
                        fieldCallback = fieldCallback as GoodsPartDatesViewHolder.PartItemViewCallback,
                        payloadUpdateViaDiffUtil = payloads
                    )
                }
            }
            PRODUCT_RECORD_PART_QUANTITY -> {
                (holder as PartQuantityViewHolder).run {
                    // Same recycling rule as the part date row.
                    setIsRecyclable(false)
                    bindContent(
                        productData = value as ProductPartPayload,
                        fieldCallback = fieldCallback as GoodsPartQuantityViewHolder.GoodsQuantityViewCallback,
                        payloadUpdateViaDiffUtil = payloads
                    )
                }
            }
            PRODUCT_RECORD_HIVE_BUTTON -> {
                (holder as InteractionButtonViewHolder).run {
                    // Here value must be a list of InteractBtn, one entry for each button to
                    // render.
                    bindButtons(value as List<HiveInteractButtonView.InteractBtn>)
                    rootView.run {
                        setPadding(
                            paddingLeft,
                            holder.context.resources
                                .getDimensionPixelOffset(R.dimen.product_record_hive_btn_top_margin),
                            paddingRight,
                            paddingBottom
                        )
                    }
                }
            }
            // Here value is a string resource id, resolved through the holder's context and shown
            // in the bold headline style.
            PRODUCT_RECORD_HEADER -> {
                holder as TextFieldViewHolder
                holder.setTextValue(
                    holder.context.getString((value as Int)),
                    styleRes = R.style.text_headline_bold_44_48
                )
                // Both text rows hide headerView, so only the text value is visible.
                holder.headerView.visibility = View.GONE
            }
            // Here value is a count, passed as a string format argument to the expiring products
            // label.
            PRODUCT_EXPIRED_COUNT_FIELD -> {
                holder as TextFieldViewHolder
                holder.setTextValue(
                    holder.context.getString(
                        R.string.write_off_task_expiring_products_count_label,
                        (value as Int).toString()
                    )
                )
                holder.headerView.visibility = View.GONE
                // Vertical padding is removed from the root, so the row's spacing comes only from
                // the content padding set below.
                holder.rootView.setPadding(holder.rootView.paddingLeft, 0, holder.rootView.paddingRight, 0)

                // The top padding depends on whether the previous item is the record header
                val prevItem = list.getOrNull(position - 1)
                // At position 0, getOrNull(-1) returns null, so the interact_top spacing is used;
                // the tighter padding_top spacing applies only when the row directly follows a
                // record header.
                holder.content.setPadding(
                    holder.content.paddingLeft,
                    holder.context.resources.getDimension(
                        if (prevItem?.viewType == PRODUCT_RECORD_HEADER) {
                            R.dimen.write_off_info_frov_padding_top
                        } else {
                            R.dimen.write_off_info_frov_padding_interact_top
                        }
                    ).toInt(),
                    holder.content.paddingRight,
                    0
                )
                // Unlike the header row, this row is explicitly made non-clickable.
                holder.clickable = false
            }
        }
    }

    /**
     * Compile-time constants that other code reads as WriteOffProductRecordAdapter members; none
     * of them is read inside this adapter.
     */
    companion object {
        /**
         * An upper bound on a quantity entered for a product record.
         */
        const val PRODUCT_RECORD_INPUT_MAX_QUANTITY = 1_000_000
        /**
         * An upper bound on the quantity allowed for a product set.
         */
        const val PRODUCT_SET_MAX_ALLOWED_QUANTITY = 10_000
        /**
         * A payload key whose text matches its own name.
         */
        const val PAYLOAD_UPDATE_ONLY_ERRORS = "PAYLOAD_UPDATE_ONLY_ERRORS"
    }
}

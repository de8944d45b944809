/*
 * Renders the roll-cage product acceptance form as a RecyclerView list of rows of different kinds.
 * Each RollCageProductAcceptField in the inherited list carries a view type, an untyped value and
 * optional callbacks. getItemViewType exposes the enum ordinal, onCreateViewHolder maps that
 * ordinal back to a holder, and onBindViewHolder casts value and callback to the shapes each type
 * expects. A field whose value does not match its view type fails with a ClassCastException at
 * bind time. Paddings are set on every bind so a reused holder does not keep another row's
 * spacing.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import java.math.BigDecimal
import ru.calvotor.darkstore.core_ui.databinding.FieldCheckboxItemBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartDateBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartQuantityBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldWarningLabelBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.CheckboxFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.holder.GoodsPartQuantityViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.WarningLabelViewHolder
import ru.calvotor.darkstore.coreui.utils.extentions.toStringWithComma
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.PartDateViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.PartQuantityViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.PartWeightViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageProductAcceptField

/**
 * Keeps no fields of its own; every row is read from the inherited list by position, and the same
 * enum is matched in both the create and the bind step.
 */
class RollCageProductAcceptAdapter :
    SwipeableAbstractAdapter<RollCageProductAcceptField>() {

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type, and onCreateViewHolder turns it back with
        // values()[viewType], so both directions stay consistent as long as the same enum is used.
        return list[position].viewType.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractAdapter.ViewHolder {
        // Inflating from the parent's context applies the RecyclerView's theme to every row
        // layout.
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        // An int outside the enum range throws here; the when is used as an expression, so it must
        // cover every constant, and a new view type will not compile until it is mapped.
        val holder: AbstractAdapter.ViewHolder = when (RollCageProductAcceptField.ViewType.values()[viewType]) {
            // Three view types share one text holder; onBindViewHolder sets the different content
            // and paddings for each.
            RollCageProductAcceptField.ViewType.ACCEPT_PIECE_COUNT,
            RollCageProductAcceptField.ViewType.ACCEPT_WEIGHT_COUNT,
            RollCageProductAcceptField.ViewType.HINT -> TextFieldViewHolder(
                FieldTextAttributeBinding.inflate(inflater, parent, false)
            )
            // Unlike the other holders, this one also receives the adapter itself.
            RollCageProductAcceptField.ViewType.PART_DATES -> PartDateViewHolder(
                FieldProductPartDateBinding.inflate(inflater, parent, false),
                this
            )
            // The three piece and package quantity types share a holder that inflates its own
            // layout from the parent.
            RollCageProductAcceptField.ViewType.QUANTITY_DEFECTIVE,
            RollCageProductAcceptField.ViewType.QUANTITY_NON_DEFECTIVE,
            RollCageProductAcceptField.ViewType.QUANTITY_PACKAGE -> PartQuantityViewHolder.from(
                parent
            )
            RollCageProductAcceptField.ViewType.PACKAGE_DEFECTIVE -> CheckboxFieldViewHolder(
                FieldCheckboxItemBinding.inflate(inflater, parent, false)
            )
            // Both weight types use the same quantity layout binding as the pieces, but wrapped in
            // the weight holder.
            RollCageProductAcceptField.ViewType.QUANTITY_WEIGHT_DEFECTIVE,
            RollCageProductAcceptField.ViewType.QUANTITY_WEIGHT_NON_DEFECTIVE ->
                PartWeightViewHolder(FieldProductPartQuantityBinding.inflate(inflater, parent, false))
            RollCageProductAcceptField.ViewType.INTERACT_BUTTON ->
                InteractionButtonViewHolder(
                    FieldInteractionButtonBinding.inflate(inflater, parent, false),
                    inflater
                )
            RollCageProductAcceptField.ViewType.IS_FOR_SALE_LABEL ->
                WarningLabelViewHolder(FieldWarningLabelBinding.inflate(inflater, parent, false), inflater)
        }
        return holder
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        // The no-payload bind delegates with an empty list, so all binding logic lives in the
        // payload overload.
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The field is looked up fresh by position on each bind; nothing from an earlier bind is
        // cached.
        val field = list[position]

        when (field.viewType) {
            // For HINT the value is a string resource id, resolved against the holder's context.
            RollCageProductAcceptField.ViewType.HINT -> (holder as TextFieldViewHolder).run {
                (field.value as Int).also { setHeaderValue(context.getString(it), styleRes = R.style.text_body_regular_18_24) }
                clickable = false
                clearContentPaddings()
                with(context) {
                    // The same dimension is used for top and bottom, so the hint row is padded
                    // evenly above and below.
                    val paddingTop = resources.getDimension(R.dimen.roll_cage_acceptance_hint_padding).toInt()
                    val paddingBottom = resources.getDimension(R.dimen.roll_cage_acceptance_hint_padding).toInt()
                    rootView.setPadding(rootView.paddingLeft, paddingTop, rootView.paddingRight, paddingBottom)
                }
            }
            RollCageProductAcceptField.ViewType.ACCEPT_PIECE_COUNT -> (holder as TextFieldViewHolder).run {
                (field.value as Triple<BigDecimal, BigDecimal, Boolean?>).also { (acceptedValue, orderedValue, isEnding) ->
                    val message = context.getString(R.string.roll_cage_acceptance_piece_accepted_quantity_label, acceptedValue.toInt(), orderedValue.toInt())
                    setHeaderValue(message, R.attr.text1Color, R.style.text_body_medium_18_22)
                }
                textVisibility = false
                clickable = false
                clearContentPaddings()
                with(context) {
                    // Top padding is always padding_m; only the bottom padding depends on the
                    // triple's third element below.
                    rootView.setPadding(rootView.paddingLeft, resources.getDimension(R.dimen.padding_m).toInt(), rootView.paddingRight, rootView.paddingBottom)
                    // The value is read again with a safe cast; only its third element is used to
                    // choose the bottom padding.
                    val isEnding = field.value as? Triple<BigDecimal, BigDecimal, Boolean?>
                    // A third element of false gives zero bottom padding, while true or null gives
                    // padding_m; for example, (2, 5, null) still gets the padded bottom.
                    if (isEnding?.third == false) {
                        rootView.setPadding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, with(resources) { getDimensionPixelOffset(R.dimen.supply_zero_padding) })
                    } else {
                        rootView.setPadding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, resources.getDimension(R.dimen.padding_m).toInt())
                    }
                }
            }
            RollCageProductAcceptField.ViewType.ACCEPT_WEIGHT_COUNT -> (holder as TextFieldViewHolder).run {
                (field.value as Triple<BigDecimal, BigDecimal, Boolean?>).also { (acceptedValue, orderedValue, isEnding) ->
                    val message = context.getString(R.string.roll_cage_acceptance_weight_accepted_quantity_label, acceptedValue.toStringWithComma(), orderedValue.toStringWithComma())
                    setHeaderValue(message, R.attr.text1Color, R.style.text_body_medium_18_22)
                }
                textVisibility = false
                clickable = false
                clearContentPaddings()
                with(context) {
                    // Same padding rule as the piece row: padding_m on top, then zero or padding_m
                    // at the bottom depending on the third element.
                    rootView.setPadding(rootView.paddingLeft, resources.getDimension(R.dimen.padding_m).toInt(), rootView.paddingRight, rootView.paddingBottom)
                    val isEnding = field.value as? Triple<BigDecimal, BigDecimal, Boolean?>
                    if (isEnding?.third == false) {
                        rootView.setPadding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, with(resources) { getDimensionPixelOffset(R.dimen.supply_zero_padding) })
                    } else {
                        rootView.setPadding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, resources.getDimension(R.dimen.padding_m).toInt())
                    }
                }
            }
            RollCageProductAcceptField.ViewType.PART_DATES -> (holder as PartDateViewHolder).run {
                // Marks the holder non-recyclable, so RecyclerView does not return it to the pool
                // for reuse at another position.
                setIsRecyclable(false)
                // This is the only type that passes payloads on; every other type rebinds fully
                // and ignores them.
                bindContent(position, field.value as PartDateViewHolder.ProductDatePayload, field.fieldCallback as GoodsPartDatesViewHolder.PartItemViewCallback, payloads)
            }
            RollCageProductAcceptField.ViewType.QUANTITY_DEFECTIVE -> (holder as PartQuantityViewHolder).run {
                setIsRecyclable(false)
                // The callback cast only checks for a one-argument function; a wrong parameter
                // type surfaces only when the holder invokes it.
                bindContentPiece(R.string.roll_cage_acceptance_piece_label_defect, field.value as PartQuantityViewHolder.ProductQuantityPayload, field.fieldCallback as (Int) -> Unit)
                // The defect row gets padding_m on top and the accepted row below gets padding_s
                // at the bottom, spacing the pair of piece inputs.
                rootView.setPadding(rootView.paddingLeft, context.resources.getDimensionPixelOffset(R.dimen.padding_m), rootView.paddingRight, rootView.paddingBottom)
            }
            RollCageProductAcceptField.ViewType.QUANTITY_NON_DEFECTIVE -> (holder as PartQuantityViewHolder).run {
                setIsRecyclable(false)
                bindContentPiece(R.string.roll_cage_acceptance_piece_label_accept, field.value as PartQuantityViewHolder.ProductQuantityPayload, field.fieldCallback as (Int) -> Unit)
                rootView.setPadding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, context.resources.getDimensionPixelOffset(R.dimen.padding_s))
            }
            RollCageProductAcceptField.ViewType.QUANTITY_WEIGHT_DEFECTIVE -> (holder as PartWeightViewHolder).run {
                setIsRecyclable(false)
                // Both weight rows bind the same payload and callback types and differ only in the
                // label set next.
                bindContentAsWeight(field.value as PartWeightViewHolder.PartWeightPayload, field.fieldCallback as GoodsPartQuantityViewHolder.GoodsQuantityViewCallback)
                setQuantityLabel(R.string.roll_cage_acceptance_weight_label_defect)
            }
            RollCageProductAcceptField.ViewType.QUANTITY_WEIGHT_NON_DEFECTIVE -> (holder as PartWeightViewHolder).run {
                setIsRecyclable(false)
                bindContentAsWeight(field.value as PartWeightViewHolder.PartWeightPayload, field.fieldCallback as GoodsPartQuantityViewHolder.GoodsQuantityViewCallback)
                setQuantityLabel(R.string.roll_cage_acceptance_weight_label_accept)
            }
            RollCageProductAcceptField.ViewType.QUANTITY_PACKAGE -> (holder as PartQuantityViewHolder).run {
                setIsRecyclable(false)
                // The package row uses the field's clickListener instead of fieldCallback.
                bindContentPackage(R.string.roll_cage_acceptance_package_label, field.value as PartQuantityViewHolder.ProductQuantityPayload, field.clickListener)
            }
            RollCageProductAcceptField.ViewType.PACKAGE_DEFECTIVE -> (holder as CheckboxFieldViewHolder).run {
                setTextValue(R.string.roll_cage_acceptance_package_defect_button)
                // The checked state comes straight from the Boolean value, and the listener is
                // replaced on every bind so the holder reports to the current field's callback.
                isChecked = field.value as Boolean
                checkedListener = field.fieldCallback as (Boolean) -> Unit
                with(context) {
                    // Top and bottom paddings come from separate dimensions specific to the
                    // defective-package checkbox.
                    rootView.setPadding(rootView.paddingLeft, resources.getDimension(R.dimen.roll_cage_acceptance_defective_padding_top).toInt(), rootView.paddingRight, resources.getDimension(R.dimen.roll_cage_acceptance_defective_padding_bottom).toInt())
                }
            }
            RollCageProductAcceptField.ViewType.INTERACT_BUTTON -> (holder as InteractionButtonViewHolder).run {
                // The value is the list of buttons to show in this row.
                bindButtons(field.value as List<HiveInteractButtonView.InteractBtn>)
                rootView.setPadding(rootView.paddingLeft, context.resources.getDimensionPixelSize(R.dimen.roll_cage_acceptance_button_padding), rootView.paddingRight, rootView.paddingBottom)
            }
            RollCageProductAcceptField.ViewType.IS_FOR_SALE_LABEL -> (holder as WarningLabelViewHolder).run {
                bindText(field.value as Int)
                // The warning label's top padding uses its own dimension, and its bottom uses
                // padding_m.
                rootView.setPadding(rootView.paddingLeft, context.resources.getDimensionPixelOffset(R.dimen.supply_warning_padding_top), rootView.paddingRight, context.resources.getDimensionPixelOffset(R.dimen.padding_m))
            }
        }
    }
}

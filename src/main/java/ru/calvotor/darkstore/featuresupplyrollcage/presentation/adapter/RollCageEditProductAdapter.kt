/*
 * Builds the product edit list used during roll-cage acceptance: accepted-quantity summaries,
 * per-part date, quantity and weight inputs, button rows and spacers. Each field's viewType
 * ordinal selects the holder in onCreateViewHolder. Binding casts the field's value and
 * fieldCallback to the types that view type carries, so the model must pair them correctly or the
 * cast throws. Both bind entry points run through the payload-aware overload, and a full bind
 * passes an empty payload list. Every input-part row marks its holder non-recyclable when bound,
 * and the date holder is built with a reference to this adapter.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import java.math.BigDecimal
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartDateBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartQuantityBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.holder.GoodsPartQuantityViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.SpacingViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.utils.extentions.toStringWithComma
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.PartDateViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.PartQuantityViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.PartWeightViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageEditProductField
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageEditProductField.ViewType
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageEditProductField.ViewType.ACCEPT_PIECE_COUNT
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageEditProductField.ViewType.ACCEPT_WEIGHT_COUNT
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageEditProductField.ViewType.BUTTON
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageEditProductField.ViewType.PART_DATES
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageEditProductField.ViewType.PART_QUANTITY_DEFECTIVE
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageEditProductField.ViewType.PART_QUANTITY_NON_DEFECTIVE
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageEditProductField.ViewType.PART_SPACE
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageEditProductField.ViewType.PART_WEIGHT_DEFECTIVE
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageEditProductField.ViewType.PART_WEIGHT_NON_DEFECTIVE

class RollCageEditProductAdapter() :
    SwipeableAbstractAdapter<RollCageEditProductField>() {

    /**
     * The ordinal is returned so that ViewType.values()[viewType] in onCreateViewHolder maps it
     * back to the same enum constant.
     */
    override fun getItemViewType(position: Int) = list[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (ViewType.values()[viewType]) {
            // Piece and weight summaries share one text holder; only the string built at bind time
            // differs.
            ACCEPT_PIECE_COUNT, ACCEPT_WEIGHT_COUNT -> {
                TextFieldViewHolder(
                    FieldTextAttributeBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            PART_DATES -> {
                // The adapter instance itself is passed to the date holder together with its
                // binding.
                PartDateViewHolder(
                    FieldProductPartDateBinding.inflate(LayoutInflater.from(parent.context),
                        parent, false
                    ),
                    this
                )
            }
            // The defective and non-defective variants share one holder class; bind chooses the
            // label resource for each.
            PART_QUANTITY_DEFECTIVE, PART_QUANTITY_NON_DEFECTIVE -> {
                PartQuantityViewHolder.from(parent)
            }
            PART_WEIGHT_DEFECTIVE, PART_WEIGHT_NON_DEFECTIVE -> {
                PartWeightViewHolder(
                    FieldProductPartQuantityBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false
                        ),
                )
            }
            BUTTON -> {
                // One inflater is created and shared by the binding and the button holder.
                val inflater = LayoutInflater.from(parent.context)
                InteractionButtonViewHolder(
                    FieldInteractionButtonBinding
                        .inflate(inflater, parent, false),
                    inflater
                )
            }
            PART_SPACE -> {
                SpacingViewHolder.from(parent)
            }
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A full bind delegates with an empty payload list, so all per-row logic lives in the
        // overload below.
        onBindViewHolder(holder, position, mutableListOf())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        val field = list[position]

        when (field.viewType) {
            ACCEPT_PIECE_COUNT, ACCEPT_WEIGHT_COUNT -> (holder as TextFieldViewHolder).run {

                // For ACCEPT_PIECE_COUNT both BigDecimals are truncated by toInt, so Pair(3.7, 10)
                // shows 3 and 10. For ACCEPT_WEIGHT_COUNT they are formatted by toStringWithComma
                // instead.
                val (defectiveQuantity, totalQuantity) = field.value as Pair<BigDecimal, BigDecimal>

                val quantityText =
                    if (field.viewType == ACCEPT_PIECE_COUNT) {
                        context.getString(
                            R.string.roll_cage_acceptance_piece_accepted_quantity_label,
                            defectiveQuantity.toInt(), totalQuantity.toInt()
                        )
                    } else {
                        context.getString(
                            R.string.roll_cage_acceptance_weight_accepted_quantity_label,
                            defectiveQuantity.toStringWithComma(),
                            totalQuantity.toStringWithComma()
                        )
                    }

                setHeaderValue(
                    quantityText,
                    R.attr.text1Color,
                    R.style.text_body_medium_18_22
                )
                // Only the header line is shown: the secondary text is hidden and the row takes no
                // clicks.
                textVisibility = false
                clickable = false
                clearContentPaddings()
                // getDimension returns a float, which toInt truncates toward zero. Only the top
                // and bottom padding are set to padding_m; the left and right padding are left as
                // clearContentPaddings and the layout leave them.
                rootView.updatePadding(
                    top = context.resources.getDimension(R.dimen.padding_m).toInt(),
                    bottom = context.resources.getDimension(R.dimen.padding_m).toInt(),
                )
            }

            PART_DATES -> (holder as PartDateViewHolder).apply {
                // The holder is kept from being recycled, so RecyclerView does not hand this input
                // row's holder to another position.
                setIsRecyclable(false)
                // The position and the payload list are forwarded, so the date holder can tell a
                // full bind (empty payloads) from a partial update.
                bindContent(
                    position,
                    field.value as PartDateViewHolder.ProductDatePayload,
                    field.fieldCallback as GoodsPartDatesViewHolder.PartItemViewCallback,
                    payloads
                )
            }

            // The defective quantity row uses the defect label; its callback is expected to be an
            // (Int) -> Unit.
            PART_QUANTITY_DEFECTIVE -> (holder as PartQuantityViewHolder).apply {
                setIsRecyclable(false)
                bindContentPiece(
                    R.string.roll_cage_acceptance_piece_label_defect,
                    field.value as PartQuantityViewHolder.ProductQuantityPayload,
                    field.fieldCallback as (Int) -> Unit
                )
            }

            // Same holder and payload as the defective row, but with the accept label.
            PART_QUANTITY_NON_DEFECTIVE -> (holder as PartQuantityViewHolder).apply {
                setIsRecyclable(false)
                bindContentPiece(
                    R.string.roll_cage_acceptance_piece_label_accept,
                    field.value as PartQuantityViewHolder.ProductQuantityPayload,
                    field.fieldCallback as (Int) -> Unit
                )
            }

            // The weight rows expect a PartWeightPayload value and a GoodsQuantityViewCallback
            // callback.
            PART_WEIGHT_DEFECTIVE -> (holder as PartWeightViewHolder).apply {
                setIsRecyclable(false)
                bindContentAsWeight(
                    field.value as PartWeightViewHolder.PartWeightPayload,
                    field.fieldCallback as GoodsPartQuantityViewHolder.GoodsQuantityViewCallback
                )
                // The label is set after the weight content has been bound.
                setQuantityLabel(R.string.roll_cage_acceptance_weight_label_defect)
            }

            // Same as the defective weight row except for the accept label.
            PART_WEIGHT_NON_DEFECTIVE -> (holder as PartWeightViewHolder).apply {
                setIsRecyclable(false)
                bindContentAsWeight(
                    field.value as PartWeightViewHolder.PartWeightPayload,
                    field.fieldCallback as GoodsPartQuantityViewHolder.GoodsQuantityViewCallback
                )
                setQuantityLabel(R.string.roll_cage_acceptance_weight_label_accept)
            }

            BUTTON -> (holder as InteractionButtonViewHolder).apply {

                // The value must be a list of InteractBtn describing the buttons in this row.
                bindButtons(field.value as List<HiveInteractButtonView.InteractBtn>)

                // A button row directly after another button row gets the smaller padding_s top
                // padding. The first button row in a run gets roll_cage_acceptance_button_padding;
                // at position 0, getOrNull(-1) is null, so that row also takes this branch. For
                // [PART_SPACE, BUTTON, BUTTON], position 1 gets the button padding and position 2
                // gets padding_s. Both branches set the padding, so the value stays correct
                // whenever the holder is rebound.
                if (list.getOrNull(position - 1)?.viewType == BUTTON) {
                    val paddingTop = context.resources.getDimensionPixelSize(R.dimen.padding_s)
                    rootView.setPadding(
                        rootView.paddingLeft,
                        paddingTop,
                        rootView.paddingRight,
                        rootView.paddingBottom
                    )
                } else {
                    val paddingTop = context.resources.getDimensionPixelSize(
                        R.dimen.roll_cage_acceptance_button_padding
                    )
                    rootView.setPadding(
                        rootView.paddingLeft,
                        paddingTop,
                        rootView.paddingRight,
                        rootView.paddingBottom
                    )
                }
            }
            PART_SPACE -> (holder as SpacingViewHolder).apply {
                // The value must be a Float, which is passed to setHeightDp as the spacer height.
                setHeightDp(field.value as Float)
            }
        }
    }
}

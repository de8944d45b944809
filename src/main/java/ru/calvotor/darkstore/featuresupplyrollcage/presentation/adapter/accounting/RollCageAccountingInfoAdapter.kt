/*
 * Shows roll-cage accounting details in a RecyclerView, one row per RollCageAccountingInfoField: a
 * header, accepted and returned counts, a hint, a titled text value and rows of interaction
 * buttons. As in the editable adapter, getItemViewType passes the enum ordinal and
 * onCreateViewHolder maps it back through values(). onBindViewHolder casts each field's value to
 * the type its row expects. Header and hint rows take a string resource id, count rows an Int,
 * INFO_TTN a String, and both button rows a list of InteractBtn. A value of the wrong type throws
 * ClassCastException at bind time.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.accounting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTemperatureCategoryQuentityBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.TemperatureCategoryQuantityViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageAccountingInfoField

class RollCageAccountingInfoAdapter :
    AbstractAdapter<RollCageAccountingInfoField>() {

    /**
     * The ordinal doubles as the view type, so onCreateViewHolder must index the same enum with
     * it.
     */
    override fun getItemViewType(position: Int): Int =
        list[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolderType = RollCageAccountingInfoField.ViewType.values()[viewType]

        return when (viewHolderType) {

            RollCageAccountingInfoField.ViewType.INFO_HEADER -> {
                val binding = FieldHeaderListBinding.inflate(inflater, parent, false)
                return HeaderFieldViewHolder(binding)
            }

            // Both count rows share one layout and holder class, and onBindViewHolder tells them
            // apart by the labels it sets and by the divider flag.
            RollCageAccountingInfoField.ViewType.INFO_ACCEPTED, RollCageAccountingInfoField.ViewType.INFO_RETURNED -> {
                val binding =
                    FieldTemperatureCategoryQuentityBinding.inflate(inflater, parent, false)
                return TemperatureCategoryQuantityViewHolder(binding)
            }

            // INFO_HINT and INFO_TTN build the same holder class, but their distinct view types
            // keep their pools apart. A holder whose header was hidden for a hint is therefore
            // never reused for a TTN row, which does not set header visibility itself.
            RollCageAccountingInfoField.ViewType.INFO_HINT -> {
                val binding = FieldTextAttributeBinding.inflate(inflater, parent, false)
                TextFieldViewHolder(binding)
            }

            RollCageAccountingInfoField.ViewType.INFO_TTN -> {
                val binding = FieldTextAttributeBinding.inflate(inflater, parent, false)
                TextFieldViewHolder(binding)
            }

            // INFO_INTERACTION_BNT and INFO_EDIT are created and bound identically; only their
            // view types differ, which keeps their holders in separate pools.
            RollCageAccountingInfoField.ViewType.INFO_INTERACTION_BNT -> {
                val binding = FieldInteractionButtonBinding.inflate(inflater, parent, false)
                InteractionButtonViewHolder(binding, inflater)
            }

            RollCageAccountingInfoField.ViewType.INFO_EDIT -> {
                val binding = FieldInteractionButtonBinding.inflate(inflater, parent, false)
                InteractionButtonViewHolder(binding, inflater)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = list[position]

        when (entity.viewType) {

            RollCageAccountingInfoField.ViewType.INFO_HEADER -> {
                (holder as HeaderFieldViewHolder).run {
                    // Here value is a string resource id and is resolved to text before it is
                    // shown. The header gets padding_s on top and padding_m at the bottom, while
                    // its side paddings are kept.
                    setTextValue(context.resources.getString(entity.value as Int))
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimensionPixelOffset(R.dimen.padding_s),
                        rootView.paddingRight,
                        context.resources.getDimensionPixelOffset(R.dimen.padding_m),
                    )
                }
            }

            RollCageAccountingInfoField.ViewType.INFO_ACCEPTED -> {
                (holder as TemperatureCategoryQuantityViewHolder).run {
                    setTemperatureText(textRes = R.string.roll_cage_accounting_accepted)
                    // The count is filled into a format string resource; for example, a value of
                    // 12 is passed as the argument "12". String.format uses the default locale.
                    var quantityText =
                        holder.context.getString(R.string.roll_cage_discrepancy_piece)
                    quantityText = String.format(quantityText, (entity.value as Int).toString())
                    setQuantityText(quantityText)
                    // The divider is set on every bind, true for accepted and false for returned,
                    // so a flag from an earlier bind never carries over to a reused holder.
                    divider = true
                }
            }

            RollCageAccountingInfoField.ViewType.INFO_RETURNED -> {
                (holder as TemperatureCategoryQuantityViewHolder).run {
                    setTemperatureText(textRes = R.string.roll_cage_accounting_returned)
                    var quantityText =
                        holder.context.getString(R.string.roll_cage_discrepancy_piece)
                    quantityText = String.format(quantityText, (entity.value as Int).toString())
                    setQuantityText(quantityText)
                    divider = false
                }
            }

            RollCageAccountingInfoField.ViewType.INFO_HINT -> {
                (holder as TextFieldViewHolder).run {
                    // The hint row is bound the same way as in the editable adapter: the header is
                    // hidden, clicks are off and the text comes from a string resource.
                    headerView.isVisible = false
                    clickable = false
                    setTextValue(
                        textValue = context.resources.getString(entity.value as Int),
                        colorAttrRes = R.attr.text2Color,
                        styleRes = R.style.text_body_regular_18_24
                    )
                    // clearContentPaddings runs first, so the hint top padding set next is the
                    // last value applied to the content.
                    clearContentPaddings()
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimensionPixelOffset(R.dimen.roll_cage_acceptance_hint_padding),
                        content.paddingRight,
                        content.paddingBottom,
                    )
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimensionPixelOffset(R.dimen.padding_l),
                        rootView.paddingRight,
                        rootView.paddingBottom,
                    )
                }
            }

            RollCageAccountingInfoField.ViewType.INFO_TTN -> {
                (holder as TextFieldViewHolder).run {
                    // Here value must be a String. Unlike a hint, this row fills its header from
                    // the barcode-scan title resource and shows the text in the bold 26/32
                    // headline style.
                    val text = entity.value as String
                    clickable = false
                    setHeaderValue(
                        headerValue = R.string.roll_cage_barcode_scan_edit_text_title
                    )
                    setTextValue(
                        textValue = text,
                        styleRes = R.style.text_headline_bold_26_32
                    )
                }
            }

            RollCageAccountingInfoField.ViewType.INFO_INTERACTION_BNT -> {
                (holder as InteractionButtonViewHolder).run {
                    // The cast to List<InteractBtn> checks only that value is a List, so an
                    // element of another type fails later, when that element is used. The root
                    // gets padding_s on top.
                    bindButtons(list = entity.value as List<HiveInteractButtonView.InteractBtn>)
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimensionPixelOffset((R.dimen.padding_s)),
                        rootView.paddingRight,
                        rootView.paddingBottom,
                    )
                }
            }

            RollCageAccountingInfoField.ViewType.INFO_EDIT -> {
                (holder as InteractionButtonViewHolder).run {
                    // Bound exactly like INFO_INTERACTION_BNT, with the same unchecked list cast
                    // and padding_s on top.
                    bindButtons(list = entity.value as List<HiveInteractButtonView.InteractBtn>)
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimensionPixelOffset((R.dimen.padding_s)),
                        rootView.paddingRight,
                        rootView.paddingBottom,
                    )
                }
            }
        }
    }
}

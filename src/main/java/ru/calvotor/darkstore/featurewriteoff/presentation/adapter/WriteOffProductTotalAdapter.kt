/*
 * Renders the write-off product total list, where each row carries a view-type enum and an untyped
 * value whose real type depends on that enum. getItemViewType reports the enum ordinal,
 * onCreateViewHolder turns the ordinal back into the enum to pick a layout and holder, and
 * onBindViewHolder casts the value to the type that the row kind expects. Part rows and coffee
 * rows use the same layout and holder class, but they bind different data and set different
 * padding.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.feature_write_off.databinding.WriteOffProductReasonItemLayoutBinding
import ru.calvotor.darkstore.feature_write_off.databinding.WriteOffProductTotalPartItemLayoutBinding
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffProductTotalFragmentField
import ru.calvotor.darkstore.featurewriteoff.presentation.holder.ProductTotalPartItemViewHolder
import ru.calvotor.darkstore.featurewriteoff.presentation.holder.ProductTotalReasonItemViewHolder
import ru.calvotor.darkstore.featurewriteoff.presentation.holder.payload.ProductTotalPartPayload
import ru.calvotor.darkstore.featurewriteoff.presentation.holder.payload.ProductTotalReasonPayload

class WriteOffProductTotalAdapter : AbstractAdapter<WriteOffProductTotalFragmentField>() {
    /**
     * The ordinal is the only link to onCreateViewHolder, which indexes values() with it. Both
     * sides read the same enum, so the mapping stays consistent even if the constants are
     * reordered.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    /**
     * Every branch casts both the holder and the value without checking. A row whose value does
     * not match its view type throws ClassCastException during binding.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = list[position]
        when (currentItem.viewType) {
            // The value is a string resource id, resolved through the holder's context before it
            // is shown.
            WriteOffProductTotalFragmentField.ProductTotalViewType.PRODUCT_TOTAL_HEADER -> {
                (holder as HeaderFieldViewHolder).setTextValue(
                    holder.context.getString(currentItem.value as Int)
                )
            }

            // The part row gets its whole content from a single ProductTotalPartPayload.
            WriteOffProductTotalFragmentField.ProductTotalViewType.PRODUCT_TOTAL_PART -> {
                (holder as ProductTotalPartItemViewHolder).bindContentAsPiecePart(
                    currentItem.value as ProductTotalPartPayload
                )
            }

            // The value is cast twice, once for the label resource and once for the displayed
            // value.
            WriteOffProductTotalFragmentField.ProductTotalViewType.PRODUCT_TOTAL_REASON_ITEM -> {
                (holder as ProductTotalReasonItemViewHolder)
                    .bindContent(
                        (currentItem.value as ProductTotalReasonPayload).labelRes,
                        (currentItem.value as ProductTotalReasonPayload).value
                    )
            }

            // The value is only known to be a list. filterIsInstance silently drops any element
            // that is not an InteractBtn, so a mixed list binds only its buttons and an empty list
            // binds none.
            WriteOffProductTotalFragmentField.ProductTotalViewType.PRODUCT_TOTAL_INTERACT_BTN -> {
                (holder as InteractionButtonViewHolder).bindButtons(
                    (currentItem.value as List<*>).filterIsInstance<HiveInteractButtonView.InteractBtn>()
                ).also {
                    // Only the top padding is replaced, using a dimension read in pixels as a
                    // float. toInt truncates it, so 12.7 becomes 12. Because this runs on every
                    // bind, a recycled holder always ends up with the same top padding.
                    holder.rootView.setPadding(
                        holder.rootView.paddingLeft,
                        holder.context.resources.getDimension(R.dimen.write_off_task_product_hint_bottom)
                            .toInt(),
                        holder.rootView.paddingRight,
                        holder.rootView.paddingBottom
                    )
                }
            }


            // The value is a string resource id shown as plain body text, in a row with a divider
            // and no header. The row is marked not clickable.
            WriteOffProductTotalFragmentField.ProductTotalViewType.PRODUCT_TOTAL_REPEAT -> {
                (holder as TextFieldViewHolder).apply {
                    headerView.isVisible = false
                    clickable = false
                    divider = true
                    setTextValue(
                        holder.context.getString(currentItem.value as Int),
                        styleRes = ru.calvotor.darkstore.feature_write_off.R.style.text_body_regular_18_24,
                    )

                }
            }

            WriteOffProductTotalFragmentField.ProductTotalViewType.PRODUCT_TOTAL_COFFEE -> {
                // The value is a Pair of a nullable amount and a unit code. For example,
                // Pair(null, code) binds an amount of 0.
                val entry = currentItem.value as Pair<*, *>
                // a missing amount is shown as zero
                val totalAmountIntify = (entry.first as Int?) ?: 0
                // The second element is cast as non-null, so a Pair with a null unit code throws
                // here.
                val productUnitCode = entry.second as ProductUnitCode
                (holder as ProductTotalPartItemViewHolder).bindCoffeeTotal(
                    totalAmountIntify,
                    productUnitCode
                ).also {
                    // The coffee row tightens the quantity label's top padding and sets the root's
                    // top padding to the zero dimension. Coffee rows have their own view type, so
                    // a holder changed here is never recycled into a part row.
                    holder.quantityLabel.setPadding(
                        holder.quantityLabel.paddingLeft,
                        holder.context.resources.getDimensionPixelOffset(R.dimen.padding_xxs),
                        holder.quantityLabel.paddingRight,
                        holder.quantityLabel.paddingBottom
                    )
                    holder.rootView.setPadding(
                        holder.rootView.paddingLeft,
                        holder.context.resources.getDimensionPixelOffset(R.dimen.zero_padding),
                        holder.rootView.paddingRight,
                        holder.rootView.paddingBottom
                    )
                }
            }
        }
    }

    /**
     * values()[viewType] throws IndexOutOfBoundsException for a number that is not one of the
     * enum's ordinals. Every layout is inflated with attachToRoot set to false because the
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (WriteOffProductTotalFragmentField.ProductTotalViewType.values()[viewType]) {
            WriteOffProductTotalFragmentField.ProductTotalViewType.PRODUCT_TOTAL_HEADER -> {
                HeaderFieldViewHolder(
                    FieldHeaderListBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }

            // This is the same binding and holder class as the coffee branch below. The two stay
            // in separate view pools only because their ordinals differ.
            WriteOffProductTotalFragmentField.ProductTotalViewType.PRODUCT_TOTAL_PART -> {
                val viewBinding = WriteOffProductTotalPartItemLayoutBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                ProductTotalPartItemViewHolder(viewBinding)
            }

            WriteOffProductTotalFragmentField.ProductTotalViewType.PRODUCT_TOTAL_REASON_ITEM -> {
                val viewBinding =
                    WriteOffProductReasonItemLayoutBinding.inflate(inflater, parent, false)
                ProductTotalReasonItemViewHolder(viewBinding)
            }

            WriteOffProductTotalFragmentField.ProductTotalViewType.PRODUCT_TOTAL_INTERACT_BTN -> {
                val viewBinding = FieldInteractionButtonBinding.inflate(inflater, parent, false)
                InteractionButtonViewHolder(viewBinding, inflater)
            }


            WriteOffProductTotalFragmentField.ProductTotalViewType.PRODUCT_TOTAL_REPEAT -> {
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            }

            // Coffee rows are created exactly like part rows. They only start to differ in
            // onBindViewHolder.
            WriteOffProductTotalFragmentField.ProductTotalViewType.PRODUCT_TOTAL_COFFEE -> {
                val viewBinding = WriteOffProductTotalPartItemLayoutBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                ProductTotalPartItemViewHolder(viewBinding)
            }

        }
    }
}

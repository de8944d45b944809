/*
 * Turns a list of WriteOffTaskFragmentField entries into the rows of a write-off task screen.
 * getItemViewType reports each field's view-type ordinal. onCreateViewHolder maps that ordinal
 * back through WriteOffTaskViewType.values() to pick a holder and inflate its binding.
 * onBindViewHolder casts each field's untyped value by the same enum and fills the holder. Hint
 * and goods rows check the previous list entry to pick padding or a divider, so how a row looks
 * depends on list order.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter

import android.widget.RelativeLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.LayoutBarcodeScanHintBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.BarcodeHintFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductItem
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffTaskFragmentField
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffTaskFragmentField.WriteOffTaskViewType
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffTaskFragmentField.WriteOffTaskViewType.*

class WriteOffTaskAdapter(
    private val imageLoader: ImageLoader
) : AbstractAdapter<WriteOffTaskFragmentField>() {

    override fun getItemViewType(position: Int): Int {
        // The ordinal is the only link to onCreateViewHolder, which decodes it with the same enum,
        // so the two stay consistent as long as both use WriteOffTaskViewType.
        return list[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewField = list[position]
        when(viewField.viewType) {
            WRITE_OFF_TASK_HEADER -> with(holder as HeaderFieldViewHolder) {
                // The header value must be an Int; any other type throws ClassCastException here.
                setTextValue(viewField.value as Int)
            }
            WRITE_OFF_TASK_HINT -> with(holder as TextFieldViewHolder) {
                setHeaderValue(viewField.value as Int)
                clickable = false
                divider = false

                // getOrNull makes position 0 safe: with no previous entry the comparison sees
                // null, so the else branch runs. For example, in [HEADER, HINT] the hint at index
                // 1 gets the write-off-top padding, while a hint at index 0 gets the other
                // padding.
                if (list.getOrNull(position - 1)?.viewType == WRITE_OFF_TASK_HEADER) {
                    val padding = context.resources
                        .getDimension(R.dimen.write_off_task_planing_hint_write_off_top).toInt()
                    // Only the top padding changes. Both branches set it, so a recycled holder
                    // never keeps a top padding left from an earlier binding.
                    content.setPadding(content.paddingLeft, padding, content.paddingRight, content.paddingBottom)
                } else {
                    val padding = context.getResources().getDimension(R.dimen.padding_login_inputs_top)
                    content.setPadding(content.paddingLeft, padding.toInt(), content.paddingRight, content.paddingBottom)
                }
            }
            WRITE_OFF_TASK_NOTIFICATION -> with(holder as TextFieldViewHolder) {
                setHeaderValue(viewField.value as Int)
                // This assumes headerView sits in a RelativeLayout. The rule is added to the
                // existing params, and setLayoutParams applies them again so the change takes
                // effect.
                val layoutParams = headerView.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                headerView.setLayoutParams(layoutParams)
                clickable = false
                divider = false
                val padding = context.resources
                    .getDimension(R.dimen.write_off_task_planing_hint_write_off_top).toInt()
                content.setPadding(content.paddingLeft, padding, content.paddingRight, content.paddingBottom)
            }
            WRITE_OFF_TASK_BARCODE_HINT -> with(holder as BarcodeHintFieldViewHolder) {
                // Only an Int value is applied. For any other value, no text is set here.
                if (viewField.value is Int) setText(viewField.value as Int)
            }
            WRITE_OFF_TASK_GOODS_ITEM -> with(holder as EditProductFieldViewHolder) {
                // Generic arguments are not checked at runtime, so a Pair holding other types
                // fails only when goodsItem is used, not at this cast.
                val (goodsItem, showForSaleAttribute) = viewField.value as Pair<WriteOffProductItem, Boolean>

                // The field's clickListener is read when the row is tapped. If it is null, a tap
                // does nothing.
                setClickListener({
                    viewField.clickListener?.onItemClick()
                })
                // Shows the total actual quantity summed over all parts, not a single part's
                // quantity.
                val actualQuantity = goodsItem.actualQuantityForAllParts.toString()
                setCountText(actualQuantity)

                val productInfo = goodsItem.productInfo
                setLabelText(productInfo.name)
                imageLoader.display(productInfo.photo, image, R.drawable.ic_placeholder_carrot_80)

                editable = false
                // A divider appears only between two consecutive goods items. In [TITLE, ITEM,
                // ITEM], the first item has no divider and the second has one.
                divider = list.getOrNull(position - 1)?.viewType == WRITE_OFF_TASK_GOODS_ITEM
                clickable = true

                // The Boolean half of the pair decides whether the for-sale label is shown.
                setIsForSaleLabel(showForSaleAttribute)
            }
            WRITE_OFF_TASK_BUTTON -> with(holder as InteractionButtonViewHolder) {
                // filterIsInstance drops any element that is not an InteractBtn, so an empty or
                // mixed list binds only the matching buttons.
                bindButtons((viewField.value as List<*>).filterIsInstance<HiveInteractButtonView.InteractBtn>())
                rootView.setPadding(
                    rootView.paddingLeft,
                    context.resources.getDimension(R.dimen.padding_s).toInt(),
                    rootView.paddingRight,
                    rootView.paddingBottom
                )
            }
            WRITE_OFF_TASK_GOODS_TITLE -> with(holder as TextFieldViewHolder) {
                clickable = false
                divider = true
                // The header is hidden. The title is the value taken as a string resource id,
                // resolved with getString and styled as a bold subtitle.
                headerView.visibility = View.GONE
                setTextValue(context.getString(viewField.value as Int), styleRes = R.style.text_subtitle_bold_20_24)

                // getDimensionPixelOffset truncates to whole pixels, the same as
                // getDimension().toInt() in the other branches.
                content.setPadding(
                    content.paddingLeft,
                    context.resources.getDimensionPixelOffset(R.dimen.padding_s),
                    content.paddingRight,
                    context.resources.getDimensionPixelOffset(R.dimen.padding_s)
                )

                rootView.setPadding(
                    rootView.paddingLeft,
                    rootView.paddingTop,
                    rootView.paddingRight,
                    context.resources.getDimensionPixelOffset(R.dimen.padding_xs)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The Int must be an ordinal produced by getItemViewType; any value out of range throws.
        // The when covers every constant, so adding a view type needs a branch here and in
        // onBindViewHolder.
        return when (WriteOffTaskViewType.values()[viewType]) {
            WRITE_OFF_TASK_HEADER -> HeaderFieldViewHolder(
                FieldHeaderListBinding.inflate(layoutInflater, parent, false)
            )
            WRITE_OFF_TASK_HINT -> TextFieldViewHolder(
                FieldTextAttributeBinding.inflate(layoutInflater, parent, false)
            )
            // HINT, NOTIFICATION and GOODS_TITLE share this holder class but are separate view
            // types. RecyclerView reuses holders only within one type, so the centering rule and
            // hidden header set while binding stay with their own kind.
            WRITE_OFF_TASK_NOTIFICATION -> TextFieldViewHolder(
                FieldTextAttributeBinding.inflate(layoutInflater, parent, false)
            )
            WRITE_OFF_TASK_BARCODE_HINT -> BarcodeHintFieldViewHolder(
                LayoutBarcodeScanHintBinding.inflate(layoutInflater, parent, false)
            )
            WRITE_OFF_TASK_GOODS_ITEM -> EditProductFieldViewHolder(
                RowEditOrderBinding.inflate(layoutInflater, parent, false)
            )
            // The button holder receives the inflater as well as its binding.
            WRITE_OFF_TASK_BUTTON -> InteractionButtonViewHolder(
                FieldInteractionButtonBinding.inflate(layoutInflater, parent, false),
                layoutInflater
            )
            WRITE_OFF_TASK_GOODS_TITLE -> TextFieldViewHolder(
                    FieldTextAttributeBinding.inflate(layoutInflater, parent, false)
            )
        }
    }
}

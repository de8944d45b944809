/*
 * Binds a supply package task product into a shared editable row, choosing its count, header,
 * click and swipe behaviour from the list view type. bindContent first picks which product to
 * show: the one carried by an animation payload, or else the bound one. It then fills the shared
 * label, photo and package description and branches on three view types. Any other type gets only
 * the shared fields. A positive accepted or defective quantity shows a swipe-revealed decrease
 * button that reports the position and model to the swipe callback, and an animation payload
 * flashes the row background green or red.
 */
package ru.calvotor.darkstore.featuresupply.presentation.adapter.holder

import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.animation.AnimationSelectProductItemBackground
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTaskProduct
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.AnimationTypeProductItem
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageAnimationProductPayload
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageTaskFragmentField.FieldItemClickListener
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageTaskFragmentField.FieldSwipeCallback
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageTaskFragmentField.SupplyPackageTaskViewType
import ru.calvotor.darkstore.featuresupply.presentation.toPairDescription

/**
 * The binding gives the helpers below direct access to swipeBtns, editBtn, removeBtn and root,
 * while content, context and the setters come from EditProductFieldViewHolder.
 */
class SupplyPackageTaskProductItemHolder(val binding: RowEditOrderBinding) :
    EditProductFieldViewHolder(binding) {

    fun bindContent(product: SupplyPackageTaskProduct,
                    adapterPosition: Int,
                    imageLoader: ImageLoader,
                    viewType: SupplyPackageTaskViewType,
                    clickListener: FieldItemClickListener? = null,
                    swipeCallback: FieldSwipeCallback? = null,
                    payloads: List<Any?>? = null) {

        // An animation payload carries the updated product to show instead of the bound one
        val animationItem: SupplyPackageAnimationProductPayload? = if (payloads.isNullOrEmpty()) {
            null
        } else {
            // Only the first payload is checked. If it is any other type, the cast yields null and
            // the row binds from product with no animation.
            payloads.first() as? SupplyPackageAnimationProductPayload
        }

        // From here on every field, count and callback uses model, so a payload product's
        // quantities replace those of the bound product.
        val model = animationItem?.product ?: product

        swipeable = true
        setLabelText(model.productInfo.name)
        setLabelMinLines(2)

        imageLoader.display(model.productInfo.photo, image, R.drawable.ic_placeholder_carrot_80)

        editable = false
        divider = true
        isShadowDescriptionVisible = false
        // The package is matched by product.packageId, not model's, inside model's package list.
        // When no package id matches, the coefficient passed to the format string is null.
        setDescriptionText(context.getString(
            R.string.supply_package_field_package_quantity,
            model.productInfo.packages.firstOrNull { it.id == product.packageId }?.coefficient
        ))

        when (viewType) {
            SupplyPackageTaskViewType.SUPPLY_PACKAGE_TASK_PRODUCT_ITEM -> {
                clickable = true
                setCountText(model.countLabel)
                setHeaderText(null)
                // Holders are reused, so each branch sets both the swipe state and the click
                // listener. With zero accepted items the decrease button is hidden and only the
                // click listener is set.
                if (model.acceptedQuantity > 0) {
                    // The lambdas capture adapterPosition and model at bind time, so callbacks
                    // report these values even if the item later moves in the list.
                    enableSwipeForDecreaseProduct(
                        clickListener = { clickListener?.onClickToPosition(adapterPosition, model) },
                        swipeListener = { swipeCallback?.onClickRemove(adapterPosition, model) }
                    )
                } else {
                    disableSwipeForDecreaseProduct()
                    setClickListener {
                        clickListener?.onClickToPosition(adapterPosition, model)
                    }
                }

                // The animation starts after the new texts are set, so the flash plays over the
                // updated values.
                if (animationItem != null) {
                    when (animationItem.animateType) {
                        AnimationTypeProductItem.INCREASE_ANIMATE -> animateGreen()
                        AnimationTypeProductItem.DECREASE_ANIMATE -> animateRed()
                        else -> {}
                    }
                }
                // Only this view type sets a shadow description, from the part
                // findEarlyBestBeforePart returns; when that is null the shadow text is not
                // touched.
                model.findEarlyBestBeforePart()?.let {
                    setShadowDescriptionText(it.toPairDescription(context))
                }
            }
            SupplyPackageTaskViewType.SUPPLY_PACKAGE_TASK_PRODUCT_DISCREPANCY_ITEM -> {
                clickable = false
                // Discrepancy rows show discrepancyCount instead of countLabel, and this branch
                // neither enables nor disables the decrease swipe.
                setCountText(model.discrepancyCount.toString())
                setHeaderText(null)
                setClickListener {
                    clickListener?.onClickToPosition(adapterPosition, model)
                }
            }
            SupplyPackageTaskViewType.SUPPLY_PACKAGE_TASK_PRODUCT_DEFECT_ITEM -> {
                clickable = true
                setCountText(model.countLabel)

                // For example, defectiveQuantity 2 shows a header built from the defect string
                // with 2, in the error colour, and enables the decrease swipe; 0 clears the header
                // and hides the button.
                if (model.defectiveQuantity > 0) {
                    setHeaderText(
                        context.getString(
                            R.string.supply_package_field_defect,
                            model.defectiveQuantity
                        ),
                        R.attr.errorColor
                    )
                    enableSwipeForDecreaseProduct(
                        clickListener = { clickListener?.onClickToPosition(adapterPosition, model) },
                        swipeListener = { swipeCallback?.onClickRemove(adapterPosition, model) }
                    )
                } else {
                    setHeaderText(null)
                    disableSwipeForDecreaseProduct()
                    setClickListener {
                        clickListener?.onClickToPosition(adapterPosition, model)
                    }
                }

                if (animationItem != null) {
                    when (animationItem.animateType) {
                        AnimationTypeProductItem.INCREASE_ANIMATE -> animateGreen()
                        AnimationTypeProductItem.DECREASE_ANIMATE -> animateRed()
                        else -> {}
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Each call builds a new AnimationSelectProductItemBackground on content; animateRed differs
     * only in the colour resource.
     */
    private fun animateGreen() {
        AnimationSelectProductItemBackground(
            content,
            R.color.chip_market_background
        ).startAnimation()
    }

    private fun animateRed() {
        AnimationSelectProductItemBackground(
            content,
            R.color.chip_weight_warning_background
        ).startAnimation()
    }

    /**
     * The button is only hidden, never removed, so a later enable finds and reuses it with a fresh
     * listener.
     */
    private fun disableSwipeForDecreaseProduct() {
        binding.swipeBtns.findViewById<ImageButton>(R.id.swipeRemoveProductButton)?.let { button ->
            button.isVisible = false
        }
    }

    /**
     * Hides the edit and remove buttons, makes content clickable and focusable, and routes row
     * clicks to clickListener. A decrease button is added only when findViewById finds none under
     * swipeBtns, so repeated binds keep a single button with that id.
     */
    private fun enableSwipeForDecreaseProduct(
        clickListener: (() -> Unit)? = null,
        swipeListener: (() -> Unit)? = null
    ) {
        binding.apply {
            this@SupplyPackageTaskProductItemHolder.content.apply {
                isClickable = true
                isFocusable = true
            }
            editBtn.isGone = true
            removeBtn.isGone = true
            setClickListener { clickListener?.invoke() }
            // Reuse the decrease button if present, otherwise create it
            swipeBtns.findViewById<ImageButton>(R.id.swipeRemoveProductButton)?.let { button ->
                button.isVisible = true
                // The listener is replaced on every enable, so the callback always uses the latest
                // bind's position and model.
                button.setOnClickListener {
                    swipeListener?.invoke()
                    // After the removal is reported, root is closed so the swipe buttons are
                    // covered again.
                    root.close(true)
                }
            } ?: swipeBtns.addView(
                ImageButton(context).apply {
                    id = R.id.swipeRemoveProductButton
                    // Width comes from a dimension resource and height fills the swipe container.
                    layoutParams = ViewGroup.LayoutParams(
                        resources.getDimensionPixelSize(R.dimen.supply_package_field_product_swipe_decrease_width),
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    background =
                        ContextCompat.getDrawable(context, R.drawable.btn_delete_swipe_background)
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_minus_one))
                    setOnClickListener {
                        swipeListener?.invoke()
                        root.close(true)
                    }
                }
            )
        }
    }
}

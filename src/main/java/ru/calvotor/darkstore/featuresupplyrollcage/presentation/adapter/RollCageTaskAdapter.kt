/*
 * Renders a roll cage task screen as a RecyclerView list, turning each RollCageTaskFragmentField
 * into one of six holder types chosen by its viewType. getItemViewType reports the enum ordinal,
 * and onCreateViewHolder turns that ordinal back into the enum to inflate the matching binding.
 * onBindViewHolder then casts both the holder and the field's untyped value to what that row kind
 * expects. Product rows are the only ones made swipeable, and viewBinderHelper keys each one by
 * product id so an open row can be closed after its listeners run.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTemperatureModelBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeRevealLayout
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.SpacingViewHolder
import ru.calvotor.darkstore.coreui.holder.TemperatureHeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProduct
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.RolLCageProductItemViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageTaskFragmentField

/**
 * imageLoader is used only by product rows, which receive it when their holder is created.
 */
class RollCageTaskAdapter(private val imageLoader: ImageLoader) : SwipeableAbstractAdapter<RollCageTaskFragmentField>() {
    /**
     * The ordinal returned here is the same int that onCreateViewHolder decodes, so both sides
     * must index the same enum.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType = list[position].viewType
        return viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: AbstractAdapter.ViewHolder
        // Any viewType int that did not come from getItemViewType would fall outside values() and
        // throw here.
        val type = RollCageTaskFragmentField.ViewType.values()[viewType]
        when (type) {
            RollCageTaskFragmentField.ViewType.HEADER -> {
                val binding = FieldHeaderListBinding.inflate(inflater, parent, false)
                holder = HeaderFieldViewHolder(binding)
            }

            // SUBTITLE and HINT share one layout and holder class; they differ only in how
            // onBindViewHolder sets them up.
            RollCageTaskFragmentField.ViewType.SUBTITLE,
            RollCageTaskFragmentField.ViewType.HINT-> {
                val binding = FieldTextAttributeBinding.inflate(inflater, parent, false)
                holder = TextFieldViewHolder(binding)
            }

            RollCageTaskFragmentField.ViewType.TEMPERATURE_TITLE -> {
                val binding = FieldTemperatureModelBinding.inflate(inflater, parent, false)
                holder = TemperatureHeaderFieldViewHolder(binding)
            }

            RollCageTaskFragmentField.ViewType.PRODUCT_ITEM -> {
                val binding = RowEditOrderBinding.inflate(inflater, parent, false)
                holder = RolLCageProductItemViewHolder(binding, imageLoader)
            }

            RollCageTaskFragmentField.ViewType.SPACING -> {
                // The spacing holder builds its own view from parent, so no inflater or binding is
                // needed.
                holder = SpacingViewHolder.from(parent)
            }


            RollCageTaskFragmentField.ViewType.BUTTON_INTERACT -> {
                val binding = FieldInteractionButtonBinding.inflate(inflater, parent, false)
                holder = InteractionButtonViewHolder(binding, inflater)
            }
        }
        return holder
    }


    /**
     * The casts of value to a generic Triple and List below are unchecked, so a wrong payload
     * fails only when its parts are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val curData = list[position]
        // The type of value depends on the row kind: Int for header, subtitle, hint and
        // temperature rows, Float for spacing, Triple for products and a List of buttons for the
        // button row.
        when (curData.viewType) {
            RollCageTaskFragmentField.ViewType.HEADER -> {
                (holder as HeaderFieldViewHolder).setTextValue(curData.value as Int)
            }

            RollCageTaskFragmentField.ViewType.SUBTITLE -> {
                (holder as TextFieldViewHolder).apply {
                    // Only the top padding is replaced below; left, right and bottom keep the
                    // layout's current values.
                    clickable = false
                    setHeaderValue(curData.value as Int)
                    divider = false
                    // getDimension returns a float in pixels, and toInt truncates it.
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.padding_xl).toInt(),
                        content.paddingRight,
                        content.paddingBottom,
                    )
                }
            }

            RollCageTaskFragmentField.ViewType.HINT -> {
                (holder as TextFieldViewHolder).apply {
                    clickable = false
                    content.setPadding(
                        content.paddingLeft,
                        content.resources.getDimension(R.dimen.padding_activity_side).toInt(),
                        content.paddingRight,
                        content.paddingBottom,
                    )
                    setTextValue(curData.value as Int)
                }
            }

            // Only the top padding is replaced, using padding_s.
            RollCageTaskFragmentField.ViewType.TEMPERATURE_TITLE -> {
                (holder as TemperatureHeaderFieldViewHolder).apply {
                    setSubheaderText(curData.value as Int)
                    contentLayout.setPadding(
                        contentLayout.paddingLeft,
                        context.resources.getDimension(R.dimen.padding_s).toInt(),
                        contentLayout.paddingRight,
                        contentLayout.paddingBottom
                    )
                }
            }

            RollCageTaskFragmentField.ViewType.PRODUCT_ITEM -> {
                (holder as RolLCageProductItemViewHolder).apply {
                    // isRefresh is only used for the for-sale label further down.
                    val (product, pageType, isRefresh) = curData.value as Triple<SupplyRollCageProduct, RollCageTaskPagerAdapter.PageType, Boolean>
                    // Swiping is enabled on every bind, so a recycled product holder is always
                    // swipeable.
                    swipeable = true
                    content.apply {
                        // The same dimension is applied to top and bottom. getDimensionPixelOffset
                        // truncates it to whole pixels.
                        setPadding(
                            paddingLeft, context.resources.getDimensionPixelOffset(R.dimen.roll_cage_product_item_padding),
                            paddingRight, context.resources.getDimensionPixelOffset(R.dimen.roll_cage_product_item_padding)
                        )
                    }

                    // Both listeners run the field's own callback first and then close the swipe
                    // layout keyed by this product id, so the row snaps shut after a tap or an
                    // edit.
                    holder.setClickListener(
                        contentListener = {
                            curData.clickListener?.invoke()
                            viewBinderHelper.closeLayout(product.productInfo.productId)
                        },
                        editListener = {
                            curData.swipeEditClickListener?.invoke()
                            viewBinderHelper.closeLayout(product.productInfo.productId)
                        }
                    )
                    (rootView as? SwipeRevealLayout)?.let { viewBinderHelper.bind(it, product.productInfo.productId) }
                    // Only PAGE_PENDING binds as pending; every other page type binds as
                    // completed.
                    if (pageType == RollCageTaskPagerAdapter.PageType.PAGE_PENDING) bindAsPendingProduct(product)
                    else bindAsCompletedProduct(product)
                    // The label shows only when isRefresh is true and isForSale is exactly false.
                    // A null isForSale hides it, as does isRefresh false.
                    bindIsForSaleLabel(isRefresh && product.isForSale == false)

                    // A divider is drawn only when the row above is also a product. At position 0,
                    // getOrNull(-1) gives null, so the first row gets none, and a product
                    // following a header also gets none.
                    divider = curData.viewType == list.getOrNull(position - 1)?.viewType
                }
            }

            // value is passed to setHeightDp as a Float.
            RollCageTaskFragmentField.ViewType.SPACING -> {
                (holder as SpacingViewHolder).setHeightDp(curData.value as Float)
            }

            RollCageTaskFragmentField.ViewType.BUTTON_INTERACT -> {
                (holder as InteractionButtonViewHolder).apply {
                    // Padding is set after the buttons are bound: padding_xl on top and padding_s
                    // at the bottom, in whole pixels.
                    bindButtons(curData.value as List<HiveInteractButtonView.InteractBtn>)
                    rootView.setPadding(
                        rootView.paddingLeft, context.resources.getDimensionPixelOffset(R.dimen.padding_xl),
                        rootView.paddingRight, context.resources.getDimensionPixelOffset(R.dimen.padding_s)
                    )
                }
            }
        }
    }
}

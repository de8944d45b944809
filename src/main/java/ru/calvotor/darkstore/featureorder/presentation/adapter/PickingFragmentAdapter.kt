/*
 * Builds the order-picking screen as a RecyclerView list of mixed rows: headers, comments,
 * coloured informers, product rows, hub boxes, temperature modes, oversized goods, promos and
 * stratum subheaders. Each PickingFragmentField carries a PickingViewType whose ordinal is the
 * view type. onCreateViewHolder inflates the matching holder, and onBindViewHolder casts it back
 * and reads the field's value. Product rows use swipe actions keyed by item id. Clicks go back
 * through the field's clickCallback, fieldCallback and imageCallback. Every photo-zoom listener
 * goes through setImageClickListener, which reads the zoom setting and the adapter's clickable
 * flag.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import ru.calvotor.darkstore.common.domain.location.order.MarkedOrder
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldCommentBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldComposeInformerBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldComposeViewItemBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldRadioImageItemBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTempModeItemBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeRevealLayout
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.CommentFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InformerComposeFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.models.Informer
import ru.calvotor.darkstore.coreui.models.TagChip
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxInfo
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductOversized
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPromoItem
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingFragmentField
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingFragmentField.PickingViewType
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingFragmentField.PickingViewType.*
import ru.calvotor.darkstore.featureorder.presentation.holder.BoxesFieldViewHolder
import ru.calvotor.darkstore.featureorder.presentation.holder.PickingStratumViewHolder
import ru.calvotor.darkstore.featureorder.presentation.holder.TemperatureModeViewHolder
import ru.calvotor.darkstore.featureorder.presentation.model.OrderTagChips
import ru.calvotor.darkstore.featureorder.presentation.utils.getTemperatureMode
import ru.calvotor.darkstore.featureorder.presentation.utils.getTemperatureModeImg

/**
 * Takes two dependencies. imageLoader draws product photos. settingsContract supplies the
 * dark-store-kitchen flag, which decides the locked tag and whether a row can be swiped, and the
 * zoom-pictures flag, which decides whether tapping a photo opens it.
 */
class PickingFragmentAdapter(
    private val imageLoader: ImageLoader,
    private val settingsContract: SettingsApiContract,
) : SwipeableAbstractAdapter<PickingFragmentField>() {
    /**
     * Mutable adapter-level flag. setImageClickListener reads it when it decides whether to
     * register a photo listener, so it must be true at that moment for zoom to work.
     */
    var clickable: Boolean = true
    /**
     * The enum ordinal is the view type, and onCreateViewHolder turns it back with
     * PickingViewType.values()[viewType]. Both methods must therefore work from the same enum, and
     * every new constant needs a branch in both when blocks.
     */
    override fun getItemViewType(position: Int): Int =
        list[position].viewType.ordinal

    /**
     * Each branch casts the holder to the class that onCreateViewHolder creates for the same view
     * type and casts item.value to the type that branch expects. A field whose value doesn't match
     * its viewType fails here with a ClassCastException.
     */
    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val item = list[position]
        // Logs the full item on every bind, including each rebind while scrolling.
        Log.d(item.toString())
        when (item.viewType) {
            // For headers, value holds an Int, which is passed straight to setTextValue.
            VIEW_HEADER_PICKING -> (holder as HeaderFieldViewHolder).setTextValue(item.value as Int)
            VIEW_PICKING_COMMENT -> (holder as CommentFieldViewHolder).apply {
                val value = (item.value as CommentFieldValue)
                textString = value.textValue
                if (value.hasInformer)
                    // When the comment sits under an informer, its top padding is set to zero so
                    // the two blocks touch. The other three sides keep their current padding.
                    rootView.setPadding(rootView.paddingLeft, 0, rootView.paddingRight, rootView.paddingBottom)
            }
            VIEW_CALIBER_PRODUCTS_INFORMER -> (holder as InformerComposeFieldViewHolder).apply {
                val value = (item.value as InformerFieldValue)
                // The caliber informer needs a details text for its hidden message. A null
                // textDetailsValue throws IllegalArgumentException here, before anything is bound.
                val textDetailsValue = requireNotNull(value.textDetailsValue)
                // textValue and textDetailsValue are string resource ids, resolved through the
                // holder's context. The click callback is left empty, so tapping the informer
                // triggers nothing in this adapter.
                bindContent(
                    color = R.color.informer_instruction_background,
                    type = Informer.InstructionArrowInformer(
                        text = context.getString(value.textValue),
                        hiddenMessage = context.getString(textDetailsValue),
                        clickCallback = {}),
                    instructionIcon = R.drawable.ic_barcode_line,
                    instructionIconTint = R.color.informer_instruction_icon_background
                )
            }
            VIEW_MEGA_MARKET_INFORMER -> (holder as InformerComposeFieldViewHolder).apply {
                val value = (item.value as InformerFieldValue)
                bindContent(
                    color = R.color.informer_mega_market_background,
                    type = Informer.InstructionStaticInformer(
                        text = context.getString(value.textValue),
                    ),
                    instructionIcon = R.drawable.ic_truck_mega_market,
                    instructionIconTint = R.color.informer_mega_market_icon_background,
                )
            }
            VIEW_DARKSTORE_SHIPPING_DIRECTION -> (holder as InformerComposeFieldViewHolder).apply {
                val value = (item.value as InformerFieldValue)
                bindContent(
                    color = R.color.informer_darkstore_direction_background,
                    type = Informer.InstructionStaticInformer(
                        text = context.getString(value.textValue),
                    ),
                    instructionIcon = R.drawable.ic_local_shipping,
                    instructionIconTint = R.color.informer_darkstore_direction_icon_background,
                )
            }
            VIEW_PARTNER_FULL_PICKING_INFORMER -> (holder as InformerComposeFieldViewHolder).apply {
                val value = (item.value as InformerFieldValue)
                bindContent(
                    color = R.color.informer_partners_background,
                    type = Informer.InfoStaticInformer(
                        text = context.getString(value.textValue),
                    )
                )
            }
            VIEW_CUSTOMER_SELF_PICK_UP -> (holder as InformerComposeFieldViewHolder).apply {
                val value = (item.value as InformerFieldValue)
                bindContent(
                    color = R.color.informer_customer_self_pickup_background,
                    type = Informer.InstructionStaticInformer(
                        text = context.getString(value.textValue),
                    ),
                    instructionIcon = R.drawable.ic_pickup_bag,
                    instructionIconTint = R.color.informer_customer_self_pickup_background_icon_background
                )
            }
            // The partner partial-picking informer uses the text_4 colour as its background
            // instead of a dedicated informer colour, and it has no instruction icon.
            VIEW_PARTNER_PART_PICKING_INFORMER -> (holder as InformerComposeFieldViewHolder).apply {
                val value = (item.value as InformerFieldValue)
                bindContent(
                    color = R.color.text_4,
                    type = Informer.InfoStaticInformer(
                        text = context.getString(value.textValue),
                    )
                )
            }
            VIEW_CUSTOMER_SHIPPING_DIRECTION -> (holder as InformerComposeFieldViewHolder).apply {
                val value = (item.value as InformerFieldValue)
                bindContent(
                    color = R.color.informer_customer_direction_background,
                    type = Informer.InstructionStaticInformer(
                        text = context.getString(value.textValue),
                    ),
                    instructionIcon = R.drawable.ic_bike,
                    instructionIconTint = R.color.informer_customer_direction_icon_background
                )
            }
            VIEW_PICKING_ITEM ->
                (holder as PickingItemViewHolder).apply {
                    val productItem = item.value as OrderProductItem
                    // Product rows are kept out of the recycling pool. Their swipe state, click
                    // listeners and asynchronous image callback all belong to one specific item.
                    setIsRecyclable(false)
                    bindContent(productItem, position, settingsContract, item.imageCallback)

                    // Closes the row's swipe layout and hides the keyboard before asking the field
                    // callback to open the quantity editor. If the fieldCallback isn't a
                    // FieldSwipeClickCallback, nothing beyond closing happens.
                    val backClick = View.OnClickListener {
                        CommonUtils.hideKeyboard(context, itemView)
                        viewBinderHelper.closeLayout(productItem.itemId)
                        if (item.fieldCallback is PickingFragmentField.FieldSwipeClickCallback) {
                            (item.fieldCallback as PickingFragmentField.FieldSwipeClickCallback).onFieldEditClicked()
                        }
                    }
                    // Only items that aren't from the dark store allow manual quantity entry.
                    val canEnterQuantity = !productItem.isFromDarkStore()
                    val canSkip = productItem.product.marking == MarkedOrder.MARKED_ALLOW_SKIP
                    // Counts product rows across the whole list, not only the neighbours. With one
                    // product row among headers and informers, isSingleItem is true.
                    val itemsList = list.filter { it.viewType == PickingFragmentField.PickingViewType.VIEW_PICKING_ITEM }
                    val isSingleItem = itemsList.size <= 1
                    // Example: a skippable item with quantityActual 2 gives true. The same item
                    // with quantityActual 0 gives false.
                    val canMakeFullPick = canSkip && productItem.quantityActual > 0

                    // True for kitchen-category products when the dark-store kitchen setting is
                    // on, and for any product allowing manual quantity entry. Such rows are made
                    // non-swipeable further down.
                    val armEditClickListener = (productItem.product.isKitchenCategory
                            && settingsContract.settings.hasDarkstoreKitchen()) || canEnterQuantity

                    // The edit action appears only when a full pick isn't already possible and
                    // more than one unit is expected. Example: non-skippable, quantityExpected 3,
                    // so backClick is used. With quantityExpected 1 it is null, whatever the other
                    // values.
                    val fullQuantityEditClick = if (!canMakeFullPick && productItem.quantityExpected > 1) {
                        backClick
                    } else null

                    // The marked action exists only for products whose marking is
                    // MARKED_ALLOW_SKIP. Otherwise null is passed as the marked listener.
                    val drop = if (canSkip) View.OnClickListener {
                        CommonUtils.hideKeyboard(context, itemView)
                        viewBinderHelper.closeLayout(productItem.itemId)
                        if (item.fieldCallback is PickingFragmentField.FieldSwipeClickCallback) {
                            (item.fieldCallback as PickingFragmentField.FieldSwipeClickCallback)
                                .onFieldMarkedClicked(adapterPosition)
                        }
                    } else null

                    val deleteClick = View.OnClickListener {
                        viewBinderHelper.closeLayout(productItem.itemId)
                        if (item.fieldCallback is PickingFragmentField.FieldSwipeClickCallback) {
                            (item.fieldCallback as PickingFragmentField.FieldSwipeClickCallback)
                                .onFieldDeleteClicked(adapterPosition)
                        }
                    }

                    val dropMain = View.OnClickListener {
                        viewBinderHelper.closeLayout(productItem.itemId)
                        if (item.fieldCallback is PickingFragmentField.FieldSwipeClickCallback) {
                            (item.fieldCallback as PickingFragmentField.FieldSwipeClickCallback)
                                .onFieldDropClicked(adapterPosition)
                        }
                    }
                    // Several items can be deleted; the only item can be dropped once picked and skippable
                    var swipeTextClick: View.OnClickListener? = if (!isSingleItem) deleteClick else null
                    // Example: one product row, skippable, quantityActual 1, so the drop action
                    // replaces the missing delete action. A single row that isn't skippable, or
                    // has nothing picked yet, ends up with no listener for this action.
                    if (isSingleItem && canSkip && productItem.quantityActual > 0) {
                        swipeTextClick = dropMain
                    }

                    // The clickable check runs when the tap happens, so it sees whatever value
                    // clickable has at that moment, not at bind time.
                    val clickListener = View.OnClickListener {
                        viewBinderHelper.closeLayout(productItem.itemId)
                        CommonUtils.hideKeyboard(context, itemView)
                        if (clickable) {
                            item.clickCallback?.onFieldClicked()
                        }
                    }

                    // The swipe state is tied to productItem.itemId rather than the position, and
                    // every closeLayout call above uses the same id.
                    if (rootView is SwipeRevealLayout) {
                        viewBinderHelper.bind(rootView as SwipeRevealLayout, productItem.itemId)
                    }

                    // Null listeners mean the matching action gets no handler from this bind.
                    setClickListener(
                        contentListener = clickListener,
                        editListener = fullQuantityEditClick,
                        deleteListener = swipeTextClick,
                        markedListener = drop
                    )

                    // This call registers the zoom listener only if the image has already loaded
                    // successfully. bindContent registers it again once a later load succeeds.
                    setImageClickListener(
                        image,
                        productItem.product.name,
                        productItem.product.photo,
                        productItem.product.productId,
                        productItem.itemId,
                        item.imageCallback,
                        isImageLoadedSuccessful
                    )

                    // Set after the listeners are registered and read again when a tap happens.
                    // Example: expected 4, actual 4 gives false; actual 3 gives true.
                    clickable = productItem.quantityActual != productItem.quantityExpected
                    // The row can be swiped only while the adapter as a whole is editable and the
                    // item isn't kitchen-locked or open to manual entry.
                    swipeable = this@PickingFragmentAdapter.editable && !armEditClickListener
                }
            VIEW_PICKING_HUB_BOX -> (holder as BoxesFieldViewHolder).apply {
                setIsRecyclable(false)
                // Box rows forward a tap on the box to the field's clickCallback. If that callback
                // is null, the tap does nothing.
                bindPickingContent(
                    boxInfo = item.value as OrderBoxInfo,
                    callback = object : BoxesFieldViewHolder.ItemClickCallback {
                        override fun onItemClicked() {
                            item.clickCallback?.onFieldClicked()
                        }
                    }
                )
            }
            VIEW_PICKING_HUB_TEMP_MODE -> (holder as TemperatureModeViewHolder).apply {
                val value = (item.value as HubTempModeFieldValue)
                // If getTemperatureMode returns null for the mode, bindContent isn't called, and
                // the holder keeps whatever it showed before.
                context.getTemperatureMode(value.tempMode)?.let { mode ->
                    bindContent(
                        text = mode,
                        image = context.getTemperatureModeImg(value.tempMode),
                        isPicked = value.modePicked,
                    )
                }
            }
            VIEW_PICKING_HUB_OVERSIZED -> (holder as EditProductFieldViewHolder).apply {
                // Inside with, product, quantityExpected and quantityActual come from the
                // oversized item. The image and flags belong to the holder of the enclosing apply.
                with(item.value as OrderProductOversized) {
                    setIsRecyclable(false)
                    // The progress bar runs from quantityActual out of quantityExpected. Example:
                    // 1 of 3 oversized units picked.
                    setProgress(
                        progressRange = quantityExpected,
                        progressValue = quantityActual,
                        labelValue = product.name,
                        colorAttrRes = R.attr.text1Color
                    )
                    val tagList = mutableListOf<TagChip>()
                    if (product.isKitchenCategory)
                        tagList.add(OrderTagChips.partnerKitchenImageTag)
                    if (product.isHasAgeRestrictionCategory)
                        tagList.add(OrderTagChips.get18PlusTag())
                    setTags(tagList)
                    setLabelMinLines(2)
                    // This load has no callback, so isImageLoadedSuccessful is not updated by it.
                    // The zoom listener below depends on the flag's value at bind time.
                    imageLoader.display(
                        url = product.photo,
                        imageView = image,
                        placeholderRes = R.drawable.ic_placeholder_carrot_80,
                    )
                    // Passes null as itemId, because oversized goods have no picking item id.
                    setImageClickListener(
                        this@apply.image,
                        product.name,
                        product.photo,
                        product.productId,
                        null,
                        item.imageCallback,
                        isImageLoadedSuccessful
                    )
                    editable = false
                    divider = true
                    swipeable = false
                    // Set before the listener is registered, so the check inside the listener
                    // passes unless something clears it later.
                    clickable = true
                    setClickListener(
                        contentListener = View.OnClickListener {
                            CommonUtils.hideKeyboard(context, itemView)

                            if (clickable) {
                                item.clickCallback?.onFieldClicked()
                            }
                        }
                    )
                }
            }
            VIEW_PICKING_PROMOS -> {
                (holder as PickingPromoViewHolder).apply {
                    val promoItem = item.value as OrderPromoItem
                    setIsRecyclable(false)
                    // Only the last row of the whole list has no bottom line. Example: with 6
                    // fields, lastIndex is 5, so only position 5 gets false.
                    bottomLineDivider = position != list.lastIndex
                    divider = false

                    bindContent(promoItem)

                    setClickListener(
                        contentListener = View.OnClickListener {
                            CommonUtils.hideKeyboard(context, itemView)

                            if (clickable) {
                                item.clickCallback?.onFieldClicked()
                            }
                        }
                    )

                    // The promo row is tappable only while its picked quantity differs from the
                    // expected one.
                    clickable = promoItem.quantityActual != promoItem.quantityExpected
                }
            }
            VIEW_PICKING_STRATUM_COUNT_SUBHEADER ->
                (holder as PickingStratumViewHolder).apply {
                    // name is a string resource id, resolved through the holder's context before
                    // binding.
                    val value = item.value as PickingStratumFieldValue
                    bindContent(
                        stratumName = context.getString(value.name),
                        quantityActual = value.quantityActual,
                        quantityExpected = value.quantityExpected
                    )
                }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // values()[viewType] works only for ordinals produced by getItemViewType. Any other int
        // throws ArrayIndexOutOfBoundsException.
        return when (PickingViewType.values()[viewType]) {
            VIEW_HEADER_PICKING -> HeaderFieldViewHolder(
                FieldHeaderListBinding.inflate(inflater, parent, false)
            )
            VIEW_PICKING_COMMENT -> CommentFieldViewHolder(
                FieldCommentBinding.inflate(inflater, parent, false)
            )
            VIEW_CALIBER_PRODUCTS_INFORMER -> InformerComposeFieldViewHolder(
                FieldComposeInformerBinding.inflate(inflater, parent, false)
            )
            VIEW_MEGA_MARKET_INFORMER -> InformerComposeFieldViewHolder(
                FieldComposeInformerBinding.inflate(inflater, parent, false)
            )
            VIEW_DARKSTORE_SHIPPING_DIRECTION -> InformerComposeFieldViewHolder(
                FieldComposeInformerBinding.inflate(inflater, parent, false)
            )
            VIEW_PARTNER_FULL_PICKING_INFORMER -> InformerComposeFieldViewHolder(
                FieldComposeInformerBinding.inflate(inflater, parent, false)
            )
            VIEW_CUSTOMER_SELF_PICK_UP -> InformerComposeFieldViewHolder(
                FieldComposeInformerBinding.inflate(inflater, parent, false)
            )
            VIEW_PARTNER_PART_PICKING_INFORMER -> InformerComposeFieldViewHolder(
                FieldComposeInformerBinding.inflate(inflater, parent, false)
            )
            VIEW_CUSTOMER_SHIPPING_DIRECTION -> InformerComposeFieldViewHolder(
                FieldComposeInformerBinding.inflate(inflater, parent, false)
            )
            VIEW_PICKING_ITEM -> PickingItemViewHolder(
                RowEditOrderBinding.inflate(inflater, parent, false)
            )
            VIEW_PICKING_HUB_BOX -> BoxesFieldViewHolder(
                FieldRadioImageItemBinding.inflate(inflater, parent, false)
            )
            VIEW_PICKING_HUB_TEMP_MODE -> TemperatureModeViewHolder(
                FieldTempModeItemBinding.inflate(inflater, parent, false)
            )
            // Oversized rows and promo rows reuse the product-row layout with different holder
            // classes. Only PickingItemViewHolder and PickingPromoViewHolder add their own
            // bindContent.
            VIEW_PICKING_HUB_OVERSIZED -> EditProductFieldViewHolder(
                RowEditOrderBinding.inflate(inflater, parent, false)
            )
            VIEW_PICKING_PROMOS -> PickingPromoViewHolder(
                RowEditOrderBinding.inflate(inflater, parent, false)
            )
            VIEW_PICKING_STRATUM_COUNT_SUBHEADER -> PickingStratumViewHolder(
                FieldComposeViewItemBinding.inflate(inflater, parent, false)
            )
        }
    }

    /**
     * An inner class so that it can read the adapter's list, imageLoader and private
     * setImageClickListener.
     */
    inner class PickingItemViewHolder(binding: RowEditOrderBinding) :
        EditProductFieldViewHolder(binding) {

        fun bindContent(
            pickingItem: OrderProductItem,
            position: Int,
            settingsContract: SettingsApiContract,
            callback: PickingFragmentField.ImageClickCallback?
        ) {
            // Tags are added in a fixed order: marked, caliber, locked, farm, 18+. At most one
            // locked tag is added, because its two conditions are joined by else-if.
            val tagList = mutableListOf<TagChip>()
            if (pickingItem.product.isMarked) tagList.add(OrderTagChips.markedProductImageTag)
            // Weighted products get a caliber tag built from the product's measurements.
            if (pickingItem.product.isWeightingProduct) {
                tagList.add(
                    OrderTagChips.getCaliberTag(
                        context,
                        pickingItem.product.measurements
                    )
                )
            }
            // A kitchen product gets the locked tag when the dark-store kitchen setting is on.
            // Otherwise any item not from the dark store gets it. A kitchen product from the dark
            // store with the setting off gets none.
            if (pickingItem.product.isKitchenCategory && settingsContract.settings.hasDarkstoreKitchen()) {
                tagList.add(OrderTagChips.lockedTag)
            } else if (!pickingItem.isFromDarkStore()) {
                tagList.add(OrderTagChips.lockedTag)
            }
            if (pickingItem.product.isFarmCategory)
                tagList.add(OrderTagChips.farmImageTag)
            if (pickingItem.product.isHasAgeRestrictionCategory)
                tagList.add(OrderTagChips.get18PlusTag())
            setTags(tagList)
            // The progress bar runs from quantityActual out of quantityExpected. Example: 2 of 5
            // picked.
            setProgress(
                progressRange = pickingItem.quantityExpected,
                progressValue = pickingItem.quantityActual,
                labelValue = pickingItem.product.name,
                colorAttrRes = R.attr.text1Color
            )
            setLabelMinLines(2)
            imageLoader.display(
                url = pickingItem.product.photo,
                imageView = image,
                placeholderRes = R.drawable.ic_placeholder_carrot_80,
                callback = object : ImageLoader.ImageLoaderCallback {

                    // The flag is written asynchronously. setImageClickListener below receives its
                    // value at the moment of the call, so a later successful load registers the
                    // zoom listener itself.
                    override fun onLoadFailed(imageView: ImageView, message: String) {
                        isImageLoadedSuccessful = false
                    }

                    // The success handler sets the flag to true and passes true directly, because
                    // the flag read at the synchronous call below may still be false.
                    override fun onLoadReady(imageView: ImageView) {
                        isImageLoadedSuccessful = true
                        this@PickingFragmentAdapter.setImageClickListener(
                            imageView,
                            pickingItem.product.name,
                            pickingItem.product.photo,
                            pickingItem.product.productId,
                            pickingItem.itemId,
                            callback,
                            true
                        )
                    }
                }
            )
            // Registers the zoom listener right away when an earlier load already succeeded, using
            // the holder's current flag.
            this@PickingFragmentAdapter.setImageClickListener(
                image,
                pickingItem.product.name,
                pickingItem.product.photo,
                pickingItem.product.productId,
                pickingItem.itemId,
                callback,
                isImageLoadedSuccessful
            )
            editable = false
            divider = false
            // The row at the last index of the whole list has no bottom line, matching the rule
            // for promo rows.
            bottomLineDivider = position != list.lastIndex
        }

    }

    /**
     * Shows a promo as a text-only progress row, with padding taken from picking instruction
     * dimensions and no image.
     */
    inner class PickingPromoViewHolder(binding: RowEditOrderBinding) :
        EditProductFieldViewHolder(binding) {
        fun bindContent(
            promoItem: OrderPromoItem
        ) {
            // The first argument is true while the picked quantity differs from the expected one,
            // followed by actual, expected and the promo description.
            setProgress(
                promoItem.quantityActual != promoItem.quantityExpected,
                promoItem.quantityActual,
                promoItem.quantityExpected,
                promoItem.description
            )
            // getDimension returns pixels as a float, and toInt truncates it. The same vertical
            // value is used for both top and bottom of content.
            content.setPadding(
                content.paddingLeft,
                context.resources.getDimension(R.dimen.picking_instruction_padding_vertical)
                    .toInt(),
                content.paddingRight,
                context.resources.getDimension(R.dimen.picking_instruction_padding_vertical)
                    .toInt()
            )
            // Only the label's left padding changes, to the horizontal instruction dimension. The
            // other sides keep their current values.
            label.setPadding(
                context.resources.getDimension(R.dimen.picking_instruction_padding_horizontal)
                    .toInt(),
                label.paddingTop,
                label.paddingRight,
                label.paddingBottom
            )
            editable = false
            hasImage = false
        }
    }

    /**
     * Registers a zoom handler only when all four conditions hold: the zoom-pictures setting is
     * on, the adapter's clickable flag is true, the image has loaded, and there is a photo URL. If
     * any condition fails, this call sets no listener.
     */
    private fun setImageClickListener(
        view: ImageView,
        name: String,
        photo: String?,
        productId: String,
        itemId: String?,
        callback: PickingFragmentField.ImageClickCallback?,
        imageLoadedSuccessful: Boolean
    ) {
        if (settingsContract.settings.hasPickingZoomPics()
            && clickable
            && imageLoadedSuccessful
            && photo != null
        ) {
            view.setOnClickListener {
                // photo is known to be non-null here because of the check above. itemId may be
                // null, as it is for oversized rows.
                callback?.onImageClicked(name, photo, productId, itemId)
            }
        }
    }

}

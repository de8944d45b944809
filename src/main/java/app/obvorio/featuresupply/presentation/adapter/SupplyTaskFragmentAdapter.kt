/*
 * Feeds a RecyclerView with SupplyFragmentField items for supply task screens; each item's
 * viewType picks the holder, and its value is cast to the model that view type expects.
 * getItemViewType returns the enum ordinal, and onCreateViewHolder maps it back through
 * SupplyViewType.values(), so both rely on the same enum order. onBindViewHolder fills each holder
 * and sends taps to the item's clickCallback or, for defect rows, to the presenter's weight
 * callback along with the row position. Product rows read the adapter-level goodsType when they
 * are bound to choose which quantities to show, so it must be set before those rows are bound or
 * rebound. Photos load through the injected ImageLoader with a placeholder drawable.
 */
package app.obvorio.featuresupply.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes

import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.adapter.SwipeableAbstractAdapter
import app.obvorio.coreui.databinding.FieldCheckboxItemBinding
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.FieldInteractionButtonBinding
import app.obvorio.coreui.databinding.FieldTextAttributeBinding
import app.obvorio.coreui.databinding.RowCancelOrderBinding
import app.obvorio.coreui.databinding.RowEditOrderBinding
import app.obvorio.coreui.holder.EditProductFieldViewHolder
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.holder.InteractionButtonViewHolder
import app.obvorio.coreui.holder.RadioEditViewHolder
import app.obvorio.coreui.holder.TextFieldViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.databinding.FieldSubheaderProductsBinding
import app.obvorio.featuresupply.domain.model.AvailableDefectReason
import app.obvorio.featuresupply.domain.model.ProductRecord
import app.obvorio.featuresupply.domain.model.QuantityUnit
import app.obvorio.featuresupply.domain.model.SupplyBoxInfo
import app.obvorio.featuresupply.domain.model.SupplyOversize
import app.obvorio.featuresupply.domain.model.SupplyPackage
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.featuresupply.domain.model.SupplyTaskType
import app.obvorio.featuresupply.presentation.toStringWithComma
import app.obvorio.featuresupply.presentation.adapter.item.SupplyFragmentField
import app.obvorio.featuresupply.presentation.adapter.item.SupplyFragmentField.SupplyViewType
import app.obvorio.featuresupply.presentation.holder.SupplyBoxesFieldViewHolder
import app.obvorio.featuresupply.presentation.presenter.SupplyDefectFragmentPresenter

import java.math.BigDecimal

import javax.inject.Inject

/**
 * The base adapter's list is read here with casts to SupplyFragmentField, so any element of
 * another type fails with ClassCastException in getItemViewType or onBindViewHolder.
 */
class SupplyTaskFragmentAdapter @Inject constructor(
    private val imageLoader: ImageLoader,
) : SwipeableAbstractAdapter<SupplyFragmentField>() {

    /**
     * Selects the quantity layout used by ProductRecordViewHolder.bindContent. It is read on every
     * bind, so a change affects only rows bound after it. The default is the accepted layout.
     */
    var goodsType: SupplyTaskPagerAdapter.GoodsType =
        SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_ACCEPTED
    var fromDistributionCenter: Boolean = false

    override fun getItemViewType(position: Int): Int {
        // The view type int is the enum ordinal: an item whose viewType has ordinal 3 yields 3,
        // and onCreateViewHolder's values()[3] returns the same constant.
        return (list[position] as SupplyFragmentField).viewType.ordinal
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val item = list[position] as SupplyFragmentField
        // Each branch casts the holder and item.value to the types that onCreateViewHolder and the
        // field builder pair with that view type; a value of any other type fails with
        // ClassCastException here.
        when (item.viewType) {
            SupplyViewType.VIEW_SUPPLY_HEADER -> {
                (holder as HeaderFieldViewHolder).apply {
                    val supplyName = item.value as Int
                    setTextValue(supplyName)
                }
            }

            SupplyViewType.VIEW_SUPPLY_SUBHEADER -> {
                (holder as ProductSubheaderViewHolder).apply {
                    // The subheader value is a string resource id. It becomes the text and is also
                    // compared against two resource ids to pick the icon.
                    val subheader = item.value as Int
                    headerView.setText(subheader)
                    when (subheader) {
                        R.string.supply_goods_subheader_cooling -> {
                            setImageResource(R.drawable.ic_cooling)
                        }

                        R.string.supply_goods_subheader_freezing -> {
                            setImageResource(R.drawable.ic_freezing)
                        }

                        else -> {
                            // Holders are recycled, so a subheader without an icon must hide an
                            // image that an earlier bind made visible through setImageResource.
                            image.visibility = View.GONE
                        }
                    }
                }
            }

            SupplyViewType.VIEW_SUPPLY_ITEM -> {
                (holder as ProductRecordViewHolder).apply {
                    val record = item.value as ProductRecord
                    bindContent(record)
                    setClickListener(View.OnClickListener {
                        // A null clickCallback turns the tap into a no-op.
                        item.clickCallback?.onFieldClicked()
                    })
                }
            }

            SupplyViewType.VIEW_SUPPLY_DEFECT_ITEM -> {
                (holder as DefectItemViewHolder).apply {
                    val record = item.value as ProductRecord
                    // The safe cast leaves presenterCallback null when fieldCallback is of another
                    // type, and taps are then ignored.
                    val presenterCallback =
                        item.fieldCallback as? SupplyDefectFragmentPresenter.DefectProductWeightCallback
                    val listener = View.OnClickListener {
                        // adapterPosition is read when the tap happens, not at bind time, so the
                        // reported position stays current after rows above it move; it is
                        // NO_POSITION if the row has already been removed.
                        presenterCallback?.onItemClick(
                            adapterPosition,
                            record,
                        )
                    }
                    // The same listener serves the holder's click handling and, through
                    // bindContent, the row root.
                    setClickListener(listener)
                    bindContent(record, listener)
                    setClickable(true)
                    setSwipeable(false)
                    setDivider(false)
                    // Defect rows are read-only, so the quantity controls are hidden
                    editQuantity.visibility = View.GONE
                    minusBtn.visibility = View.GONE
                    plusBtn.visibility = View.GONE
                    // Shortfall case: with 10 ordered and 7 accepted pieces and no defect, the
                    // count is cleared and the header shows 3. With a defect and
                    // withDefectedQuantity 2, the header shows the defect description in error
                    // color and the count shows 2.
                    if (record.orderedQuantity > record.acceptedQuantity) {
                        // BigDecimal comparison operators go through compareTo, so a defected
                        // quantity of 0.00 counts as zero whatever its scale.
                        if (record.defect != null && record.withDefectedQuantity > BigDecimal.ZERO) {
                            setHeaderText(record.defect?.description, R.attr.errorColor)
                            setCountText(record.withDefectedQuantity.toStringWithComma())
                        } else {
                            setCountText(null)
                            when (record.productInfo.unitCode) {
                                QuantityUnit.KILOGRAM -> {
                                    setHeaderText(
                                        context.getString(
                                            R.string.supply_task_product_accepted_weight_label,
                                            (record.orderedQuantity - record.acceptedQuantity).toStringWithComma(),
                                        ),
                                    )
                                }

                                // Piece counts use plain toString, while kilogram amounts go
                                // through toStringWithComma.
                                QuantityUnit.PIECE, QuantityUnit.UNKNOWN -> {
                                    setHeaderText(
                                        context.getString(
                                            R.string.supply_task_product_accepted_label_piece,
                                            (record.orderedQuantity - record.acceptedQuantity).toString(),
                                        ),
                                    )
                                }
                            }
                        }
                    } else {
                        // When the accepted quantity meets or exceeds the ordered one, both texts
                        // are cleared so a recycled row keeps no stale values.
                        setCountText(null)
                        setHeaderText(null)
                    }
                }
            }

            SupplyViewType.VIEW_SUPPLY_DEFECT_REASON -> {
                (holder as RadioEditViewHolder).apply {
                    val availableDefectReason = item.value as AvailableDefectReason
                    setTextValue(availableDefectReason.defectReason.description)
                    setChecked(availableDefectReason.selected)
                    // The input area of the radio row is not used for defect reasons.
                    setInputContentVisible(false)
                    setClickListener {
                        // The tap flips the visible check relative to the model's selected flag
                        // but does not write to it; the next bind shows whatever selected holds by
                        // then.
                        setChecked(!availableDefectReason.selected)
                        item.clickCallback?.onFieldClicked()
                    }
                }
            }

            SupplyViewType.VIEW_SUPPLY_NOTICE -> {
                (holder as TextFieldViewHolder).apply {
                    val supplyPackageHint = item.value as Int
                    setClickable(false)
                    // The notice value is an Int passed straight to setHeaderValue.
                    setHeaderValue(supplyPackageHint)
                    setDivider(false)
                    // Top padding is set from a dimension resource on every bind; getDimension
                    // returns pixels as a float, which toInt truncates.
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.supply_hint_padding_top).toInt(),
                        content.paddingRight,
                        content.paddingBottom
                    )
                }
            }

            SupplyViewType.VIEW_SUPPLY_HUB_BOX -> {
                (holder as SupplyBoxesFieldViewHolder).apply {
                    val supplyBoxInfo = item.value as SupplyBoxInfo
                    // The holder's own ItemClickCallback is adapted to the field's clickCallback,
                    // so a box tap is delivered the same way as taps on other rows.
                    bindContent(
                        supplyBoxInfo,
                        object : SupplyBoxesFieldViewHolder.ItemClickCallback {
                            override fun onItemClicked() {
                                item.clickCallback?.onFieldClicked()
                            }
                        }
                    )
                }
            }

            SupplyViewType.VIEW_SUPPLY_HUB_OVERSIZE -> {
                (holder as OversizeRecordViewHolder).apply {
                    val oversize = item.value as SupplyOversize
                    bindContent(oversize)
                    setClickListener(View.OnClickListener {
                        item.clickCallback?.onFieldClicked()
                    })
                }
            }

            SupplyViewType.VIEW_SUPPLY_PACKAGE,
            -> {
                (holder as TextFieldViewHolder).apply {
                    val supplyPackage = item.value as SupplyPackage
                    setClickable(false)
                    setTextValue(supplyPackage.displayId, style = R.style.text_button_medium_22_26)
                    setDivider(true)
                    setTextVisibility(true)
                    // Clicks are taken from a listener on rootView and forwarded to clickCallback,
                    // set after the holder is made non-clickable.
                    rootView.setOnClickListener {
                        item.clickCallback?.onFieldClicked()
                    }
                }
            }

            SupplyViewType.VIEW_SUPPLY_PACKAGE_HINT,
            -> {
                (holder as TextFieldViewHolder).apply {
                    // The hint row carries the whole SupplyTask, but only supplyInfo.type is read,
                    // to pick the hint text.
                    val supplyTask = item.value as SupplyTask
                    setClickable(false)
                    content.setPadding(
                        content.paddingLeft,
                        this.content.resources.getDimension(R.dimen.padding_activity_side).toInt(),
                        content.paddingRight,
                        content.paddingBottom
                    )
                    // Only PACKAGES and PACKAGES_REFUND set hint text; for any other type this
                    // bind sets no text.
                    when (supplyTask.supplyInfo.type) {
                        SupplyTaskType.PACKAGES -> {
                            setTextValue(
                                R.string.supply_package_field_hint,
                                R.attr.text2Color
                            )
                        }

                        SupplyTaskType.PACKAGES_REFUND -> {
                            setTextValue(
                                R.string.supply_package_refund_field_hint,
                                R.attr.text2Color
                            )
                        }

                        else -> {

                        }
                    }
                }
            }

            SupplyViewType.VIEW_SUPPLY_BUTTON -> {
                (holder as InteractionButtonViewHolder).apply {
                    @Suppress("UNCHECKED_CAST")
                    val buttons = item.value as List<Nothing>
                    bindButtons(buttons)
                    // Top padding comes from padding_s in pixels and is reapplied on each bind,
                    // leaving the other sides unchanged.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimension(R.dimen.padding_s).toInt(),
                        rootView.paddingRight,
                        rootView.paddingBottom
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // values() returns a new array on each call. A view type int outside the enum's range
        // throws ArrayIndexOutOfBoundsException.
        return when (SupplyViewType.values()[viewType]) {
            SupplyViewType.VIEW_SUPPLY_HEADER -> {
                val binding = FieldHeaderListBinding.inflate(inflater, parent, false)
                HeaderFieldViewHolder(binding)
            }

            SupplyViewType.VIEW_SUPPLY_SUBHEADER -> {
                val binding = FieldSubheaderProductsBinding.inflate(inflater, parent, false)
                ProductSubheaderViewHolder(binding)
            }

            SupplyViewType.VIEW_SUPPLY_ITEM -> {
                val binding = RowEditOrderBinding.inflate(inflater, parent, false)
                ProductRecordViewHolder(binding)
            }

            SupplyViewType.VIEW_SUPPLY_DEFECT_ITEM -> {
                // Product, defect and oversize rows inflate the same RowEditOrderBinding layout
                // but get separate holders, each with its own bindContent.
                val binding = RowEditOrderBinding.inflate(inflater, parent, false)
                DefectItemViewHolder(binding)
            }

            SupplyViewType.VIEW_SUPPLY_DEFECT_REASON -> {
                val binding = RowCancelOrderBinding.inflate(inflater, parent, false)
                RadioEditViewHolder(binding).apply {
                    // The checkbox drawable is set once at creation, not per bind, so every holder
                    // of this view type keeps it.
                    radioBtn.setButtonDrawable(R.drawable.selector_checbox_btn)
                }
            }

            SupplyViewType.VIEW_SUPPLY_NOTICE -> {
                val binding = FieldTextAttributeBinding.inflate(inflater, parent, false)
                TextFieldViewHolder(binding)
            }

            SupplyViewType.VIEW_SUPPLY_HUB_BOX -> {
                val binding = FieldCheckboxItemBinding.inflate(inflater, parent, false)
                SupplyBoxesFieldViewHolder(binding)
            }

            SupplyViewType.VIEW_SUPPLY_HUB_OVERSIZE -> {
                val binding = RowEditOrderBinding.inflate(inflater, parent, false)
                OversizeRecordViewHolder(binding)
            }

            // Package and hint rows inflate the same layout, but their view types stay distinct,
            // so RecyclerView keeps a separate recycled pool for each.
            SupplyViewType.VIEW_SUPPLY_PACKAGE,
            SupplyViewType.VIEW_SUPPLY_PACKAGE_HINT,
            -> {
                val binding = FieldTextAttributeBinding.inflate(inflater, parent, false)
                TextFieldViewHolder(binding)
            }

            SupplyViewType.VIEW_SUPPLY_BUTTON -> {
                val binding = FieldInteractionButtonBinding.inflate(inflater, parent, false)
                // Unlike the other holders, this one also receives the inflater.
                InteractionButtonViewHolder(binding, inflater)
            }
        }
    }

    /**
     * An inner class, so bindContent can read the adapter's goodsType and imageLoader at bind
     * time.
     */
    inner class ProductRecordViewHolder(binding: RowEditOrderBinding) :
        EditProductFieldViewHolder(binding) {

        fun bindContent(productRecord: ProductRecord) {
            setLabelText(productRecord.productInfo.name)
            when (goodsType) {
                SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_WAITING -> {
                    // The waiting count is the amount still expected: 5 ordered and 2 accepted
                    // give 3. If more was accepted than ordered, the count is cleared instead of
                    // showing a negative number.
                    if (productRecord.orderedQuantity >= productRecord.acceptedQuantity) {
                        setCountText((productRecord.orderedQuantity - productRecord.acceptedQuantity).toStringWithComma())
                    } else {
                        setCountText(null)
                    }
                    // The header reports the amount already accepted, and only once it is above
                    // zero; for example, 2 accepted pieces fill the waiting label with 2.
                    if (productRecord.acceptedQuantity > BigDecimal.ZERO) {
                        when (productRecord.productInfo.unitCode) {
                            QuantityUnit.KILOGRAM -> {
                                setHeaderText(
                                    context.getString(
                                        R.string.supply_task_product_waiting_weight_label,
                                        productRecord.acceptedQuantity.toStringWithComma(),
                                    )
                                )
                            }

                            QuantityUnit.PIECE, QuantityUnit.UNKNOWN -> {
                                setHeaderText(
                                    context.getString(
                                        R.string.supply_task_product_waiting_label,
                                        productRecord.acceptedQuantity.toString(),
                                    )
                                )
                            }
                        }
                    } else {
                        setHeaderText(null)
                    }
                }

                SupplyTaskPagerAdapter.GoodsType.GOODS_TYPE_ACCEPTED -> {
                    // The accepted layout always shows the accepted quantity as the count. On a
                    // shortfall, the header is drawn in error color and prefers the defect
                    // description when a defect with a positive defected quantity exists.
                    // Otherwise it shows the missing amount; for example, 4 kg ordered and 3.5 kg
                    // accepted give 0.5, formatted by toStringWithComma.
                    setCountText(productRecord.acceptedQuantity.toStringWithComma())
                    if (productRecord.orderedQuantity > productRecord.acceptedQuantity) {
                        when (productRecord.productInfo.unitCode) {
                            QuantityUnit.KILOGRAM -> {
                                if (productRecord.defect != null && productRecord.withDefectedQuantity > BigDecimal.ZERO) {
                                    productRecord.defect?.let {
                                        setHeaderText(
                                            it.description,
                                            R.attr.errorColor,
                                        )
                                    }
                                } else {
                                    setHeaderText(
                                        context.getString(
                                            R.string.supply_task_product_accepted_weight_label,
                                            (productRecord.orderedQuantity - productRecord.acceptedQuantity).toStringWithComma(),
                                        ), R.attr.errorColor
                                    )
                                }
                            }

                            QuantityUnit.PIECE, QuantityUnit.UNKNOWN -> {
                                if (productRecord.defect != null && productRecord.withDefectedQuantity > BigDecimal.ZERO) {
                                    productRecord.defect?.let {
                                        setHeaderText(
                                            it.description,
                                            R.attr.errorColor,
                                        )
                                    }
                                } else {
                                    setHeaderText(
                                        context.getString(
                                            R.string.supply_task_product_accepted_label_piece,
                                            (productRecord.orderedQuantity - productRecord.acceptedQuantity).toString(),
                                        ),
                                        R.attr.errorColor
                                    )
                                }
                            }
                        }
                    } else {
                        setHeaderText(null)
                    }
                }

                else -> {
                    // Any other goods type clears both the count and the header.
                    setCountText(null)
                    setHeaderText(null)
                }
            }

            // The remaining setup is the same for every goods type: at least two label lines, the
            // photo with a placeholder, no editing, a divider and clickability.
            setLabelMinLines(2)
            imageLoader.display(
                productRecord.productInfo.photo,
                image,
                R.drawable.ic_placeholder_carrot_80,
            )
            setEditable(false)
            setDivider(true)
            setClickable(true)
        }
    }

    /**
     * Reuses the product row layout for oversize items, showing only name, quantity and photo,
     * without the header logic of product rows.
     */
    inner class OversizeRecordViewHolder(binding: RowEditOrderBinding) :
        EditProductFieldViewHolder(binding) {

        fun bindContent(oversize: SupplyOversize) {
            setLabelText(oversize.name)
            setCountText(oversize.quantity.toString())
            setLabelMinLines(2)
            imageLoader.display(
                oversize.photo,
                image,
                R.drawable.ic_placeholder_carrot_80,
            )
            setEditable(false)
            setDivider(true)
            setClickable(true)
        }
    }

    /**
     * Not an inner class because it needs no adapter state. Views are looked up lazily from the
     * binding on first access.
     */
    class ProductSubheaderViewHolder(private val binding: FieldSubheaderProductsBinding) :
        AbstractAdapter.ViewHolder(binding.root) {

        val context: Context by lazy { binding.root.context }
        val contentLayout: RelativeLayout by lazy { binding.attributeContent }
        val image: ImageView by lazy { binding.attributeImage }
        val headerView: TextView by lazy { binding.attributeHeader }
        val divider: View by lazy { binding.attributeDivider.root }

        /**
         * Setting the icon and making it visible go together, which undoes the GONE that the
         * adapter sets for subheaders without an icon.
         */
        fun setImageResource(@DrawableRes resId: Int) {
            image.setImageResource(resId)
            image.visibility = View.VISIBLE
        }
    }

    /**
     * The binding is kept as a property so bindContent can attach the click listener to
     * binding.root.
     */
    inner class DefectItemViewHolder(val binding: RowEditOrderBinding) :
        EditProductFieldViewHolder(binding) {

        fun bindContent(
            productRecord: ProductRecord,
            itemClickListener: View.OnClickListener?
        ) {
            setLabelText(productRecord.productInfo.name)
            // compareTo is used because BigDecimal.equals also compares scale, so 0.00 would not
            // equal ZERO there. A record with nothing ordered gets the added-product label.
            if (productRecord.orderedQuantity.compareTo(BigDecimal.ZERO) == 0) {
                setHeaderText(R.string.supply_task_product_added_product_label)
            } else {
                setHeaderText(null)
            }
            setEditable(false)
            setClickable(true)
            setLabelMinLines(2)
            imageLoader.display(
                productRecord.productInfo.photo,
                image,
                R.drawable.ic_placeholder_carrot_80,
            )
            // The listener may be null, in which case taps on the root do nothing.
            binding.root.setOnClickListener { itemClickListener?.onClick(it) }
        }
    }
}

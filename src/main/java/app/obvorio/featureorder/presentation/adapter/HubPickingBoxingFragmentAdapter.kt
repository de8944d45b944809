/*
 * Renders the hub picking and boxing list from HubBoxingFragmentField items: headers, subheaders,
 * one box-chip input row per temperature mode, swipeable oversized product rows and a row of
 * interaction buttons. getItemViewType exposes each item's ViewType ordinal, onCreateViewHolder
 * maps that ordinal back to the matching holder, and onBindViewHolder casts both holder and
 * field.value to what that type expects. User actions go back out through each field's
 * fieldCallback or clickCallback. The public selected and clickable fields decide which box row is
 * shaded and editable and whether box rows answer clicks, while the inherited viewBinderHelper
 * keeps swipe state keyed by product id.
 */
package app.obvorio.featureorder.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.obvorio.common.utils.CommonUtils
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.adapter.SwipeRevealLayout
import app.obvorio.coreui.adapter.SwipeableAbstractAdapter
import app.obvorio.coreui.databinding.FieldCheckboxItemBinding
import app.obvorio.coreui.databinding.FieldHeaderListBinding
import app.obvorio.coreui.databinding.FieldHubPickingChipInputBinding
import app.obvorio.coreui.databinding.FieldInteractionButtonBinding
import app.obvorio.coreui.databinding.RowEditOrderBinding
import app.obvorio.coreui.holder.CheckboxFieldViewHolder
import app.obvorio.coreui.holder.EditProductFieldViewHolder
import app.obvorio.coreui.holder.HeaderFieldViewHolder
import app.obvorio.coreui.holder.HubPickingBoxingChipViewHolder
import app.obvorio.coreui.holder.InteractionButtonViewHolder
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.models.TagChip
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.TemperatureMode
import app.obvorio.featureorder.presentation.adapter.item.HubBoxingFragmentField
import app.obvorio.featureorder.presentation.model.OrderTagChips
import app.obvorio.featureorder.presentation.utils.getTemperatureMode
import app.obvorio.featureorder.presentation.utils.getTemperatureModeImg
import app.obvorio.featureorder.presentation.utils.getCategoryTag

import javax.inject.Inject

/**
 * The injected imageLoader is used only for oversized product photos.
 */
class HubPickingBoxingFragmentAdapter @Inject constructor(
    private val imageLoader: ImageLoader
) : SwipeableAbstractAdapter<HubBoxingFragmentField>() {

    /**
     * Temperature mode whose box row is shaded and editable; null leaves every box row plain and
     * read-only. It is read during binding, so a change shows only on rows bound afterwards.
     */
    var selected: TemperatureMode? = null
    /**
     * Read when a box row is clicked, not when it is bound, so a change applies at once; false
     * swallows the click.
     */
    var clickable: Boolean = true

    /**
     * The ordinal is the view type, and onCreateViewHolder indexes ViewType.entries with it, so
     * both methods rely on the same enum order.
     */
    override fun getItemViewType(position: Int) = list[position].viewType.ordinal

    /**
     * Each branch casts the holder to the class created for this view type and field.value to the
     * payload that type carries; a field whose value has another type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        val field = list[position]

        Log.d(field.toString())

        when (field.viewType) {

            HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_HEADER -> {
                val header = holder as HeaderFieldViewHolder

                // Here field.value must be an Int.
                header.setTextValue(field.value as Int)
            }

            // Reuses the checkbox holder as a subheader: the checkbox is hidden, the divider shown
            // and the icon tinted with the text color.
            HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_SUBHEADER -> {
                val subhuddle = holder as CheckboxFieldViewHolder

                subhuddle.setText(
                    text = field.value as Int,
                    textAttr = R.attr.text1Color,
                    textStyle = R.style.text_subtitle_bold_20_24
                )
                subhuddle.image.setColorFilter(getColorByAttr(subhuddle.context, R.attr.text1Color))
                subhuddle.checkbox.visibility = View.GONE
                subhuddle.divider.visibility = View.VISIBLE
                // Padding is rewritten on every bind: left and right are kept, the top comes from
                // a dimension and the bottom is forced to 0.
                subhuddle.content.setPadding(
                    subhuddle.content.paddingLeft,
                    subhuddle.context.resources.getDimension(R.dimen.hub_subheader_oversized_top_padding).toInt(),
                    subhuddle.content.paddingRight,
                    0
                )
            }

            HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_BOXES -> {
                val holder = holder as HubPickingBoxingChipViewHolder
                val value = field.value as HubBoxingFragmentField.HubBoxingFieldValue

                // Tells RecyclerView not to recycle this holder, so each box row keeps its own
                // view.
                holder.setIsRecyclable(false)

                holder.setHeaderView(
                    value = getTemperatureMode(holder.context, value.temperatureMode),
                    valueImg = getTemperatureModeImg(holder.context, value.temperatureMode)
                )

                // The same comparison drives shading here and editability below, so only the row
                // for the selected mode is both shaded and editable.
                holder.setBackgroundColor(
                    if (value.temperatureMode == selected)
                        R.attr.backgroundShadowColor
                    else
                        R.attr.backgroundColor
                )

                holder.setChipBackgroundColor(
                    R.attr.hubNumberColor
                )

                holder.setEditable(
                    value.temperatureMode == selected
                )

                // The divider is drawn only from adapter position 2 onward: a box row at position
                // 1 has none, one at position 2 has one.
                holder.setDivider(
                    position > 1
                )

                // Copying into a LinkedHashSet keeps the boxes' order and drops repeats, e.g. [A,
                // B, A] becomes {A, B}.
                holder.setValue(
                    value = value.boxes.toCollection(LinkedHashSet()),
                    fieldHint = null
                )

                // The wrapper forwards to field.fieldCallback only when it implements
                // LabelsHolderCallback; otherwise containsLabel answers false and the other events
                // are dropped.
                holder.setFieldCallback(object :
                    HubPickingBoxingChipViewHolder.LabelsHolderCallback {

                    override fun containsLabel(label: String): Boolean {
                        return if (field.fieldCallback is HubPickingBoxingChipViewHolder.LabelsHolderCallback)
                            (field.fieldCallback as HubPickingBoxingChipViewHolder.LabelsHolderCallback).containsLabel(
                                label
                            )
                        else false
                    }

                    // The keyboard is hidden before the double-input event is forwarded.
                    override fun onDoubleLabelInput() {
                        if (field.fieldCallback is HubPickingBoxingChipViewHolder.LabelsHolderCallback) {
                            CommonUtils.hideKeyboard(
                                holder.context,
                                holder.itemView
                            )

                            (field.fieldCallback as HubPickingBoxingChipViewHolder.LabelsHolderCallback).onDoubleLabelInput()
                        }
                    }

                    override fun onInputFieldChanged(fieldValue: String?) {
                        if (field.fieldCallback is HubPickingBoxingChipViewHolder.LabelsHolderCallback) {
                            (field.fieldCallback as HubPickingBoxingChipViewHolder.LabelsHolderCallback).onInputFieldChanged(
                                fieldValue
                            )
                        }
                    }

                    override fun onLabelsFieldChanged(
                        fieldValue: LinkedHashSet<String>,
                        fromDelete: Boolean,
                        position: Int
                    ) {
                        // The position passed in by the holder is not used; the holder's current
                        // adapterPosition is reported instead.
                        if (field.fieldCallback is HubPickingBoxingChipViewHolder.LabelsHolderCallback) {
                            (field.fieldCallback as HubPickingBoxingChipViewHolder.LabelsHolderCallback).onLabelsFieldChanged(
                                fieldValue,
                                fromDelete,
                                holder.adapterPosition
                            )
                        }
                    }
                })

                // The row click goes to clickCallback only while clickable is true; a null
                // clickCallback is skipped.
                holder.setClickListener {
                    if (clickable)
                        field.clickCallback?.onFieldClicked()
                }
            }

            HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_OVERSIZED -> {
                val holder = holder as EditProductFieldViewHolder
                // Oversized rows carry a HubPickingOversizedFieldValue.
                val value = field.value as HubPickingOversizedFieldValue
                val orderProduct = value.orderProduct

                holder.setIsRecyclable(false)

                // The product photo is loaded into the row image, with a placeholder drawable
                // passed as well.
                imageLoader.display(
                    orderProduct.product.photo,
                    holder.image,
                    R.drawable.ic_placeholder_carrot_80
                )

                holder.setLabelText(orderProduct.product.name)
                holder.setCountText(orderProduct.quantityActual.toString())
                // The inner divider is always off; only the bottom line follows hasDivider.
                holder.setDivider(false)
                holder.setBottomLineDivider(value.hasDivider)

                // Tags are rebuilt on each bind: a category tag for kitchen-category products when
                // getCategoryTag returns one, then an 18+ tag, so a row can show both, one or
                // none.
                val tags: MutableList<TagChip> = ArrayList()

                if (orderProduct.product.isKitchenCategory) {
                    val categoryTag = getCategoryTag(
                        context = holder.context,
                        value = orderProduct.product.nomenclatureCategory,
                        small = false
                    )

                    if (categoryTag != null)
                        tags.add(categoryTag)
                }

                if (orderProduct.product.isHasAgeRestrictionCategory) {
                    tags.add(OrderTagChips.get18PlusTag())
                }

                holder.setTags(tags)

                // Each of the three listeners first closes the swipe layout under this product id.
                // Select also hides the keyboard and forwards an edit, delete forwards the current
                // adapter position, and a plain click only closes the layout and hides the
                // keyboard. Forwarding happens only when fieldCallback is a
                // FieldSwipeClickCallback.
                val onSelect = View.OnClickListener {
                    CommonUtils.hideKeyboard(holder.context, holder.itemView)
                    viewBinderHelper.closeLayout(orderProduct.product.productId)

                    if (field.fieldCallback is HubBoxingFragmentField.FieldSwipeClickCallback)
                        (field.fieldCallback as HubBoxingFragmentField.FieldSwipeClickCallback).onFieldEditClicked()
                }

                val onDelete = View.OnClickListener {
                    viewBinderHelper.closeLayout(orderProduct.product.productId)

                    if (field.fieldCallback is HubBoxingFragmentField.FieldSwipeClickCallback)
                        (field.fieldCallback as HubBoxingFragmentField.FieldSwipeClickCallback).onFieldDeleteClicked(
                            holder.adapterPosition
                        )
                }

                val onClick = View.OnClickListener {
                    viewBinderHelper.closeLayout(orderProduct.product.productId)
                    CommonUtils.hideKeyboard(holder.context, holder.itemView)
                }

                // The root is registered under the product id, the same key the listeners close,
                // and only when it is a SwipeRevealLayout.
                if (holder.rootView is SwipeRevealLayout) {
                    viewBinderHelper.bind(
                        holder.rootView as SwipeRevealLayout,
                        orderProduct.product.productId
                    )
                }

                holder.setClickListener(
                    onClick = onClick,
                    onSelect = onSelect,
                    onDelete = onDelete
                )
                holder.setSwipeable(true)
            }

            HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_INTERACTION -> {
                val holder = holder as InteractionButtonViewHolder

                // field.value is handed over as the button list.
                holder.bindButtons(field.value as List<Nothing>)

                // Only the top padding is replaced, from a dimension; the other sides keep their
                // current values.
                holder.rootView.setPadding(
                    holder.rootView.paddingLeft,
                    holder.context.resources.getDimension(R.dimen.picking_interact_padding_top).toInt(),
                    holder.rootView.paddingRight,
                    holder.rootView.paddingBottom,
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // A viewType outside the enum's range makes entries throw; the when covers every ViewType,
        // so each one gets a holder, and only the interaction holder also receives the inflater.
        return when (HubBoxingFragmentField.ViewType.entries[viewType]) {
            HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_HEADER -> HeaderFieldViewHolder(
                FieldHeaderListBinding.inflate(inflater, parent, false)
            )

            HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_SUBHEADER -> CheckboxFieldViewHolder(
                FieldCheckboxItemBinding.inflate(inflater, parent, false)
            )

            HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_BOXES -> HubPickingBoxingChipViewHolder(
                FieldHubPickingChipInputBinding.inflate(inflater, parent, false)
            )

            HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_OVERSIZED -> EditProductFieldViewHolder(
                RowEditOrderBinding.inflate(inflater, parent, false)
            )

            HubBoxingFragmentField.ViewType.VIEW_HUB_PICKING_INTERACTION -> InteractionButtonViewHolder(
                FieldInteractionButtonBinding.inflate(inflater, parent, false),
                inflater
            )
        }
    }
}

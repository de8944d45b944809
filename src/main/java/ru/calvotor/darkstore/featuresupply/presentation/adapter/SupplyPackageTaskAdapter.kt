/*
 * Shows a supply package task as a RecyclerView list of mixed rows: informer, header, temperature
 * subheaders, product rows, a button block and hints. Each row type maps to its own view holder
 * through the enum ordinal. New content arrives through replaceWithDiffUtil, which compares
 * product rows with the current list by product id and package id. When exactly one of "one
 * product added" and "one product's quantity changed" holds, the list scrolls to that row before
 * the change is dispatched. These deferred dispatches run from pre-draw or scroll callbacks, and
 * updateGeneration lets only the latest replacement apply.
 */
package ru.calvotor.darkstore.featuresupply.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInformerBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InformerFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.databinding.FieldSubheaderProductsBinding
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTaskProduct
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyTaskFragmentAdapter
import ru.calvotor.darkstore.featuresupply.presentation.adapter.diff.SupplyPackageProductDiffCallback
import ru.calvotor.darkstore.featuresupply.presentation.adapter.holder.SupplyPackageTaskProductItemHolder
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageTaskFragmentField
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageTaskFragmentField.SupplyPackageTaskViewType
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageTaskFragmentField.SupplyPackageTaskViewType.*

class SupplyPackageTaskAdapter(
    private val imageLoader: ImageLoader
) : SwipeableAbstractAdapter<SupplyPackageTaskFragmentField>() {

    // Incremented by every replaceWithDiffUtil call. Deferred callbacks capture the value current
    // at their call and apply their list only if no newer call happened since. Example: call A
    // gets 1 and starts scrolling, then call B gets 2. When A's scroll ends, 1 != 2, so A's list
    // is dropped and B's stands.
    private var updateGeneration = 0

    // Returns the product rows of the new list whose productId and packageId pair matches no
    // product row of the current list, that is, products appearing for the first time. Non-product
    // rows are never returned. Values on both sides are cast to SupplyPackageTaskProduct, so a
    // product-item row must carry that type or the cast throws.
    private fun calculateAddedProductFields(
        value: List<SupplyPackageTaskFragmentField>
    ): List<SupplyPackageTaskFragmentField> {
        return value.filter {
            it.viewType == SUPPLY_PACKAGE_TASK_PRODUCT_ITEM && list.none { listItem ->
                (
                        listItem.viewType == SUPPLY_PACKAGE_TASK_PRODUCT_ITEM &&
                                (listItem.value as SupplyPackageTaskProduct).productInfo.productId ==
                                (it.value as SupplyPackageTaskProduct).productInfo.productId &&
                                (listItem.value as SupplyPackageTaskProduct).packageId ==
                                (it.value as SupplyPackageTaskProduct).packageId
                        )
            }
        }
    }

    // Returns the product rows of the new list that match a current product row on both productId
    // and packageId but differ in acceptedQuantity. A row with the same ids and the same quantity
    // counts as neither added nor updated, even if its other fields changed.
    private fun calculateUpdatedProductField(
        value: List<SupplyPackageTaskFragmentField>
    ): List<SupplyPackageTaskFragmentField> {
        return value.filter {
            it.viewType == SUPPLY_PACKAGE_TASK_PRODUCT_ITEM && list.any { listItem ->
                (
                        listItem.viewType == SUPPLY_PACKAGE_TASK_PRODUCT_ITEM &&
                                (listItem.value as SupplyPackageTaskProduct).productInfo.productId ==
                                (it.value as SupplyPackageTaskProduct).productInfo.productId &&
                                (listItem.value as SupplyPackageTaskProduct).packageId ==
                                (it.value as SupplyPackageTaskProduct).packageId &&
                                (listItem.value as SupplyPackageTaskProduct).acceptedQuantity !=
                                (it.value as SupplyPackageTaskProduct).acceptedQuantity
                        )
            }
        }
    }

    // Runs DiffUtil on the calling thread between the current list and newList. generatePayload is
    // handed to SupplyPackageProductDiffCallback for the payload-aware bind. onItemChanged is an
    // optional continuation that replaceWithDiffUtil uses to chain a scroll after the rows are
    // laid out.
    private fun calculateDiffAndDispatch(
        newList: List<SupplyPackageTaskFragmentField>,
        generatePayload: Boolean = false,
        onItemChanged: (() -> Unit)? = null
    ) {
        DiffUtil.calculateDiff(
            SupplyPackageProductDiffCallback(list, newList, generatePayload)
        ).also { result ->
            recyclerView?.let {
                // The listener is added before the updates are dispatched, so onItemChanged runs
                // just before the next frame that draws the new layout. With no attached
                // recyclerView, onItemChanged is called right after the list is replaced.
                OneShotPreDrawListener.add(it) {
                    onItemChanged?.invoke()
                }
            }
            // Notifications are dispatched and the backing list is replaced within the same call.
            // The RecyclerView processes the notifications on a later layout pass, so binds read
            // rows from newList.
            result.dispatchUpdatesTo(this)
            replaceNoNotify(newList)
            if (recyclerView == null) onItemChanged?.invoke()
        }
    }

    // Runs the callback once the row at position can be acted on. With no attached recyclerView,
    // or with the row already completely visible, the callback runs at once. Otherwise a smooth
    // scroll starts, and the callback waits until scrolling settles.
    private fun scrollToPositionAndExecute(position: Int, onStopScrollingCallback: () -> Unit) {
        recyclerView ?: return onStopScrollingCallback()
        (recyclerView!!.layoutManager as LinearLayoutManager).run {
            val firstVisibleItemPosition = findFirstCompletelyVisibleItemPosition()
            val lastVisibleItemPosition = findLastCompletelyVisibleItemPosition()
            if (position in firstVisibleItemPosition..lastVisibleItemPosition) {
                onStopScrollingCallback()
                return
            }
        }
        recyclerView!!.run {
            // The listener is registered before the scroll starts so it sees that scroll's state
            // changes. It removes itself on the first IDLE state, so the callback runs once.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        removeOnScrollListener(this)
                        onStopScrollingCallback()
                    }
                }
            })
            smoothScrollToPosition(position)
        }
    }

    // The enum ordinal serves as the view type, and onCreateViewHolder turns it back with
    // values()[viewType], so both rely on the same enum order.
    override fun getItemViewType(position: Int) = list[position].viewType.ordinal

    // The first load, into an empty list, is a plain diff. Otherwise added and quantity-changed
    // product rows are collected, and each flag below is true only when its count is exactly one.
    fun replaceWithDiffUtil(fragmentFields: List<SupplyPackageTaskFragmentField>) {
        val generation = ++updateGeneration
        if (list.isEmpty()) {
            calculateDiffAndDispatch(fragmentFields)
            return
        }
        val addedProductFields = calculateAddedProductFields(fragmentFields)
        val updatedProductFields = calculateUpdatedProductField(fragmentFields)
        val addedMoreThanUpdated = (
                addedProductFields.isNotEmpty() &&
                        addedProductFields.size == 1
                )
        val updatedMoreThanAdded = (
                updatedProductFields.isNotEmpty() &&
                        updatedProductFields.size == 1
                )
        // Equal flags mean both counts are one, or neither is. In that case there is no single row
        // to bring into view. For example, 1 added with 1 updated, or 0 added with 2 updated,
        // takes the plain diff. When the flags differ, one of the lists has exactly one element.
        if (addedMoreThanUpdated == updatedMoreThanAdded) {
            calculateDiffAndDispatch(fragmentFields)
            return
        }
        // Any non-empty updated list takes this branch once the flags differ, including 1 added
        // with 3 updated. With 0 added and 1 updated it lands here. With 1 added and 0 updated it
        // falls through to the added branch. The list scrolls to the updated row's index in the
        // new list, and the payload diff runs only once that row is in view.
        if (updatedProductFields.isNotEmpty()) {
            scrollToPositionAndExecute(fragmentFields.indexOf(updatedProductFields.first())) {
                // Skips the dispatch if another replaceWithDiffUtil call arrived while scrolling,
                // since that newer call carries the latest list.
                if (generation == updateGeneration) {
                    calculateDiffAndDispatch(fragmentFields, generatePayload = true)
                }
            }
            return
        }
        if (addedProductFields.isNotEmpty()) {
            // The added product is first shown with zero quantity, then the real one is restored once it is visible
            val mutableValueList = fragmentFields.toMutableList()
            // Example: the new list has product X at index 7 with acceptedQuantity 5. The first
            // dispatch inserts X at index 7 with quantity 0. After it is drawn, the list scrolls
            // to index 7, then X's entry is set back to quantity 5 and a payload diff shows the
            // change from 0 to 5.
            val addedProductField = addedProductFields.first()
            // The field was taken from fragmentFields, so indexOf finds it; if an equal field
            // occurs earlier, that earlier index is used.
            val addedProductFieldIndex = mutableValueList.indexOf(addedProductField)
            val supplyPackageTaskProduct = addedProductField.value as SupplyPackageTaskProduct
            // copy keeps every other property of the field and its product; only the quantity is
            // zeroed.
            mutableValueList[addedProductFieldIndex] = addedProductField.copy(
                value = supplyPackageTaskProduct.copy(acceptedQuantity = 0)
            )
            // The scroll is chained through onItemChanged, so it starts at the next pre-draw after
            // the inserted row is laid out, when that position exists in the RecyclerView.
            calculateDiffAndDispatch(mutableValueList) {
                scrollToPositionAndExecute(addedProductFieldIndex) {
                    // Same staleness guard as the update branch. A newer call in the meantime
                    // leaves the zero-quantity row for that call's diff to replace.
                    if (generation == updateGeneration) {
                        mutableValueList[addedProductFieldIndex] = addedProductField
                        calculateDiffAndDispatch(mutableValueList, generatePayload = true)
                    }
                }
            }
            return
        }
        calculateDiffAndDispatch(fragmentFields)
    }

    // Inflates a binding for each view type and wraps it in its holder. The three product row
    // types share RowEditOrderBinding and one holder class, and both hint types share the text
    // attribute layout. The when covers every enum constant, so a new type needs a branch here.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (SupplyPackageTaskViewType.values()[viewType]) {
            SUPPLY_PACKAGE_INFORMER -> {
                val binding = FieldInformerBinding.inflate(inflater, parent, false)
                InformerFieldViewHolder(binding)
            }
            SUPPLY_PACKAGE_HEADER -> {
                val binding = FieldHeaderListBinding.inflate(inflater, parent, false)
                HeaderFieldViewHolder(binding)
            }
            SUPPLY_PACKAGE_TEMPERATURE_TITLE -> {
                val binding = FieldSubheaderProductsBinding.inflate(inflater, parent, false)
                SupplyTaskFragmentAdapter.ProductSubheaderViewHolder(binding)
            }
            SUPPLY_PACKAGE_TASK_PRODUCT_ITEM,
            SUPPLY_PACKAGE_TASK_PRODUCT_DEFECT_ITEM,
            SUPPLY_PACKAGE_TASK_PRODUCT_DISCREPANCY_ITEM -> {
                val binding = RowEditOrderBinding.inflate(inflater, parent, false)
                SupplyPackageTaskProductItemHolder(binding)
            }
            SUPPLY_PACKAGE_HIVE_BUTTON -> {
                val binding = FieldInteractionButtonBinding.inflate(inflater, parent, false)
                InteractionButtonViewHolder(binding, inflater)
            }
            SUPPLY_PACKAGE_TASK_HINT,
            SUPPLY_PACKAGE_DEFECT_HINT -> {
                val binding = FieldTextAttributeBinding.inflate(inflater, parent, false)
                TextFieldViewHolder(binding)
            }
        }
    }

    // A full bind goes through the payload overload with an empty list, so product holders redraw
    // the whole row.
    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, emptyList())
    }

    // Casts both the holder and the field value according to the row's view type. A value of the
    // wrong type for its row throws ClassCastException during binding.
    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int, payloads: List<Any>) {
        val p = list[position]
        when (p.viewType) {
            SUPPLY_PACKAGE_INFORMER -> {
                val holderView = holder as InformerFieldViewHolder
                val pair = p.value
                // The value is read as a Pair of an icon resource id and a string resource id.
                val (iconId, textId) = pair as Pair<Int, Int>
                holderView.setIcon(iconId)
                holderView.setTextString(holderView.context.getString(textId))
                holderView.setBackground(
                    ru.calvotor.darkstore.feature_supply.R.drawable.informer_direction_darkstore_background)
            }
            SUPPLY_PACKAGE_HEADER -> {
                val holderView = holder as HeaderFieldViewHolder
                val value = p.value
                holderView.setTextValue(value as Int)
            }
            SUPPLY_PACKAGE_TEMPERATURE_TITLE -> {
                val holderView = holder as SupplyTaskFragmentAdapter.ProductSubheaderViewHolder
                val value = p.value
                val textId = value as Int
                holderView.headerView.setText(textId)
                // The top padding depends on the previous row: padding_l right after an informer,
                // padding_s otherwise. Both branches set it, so a recycled holder never keeps the
                // other case's top padding.
                if (list.getOrNull(position - 1)?.viewType ==
                    SUPPLY_PACKAGE_INFORMER
                ) {
                    holderView.contentLayout.setPadding(
                        holderView.contentLayout.paddingLeft,
                        holderView.context.resources
                            .getDimension(ru.calvotor.darkstore.feature_supply.R.dimen.padding_l)
                            .toInt(),
                        holderView.contentLayout.paddingRight,
                        holderView.contentLayout.paddingBottom
                    )
                } else {
                    holderView.contentLayout.setPadding(
                        holderView.contentLayout.paddingLeft,
                        holderView.context.resources
                            .getDimension(ru.calvotor.darkstore.feature_supply.R.dimen.padding_s)
                            .toInt(),
                        holderView.contentLayout.paddingRight,
                        holderView.contentLayout.paddingBottom
                    )
                }
                // Only the cooling and freezing subheader texts get an icon; any other text id
                // hides the image.
                when (textId) {
                    ru.calvotor.darkstore.feature_supply.R.string.supply_goods_subheader_cooling -> {
                        holderView.setImageResource(
                            ru.calvotor.darkstore.feature_supply.R.drawable.ic_cooling
                        )
                    }
                    ru.calvotor.darkstore.feature_supply.R.string.supply_goods_subheader_freezing -> {
                        holderView.setImageResource(
                            ru.calvotor.darkstore.feature_supply.R.drawable.ic_freezing
                        )
                    }
                    else -> {
                        holderView.image.visibility = View.GONE
                    }
                }
            }
            SUPPLY_PACKAGE_TASK_PRODUCT_ITEM,
            SUPPLY_PACKAGE_TASK_PRODUCT_DEFECT_ITEM,
            SUPPLY_PACKAGE_TASK_PRODUCT_DISCREPANCY_ITEM -> {
                val holderView = holder as SupplyPackageTaskProductItemHolder
                // Payloads are forwarded, so a diff run with generatePayload = true can update the
                // row partially instead of rebinding it.
                holderView.bindContent(
                    p.value as SupplyPackageTaskProduct,
                    position,
                    imageLoader,
                    p.viewType,
                    p.clickListener,
                    p.swipeListener,
                    payloads
                )
            }
            SUPPLY_PACKAGE_HIVE_BUTTON -> {
                val holderView = holder as InteractionButtonViewHolder
                val value = p.value
                holderView.bindButtons(
                    (value as List<*>).filterIsInstance<HiveInteractButtonView.InteractBtn>()
                )
                holderView.rootView.setPadding(
                    holderView.rootView.paddingLeft,
                    holderView.context.resources
                        .getDimension(ru.calvotor.darkstore.feature_supply.R.dimen.padding_s)
                        .toInt(),
                    holderView.rootView.paddingRight,
                    holderView.rootView.paddingBottom
                )
                // Bottom padding is padding_s when the next row is a task hint and padding_xxl
                // otherwise, while the top is padding_xl in both cases.
                if (list.getOrNull(position + 1)?.viewType ==
                    SUPPLY_PACKAGE_TASK_HINT
                ) {
                    holderView.rootView.setPadding(
                        holderView.rootView.paddingLeft,
                        holderView.context.resources.getDimensionPixelSize(
                            ru.calvotor.darkstore.feature_supply.R.dimen.padding_xl
                        ),
                        holderView.rootView.paddingRight,
                        holderView.context.resources.getDimensionPixelSize(
                            ru.calvotor.darkstore.feature_supply.R.dimen.padding_s
                        )
                    )
                } else {
                    holderView.rootView.setPadding(
                        holderView.rootView.paddingLeft,
                        holderView.context.resources.getDimensionPixelSize(
                            ru.calvotor.darkstore.feature_supply.R.dimen.padding_xl
                        ),
                        holderView.rootView.paddingRight,
                        holderView.context.resources.getDimensionPixelSize(
                            ru.calvotor.darkstore.feature_supply.R.dimen.padding_xxl
                        )
                    )
                }
            }
            SUPPLY_PACKAGE_TASK_HINT -> {
                val holderView = holder as TextFieldViewHolder
                val value = p.value
                val textId = value as Int
                // Hint rows are made non-clickable, then padded with padding_l on top and
                // padding_xxl at the bottom.
                holderView.clickable = false
                holderView.content.setPadding(
                    holderView.content.paddingLeft,
                    holderView.content.resources.getDimensionPixelSize(
                        ru.calvotor.darkstore.feature_supply.R.dimen.padding_l
                    ),
                    holderView.content.paddingRight,
                    holderView.context.resources.getDimensionPixelSize(
                        ru.calvotor.darkstore.feature_supply.R.dimen.padding_xxl
                    )
                )
                holderView.setTextValue(textId, ru.calvotor.darkstore.feature_supply.R.attr.text2Color)
            }
            // Defect hint rows bind nothing, so they show the text attribute layout as inflated.
            SUPPLY_PACKAGE_DEFECT_HINT -> {}
        }
    }
}

/*
 * Renders the package discrepancy screen on a swipeable base adapter. Each
 * SupplyPackageDiscrepancyFragmentField has a DiscrepancyViewType whose ordinal is used as the
 * view type and is decoded back in onCreateViewHolder to choose among four holders. Binding casts
 * each field's value to the type that row expects. A section title's top padding depends on
 * whether the row before it is a discrepancy item. Product rows are delegated to
 * SupplyPackageTaskProductItemHolder with the shared imageLoader, and checkbox rows wire the
 * field's callback as their checked listener.
 */
package ru.calvotor.darkstore.featuresupply.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.collections.getOrNull
import ru.calvotor.darkstore.core_ui.databinding.FieldCheckboxItemBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldProductSectionBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.CheckboxFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.ProductSectionViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTaskProduct
import ru.calvotor.darkstore.featuresupply.presentation.adapter.holder.SupplyPackageTaskProductItemHolder
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.DiscrepancyCheckboxPayload
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageDiscrepancyFragmentField
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageDiscrepancyFragmentField.DiscrepancyViewType
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageDiscrepancyFragmentField.DiscrepancyViewType.*
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageTaskFragmentField

/**
 * imageLoader is used only when binding discrepancy product rows.
 */
class SupplyPackageDiscrepancyAdapter(
    private val imageLoader: ImageLoader
) :
    SwipeableAbstractAdapter<SupplyPackageDiscrepancyFragmentField>() {
    override fun getItemViewType(position: Int): Int {
        // Must stay paired with DiscrepancyViewType.values()[viewType] in onCreateViewHolder.
        return list[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, pos: Int) {
        val item = this.list[pos]
        when (item.viewType) {
            SUPPLY_PACKAGE_HEADER ->
                with(holder as HeaderFieldViewHolder) {
                    // value must be a string resource id.
                    setTextValue(item.value as Int)
                }
            SUPPLY_PACKAGE_PRODUCT_SECTION_TITLE -> {
                with(holder as ProductSectionViewHolder) {
                    setHeaderValue(item.value as Int, styleRes = R.style.text_body_medium_18_22)
                    divider.visibility = View.VISIBLE
                    // getOrNull returns null at pos 0, so the first title uses padding_s. For rows
                    // [HEADER, TITLE, ITEM, TITLE], position 1 gets padding_s and position 3 gets
                    // padding_xl. Both branches set the top padding, so a recycled holder never
                    // keeps the other spacing.
                    if (list.getOrNull(pos - 1)?.viewType == SUPPLY_PACKAGE_PRODUCT_DISCREPANCY_ITEM) {
                        contentLayout.setPadding(
                            contentLayout.paddingLeft,
                            context.resources.getDimensionPixelSize(
                                R.dimen.padding_xl
                            ),
                            contentLayout.paddingRight,
                            contentLayout.paddingBottom
                        )
                    } else {
                        contentLayout.setPadding(
                            contentLayout.paddingLeft,
                            context.resources.getDimensionPixelSize(
                                R.dimen.padding_s
                            ),
                            contentLayout.paddingRight,
                            contentLayout.paddingBottom
                        )
                    }
                }
            }
            SUPPLY_PACKAGE_PRODUCT_DISCREPANCY_ITEM ->
                with(holder as SupplyPackageTaskProductItemHolder) {
                    // Passes the task screen's discrepancy view type constant, so the holder
                    // renders this row as it does on that screen. The click lambda ignores both of
                    // its arguments and calls item.clickListener when it is set.
                    bindContent(item.value as SupplyPackageTaskProduct, pos, imageLoader, SupplyPackageTaskFragmentField.SupplyPackageTaskViewType.SUPPLY_PACKAGE_TASK_PRODUCT_DISCREPANCY_ITEM, { _, _ ->
                        item.clickListener?.invoke()
                    })
                }
            SUPPLY_PACKAGE_CHECKBOX ->
                with(holder as CheckboxFieldViewHolder) {
                    val data = item.value as DiscrepancyCheckboxPayload
                    // Top padding comes from getDimension truncated by toInt, and bottom padding
                    // from getDimensionPixelSize, which rounds. Left and right keep their current
                    // values.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimension(R.dimen.supply_package_checkbox_top_padding)
                            .toInt(),
                        rootView.paddingRight,
                        context.resources.getDimensionPixelSize(R.dimen.hub_boxing_list_padding_bottom)
                    )
                    setTextValue(data.textRes)
                    // The checked state is restored from the payload on every bind, because the
                    // holder may be reused for another row.
                    isChecked = data.hasChecked
                    // Function types are erased at runtime, so this cast only checks that
                    // fieldCallback is a one-argument function. A wrong parameter type would fail
                    // later, when the listener is invoked.
                    checkedListener = item.fieldCallback as (Boolean) -> Unit
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // An index outside the enum range would throw, but viewType only ever comes from
        // getItemViewType.
        return when (DiscrepancyViewType.values()[viewType]) {
            SUPPLY_PACKAGE_HEADER ->
                HeaderFieldViewHolder(
                    FieldHeaderListBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            SUPPLY_PACKAGE_PRODUCT_SECTION_TITLE -> ProductSectionViewHolder(
                FieldProductSectionBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            // Discrepancy rows are inflated from RowEditOrderBinding, the layout
            // SupplyPackageTaskProductItemHolder binds.
            SUPPLY_PACKAGE_PRODUCT_DISCREPANCY_ITEM -> SupplyPackageTaskProductItemHolder(
                RowEditOrderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            SUPPLY_PACKAGE_CHECKBOX -> CheckboxFieldViewHolder(
                FieldCheckboxItemBinding.inflate(layoutInflater, parent, false)
            )
        }
    }
}

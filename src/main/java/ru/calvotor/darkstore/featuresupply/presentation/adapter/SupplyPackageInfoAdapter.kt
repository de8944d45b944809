/*
 * Turns a list of SupplyPackageInfoFragmentField items into list rows about a supply package: a
 * type name, a date-and-number header, a total package count, a sorted-quantity row, button rows
 * and a forecast informer. getItemViewType reports each item's InfoViewType ordinal.
 * onCreateViewHolder maps that ordinal back to the enum to pick a layout and holder.
 * onBindViewHolder then casts both the holder and the item's untyped value to the shape that type
 * expects, reading items from the list held by AbstractAdapter.
 */
package ru.calvotor.darkstore.featuresupply.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import java.text.SimpleDateFormat
import java.util.Date
import ru.calvotor.darkstore.core_ui.databinding.FieldInformerBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.InformerFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupply.presentation.adapter.holder.PackageQuantityViewHolder
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.InfoViewType
import ru.calvotor.darkstore.featuresupply.presentation.adapter.model.SupplyPackageInfoFragmentField
import javax.inject.Provider

/**
 * The formatter is fetched from the provider on every bind of a DATE_AND_NUMBER row, not once at
 * construction.
 */
class SupplyPackageInfoAdapter(
    val dateFormatter: Provider<SimpleDateFormat>
) : AbstractAdapter<SupplyPackageInfoFragmentField>() {
    /**
     * The ordinal is the view type, so onCreateViewHolder must decode it with
     * InfoViewType.values(); both read the same enum at run time, so they stay in step if
     * constants are reordered.
     */
    override fun getItemViewType(position: Int): Int = list[position].viewType.ordinal

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        when(item.viewType) {
            InfoViewType.SUPPLY_TYPE_NAME -> {
                (holder as TextFieldViewHolder).run {
                    // For this type the value must be an Int, handed straight to setHeaderValue;
                    // any other type throws ClassCastException.
                    val value = item.value as Int
                    setHeaderValue(value)
                }
            }
            InfoViewType.DATE_AND_NUMBER -> {
                (holder as TextFieldViewHolder).run {
                    // The value must be a Pair of Date and String; the generic cast is unchecked,
                    // so wrong element types only surface when the pair is destructured below.
                    @Suppress("UNCHECKED_CAST")
                    val value = item.value as Pair<Date, String>
                    val (date, number) = value
                    // Only the top padding changes, to the tab_layout_height dimension, while
                    // left, right and bottom keep their current values.
                    content.setPadding(
                        content.paddingLeft,
                        content.resources.getDimension(R.dimen.tab_layout_height).toInt(),
                        content.paddingRight,
                        content.paddingBottom
                    )
                    val formattedDate = dateFormatter.get().format(date)
                    // The header joins the formatted date and the number with a comma and a space,
                    // so number 42 gives "<formatted date>, 42".
                    val header = "$formattedDate, $number"
                    setHeaderValue(header)
                }
            }
            InfoViewType.PACKAGE_QUANTITY_TOTAL -> {
                (holder as TextFieldViewHolder).run {
                    // Unlike the date row, this row sets both top and bottom padding to
                    // tab_layout_height.
                    content.setPadding(
                        content.paddingLeft,
                        content.resources.getDimension(R.dimen.tab_layout_height).toInt(),
                        content.paddingRight,
                        content.resources.getDimension(R.dimen.tab_layout_height).toInt()
                    )
                    setHeaderValue(R.string.supply_field_part_quantity)
                    // The value is the package count as an Int, inserted into the
                    // supply_item_packages_from_warehouse format string and shown in the bold
                    // caption style.
                    val value = item.value as Int
                    setTextValue(
                        context.getString(R.string.supply_item_packages_from_warehouse, value),
                        styleRes = R.style.text_caption_bold_30_32
                    )
                }
            }
            InfoViewType.PACKAGE_QUANTITY_SORTED -> {
                (holder as PackageQuantityViewHolder).run {
                    @Suppress("UNCHECKED_CAST")
                    val value = item.value as Pair<Int, Int>
                    // The value is a Pair of Ints: the first part goes to bindContent as sort, the
                    // second as quantity.
                    val (sort, quantity) = value
                    bindContent(sort, quantity)
                }
            }
            InfoViewType.BUTTON -> {
                (holder as InteractionButtonViewHolder).run {
                    // The value is only cast to List<*>; filterIsInstance keeps just the
                    // InteractBtn elements, so other entries are dropped and may leave an empty
                    // list for bindButtons.
                    val list = item.value as List<*>
                    bindButtons(list.filterIsInstance<HiveInteractButtonView.InteractBtn>())

                    // Use less padding if previous list item is a button too
                    val isPrevItemButton =
                        this@SupplyPackageInfoAdapter.list.getOrNull(position - 1)?.viewType == InfoViewType.BUTTON
                    if (isPrevItemButton) {
                        val padding = context.resources.getDimension(R.dimen.padding_s).toInt()
                        rootView.updatePadding(top = padding)
                    } else {
                        val padding = context.resources.getDimension(R.dimen.tab_layout_height).toInt()
                        rootView.updatePadding(top = padding)
                    }
                }
            }
            InfoViewType.FORECAST_INFORMER -> {
                (holder as InformerFieldViewHolder).run {
                    // The value is a string resource id resolved through the holder's context; the
                    // informer uses a shadowed background and hides its close button.
                    setTextString(context.getString(item.value as Int))
                    setBackground(R.drawable.informer_message_background_shadow)
                    setCloseBtnVisibility(false)
                    // Vertical padding is zeroed while the horizontal padding is kept.
                    rootView.setPadding(rootView.paddingLeft, 0, rootView.paddingRight, 0)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // values()[viewType] throws for an out-of-range ordinal, so viewType must come from
        // getItemViewType.
        return when(InfoViewType.values()[viewType]) {
            // These three types share one layout and holder class, so a holder created for one of
            // them may later be bound as another.
            InfoViewType.SUPPLY_TYPE_NAME,
            InfoViewType.DATE_AND_NUMBER,
            InfoViewType.PACKAGE_QUANTITY_TOTAL -> {
                val binding = FieldTextAttributeBinding.inflate(inflater, parent, false)
                TextFieldViewHolder(binding)
            }
            InfoViewType.PACKAGE_QUANTITY_SORTED -> {
                val binding = RowEditOrderBinding.inflate(inflater, parent, false)
                PackageQuantityViewHolder(binding)
            }
            InfoViewType.BUTTON -> {
                val binding = FieldInteractionButtonBinding.inflate(inflater, parent, false)
                // Unlike the other holders, the button holder also receives the inflater.
                InteractionButtonViewHolder(binding, inflater)
            }
            InfoViewType.FORECAST_INFORMER -> {
                val binding = FieldInformerBinding.inflate(inflater, parent, false)
                InformerFieldViewHolder(binding)
            }
        }
    }
}

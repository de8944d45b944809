/*
 * Renders a roll cage task's information screen as a RecyclerView list of RollCageTaskInfoField
 * rows. Each row's viewType picks both the holder layout and how its untyped value is bound.
 * getItemViewType passes the enum ordinal out, and onCreateViewHolder turns that ordinal back into
 * the same constant to inflate a holder. onBindViewHolder then casts item.value to the type that
 * row kind expects. Rows are read from, and removed through, the list kept by AbstractAdapter, and
 * an informer's close button removes its own row. The date formatter provider goes only to the
 * quantity holder, and the image loader only to the product holder.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import ru.calvotor.darkstore.core_ui.databinding.FieldHeaderListBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInformerBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTemperatureModelBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.HeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InformerFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TemperatureHeaderFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply_roll_cage.R
import ru.calvotor.darkstore.feature_supply_roll_cage.databinding.FieldProductDiscrepancyBinding
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRootTaskDiscrepancy
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRootTaskProductDiscrepancy
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.DiscrepancyProductFieldViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.RollCageInfoQuantityViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.model.RollCageTaskInfoField

import java.text.SimpleDateFormat
import javax.inject.Provider

class RollCageTaskInfoAdapter(
    val dateFormatter: Provider<SimpleDateFormat>,
    private val imageLoader: ImageLoader
) : AbstractAdapter<RollCageTaskInfoField>() {
    /**
     * The ordinal is meaningful only inside this adapter, because onCreateViewHolder indexes
     * ViewType.values() with it. Each constant therefore gets its own recycle pool, even when two
     * constants inflate the same holder class.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    @Suppress("ComplexMethod")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // This when is the function's return value, so it must cover every ViewType constant, and
        // adding a constant without a branch here fails to compile.
        return when (RollCageTaskInfoField.ViewType.values()[viewType]) {
            RollCageTaskInfoField.ViewType.INFO_HEADER ->
                HeaderFieldViewHolder(FieldHeaderListBinding.inflate(inflater, parent, false))
            RollCageTaskInfoField.ViewType.INFO_QUANTITY ->
                RollCageInfoQuantityViewHolder(
                    FieldTextAttributeBinding.inflate(inflater, parent, false),
                    dateFormatter
                )
            RollCageTaskInfoField.ViewType.INFO_BUTTON ->
                InteractionButtonViewHolder(FieldInteractionButtonBinding.inflate(inflater, parent, false), inflater)
            // INFO_ROOT_DISCREPANCY_TOTAL and INFO_ROOT_EMPTY_HINT build the same
            // TextFieldViewHolder, but as separate view types. A holder whose header layout params
            // and gravity were changed for the hint is never recycled into a discrepancy total
            // row.
            RollCageTaskInfoField.ViewType.INFO_ROOT_DISCREPANCY_TOTAL ->
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            // Informer and forecast rows share a holder class yet keep distinct view types, so
            // their different icon, background and close button settings stay with their own rows.
            RollCageTaskInfoField.ViewType.INFO_ROOT_INFORMER,
            RollCageTaskInfoField.ViewType.INFO_ROOT_INFORMER_FORECAST ->
                InformerFieldViewHolder(FieldInformerBinding.inflate(inflater, parent, false))
            RollCageTaskInfoField.ViewType.INFO_ROOT_DISCREPANCY_HEADER ->
                TemperatureHeaderFieldViewHolder(
                    FieldTemperatureModelBinding.inflate(inflater, parent, false)
                )
            RollCageTaskInfoField.ViewType.INFO_ROOT_EMPTY_HINT ->
                TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            RollCageTaskInfoField.ViewType.INFO_ROOT_PRODUCT_ITEM ->
                DiscrepancyProductFieldViewHolder(
                    FieldProductDiscrepancyBinding.inflate(inflater, parent, false),
                    imageLoader
                )
        }
    }

    /**
     * Delegates with an empty payload list, and the three-argument overload never reads payloads,
     * so every bind, partial or not, rebinds the row in full.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    @Suppress("LongMethod")
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // item.value has no static type. Each branch casts it to what its view type expects (a
        // String, an Int resource id, a domain object or a button list), and a mismatch throws
        // ClassCastException at bind time.
        val item = list[position]
        when (item.viewType) {
            RollCageTaskInfoField.ViewType.INFO_HEADER ->
                (holder as HeaderFieldViewHolder).apply {
                    setTextValue(item.value as String)
                    // Vertical padding is set on every bind while left and right are read back
                    // from the view, so a recycled holder always ends up with the same spacing for
                    // its row kind.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimensionPixelOffset(R.dimen.padding_s),
                        rootView.paddingRight,
                        context.resources.getDimensionPixelOffset(R.dimen.padding_m)
                    )
                }
            RollCageTaskInfoField.ViewType.INFO_QUANTITY ->
                (holder as RollCageInfoQuantityViewHolder)
                    .apply {
                        // The quantity row is filled from an InfoQuantityPayload object, and the
                        // holder was built with the date formatter provider at creation.
                        bindContent(item.value as RollCageInfoQuantityViewHolder.InfoQuantityPayload)
                        content.setPadding(
                            content.paddingLeft,
                            context.resources.getDimensionPixelOffset(R.dimen.padding_m),
                            content.paddingRight,
                            context.resources.getDimensionPixelOffset(R.dimen.padding_m)
                        )
                    }
            RollCageTaskInfoField.ViewType.INFO_BUTTON ->
                (holder as InteractionButtonViewHolder).apply {
                    bindButtons(item.value as List<HiveInteractButtonView.InteractBtn>)
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimensionPixelOffset(R.dimen.padding_xl),
                        rootView.paddingRight,
                        context.resources.getDimensionPixelOffset(R.dimen.padding_xl)
                    )
                }
            RollCageTaskInfoField.ViewType.INFO_ROOT_DISCREPANCY_TOTAL ->
                (holder as TextFieldViewHolder)
                    .apply {
                        (item.value as SupplyRootTaskDiscrepancy).let {
                            clickable = false
                            setHeaderValue(context.getString(R.string.roll_cage_root_task_info_discrepancy_label))
                            // The value string gets confirmedTasksCount first and totalTasksCount
                            // second as format arguments, so 3 confirmed of 5 tasks passes 3, then
                            // 5.
                            setTextValue(
                                context.getString(
                                    R.string.roll_cage_root_task_info_discrepancy_value,
                                    it.confirmedTasksCount,
                                    it.totalTasksCount
                                )
                            )
                            // Unlike the other text rows, top padding is forced to 0 here, and the
                            // bottom gets padding_l.
                            content.setPadding(
                                content.paddingLeft,
                                0,
                                content.paddingRight,
                                context.resources.getDimensionPixelOffset(R.dimen.padding_l)
                            )
                        }
                    }
            RollCageTaskInfoField.ViewType.INFO_ROOT_INFORMER ->
                (holder as InformerFieldViewHolder).apply {
                    // item.value is a string resource id that is resolved here with the holder's
                    // context.
                    setTextString(context.getString(item.value as Int))
                    setIcon(R.drawable.ic_info_blue)
                    setBackground(R.drawable.informer_instruction_background)
                    setCloseBtnVisibility(true)
                    // On close, removeAt uses adapterPosition read at click time rather than the
                    // bound position, which would be stale after earlier removals. The row is
                    // removed first, then the item's optional clickListener runs with the item
                    // captured at bind time.
                    setCloseClickListener(object : InformerFieldViewHolder.ItemCloseClickCallback {
                        override fun onCloseClicked(text: String?) {
                            removeAt(adapterPosition)
                            item.clickListener?.invoke()
                        }
                    })
                    // Keeps the view's current top padding and sets only the bottom.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        rootView.paddingTop,
                        rootView.paddingRight,
                        context.resources.getDimensionPixelOffset(R.dimen.padding_s)
                    )
                }
            RollCageTaskInfoField.ViewType.INFO_ROOT_INFORMER_FORECAST ->
                (holder as InformerFieldViewHolder).apply {
                    setTextString(context.getString(item.value as Int))
                    setBackground(R.drawable.informer_message_background_shadow)
                    // Forecast rows get no icon, no close listener and a hidden close button, so
                    // they cannot be dismissed from the list.
                    setCloseBtnVisibility(false)
                    rootView.setPadding(
                        rootView.paddingLeft,
                        rootView.paddingTop,
                        rootView.paddingRight,
                        context.resources.getDimensionPixelOffset(R.dimen.padding_m)
                    )
                }
            RollCageTaskInfoField.ViewType.INFO_ROOT_DISCREPANCY_HEADER ->
                (holder as TemperatureHeaderFieldViewHolder).apply {
                    // Only the subheader is set, from a resource id held in item.value.
                    setSubheaderText(item.value as Int)
                }
            RollCageTaskInfoField.ViewType.INFO_ROOT_EMPTY_HINT ->
                (holder as TextFieldViewHolder).apply {
                    // The hint text goes into the header view, which is given new RelativeLayout
                    // params of full width and wrapped height and is centred horizontally. These
                    // changes persist on the holder, which is why hint rows keep their own view
                    // type.
                    setHeaderValue(item.value as Int)
                    val params = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    clickable = false
                    headerView.layoutParams = params
                    headerView.gravity = Gravity.CENTER_HORIZONTAL
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimensionPixelOffset(R.dimen.roll_cage_root_task_info_empty_hint_padding),
                        content.paddingRight,
                        context.resources.getDimensionPixelOffset(R.dimen.roll_cage_root_task_info_empty_hint_padding)
                    )
                }
            // The divider flag is recomputed on each bind. For rows [header, product, product,
            // hint], position 1 gets a divider because position 2 is a product, while position 2
            // gets none because the next row is the hint. The last row never gets one.
            RollCageTaskInfoField.ViewType.INFO_ROOT_PRODUCT_ITEM ->
                (holder as DiscrepancyProductFieldViewHolder).apply {
                    (item.value as SupplyRootTaskProductDiscrepancy).let {
                        // Binds the product with its ordered quantity, total accepted quantity and
                        // discrepancy, all taken from the domain object.
                        bindContent(
                            it.product,
                            it.orderedQuantity,
                            it.totalAcceptedQuantity,
                            it.discrepancy
                        )
                        // Divider only between consecutive product items
                        setDivider(
                            position < itemCount - 1 &&
                                list.getOrNull(
                                    position + 1
                                )?.viewType == RollCageTaskInfoField.ViewType.INFO_ROOT_PRODUCT_ITEM
                        )
                    }
                }
        }
    }
}

/*
 * Renders supply details as a RecyclerView list of SupplyInfoFragmentField rows, each tagged with
 * a SupplyInfoViewType. getItemViewType gives RecyclerView the enum ordinal. onCreateViewHolder
 * turns that ordinal back into the enum to choose a holder and layout binding. onBindViewHolder
 * then casts the holder, and usually the field's value, by view type, and fills in labels, text
 * and paddings. Rows come from the inherited `list`, which the inner holders also read. A field
 * whose value does not match the cast used for its view type fails with a ClassCastException at
 * bind time.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import java.math.BigDecimal
import java.text.SimpleDateFormat
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldInformerBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InformerFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.utils.extentions.toWeightStringWithComma
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit.PIECE
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType.PACKAGES
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskType.PACKAGES_REFUND
import ru.calvotor.darkstore.featuresupply.legacy.presentation.getQuantityWithType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.toDecimal
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyInfoFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyInfoFragmentField.SupplyInfoViewType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyInfoFragmentField.SupplyInfoViewType.*
import javax.inject.Provider

/**
 * dateMonthFormatter supplies the formatter for the delivery date on the created row. It is
 * fetched with get() each time that row is bound.
 */
class SupplyInfoAdapter(val dateMonthFormatter: Provider<SimpleDateFormat>) :
    AbstractAdapter<SupplyInfoFragmentField>() {

    override fun getItemViewType(position: Int): Int {
        // Row types are encoded by enum declaration order. onCreateViewHolder decodes them with
        // values(), so both sides agree within one build.
        return list[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // This `when` is an expression over the enum, so every constant needs a branch, and a new
        // view type without one fails to compile. The three text rows are built as
        // SupplyDetailsViewHolder, a TextFieldViewHolder subclass, which is why the bind casts to
        // TextFieldViewHolder succeed for them.
        return when (SupplyInfoViewType.values()[viewType]) {
            VIEW_INFO_SUPPLY_EDO_LABEL, VIEW_INFO_SUPPLY_CREATED, VIEW_INFO_SUPPLY_QUANTITY -> SupplyDetailsViewHolder(
                FieldTextAttributeBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            // The three goods rows share one holder type. The label they show is chosen at bind
            // time from the view type.
            VIEW_INFO_SUPPLY_GENERAL, VIEW_INFO_SUPPLY_COOLING, VIEW_INFO_SUPPLY_FREEZING -> GoodsTypeViewHolder(
                RowEditOrderBinding.inflate(inflater, parent, false)
            )
            VIEW_INFO_SUPPLY_INTERACT -> InteractionButtonViewHolder(
                FieldInteractionButtonBinding.inflate(inflater, parent, false),
                inflater
            )
            VIEW_INFO_SUPPLY_EDO_NOTICE -> TextFieldViewHolder(
                FieldTextAttributeBinding.inflate(inflater, parent, false)
            )
            VIEW_INFO_SUPPLY_FORECAST_INFORMER -> InformerFieldViewHolder(
                FieldInformerBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]
        // Every bound field is logged through its toString.
        Log.d(field.toString())
        when (field.viewType) {
            VIEW_INFO_SUPPLY_EDO_LABEL -> {
                (holder as TextFieldViewHolder).apply {
                    // The value must be an Int, passed to the same setHeaderValue overload that
                    // takes string resources elsewhere in this adapter.
                    setHeaderValue(field.value as Int)
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.supply_part_barcode_top).toInt(),
                        content.paddingRight,
                        content.paddingBottom
                    )
                }
            }
            VIEW_INFO_SUPPLY_CREATED -> {
                (holder as TextFieldViewHolder).apply {
                    // The created and quantity rows both carry a whole SupplyInfo as their value.
                    val info = (field.value as SupplyInfo)

                    clickable = false

                    // The provider must return a SimpleDateFormat, or this call throws.
                    val deliveryDate =
                        dateMonthFormatter.get().format(info.deliveryDate)
                    // If docNumber is null or "", the header is just the formatted date. A number
                    // such as "42" gives "<date>, 42".
                    val docNumber = info.documentNumber

                    setHeaderValue(
                        if (docNumber.isNullOrEmpty()) deliveryDate
                        else "$deliveryDate, ${info.documentNumber}"
                    )

                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.supply_info_padding_top).toInt(),
                        content.paddingRight,
                        content.paddingBottom
                    )
                }
            }
            VIEW_INFO_SUPPLY_QUANTITY -> {
                (holder as TextFieldViewHolder).apply {
                    val info = (field.value as SupplyInfo)

                    clickable = false
                    // The label depends only on the supply type. PACKAGES and PACKAGES_REFUND each
                    // have their own label, and every other type shares the generic one.
                    setHeaderValue(
                        when (info.type) {
                            PACKAGES -> R.string.supply_info_label_quantity_package
                            PACKAGES_REFUND -> R.string.supply_info_label_quantity_package_refund
                            else -> R.string.supply_info_label_quantity
                        }
                    )

                    // The first matching branch wins, so the order matters. PACKAGES with
                    // packageContainerCount 3 takes the containers-plus-loose-packages text.
                    // PACKAGES with a count of null or 0 takes the second branch. PACKAGES_REFUND
                    // always takes the third. Any other type with orderedQuantity 0 and
                    // orderedWeight 2.5 shows lines and weight. With a weight that is null or
                    // zero, it falls through to lines and quantity.
                    val value = when {
                        // The `?: 0` treats a missing container count as zero, so a null count
                        // moves on to the plain packages branch.
                        info.type == PACKAGES && (info.packageContainerCount ?: 0) > 0 -> {
                            context.resources.getString(
                                R.string.supply_info_packages_containers_quantity_value,
                                info.packageContainerCount,
                                info.packagesWithoutContainersCount
                            )
                        }
                        info.type == PACKAGES -> {
                            context.resources.getString(
                                R.string.supply_info_packages_quantity_value,
                                info.orderedQuantity
                            )
                        }
                        info.type == PACKAGES_REFUND -> {
                            context.resources.getString(
                                R.string.supply_info_packages_quantity_value,
                                info.orderedQuantity
                            )
                        }
                        info.orderedQuantity == 0 &&
                            info.orderedWeight?.let { it > BigDecimal.ZERO } == true -> {
                            context.resources.getString(
                                R.string.supply_info_quantity_weight_value,
                                info.orderedLines,
                                info.orderedWeight?.toWeightStringWithComma()
                            )
                        }
                        else -> {
                            context.resources.getString(
                                R.string.supply_info_quantity_value,
                                info.orderedLines,
                                info.orderedQuantity
                            )
                        }
                    }
                    setTextValue(value, styleRes = R.style.text_caption_bold_30_32)

                    // Unlike the other text rows, the quantity row also sets its bottom padding
                    // from a resource.
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.supply_info_padding_top).toInt(),
                        content.paddingRight,
                        context.resources.getDimension(R.dimen.supply_info_padding_bottom).toInt()
                    )
                }
            }
            VIEW_INFO_SUPPLY_GENERAL, VIEW_INFO_SUPPLY_COOLING, VIEW_INFO_SUPPLY_FREEZING -> (
                holder as GoodsTypeViewHolder
                ).bindContent(
                (field.value).toString().toDecimal(),
                field.viewType,
                position
            )
            VIEW_INFO_SUPPLY_INTERACT -> {
                (holder as InteractionButtonViewHolder).apply {
                    bindButtons(
                        (field.value as List<*>).filterIsInstance<HiveInteractButtonView.InteractBtn>()
                    )

                    // At position 0, getOrNull(-1) returns null, so the first row always takes the
                    // else branch below.
                    val prevField = list.getOrNull(position - 1)

                    // A button row that directly follows another button row gets the smaller
                    // padding_s top, so stacked rows sit closer together. The first row of a run
                    // gets supply_info_padding_interact_top.
                    val paddingTop = when (prevField?.viewType) {
                        VIEW_INFO_SUPPLY_INTERACT -> {
                            context.resources.getDimension(R.dimen.padding_s).toInt()
                        }
                        else -> {
                            context.resources.getDimension(R.dimen.supply_info_padding_interact_top)
                                .toInt()
                        }
                    }

                    rootView.setPadding(
                        rootView.paddingLeft,
                        paddingTop,
                        rootView.paddingRight,
                        rootView.paddingBottom,
                    )
                }
            }
            VIEW_INFO_SUPPLY_EDO_NOTICE -> {
                (holder as TextFieldViewHolder).apply {
                    setHeaderValue(field.value as Int)
                    clickable = false
                    // The notice row also turns off its divider, which the other text rows leave
                    // as the holder sets it.
                    divider = false
                    content.setPadding(
                        content.paddingLeft,
                        context.resources.getDimension(R.dimen.supply_info_edo_notice_padding_top)
                            .toInt(),
                        content.paddingRight,
                        content.paddingBottom
                    )
                }
            }
            VIEW_INFO_SUPPLY_FORECAST_INFORMER -> {
                (holder as InformerFieldViewHolder).apply {
                    // The value here is a string resource id, resolved through context.getString.
                    setTextString(context.getString(field.value as Int))
                    setBackground(R.drawable.informer_message_background_shadow)
                    setCloseBtnVisibility(false)
                    // Bottom padding is forced to 0. The top uses getDimensionPixelOffset, which
                    // truncates to an int in the same way as the toInt calls elsewhere.
                    rootView.setPadding(
                        rootView.paddingLeft,
                        context.resources.getDimensionPixelOffset(R.dimen.padding_s),
                        rootView.paddingRight,
                        0
                    )
                }
            }
        }
    }

    /**
     * This holder is built for the edo label, created and quantity rows. onBindViewHolder fills
     * those rows only through members inherited from TextFieldViewHolder.
     */
    inner class SupplyDetailsViewHolder(
        binding: FieldTextAttributeBinding
    ) : TextFieldViewHolder(binding) {

        /**
         * An address "A" with entrance "3" gives "A 3". An empty entrance gives just "A", with no
         * trailing space.
         */
        fun bindContent(address: String, entrance: String) {
            clickable = false
            setHeaderValue(R.string.order_info_label_address)
            setTextValue("$address${if (entrance.isNotEmpty()) " $entrance" else ""}")
        }
    }

    inner class GoodsTypeViewHolder(
        binding: RowEditOrderBinding
    ) : EditProductFieldViewHolder(binding) {

        fun bindContent(quantity: BigDecimal?, viewType: SupplyInfoViewType, position: Int) {
            // A null quantity skips setCountText. Otherwise the count is formatted as pieces
            // through getQuantityWithType.
            quantity?.let {
                setCountText(context.getQuantityWithType(PIECE, quantity))
            }
            val label = when (viewType) {
                VIEW_INFO_SUPPLY_COOLING -> R.string.supply_goods_subheader_cooling
                VIEW_INFO_SUPPLY_FREEZING -> R.string.supply_goods_subheader_freezing
                else -> R.string.supply_goods_subheader_general
            }
            setLabelText(label)

            // As an inner class, the holder reads the adapter's list. In a five-row list, only
            // position 4 hides its bottom line.
            bottomLineDivider = position != list.lastIndex
            // These flags are set on every bind, so each goods row ends up read-only, imageless,
            // without a top divider and not clickable.
            editable = false
            hasImage = false
            divider = false
            clickable = false
        }
    }
}

/*
 * Binds the rows of a shipment task's info screen from a list of ShipmentInfoFragmentField items,
 * each holding a view type and an untyped value. getItemViewType reports the enum ordinal,
 * onCreateViewHolder turns that ordinal back into the enum to pick a holder, and onBindViewHolder
 * casts the value according to the same view type. The date, quantity, description and status rows
 * share TextFieldViewHolder, while the button, product header and product item rows each have
 * their own holder. A formatter is taken from each date provider on every bind, and the image
 * loader is used only for product photos.
 */
package ru.calvotor.darkstore.featureshipment.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import java.text.SimpleDateFormat
import java.util.Date
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.RowEditOrderBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.holder.EditProductFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_shipment.R
import ru.calvotor.darkstore.feature_shipment.databinding.LayoutProductListHeaderViewHolderBinding
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProduct
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTaskStatus
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTaskStatus.*
import ru.calvotor.darkstore.featureshipment.presentation.adapter.holder.ProductListHeaderViewHolder
import ru.calvotor.darkstore.featureshipment.presentation.adapter.model.ShipmentInfoFragmentField
import ru.calvotor.darkstore.featureshipment.presentation.adapter.model.ShipmentInfoFragmentField.InfoViewType.*
import javax.inject.Provider

/**
 * Адаптер основной информации о задании на отгрузку
 */
class ShipmentInfoAdapter(
    private val imageLoader: ImageLoader,
    val dateMonthFormatter: Provider<SimpleDateFormat>,
    val dateTimeFormatter: Provider<SimpleDateFormat>
) : AbstractAdapter<ShipmentInfoFragmentField>() {

    /**
     * The ordinal is the only link to onCreateViewHolder, which indexes values() with it, so both
     * sides agree as long as they read the same enum.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The when covers every enum constant, so a new view type will not compile until it gets a
        // holder here. The four text types share one holder class but keep separate view type
        // numbers, so holders are never shared between them.
        return when (ShipmentInfoFragmentField.InfoViewType.values()[viewType]) {
            VIEW_SHIPMENT_INFO_DATE_TIME,
            VIEW_SHIPMENT_INFO_QUANTITY,
            VIEW_SHIPMENT_INFO_DESCRIPTION,
            VIEW_SHIPMENT_INFO_STATUS         -> TextFieldViewHolder(FieldTextAttributeBinding.inflate(inflater, parent, false))
            VIEW_SHIPMENT_INFO_INTERACT_BUTTON -> InteractionButtonViewHolder(
                FieldInteractionButtonBinding.inflate(inflater, parent, false), inflater
            )
            VIEW_SHIPMENT_INFO_PRODUCT_LIST_HEADER ->
                ProductListHeaderViewHolder(LayoutProductListHeaderViewHolderBinding.inflate(inflater, parent, false))
            VIEW_SHIPMENT_INFO_PRODUCT_ITEM -> EditProductFieldViewHolder(RowEditOrderBinding.inflate(inflater, parent, false))
        }

    }

    /**
     * Each branch casts field.value to the type its view type expects: Date, ShipmentTask, Pair,
     * ShipmentTaskStatus, List or ShipmentProduct. A value of any other class throws
     * ClassCastException at bind time.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = list[position]


        when (field.viewType) {
            VIEW_SHIPMENT_INFO_DATE_TIME                       -> {
                holder as TextFieldViewHolder

                (field.value as Date).let { date ->
                    holder.clickable = false
                    // The month part and the time part of the same date are joined by a comma and
                    // a space. For example, "12 March" and "14:30" would show as "12 March,
                    // 14:30".
                    holder.setHeaderValue(dateMonthFormatter.get().format(date) + ", " + dateTimeFormatter.get().format(date))
                }
            }

            VIEW_SHIPMENT_INFO_QUANTITY                        -> {
                holder as TextFieldViewHolder

                (field.value as ShipmentTask).run {
                    holder.clickable = false
                    holder.setHeaderValue(R.string.shipment_task_info_quantity_label)

                    // skuCount and itemCount fill the two arguments of the quantity string in that
                    // order, shown in the bold caption style.
                    holder.setTextValue(
                        holder.context.resources.getString(
                            R.string.shipment_task_info_quantity_value,
                            skuCount,
                            itemCount
                        ),
                        styleRes = R.style.text_caption_bold_30_32
                    )
                    // Only the top and bottom padding of content change. Both come from dimension
                    // resources, truncated to whole pixels by toInt.
                    holder.content.setPadding(
                        holder.content.paddingLeft,
                        holder.context.resources.getDimension(R.dimen.shipment_info_quantity_padding_top).toInt(),
                        holder.content.paddingRight,
                        holder.context.resources.getDimension(R.dimen.shipment_info_quantity_padding_bottom).toInt()
                    )
                }
            }

            VIEW_SHIPMENT_INFO_DESCRIPTION                     -> {
                holder as TextFieldViewHolder

                holder.let {
                    (field.value as Pair<*, *>).run {
                        // The pair is read as a header resource id and a plain text value, and any
                        // other element types throw on these casts.
                        val header = first as Int
                        val value = second as String

                        it.setHeaderValue(header)
                        it.setTextValue(value)

                        it.clickable = false

                        // getOrNull returns null for the last row, so that row gets zero bottom
                        // padding and no index error occurs.
                        if (list.getOrNull(position + 1)?.viewType == VIEW_SHIPMENT_INFO_INTERACT_BUTTON) {
                            // если далее следует кнопка, то добавляем отступ снизу
                            it.rootView.setPadding(
                                it.rootView.paddingLeft,
                                it.rootView.paddingTop,
                                it.rootView.paddingRight,
                                holder.context.resources.getDimension(R.dimen.padding_xl).toInt()
                            )
                        } else {
                            // Without this reset, a holder of this view type that once sat above a
                            // button would keep its extra bottom padding when rebound at a row
                            // that has no button after it.
                            it.rootView.setPadding(
                                it.rootView.paddingLeft,
                                it.rootView.paddingTop,
                                it.rootView.paddingRight,
                                0
                            )
                        }
                    }
                }

            }

            VIEW_SHIPMENT_INFO_STATUS       -> {
                holder as TextFieldViewHolder

                holder.let {
                    (field.value as ShipmentTaskStatus).run {
                        it.setHeaderValue(R.string.shipment_task_info_status)

                        // Only IN_PROGRESS and READY_FOR_SHIPMENT have their own text, and
                        // READY_FOR_SHIPMENT is shown with the completed string. Every other
                        // status shows the unknown status string.
                        val valueRes = when (this) {
                            IN_PROGRESS -> R.string.shipment_task_status_in_progress
                            READY_FOR_SHIPMENT -> R.string.shipment_task_status_completed
                            else -> R.string.shipment_task_status_unknown
                        }

                        it.setTextValue(valueRes)
                        // пока что статус не подразумевает никаких кликов
                        it.clickable = false

                        // Same spacing rule as the description row: extra bottom padding only when
                        // the next row is the button row, otherwise zero, including for the last
                        // row.
                        if (list.getOrNull(position + 1)?.viewType == VIEW_SHIPMENT_INFO_INTERACT_BUTTON) {
                            // если далее следует кнопка, то добавляем отступ снизу
                            it.rootView.setPadding(
                                it.rootView.paddingLeft,
                                it.rootView.paddingTop,
                                it.rootView.paddingRight,
                                it.context.resources.getDimension(R.dimen.padding_xl).toInt()
                            )
                        } else {
                            it.rootView.setPadding(
                                it.rootView.paddingLeft,
                                it.rootView.paddingTop,
                                it.rootView.paddingRight,
                                0
                            )
                        }
                    }
                }
            }

            VIEW_SHIPMENT_INFO_INTERACT_BUTTON -> {
                holder as InteractionButtonViewHolder
                // This cast checks only that the value is a List, so a wrong element type fails
                // later, when an element is used.
                holder.bindButtons(field.value as List<HiveInteractButtonView.InteractBtn>)
                // Top padding comes from btn_fragment_text_padding, while the bottom keeps
                // whatever padding the holder already had.
                holder.rootView.setPadding(
                    holder.rootView.paddingLeft,
                    holder.context.resources.getDimension(R.dimen.btn_fragment_text_padding).toInt(),
                    holder.rootView.paddingRight,
                    holder.rootView.paddingBottom
                )
            }

            VIEW_SHIPMENT_INFO_PRODUCT_LIST_HEADER -> {
                holder as ProductListHeaderViewHolder
                holder.bindContent(field.value as ShipmentTask)
            }

            VIEW_SHIPMENT_INFO_PRODUCT_ITEM -> {
                holder as EditProductFieldViewHolder

                (field.value as ShipmentProduct).run {
                    holder.setCountText(actualQuantity.toString())
                    holder.setLabelText(productInfo.name)
                    // The product photo is handed to the image loader together with the holder's
                    // image view and a placeholder drawable.
                    imageLoader.display(productInfo.photo, holder.image, R.drawable.ic_placeholder_carrot_80)

                    // Product rows are read-only but clickable and show a divider. These three
                    // flags are set on every bind, so a reused holder does not carry over old
                    // values.
                    holder.editable = false
                    holder.divider = true

                    holder.clickable = true
                }

            }
        }

    }

}

/*
 * Shows a supply's details as a list of rows, one layout per field type: copy and action buttons,
 * a date and document header, ordered quantity, EDO texts, and goods counts for general, cooling
 * and freezing storage. Each field's enum ordinal is its view type. onCreateViewHolder turns the
 * ordinal back into the enum to pick a layout and holder, and onBindViewHolder casts the holder
 * and the untyped field value according to that same enum. The isEaptekaTask flag is read at bind
 * time and changes only how the quantity row is worded.
 */
package app.obvorio.featuresupply.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import app.obvorio.common.utils.Log
import app.obvorio.coreui.adapter.AbstractAdapter
import app.obvorio.coreui.databinding.FieldInteractionButtonBinding
import app.obvorio.coreui.databinding.FieldTextAttributeBinding
import app.obvorio.coreui.databinding.LayoutTextButtonBinding
import app.obvorio.coreui.databinding.RowEditOrderBinding
import app.obvorio.coreui.holder.EditProductFieldViewHolder
import app.obvorio.coreui.holder.InteractionButtonViewHolder
import app.obvorio.coreui.holder.TextButtonViewHolder
import app.obvorio.coreui.holder.TextFieldViewHolder
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.domain.model.QuantityUnit
import app.obvorio.featuresupply.domain.model.SupplyInfo
import app.obvorio.featuresupply.presentation.getQuantityWithType
import app.obvorio.featuresupply.presentation.toDecimal
import app.obvorio.featuresupply.presentation.adapter.item.SupplyInfoFragmentField
import java.math.BigDecimal
import java.text.SimpleDateFormat
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

/**
 * Injected with a provider of the formatter named "date_month_named". The formatter is fetched
 * with get() on each bind of the created row rather than stored.
 */
class SupplyInfoAdapter @Inject constructor(
    @param:Named("date_month_named")
    val dateMonthFormatter: Provider<SimpleDateFormat>
) : AbstractAdapter<SupplyInfoFragmentField>() {

    /**
     * Changed only through setEaptekaTask. Rows already bound keep their text until they are bound
     * again.
     */
    private var isEaptekaTask = false

    /**
     * Returns the enum ordinal so that onCreateViewHolder can index values() with it. Both methods
     * rely on the same enum order.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position] as SupplyInfoFragmentField
        return item.viewType.ordinal
    }

    /**
     * Each branch assumes a specific type in value.value: an Int resource for the copy, EDO label
     * and EDO notice rows, a list of buttons for the interact row, a SupplyInfo for the created
     * and quantity rows, and a value whose string form is parsed as a decimal for the goods rows.
     * A mismatch fails with a ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val value = list[position] as SupplyInfoFragmentField
        // Logs every field as it is bound.
        Log.d(value.toString())
        when (value.viewType) {
            SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_COPY_SUPPORT -> {
                holder as TextButtonViewHolder
                holder.setTextValue(value.value as Int, attrColor = R.attr.primaryColor)
                holder.setImage(R.drawable.ic_copy_24dp)
                holder.setClickListener {
                    value.clickCallback?.onFieldClicked()
                }
            }

            SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_INTERACT -> {
                holder as InteractionButtonViewHolder
                holder.bindButtons(value.value as List<HiveInteractButtonView.InteractBtn>)
                // Padding is set again on every bind because holders are recycled between
                // positions of the same view type.
                holder.rootView.updatePadding(
                    top = holder.context.resources.getDimension(R.dimen.supply_info_padding_interact_top).toInt(),
                )
            }

            SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_CREATED -> {
                holder as TextFieldViewHolder
                val info = value.value as SupplyInfo
                // The created, quantity and EDO label rows are built as SupplyDetailsViewHolder,
                // so the cast to its parent TextFieldViewHolder succeeds.
                holder.setClickable(false)

                val month = dateMonthFormatter.get().format(info.deliveryDate)
                val documentNumber = info.documentNumber

                // The document number is appended after a comma only when it is neither null nor
                // empty. A month text M with number 17 gives "M, 17", while an empty number gives
                // just M.
                holder.setHeaderValue(if (!documentNumber.isNullOrEmpty()) "$month, ${info.documentNumber}" else month)
                holder.content.updatePadding(
                    top = holder.context.resources.getDimension(R.dimen.supply_info_padding_top).toInt(),
                )
            }

            SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_QUANTITY -> {
                holder as TextFieldViewHolder
                val quantity = value.value as SupplyInfo
                holder.setClickable(false)

                holder.setHeaderValue(R.string.supply_info_label_quantity)
                // In the flag's true case only the ordered line count goes into
                // supply_item_packages. Otherwise both the line count and the ordered quantity
                // fill supply_info_quantity_value.
                val textQuantity = if (isEaptekaTask) holder.context.resources.getString(
                    R.string.supply_item_packages, quantity.orderedLines
                ) else holder.context.resources.getString(
                    R.string.supply_info_quantity_value, quantity.orderedLines, quantity.orderedQuantity
                )
                holder.setTextValue(
                    textQuantity, style = R.style.text_caption_bold_30_32
                )
                holder.content.updatePadding(
                    top = holder.context.resources.getDimension(R.dimen.supply_info_padding_top).toInt(),
                    bottom = holder.context.resources.getDimension(R.dimen.supply_info_padding_bottom).toInt()
                )
            }

            SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_EDO_LABEL -> {
                holder as TextFieldViewHolder
                holder.setHeaderValue(value.value as Int)
                holder.content.updatePadding(
                    top = holder.context.resources.getDimension(R.dimen.supply_part_barcode_top).toInt(),
                )
            }

            SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_GENERAL,
            SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_COOLING,
            SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_FREEZING -> {
                holder as GoodsTypeViewHolder
                // The value is turned into a string and then into a decimal. The view type is
                // passed on to choose the subheader, and the position to decide the bottom
                // divider.
                holder.bindContent(value.value.toString().toDecimal(), value.viewType, position)
            }

            SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_EDO_NOTICE -> {
                holder as TextFieldViewHolder
                holder.setHeaderValue(value.value as Int)
                // The notice row is the only text row bound here that also turns off its divider.
                with(holder) {
                    setClickable(false)
                    setDivider(false)
                    content.updatePadding(
                        top = holder.context.resources.getDimension(
                            R.dimen.supply_info_edo_notice_padding_top
                        ).toInt(),
                    )
                }
            }
        }
    }

    /**
     * Every branch of the when returns a holder, so each enum entry must have a layout here. An
     * ordinal outside values() throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (SupplyInfoFragmentField.SupplyInfoViewType.values()[viewType]) {
            SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_COPY_SUPPORT -> {
                val binding = LayoutTextButtonBinding.inflate(inflater, parent, false)
                return TextButtonViewHolder(binding)
            }

            // These three types share the text attribute layout, but they are created as
            // SupplyDetailsViewHolder. The notice row below uses the same layout with a plain
            // TextFieldViewHolder.
            SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_EDO_LABEL, SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_CREATED, SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_QUANTITY -> {
                val binding = FieldTextAttributeBinding.inflate(inflater, parent, false)
                return SupplyDetailsViewHolder(binding)
            }

            SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_GENERAL, SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_COOLING, SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_FREEZING -> {
                val binding = RowEditOrderBinding.inflate(inflater, parent, false)
                return GoodsTypeViewHolder(binding)
            }

            SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_INTERACT -> {
                val binding = FieldInteractionButtonBinding.inflate(inflater, parent, false)
                // This holder also receives the inflater.
                return InteractionButtonViewHolder(binding, inflater)
            }

            SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_EDO_NOTICE -> {
                val binding = FieldTextAttributeBinding.inflate(inflater, parent, false)
                return TextFieldViewHolder(binding)
            }
        }
    }

    fun isEaptekaTask(): Boolean = isEaptekaTask

    fun setEaptekaTask(isEapteka: Boolean) {
        this.isEaptekaTask = isEapteka
    }

    /**
     * Inner so it can reach the adapter. It fixes the header to the address label and joins the
     * address with the entrance, separated by a space, only when the entrance is non-empty.
     */
    inner class SupplyDetailsViewHolder(binding: FieldTextAttributeBinding) : TextFieldViewHolder(binding) {

        fun bindContent(address: String, entrance: String) {
            setClickable(false)
            setHeaderValue(R.string.order_info_label_address)
            setTextValue(if (entrance.isNotEmpty()) "$address $entrance" else address)
        }
    }

    /**
     * Inner so that bindContent can read the adapter's list when it decides whether to draw the
     * bottom divider.
     */
    inner class GoodsTypeViewHolder(binding: RowEditOrderBinding) : EditProductFieldViewHolder(binding) {

        fun bindContent(
            value: BigDecimal?, viewType: SupplyInfoFragmentField.SupplyInfoViewType, position: Int
        ) {
            // A null value skips setCountText. Otherwise the count is formatted in PIECE units.
            value?.let {
                setCountText(context.getQuantityWithType(QuantityUnit.PIECE, it))
            }
            // Cooling and freezing get their own subheaders, and any other type, in practice the
            // general row, gets the general one.
            val subheader = when (viewType) {
                SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_COOLING -> R.string.supply_goods_subheader_cooling
                SupplyInfoFragmentField.SupplyInfoViewType.VIEW_INFO_SUPPLY_FREEZING -> R.string.supply_goods_subheader_freezing
                else -> R.string.supply_goods_subheader_general
            }
            setLabelText(subheader)
            // The last row of the list has no bottom divider
            setBottomLineDivider(position != list.lastIndex)
            // The row is shown read-only, with no image, no divider and no click handling.
            setEditable(false)
            setHasImage(false)
            setDivider(false)
            setClickable(false)
        }
    }
}

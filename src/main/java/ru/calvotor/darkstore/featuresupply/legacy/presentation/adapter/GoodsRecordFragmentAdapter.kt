/*
 * Turns a list of ProductRecordFragmentField items into the rows of a supply-record screen for a
 * product or an oversize item. getItemViewType exposes each field's viewType, onCreateViewHolder
 * builds the matching holder, and bindViewHolder casts both the holder and field.value to the
 * types that view type implies, so a field whose value does not match its type throws
 * ClassCastException. Both onBindViewHolder overloads route into bindViewHolder. The inner
 * PartQuantityViewHolder reads and writes the adapter's handleProgressQuantity and
 * handleProgressWeights maps, so entered values outlive a single bind and feed the error checks.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import java.math.BigDecimal
import ru.calvotor.darkstore.core_ui.databinding.FieldInteractionButtonBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldTextAttributeBinding
import ru.calvotor.darkstore.core_ui.databinding.FieldWarningLabelBinding
import ru.calvotor.darkstore.coreui.adapter.AbstractAdapter
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.holder.InteractionButtonViewHolder
import ru.calvotor.darkstore.coreui.holder.TextFieldViewHolder
import ru.calvotor.darkstore.coreui.holder.WarningLabelViewHolder
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.feature_supply.databinding.FieldGoodsPartQuantityBinding
import ru.calvotor.darkstore.feature_supply.databinding.FieldProductDefectBinding
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordInfo
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordPart
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.QuantityUnit
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyFeatures
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyOversize
import ru.calvotor.darkstore.featuresupply.legacy.presentation.SUPPLY_RECORD_MAX_QUANTITY_UNIT
import ru.calvotor.darkstore.featuresupply.legacy.presentation.getQuantityWithType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.getSum
import ru.calvotor.darkstore.featuresupply.legacy.presentation.toStringWithComma
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.ProductRecordFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.ProductRecordFragmentField.ProductRecordViewType
import ru.calvotor.darkstore.featuresupply.legacy.presentation.holder.GoodsPartQuantityViewHolder
import ru.calvotor.darkstore.featuresupply.legacy.presentation.holder.OversizeInputViewHolder
import ru.calvotor.darkstore.featuresupply.legacy.presentation.holder.SupplyPartDatesViewHolder

class GoodsRecordFragmentAdapter :
  SwipeableAbstractAdapter<ProductRecordFragmentField>() {

  companion object {
    // Payload that makes a part quantity holder refresh only its error state
    const val PAYLOAD_UPDATE_ONLY_ERRORS = "PAYLOAD_UPDATE_ONLY_ERRORS"
  }

  var isEmptyFieldsChecked = true

  // Entered piece quantities and weights, keyed by part index
  val handleProgressQuantity = HashMap<Int, BigDecimal>()
  /**
   * Kilogram parts overwrite their entry on every full bind, while piece parts keep whatever value
   * was first stored for their index.
   */
  val handleProgressWeights = HashMap<Int, List<BigDecimal>>()

  /**
   * Shared body of both onBindViewHolder overloads; payloads is null when called from the
   * two-argument overload and is forwarded only to the part-quantity and part-date holders, which
   * can use it for partial refreshes.
   */
  private fun bindViewHolder(
    holder: AbstractAdapter.ViewHolder,
    position: Int,
    payloads: List<Any>? = null
  ) {
    val field = list[position]
    when (field.viewType) {
      // The header puts the barcodes into supply_field_barcode joined by comma and space, so
      // ["111", "222"] becomes "111, 222", and the name uses the bold headline style.
      ProductRecordViewType.VIEW_PRODUCT_RECORD_TITLE -> {
        (holder as TextFieldViewHolder).run {
          val productRecordInfo = field.value as ProductRecordInfo
          clickable = false
          setHeaderValue(
              context.resources.getString(
                  R.string.supply_field_barcode,
                  productRecordInfo.barcodes.joinToString(separator = ", ")
              )
          )
          setTextValue(productRecordInfo.name, styleRes = R.style.text_headline_bold_26_32)
          // Header and text take their top padding from supply_part_barcode_top, and the content's
          // bottom padding is set to zero so the title sits against the row below it.
          headerView.setPadding(
              headerView.paddingLeft,
              content.resources.getDimension(R.dimen.supply_part_barcode_top).toInt(),
              headerView.paddingRight, headerView.paddingBottom
          )
          textView.setPadding(
              textView.paddingLeft,
              content.resources.getDimension(R.dimen.supply_part_barcode_top).toInt(),
              textView.paddingRight, 0
          )
          content.setPadding(
              content.paddingLeft, content.paddingTop, content.paddingRight,
              0
          )
        }
      }
      // Fixed hint text in text2Color; only the content's top padding changes, using
      // supply_part_hint_top.
      ProductRecordViewType.VIEW_PRODUCT_RECORD_HINT -> {
        (holder as TextFieldViewHolder).run {
          clickable = false
              setTextValue(
                  R.string.supply_field_hint,
                  R.attr.text2Color
              )
          content.setPadding(
              content.paddingLeft, context.resources.getDimension(R.dimen.supply_part_hint_top)
              .toInt(),
              content.paddingRight, content.paddingBottom
          )
        }
      }
      // Shows the ordered quantity formatted by getQuantityWithType for the product's unit code,
      // with top and bottom padding zeroed so it stacks tightly under the title.
      ProductRecordViewType.VIEW_PRODUCT_RECORD_QUANTITY_ORDERED -> {
        (holder as TextFieldViewHolder).run {

          val productRecord = field.value as ProductRecord
          clickable = false
          setTextValue(
              content.resources.getString(
                  R.string.supply_field_ordered,
                  context.getQuantityWithType(productRecord.productInfo
                      .unitCode, productRecord.orderedQuantity
                  )
              )
              , styleRes = R.style.text_body_regular_18_24
          )
          headerView.setPadding(
              headerView.paddingLeft, 0, headerView.paddingRight, 0
          )
          textView.setPadding(textView.paddingLeft, 0, textView.paddingRight, 0)
          content.setPadding(content.paddingLeft, 0, content.paddingRight, 0)
        }
      }
      // Shows a defect line when a defect is set and withDefectedQuantity is above zero; otherwise
      // it shows how much of the order is still outstanding.
      ProductRecordViewType.VIEW_PRODUCT_RECORD_SHORTAGE -> {
        (holder as TextFieldViewHolder).run {
          val productRecord = field.value as ProductRecord
          val defect = productRecord.withDefectedQuantity
          clickable = false
          when (productRecord.productInfo.unitCode) {
            QuantityUnit.UNKNOWN, QuantityUnit.PIECE, QuantityUnit.MILLILITER -> {
              // The let repeats the null check, so its body runs only when the if condition
              // already holds.
              if (productRecord.defect != null && defect > BigDecimal.ZERO) {
                productRecord.defect?.let { recordDefect ->
                  setTextValue(
                      recordDefect.description + " " + content.resources.getString(
                          R.string.supply_item_quantity,
                          defect.toInt().toString()
                      )
                      ,
                      R.attr.errorColor,
                      R.style.text_body_regular_18_24
                  )
                }
              } else {
                // Remaining = ordered − accepted. For example, 10 ordered and 7 accepted gives 3.
                // A result of zero or below clears the line.
                val productRecordQuantityResidue = productRecord.orderedQuantity
                    .subtract(productRecord.acceptedQuantity)
                // toInt drops the fraction here too, so a residue of 2.5 is shown as 2.
                if (productRecordQuantityResidue > BigDecimal.ZERO) {
                  setTextValue(
                      context.resources.getString(
                          R.string.supply_task_product_accepted_label_piece,
                          productRecordQuantityResidue.toInt().toString()
                      )
                      ,
                      styleRes = R.style.text_body_regular_18_24
                  )
                } else {
                  // Writing empty text overwrites anything a recycled holder still shows when the
                  // accepted quantity meets or exceeds the ordered one.
                  setTextValue("", styleRes = R.style.text_body_regular_18_24)
                }
              }
            }
            // Same choice as for pieces, but quantities keep their fractions through
            // toStringWithComma and use the kilogram strings.
            QuantityUnit.KILOGRAM -> {
              if (productRecord.defect != null && defect > BigDecimal.ZERO) {
                productRecord.defect?.let { recordDefect ->
                  setTextValue(
                      recordDefect.description + " " +
                          context.resources.getString(
                              R.string.supply_item_kilogram,
                              defect.toStringWithComma()
                          )
                      ,
                      R.attr.errorColor,
                      R.style.text_body_regular_18_24
                  )
                }
              } else {
                // For example, 5.5 ordered and 3.2 accepted gives 2.3, which is shown as a weight
                // rather than truncated.
                val productRecordQuantityResidue = productRecord.orderedQuantity
                    .subtract(productRecord.acceptedQuantity)
                if (productRecordQuantityResidue > BigDecimal.ZERO) {
                  setTextValue(
                      context.resources.getString(
                          R.string.supply_task_product_accepted_weight_label,
                          productRecordQuantityResidue.toStringWithComma()
                      )
                      ,
                      styleRes = R.style.text_body_regular_18_24
                  )
                } else {
                  setTextValue("", styleRes = R.style.text_body_regular_18_24)
                }
              }
            }
          }

          // Top padding is zeroed for header, text and content, while their existing side and
          // bottom padding is kept.
          headerView.setPadding(
              headerView.paddingLeft, 0, headerView.paddingRight, headerView.paddingBottom
          )
          textView.setPadding(
              textView.paddingLeft, 0, textView.paddingRight, textView.paddingBottom
          )
          content.setPadding(
              content.paddingLeft, 0, content.paddingRight, content.paddingBottom
          )
        }
      }
      // Same layout as the product title, but it reads barcodes and name from a SupplyOversize.
      ProductRecordViewType.VIEW_OVERSIZE_RECORD_TITLE -> {
        (holder as TextFieldViewHolder).run {
          val productRecordInfo = field.value as SupplyOversize
          clickable = false
          setHeaderValue(
              context.resources.getString(
                  R.string.supply_field_barcode,
                  productRecordInfo.barcodes.joinToString(separator = ", ")
              )
          )
          setTextValue(productRecordInfo.name, styleRes = R.style.text_headline_bold_26_32)
          headerView.setPadding(
              headerView.paddingLeft,
              content.resources.getDimension(R.dimen.supply_part_barcode_top).toInt(),
              headerView.paddingRight, headerView.paddingBottom
          )
          textView.setPadding(
              textView.paddingLeft,
              content.resources.getDimension(R.dimen.supply_part_barcode_top).toInt(),
              textView.paddingRight, 0
          )
          content.setPadding(
              content.paddingLeft, content.paddingTop, content.paddingRight,
              0
          )
        }
      }
      // Oversize quantities are always formatted as pieces, whatever unit the item might have.
      ProductRecordViewType.VIEW_OVERSIZE_RECORD_QUANTITY_ORDERED -> {
        (holder as TextFieldViewHolder).run {

          val productRecord = field.value as SupplyOversize
          clickable = false
          setTextValue(
              content.resources.getString(
                  R.string.supply_field_ordered,
                  context.getQuantityWithType(QuantityUnit.PIECE, productRecord.quantity
                  )
              )
              , styleRes = R.style.text_body_regular_18_24
          )
          headerView.setPadding(
              headerView.paddingLeft, 0, headerView.paddingRight, 0
          )
          textView.setPadding(textView.paddingLeft, 0, textView.paddingRight, 0)
          content.setPadding(content.paddingLeft, 0, content.paddingRight, 0)
        }
      }
      // setIsRecyclable(false) makes RecyclerView keep this holder rather than returning it to the
      // pool for another position, so its listener and entered input stay with this part.
      ProductRecordViewType.VIEW_PRODUCT_RECORD_PART_QUANTITY -> {
        (holder as PartQuantityViewHolder).apply {
          setIsRecyclable(false)
          val payloadProductRecord = field.value as GoodsRecordPartPayload
          bindContent(
              payloadProductRecord,
              field.fieldCallback as GoodsPartQuantityViewHolder.GoodsQuantityViewCallback, payloads
          )
        }
      }
      // The holder also gets its current adapterPosition, which is read at bind time and may be
      // NO_POSITION if the row is being removed.
      ProductRecordViewType.VIEW_PRODUCT_RECORD_PART_DATE -> {
        (holder as SupplyPartDatesViewHolder).apply {

          setIsRecyclable(false)
          bindContent(
              field.value as GoodsRecordPartPayload, adapterPosition,
              field.fieldCallback as GoodsPartDatesViewHolder.PartItemViewCallback, payloads
          )
        }
      }
      // field.value must be a list; filterIsInstance silently drops any element that is not an
      // InteractBtn instead of failing.
      ProductRecordViewType.VIEW_PRODUCT_RECORD_BUTTON_ADD_PART,
      ProductRecordViewType.VIEW_PRODUCT_RECORD_BUTTON_ADD_PART_AND_CANCEL_SUPPLY,
      ProductRecordViewType.VIEW_OVERSIZE_RECORD_BUTTON_CANCEL -> {
        (holder as InteractionButtonViewHolder).run {
          bindButtons((field.value as List<*>)
              .filterIsInstance<HiveInteractButtonView.InteractBtn>())
          // Only the top padding changes, using supply_part_button_top, for all three button row
          // types.
          rootView.setPadding(
              rootView.paddingLeft,
              holder.context.resources.getDimension(R.dimen.supply_part_button_top).toInt(),
              rootView.paddingRight,
              rootView.paddingBottom
          )
        }
      }
      ProductRecordViewType.VIEW_OVERSIZE_RECORD_QUANTITY_INPUT -> {
        (holder as OversizeInputViewHolder).run {
          bindContent(field.value as SupplyOversize)
        }
      }
      // field.value must be an Int for bindText; the top and bottom padding come from
      // supply_warning_padding_top and padding_m.
      ProductRecordViewType.VIEW_PRODUCT_RECORD_IS_FOR_SALE_LABEL -> {
        (holder as WarningLabelViewHolder).run {
          bindText(field.value as Int)
          rootView.setPadding(
              rootView.paddingLeft,
              holder.context.resources.getDimensionPixelOffset(R.dimen.supply_warning_padding_top),
              rootView.paddingRight,
              holder.context.resources.getDimensionPixelOffset(R.dimen.padding_m),
          )
        }
      }
    }
  }

  /**
   * The enum ordinal serves as the view type, and onCreateViewHolder turns it back into the enum
   * through values(), so the two stay consistent as long as both use ProductRecordViewType.
   */
  override fun getItemViewType(position: Int) = list[position].viewType.ordinal


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractAdapter.ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    // The when covers every view type handled in bindViewHolder, so each ordinal that
    // getItemViewType returns has a holder.
    return when (ProductRecordViewType.values()[viewType]) {
      ProductRecordViewType.VIEW_PRODUCT_RECORD_TITLE,
      ProductRecordViewType.VIEW_PRODUCT_RECORD_HINT,
      ProductRecordViewType.VIEW_PRODUCT_RECORD_QUANTITY_ORDERED,
      ProductRecordViewType.VIEW_PRODUCT_RECORD_SHORTAGE,
      ProductRecordViewType.VIEW_OVERSIZE_RECORD_TITLE,
      ProductRecordViewType.VIEW_OVERSIZE_RECORD_QUANTITY_ORDERED -> {

        val binding = FieldTextAttributeBinding
            .inflate(layoutInflater, parent, false)
        TextFieldViewHolder(binding)
      }
      ProductRecordViewType.VIEW_PRODUCT_RECORD_PART_DATE -> {
        // The dates holder receives this adapter, unlike the holders built from a binding here.
        SupplyPartDatesViewHolder.from(parent, this)
      }
      ProductRecordViewType.VIEW_PRODUCT_RECORD_PART_QUANTITY -> {
        val binding = FieldGoodsPartQuantityBinding
            .inflate(layoutInflater, parent, false)
        PartQuantityViewHolder(binding)
      }
      ProductRecordViewType.VIEW_PRODUCT_RECORD_BUTTON_ADD_PART,
      ProductRecordViewType.VIEW_PRODUCT_RECORD_BUTTON_ADD_PART_AND_CANCEL_SUPPLY,
      ProductRecordViewType.VIEW_OVERSIZE_RECORD_BUTTON_CANCEL -> {
        val binding = FieldInteractionButtonBinding
            .inflate(layoutInflater, parent, false)
        InteractionButtonViewHolder(binding, layoutInflater)
      }
      ProductRecordViewType.VIEW_OVERSIZE_RECORD_QUANTITY_INPUT -> {
        val binding = FieldProductDefectBinding
            .inflate(layoutInflater, parent, false)
        OversizeInputViewHolder(binding)
      }
      ProductRecordViewType.VIEW_PRODUCT_RECORD_IS_FOR_SALE_LABEL -> {
        val binding = FieldWarningLabelBinding
            .inflate(layoutInflater, parent, false)
        WarningLabelViewHolder(binding, layoutInflater)
      }
    }
  }

  /**
   * Inner class, so it reads and writes the adapter's handleProgress maps and its editable flag
   * directly.
   */
  inner class PartQuantityViewHolder(binding: FieldGoodsPartQuantityBinding) :
      GoodsPartQuantityViewHolder(binding) {

    private fun bindContentAsPiece(productRecordPart: ProductRecordPart) {
      // A stored entry wins over the model: the first bind of part 0 with inProgressQuantity 3
      // stores 3, and later binds show the stored value even if the model changes. The elvis falls
      // back to the model only when the lookup yields null.
      val actualQuantity = if (handleProgressQuantity.containsKey(productRecordPart.partIndex)) {
        handleProgressQuantity[productRecordPart.partIndex] ?: productRecordPart.inProgressQuantity
      } else {
        val quantity = productRecordPart.inProgressQuantity
        handleProgressQuantity[productRecordPart.partIndex] = quantity
        quantity
      }
      // toInt truncates the shown quantity, so 4.9 appears as 4, and editability comes from the
      // adapter rather than the holder.
      setQuantityPieceValue(
          R.string.supply_item_unit_pc,
          actualQuantity.toInt().toString(),
          this@GoodsRecordFragmentAdapter.editable,
          2
      )
      setItemsChipsVisibility(false)
    }

    /**
     * Stores the model's weights for the part on every full bind and shows them as chips, passing
     * along whether this part is the selected one.
     */
    private fun bindContentAsKilogram(
      productRecordPart: ProductRecordPart,
      isSelectedPart: Boolean
    ) {
      productRecordPart.inProgressWeights.let { inProgressWeights ->
        handleProgressWeights[productRecordPart.partIndex] = inProgressWeights
        setItemsChipsVisibility(true)
        setQuantityKilogramValue(inProgressWeights, isSelectedPart)
      }
    }


    /**
     * Clears the error and then runs every check in turn without stopping early, so one pass can
     * call showError several times. With a null feature no check runs and the error stays hidden.
     */
    private fun checkInputErrors(
      productRecord: ProductRecord,
      productRecordPart: ProductRecordPart,
      feature: SupplyFeatures?
    ) {
      hideError()
      feature?.let { feature ->
        when (productRecord.productInfo.unitCode) {
          QuantityUnit.KILOGRAM -> {
            // The over-order check applies only when feature.excess is false; weight validity is
            // delegated to the record.
            if (!feature.excess && !productRecord.isExcessWeightValid()) {
              showError(GoodsPartQuantityViewHolder.InputErrorType.INPUT_ERROR_MORE_ORDERED)
            }
          }
          else -> {
            // For non-kilogram units, the over-order error also requires the total actual quantity
            // computed from the map to be above zero, so an empty entry never triggers it.
            if (!feature.excess && productRecord.getActualQuantity(handleProgressQuantity) > BigDecimal.ZERO &&
                !productRecord.isActualValid(handleProgressQuantity)
            ) {
              showError(GoodsPartQuantityViewHolder.InputErrorType.INPUT_ERROR_MORE_ORDERED)
            }
          }
        }
        if (handleProgressQuantity.containsKey(productRecordPart.partIndex)) {
          // compareTo is used because BigDecimal equality includes scale: "0.00" equals ZERO by
          // compareTo, but not by equals.
          if (handleProgressQuantity[productRecordPart.partIndex]?.compareTo(BigDecimal.ZERO) == 0) {
            showError(GoodsPartQuantityViewHolder.InputErrorType.INPUT_ERROR_ZERO_COUNT)
          }
        }
        if (handleProgressQuantity.containsKey(productRecordPart.partIndex)) {
          val quantity = handleProgressQuantity[productRecordPart.partIndex]
          // A piece quantity strictly above maxAllowedPieceQuantity is an error, so a value equal
          // to the limit passes.
          if (quantity != null && quantity > feature.maxAllowedPieceQuantity) {
            showError(GoodsPartQuantityViewHolder.InputErrorType.INPUT_ERROR_MORE_POSSIBLE)
          }
        }
        // For weights the limit is inclusive: a sum equal to SUPPLY_RECORD_MAX_QUANTITY_UNIT is
        // already an error, and a sum at or below zero counts as a zero entry.
        if (handleProgressWeights.containsKey(productRecordPart.partIndex)) {
          handleProgressWeights[productRecordPart.partIndex]?.let { weightsList ->
            if (weightsList.getSum() >= SUPPLY_RECORD_MAX_QUANTITY_UNIT) {
              showError(GoodsPartQuantityViewHolder.InputErrorType.INPUT_ERROR_MORE_POSSIBLE)
            }
            if (weightsList.getSum() <= BigDecimal.ZERO) {
              showError(GoodsPartQuantityViewHolder.InputErrorType.INPUT_ERROR_ZERO_COUNT)
            }
          }
        }
      }
    }

    /**
     * The listener is set on every bind. When payloads contain PAYLOAD_UPDATE_ONLY_ERRORS, the
     * shown values and maps are left untouched, and only the error state is recomputed from the
     * current map contents.
     */
    fun bindContent(
      value: GoodsRecordPartPayload,
      fieldCallback: GoodsPartQuantityViewHolder.GoodsQuantityViewCallback,
      payloads: List<Any>? = null
    ) {
      val productRecord = value.productRecord
      val productRecordPart = value.productRecordPart
      setGoodsQuantityListener(fieldCallback)
      // RecyclerView passes an empty list for a full bind, and the two-argument path passes null;
      // both reach the full rebind.
      if (payloads == null || !payloads.contains(PAYLOAD_UPDATE_ONLY_ERRORS)) {
        when (productRecord.productInfo.unitCode) {
          QuantityUnit.PIECE, QuantityUnit.MILLILITER, QuantityUnit.UNKNOWN -> bindContentAsPiece(
              productRecordPart
          )
          QuantityUnit.KILOGRAM -> bindContentAsKilogram(
              productRecordPart,
              value.selectedPart
          )
        }
      }
      checkInputErrors(
          productRecord, productRecordPart,
          value.feature
      )
    }
  }

  /**
   * Value carried by part-quantity and part-date rows. As a data class, it compares all five
   * properties in equals.
   */
  data class GoodsRecordPartPayload(
    val productRecordPart: ProductRecordPart,
    val productRecord: ProductRecord,
    val fromDistributionCenter: Boolean,
    val feature: SupplyFeatures?,
    val selectedPart: Boolean
  )

  /**
   * Payload-aware entry point; the payload list is forwarded so part-quantity rows can refresh
   * only their errors.
   */
  override fun onBindViewHolder(
    holder: AbstractAdapter.ViewHolder,
    position: Int,
    payloads: MutableList<Any>
  ) {
    bindViewHolder(holder, position, payloads)
  }

  /**
   * Full bind without payloads; bindViewHolder receives its null default.
   */
  override fun onBindViewHolder(holder: AbstractAdapter.ViewHolder, position: Int) {
    bindViewHolder(holder, position)
  }
}

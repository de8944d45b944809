/*
 * Binds one inventory product part, counted either in pieces or as a list of weights, into a
 * shared quantity field and checks what the user enters. bindContent installs a listener that
 * parses typed text into handleQuantity, reports it to the caller's callback, then refreshes the
 * discrepancy line and input errors. Weight deletion and weight selection events pass straight
 * through to the callback. The part's runtime type decides whether the field is filled as a piece
 * count or as weight chips. handleQuantity, handleWeightItems and maxPieceQuantity are the state
 * the checks read, so each bind sets them before running those checks.
 */
package ru.calvotor.darkstore.featureinventory.presentation.holder

import java.math.BigDecimal

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartQuantityBinding
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.GoodsPartQuantityViewHolder
import ru.calvotor.darkstore.feature_inventory.R
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductPart
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductPiecePart
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductWeightPart
import ru.calvotor.darkstore.featureinventory.domain.model.WeightChipItem
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryProductFragmentField

class PartQuantityViewHolder(
    val binding: FieldProductPartQuantityBinding,
    val adapter: SwipeableAbstractAdapter<InventoryProductFragmentField>
) : GoodsPartQuantityViewHolder(binding) {

    /**
     * Last successfully parsed piece count; it is zero for weight parts and for empty input.
     */
    private var handleQuantity: Int = 0

    /**
     * Weight entries of the bound weight part, reset to empty for piece parts, so its size is
     * non-zero only for weight parts.
     */
    private var handleWeightItems: ArrayList<WeightChipItem> = ArrayList()
    /**
     * Upper limit for piece input; every bindContent call replaces it with the payload value.
     */
    private var maxPieceQuantity: Int = 40000

    /**
     * The cast is safe only because callers first check that the part is a piece part; any other
     * type would throw here.
     */
    private fun bindContentAsPiece(payload: PartQuantityPayload) {
        val part = payload.part as InventoryProductPiecePart
        handleQuantity = part.quantityInventoried
        handleWeightItems = ArrayList()
        itemsChipsVisibility = false
        setQuantityPieceValue(
            R.string.product_item_unit_pc,
            part.quantityInventoried.toString(),
            adapter.editable,
            2
        )
    }

    /**
     * Same cast rule as the piece variant; this one shows the chips and hint group instead of
     * hiding them.
     */
    private fun bindContentAsWeight(payload: PartQuantityPayload) {
        val part = payload.part as InventoryProductWeightPart

        handleWeightItems = part.weights
        handleQuantity = 0

        itemsChipsVisibility = true
        hintChipGroupVisibility = true

        // Keeps only each chip's weight, in order, so chips of 0.5 and 1.2 become [0.5, 1.2].
        val wrapperList: ArrayList<BigDecimal> = ArrayList()

        part.weights.forEach {
            wrapperList.add(it.weight)
        }
        setQuantityKilogramValue(wrapperList, part.isSelected)
    }

    /**
     * Both checks run independently, so both errors can apply at once; weight parts keep
     * handleQuantity at 0 and never reach the first.
     */
    private fun checkInputErrors(part: InventoryProductPart) {
        // Strictly greater: with a limit of 40000, 40000 passes and 40001 shows the error.
        if (handleQuantity > maxPieceQuantity) {
            showError(
                InputErrorType.INPUT_ERROR_MORE_POSSIBLE
            )
        }

        // Example: nothing on stock before, 0 pieces typed and no weight entries gives the
        // zero-on-stock error.
        if (part.quantityBeforeInventory == 0 && handleQuantity == 0 && handleWeightItems.size == 0) {
            setError(context.getString(R.string.inventory_product_quantity_error_zero_on_stock))
        }
    }

    /**
     * Part types other than these two leave the secondary line as it was.
     */
    private fun validateDiscrepancy(part: InventoryProductPart) {
        if (part is InventoryProductPiecePart) {
            validateDiscrepancyForPiecePart(part)
        } else if (part is InventoryProductWeightPart) {
            validateDiscrepancyForWeightPart(part)
        }
    }

    private fun validateDiscrepancyForPiecePart(part: InventoryProductPiecePart) {

        // Example: 5 before and 3 counted shows "5 pc"; with 0 before, the line is hidden whatever
        // was counted.
        if (part.quantityBeforeInventory > 0 &&
            part.quantityBeforeInventory != handleQuantity) {

            showSecondaryQuantityLine(
                textResLabel = R.string.inventory_product_quantity_before_inventoried_label,
                value = part.quantityBeforeInventory.toString(),
                unitRes = R.string.product_item_unit_pc
            )

        } else {

            hideSecondaryQuantityLine()
        }
    }

    private fun validateDiscrepancyForWeightPart(part: InventoryProductWeightPart) {

        // Compares against the number of weight entries, not their total weight: 3 before with two
        // chips shows the line, with three chips hides it.
        if (part.quantityBeforeInventory > 0 &&
            part.quantityBeforeInventory != handleWeightItems.size) {

            showSecondaryQuantityLine(
                textResLabel = R.string.inventory_product_quantity_before_inventoried_label,
                value = part.quantityBeforeInventory.toString(),
                unitRes = R.string.product_item_unit_pc
            )

        } else {

            hideSecondaryQuantityLine()
        }

    }

    /**
     * The listener is replaced on every bind and captures this payload's part, so typing validates
     * against the part most recently bound.
     */
    fun bindContent(
        productPayload: PartQuantityPayload,
        callback: GoodsQuantityViewCallback,
        payloads: MutableList<Any>? = null
    ) {
        maxPieceQuantity = productPayload.maxPieceQuantityValue
        val part = productPayload.part
        setGoodsQuantityListener(object : GoodsQuantityViewCallback {
            override fun onQuantityChanged(qText: String?, changeType: Int) {

                // Null or empty text counts as 0 and is still reported.
                if (qText != null && qText.isNotEmpty()) {
                    try {
                        // Text that is not a number or is too large for Int, such as
                        // "99999999999", throws here. handleQuantity then keeps its previous
                        // value, an error is shown and nothing is reported.
                        handleQuantity = qText.toInt()
                        hideError()
                    } catch (ex: Exception) {
                        Log.ec(ex)
                        showError(
                            InputErrorType.INPUT_ERROR_MORE_POSSIBLE
                        )
                        return
                    }
                } else {
                    handleQuantity = 0
                }
                // Reports the parsed value, so "007" reaches the callback as "7".
                callback.onQuantityChanged(handleQuantity.toString(), changeType)
                validateDiscrepancy(part)
                checkInputErrors(part)
            }

            override fun onDeletedWeightItem(item: BigDecimal) {
                callback.onDeletedWeightItem(item)
            }

            override fun onSelectedPartWeight() {
                callback.onSelectedPartWeight()
            }
        })
        // Null payloads mean a full bind; a list holding "PAYLOAD_UPDATE_ONLY_ERRORS" keeps the
        // field's content and only re-runs the checks below; any other list rebinds.
        if (payloads == null) {
            if (part is InventoryProductPiecePart) {
                bindContentAsPiece(productPayload)
            } else if (part is InventoryProductWeightPart) {
                bindContentAsWeight(productPayload)
            }
        } else {
            if (!payloads.contains("PAYLOAD_UPDATE_ONLY_ERRORS")) {
                if (part is InventoryProductPiecePart) {
                    bindContentAsPiece(productPayload)
                } else if (part is InventoryProductWeightPart) {
                    bindContentAsWeight(productPayload)
                }
            }
        }
        // Runs on every bind, including error-only updates, after the state above is set.
        validateDiscrepancy(part)
        checkInputErrors(part)
    }

    data class PartQuantityPayload(
        val part: InventoryProductPart,
        val partIndex: Int,
        val maxPieceQuantityValue: Int
    )

}

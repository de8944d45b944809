/*
 * Binds one shipment product part's production and best-before date rows, wiring each row's swipe
 * buttons and date picker to a PartItemViewCallback. bindContent does the full row setup unless
 * the payloads carry the errors-only marker, and then re-checks input errors on every bind.
 * Picking one date derives the other from the product's expiration period in days, shifting
 * forward from production or backward from best-before, and reports both dates together. Both
 * swipe layouts register with the adapter's shared viewBinderHelper under keys built from the part
 * index. ProductDatesPayload carries the whole parts list so that duplicate parts can be detected.
 */
package ru.calvotor.darkstore.featureshipment.presentation.adapter.holder

import java.util.Date
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartDateBinding
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.view.HiveCalendarEditDateView
import ru.calvotor.darkstore.feature_shipment.R
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPart
import ru.calvotor.darkstore.featureshipment.presentation.adapter.model.ShipmentProductRecordFragmentField

class PartDatesViewHolder(
    val binding: FieldProductPartDateBinding,
    val adapter: SwipeableAbstractAdapter<ShipmentProductRecordFragmentField>
) : GoodsPartDatesViewHolder(binding) {

    fun bindContent(
        productPayload: ProductDatesPayload,
        adapterPosition: Int,
        fieldCallback: PartItemViewCallback,
        payloads: List<Any>? = null,
    ) {
        // partIndex must be a valid index into parts, or this lookup throws before anything is
        // bound.
        val part = productPayload.parts[productPayload.partIndex]
        val productInfo = productPayload.productInfo

        // A null payload list, or one without the errors-only marker, means a full rebind; with
        // the marker, only checkInputError below runs.
        if (payloads == null || !payloads.contains("PAYLOAD_UPDATE_ONLY_ERRORS")) {
            rootView.apply {
                val pt = this@PartDatesViewHolder.context.resources.getDimension(R.dimen.product_wizard_padding_top).toInt()
                setPadding(paddingLeft, pt, paddingRight, paddingBottom)
            }

            // Keys join the part index and the row's view id, so part 2 gets "2_<id>". The two
            // rows of one part get different keys, and the same row in different parts gets
            // different keys in the shared helper.
            val prodDateLayoutUID = "${productPayload.partIndex}_${partProdDateLayout.id}"
            val bestDateLayoutUID = "${productPayload.partIndex}_${partBeforeDateLayout.id}"
            adapter.viewBinderHelper.bind(partProdDateLayout.dateSwipeLayout, prodDateLayoutUID)
            adapter.viewBinderHelper.bind(partBeforeDateLayout.dateSwipeLayout, bestDateLayoutUID)
            val bestBeforeDate = part.bestBeforeDate
            val productionDate = part.productionDate
            with(partProdDateLayout) {
                // Closes this row's swipe layout before reporting the delete, using the
                // adapterPosition captured at bind time.
                setDeleteSwipeBtn { adapter.viewBinderHelper.closeLayout(prodDateLayoutUID); fieldCallback.onDeleteItemClicked(adapterPosition) }
                setUnlockSwipeBtn { adapter.viewBinderHelper.closeLayout(prodDateLayoutUID) }
                setDateLabelText(R.string.field_part_date_production)
                setDateValueText(
                    productionDate,
                    adapter.editable,
                    isProdDate = true
                )
                setDateViewCallback(object :
                    HiveCalendarEditDateView.DatePickerViewCallback {
                    override fun onDatePickerClicked(
                        pickedDate: Date,
                        isFromUser: Boolean,
                        isUnlockAction: Boolean
                    ) {
                        // With a positive period and a normal pick, best-before is the picked day
                        // plus the period: production on the 1st with 30 days gives the 31st.
                        // Otherwise the best-before row's current date is kept, and if that is
                        // null nothing is reported.
                        val endDate = if (productInfo.expirationPeriodDays > 0 && !isUnlockAction)
                            DateUtils.addDays(
                                pickedDate,
                                productInfo.expirationPeriodDays
                            )
                        else
                            partBeforeDateLayout.currentDate
                        endDate?.let { fieldCallback.onPartDatePicked(pickedDate, it, isUnlockAction) }
                        // The unlock notice is sent after the date report, and is sent even when
                        // no date was reported.
                        if (isUnlockAction) {
                            fieldCallback.onUnlockAction()
                        }
                    }

                    override fun onDatePickerOpen() {
                        adapter.recyclerView?.let { scrollToCalendarViewBorder(it, adapterPosition) }
                    }
                })
            }
            with(partBeforeDateLayout) {
                setDeleteSwipeBtn { adapter.viewBinderHelper.closeLayout(bestDateLayoutUID); fieldCallback.onDeleteItemClicked(adapterPosition) }
                setUnlockSwipeBtn { adapter.viewBinderHelper.closeLayout(bestDateLayoutUID) }
                setDateLabelText(R.string.field_part_date_best_before)
                setDateValueText(
                    bestBeforeDate,
                    adapter.editable,
                    isProdDate = false
                )
                setDateViewCallback(object :
                    HiveCalendarEditDateView.DatePickerViewCallback {
                    override fun onDatePickerClicked(
                        pickedDate: Date,
                        isFromUser: Boolean,
                        isUnlockAction: Boolean
                    ) {
                        // Mirror of the production row: best-before on the 31st with 30 days gives
                        // production on the 1st, and an unlock action or a zero period reuses the
                        // production row's current date.
                        val beginDate = if (productInfo.expirationPeriodDays > 0 && !isUnlockAction)
                            DateUtils.addDays(
                                pickedDate,
                                -productInfo.expirationPeriodDays
                            )
                        else
                            partProdDateLayout.currentDate
                        beginDate?.let { fieldCallback.onPartDatePicked(it, pickedDate, isUnlockAction) }
                        if (isUnlockAction) {
                            fieldCallback.onUnlockAction()
                        }
                    }

                    override fun onDatePickerOpen() {
                        adapter.recyclerView?.let { scrollToCalendarViewBorder(it, adapterPosition) }
                    }
                })
            }

            if (productionDate != part.productionDate ||
                bestBeforeDate != part.bestBeforeDate
            ) {
                fieldCallback.onPartDatePicked(
                    productionDate,
                    bestBeforeDate,
                    fromPicker = false
                )
            }
            // Both rows share one lock state, chosen only by whether the part has a positive
            // stocks quantity.
            if (part.stocksQuantity > 0) {
                partProdDateLayout.lockPart()
                partBeforeDateLayout.lockPart()
            } else {
                partProdDateLayout.unlockPart()
                partBeforeDateLayout.unlockPart()
            }
        }

        // Runs on full and errors-only binds alike.
        checkInputError(productPayload)
    }

    /**
     * Only calls showError and never clears an error, and the two checks are independent, so one
     * part can show both errors.
     */
    private fun checkInputError(payload: ProductDatesPayload) {
        val part = payload.parts[payload.partIndex]
        if (payload.hasSamePart(part, payload.partIndex)) {
            showError(InputErrorType.INPUT_ERROR_SAME_PART)
        }
        // Flags the part as expired when DateUtils.isBeforeDay reports its best-before date as
        // past.
        if (DateUtils.isBeforeDay(part.bestBeforeDate)) {
            showError(InputErrorType.INPUT_ERROR_EXPIRED)
        }
    }

    data class ProductDatesPayload(
        val productInfo: ProductInfo,
        val parts: ArrayList<ShipmentProductPart>,
        val partIndex: Int,
    ) {
        /**
         * Compares by calendar day and skips the entry at partIndex, so a part never matches
         * itself. If parts 0 and 2 share both days, the result is true for either one. The scan
         * does not stop at the first match.
         */
        fun hasSamePart(
            productPart: ShipmentProductPart,
            partIndex: Int
        ): Boolean {
            var hasSame = false
            parts.forEachIndexed { index, part ->
                if (index != partIndex) {
                    if (DateUtils.isSameDay(part.bestBeforeDate, productPart.bestBeforeDate) &&
                        DateUtils.isSameDay(part.productionDate, productPart.productionDate)
                    ) {
                        hasSame = true
                    }
                }
            }
            return hasSame
        }
    }
}

/*
 * Binds one supply-defect product part to a pair of swipeable date rows, production and
 * best-before, in the adapter's list. bindContent fills in a missing date from the other using the
 * product's expiration period. It wires each row's delete, unlock and picker actions to
 * PartItemViewCallback, then always runs checkInputErrors. Swipe state lives in the adapter's
 * shared viewBinderHelper, keyed per part and row. ProductDatePayload carries the whole part list
 * so that a part duplicating another part's dates can be flagged.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.holder

import java.util.Date
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartDateBinding
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.view.HiveCalendarEditDateView
import ru.calvotor.darkstore.feature_supply_defects.R
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featuresupplydefects.domain.model.SupplyDefectProductPart
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsProductRecordAdapter

class PartDateViewHolder(val binding: FieldProductPartDateBinding,
                         val adapter: SupplyDefectsProductRecordAdapter)
    : GoodsPartDatesViewHolder(binding) {

    fun bindContent(
            productPayload: ProductDatePayload,
            position: Int,
            fieldCallback: PartItemViewCallback,
            payloads: List<Any>? = null
    ) {
        // partIndex must be a valid index into parts, or this throws.
        val part = productPayload.parts[productPayload.partIndex]
        val productInfo = productPayload.productInfo
        // With the "PAYLOAD_UPDATE_ONLY_ERRORS" payload, layout, swipe binding and callbacks are
        // left as they are, and only the error checks below run.
        if (payloads == null || !payloads.contains("PAYLOAD_UPDATE_ONLY_ERRORS")) {

            val paddingTop = context.resources.getDimension(R.dimen.product_wizard_padding_top).toInt()
            rootView.setPadding(rootView.paddingLeft, paddingTop, rootView.paddingRight, rootView.paddingBottom)

            // Key for the swipe state of each date row, built from the part index and the row
            // view's id, so each part's rows open and close on their own.
            val prodDateUniqueId = "${productPayload.partIndex}_${partProdDateLayout.id}"
            val bestBeforeDateUniqueId = "${productPayload.partIndex}_${partBeforeDateLayout.id}"
            with(adapter.viewBinderHelper) {
                bind(partProdDateLayout.dateSwipeLayout, prodDateUniqueId)
                bind(partBeforeDateLayout.dateSwipeLayout, bestBeforeDateUniqueId)
            }
            // A missing best-before date is derived only when the production date exists and the
            // period is positive. For example, production day 10 with a 30-day period gives day
            // 40; with a period of 0 it stays null.
            val bestBeforeDate = part.bestBeforeDate ?: part.productionDate?.takeIf { productInfo.expirationPeriodDays > 0 }?.let { DateUtils.addDays(it, productInfo.expirationPeriodDays) }
            // Mirror of the line above, subtracting the period: best-before day 40 with a 30-day
            // period gives production day 10.
            val prodDate = part.productionDate ?: part.bestBeforeDate?.takeIf { productInfo.expirationPeriodDays > 0 }?.let { DateUtils.addDays(it, -productInfo.expirationPeriodDays) }
            with(partProdDateLayout) {
                setDeleteSwipeBtn {
                    adapter.viewBinderHelper.closeLayout(prodDateUniqueId)
                    fieldCallback.onDeleteItemClicked(position)
                }
                setUnlockSwipeBtn {
                    adapter.viewBinderHelper.closeLayout(prodDateUniqueId)
                }
                setDateLabelText(R.string.field_part_date_production)
                setDateValueText(prodDate, adapter.editable, true)
                setDateViewCallback(object : HiveCalendarEditDateView.DatePickerViewCallback {
                    override fun onDatePickerClicked(date: Date, isOpen: Boolean, isUnlock: Boolean) {
                        // When linked by a positive period and not unlocking, picking a production
                        // date moves best-before with it. Otherwise the other row's current date
                        // is kept, and if that is null nothing is reported, though the unlock
                        // action still fires.
                        val before = if (productInfo.expirationPeriodDays > 0 && !isUnlock) DateUtils.addDays(date, productInfo.expirationPeriodDays) else partBeforeDateLayout.currentDate
                        before?.let { fieldCallback.onPartDatePicked(date, it, isUnlock) }
                        if (isUnlock) fieldCallback.onUnlockAction()
                    }

                    override fun onDatePickerOpen() {
                        adapter.recyclerView?.let { scrollToCalendarViewBorder(it, position) }
                    }
                })
            }
            with(partBeforeDateLayout) {
                setDeleteSwipeBtn {
                    adapter.viewBinderHelper.closeLayout(bestBeforeDateUniqueId)
                    fieldCallback.onDeleteItemClicked(position)
                }
                setUnlockSwipeBtn {
                    adapter.viewBinderHelper.closeLayout(bestBeforeDateUniqueId)
                }
                setDateLabelText(R.string.field_part_date_best_before)
                setDateValueText(bestBeforeDate, adapter.editable, false)
                setDateViewCallback(object : HiveCalendarEditDateView.DatePickerViewCallback {
                    override fun onDatePickerClicked(date: Date, isOpen: Boolean, isUnlock: Boolean) {
                        // Same rule in reverse: picking best-before day 40 with a 30-day period
                        // reports production day 10.
                        val prod = if (productInfo.expirationPeriodDays > 0 && !isUnlock) DateUtils.addDays(date, -productInfo.expirationPeriodDays) else partProdDateLayout.currentDate
                        prod?.let { fieldCallback.onPartDatePicked(it, date, isUnlock) }
                        if (isUnlock) fieldCallback.onUnlockAction()
                    }

                    override fun onDatePickerOpen() {
                        adapter.recyclerView?.let { scrollToCalendarViewBorder(it, position) }
                    }
                })
            }
            // If either date was derived above, the completed pair is pushed back through the
            // callback so the stored part holds both dates. This runs only when both dates exist
            // and at least one differs from what is stored.
            if (prodDate != null && bestBeforeDate != null && (prodDate != part.productionDate || bestBeforeDate != part.bestBeforeDate)) {
                fieldCallback.onPartDatePicked(prodDate, bestBeforeDate, false)
            }
        }
        checkInputErrors(productPayload)
    }

    /**
     * Each check is independent, so one part can show several errors at once, such as an empty
     * production date together with a duplicate.
     */
    private fun checkInputErrors(payload: ProductDatePayload) {
        val part = payload.parts[payload.partIndex]
        if (part.productionDate == null) showError(GoodsPartDatesViewHolder.InputErrorType.INPUT_ERROR_EMPTY_PROD_DATE)
        if (part.bestBeforeDate == null) showError(GoodsPartDatesViewHolder.InputErrorType.INPUT_ERROR_EMPTY_BEFORE_BEST)
        if (payload.hasSamePart(part)) showError(GoodsPartDatesViewHolder.InputErrorType.INPUT_ERROR_SAME_PART)
        if (part.isEarly()) showError(GoodsPartDatesViewHolder.InputErrorType.INPUT_ERROR_EARLY)
        val productionDate = part.productionDate
        val bestBeforeDate = part.bestBeforeDate
        // Same-day pairs are not flagged, because Date.after is strict.
        if (productionDate != null && bestBeforeDate != null && productionDate.after(bestBeforeDate)) showError(GoodsPartDatesViewHolder.InputErrorType.INPUT_ERROR_PROD_DATE_IS_AFTER_BEST_BEFORE)
    }

    data class ProductDatePayload (
            val productInfo: ProductInfo,
            val parts: List<SupplyDefectProductPart>,
            val partIndex: Int
    ) {
        /**
         * Folds over every other part that has both dates, skipping the one at partIndex itself.
         * Returns true once any of them matches the given part on the same day for both dates.
         */
        fun hasSamePart(productPart: SupplyDefectProductPart): Boolean {
            return parts.foldIndexed(false) { index, result, store->
                if (index != partIndex && store.bestBeforeDate != null && store.productionDate != null) {
                    result || DateUtils.isSameDay(store.bestBeforeDate, productPart.bestBeforeDate) && DateUtils.isSameDay(store.productionDate, productPart.productionDate)
                } else result
            }
        }
    }
}

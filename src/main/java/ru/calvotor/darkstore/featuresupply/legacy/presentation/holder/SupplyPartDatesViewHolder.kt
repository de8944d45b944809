/*
 * Binds one product part's production date and best-before date into two swipeable calendar date
 * fields in a supply record list, and reports picked dates through PartItemViewCallback.
 * bindContent does a full bind unless the payloads contain "PAYLOAD_UPDATE_ONLY_ERRORS"; in that
 * case only the error checks run. Each date field registers its swipe layout with the adapter's
 * viewBinderHelper under an id built from partIndex and the layout id. Its delete, unlock and
 * date-pick actions close that layout and then call the callback with the bound position.
 * checkInputErrors runs last and shows one error for each rule the stored part fails.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.Date
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartDateBinding
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.view.HiveCalendarEditDateView
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordPart
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.GoodsRecordFragmentAdapter

/**
 * Keeps the adapter so the bind code can reach its viewBinderHelper, editable flag and
 * recyclerView.
 */
class SupplyPartDatesViewHolder(
    val binding: FieldProductPartDateBinding,
    val adapter: SwipeableAbstractAdapter<*>
) : GoodsPartDatesViewHolder(binding) {

    fun bindContent(
        value: GoodsRecordFragmentAdapter.GoodsRecordPartPayload,
        position: Int,
        fieldCallback: PartItemViewCallback,
        payloads: List<Any>? = null
    ) {
        val goodsRecordItem = value.productRecordPart
        val record = value.productRecord
        // A null payload list means a full bind, as does any list without the errors-only marker.
        if (payloads == null || !payloads.contains("PAYLOAD_UPDATE_ONLY_ERRORS")) {
            rootView.setPadding(
                rootView.paddingLeft,
                context.resources.getDimension(R.dimen.supply_part_margin_top).toInt(),
                rootView.paddingRight,
                rootView.paddingBottom
            )
            // Swipe ids are plain string concatenation, so partIndex 2 with a layout id of 123
            // gives "2123"; the same part keeps the same id across rebinds.
            val prodDateId = "${goodsRecordItem.partIndex}${partProdDateLayout.id}"
            val beforeDateId = "${goodsRecordItem.partIndex}${partBeforeDateLayout.id}"

            val viewBinderHelper = adapter.viewBinderHelper
            viewBinderHelper.bind(partProdDateLayout.dateSwipeLayout, prodDateId)
            viewBinderHelper.bind(partBeforeDateLayout.dateSwipeLayout, beforeDateId)

            // A missing date is derived from the other one using the product's storage period
            var bestBeforeDate = goodsRecordItem.bestBeforeDate
            if (bestBeforeDate == null) {
                val knownProductionDate = goodsRecordItem.productionDate
                // A storage period of zero or less disables derivation, so the best-before date
                // stays null. For example, a production date on day 1 with a 30-day period gives
                // day 31.
                bestBeforeDate = if (knownProductionDate != null && record.productInfo.storagePeriod > 0) {
                    DateUtils.addDays(knownProductionDate, record.productInfo.storagePeriod)
                } else {
                    null
                }
            }
            val knownProductionDate = goodsRecordItem.productionDate
            val productionDate = if (knownProductionDate != null) {
                knownProductionDate
            } else {
                // Reads the stored best-before date rather than the derived local one, so when
                // both stored dates are null neither date is filled.
                val knownBestBeforeDate = goodsRecordItem.bestBeforeDate
                if (knownBestBeforeDate != null && record.productInfo.storagePeriod > 0) {
                    DateUtils.addDays(knownBestBeforeDate, -record.productInfo.storagePeriod)
                } else {
                    null
                }
            }

            partProdDateLayout.apply {
                setDeleteSwipeBtn {
                    adapter.viewBinderHelper.closeLayout(prodDateId)
                    fieldCallback.onDeleteItemClicked(position)
                }
                setUnlockSwipeBtn {
                    adapter.viewBinderHelper.closeLayout(prodDateId)
                }
                setDateLabelText(R.string.supply_field_part_date)
                setDateValueText(productionDate, adapter.editable, true)
                setDateViewCallback(object : HiveCalendarEditDateView.DatePickerViewCallback {
                    override fun onDatePickerOpen() {
                        adapter.recyclerView?.let {
                            scrollToCalendarViewBorder(it, position)
                        }
                    }

                    override fun onDatePickerClicked(date: Date, wasChanged: Boolean, isUnlockAction: Boolean) {
                        // Picking a production date, outside an unlock, moves best-before by the
                        // storage period: a 10-day period and a pick of day 1 give day 11.
                        // Otherwise the best-before field's current date is kept, and if that is
                        // null no date is reported.
                        val changedBestBeforeDate = if (record.productInfo.storagePeriod > 0 && !isUnlockAction) {
                            DateUtils.addDays(date, record.productInfo.storagePeriod)
                        } else {
                            partBeforeDateLayout.currentDate
                        }
                        if (changedBestBeforeDate != null) {
                            fieldCallback.onPartDatePicked(date, changedBestBeforeDate, isUnlockAction)
                        }
                        // The unlock notice comes after the date report, so the callback sees the
                        // new dates first.
                        if (isUnlockAction) {
                            fieldCallback.onUnlockAction()
                        }
                    }
                })
            }

            partBeforeDateLayout.apply {
                setDeleteSwipeBtn {
                    adapter.viewBinderHelper.closeLayout(beforeDateId)
                    fieldCallback.onDeleteItemClicked(position)
                }
                setUnlockSwipeBtn {
                    adapter.viewBinderHelper.closeLayout(beforeDateId)
                }

                setDateLabelText(R.string.supply_field_part_before_date)
                setDateValueText(bestBeforeDate, adapter.editable, false)
                setDateViewCallback(object : HiveCalendarEditDateView.DatePickerViewCallback {
                    override fun onDatePickerOpen() {
                        adapter.recyclerView?.let {
                            scrollToCalendarViewBorder(it, position)
                        }
                    }

                    override fun onDatePickerClicked(date: Date, wasChanged: Boolean, isUnlockAction: Boolean) {
                        // Mirror of the production-date picker: a picked best-before date minus
                        // the storage period gives the production date, with the same null rule.
                        val changedProductionDate = if (record.productInfo.storagePeriod > 0 && !isUnlockAction) {
                            DateUtils.addDays(date, -record.productInfo.storagePeriod)
                        } else {
                            partProdDateLayout.currentDate
                        }
                        if (changedProductionDate != null) {
                            fieldCallback.onPartDatePicked(changedProductionDate, date, isUnlockAction)
                        }
                        if (isUnlockAction) {
                            fieldCallback.onUnlockAction()
                        }
                    }
                })
            }

            // Derived dates are written back only when both are known and at least one differs
            // from the stored value, which means one was filled by derivation. A bind with no
            // derivation reports nothing.
            if (productionDate != null && bestBeforeDate != null &&
                (productionDate != goodsRecordItem.productionDate
                        || bestBeforeDate != goodsRecordItem.bestBeforeDate)) {
                fieldCallback.onPartDatePicked(productionDate, bestBeforeDate, false)
            }
        }
        // Runs on both full and errors-only binds, always against the stored part, not the derived
        // dates.
        checkInputErrors(record, goodsRecordItem)
    }

    /**
     * Each check is independent, so one part can show several errors, such as expired together
     * with a same-part clash.
     */
    private fun checkInputErrors(record: ProductRecord, goodsRecordItem: ProductRecordPart) {
        if (goodsRecordItem.isExpired()) {
            showError(InputErrorType.INPUT_ERROR_EXPIRED)
        }

        if (goodsRecordItem.isEarly()) {
            showError(InputErrorType.INPUT_ERROR_EARLY)
        }

        if (record.hasSamePart(goodsRecordItem)) {
            showError(InputErrorType.INPUT_ERROR_SAME_PART)
        }

        // A date shown as derived still counts as empty here, because the check reads the stored
        // value.
        if (goodsRecordItem.productionDate == null)
            showError(InputErrorType.INPUT_ERROR_EMPTY_PROD_DATE)
        if (goodsRecordItem.bestBeforeDate == null)
            showError(InputErrorType.INPUT_ERROR_EMPTY_BEFORE_BEST)
    }

    companion object {
        /**
         * Inflates without attaching to the parent, because the RecyclerView attaches the item
         * view itself.
         */
        fun from(parent: ViewGroup, adapter: SwipeableAbstractAdapter<*>): SupplyPartDatesViewHolder {
            return SupplyPartDatesViewHolder(
                FieldProductPartDateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                adapter
            )
        }
    }
}

/*
 * Binds one product part's production and best-before date fields in a swipeable inventory list.
 * bindContent picks the part at partIndex and fills a missing date from the other date and the
 * product's expiration period. It wires the swipe delete and unlock buttons and the date-picker
 * callbacks, which report date pairs to PartItemViewCallback. Both fields are locked when the part
 * had stock before inventory, and input errors are shown last. ProductDatesPayload carries the
 * whole part list, so the duplicate check can compare a part with its siblings.
 */
package ru.calvotor.darkstore.featureinventory.presentation.holder

import java.util.Date
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartDateBinding
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.view.HiveCalendarEditDateView
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductPart
import ru.calvotor.darkstore.featureinventory.presentation.adapter.model.InventoryProductFragmentField
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

internal class PartDatesViewHolder(
    val binding: FieldProductPartDateBinding,
    val adapter: SwipeableAbstractAdapter<InventoryProductFragmentField>
) : GoodsPartDatesViewHolder(binding) {

    fun bindContent(
        productPayload: ProductDatesPayload,
        adapterPosition: Int,
        fieldCallback: PartItemViewCallback,
        payloads: MutableList<Any>? = null
    ) {
        // partIndex must be a valid index into parts, or this throws.
        val productPart = productPayload.parts[productPayload.partIndex]
        val productInfo = productPayload.productInfo

        // only the error state is refreshed for this payload
        if (payloads?.contains("PAYLOAD_UPDATE_ONLY_ERRORS") == true) {
            checkInputError(productPayload)
            return
        }
        // Only the top padding is replaced with the wizard dimension; the other sides keep their
        // current values.
        rootView.setPadding(
            rootView.paddingLeft,
            context.resources.getDimension(ru.calvotor.darkstore.feature_inventory.R.dimen.product_wizard_padding_top).toInt(),
            rootView.paddingRight,
            rootView.paddingBottom
        )

        // bind swipe layout state
        val prodDateId = "${productPayload.partIndex}_${partProdDateLayout.id}"
        // Prefixing the view id with the part index gives each field of each part its own key in
        // viewBinderHelper, so swipe open or closed state is tracked per part, e.g. "2_" plus the
        // id for part 2.
        val beforeBestId = "${productPayload.partIndex}_${partBeforeDateLayout.id}"
        with(adapter.viewBinderHelper) {
            bind(partProdDateLayout.dateSwipeLayout, prodDateId.toString())
            bind(partBeforeDateLayout.dateSwipeLayout, beforeBestId.toString())
        }

        // Example: a production date of 1 March with a 10-day period gives a best-before date of
        // 11 March. A stored best-before date is kept as is. A period of zero or less leaves the
        // value null.
        var beforeBestDate = productPart.bestBeforeDate ?: if (productPart.productionDate != null && productInfo.expirationPeriodDays > 0) {
            DateUtils.addDays(productPart.productionDate!!, productInfo.expirationPeriodDays)
        } else {
            null
        }
        // This mirrors the previous step and subtracts the period from the stored best-before
        // date. Both derivations read only stored values, so if both dates are null, both stay
        // null.
        var productionDate = productPart.productionDate ?: if (productPart.bestBeforeDate != null && productInfo.expirationPeriodDays > 0) {
            DateUtils.addDays(productPart.bestBeforeDate!!, -productInfo.expirationPeriodDays)
        } else {
            null
        }

        partProdDateLayout.apply {
            // The layout is closed before the delete is reported. adapterPosition is the position
            // captured at bind time.
            setDeleteSwipeBtn {
                adapter.viewBinderHelper.closeLayout(prodDateId.toString())
                fieldCallback.onDeleteItemClicked(adapterPosition)
            }
            setUnlockSwipeBtn {
                adapter.viewBinderHelper.closeLayout(prodDateId.toString())
            }
            setDateLabelText(ru.calvotor.darkstore.feature_inventory.R.string.field_part_date_production)
            setDateValueText(productionDate, adapter.editable, true)

            setDateViewCallback(object : HiveCalendarEditDateView.DatePickerViewCallback {
                override fun onDatePickerClicked(date: Date, isFocused: Boolean, blockEnable: Boolean) {
                    // With no positive period, or when blockEnable is set, the picked date is
                    // paired with the best-before date already shown. Otherwise the best-before
                    // date becomes the picked date plus the period. A null partner means nothing
                    // is reported, but the unlock action still fires.
                    val otherTime = if (productInfo.expirationPeriodDays <= 0 || blockEnable) {
                        partBeforeDateLayout.currentDate
                    } else {
                        DateUtils.addDays(date, productInfo.expirationPeriodDays)
                    }
                    if (otherTime != null) {
                        fieldCallback.onPartDatePicked(date, otherTime, blockEnable)
                    }
                    if (blockEnable) {
                        fieldCallback.onUnlockAction()
                    }
                }

                override fun onDatePickerOpen() {
                    adapter.recyclerView?.let { scrollToCalendarViewBorder(it, adapterPosition) }
                }
            })
        }

        partBeforeDateLayout.apply {
            setDeleteSwipeBtn {
                adapter.viewBinderHelper.closeLayout(beforeBestId.toString())
                fieldCallback.onDeleteItemClicked(adapterPosition)
            }
            setUnlockSwipeBtn {
                adapter.viewBinderHelper.closeLayout(beforeBestId.toString())
            }
            setDateLabelText(ru.calvotor.darkstore.feature_inventory.R.string.field_part_date_best_before)
            setDateValueText(beforeBestDate, adapter.editable, false)

            setDateViewCallback(object : HiveCalendarEditDateView.DatePickerViewCallback {
                override fun onDatePickerClicked(date: Date, isFocused: Boolean, blockEnable: Boolean) {
                    // Mirror of the production picker: the production date becomes the picked date
                    // minus the period, or the production date shown when there is no positive
                    // period or blockEnable is set.
                    val otherTimeStart = if (productInfo.expirationPeriodDays <= 0 || blockEnable) {
                        partProdDateLayout.currentDate
                    } else {
                        DateUtils.addDays(date, -productInfo.expirationPeriodDays)
                    }
                    if (otherTimeStart != null) {
                        fieldCallback.onPartDatePicked(otherTimeStart, date, blockEnable)
                    }
                    if (blockEnable) {
                        fieldCallback.onUnlockAction()
                    }
                }

                override fun onDatePickerOpen() {
                    adapter.recyclerView?.let { scrollToCalendarViewBorder(it, adapterPosition) }
                }
            })
        }

        // Derived dates are reported only when both exist and one differs from the stored value.
        // After the part stores them, the next bind finds them equal and makes no further call.
        if (productionDate != null && beforeBestDate != null && (productionDate != productPart.productionDate || beforeBestDate != productPart.bestBeforeDate)) {
            fieldCallback.onPartDatePicked(productionDate, beforeBestDate, false)
        }

        // The else branch is needed because a recycled holder may still be locked from an earlier
        // part.
        if (productPart.quantityBeforeInventory > 0) {
            partProdDateLayout.lockPart()
            partBeforeDateLayout.lockPart()
        } else {
            partProdDateLayout.unlockPart()
            partBeforeDateLayout.unlockPart()
        }

        // This checks the part's stored dates, not the locally derived ones.
        checkInputError(productPayload)
    }

    data class ProductDatesPayload(
        val productInfo: ProductInfo,
        val parts: ArrayList<InventoryProductPart>,
        val partIndex: Int
    ) {
        /**
         * Returns true if any other index holds a part whose two dates are both set and fall on
         * the same days as this part's dates. Siblings missing either date are skipped, and the
         * loop always scans the whole list.
         */
        fun hasSamePart(
            productPart: InventoryProductPart,
            partIndex: Int
        ): Boolean {
            var hasSame = false
            parts.forEachIndexed { index, part ->
                if (index != partIndex && part.bestBeforeDate != null && part.productionDate != null) {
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

    /**
     * Each condition is tested independently, so several errors can be shown for one part in the
     * order written.
     */
    private fun checkInputError(productPayload: ProductDatesPayload) {
        val productPart = productPayload.parts[productPayload.partIndex]
        if (productPart.productionDate == null) {
            showError(InputErrorType.INPUT_ERROR_EMPTY_PROD_DATE)
        }
        if (productPart.bestBeforeDate == null) {
            showError(InputErrorType.INPUT_ERROR_EMPTY_BEFORE_BEST)
        }
        if (productPayload.hasSamePart(productPart, productPayload.partIndex)) {
            showError(InputErrorType.INPUT_ERROR_SAME_PART)
        }
        if (productPart.isEarly) {
            showError(InputErrorType.INPUT_ERROR_EARLY)
        }
    }
}

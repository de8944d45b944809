/*
 * Binds one part row that holds a production date field and a best-before date field, and keeps
 * the two consistent through the product's expiration period. bindContent fills a missing date
 * from the other one. It wires the swipe delete and unlock buttons and the date pickers to the
 * part's callback, and sends derived or picked date pairs out through onPartDatePicked. When the
 * payloads carry the errors-only marker, all of that is skipped and only the error checks run
 * again.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder

import java.util.Date
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartDateBinding
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.view.HiveCalendarEditDateView
import ru.calvotor.darkstore.feature_supply_roll_cage.R

class PartDateViewHolder(
    val binding: FieldProductPartDateBinding,
    val adapter: SwipeableAbstractAdapter<*>,
) : GoodsPartDatesViewHolder(binding) {
    fun bindContent(
        adapterPosition: Int,
        productPayload: ProductDatePayload,
        fieldCallback: PartItemViewCallback,
        payloads: List<Any?>? = null,
    ) {
        // A null payload list means a full bind. Only the errors-only marker skips rebinding of
        // swipe keys, texts and listeners.
        if (payloads == null || !payloads.contains("PAYLOAD_UPDATE_ONLY_ERRORS")) {
            rootView.setPadding(
                rootView.paddingLeft,
                0,
                rootView.paddingRight,
                rootView.paddingBottom
            )

            // Swipe keys join the part index and the layout id, so part 3 gives "3_" plus each
            // layout's id. This way the two rows of one part, and rows of other parts, keep
            // separate open or closed state in the shared helper.
            val prodItemLayoutIndex = "${productPayload.partIndex}_${partProdDateLayout.id}"
            val beforeItemLayoutIndex = "${productPayload.partIndex}_${partBeforeDateLayout.id}"
            adapter.viewBinderHelper.bind(partProdDateLayout.dateSwipeLayout, prodItemLayoutIndex)
            adapter.viewBinderHelper.bind(partBeforeDateLayout.dateSwipeLayout, beforeItemLayoutIndex)

            // When only the production date is known, best-before becomes the production date plus
            // the period, so day 1 with a 10-day period gives day 11. A period of zero or less
            // leaves it null.
            val beforeDate = productPayload.bestBeforeDate.let {
                when {
                    it != null -> it
                    productPayload.productionDate == null -> null
                    productPayload.expirationPeriodDays <= 0 -> null
                    else -> DateUtils.addDays(productPayload.productionDate, productPayload.expirationPeriodDays)
                }
            }
            // This mirrors the rule above: production date is best-before minus the period, so day
            // 11 with 10 days gives day 1.
            val prodDate = productPayload.productionDate.let {
                when {
                    it != null -> it
                    productPayload.bestBeforeDate == null -> null
                    productPayload.expirationPeriodDays <= 0 -> null
                    else -> DateUtils.addDays(productPayload.bestBeforeDate, -productPayload.expirationPeriodDays)
                }
            }

            val prodDateView = partProdDateLayout
            // The delete swipe action is attached only when the payload allows deletion, while the
            // unlock action is always attached. Each one closes its own swipe row before it
            // notifies the callback.
            if (productPayload.deleteEnabled)
                prodDateView.setDeleteSwipeBtn {
                    adapter.viewBinderHelper.closeLayout(prodItemLayoutIndex)
                    fieldCallback.onDeleteItemClicked(adapterPosition)
                }
            prodDateView.setUnlockSwipeBtn {
                adapter.viewBinderHelper.closeLayout(prodItemLayoutIndex)
                fieldCallback.onUnlockAction()
            }
            prodDateView.setDateLabelText(R.string.field_part_date_production)
            prodDateView.setDateValueText(prodDate, adapter.editable, isProdDate = true)
            prodDateView.setDateViewCallback(object : HiveCalendarEditDateView.DatePickerViewCallback {
                override fun onDatePickerClicked(date: Date, isProdDate: Boolean, isManualDateSetup: Boolean) {
                    val periodDays = productPayload.expirationPeriodDays
                    // With a positive period and a non-manual pick, best-before is recomputed from
                    // the picked production date. Otherwise the best-before view's current value
                    // is kept, and if that value is null nothing is reported.
                    val beforeDateUpdated =
                        if (periodDays > 0 && !isManualDateSetup) DateUtils.addDays(date, periodDays)
                        else partBeforeDateLayout.currentDate

                    beforeDateUpdated?.let {
                        fieldCallback.onPartDatePicked(date, it, isManualDateSetup)
                    }
                }

                override fun onDatePickerOpen() {
                    // Scrolls with the position captured at bind time, and only when the adapter
                    // has a RecyclerView.
                    adapter.recyclerView?.let { scrollToCalendarViewBorder(it, adapterPosition) }
                }
            })

            val beforeDateView = partBeforeDateLayout
            if (productPayload.deleteEnabled)
                beforeDateView.setDeleteSwipeBtn {
                    adapter.viewBinderHelper.closeLayout(beforeItemLayoutIndex)
                    fieldCallback.onDeleteItemClicked(adapterPosition)
                }
            beforeDateView.setUnlockSwipeBtn {
                adapter.viewBinderHelper.closeLayout(beforeItemLayoutIndex)
                fieldCallback.onUnlockAction()
            }
            beforeDateView.setDateLabelText(R.string.field_part_date_best_before)
            beforeDateView.setDateValueText(beforeDate, adapter.editable, isProdDate = false)
            beforeDateView.setDateViewCallback(object : HiveCalendarEditDateView.DatePickerViewCallback {
                override fun onDatePickerClicked(date: Date, isProdDate: Boolean, isManualDateSetup: Boolean) {
                    val periodDays = productPayload.expirationPeriodDays
                    // The same rule runs in reverse: a picked best-before date gives a production
                    // date of best-before minus the period, unless the entry was manual.
                    val prodDateUpdated =
                        if (periodDays > 0 && !isManualDateSetup) DateUtils.addDays(date, -periodDays)
                        else partProdDateLayout.currentDate

                    prodDateUpdated?.let {
                        fieldCallback.onPartDatePicked(it, date, isManualDateSetup)
                    }
                }

                override fun onDatePickerOpen() {
                    adapter.recyclerView?.let { scrollToCalendarViewBorder(it, adapterPosition) }
                }
            })

            // report dates derived from the expiration period
            if (prodDate != null && beforeDate != null &&
                (prodDate != productPayload.productionDate || beforeDate != productPayload.bestBeforeDate)
            ) {
                // This fires only when a date was derived. Once the payload stores both dates,
                // they equal the bound ones, and the next bind does not report again.
                fieldCallback.onPartDatePicked(prodDate, beforeDate, fromPicker = false)
            }
        }

        // Runs on every bind, including errors-only refreshes.
        checkInputErrors(productPayload)
    }

    /**
     * The checks read the stored payload dates, not the derived ones, and they are independent.
     * Several errors can therefore show at once, such as an empty production date together with an
     * expired best-before.
     */
    private fun checkInputErrors(productPayload: ProductDatePayload) {
        val (prodDate, beforeDate) = Pair(productPayload.productionDate, productPayload.bestBeforeDate)

        if (prodDate == null) {
            showError(InputErrorType.INPUT_ERROR_EMPTY_PROD_DATE)
        }

        if (beforeDate == null) {
            showError(InputErrorType.INPUT_ERROR_EMPTY_BEFORE_BEST)
        }

        if (beforeDate != null && DateUtils.isBeforeDay(beforeDate)) {
            showError(InputErrorType.INPUT_ERROR_EXPIRED)
        }

        // With no checker, the same-part check is skipped, and a false result shows nothing.
        if (productPayload.samePartChecker?.invoke(prodDate, beforeDate) == true) {
            showError(InputErrorType.INPUT_ERROR_SAME_PART)
        }

        // A production date later than the current moment is flagged.
        if (prodDate != null && prodDate.after(Date())) {
            showError(InputErrorType.INPUT_ERROR_EARLY)
        }

        if (prodDate != null && beforeDate != null && prodDate.after(beforeDate)) {
            showError(InputErrorType.INPUT_ERROR_PROD_DATE_IS_AFTER_BEST_BEFORE)
        }
    }

    /**
     * An expirationPeriodDays of zero or less turns off date derivation in both directions, in
     * binding and in picking.
     */
    data class ProductDatePayload(
        val partIndex: Int,
        val productionDate: Date?,
        val bestBeforeDate: Date?,
        val expirationPeriodDays: Int,
        val deleteEnabled: Boolean,
        val samePartChecker: ((prodDate: Date?, beforeDate: Date?) -> Boolean)? = null,
    )
}

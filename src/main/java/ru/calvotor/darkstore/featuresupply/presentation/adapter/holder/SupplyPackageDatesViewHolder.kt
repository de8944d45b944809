/*
 * Binds a pair of production-date and best-before-date fields, each inside a swipeable layout
 * whose open state is tracked by the adapter's viewBinderHelper. A full bind fills a missing date
 * from the other one using the storage period and shows both dates. It also wires the date pickers
 * so that picking one date derives or keeps the other, then reports both through
 * fieldCallback.onPartDatePicked. If a bind derived a date, that date is reported at once. Input
 * errors are checked on every bind, including binds that only refresh errors.
 */
package ru.calvotor.darkstore.featuresupply.presentation.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.Date
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartDateBinding
import ru.calvotor.darkstore.coreui.adapter.SwipeableAbstractAdapter
import ru.calvotor.darkstore.coreui.holder.GoodsPartDatesViewHolder
import ru.calvotor.darkstore.coreui.view.HiveCalendarEditDateView
import ru.calvotor.darkstore.feature_supply.R

class SupplyPackageDatesViewHolder(
    val binding: FieldProductPartDateBinding,
    val adapter: SwipeableAbstractAdapter<*>
) : GoodsPartDatesViewHolder(binding) {

    companion object {
        /**
         * The view is inflated without attaching it to the parent, leaving RecyclerView to attach
         * it.
         */
        fun from(parent: ViewGroup, adapter: SwipeableAbstractAdapter<*>): SupplyPackageDatesViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = FieldProductPartDateBinding.inflate(inflater, parent, false)
            return SupplyPackageDatesViewHolder(binding, adapter)
        }
    }

    /**
     * Each check runs on its own, so one pass can show several errors, for example both empty-date
     * errors when both dates are null.
     */
    private fun checkInputErrors(prodDate: Date?, beforeDate: Date?, forbidExpired: Boolean) {
        if (forbidExpired && beforeDate != null && DateUtils.isBeforeDay(beforeDate)) {
            showError(InputErrorType.INPUT_ERROR_EXPIRED)
        }

        // A production date later than the current moment counts as too early.
        if (prodDate != null && prodDate.after(Date())) {
            showError(InputErrorType.INPUT_ERROR_EARLY)
        }

        if (prodDate == null) {
            showError(InputErrorType.INPUT_ERROR_EMPTY_PROD_DATE)
        }
        if (beforeDate == null) {
            showError(InputErrorType.INPUT_ERROR_EMPTY_BEFORE_BEST)
        }
    }

    /**
     * A full bind runs when payloads is null or lacks the marker string; with the marker, only
     * checkInputErrors runs.
     */
    fun bindContent(
        payload: DataPayload,
        adapterPosition: Int,
        fieldCallback: PartItemViewCallback,
        payloads: List<Any>? = null
    ) {
        val currentProductionDate = payload.productionDate
        val currentBestBeforeDate = payload.bestBeforeDate

        if (payloads == null || !payloads.contains("PAYLOAD_UPDATE_ONLY_ERRORS")) {
            rootView.setPadding(
                rootView.paddingLeft,
                context.resources.getDimension(R.dimen.supply_part_margin_top).toInt(),
                rootView.paddingRight,
                rootView.paddingBottom
            )

            // Each key combines the adapter position with the layout's view id, so the two swipe
            // layouts of one row get different keys. The same keys are later passed to closeLayout
            // by the unlock buttons.
            val prodDateKey = "${adapterPosition}_${partProdDateLayout.id}"
            val beforeDateKey = "${adapterPosition}_${partBeforeDateLayout.id}"

            adapter.viewBinderHelper.bind(
                partProdDateLayout.dateSwipeLayout,
                prodDateKey
            )
            adapter.viewBinderHelper.bind(
                partBeforeDateLayout.dateSwipeLayout,
                beforeDateKey
            )

            // A stored best-before date always wins. Otherwise it is derived only when the period
            // is positive: production on day 1 with a period of 10 gives best-before on day 11.
            // With a period of 0 it stays null.
            val beforeDate = when {
                currentBestBeforeDate != null -> currentBestBeforeDate
                currentProductionDate != null && payload.productStoragePeriod > 0 -> {
                    DateUtils.addDays(
                        currentProductionDate,
                        payload.productStoragePeriod
                    )
                }

                else -> null
            }

            // This mirrors the best-before logic: best-before on day 11 with a period of 10 gives
            // production on day 1. If both dates are null, both stay null.
            val prodDate = when {
                currentProductionDate != null -> currentProductionDate
                currentBestBeforeDate != null && payload.productStoragePeriod > 0 -> {
                    DateUtils.addDays(
                        currentBestBeforeDate,
                        -payload.productStoragePeriod
                    )
                }

                else -> null
            }

            partProdDateLayout.apply {
                setUnlockSwipeBtn { adapter.viewBinderHelper.closeLayout(prodDateKey) }

                setDateLabelText(R.string.supply_field_part_date)
                setDateValueText(
                    prodDate,
                    adapter.editable,
                    true
                )
                setDateViewCallback(
                    object : HiveCalendarEditDateView.DatePickerViewCallback {
                        // Unless the field is unlocked, a positive period recomputes best-before
                        // as the picked date plus the period. Otherwise the best-before field's
                        // current date is kept, and if that date is null, nothing is reported.
                        // onUnlockAction still fires for unlocked picks.
                        override fun onDatePickerClicked(date: Date, dirty: Boolean, unlocked: Boolean) {
                            val beforeDate: Date? = when {
                                payload.productStoragePeriod > 0 && !unlocked ->
                                    DateUtils.addDays(date, payload.productStoragePeriod)

                                else -> partBeforeDateLayout.currentDate
                            }
                            beforeDate?.let { beforeDateValue ->
                                fieldCallback.onPartDatePicked(
                                    date,
                                    beforeDateValue,
                                    unlocked
                                )
                            }
                            if (unlocked) fieldCallback.onUnlockAction()
                        }

                        override fun onDatePickerOpen() {
                            // Scrolling happens only while the adapter holds a RecyclerView. It
                            // uses the position captured at bind time.
                            adapter.recyclerView?.let { recyclerView ->
                                scrollToCalendarViewBorder(
                                    recyclerView,
                                    adapterPosition
                                )
                            }
                        }
                    }
                )
            }

            partBeforeDateLayout.apply {
                setUnlockSwipeBtn { adapter.viewBinderHelper.closeLayout(beforeDateKey) }

                setDateLabelText(R.string.supply_field_part_before_date)
                setDateValueText(
                    beforeDate,
                    adapter.editable,
                    false
                )
                setDateViewCallback(
                    object : HiveCalendarEditDateView.DatePickerViewCallback {
                        override fun onDatePickerClicked(
                            date: Date,
                            dirty: Boolean,
                            unlocked: Boolean
                        ) {
                            // This mirrors the production picker: unless unlocked, a positive
                            // period gives a production date of the picked date minus the period,
                            // otherwise the production field's current date is used.
                            val prodDate: Date? = when {
                                payload.productStoragePeriod > 0 && !unlocked ->
                                    DateUtils.addDays(
                                        date,
                                        -payload.productStoragePeriod
                                    )

                                else -> partProdDateLayout.currentDate
                            }
                            prodDate?.let {
                                fieldCallback.onPartDatePicked(
                                    prodDate,
                                    date,
                                    unlocked
                                )
                            }

                            if (unlocked) fieldCallback.onUnlockAction()
                        }

                        override fun onDatePickerOpen() {
                            adapter.recyclerView?.let { recyclerView ->
                                scrollToCalendarViewBorder(
                                    recyclerView,
                                    adapterPosition
                                )
                            }
                        }
                    }
                )
            }

            // Report dates derived from the storage period back to the caller
            if (prodDate != null && beforeDate != null &&
                (prodDate != currentProductionDate || beforeDate != currentBestBeforeDate)
            ) {
                // The report passes unlocked as false. A row whose payload already holds both
                // dates makes no callback here.
                fieldCallback.onPartDatePicked(prodDate, beforeDate, false)
            }
        }

        // The check uses the payload's stored dates, not the derived ones shown above. So a field
        // filled from the storage period is still judged empty until the payload carries that
        // date.
        checkInputErrors(
            currentProductionDate,
            currentBestBeforeDate,
            payload.forbidExpiredProducts
        )
    }

    /**
     * productStoragePeriod is a day count for DateUtils.addDays, and only values above 0 let one
     * date be derived from the other. forbidExpiredProducts defaults to true, which turns on the
     * expired check.
     */
    data class DataPayload(
        var productionDate: Date?,
        var bestBeforeDate: Date?,
        var productStoragePeriod: Int,
        val forbidExpiredProducts: Boolean = true
    )
}

/*
 * Turns a list of completed supply tasks from SupplyHistoryViewModel into adapter rows for the
 * history list: a header, then a date subheader with day totals each time the completion day
 * changes, then one clickable row per task. The view is attached weakly through linkView.
 * setViewModel stores the lateinit view model and starts observing it, so it must run before
 * getHistoryCollection. Each history emission rebuilds all rows and replaces the adapter contents.
 * A row click opens the task on the linked view and sends an analytics event.
 */
package app.obvorio.featuresupply.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.DateUtils
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.domain.model.SupplyTaskCompact
import app.obvorio.featuresupply.presentation.adapter.SupplyListAdapter
import app.obvorio.featuresupply.presentation.adapter.item.SupplyListFragmentField
import app.obvorio.featuresupply.presentation.interfaces.SupplyHistoryListFragmentView
import app.obvorio.featuresupply.presentation.viewmodel.SupplyHistoryViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject

class SupplyHistoryListPresenter @Inject constructor(
    val adapter: SupplyListAdapter,
    val analytics: Analytics,
) {
    /**
     * Held weakly so the presenter does not keep the fragment view alive; every view call goes
     * through get() and is skipped once it yields null.
     */
    private var view: WeakReference<SupplyHistoryListFragmentView>? = null

    private lateinit var viewModel: SupplyHistoryViewModel

    /**
     * Rows are built in display order, and a subheader goes before any task whose completion day
     * differs from the previous task's, so there is one subheader per day only when the tasks
     * arrive grouped by day.
     */
    private fun createFragmentFields(historyList: List<SupplyTaskCompact>): List<SupplyListFragmentField> {
        val fragmentFields = mutableListOf<SupplyListFragmentField>()
        fragmentFields.add(
            SupplyListFragmentField(
                SupplyListFragmentField.SupplyListViewType.VIEW_SUPPLY_LIST_HEADER,
                ((R.string.supply_history_list_header))
            )
        )
        historyList.forEachIndexed { index, supplyTask ->
            // A history entry without completion details invalidates the whole list
            if (supplyTask.completedDetails == null) {
                // This return leaves the whole function, not just the lambda, so the header
                // already added is dropped too and the adapter receives an empty list.
                return emptyList()
            }
            // Date subheader with totals of all tasks from the same day
            if (index == 0 || (!DateUtils.isSameDay(
                    supplyTask.completedDetails!!.completedAt,
                    historyList[index - 1].completedDetails?.completedAt
                ))
            ) {
                // Totals are summed over every task in the list that falls on that day, not only
                // adjacent ones: three tasks completed that day with 2, 3 and 5 ordered lines give
                // a subheader showing 10 lines.
                fragmentFields.add(SupplyListFragmentField(
                    SupplyListFragmentField.SupplyListViewType.VIEW_SUPPLY_LIST_DATE,
                    SupplyListAdapter.SubheaderValue(
                        supplyTask.completedDetails!!.completedAt,
                        historyList
                            .filter {
                                // Entries without completion details are matched by delivery date
                                // instead of completion time.
                                if (it.completedDetails != null) {
                                    DateUtils.isSameDay(
                                        it.completedDetails!!.completedAt,
                                        supplyTask.completedDetails!!.completedAt
                                    )
                                } else {
                                    DateUtils.isSameDay(
                                        it.deliveryDate,
                                        supplyTask.deliveryDate
                                    )
                                }
                            }
                            .sumOf { it.orderedLines },
                        historyList
                            .filter {
                                if (it.completedDetails != null) {
                                    DateUtils.isSameDay(
                                        it.completedDetails!!.completedAt,
                                        supplyTask.completedDetails!!.completedAt
                                    )
                                } else {
                                    DateUtils.isSameDay(
                                        it.deliveryDate,
                                        supplyTask.deliveryDate
                                    )
                                }
                            }
                            .sumOf { it.orderedQuantity }
                    )
                ))
            }
            fragmentFields.add(
                SupplyListFragmentField(
                    SupplyListFragmentField.SupplyListViewType.VIEW_SUPPLY_LIST_HISTORY_ITEM,
                    supplyTask,
                    object : SupplyListFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            // The task id and analytics parameters are bound when the rows are
                            // built, not looked up at click time.
                            startSupplyHistoryItem(supplyTask.taskId, supplyTask.analyticParams)
                        }
                    }
                ))
        }
        return fragmentFields
    }

    fun getHistoryCollection() {
        viewModel.getHistoryCollections()
    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        viewModel.supplyHistoryItems.observe(lifecycleOwner) { histories ->
            view?.get()?.let { currentView ->
                adapter.replace(createFragmentFields(histories))
                // The flag is taken from the raw history list, not from the built rows.
                currentView.setEmptyListView(histories.isNotEmpty())
            }
        }

        // The progress state is applied only when getContentIfNotHandled yields a value, so a
        // value that was already handled is not applied again.
        viewModel.visibilityProgressBar.observe(lifecycleOwner) { visibilityProgressBar ->
            visibilityProgressBar.getContentIfNotHandled()?.let { isVisible ->
                view?.get()?.let { currentView ->
                    when (isVisible) {
                        true -> currentView.showProgress()
                        false -> currentView.hideProgress()
                    }
                }
            }
        }
    }

    fun linkView(fragmentView: SupplyHistoryListFragmentView) {
        view = WeakReference(fragmentView)
    }

    /**
     * Observation is tied to lifecycleOwner, so LiveData stops delivering once that owner is
     * destroyed.
     */
    fun setViewModel(viewModel: SupplyHistoryViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = viewModel
        observeViewModel(lifecycleOwner)
    }


    /**
     * Nothing happens when no view is linked; the analytics event is sent only when the task
     * carries parameters, and only after the task screen has been started.
     */
    fun startSupplyHistoryItem(taskId: String, analyticsParams: Map<String, String>?) {
        view?.get()?.apply {
            startSupplyHistoryTaskActivity(taskId)
            analyticsParams?.let {
                analytics.track(
                    "hv_supply_history_list_clicked",
                    analyticsParams
                )
            }
        }
    }

    /**
     * Only records the swipe; no reload is started from here.
     */
    fun onSwipeContainer() {
        analytics.track("hv_supply_history_list_swipe_refresh")
    }

    /**
     * Clears the referent but keeps the reference object, so later view?.get() calls return null
     * and view updates are skipped.
     */
    fun unlinkView() {
        view?.clear()
    }
}

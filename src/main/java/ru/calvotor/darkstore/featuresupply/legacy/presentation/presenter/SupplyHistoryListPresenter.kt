/*
 * Turns the supply history from SupplyHistoryViewModel into adapter rows grouped under date
 * subheaders, and forwards progress and item clicks to a weakly held view. setViewModel must come
 * before getHistoryCollection, because both use the lateinit view model and the observers are
 * registered there. The supplyHistoryItems observer rebuilds the whole list on each update, and
 * updates that arrive while no view is linked are dropped.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.coreui.presentation.viewmodel.Event
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompact
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyListAdapter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyListFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplyHistoryListFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyHistoryViewModel

class SupplyHistoryListPresenter(
    val adapter: SupplyListAdapter
) {

    /**
     * Nullable, so calling unlinkView before linkView does nothing.
     */
    private var view: WeakReference<SupplyHistoryListFragmentView>? = null
    private lateinit var viewModel: SupplyHistoryViewModel

    fun linkView(fragmentView: SupplyHistoryListFragmentView) {
        view = WeakReference(fragmentView)
    }

    fun unlinkView() {
        view?.clear()
    }

    fun setViewModel(
        viewModel: SupplyHistoryViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        this.viewModel = viewModel
        observeViewModel(lifecycleOwner)
    }

    private fun createFragmentFields(
        historyList: List<SupplyTaskCompact>
    ): List<SupplyListFragmentField> {
        val listFields = mutableListOf<SupplyListFragmentField>()
        historyList.forEachIndexed { index, historyItem ->
            val itemCompletedDetails = historyItem.completedDetails ?: return@forEachIndexed
            val isNotFirstSection = index != 0
            // Only the previous entry is compared. Mon, Mon, Tue gives a Mon subheader, two rows,
            // a Tue subheader and one row, while Mon, Tue, Mon gives each Mon run its own
            // subheader.
            val isSameCompletedDate = if (isNotFirstSection) {
                val previousItemCompletedDetails = historyList[index - 1].completedDetails
                DateUtils.isSameDay(itemCompletedDetails.completedAt, previousItemCompletedDetails?.completedAt)
            } else {
                false
            }

            // A date subheader opens each group of tasks completed on the same day
            if (!isSameCompletedDate) {
                // Totals count every task in the whole list completed that day, not only the
                // current run, so separate Mon runs show identical sums. Tasks without completion
                // details are matched on delivery date instead.
                val sectionItemsHistoryList = historyList.filter {
                    val completedDetails = it.completedDetails
                    if (completedDetails != null) {
                        DateUtils.isSameDay(completedDetails.completedAt, itemCompletedDetails.completedAt)
                    } else {
                        DateUtils.isSameDay(it.deliveryDate, historyItem.deliveryDate)
                    }
                }

                val subHeadingValue = SupplyListAdapter.SubheaderValue(
                    itemCompletedDetails.completedAt,
                    sectionItemsHistoryList.sumOf { it.orderedLines },
                    sectionItemsHistoryList.sumOf { it.orderedQuantity }
                )
                listFields.add(
                    SupplyListFragmentField(
                        SupplyListFragmentField.SupplyListViewType.VIEW_SUPPLY_LIST_DATE,
                        subHeadingValue
                    )
                )
            }

            listFields.add(
                SupplyListFragmentField(
                    SupplyListFragmentField.SupplyListViewType.VIEW_SUPPLY_LIST_HISTORY_ITEM,
                    historyItem,
                    object : SupplyListFragmentField.FieldClickCallback {
                        // Opens this task by id through the view; the click is ignored once the
                        // view is gone.
                        override fun onFieldClicked() {
                            startSupplyHistoryItem(historyItem.taskId)
                        }
                    }
                )
            )
        }

        return listFields
    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        viewModel.supplyHistoryItems.observe(lifecycleOwner) {
            onHistoryItems(it)
        }
        viewModel.visibilityProgressBar.observe(lifecycleOwner) {
            onProgressVisibility(it)
        }
    }


    private fun onHistoryItems(
        historyItems: List<SupplyTaskCompact>
    ) {
        view?.get()?.let { viewReference ->

            adapter.replace(createFragmentFields(historyItems))
            // The flag is true whenever the incoming list has tasks, even if every task was
            // skipped for lacking completion details.
            viewReference.setEmptyListView(historyItems.isNotEmpty())
        }
    }

    private fun onProgressVisibility(isVisibleEvent: Event<Boolean?>) {
        // Only a non-null value from getContentIfNotHandled switches the progress indicator.
        isVisibleEvent.getContentIfNotHandled()?.let { isVisible ->
            view?.get()?.let { viewReference ->
                if (isVisible) viewReference.showProgress() else viewReference.hideProgress()
            }
        }
    }

    fun startSupplyHistoryItem(taskId: String) {
        view?.get()?.startSupplyHistoryTaskActivity(taskId)
    }


    fun getHistoryCollection() {
        // Results are not returned here; they arrive through the supplyHistoryItems observer.
        viewModel.getHistoryCollections()
    }


}

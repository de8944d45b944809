/*
 * Turns the acceptance task collections from PickingListDataState into a flat list of subheader
 * and item rows, and exposes progress, emptiness and the tapped task as LiveData. Progress
 * mirroring starts at construction. Rows appear only after updateData is called and the
 * collections flow emits. Each row's click callback feeds selectedAcceptanceTask, so the screen
 * observes that event rather than the rows.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import ru.calvotor.darkstore.common.utils.EventLiveData
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.coreui.presentation.viewmodel.BaseViewModel
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.datastate.PickingListDataState
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingTasksCollections
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskCompact
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.AcceptanceListFragmentField

class AcceptanceListViewModel(
  private val dataState: PickingListDataState,
) : BaseViewModel() {

  /**
   * Replaced as a whole on every emission of the order collections, never edited in place.
   */
  val fragmentFields: MutableLiveData<List<AcceptanceListFragmentField>> = MutableLiveData()
  val progressVisibility: MutableLiveData<Boolean> = MutableLiveData()
  /**
   * An EventLiveData, so a tapped task reaches observers as a one-off event rather than as lasting
   * state.
   */
  val selectedAcceptanceTask = EventLiveData<OrderTaskCompact>()
  val isEmptyCollections: MutableLiveData<Boolean> = MutableLiveData()

  init {
    // Mirror the data state's progress flag into the progress LiveData.
    launchSilent(coroutineContext, job) {
      dataState.getProgressIsVisible().collect { progressVisibility.postValue(it) }
    }
  }

  /**
   * Running tasks come before pending ones, and each group gets its subheader only when it has at
   * least one task. For example, 2 running and 0 pending tasks give 3 rows: one subheader and two
   * items.
   */
  private fun createAcceptanceFragmentFields(
    taskCollections: PickingTasksCollections,
  ): List<AcceptanceListFragmentField> =
    mutableListOf<AcceptanceListFragmentField>().apply {
      if (taskCollections.acceptanceRunning.isNotEmpty()) {
        add(
          AcceptanceListFragmentField(
            AcceptanceListFragmentField.AcceptanceListViewType.VIEW_ACCEPTANCE_LIST_SUBHEADER,
            R.string.orders_collection_running_acceptance_header,
          ),
        )
      }
      taskCollections.acceptanceRunning.forEach { acceptanceItem ->
        add(
          AcceptanceListFragmentField(
            AcceptanceListFragmentField.AcceptanceListViewType.VIEW_ACCEPTANCE_LIST_ITEM,
            acceptanceItem,
            object : AcceptanceListFragmentField.FieldClickCallback {
              override fun onFieldClicked() {
                postSelectedAcceptanceTask(acceptanceItem)
              }
            },
          ),
        )
      }
      if (taskCollections.acceptancePending.isNotEmpty()) {
        add(
          AcceptanceListFragmentField(
            AcceptanceListFragmentField.AcceptanceListViewType.VIEW_ACCEPTANCE_LIST_SUBHEADER,
            R.string.orders_collection_pending_acceptance_header,
          ),
        )
      }
      taskCollections.acceptancePending.forEach { compact ->
        add(
          AcceptanceListFragmentField(
            AcceptanceListFragmentField.AcceptanceListViewType.VIEW_ACCEPTANCE_LIST_ITEM,
            compact,
            object : AcceptanceListFragmentField.FieldClickCallback {
              override fun onFieldClicked() {
                postSelectedAcceptanceTask(compact)
              }
            },
          ),
        )
      }
    }

  private fun postSelectedAcceptanceTask(compact: OrderTaskCompact) {
    selectedAcceptanceTask.postValue(compact)
  }

  /**
   * Each call launches another collector on the view model's job. Every emission rebuilds all rows
   * and refreshes the empty flag together.
   */
  fun updateData() {
    Log.d("launchSilent")
    launchSilent(coroutineContext, job) {
      dataState.getOrderCollections().collect {
        Log.d("collect")
        fragmentFields.value = createAcceptanceFragmentFields(it)
        // Taken from the collections' own flag, not from whether the built row list is empty.
        isEmptyCollections.value = it.isAcceptanceEmptyCollections
      }
    }
  }
}

/*
 * Handles a loaded history order. It sets the history toolbar from the current history task, then
 * subscribes to customer call button states so that each state rebuilds the list from history
 * detail fields alone. The task and view are read at call time and are not stored.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryDetails
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HistoryOrdersActivityViewModel
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderInfoFragmentField

/**
 * Shows a history order: sets the toolbar and rebuilds the list on each customer call button state.
 */
internal class OrderInfoFragmentPresenterObserveTask22(
    private val historyViewModel: HistoryOrdersActivityViewModel,
    private val presenter: OrderInfoFragmentPresenter,
    private val lifecycleOwner: LifecycleOwner,
) : (OrderHistoryDetails) -> Unit {

    override fun invoke(details: OrderHistoryDetails) {
        Log.dr("OrdersHistoryViewModel observed")
        // Nothing happens, not even the toolbar update, when historyTask holds no value or the
        // presenter's view yields null.
        historyViewModel.historyTask.value?.let { task ->
            presenter.view.get()?.let { view ->
                with(view) {
                    setHistoryOrderToolbar(
                        task.section,
                        details,
                    )
                    presenter.updateCountDownTimer()
                    // Clearing this owner's observers first keeps a single subscription. Later
                    // details then replace the earlier handler instead of adding a second one that
                    // would rebuild the list from stale details.
                    historyViewModel.customerCallButtonState.removeObservers(lifecycleOwner)
                    historyViewModel.customerCallButtonState.observe(lifecycleOwner) { buttonState ->
                        val fields = mutableListOf<OrderInfoFragmentField>().apply {
                            // This list has no separate item or button sections. Task, details,
                            // activity type and button type all go into the one history builder.
                            addAll(
                                presenter.createHistoryDetailsFields(
                                    task,
                                    details,
                                    historyViewModel.activityType,
                                    buttonState.type,
                                )
                            )
                        }
                        presenter.fragmentAdapter.replace(fields)
                    }
                }
            }
        }
    }
}

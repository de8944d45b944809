/*
 * Drives a supply search screen. Typed text is debounced and sent to SupplyListViewModel, and the
 * results observed from the view model become rows in SupplyListAdapter. A barcode hint is shown
 * when there is neither a query nor any results. searchText is shared between the debounce
 * runnable, the result observer and the not-found row. linkView should precede setViewModel,
 * because the observers registered there dereference the lateinit view, and scanned barcodes are
 * ignored until setViewModel has run.
 */
package app.obvorio.featuresupply.presentation.presenter

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LifecycleOwner

import app.obvorio.common.interfaces.Analytics
import app.obvorio.featuresupply.domain.model.SupplyTaskCompact
import app.obvorio.featuresupply.presentation.adapter.SupplyListAdapter
import app.obvorio.featuresupply.presentation.adapter.item.SupplyListFragmentField
import app.obvorio.featuresupply.presentation.interfaces.SupplySearchFragmentView
import app.obvorio.featuresupply.presentation.viewmodel.SupplyListViewModel

import java.lang.ref.WeakReference

import javax.inject.Inject

class SupplySearchFragmentPresenter @Inject constructor(
    val adapter: SupplyListAdapter,
    val analytics: Analytics
) {
    lateinit var view: WeakReference<SupplySearchFragmentView>
    private lateinit var viewModel: SupplyListViewModel
    /**
     * Holds the query last sent to the view model, not the text currently typed; an empty value
     * means no active search.
     */
    private var searchText: String = ""

    /**
     * Uses the main looper, so the debounced search runs on the UI thread. runnable holds the
     * pending search so that it can be cancelled.
     */
    private var handler: Handler = android.os.Handler(Looper.getMainLooper())
    private var runnable = Runnable { }


    fun linkView(fragmentView: SupplySearchFragmentView) {
        this.view = WeakReference(fragmentView)
    }


    fun unlinkView() {
        // Guarded so that unlinking before any linkView call does nothing instead of throwing on
        // the lateinit property.
        if (::view.isInitialized)
            view.clear()
    }

    fun setViewModel(viewModel: SupplyListViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = viewModel
        observeViewModel(lifecycleOwner)
    }

    /**
     * Each result becomes a clickable task row, and an empty list yields a single not-found row
     * that carries the current searchText. Building the rows also hides the barcode hint as a side
     * effect.
     */
    private fun createSupplySearchFragmentFields(suppliesList: List<SupplyTaskCompact>): List<SupplyListFragmentField> {
        val fragmentFields = mutableListOf<SupplyListFragmentField>()
        if (suppliesList.isNotEmpty()) {
            suppliesList.forEach {
                fragmentFields.add(
                    SupplyListFragmentField(
                        SupplyListFragmentField.SupplyListViewType.VIEW_SUPPLY_SEARCH_TASK_ITEM,
                        it, object : SupplyListFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                // A click tracks an analytics event with the task's params, hides
                                // the keyboard, then passes the taskId to the view model.
                                analytics.track(
                                    name = "hv_supply_search_list_clicked",
                                    params = it.analyticParams
                                )
                                view.get()?.hideKeyboard()
                                viewModel.onClickSupplySearchListItem(it.taskId)
                            }
                        })
                )
            }
        } else {
            fragmentFields.add(
                SupplyListFragmentField(
                    SupplyListFragmentField.SupplyListViewType.VIEW_SUPPLY_SEARCH_NOT_FOUND,
                    searchText
                )
            )
        }
        view.get()?.hideBarcodeHint()
        return fragmentFields
    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        viewModel.visibilityFindProgressBar.observe(lifecycleOwner) {
            // contentIfNotHandled yields null for an event that was already consumed, so each
            // progress change reaches the view at most once.
            it.contentIfNotHandled.let {
                it?.let { it1 -> view.get()?.onChangeProgressVisible(it1) }
            }
        }
        viewModel.findSuppliesList.observe(lifecycleOwner) {
            // Results are dropped while no view is linked.
            view.get()?.let { fragmentView ->
                if (it.isEmpty() && searchText.isEmpty()) {
                    fragmentView.showBarcodeHint()
                } else {
                    adapter.replace(createSupplySearchFragmentFields(it))
                }
            }
        }
    }

    fun onSearchTextChange(text: String) {
        // Queries shorter than six characters never reach the view model. For longer ones, each
        // change cancels the pending search and schedules a new one 500 ms later, so typing 123456
        // and then 1234567 within half a second searches only for 1234567.
        if (text.length >= 6) {
            handler.removeCallbacks(runnable)
            runnable = Runnable {
                // searchText is updated only when the search actually fires.
                searchText = text
                viewModel.callSearchTask(text)
            }

            handler.postDelayed(runnable, 500)
        } else {
            // Cancelling here stops an earlier long query from firing after the text was
            // shortened. The resets of searchText and the list happen only while a view is linked.
            handler.removeCallbacks(runnable)
            view.get()?.apply {
                searchText = ""
                adapter.clear()
                showBarcodeHint()
            }
        }
    }


    fun clearFindItems() {
        adapter.clear()
        viewModel.clearFindSuppliesList()
    }

    fun handleBarcodeDocument(barcode: String) {
        // Barcodes that arrive before setViewModel are dropped rather than throwing on the
        // lateinit view model.
        if (::viewModel.isInitialized) {
            viewModel.findTaskByBarcode(barcode)
        }
    }
}

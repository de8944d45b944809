/*
 * Drives a supply search screen fed by two inputs. Typed text is debounced and sent to
 * callSearchTask, and a scanned barcode goes to findTaskByBarcode. The observed result list
 * becomes adapter rows: one clickable row per task, or a single not-found row. When there are no
 * results and no search text, the barcode hint is shown instead. setViewModel must run before
 * clearFindItems or before a debounced search fires, because viewModel is lateinit.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskCompact
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyListAdapter
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item.SupplyListFragmentField
import ru.calvotor.darkstore.featuresupply.legacy.presentation.interfaces.SupplySearchFragmentView
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyListViewModel

class SupplySearchFragmentPresenter(
    val adapter: SupplyListAdapter,
    val analytics: Analytics
) {
    lateinit var view: WeakReference<SupplySearchFragmentView>

    private lateinit var viewModel: SupplyListViewModel
    /**
     * Assigned only when a debounced search actually runs, and reset to empty for short input. The
     * not-found row and the hint decision read it.
     */
    private var searchText = ""
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Keeps the last posted search so removeCallbacks can cancel it. The initial no-op makes the
     * first removal harmless.
     */
    private var runnable = Runnable {}

    /**
     * An empty list yields a single not-found row showing searchText. The barcode hint is hidden
     * in either case.
     */
    private fun createSupplySearchFragmentFields(suppliesList: List<SupplyTaskCompact>): List<SupplyListFragmentField> {
        val list = mutableListOf<SupplyListFragmentField>()
        if (suppliesList.isNotEmpty()) {
            suppliesList.forEach { task ->
                list.add(
                    SupplyListFragmentField(
                        SupplyListFragmentField.SupplyListViewType.VIEW_SUPPLY_SEARCH_TASK_ITEM,
                        task,
                        object : SupplyListFragmentField.FieldClickCallback {
                            override fun onFieldClicked() {
                                // The keyboard is hidden before the view model is told which task
                                // id was picked.
                                view.get()?.hideKeyboard()
                                viewModel.onClickSupplySearchListItem(task.taskId)
                            }
                        }
                    )
                )
            }
        } else {
            list.add(
                SupplyListFragmentField(
                    SupplyListFragmentField.SupplyListViewType.VIEW_SUPPLY_SEARCH_NOT_FOUND,
                    searchText
                )
            )
        }
        view.get()?.hideBarcodeHint()
        return list
    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        viewModel.visibilityFindProgressBar.observe(lifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                view.get()?.onChangeProgressVisible(it)
            }
        }
        viewModel.findSuppliesList.observe(lifecycleOwner) { list ->
            view.get()?.also { fragmentView ->
                if (list.isEmpty() && searchText.isEmpty()) {
                    fragmentView.showBarcodeHint()
                } else {
                    adapter.replace(createSupplySearchFragmentFields(list))
                }
            }
        }
    }

    fun clearFindItems() {
        adapter.clear()
        viewModel.clearFindSuppliesList()
    }

    fun handleBarcodeDocument(barcode: String) {
        // Guards against a barcode scanned before setViewModel has run.
        if (this::viewModel.isInitialized) {
            viewModel.findTaskByBarcode(barcode)
        }
    }

    fun linkView(fragmentView: SupplySearchFragmentView) {
        this.view = WeakReference(fragmentView)
    }

    fun onSearchTextChange(text: String) {
        // "12345" cancels any pending search, clears the results and shows the hint. "123456"
        // schedules a search 500 ms later, and typing "1234567" within that window replaces it.
        if (text.length >= 6) {
            // Debounce: only the last text entered within 500 ms triggers a search
            handler.removeCallbacks(runnable)
            runnable = Runnable {
                searchText = text
                viewModel.callSearchTask(text)
            }
            handler.postDelayed(runnable, 500)
        } else {
            handler.removeCallbacks(runnable)
            // With no view linked, searchText and the adapter are left untouched.
            view.get()?.let {
                this.searchText = ""
                adapter.clear()
                it.showBarcodeHint()
            }
        }
    }

    fun setViewModel(viewModel: SupplyListViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = viewModel
        observeViewModel(lifecycleOwner)
    }

    fun unlinkView() {
        // Guards against unlinking before linkView was ever called.
        if (this::view.isInitialized) {
            this.view.clear()
        }
    }
}

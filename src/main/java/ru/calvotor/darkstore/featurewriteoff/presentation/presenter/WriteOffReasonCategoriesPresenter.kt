/*
 * Turns the write-off categories held by the product view model into adapter rows: a header row
 * followed by one clickable row per category. setViewModel stores the view model and subscribes to
 * its selectedCategoryAndReason LiveData. Each non-null emission rebuilds the whole row list and
 * hands it to adapter.replace. Clicking a category row sends that category's id back to the view
 * model. linkView and unlinkView hold the fragment view only through a weak reference.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffCategory
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffReasonsAdapter
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.callback.WriteOffViewCallback
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffReasonsFragmentField
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffReasonsFragmentField.WriteOffReasonsViewType.PRODUCT_REASON_CATEGORY_HEADER
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffReasonsFragmentField.WriteOffReasonsViewType.PRODUCT_REASON_CATEGORY_ITEM
import ru.calvotor.darkstore.featurewriteoff.presentation.interfaces.WriteOffReasonCategoriesFragmentView
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel

class WriteOffReasonCategoriesPresenter(val adapter: WriteOffReasonsAdapter) {

    /**
     * Assigned only in setViewModel. The click callbacks read it, but rows are built only inside
     * its own observer, so it is already assigned by the time any row can be clicked.
     */
    private lateinit var productViewModel: WriteOffProductViewModel
    private var fragmentView: WeakReference<WriteOffReasonCategoriesFragmentView>? = null

    /**
     * The header always sits at index 0. For three categories the result holds four fields, and an
     * empty category list still yields the lone header row.
     */
    private fun createFragmentFields(categories: List<WriteOffCategory>): List<WriteOffReasonsFragmentField> {

        val resultFragmentFields = mutableListOf<WriteOffReasonsFragmentField>()
        resultFragmentFields.add(
            WriteOffReasonsFragmentField(
                PRODUCT_REASON_CATEGORY_HEADER,
                R.string.write_off_reason_categories_header
            )
        )

        // Each row's callback captures its own writeOffCategory, so a click reports that row's
        // categoryId and not the last one iterated.
        categories.forEach { writeOffCategory ->
            resultFragmentFields.add(
                WriteOffReasonsFragmentField(
                    PRODUCT_REASON_CATEGORY_ITEM,
                    writeOffCategory,
                    object : WriteOffViewCallback {
                        override fun onItemClick() {
                            productViewModel.onCheckedProductReasonCategory(writeOffCategory.categoryId)
                        }

                    }
                )
            )
        }
        return resultFragmentFields
    }

    private fun observeProductView(lifecycleOwner: LifecycleOwner) {
        // Guards against lateinit access before assignment, which would throw. setViewModel calls
        // this only after assigning the field, so the check passes there.
        if (!::productViewModel.isInitialized) return

        // Observation follows the lifecycleOwner, so LiveData delivers updates only while that
        // owner is active and drops the observer when it is destroyed. A null emission is ignored,
        // and the adapter keeps its current rows.
        productViewModel.selectedCategoryAndReason.observe(lifecycleOwner, Observer { selected ->
            if (selected == null) return@Observer

            adapter.replace(createFragmentFields(selected.categories))

        })
    }

    fun linkView(view: WriteOffReasonCategoriesFragmentView) {
        fragmentView = WeakReference(view)
    }

    fun setViewModel(viewModel: WriteOffProductViewModel, lifecycleOwner: LifecycleOwner) {
        productViewModel = viewModel
        observeProductView(lifecycleOwner)
    }

    /**
     * Clears the referent but keeps the WeakReference itself, so fragmentView stays non-null while
     * get() returns null.
     */
    fun unlinkView() {
        fragmentView?.clear()
    }

}

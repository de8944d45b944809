/*
 * Builds the list of write-off reasons for the current selection, pushes it to the shared adapter,
 * and reports a loading failure to the fragment when no reasons are available. setViewModel stores
 * the view model and subscribes to selectedCategoryAndReason. Each emission then either rebuilds
 * every row through adapter.replace or calls showFailedLoading on the linked view. Clicking a
 * reason row sends its reasonId back to the view model. The view is held weakly, so a failure is
 * shown only if linkView has run and the view is still alive.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference
import ru.calvotor.darkstore.feature_write_off.R
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffReason
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskFragmentState
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskFragmentState.WriteOffTaskFragmentName.API_LOADING_FAILED
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffReasonsAdapter
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.callback.WriteOffViewCallback
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffReasonsFragmentField
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffReasonsFragmentField.WriteOffReasonsViewType.PRODUCT_REASON_CATEGORY_HEADER
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.model.WriteOffReasonsFragmentField.WriteOffReasonsViewType.PRODUCT_REASON_ITEM
import ru.calvotor.darkstore.featurewriteoff.presentation.interfaces.WriteOffReasonsFragmentView
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel

class WriteOffReasonsPresenter(val adapter: WriteOffReasonsAdapter) {

    /**
     * Nullable instead of lateinit. Until setViewModel runs, both the click callbacks and
     * observeProductView do nothing.
     */
    private var productViewModel: WriteOffProductViewModel? = null
    private var fragmentView: WeakReference<WriteOffReasonsFragmentView>? = null

    /**
     * The header uses the category-header view type but this screen's own header text, followed by
     * one PRODUCT_REASON_ITEM per reason. Two reasons give three rows.
     */
    private fun createFragmentFields(reasons: List<WriteOffReason>): List<WriteOffReasonsFragmentField> {

        val resultFragmentFields = mutableListOf<WriteOffReasonsFragmentField>()
        resultFragmentFields.add(
            WriteOffReasonsFragmentField(
                PRODUCT_REASON_CATEGORY_HEADER,
                R.string.write_off_reason_header
            )
        )

        // Each callback captures its own writeOffReason, so a click reports that row's reasonId.
        reasons.forEach { writeOffReason ->
            resultFragmentFields.add(
                WriteOffReasonsFragmentField(
                    PRODUCT_REASON_ITEM,
                    writeOffReason,
                    object : WriteOffViewCallback {
                        override fun onItemClick() {
                            productViewModel?.onCheckedProductReason(writeOffReason.reasonId)
                        }

                    }
                )
            )
        }
        return resultFragmentFields
    }

    private fun observeProductView(lifecycleOwner: LifecycleOwner) {

        // If productViewModel is still null, the safe calls skip registration entirely and no
        // updates arrive.
        productViewModel?.selectedCategoryAndReason?.observe(lifecycleOwner, Observer { selected ->
            val reasons = selected?.findReasonsByCategory()
            // A null selection and a null result from findReasonsByCategory are handled the same
            // way. An empty list is not null, so it passes and yields only the header row.
            if (reasons == null) {
                // This goes through the weak reference, so nothing is shown if the view was never
                // linked, was unlinked, or has been garbage-collected.
                fragmentView?.get()
                    ?.showFailedLoading(WriteOffTaskFragmentState(API_LOADING_FAILED))
                // Returning here leaves the adapter's previous rows in place instead of clearing
                // them.
                return@Observer
            }

            adapter.replace(createFragmentFields(reasons))

        })
    }

    fun linkView(view: WriteOffReasonsFragmentView) {
        fragmentView = WeakReference(view)
    }

    fun setViewModel(viewModel: WriteOffProductViewModel, lifecycleOwner: LifecycleOwner) {
        productViewModel = viewModel
        observeProductView(lifecycleOwner)
    }

    /**
     * Clears only the referent. Later failures in the observer then find get() returning null and
     * are silently dropped.
     */
    fun unlinkView() {
        fragmentView?.clear()
    }

}

/*
 * Presents one oversize record of a supply task. It watches the task view model, picks the
 * oversize entry whose productId matches the given id, and pushes its photo, button state and a
 * list of record rows to the view and to GoodsRecordFragmentAdapter. linkView must run before
 * observeTask delivers data, because the observers read the lateinit view reference. unlinkView
 * clears that reference, so later callbacks skip their view calls. The matched record is kept so
 * that onAcceptedClicked can forward it to the view model.
 */
package app.obvorio.featuresupply.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.featuresupply.R
import app.obvorio.featuresupply.domain.model.QuantityUnit
import app.obvorio.featuresupply.domain.model.SupplyOversize
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.featuresupply.presentation.adapter.GoodsRecordFragmentAdapter
import app.obvorio.featuresupply.presentation.adapter.item.ProductRecordFragmentField
import app.obvorio.featuresupply.presentation.interfaces.SupplyOversizeFragmentView
import app.obvorio.featuresupply.presentation.viewmodel.SupplyTaskViewModel

import java.lang.ref.WeakReference

import javax.inject.Inject

class SupplyOversizeFragmentPresenter @Inject constructor(
    val fragmentAdapter: GoodsRecordFragmentAdapter
) {
    /**
     * Assigned in observeTask before any observer is registered, so the click callbacks built from
     * observer data always find it set.
     */
    lateinit var viewModel: SupplyTaskViewModel
    lateinit var view: WeakReference<SupplyOversizeFragmentView>
    /**
     * Last record matched by the supplyTask observer. It becomes null when an update no longer
     * contains the product, which turns onAcceptedClicked into a no-op.
     */
    private var oversize: SupplyOversize? = null

    /**
     * Builds the rows in display order: title, ordered quantity, quantity input, an optional
     * cancel button, and a trailing hint row with no payload. An accepted record gives five rows
     * and an unaccepted one gives four.
     */
    private fun createFragmentField(
        oversize: SupplyOversize,
        task: SupplyTask
    ): List<ProductRecordFragmentField> {
        val fragmentFields = mutableListOf<ProductRecordFragmentField>()
        fragmentFields.add(
            ProductRecordFragmentField(
                ProductRecordFragmentField.ProductRecordViewType.VIEW_OVERSIZE_RECORD_TITLE, oversize
            )
        )
        fragmentFields.add(
            ProductRecordFragmentField(
                ProductRecordFragmentField.ProductRecordViewType.VIEW_OVERSIZE_RECORD_QUANTITY_ORDERED,
                oversize
            )
        )
        fragmentFields.add(
            ProductRecordFragmentField(
                ProductRecordFragmentField.ProductRecordViewType.VIEW_OVERSIZE_RECORD_QUANTITY_INPUT,
                oversize
            )
        )

        // Only an accepted record gets a cancel button, and its click posts the product id as a
        // string to the view model.
        if (oversize.isAccepted) {
            fragmentFields.add(
                ProductRecordFragmentField(
                    ProductRecordFragmentField.ProductRecordViewType.VIEW_OVERSIZE_RECORD_BUTTON_CANCEL,
                    listOf(
                        HiveInteractButtonView.InteractBtn(
                            onClick = {
                                viewModel.onPostSupplyCancelRecord(oversize.productId.toString())
                            },
                            textId = R.string.supply_button_cancel_supply
                        )
                    )
                )
            )
        }

        fragmentFields.add(
            ProductRecordFragmentField(
                ProductRecordFragmentField.ProductRecordViewType.VIEW_PRODUCT_RECORD_HINT,
                null
            )
        )
        return fragmentFields
    }


    fun observeTask(
        supplyViewModel: SupplyTaskViewModel,
        productId: String,
        lifecycleOwner: LifecycleOwner
    ) {
        viewModel = supplyViewModel
        viewModel.progressVisibility.observe(lifecycleOwner) {
            if (it) {
                view.get()?.showProgress()
            } else {
                view.get()?.hideProgress()
            }
        }
        viewModel.supplyTask.observe(lifecycleOwner) { task ->
            val oversize = task.oversize.find { it.productId.toString() == productId }
            // Stored even when null, so a record from an earlier update is not kept after the
            // product drops out of the task.
            this.oversize = oversize
            oversize?.let {
                view.get()?.apply {
                    displayGoodsImage(it.photo)
                    // Accepted records get the completed button with false and the others get the
                    // accept button with true. The unit passed is PIECE in both branches.
                    if (it.isAccepted) {
                        setCompletedButton(it.quantity, QuantityUnit.PIECE, false)
                    } else {
                        setAcceptedButton(it.quantity, QuantityUnit.PIECE, true)
                    }
                }
                // The whole row list is rebuilt and replaced on each task update, so the cancel
                // row appears or disappears as isAccepted changes.
                fragmentAdapter.replace(createFragmentField(oversize = oversize, task = task))
            }
        }
    }

    fun onAcceptedClicked() {
        oversize?.apply {
            viewModel.onAcceptOversizeRecordClicked(this)
        }
    }

    fun linkView(fragmentView: SupplyOversizeFragmentView) {
        // Held weakly so the presenter does not keep the fragment view alive. Every view call goes
        // through get() and is skipped once the reference is cleared.
        this.view = WeakReference(fragmentView)
    }

    fun unlinkView() {
        view.clear()
    }

}

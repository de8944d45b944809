/*
 * Builds the rows of an oversized-goods picking list from an order and hands them to the adapter,
 * and sends row button presses back to a view model. A fragment links its view and then calls one
 * observeTask overload, with either a picking or a hub-picking view model. Every observer reads
 * the lateinit view reference, so linkView must run before any observer fires, or the read throws.
 * Each currentOrder emission rebuilds the whole list through createFragmentFields. Each
 * progressVisibility emission turns adapter editing on or off and shows or hides the progress
 * indicator.
 */
package app.obvorio.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.presentation.adapter.OrderOversizedItemPayload
import app.obvorio.featureorder.presentation.adapter.OrderOversizedProgressPayload
import app.obvorio.featureorder.presentation.adapter.PickingOversizedFragmentAdapter
import app.obvorio.featureorder.presentation.adapter.item.PickingOversizedFragmentField
import app.obvorio.featureorder.presentation.interfaces.PickingOversizedFragmentView
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject

class PickingOversizedFragmentPresenter @Inject constructor(val fragmentAdapter: PickingOversizedFragmentAdapter, val imageLoader: ImageLoader, val analytics: Analytics) {
    
    init {
        Log.d("init presenter");
    }

    /**
     * Holds the fragment weakly, so the presenter does not keep it alive; get() returns null once
     * unlinkView clears it, and the observers then skip their work.
     */
    lateinit var view: WeakReference<PickingOversizedFragmentView>;

    /**
     * Set only by the picking overload of observeTask; with the hub overload it stays
     * uninitialized, which is why every row callback checks isInitialized before using it.
     */
    lateinit var pickingModel: PickingTaskViewModel;

    lateinit var hubPickingModel: HubPickingViewModel;

    fun observeTask(pickingViewModel: PickingTaskViewModel, lifecycleOwner: LifecycleOwner) {
        pickingModel = pickingViewModel;

        pickingViewModel.progressVisibility.observe(lifecycleOwner) { flag ->
            Log.dr("Update progress: $flag")
            val fragmentView: PickingOversizedFragmentView? = view.get();
            if (fragmentView != null) {
                // Rows cannot be edited while progress is shown: a flag of true calls
                // setEditable(false).
                this.fragmentAdapter.setEditable(!flag)
                
                if (flag) fragmentView.showProgress()
                else fragmentView.hideProgress()
            }
        }

        pickingViewModel.currentOrder.observe(lifecycleOwner) { order ->
            Log.dr("PickingTask observed")
            val fragmentView: PickingOversizedFragmentView? = view.get();
            if (fragmentView != null) {
                // The full list is replaced on every order emission, including the progress row at
                // its end.
                fragmentAdapter.replace(createFragmentFields(order))
            }
        }
    }

    fun observeTask(hubPickingViewModel: HubPickingViewModel, lifecycleOwner: LifecycleOwner) {
        this.hubPickingModel = hubPickingViewModel;

        hubPickingViewModel.progressVisibility.observe(lifecycleOwner) { flag ->
            Log.dr("Update progress: $flag")
            val fragmentView: PickingOversizedFragmentView? = view.get();
            if (fragmentView != null) {
                fragmentAdapter.setEditable(!flag);
                
                if (flag) fragmentView.showProgress()
                else fragmentView.hideProgress()
            }
        }

        hubPickingViewModel.currentOrder.observe(lifecycleOwner) { order ->
            Log.dr("HubPickingViewModel observed")
            val fragmentView: PickingOversizedFragmentView? = view.get();
            if (fragmentView != null) {
                fragmentAdapter.replace(createFragmentFields(order));
            }
        }
    }

    /**
     * Produces regular-product rows first, then partner-product rows, then one progress row. Each
     * product's oversized count is found by matching productId in oversizedProducts, and is 0 when
     * there is no match.
     */
    private fun createFragmentFields(orderDetails: OrderDetails): List<PickingOversizedFragmentField> {
        val newFields = ArrayList<PickingOversizedFragmentField>();

        // Filtering keeps the original order of products within each group.
        val regularItems = orderDetails.products.filter { !it.product.isPartner };
        val partnerItems = orderDetails.products.filter { it.product.isPartner };

        regularItems.forEach { item ->
            val oversized = orderDetails.oversizedProducts.find { it.product.productId == item.product.productId }

            val order = OrderOversizedItemPayload(
                item.product,
                item.quantityActual,
                oversized?.quantityActual ?: 0
            );

            // The callback captures item and oversized from this build, so it uses those values
            // until the next order emission rebuilds the list.
            val holderCallback: PickingOversizedFragmentAdapter.OrderOversizedItemHolderCallback = object : PickingOversizedFragmentAdapter.OrderOversizedItemHolderCallback {
                override fun onPlusOversizedClicked() {
                    var toAdd = 1
                    // Traced: with an oversized entry at 0 and quantityActual 5, plus adds 5. With
                    // no oversized entry, null == 0 is false and plus adds 1. With an entry
                    // already at 2, it also adds 1.
                    if (oversized?.quantityActual == 0) toAdd = item.quantityActual
                    
                    // Only the view model passed to observeTask is initialized
                    if (this@PickingOversizedFragmentPresenter::hubPickingModel.isInitialized) hubPickingModel.updateOversizedProduct(item.product, toAdd);
                    if (this@PickingOversizedFragmentPresenter::pickingModel.isInitialized) pickingModel.updateOversizedProduct(item.product, toAdd);
                }

                // Always sends -1; the presenter does no check against zero here.
                override fun onMinusOversizedClicked() {
                    if (this@PickingOversizedFragmentPresenter::hubPickingModel.isInitialized) hubPickingModel.updateOversizedProduct(item.product, -1);
                    if (this@PickingOversizedFragmentPresenter::pickingModel.isInitialized) pickingModel.updateOversizedProduct(item.product, -1);
                }

                // Regular rows ignore presses while editing is disabled.
                override fun onEditOversizeDisabled() {  }
            };

            newFields.add(PickingOversizedFragmentField(PickingOversizedFragmentField.ViewType.VIEW_OVERSIZED_ITEM, order, payloadCallback = holderCallback));
        }

        // Partner rows use the same payload and plus/minus logic as regular rows; only
        // onEditOversizeDisabled differs.
        partnerItems.forEach { item ->
            val oversized = orderDetails.oversizedProducts.find { it.product.productId == item.product.productId }

            val order = OrderOversizedItemPayload(
                item.product,
                item.quantityActual,
                oversized?.quantityActual ?: 0
            );

            val holderCallback: PickingOversizedFragmentAdapter.OrderOversizedItemHolderCallback = object : PickingOversizedFragmentAdapter.OrderOversizedItemHolderCallback {
                override fun onPlusOversizedClicked() {
                    var toAdd = 1
                    if (oversized?.quantityActual == 0) toAdd = item.quantityActual
                    
                    if (this@PickingOversizedFragmentPresenter::hubPickingModel.isInitialized) hubPickingModel.updateOversizedProduct(item.product, toAdd);
                    if (this@PickingOversizedFragmentPresenter::pickingModel.isInitialized) pickingModel.updateOversizedProduct(item.product, toAdd);
                }

                override fun onMinusOversizedClicked() {
                    if (this@PickingOversizedFragmentPresenter::hubPickingModel.isInitialized) hubPickingModel.updateOversizedProduct(item.product, -1);
                    if (this@PickingOversizedFragmentPresenter::pickingModel.isInitialized) pickingModel.updateOversizedProduct(item.product, -1);
                }

                override fun onEditOversizeDisabled() {
                    // isPartner is always true here because of the filter, so the snackbar depends
                    // only on the partner item having a picked quantity of 0.
                    if (item.product.isPartner && item.quantityActual == 0) {
                        if (this@PickingOversizedFragmentPresenter::hubPickingModel.isInitialized) hubPickingModel.showPartnerPositionsNotProcessedSnackbar();
                        if (this@PickingOversizedFragmentPresenter::pickingModel.isInitialized) pickingModel.showPartnerPositionsNotProcessedSnackbar();
                    }
                }
            };

            newFields.add(PickingOversizedFragmentField(PickingOversizedFragmentField.ViewType.VIEW_OVERSIZED_ITEM, order, payloadCallback = holderCallback))
        }

        // Progress compares all oversized quantities with the expected quantities of all products.
        // For example, oversized 2 and 3 against expected 4, 6 and 5 gives 5 of 15; an empty order
        // gives 0 of 0.
        newFields.add(
            PickingOversizedFragmentField(
                PickingOversizedFragmentField.ViewType.VIEW_OVERSIZED_PROGRESS,
                OrderOversizedProgressPayload(
                    orderDetails.oversizedProducts.sumOf { it.quantityActual },
                    orderDetails.products.sumOf { it.quantityExpected }
                )
            )
        );

        return newFields;
    }

    /**
     * Replaces any earlier reference, so later observer callbacks reach this fragment.
     */
    fun linkView(fragmentView: PickingOversizedFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}");
        this.view = WeakReference(fragmentView);
    }

    /**
     * Requires an earlier linkView, since reading the uninitialized lateinit throws. Clearing
     * leaves the LiveData observers registered; they keep firing but skip their work.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}");
        view.clear();
    }
}

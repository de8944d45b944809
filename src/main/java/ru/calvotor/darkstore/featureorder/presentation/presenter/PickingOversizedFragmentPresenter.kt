/*
 * Builds the rows of an oversized-items picking screen from an order and sends row button presses
 * back to whichever picking view model is attached. A host calls linkView to hold the view weakly,
 * then one or both observeTask overloads. Each overload stores its view model and observes that
 * model's progress flag and current order. Each order emission is turned by createFragmentFields
 * into item rows plus a final progress row, which replace the adapter's contents. Row callbacks
 * call updateOversizedProduct on every attached model and track an analytics event. unlinkView
 * clears the reference, so later emissions are skipped until a view is linked again.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import javax.inject.Provider
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderOversizedItemPayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderOversizedProgressPayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingOversizedFragmentAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingOversizedFragmentField
import ru.calvotor.darkstore.featureorder.presentation.interfaces.PickingOversizedFragmentView
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingTaskViewModel

/**
 * Dependencies come in through the constructor. userShift is a Provider, so the shift is read
 * through get() each time an event is tracked, not once when the presenter is built.
 */
class PickingOversizedFragmentPresenter(
    val fragmentAdapter: PickingOversizedFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics,
    val userShift: Provider<IUserShift>
) {

    /**
     * Each model is set only by its own observeTask overload. Callbacks test isInitialized, so
     * either model, both or neither may be present when a row is tapped.
     */
    lateinit var pickingModel: PickingTaskViewModel
    lateinit var hubPickingModel: HubPickingViewModel
    /**
     * linkView must run before unlinkView or before any observer fires, because reading an unset
     * lateinit throws.
     */
    lateinit var view: WeakReference<PickingOversizedFragmentView>

    init {
        Log.d("init presenter")
    }

    /**
     * Rows come out in a fixed order: dark-store products, then the other products, then one
     * progress row. Example: products A (dark store), B and C (not) give rows A, B, C, progress.
     */
    private fun createFragmentFields(orderDetails: OrderDetails): List<PickingOversizedFragmentField> {
        val result = mutableListOf<PickingOversizedFragmentField>()

        // The two filters split the product list in one pass each and keep the order's original
        // sequence within each group.
        val oversizedProducts = orderDetails.products.filter { it.isFromDarkStore() }
        val products = orderDetails.products.filterNot { it.isFromDarkStore() }

        // Sums every oversized entry, whether or not its product appears in products. Example:
        // entries with quantities 2 and 3 give 5.
        val oversizedCount = orderDetails.oversizedProducts.sumBy { it.quantityActual }

        oversizedProducts.forEach { orderProductItem ->
            val orderProductOversized = orderDetails.oversizedProducts.firstOrNull {
                it.product.productId == orderProductItem.product.productId
            }
            val addCount = orderProductOversized?.quantityActual ?: 0

            result.add(
                PickingOversizedFragmentField(
                    viewType = PickingOversizedFragmentField.ViewType.VIEW_OVERSIZED_ITEM,
                    value = OrderOversizedItemPayload(
                        orderProductItem.product,
                        orderProductItem.quantityActual,
                        addCount
                    ),
                    fieldCallback = object :
                        PickingOversizedFragmentAdapter.OrderOversizedItemHolderCallback {
                        // Dark-store rows do nothing when a disabled edit control is tapped.
                        override fun onEditOversizeDisabled() {
                        }
                        // Minus always sends a delta of -1. No lower bound is checked here.
                        override fun onMinusOversizedClicked() {
                            // If both models are attached, each one gets the update and its own
                            // analytics event, so one tap tracks two events.
                            if (::hubPickingModel.isInitialized) {
                                hubPickingModel.updateOversizedProduct(orderProductItem.product, -1)
                                sendOversizedAnalytics(
                                    "hv_oversized_remove",
                                    orderDetails,
                                    orderProductItem
                                )
                            }
                            if (::pickingModel.isInitialized) {
                                pickingModel.updateOversizedProduct(orderProductItem.product, -1)
                                sendOversizedAnalytics(
                                    "hv_oversized_remove",
                                    orderDetails,
                                    orderProductItem
                                )
                            }
                        }

                        override fun onPlusOversizedClicked() {
                            // An empty oversized entry takes the whole picked quantity at once
                            val addCount =
                                if (orderProductOversized?.quantityActual == 0) orderProductItem.quantityActual else 1
                            // orderProductOversized comes from the order this row was built from.
                            // Example: an entry at 0 with 4 picked adds 4; an entry at 2 adds 1;
                            // no entry adds 1. This addCount shadows the display count above.
                            if (::hubPickingModel.isInitialized) {
                                hubPickingModel.updateOversizedProduct(orderProductItem.product, addCount)
                                sendOversizedAnalytics(
                                    "hv_oversized_add",
                                    orderDetails,
                                    orderProductItem
                                )
                            }
                            if (::pickingModel.isInitialized) {
                                pickingModel.updateOversizedProduct(orderProductItem.product, addCount)
                                sendOversizedAnalytics(
                                    "hv_oversized_add",
                                    orderDetails,
                                    orderProductItem
                                )
                            }
                        }
                    }
                )
            )
        }


        // Partner rows use the same payload and the same plus and minus steps. Only the
        // disabled-edit handling differs.
        products.forEach { orderProductItem ->
            val orderProductOversized = orderDetails.oversizedProducts.firstOrNull {
                it.product.productId == orderProductItem.product.productId
            }
            result.add(
                PickingOversizedFragmentField(
                    viewType = PickingOversizedFragmentField.ViewType.VIEW_OVERSIZED_ITEM,
                    value = OrderOversizedItemPayload(
                        orderProductItem.product,
                        orderProductItem.quantityActual,
                        orderProductOversized?.quantityActual ?: 0
                    ),
                    fieldCallback = object :  PickingOversizedFragmentAdapter.OrderOversizedItemHolderCallback {
                        override fun onEditOversizeDisabled() {
                            // The snackbar shows only while nothing of this item has been picked.
                            // Taps on a disabled row with a nonzero picked quantity are ignored.
                            if (!orderProductItem.isFromDarkStore() &&
                                orderProductItem.quantityActual == 0) {
                                if (::hubPickingModel.isInitialized) {
                                    hubPickingModel.showPartnerPositionsNotProcessedSnackbar()
                                }
                                if (::pickingModel.isInitialized) {
                                    pickingModel.showPartnerPositionsNotProcessedSnackbar()
                                }
                            }
                        }
                        override fun onMinusOversizedClicked() {
                            if (::hubPickingModel.isInitialized) {
                                hubPickingModel.updateOversizedProduct(orderProductItem.product, -1)
                                sendOversizedAnalytics(
                                    "hv_oversized_remove",
                                    orderDetails,
                                    orderProductItem
                                )
                            }
                            if (::pickingModel.isInitialized) {
                                pickingModel.updateOversizedProduct(orderProductItem.product, -1)
                                sendOversizedAnalytics(
                                    "hv_oversized_remove",
                                    orderDetails,
                                    orderProductItem
                                )
                            }

                        }
                        override fun onPlusOversizedClicked() {
                            // An empty oversized entry takes the whole picked quantity at once
                            val addCount =
                                if (orderProductOversized?.quantityActual == 0) orderProductItem.quantityActual else 1
                            // Both models receive the same computed addCount.
                            if (::hubPickingModel.isInitialized) {
                                hubPickingModel.updateOversizedProduct(orderProductItem.product, addCount)
                                sendOversizedAnalytics(
                                    "hv_oversized_add",
                                    orderDetails,
                                    orderProductItem
                                )
                            }
                            if (::pickingModel.isInitialized) {
                                pickingModel.updateOversizedProduct(orderProductItem.product, addCount)
                                sendOversizedAnalytics(
                                    "hv_oversized_add",
                                    orderDetails,
                                    orderProductItem
                                )
                            }
                        }
                    }
                )
            )
        }

        // Progress compares the oversized total with the expected quantity summed over all
        // products. Example: expected 3 and 5 with oversized entries 2 and 3 gives 5 of 8.
        result.add(
            PickingOversizedFragmentField(
                PickingOversizedFragmentField.ViewType.VIEW_OVERSIZED_PROGRESS,
                value = OrderOversizedProgressPayload(
                    oversizedCount,
                    orderDetails.products.sumBy { it.quantityExpected }
                )
            )
        )

        return result
    }

    /**
     * Builds the parameters by adding the order's, the product's and the current shift's
     * analyticParams, in that order, and tracks them under actionName.
     */
    private fun sendOversizedAnalytics(
        actionName: String,
        orderDetails: OrderDetails,
        orderProductItem: OrderProductItem
    ) {
        analytics.track(
            actionName, orderDetails.analyticParams + orderProductItem.product.analyticParams +
                    userShift.get().analyticParams
        )
    }

    /**
     * clear empties the existing reference instead of replacing it. Observers then read null and
     * skip adapter and progress updates.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        view.clear()
    }

    fun linkView(fragmentView: PickingOversizedFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        // A fresh reference replaces any earlier one. The old view is no longer updated.
        view = WeakReference(fragmentView)
    }

    /**
     * Observers are registered against lifecycleOwner. The model is stored first, so callbacks on
     * rows built by the order observer can reach it.
     */
    fun observeTask(
        pickingViewModel: PickingTaskViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        pickingModel = pickingViewModel
        pickingViewModel.progressVisibility.observe(lifecycleOwner) { progressVisible ->
            Log.dr("Update progress: $progressVisible")
            // Both the editable flag and the progress indicator change only while a view is
            // linked. Without a view, the flag keeps its last value.
            view.get()?.let { fragmentView ->
                fragmentAdapter.editable = !progressVisible
                if (progressVisible)
                    fragmentView.showProgress()
                else
                    fragmentView.hideProgress()
            }
        }
        pickingViewModel.currentOrder.observe(lifecycleOwner) { orderDetails ->
            Log.dr("PickingTask observed")
            view.get()?.let {
                // The whole list is rebuilt on every emission. New callbacks capture the latest
                // order for analytics and for the add-count choice.
                fragmentAdapter.replace(createFragmentFields(orderDetails = orderDetails))
            }
        }
    }

    /**
     * Mirrors the other overload for the hub model. Calling both makes the adapter follow
     * whichever model emitted last.
     */
    fun observeTask(
        hubPickingViewModel: HubPickingViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        hubPickingModel = hubPickingViewModel
        hubPickingViewModel.progressVisibility.observe(lifecycleOwner) { progressVisible ->
            Log.dr("Update progress: $progressVisible")
            view.get()?.let { fragmentView ->
                fragmentAdapter.editable = !progressVisible
                if (progressVisible)
                    fragmentView.showProgress()
                else
                    fragmentView.hideProgress()
            }
        }
        hubPickingViewModel.currentOrder.observe(lifecycleOwner) { orderDetails ->
            Log.dr("HubPickingViewModel observed")
            view.get()?.let {
                fragmentAdapter.replace(createFragmentFields(orderDetails = orderDetails))
            }
        }
    }
}

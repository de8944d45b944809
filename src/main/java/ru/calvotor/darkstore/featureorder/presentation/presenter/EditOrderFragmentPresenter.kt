/*
 * Drives an order-editing list: it holds the fragment view weakly, subscribes to one task view
 * model (picking, hub picking, delivery or self pickup), and rebuilds the adapter rows from the
 * order whose id matches. Each product row carries a callback. The callback sends quantity edits
 * back to the same view model, or asks the view to confirm a deletion before removing the row and
 * posting the delete. linkView must run before any observeTask or unlinkView, because the view
 * reference is lateinit. Only the view model passed to observeTask is set; the customer-side
 * helpers pick self pickup before delivery by checking which one is initialized.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.picking.PickingProgressItem
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent
import ru.calvotor.darkstore.featureorder.presentation.adapter.EditOrderAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.callbacks.EditOrderProductItemHolderCallback
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderEditFragmentField
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderEditFragmentField.OrderEditViewType
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderEditFragmentField.OrderEditViewType.ORDER_EDIT_DELIVERY_ITEM
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderEditFragmentField.OrderEditViewType.ORDER_EDIT_PICKING_ITEM
import ru.calvotor.darkstore.featureorder.presentation.interfaces.EditOrderFragmentView
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingTaskViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.SelfPickupTaskViewModel

/**
 * Adapter, image loader and analytics are injected and shared by every row callback built here.
 * The presenter itself keeps only the view reference and whichever view model observeTask
 * received.
 */
class EditOrderFragmentPresenter @Inject constructor(
    val fragmentAdapter: EditOrderAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics,
) {
    init {
        Log.d("init presenter")
    }

    /**
     * Weak, so the presenter never keeps the fragment alive; every guarded block uses
     * view.get()?.run and silently skips work once the referent is gone or cleared. Being
     * lateinit, reading it before linkView throws UninitializedPropertyAccessException.
     */
    lateinit var view: WeakReference<EditOrderFragmentView>

    /**
     * Of the four view models below, only the one handed to the matching observeTask overload is
     * ever assigned; the rest stay uninitialized, which is why the customer-side helpers test
     * isInitialized.
     */
    lateinit var pickingViewModel: PickingTaskViewModel
    lateinit var deliveryViewModel: DeliveryTaskViewModel

    lateinit var hubPickingViewModel: HubPickingViewModel
    lateinit var selfPickupViewModel: SelfPickupTaskViewModel
    /**
     * Replaces any previous reference, so relinking after a view is recreated points later
     * callbacks at the new view.
     */
    fun linkView(fragmentView: EditOrderFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    /**
     * Clearing drops the referent but leaves LiveData observers registered; their view-guarded
     * bodies then do nothing, while restore-line observers that do not read the view keep updating
     * the adapter.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        view.clear()
    }

    /**
     * Shows progress at once, then registers three observers on the given lifecycle owner: loading
     * state, the task's orders, and restored order lines. orderId selects which order of the task
     * is edited.
     */
    fun observeTask(pickingViewModel: PickingTaskViewModel, lifecycleOwner: LifecycleOwner, orderId: String?) {
        view.get()?.showProgress()
        this.pickingViewModel = pickingViewModel
        pickingViewModel.progressVisibility.observe(lifecycleOwner) { loading ->
            view.get()?.run {
                // Editing is enabled only when not loading, and notifyDataSetChanged rebinds every
                // row so each holder picks up the new flag; for example loading true gives
                // isEditOrder false and the spinner shown.
                fragmentAdapter.isEditOrder = !loading
                fragmentAdapter.notifyDataSetChanged()
                when {
                    loading -> showProgress()
                    else -> hideProgress()
                }
            }
        }

        pickingViewModel.orderTask.observe(lifecycleOwner) { res ->
            view.get()?.run {
                // Takes the first order with an equal id; if none matches, the observer returns
                // early and the rows already shown stay as they are.
                val order = res.orders.find { it.orderId == orderId } ?: return@observe
                // One progress entry per product, with expected quantity as the range and actual
                // quantity as the value; a product expecting 5 with 3 picked gives range 5, value
                // 3.
                fragmentAdapter.progressList = order.products.map {
                    PickingProgressItem(
                        progressRange = it.quantityExpected,
                        progressValue = it.quantityActual,
                        itemId = it.itemId,
                    )
                }

                fragmentAdapter.replace(
                    createPickingFragmentFields(order),
                )
            }
        }

        // The restored order is used as emitted, without matching orderId and without checking the
        // view, so the adapter is rebuilt even after unlinkView.
        pickingViewModel.isRestoreOrderLine.observe(lifecycleOwner) { order ->
            fragmentAdapter.progressList = order.products.map {
                PickingProgressItem(
                    progressRange = it.quantityExpected,
                    progressValue = it.quantityActual,
                    itemId = it.itemId,
                )
            }

            fragmentAdapter.replace(
                createPickingFragmentFields(order),
            )
        }
    }

    /**
     * Same flow as the picking overload, but rows come from createHubPickingFields, which keeps
     * partner products in their original place.
     */
    fun observeTask(hubPickingViewModel: HubPickingViewModel, lifecycleOwner: LifecycleOwner, orderId: String?) {
        view.get()?.showProgress()
        this.hubPickingViewModel = hubPickingViewModel
        hubPickingViewModel.progressVisibility.observe(lifecycleOwner) { loading ->
            view.get()?.run {
                fragmentAdapter.isEditOrder = !loading
                fragmentAdapter.notifyDataSetChanged()
                when {
                    loading -> showProgress()
                    else -> hideProgress()
                }
            }
        }

        hubPickingViewModel.orderTask.observe(lifecycleOwner) { res ->
            view.get()?.run {
                val order = res.orders.find { it.orderId == orderId } ?: return@observe
                fragmentAdapter.progressList = order.products.map {
                    PickingProgressItem(
                        progressRange = it.quantityExpected,
                        progressValue = it.quantityActual,
                        itemId = it.itemId,
                    )
                }
                fragmentAdapter.replace(createHubPickingFragmentFields(order))
            }
        }
        // The emitted order may be null here; null emissions are skipped so the current rows are
        // kept.
        hubPickingViewModel.isRestoreOrderLine.observe(lifecycleOwner) { order -> order ?: return@observe
            fragmentAdapter.progressList = order.products.map {
                PickingProgressItem(
                    progressRange = it.quantityExpected,
                    progressValue = it.quantityActual,
                    itemId = it.itemId,
                )
            }
            fragmentAdapter.replace(createHubPickingFragmentFields(order))
        }
    }

    /**
     * Delivery rows show no per-item picking progress, so progressList is not touched; only the
     * row list is replaced.
     */
    fun observeTask(deliveryTaskViewModel: DeliveryTaskViewModel, lifecycleOwner: LifecycleOwner, orderId: String?) {
        view.get()?.showProgress()
        this.deliveryViewModel = deliveryTaskViewModel
        deliveryViewModel.progressVisibility.observe(lifecycleOwner) { loading ->
            view.get()?.run {
                fragmentAdapter.isEditOrder = !loading
                fragmentAdapter.notifyDataSetChanged()
                when {
                    loading -> showProgress()
                    else -> hideProgress()
                }
            }
        }

        deliveryViewModel.orderTask.observe(lifecycleOwner) { res ->
            view.get()?.run {
                val order = res.orders.find { it.orderId == orderId } ?: return@observe
                fragmentAdapter.replace(createDeliveryFragmentFields(order))
            }
        }

        // As in picking, the restored order replaces the rows directly, with no id match and no
        // view check.
        deliveryViewModel.isRestoreOrderLine.observe(lifecycleOwner) { order ->
            fragmentAdapter.replace(createDeliveryFragmentFields(order))
        }
    }

    /**
     * Self pickup edits an order the way delivery does: the same rows, with edits and deletes
     * posted to the self-pickup view model.
     */
    fun observeTask(selfPickupTaskViewModel: SelfPickupTaskViewModel, lifecycleOwner: LifecycleOwner, orderId: String?) {
        // Assigning selfPickupViewModel makes every customer-side helper prefer it over delivery
        // from now on.
        view.get()?.showProgress()
        this.selfPickupViewModel = selfPickupTaskViewModel
        selfPickupViewModel.progressVisibility.observe(lifecycleOwner) { loading ->
            view.get()?.run {
                fragmentAdapter.isEditOrder = !loading
                fragmentAdapter.notifyDataSetChanged()
                if (loading) showProgress() else hideProgress()
            }
        }

        selfPickupViewModel.orderTask.observe(lifecycleOwner) { res ->
            view.get()?.run {
                val order = res.orders.find { it.orderId == orderId } ?: return@observe
                // Self pickup reuses the delivery row builder, whose callbacks route through the
                // customer-side helpers.
                fragmentAdapter.replace(createDeliveryFragmentFields(order))
            }
        }

        selfPickupViewModel.isRestoreOrderLine.observe(lifecycleOwner) { order ->
            fragmentAdapter.replace(createDeliveryFragmentFields(order))
        }
    }

    /**
     * The scanned mark of a marked product goes to the screen that asked for it.
     */
    fun setMarkedProductBarcodeScanResult(identificationMark: String, format: String, productName: String) {
        // Self pickup wins when both are set; if neither delivery nor self pickup was observed,
        // the scan result is dropped.
        when {
            ::selfPickupViewModel.isInitialized ->
                selfPickupViewModel.onMarkedProductBarcodeScanResult(identificationMark, format, productName)
            ::deliveryViewModel.isInitialized ->
                deliveryViewModel.onMarkedProductBarcodeScanResult(identificationMark, format, productName)
        }
    }

    /**
     * Goes through the customer-side helper, so on a picking or hub picking screen this snackbar
     * is never posted.
     */
    fun displayMarkingEditingCameraPermissionSnackbar() {
        postCustomerSideSnackbar(SnackbarState(event = SnackbarEvent.MARKED_EDITING_CAMERA_PERMISSION))
    }

    /**
     * Order of checks gives self pickup priority; with neither view model initialized the state is
     * silently discarded.
     */
    private fun postCustomerSideSnackbar(state: SnackbarState) {
        if (::selfPickupViewModel.isInitialized) selfPickupViewModel.postSnackbarState(state)
        else if (::deliveryViewModel.isInitialized) deliveryViewModel.postSnackbarState(state)
    }

    /**
     * Falls back to deliveryViewModel without an initialization check, so a delivery or
     * self-pickup observeTask call must have come first or this throws.
     */
    private fun postCustomerSideItemEdit(item: OrderProductItem, modify: ItemQuantityModify, order: OrderDetails) {
        if (::selfPickupViewModel.isInitialized) selfPickupViewModel.postSelfPickupTaskItemEdit(item, modify, order)
        else deliveryViewModel.postDeliveryTaskItemEdit(item, modify, order)
    }

    /**
     * Same routing and precondition as the edit helper: self pickup if set, otherwise delivery.
     */
    private fun postCustomerSideItemDelete(item: OrderProductItem, order: OrderDetails) {
        if (::selfPickupViewModel.isInitialized) selfPickupViewModel.postSelfPickupTaskItemDelete(item, order)
        else deliveryViewModel.postDeliveryTaskItemDelete(item, order)
    }

    /**
     * Row order is fixed: title header, then a progress row that holds the whole order, then the
     * product rows.
     */
    private fun createPickingFragmentFields(orderDetails: OrderDetails): List<OrderEditFragmentField> {
        return mutableListOf(
            OrderEditFragmentField(
                viewType = OrderEditViewType.ORDER_EDIT_HEADER,
                value = R.string.edit_order_title,
            ),
            OrderEditFragmentField(
                viewType = OrderEditViewType.ORDER_EDIT_PICKING_PROGRESS,
                value = orderDetails,
            ),
        ).apply {
            addAll(createPickingItems(orderDetails))
        }
    }

    /**
     * Identical header and progress rows to picking; only the product rows differ.
     */
    private fun createHubPickingFragmentFields(orderDetails: OrderDetails): List<OrderEditFragmentField> {
        return mutableListOf(
            OrderEditFragmentField(
                viewType = OrderEditViewType.ORDER_EDIT_HEADER,
                value = R.string.edit_order_title,
            ),
            OrderEditFragmentField(
                viewType = OrderEditViewType.ORDER_EDIT_PICKING_PROGRESS,
                value = orderDetails,
            ),
        ).apply {
            addAll(createHubPickingItems(orderDetails))
        }
    }

    /**
     * Uses the delivery progress view type, then one delivery row per product.
     */
    private fun createDeliveryFragmentFields(orderDetails: OrderDetails): List<OrderEditFragmentField> {
        return mutableListOf(
            OrderEditFragmentField(
                viewType = OrderEditViewType.ORDER_EDIT_HEADER,
                value = R.string.edit_order_title,
            ),
            OrderEditFragmentField(
                viewType = OrderEditViewType.ORDER_EDIT_DELIVERY_PROGRESS,
                value = orderDetails,
            ),
        ).apply {
            addAll(createDeliveryItems(orderDetails))
        }
    }

    /**
     * Every product gets a row, partner or not. The callbacks capture this orderDetails instance,
     * so edits and deletes posted from a row refer to the order as it was when the rows were
     * built.
     */
    private fun createDeliveryItems(orderDetails: OrderDetails): List<OrderEditFragmentField> {
        return mutableListOf<OrderEditFragmentField>().apply {
            orderDetails.products.forEach { product ->
                add(
                    OrderEditFragmentField(
                        viewType = ORDER_EDIT_DELIVERY_ITEM,
                        value = product,
                        fieldCallback = object : EditOrderProductItemHolderCallback {
                            override fun onEditProductChanged(
                                item: OrderProductItem,
                                expectedQuantity: Int,
                                adapterPosition: Int,
                            ) {
                                // A positive quantity is posted as an edit; zero or below is
                                // treated as removal and needs confirmation. Lowering a line from
                                // 1 to 0 opens the delete dialog instead of posting quantity 0.
                                when {
                                    expectedQuantity > 0 -> postCustomerSideItemEdit(
                                        item,
                                        ItemQuantityModify(expectedQuantity),
                                        orderDetails,
                                    )
                                    else -> {
                                        // With no view attached, neither the analytics event nor
                                        // the dialog happens, and the row stays.
                                        view.get()?.run {
                                            analytics.track("hv_delivery_dialog_delete")
                                            // The row is removed from the adapter at the position
                                            // captured when the callback fired, and only then is
                                            // the delete posted. Nothing changes if the dialog is
                                            // dismissed without confirming.
                                            displayDeleteOrderDialog(
                                                orderProduct = item.product,
                                                imageLoader = imageLoader,
                                                addListener = {
                                                    fragmentAdapter.removeAt(adapterPosition)
                                                    postCustomerSideItemDelete(item, orderDetails)
                                                },
                                            )
                                        }
                                    }
                                }
                            }

                            // Explicit delete uses the same confirm-then-remove flow as a zero
                            // quantity, but tracks no analytics event on this screen.
                            override fun onDeleteProductChanged(
                                item: OrderProductItem,
                                adapterPosition: Int,
                            ) {
                                view.get()?.run {
                                    displayDeleteOrderDialog(
                                        orderProduct = item.product,
                                        imageLoader = imageLoader,
                                        addListener = {
                                            fragmentAdapter.removeAt(adapterPosition)
                                            postCustomerSideItemDelete(item, orderDetails)
                                        },
                                    )
                                }
                            }

                            // Called when the user tries to edit a row that cannot be edited; only
                            // marked products get an explanation, sent as a delivery-specific
                            // snackbar through the customer-side helper.
                            override fun onEditProductDisabled(item: OrderProductItem) {
                                if (item.product.isMarked) {
                                    run {
                                        postCustomerSideSnackbar(
                                            SnackbarState(
                                                event = SnackbarEvent.MARKED_EDITING_FORBIDDEN_DELIVERY,
                                            ),
                                        )
                                    }
                                } else {
                                    // No-Op
                                }
                            }
                        },
                    ),
                )
            }
        }
    }

    /**
     * Splits products by origin and appends dark-store products first, partner products last.
     * Products [P1 partner, A, P2 partner, B] become rows A, B, P1, P2, with relative order kept
     * inside each group.
     */
    private fun createPickingItems(orderDetails: OrderDetails): List<OrderEditFragmentField> {
        return mutableListOf<OrderEditFragmentField>().apply {
            // Partner here means not from the dark store, per the file-level isPartner property.
            val filteredList = orderDetails.products.filter {
                !it.isPartner
            }

            val forbiddenList = orderDetails.products.filter {
                it.isPartner
            }

            filteredList.forEach { product ->
                add(
                    OrderEditFragmentField(
                        viewType = ORDER_EDIT_PICKING_ITEM,
                        value = product,
                        fieldCallback = object : EditOrderProductItemHolderCallback {
                            override fun onEditProductChanged(
                                item: OrderProductItem,
                                expectedQuantity: Int,
                                adapterPosition: Int,
                            ) {
                                when {
                                    // Quantity rule matches delivery: above 0 posts an edit to the
                                    // picking view model, 0 or less goes to the confirm dialog.
                                    expectedQuantity > 0 -> pickingViewModel.postPickingTaskItemEdit(
                                        item,
                                        ItemQuantityModify(expectedQuantity),
                                        orderDetails,
                                    )
                                    else -> {
                                        view.get()?.run {
                                            analytics.track("hv_picking_dialog_delete")
                                            displayDeleteOrderDialog(
                                                orderProduct = item.product,
                                                imageLoader = imageLoader,
                                                addListener = {
                                                    fragmentAdapter.removeAt(adapterPosition)
                                                    pickingViewModel.postPickingTaskItemDelete(item, orderDetails)
                                                },
                                            )
                                        }
                                    }
                                }
                            }

                            override fun onDeleteProductChanged(
                                item: OrderProductItem,
                                adapterPosition: Int,
                            ) {
                                view.get()?.run {
                                    // Unlike the delivery rows, an explicit delete on a picking
                                    // row also tracks the dialog event.
                                    analytics.track("hv_picking_dialog_delete")
                                    displayDeleteOrderDialog(
                                        orderProduct = item.product,
                                        imageLoader = imageLoader,
                                        addListener = {
                                            fragmentAdapter.removeAt(adapterPosition)

                                            pickingViewModel.postPickingTaskItemDelete(item, orderDetails)
                                        },
                                    )
                                }
                            }

                            // The marked-product snackbar is posted on the picking view model with
                            // the picking-specific event; unmarked products are ignored.
                            override fun onEditProductDisabled(item: OrderProductItem) {
                                if (item.product.isMarked) {
                                    pickingViewModel.run {
                                        postSnackbarState(
                                            SnackbarState(
                                                event = SnackbarEvent.MARKED_EDITING_FORBIDDEN_PICKING,
                                            ),
                                        )
                                    }
                                } else {
                                    // No-Op
                                }
                            }
                        },
                    ),
                )
            }

            // Partner rows look like other picking rows, but every callback only shows the
            // partner-forbidden message; no edit or delete is ever posted for them.
            forbiddenList.forEach { product ->
                add(
                    OrderEditFragmentField(
                        viewType = ORDER_EDIT_PICKING_ITEM,
                        value = product,
                        fieldCallback = object : EditOrderProductItemHolderCallback {
                            override fun onEditProductChanged(
                                item: OrderProductItem,
                                expectedQuantity: Int,
                                adapterPosition: Int,
                            ) {
                                pickingViewModel.showPartnerPositionsForbidden()
                            }

                            override fun onDeleteProductChanged(
                                item: OrderProductItem,
                                adapterPosition: Int,
                            ) {
                                pickingViewModel.showPartnerPositionsForbidden()
                            }

                            override fun onEditProductDisabled(item: OrderProductItem) {
                                pickingViewModel.showPartnerPositionsForbidden()
                            }
                        },
                    ),
                )
            }

        }
    }

    /**
     * Keeps all products in their original order with no partner split; partner restrictions show
     * up only when an edit is refused.
     */
    private fun createHubPickingItems(orderDetails: OrderDetails): List<OrderEditFragmentField> {
        return mutableListOf<OrderEditFragmentField>().apply {
            orderDetails.products.forEach { product ->
                add(
                    OrderEditFragmentField(
                        viewType = ORDER_EDIT_PICKING_ITEM,
                        value = product,
                        fieldCallback = object : EditOrderProductItemHolderCallback {
                            override fun onEditProductChanged(
                                item: OrderProductItem,
                                expectedQuantity: Int,
                                adapterPosition: Int,
                            ) {
                                when {
                                    // Edits and deletes go to the hub picking view model, with the
                                    // same positive-quantity rule and confirmation dialog as
                                    // picking.
                                    expectedQuantity > 0 -> hubPickingViewModel.postPickingTaskItemEdit(
                                        item,
                                        ItemQuantityModify(expectedQuantity),
                                        orderDetails,
                                    )
                                    else -> {
                                        view.get()?.run {
                                            analytics.track("hv_picking_dialog_delete")
                                            displayDeleteOrderDialog(
                                                orderProduct = item.product,
                                                imageLoader = imageLoader,
                                                addListener = {
                                                    fragmentAdapter.removeAt(adapterPosition)
                                                    hubPickingViewModel.postPickingTaskItemDelete(item, orderDetails)
                                                },
                                            )
                                        }
                                    }
                                }
                            }

                            override fun onDeleteProductChanged(
                                item: OrderProductItem,
                                adapterPosition: Int,
                            ) {
                                view.get()?.run {
                                    analytics.track("hv_picking_dialog_delete")
                                    displayDeleteOrderDialog(
                                        orderProduct = item.product,
                                        imageLoader = imageLoader,
                                        addListener = {
                                            fragmentAdapter.removeAt(adapterPosition)
                                            hubPickingViewModel.postPickingTaskItemDelete(item, orderDetails)
                                        },
                                    )
                                }
                            }

                            // Marked is checked before partner, so a marked partner product gets
                            // only the marked-editing snackbar; a product that is neither gets no
                            // message.
                            override fun onEditProductDisabled(item: OrderProductItem) {
                                if (item.product.isMarked) {
                                    hubPickingViewModel.run {
                                        postSnackbarState(
                                            SnackbarState(
                                                event = SnackbarEvent.MARKED_EDITING_FORBIDDEN_PICKING,
                                            ),
                                        )
                                    }
                                } else if (item.isPartner) {
                                    hubPickingViewModel.showPartnerPositionsForbidden()
                                } else {
                                    // No-Op
                                }
                            }
                        },
                    ),
                )
            }
        }
    }
}

/**
 * Items that do not come from the dark store (partner stock) cannot be edited here.
 */
private val OrderProductItem.isPartner: Boolean get() = !isFromDarkStore()

/*
 * Builds the rows of the picking screen from an order and routes row taps, swipes and dialog
 * confirmations to whichever of two view models is bound. A fragment links its view, which is held
 * weakly, and then calls one `observeTask` overload. Its LiveData observers toggle progress and
 * clickability, record the task status and editability, and rebuild every adapter row on each
 * order emission, bumping `listVersion`. Row callbacks combine `taskStatus` with the order status
 * to choose between a snackbar error, a dialog or a direct post. Every dispatcher checks
 * `pickingViewModel` before `hubPickingViewModel`, so if both were bound the picking one would
 * win.
 */
package app.obvorio.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderProductItem
import app.obvorio.featureorder.domain.model.order.OrderPromoItem
import app.obvorio.featureorder.domain.model.order.OrderStatus
import app.obvorio.featureorder.domain.model.task.ItemQuantityModify
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.SnackbarState.SnackbarEvent
import app.obvorio.featureorder.domain.model.task.SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_FORBIDDEN
import app.obvorio.featureorder.domain.model.task.SnackbarState.SnackbarEvent.NEED_START_TASK_EXECUTION
import app.obvorio.featureorder.domain.model.task.SnackbarState.SnackbarEvent.PICKING_KITCHEN_POSITIONS_FORBIDDEN
import app.obvorio.featureorder.presentation.adapter.CommentFieldValue
import app.obvorio.featureorder.presentation.adapter.PickingFragmentAdapter
import app.obvorio.featureorder.presentation.adapter.WarningFieldValue
import app.obvorio.featureorder.presentation.adapter.item.PickingFragmentField
import app.obvorio.featureorder.presentation.interfaces.PickingProductsFragmentView
import app.obvorio.featureorder.presentation.model.PickingProcessQueueItem.PickingQueueProcessSource
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * The adapter, image loader and analytics are injected; the view and view models are attached
 * later through `linkView` and `observeTask`.
 */
class PickingProductsFragmentPresenter @Inject constructor(
    val fragmentAdapter: PickingFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics
) {

    /**
     * Stays null until the first `orderTask` emission that arrives while a view is linked. While
     * null, product and promo taps fall into the do-nothing branch, but partner rows still show
     * the kitchen-forbidden snackbar.
     */
    var taskStatus: OrderTaskStatus? = null
    /**
     * Reading this before `linkView` throws `UninitializedPropertyAccessException`, and that
     * includes `unlinkView`. Every observer goes through `get()` and skips its work once the
     * referent is gone.
     */
    lateinit var view: WeakReference<PickingProductsFragmentView>

    /**
     * Only one of these two is expected to be set, through the matching `observeTask` overload.
     * Every use is guarded by `isInitialized`.
     */
    lateinit var pickingViewModel: PickingTaskViewModel
    lateinit var hubPickingViewModel: HubPickingViewModel

    /**
     * Incremented on each list rebuild. The delete dialog compares it to detect whether its
     * captured adapter position is stale.
     */
    private var listVersion = 0

    init {
        Log.d("init presenter")
    }

    /**
     * Must run before `observeTask`, because the observers dereference `view`.
     */
    fun linkView(fragmentView: PickingProductsFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        this.view = WeakReference(fragmentView)
    }

    /**
     * Clears only the referent and keeps the `WeakReference` object, so later LiveData callbacks
     * see null and do nothing until `linkView` is called again.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        view.clear()
    }

    /**
     * Binds the picking-task view model and registers three observers tied to `lifecycleOwner`.
     * Setting `pickingViewModel` also makes it take precedence in every dispatcher below.
     */
    fun observeTask(pickingViewModel: PickingTaskViewModel, lifecycleOwner: LifecycleOwner) {
        this.pickingViewModel = pickingViewModel

        // While a request is in progress the adapter is made non-clickable and fully redrawn, so
        // rows cannot trigger a second action during it.
        pickingViewModel.progressVisibility.observe(lifecycleOwner) { progressVisible ->
            Log.dr("Update progress: $progressVisible")
            view.get()?.let {
                fragmentAdapter.setClickable(!progressVisible)
                fragmentAdapter.notifyDataSetChanged()

                if (progressVisible) it.showProgress()
                else it.hideProgress()
            }
        }

        // `taskStatus` feeds the row click callbacks. Rows become editable only while the task is
        // RUNNING. Nothing is stored if no view is linked at that moment.
        pickingViewModel.orderTask.observe(lifecycleOwner) { pickingTask ->
            Log.dr("PickingTask observed")
            view.get()?.let {
                this.taskStatus = pickingTask.status

                fragmentAdapter.setEditable(pickingTask.status == OrderTaskStatus.RUNNING)
            }
        }

        // Bumping `listVersion` before `replace` invalidates adapter positions captured by any
        // delete dialog that is currently open.
        pickingViewModel.currentOrder.observe(lifecycleOwner) { order ->
            Log.dr("CurrentOrder observed")
            view.get()?.let {
                listVersion++
                fragmentAdapter.replace(createPickingFragmentFields(order))
            }
        }
    }

    /**
     * Mirrors the picking overload for the hub view model. The observers differ only in their log
     * text.
     */
    fun observeTask(hubPickingViewModel: HubPickingViewModel, lifecycleOwner: LifecycleOwner) {
        this.hubPickingViewModel = hubPickingViewModel

        hubPickingViewModel.progressVisibility.observe(lifecycleOwner) { progressVisible ->
            Log.dr("Update progress: $progressVisible")
            view.get()?.let {
                fragmentAdapter.setClickable(!progressVisible)
                fragmentAdapter.notifyDataSetChanged()

                if (progressVisible) it.showProgress()
                else it.hideProgress()
            }
        }

        hubPickingViewModel.orderTask.observe(lifecycleOwner) { pickingTask ->
            Log.dr("HubPickingTask observed")
            view.get()?.let {
                this.taskStatus = pickingTask.status

                fragmentAdapter.setEditable(pickingTask.status == OrderTaskStatus.RUNNING)
            }
        }

        hubPickingViewModel.currentOrder.observe(lifecycleOwner) { order ->
            Log.dr("CurrentOrder observed")
            view.get()?.let {
                listVersion++
                fragmentAdapter.replace(createPickingFragmentFields(order))
            }
        }
    }

    /**
     * Row order is header, then an optional warning, then an optional comment, then the item rows.
     * For example, with the picking view model, an order that has partner products and the comment
     * "gate 2" yields header, a visible kitchen warning, a comment row flagged with the kitchen
     * warning, and then the items. If the comment is empty, the warning row is still added but
     * marked invisible and no comment row appears.
     */
    private fun createPickingFragmentFields(order: OrderDetails): List<PickingFragmentField> {
        val items = mutableListOf<PickingFragmentField>()

        //Кидаем на вью хедер
        items.add(
            PickingFragmentField(
                PickingFragmentField.PickingViewType.VIEW_HEADER_PICKING,
                R.string.picking_fragment_picking_header
            )
        )

        // Passed into the comment row. It is true only when a warning row was added above it.
        var displayKitchenWarning = false

        // The picking view model shows the kitchen warning only for orders with partner products,
        // and it is checked first.
        if (::pickingViewModel.isInitialized) {
            if (order.isHasPartnerProducts) {
                displayKitchenWarning = true

                items.add(
                    PickingFragmentField(
                        PickingFragmentField.PickingViewType.VIEW_PARTNER_PICKING_WARNING,
                        WarningFieldValue(
                            messageId = R.string.picking_task_kitchen_partner_warning,
                            isVisible = order.customerAddress.comment.isNullOrEmpty().not()
                        )
                    )
                )
            }
        } else if (::hubPickingViewModel.isInitialized) {
            // In the hub flow the cross-docking warning row is always added, whatever the products
            // are.
            displayKitchenWarning = true

            items.add(
                PickingFragmentField(
                    PickingFragmentField.PickingViewType.VIEW_PICKING_WARNING,
                    WarningFieldValue(
                        messageId = R.string.picking_task_cross_docking_warning,
                        isVisible = order.customerAddress.comment.isNullOrEmpty().not()
                    )
                )
            )
        }

        // A comment row is added only for a non-null, non-empty address comment.
        if (order.customerAddress.comment.isNullOrEmpty().not()) {
            items.add(
                PickingFragmentField(
                    PickingFragmentField.PickingViewType.VIEW_PICKING_COMMENT,
                    CommentFieldValue(
                        comment = order.customerAddress.comment,
                        displayKitchenWarning
                    )
                )
            )
        }

        items.addAll(createPickingItems(order))

        return items
    }

    /**
     * Emits non-partner products, then promos, then partner products. Only non-partner product
     * rows get swipe callbacks for delete and edit. Every callback captures the `order` this list
     * was built from, which is replaced on the next emission.
     */
    private fun createPickingItems(order: OrderDetails): List<PickingFragmentField> {
        val items = mutableListOf<PickingFragmentField>()

        order.products.filterNot { it.product.isPartner }.forEach { pickingItem ->
            items.add(
                PickingFragmentField(
                    PickingFragmentField.PickingViewType.VIEW_PICKING_ITEM,
                    pickingItem,
                    object : PickingFragmentField.FieldClickCallback {
                        // PENDING shows the start-task snackbar (the default event). RUNNING with
                        // IN_PROGRESS opens the item dialog, and RUNNING with CANCELLED opens the
                        // cancelled dialog. Every other combination, including a null
                        // `taskStatus`, is ignored.
                        override fun onFieldClicked() {
                            when (taskStatus) {
                                OrderTaskStatus.PENDING -> createErrorScanEvent()

                                OrderTaskStatus.RUNNING -> {
                                    when (order.status) {
                                        OrderStatus.IN_PROGRESS -> {
                                            createPickingItemClickedDialog(pickingItem)
                                        }

                                        OrderStatus.CANCELLED -> {
                                            createPickingTaskCancelledDialog()
                                        }

                                        else -> {}
                                    }
                                }

                                else -> {/*Nothing to do*/
                                }
                            }
                        }
                    },
                    object : PickingFragmentField.FieldSwipeClickCallback {

                        // The position comes from the adapter at swipe time and is used only if
                        // the list has not been rebuilt by the time the user confirms.
                        override fun onFieldDeleteClicked(adapterPosition: Int) {
                            createPickingItemDeleteDialog(pickingItem, adapterPosition)
                        }

                        override fun onFieldEditClicked() {
                            createPickingItemEditDialog(pickingItem)
                        }
                    }
                )
            )
        }

        // Promo rows use the same status decision tree, but in the IN_PROGRESS case they post the
        // pick directly, with no confirmation dialog.
        order.promos.forEach { promo ->
            items.add(
                PickingFragmentField(
                    PickingFragmentField.PickingViewType.VIEW_PICKING_PROMOS,
                    promo,
                    object : PickingFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            when (taskStatus) {
                                OrderTaskStatus.PENDING -> createErrorScanEvent()

                                OrderTaskStatus.RUNNING -> {
                                    when (order.status) {
                                        OrderStatus.IN_PROGRESS -> {
                                            postPickingPromoPicked(promo)
                                        }

                                        OrderStatus.CANCELLED -> {
                                            createPickingTaskCancelledDialog()
                                        }

                                        else -> {}
                                    }
                                }

                                else -> {/*Nothing to do*/
                                }
                            }
                        }
                    }
                )
            )
        }

        // Partner (kitchen) products are appended last and get no swipe actions.
        order.products.filter { it.product.isPartner }.forEach { kitchenItem ->
            items.add(
                PickingFragmentField(
                    PickingFragmentField.PickingViewType.VIEW_PICKING_ITEM,
                    kitchenItem,
                    object : PickingFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            // This `when` has no else. Because these rows were filtered on
                            // `isPartner`, the second branch matches any status other than
                            // PENDING, including null.
                            when {
                                taskStatus == OrderTaskStatus.PENDING -> {
                                    createErrorScanEvent(NEED_START_TASK_EXECUTION)
                                }

                                kitchenItem.product.isPartner -> {
                                    // Позиция кухни
                                    createErrorScanEvent(
                                        PICKING_KITCHEN_POSITIONS_FORBIDDEN
                                    )
                                }
                            }
                        }
                    }
                )
            )
        }

        return items
    }

    /**
     * Opens the dialog through whichever view model is bound; it does nothing if neither is.
     */
    private fun createPickingTaskCancelledDialog() {
        if (::pickingViewModel.isInitialized) {
            pickingViewModel.showPickingTaskCancelledDialog()
        } else if (::hubPickingViewModel.isInitialized) {
            hubPickingViewModel.showPickingTaskCancelledDialog()
        }
    }

    /**
     * Worked case: the dialog opens on row 5 while `listVersion` is 3. If an order emission
     * arrives before confirmation, the version becomes 4, so the local removal is skipped and the
     * freshly rebuilt list stands, while the delete is still posted.
     */
    private fun createPickingItemDeleteDialog(
        pickingItem: OrderProductItem,
        adapterPosition: Int
    ) {
        // If the list was not rebuilt while the dialog was open, the row is removed from the
        // adapter before the delete is posted. The delete is posted
        // with currentOrder.value as it is at confirmation time, which may be null.
        val versionAtOpen = listVersion
        // With no linked view, no dialog is shown and nothing is posted.
        view.get()?.displayDeletePickingItemDialog(pickingItem = pickingItem,
            imageLoader = imageLoader,
            onDeleteClickListener = {
                if (versionAtOpen == listVersion) {
                    // Removes the row by position right away, before the view model has handled
                    // the delete.
                    fragmentAdapter.removeAt(adapterPosition)
                }

                if (::pickingViewModel.isInitialized) {
                    pickingViewModel.postPickingTaskItemDelete(
                        pickingItem,
                        pickingViewModel.currentOrder.value
                    )
                } else if (::hubPickingViewModel.isInitialized) {
                    hubPickingViewModel.postPickingTaskItemDelete(
                        pickingItem,
                        hubPickingViewModel.currentOrder.value
                    )
                }
            },
            onCloseClickListener = null,
            anchor = null
        )
    }

    /**
     * The cases are checked in order. A marked product only raises the marked-forbidden snackbar,
     * a product without barcodes opens a quantity dialog, and any other product opens the barcode
     * dialog.
     */
    private fun createPickingItemClickedDialog(pickingItem: OrderProductItem) {
        when {
            pickingItem.product.isMarked -> {
                if (::pickingViewModel.isInitialized) {
                    pickingViewModel.errorScanEvent(BARCODE_PICKING_MARKED_FORBIDDEN)
                } else if (::hubPickingViewModel.isInitialized) {
                    hubPickingViewModel.errorScanEvent(BARCODE_PICKING_MARKED_FORBIDDEN)
                }
            }

            !pickingItem.product.hasBarcodes() -> {
                view.get()?.let {
                    // Seeded with the expected quantity. The same instance goes to the dialog and
                    // later to the post call, so the post receives whatever state the object holds
                    // at confirmation.
                    val quantityModify = ItemQuantityModify(pickingItem.quantityExpected)

                    it.displayPickingItemNoBarcodeDialog(
                        pickingItem = pickingItem,
                        quantityModify = quantityModify,
                        imageLoader = imageLoader,
                        acceptClickListener = {
                            if (::pickingViewModel.isInitialized) {
                                pickingViewModel.postPickingItemPickedNoBarcode(
                                    pickingItem,
                                    quantityModify
                                )
                            } else if (::hubPickingViewModel.isInitialized) {
                                hubPickingViewModel.postPickingItemPickedNoBarcode(
                                    pickingItem,
                                    quantityModify
                                )
                            }
                        }
                    )
                }
            }

            else -> {
                // On confirmation the item is queued as a MANUAL pick rather than a scanned one.
                view.get()?.displayPickingItemBarcodeDialog(pickingItem, {
                    if (::pickingViewModel.isInitialized) {
                        pickingViewModel.updatePickedProductQueue(
                            pickingItem,
                            PickingQueueProcessSource.MANUAL
                        )
                    } else if (::hubPickingViewModel.isInitialized) {
                        hubPickingViewModel.updatePickedProductQueue(
                            pickingItem,
                            PickingQueueProcessSource.MANUAL
                        )
                    }
                })
            }
        }
    }

    /**
     * Reachable only from the swipe edit action. Like delete, it posts `currentOrder.value` as
     * read at confirmation time, which may be null.
     */
    private fun createPickingItemEditDialog(pickingItem: OrderProductItem) {
        view.get()?.let {
            val quantityModify = ItemQuantityModify(pickingItem.quantityExpected)

            it.displayEditPickingDialog(
                pickingItem = pickingItem,
                quantityModify = quantityModify,
                imageLoader = imageLoader,
                acceptClickListener = {
                    if (::pickingViewModel.isInitialized) {
                        pickingViewModel.postPickingTaskItemEdit(
                            pickingItem,
                            quantityModify,
                            pickingViewModel.currentOrder.value
                        )
                    } else if (::hubPickingViewModel.isInitialized) {
                        hubPickingViewModel.postPickingTaskItemEdit(
                            pickingItem,
                            quantityModify,
                            hubPickingViewModel.currentOrder.value
                        )
                    }
                }
            )
        }
    }

    /**
     * Applies no status checks of its own; the promo row callback does those checks before calling
     * this.
     */
    fun postPickingPromoPicked(promo: OrderPromoItem) {
        if (::pickingViewModel.isInitialized) {
            pickingViewModel.postPickingPromoPicked(promo)
        } else if (::hubPickingViewModel.isInitialized) {
            hubPickingViewModel.postPickingPromoPicked(promo)
        }
    }

    /**
     * The default event serves the PENDING branches of product and promo rows. Partner rows pass
     * their events explicitly.
     */
    private fun createErrorScanEvent(event: SnackbarEvent = NEED_START_TASK_EXECUTION) {
        if (::pickingViewModel.isInitialized) {
            pickingViewModel.errorScanEvent(event)
        } else if (::hubPickingViewModel.isInitialized) {
            hubPickingViewModel.errorScanEvent(event)
        }
    }
}

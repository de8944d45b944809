/*
 * Turns the order published by a picking view model into the rows of a picking screen, and turns
 * taps, swipes and image clicks on those rows into dialogs, snackbar events and view model calls.
 * observeTask attaches either a PickingTaskViewModel or a HubPickingViewModel. Every view model
 * call checks which lateinit field is initialized, trying the picking one first. linkView has to
 * run before any observer fires, because every path reads the lateinit view. Each currentOrder
 * emission rebuilds the whole list and bumps listVersion. orderTask emissions set taskStatus and
 * taskId, which the row callbacks read when tapped.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxOwner
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderOwnerType
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPromoItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.ItemQuantityModify
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState.SnackbarEvent
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.GetPartnersUseCase
import ru.calvotor.darkstore.featureorder.presentation.adapter.CommentFieldValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.InformerFieldValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingFragmentAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingStratumFieldValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.PickingFragmentField
import ru.calvotor.darkstore.featureorder.presentation.interfaces.PickingProductsFragmentView
import ru.calvotor.darkstore.featureorder.presentation.model.PickingProcessQueueItem
import ru.calvotor.darkstore.featureorder.presentation.utils.isHideCurrentOrderList
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.utils.analyticValues

/**
 * Keeps no row list of its own: rows live in fragmentAdapter, and each rebuild replaces them all.
 * imageLoader is only passed on to dialogs. settingsContract is read again on each build and tap,
 * so a settings change shows up on the next rebuild or click.
 */
class PickingProductsFragmentPresenter(
    val fragmentAdapter: PickingFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics,
    val accountStorage: AccountStorage,
    val settingsContract: SettingsApiContract,
    private val getPartnersUseCase: GetPartnersUseCase,
    private val userShift: IUserShift
) {

    /**
     * Parent of the partner requests started by the currentOrder observers. unlinkView cancels
     * only its children, so the job stays active and later emissions can still launch on it.
     */
    private val job = Job()
    /**
     * Held weakly so the presenter does not keep the fragment reachable. Every use goes through
     * get() and does nothing once the fragment is gone or unlinkView has cleared it. Because it is
     * lateinit, reading it before linkView throws.
     */
    lateinit var view: WeakReference<PickingProductsFragmentView>
    /**
     * Set by the PickingTaskViewModel overload of observeTask. Every routing check tests this
     * field first, so if both overloads were called, all calls go to this view model.
     */
    lateinit var pickingViewModel: PickingTaskViewModel
    /**
     * Set by the hub overload of observeTask. It is used only while pickingViewModel is not
     * initialized.
     */
    lateinit var hubPickingViewModel: HubPickingViewModel
    /**
     * Latest status from orderTask. Row click listeners read it when tapped, not when the row is
     * built, so an old row reacts to the current status. It stays null until an orderTask emission
     * arrives while a view is linked. While it is null, darkstore and promo taps do nothing and
     * kitchen or partner taps show the forbidden snackbar.
     */
    var taskStatus: OrderTaskStatus? = null
    /**
     * Task id copied from orderTask. It is used only as an analytics parameter on image clicks,
     * where it may still be null.
     */
    var taskId: String? = null
    /**
     * Bumped before every adapter replace. A delete dialog compares it with the value it saw when
     * opened, which tells it whether its row index still refers to the current list.
     */
    private var listVersion = 0

    init {
        Log.d("init presenter")
    }

    /**
     * Sends a snackbar event to whichever view model is attached. The default event is the hint
     * that the task must be started. With neither view model attached, the event is dropped.
     */
    private fun createErrorScanEvent(event: SnackbarEvent = SnackbarEvent.NEED_START_TASK_EXECUTION) {
        if (::pickingViewModel.isInitialized) {
            pickingViewModel.errorScanEvent(event)
        } else if (::hubPickingViewModel.isInitialized) {
            hubPickingViewModel.errorScanEvent(event)
        }
    }

    /**
     * Shows the skip-mark dialog for an item. Its confirm callback opens the reason screen with
     * the attached view model's currentOrder value as it is at confirm time, not when the dialog
     * opened. The two trailing nulls leave the other dialog callbacks unset.
     */
    private fun createPickItemSkipMarkDialog(item: OrderProductItem) {
        view.get()?.displayPickItemSkipMarkDialog(
            item,
            imageLoader,
            {
                if (::pickingViewModel.isInitialized) {
                    pickingViewModel.openPickingItemSkipMarkReason(item, pickingViewModel.currentOrder.value)
                } else if (::hubPickingViewModel.isInitialized) {
                    hubPickingViewModel.openHubPickingItemSkipMarkReason(item, hubPickingViewModel.currentOrder.value)
                }
            },
            null,
            null
        )
    }

    /**
     * Builds the full row list in a fixed order: picking header, optional partner or kitchen
     * informer, direction informer, caliber informer, the informer chosen by
     * isMegaMarketOrderTask, customer comment, then the product strata. When
     * isHideCurrentOrderList is true, only the header is returned. Each informer's hasComment flag
     * records whether a comment row will follow.
     */
    private fun createPickingFragmentFields(orderDetails: OrderDetails, isHideCurrentOrderList: Boolean): List<PickingFragmentField> {

        val pickingFragmentFields = mutableListOf<PickingFragmentField>()

        pickingFragmentFields.add(
            PickingFragmentField(
                PickingFragmentField.PickingViewType.VIEW_HEADER_PICKING,
                R.string.picking_fragment_picking_header
            )
        )

        // When hidden, nothing about the order is shown, not even the comment.
        if (isHideCurrentOrderList) return pickingFragmentFields

        // Null and empty comments both count as absent. In that case no comment row is added and
        // every informer gets hasComment false.
        val hasCommentField = !orderDetails.customerAddress.comment.isNullOrEmpty()
        // Set only in the PickingTaskViewModel branch. In the hub branch it stays false, so the
        // hub direction informer's hasComment equals hasCommentField.
        var isMsgNessesary = false
        // Becomes true in either view model branch. It gates the caliber informer and the
        // isMegaMarketOrderTask informer, and it is handed to the comment row.
        var wasPartnersField = false

        if (::pickingViewModel.isInitialized) {
            // Any product that is both weighed and marked leads to the caliber informer below.
            // Then the direction informers get hasComment false, because the caliber informer
            // carries hasCommentField.
            isMsgNessesary = orderDetails.products.any { it.product.isWeightingProduct && it.product.isMarked }
            wasPartnersField = true
            val hasDarkstoreKitchen = settingsContract.settings.hasDarkstoreKitchen()
            val hasDarkstoreProductsOrPromos =
                orderDetails.isHasDarkstoreProducts() || orderDetails.promos.isNotEmpty()
            val hasKitchenProducts = orderDetails.isHasKitchenProducts()
            var partnerViewType: PickingFragmentField.PickingViewType? = null

            // Chooses the partner informer. With partner products and the kitchen setting on, only
            // darkstore products or promos make it PART, so partner plus kitchen products alone
            // gives FULL. With the setting off, kitchen products also make it PART. Without
            // partner products, an informer appears only when the setting is on and kitchen
            // products exist: kitchen plus a promo gives PART, kitchen alone gives FULL. In every
            // other case partnerViewType stays null and no informer is added.
            if (orderDetails.isHasPartnerProducts()) {
                partnerViewType = when (hasDarkstoreKitchen) {
                    true -> if (hasDarkstoreProductsOrPromos) {
                        PickingFragmentField.PickingViewType.VIEW_PARTNER_PART_PICKING_INFORMER
                    } else {
                        PickingFragmentField.PickingViewType.VIEW_PARTNER_FULL_PICKING_INFORMER
                    }
                    false -> if (hasDarkstoreProductsOrPromos || hasKitchenProducts) {
                        PickingFragmentField.PickingViewType.VIEW_PARTNER_PART_PICKING_INFORMER
                    } else {
                        PickingFragmentField.PickingViewType.VIEW_PARTNER_FULL_PICKING_INFORMER
                    }
                }
            } else if (hasDarkstoreKitchen && hasKitchenProducts) {
                partnerViewType = when (hasDarkstoreProductsOrPromos) {
                    true -> PickingFragmentField.PickingViewType.VIEW_PARTNER_PART_PICKING_INFORMER
                    false -> PickingFragmentField.PickingViewType.VIEW_PARTNER_FULL_PICKING_INFORMER
                }
            }

            if (partnerViewType != null) {
                pickingFragmentFields.add(
                    PickingFragmentField(
                        partnerViewType,
                        InformerFieldValue(
                            when (partnerViewType) {
                                PickingFragmentField.PickingViewType.VIEW_PARTNER_PART_PICKING_INFORMER -> R.string.picking_task_partner_part_warning
                                PickingFragmentField.PickingViewType.VIEW_PARTNER_FULL_PICKING_INFORMER -> R.string.picking_task_partner_full_warning
                                else -> error("Unreachable branch")
                            },
                            hasComment = hasCommentField
                        )
                    )
                )
            }

            when {
                // Self-pickup is checked before the hub flag. If neither holds, the picking view
                // model branch adds no direction informer.
                orderDetails.deliveryDestination.clientPickUp -> {
                    val commentText = hasCommentField && !isMsgNessesary
                    val viewType = PickingFragmentField.PickingViewType.VIEW_CUSTOMER_SELF_PICK_UP
                    pickingFragmentFields.add(
                        PickingFragmentField(
                            viewType,
                            InformerFieldValue(
                                R.string.picking_informer_direction_customer_self_pickup,
                                hasComment = commentText
                            )
                        )
                    )
                }
                // accountStorage.isHub is consulted only for orders that are not self-pickup, and
                // only in the picking view model branch.
                accountStorage.isHub -> {
                    val commentText = hasCommentField && !isMsgNessesary
                    val viewType = PickingFragmentField.PickingViewType.VIEW_CUSTOMER_SHIPPING_DIRECTION
                    pickingFragmentFields.add(
                        PickingFragmentField(
                            viewType,
                            InformerFieldValue(
                                R.string.picking_informer_direction_customer,
                                hasComment = commentText
                            )
                        )
                    )
                }
            }
        } else if (::hubPickingViewModel.isInitialized) {
            // Hub picking always gets the darkstore direction informer and never a partner or
            // self-pickup informer.
            val commentText = hasCommentField && !isMsgNessesary
            pickingFragmentFields.add(
                PickingFragmentField(
                    PickingFragmentField.PickingViewType.VIEW_DARKSTORE_SHIPPING_DIRECTION,
                    InformerFieldValue(
                        R.string.picking_informer_direction_darkstore,
                        hasComment = commentText
                    )
                )
            )
            wasPartnersField = true
        }

        // informers below are shown only once a view model is attached
        if (wasPartnersField && orderDetails.products.any { it.product.isWeightingProduct && it.product.isMarked }) {
            // Same weighed-and-marked test as isMsgNessesary, evaluated again so hub orders get it
            // too. This informer has both a headline string and a details string.
            val viewType = PickingFragmentField.PickingViewType.VIEW_CALIBER_PRODUCTS_INFORMER
            pickingFragmentFields.add(
                PickingFragmentField(
                    viewType,
                    InformerFieldValue(
                        R.string.picking_informer_caliber_warning,
                        R.string.picking_informer_caliber_warning_details,
                        hasComment = hasCommentField
                    )
                )
            )
        }

        // Comes after the caliber informer when both apply, and carries hasCommentField as well.
        if (wasPartnersField && orderDetails.isMegaMarketOrderTask()) {
            val viewType = PickingFragmentField.PickingViewType.VIEW_MEGA_MARKET_INFORMER
            pickingFragmentFields.add(
                PickingFragmentField(
                    viewType,
                    InformerFieldValue(
                        R.string.picking_mega_market_warning,
                        hasComment = hasCommentField
                    )
                )
            )
        }

        // Added after all informers and before the products. wasPartnersField is handed along, so
        // with no view model attached the comment row gets false.
        if (hasCommentField) {
            pickingFragmentFields.add(
                PickingFragmentField(
                    PickingFragmentField.PickingViewType.VIEW_PICKING_COMMENT,
                    CommentFieldValue(orderDetails.customerAddress.comment, wasPartnersField)
                )
            )
        }

        // Product strata always come last, so the header and informers keep the top positions.
        pickingFragmentFields.addAll(createPickingProductsItems(orderDetails))

        return pickingFragmentFields
    }

    /**
     * Decides what a tap on a store-picked row does. A marked item that is not flagged for
     * skip-mark cannot be picked by tap: a non-weighed one gets a forbidden snackbar, and a
     * weighed one gets a hint that depends on whether weighing identifiers are already stored.
     * Items without barcodes open a quantity dialog. All other items open a barcode dialog, whose
     * confirmation enqueues the item with the MANUAL source.
     */
    private fun createPickingItemClickedDialog(item: OrderProductItem) {

        // Evaluated once, at tap time. The barcode dialog's callback reuses this value instead of
        // asking again on confirm.
        val isSkipMarkedPickingItem = when {
            ::pickingViewModel.isInitialized -> pickingViewModel.isPickingItemSkipMark(item)
            ::hubPickingViewModel.isInitialized -> hubPickingViewModel.isHubPickingItemSkipMark(item)
            else -> false
        }

        when {
            // This branch is taken even with no view model attached, in which case the tap does
            // nothing. The when does not fall through to the barcode cases.
            item.product.isMarked && !isSkipMarkedPickingItem -> if (::pickingViewModel.isInitialized) {
                if (!item.product.isWeightingProduct) {
                    pickingViewModel.errorScanEvent(SnackbarEvent.BARCODE_PICKING_MARKED_FORBIDDEN)
                } else {
                    // Non-null stored identifiers select MARKED_PICKING_SCAN_MARK_ON_PRODUCT, and
                    // null selects BARCODE_PICKING_WEIGHTING_PRODUCT. createErrorScanEvent sends
                    // either one to this same picking view model.
                    if (pickingViewModel.lastWeightingIdentifiers != null) {
                        createErrorScanEvent(SnackbarEvent.MARKED_PICKING_SCAN_MARK_ON_PRODUCT)
                    } else {
                        createErrorScanEvent(SnackbarEvent.BARCODE_PICKING_WEIGHTING_PRODUCT)
                    }
                }
            } else if (::hubPickingViewModel.isInitialized) {
                if (!item.product.isWeightingProduct) {
                    hubPickingViewModel.errorScanEvent(SnackbarEvent.BARCODE_PICKING_MARKED_FORBIDDEN)
                } else {
                    if (hubPickingViewModel.lastWeightingIdentifiers != null) {
                        createErrorScanEvent(SnackbarEvent.MARKED_PICKING_SCAN_MARK_ON_PRODUCT)
                    } else {
                        createErrorScanEvent(SnackbarEvent.BARCODE_PICKING_WEIGHTING_PRODUCT)
                    }
                }
            }
            // Without barcodes, an item can only be picked by entering a quantity. The holder
            // starts at quantityExpected, and the same instance the dialog received is the one
            // posted on confirm.
            !item.product.hasBarcodes() -> {
                view.get()?.let { fragmentView ->
                    val modify = ItemQuantityModify(item.quantityExpected)
                    fragmentView.displayPickingItemNoBarcodeDialog(
                        item,
                        modify,
                        imageLoader,
                        { _ ->
                            if (::pickingViewModel.isInitialized) {
                                pickingViewModel.postPickingItemPickedNoBarcode(item, modify)
                            } else if (::hubPickingViewModel.isInitialized) {
                                hubPickingViewModel.postPickingItemPickedNoBarcode(item, modify)
                            }
                        }
                    )
                }
            }
            else -> view.get()?.displayPickingItemBarcodeDialog(
                item,
                { _ ->
                    if (::pickingViewModel.isInitialized) {
                        // Items flagged for skip-mark go to the reason-skip queue instead of the
                        // regular picked-product queue.
                        if (isSkipMarkedPickingItem) {
                            pickingViewModel.updatePickedMarkedWithReasonSkipQueue(
                                item,
                                PickingProcessQueueItem.PickingQueueProcessSource.MANUAL
                            )
                        } else {
                            pickingViewModel.updatePickedProductQueue(
                                item,
                                PickingProcessQueueItem.PickingQueueProcessSource.MANUAL
                            )
                        }
                    } else if (::hubPickingViewModel.isInitialized) {
                        if (isSkipMarkedPickingItem) {
                            hubPickingViewModel.updatePickedMarkedWithReasonSkipQueue(
                                item,
                                PickingProcessQueueItem.PickingQueueProcessSource.MANUAL
                            )
                        } else {
                            hubPickingViewModel.updatePickedProductQueue(
                                item,
                                PickingProcessQueueItem.PickingQueueProcessSource.MANUAL
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Asks for confirmation before deleting a row. On confirm, the row is removed from the adapter
     * before the deletion is posted with the attached view model's current order.
     */
    private fun createPickingItemDeleteDialog(item: OrderProductItem, index: Int) {
        // A list rebuilt while the dialog is open makes index stale, so the row is then left to
        // the next rebuild.
        val versionAtOpen = listVersion
        view.get()?.displayDeletePickingItemDialog(
            item,
            imageLoader,
            { if (versionAtOpen == listVersion) fragmentAdapter.removeAt(index)
                if (::pickingViewModel.isInitialized) {
                    pickingViewModel.postPickingTaskItemDelete(item, pickingViewModel.currentOrder.value)
                } else if (::hubPickingViewModel.isInitialized) {
                    hubPickingViewModel.postPickingTaskItemDelete(item, hubPickingViewModel.currentOrder.value)
                }
            },
            null,
            null
        )
    }

    /**
     * Shown for a marked row with picked units, or for any row swiped to drop. isDrop is only
     * forwarded to the dialog. The first action leads on to the plain delete confirmation, so a
     * delete goes through two dialogs. The second action resets the item through the view model.
     */
    private fun createPickingItemDeleteMarkingDialog(item: OrderProductItem, index: Int, isDrop: Boolean = false) {
        view.get()?.displayEditPickingMarkingProductDialog(
            item,
            imageLoader,
            isDrop,
            {
                // Both branches open the same confirmation. With neither view model attached,
                // nothing opens.
                if (::pickingViewModel.isInitialized) {
                    createPickingItemDeleteDialog(item, index)
                } else if (::hubPickingViewModel.isInitialized) {
                    createPickingItemDeleteDialog(item, index)
                }
            },
            {
                if (::pickingViewModel.isInitialized) {
                    pickingViewModel.postPickingTaskItemReset(item, pickingViewModel.currentOrder.value)
                } else if (::hubPickingViewModel.isInitialized) {
                    hubPickingViewModel.postPickingTaskItemReset(item, hubPickingViewModel.currentOrder.value)
                }
            },
            null,
            null
        )
    }

    /**
     * The quantity holder starts at quantityExpected and is the same instance handed to the post
     * call. That call reads the order current at confirm time.
     */
    private fun createPickingItemEditDialog(item: OrderProductItem) {
        view.get()?.let { fragmentView ->
            val modify = ItemQuantityModify(item.quantityExpected)
            fragmentView.displayEditPickingDialog(
                item,
                modify,
                imageLoader,
                {
                    if (::pickingViewModel.isInitialized) {
                        pickingViewModel.postPickingTaskItemEdit(item, modify, pickingViewModel.currentOrder.value)
                    } else if (::hubPickingViewModel.isInitialized) {
                        hubPickingViewModel.postPickingTaskItemEdit(item, modify, hubPickingViewModel.currentOrder.value)
                    }
                }
            )
        }
    }

    /**
     * Groups product rows by owner type into up to three strata, in the order darkstore, kitchen,
     * partner. Darkstore products and promos share one stratum, and only that stratum is passed to
     * getSortedList. Kitchen and partner rows keep their order from orderDetails.products. An
     * empty stratum is skipped entirely, and a product matching none of the three owner filters is
     * not listed.
     */
    private fun createPickingProductsItems(orderDetails: OrderDetails): List<PickingFragmentField> {

        val result = mutableListOf<PickingFragmentField>()

        val promos = orderDetails.promos

        val products = orderDetails.products
        val pickingProductsStratuses = mutableListOf<PickingFragmentField>()

        val darkstoreProducts =
            products.filter { it.ownerType == OrderOwnerType.DARK_STORE }
        val kitchenProducts =
            orderDetails.products.filter { it.ownerType == OrderOwnerType.DARK_KITCHEN }
        val partnerProducts =
            orderDetails.products.filter { it.ownerType == OrderOwnerType.PARTNER }

        // The darkstore subheader is added only when kitchen or partner rows also exist, so a
        // darkstore-only order has no subheader. Its counts add products and promos: products at
        // 1/3 and 2/2 plus a promo at 1/1 give 4 picked of 6.
        if (darkstoreProducts.isNotEmpty() || promos.isNotEmpty()) {
            if (kitchenProducts.isNotEmpty() || partnerProducts.isNotEmpty()) {
                pickingProductsStratuses.add(
                    PickingFragmentField(
                        PickingFragmentField.PickingViewType.VIEW_PICKING_STRATUM_COUNT_SUBHEADER,
                        PickingStratumFieldValue(
                            R.string.picking_task_darkstore_stratum,
                            darkstoreProducts.sumBy { it.quantityActual } + promos.sumBy { it.quantityActual },
                            darkstoreProducts.sumBy { it.quantityExpected } + promos.sumBy { it.quantityExpected }
                        )
                    )
                )
            }

            // Each row gets its own listener objects, which capture pickingPosition and
            // orderDetails as they were when this list was built.
            darkstoreProducts.forEach { pickingPosition ->
                val listener = object : PickingFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        // A running task on an in-progress order opens the pick dialog. A running
                        // task on a cancelled order shows the cancelled dialog. A pending task
                        // shows the start hint. Every other combination, including a null status,
                        // ignores the tap.
                        when (taskStatus) {
                            OrderTaskStatus.RUNNING -> when (orderDetails.status) {
                                OrderStatus.IN_PROGRESS -> createPickingItemClickedDialog(
                                    pickingPosition
                                )

                                OrderStatus.CANCELLED -> createPickingTaskCancelledDialog()
                                else -> {
                                }
                            }

                            OrderTaskStatus.PENDING -> showErrorScanEvent()

                            else -> {
                            }
                        }
                    }

                }

                val swipeListener = object : PickingFragmentField.FieldSwipeClickCallback {

                    override fun onFieldDeleteClicked(index: Int) {
                        // Swipe-delete on a marked item that already has picked units goes through
                        // the marking dialog first. Any other item goes straight to the delete
                        // confirmation.
                        if (pickingPosition.product.isMarked && pickingPosition.quantityActual > 0)
                            createPickingItemDeleteMarkingDialog(pickingPosition, index)
                        else
                            createPickingItemDeleteDialog(pickingPosition, index)
                    }

                    override fun onFieldDropClicked(index: Int) {
                        createPickingItemDeleteMarkingDialog(pickingPosition, index, true)
                    }

                    override fun onFieldEditClicked() {
                        createPickingItemEditDialog(pickingPosition)
                    }

                    // The index is unused, because the skip-mark dialog only needs the item.
                    override fun onFieldMarkedClicked(index: Int) {
                        createPickItemSkipMarkDialog(pickingPosition)
                    }
                }

                val imageListener = object : PickingFragmentField.ImageClickCallback {

                    override fun onImageClicked(
                        description: String,
                        photoUri: String,
                        productId: String,
                        itemId: String?
                    ) {
                        // Before the zoom dialog opens, the image click is tracked with order,
                        // item, task, product and shift warehouse ids. itemId and taskId may be
                        // null in the map handed to analyticValues.
                        val params = mapOf(
                            Pair("order_id", orderDetails.orderId),
                            Pair("item_id", itemId),
                            Pair("task_id", taskId),
                            Pair("product_id", productId),
                            Pair(
                                "shift_warehouse_id",
                                userShift.warehouseId
                            )
                        )
                        analytics.track(
                                "hv_picking_zoom_click",
                                params.analyticValues()
                            )

                        // The trailing empty lambda gives the zoom dialog a callback that does
                        // nothing.
                        view.get()?.displayZoomImageDialog(
                            description, photoUri, imageLoader
                        ) {}
                    }
                }

                // Store rows carry all three callbacks, so they can be tapped, swiped and zoomed.
                val data = PickingFragmentField(
                    PickingFragmentField.PickingViewType.VIEW_PICKING_ITEM,
                    pickingPosition,
                    listener,
                    swipeListener,
                    imageListener
                )
                pickingProductsStratuses.add(data)
            }

            // Promo rows get only a click callback, with no swipe actions and no zoom. On a
            // running task with an in-progress order, a tap posts the promo as picked directly,
            // with no dialog.
            promos.forEach { promo ->
                val listener = object : PickingFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        when (taskStatus) {
                            OrderTaskStatus.RUNNING -> when (orderDetails.status) {
                                OrderStatus.IN_PROGRESS -> postPickingPromoPicked(promo)
                                OrderStatus.CANCELLED -> createPickingTaskCancelledDialog()
                                else -> {
                                }
                            }

                            OrderTaskStatus.PENDING -> showErrorScanEvent()

                            else -> {
                            }
                        }
                    }
                }
                val data = PickingFragmentField(
                    PickingFragmentField.PickingViewType.VIEW_PICKING_PROMOS,
                    promo,
                    listener
                )
                pickingProductsStratuses.add(data)
            }

            // The subheader stays first after sorting. It is neither a product nor a promo, so it
            // sorts with the unfinished rows, and the stable sort keeps it ahead of them.
            result.addAll(getSortedList(pickingProductsStratuses))
        }

        // Unlike the darkstore subheader, the kitchen subheader is added whenever kitchen rows
        // exist.
        if (kitchenProducts.isNotEmpty()) {
            val kitchenStratuses: MutableList<PickingFragmentField> = mutableListOf()
            kitchenStratuses.add(
                PickingFragmentField(
                    PickingFragmentField.PickingViewType.VIEW_PICKING_STRATUM_COUNT_SUBHEADER,
                    PickingStratumFieldValue(
                        R.string.picking_task_kitchen_stratum,
                        kitchenProducts.sumBy { it.quantityActual },
                        kitchenProducts.sumBy { it.quantityExpected }
                    )
                )
            )
            // With the kitchen setting on, kitchen rows are read-only: taps only show the pending
            // hint or a forbidden snackbar, and there is no swipe callback.
            if (settingsContract.settings.hasDarkstoreKitchen()) {
                kitchenProducts.forEach { pickingPosition ->
                    // click listener
                    val listener = object : PickingFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            when (taskStatus) {
                                // Here a null status or any status other than pending, including
                                // RUNNING, gives the forbidden snackbar.
                                OrderTaskStatus.PENDING -> showErrorScanEvent()
                                else -> createErrorScanEvent(
                                    SnackbarEvent.PICKING_KITCHEN_POSITIONS_FORBIDDEN
                                )
                            }
                        }

                    }


                    // image listener
                    val imageListener = object : PickingFragmentField.ImageClickCallback {

                        override fun onImageClicked(
                            description: String,
                            photoUri: String,
                            productId: String,
                            itemId: String?
                        ) {
                            val params = mapOf(
                                Pair("order_id", orderDetails.orderId),
                                Pair("item_id", itemId),
                                Pair("task_id", taskId),
                                Pair("product_id", productId),
                                Pair(
                                    "shift_warehouse_id",
                                    userShift.warehouseId
                                )
                            )
                            analytics.track(
                                "hv_picking_zoom_click",
                                params.analyticValues()
                            )

                            view.get()?.displayZoomImageDialog(
                                description, photoUri, imageLoader
                            ) {}
                        }
                    }

                    val data = PickingFragmentField(
                        PickingFragmentField.PickingViewType.VIEW_PICKING_ITEM,
                        pickingPosition,
                        listener,
                        fieldCallback = imageListener
                    )

                    kitchenStratuses.add(data)
                }
            } else {
                // Without the setting, kitchen rows act exactly like darkstore rows. The only
                // difference is that they are not sorted.
                kitchenProducts.forEach { pickingPosition ->
                    val listener = object : PickingFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            when (taskStatus) {
                                OrderTaskStatus.RUNNING -> when (orderDetails.status) {
                                    OrderStatus.IN_PROGRESS -> createPickingItemClickedDialog(
                                        pickingPosition
                                    )

                                    OrderStatus.CANCELLED -> createPickingTaskCancelledDialog()
                                    else -> {
                                    }
                                }

                                OrderTaskStatus.PENDING -> showErrorScanEvent()

                                else -> {
                                }
                            }
                        }
                    }

                    val swipeListener = object : PickingFragmentField.FieldSwipeClickCallback {
                        override fun onFieldDeleteClicked(index: Int) {
                            if (pickingPosition.product.isMarked && pickingPosition.quantityActual > 0)
                                createPickingItemDeleteMarkingDialog(pickingPosition, index)
                            else
                                createPickingItemDeleteDialog(pickingPosition, index)
                        }

                        override fun onFieldDropClicked(index: Int) {
                            createPickingItemDeleteMarkingDialog(pickingPosition, index, true)
                        }

                        override fun onFieldEditClicked() {
                            createPickingItemEditDialog(pickingPosition)
                        }

                        override fun onFieldMarkedClicked(index: Int) {
                            createPickItemSkipMarkDialog(pickingPosition)
                        }
                    }

                    val imageListener = object : PickingFragmentField.ImageClickCallback {
                        override fun onImageClicked(
                            description: String,
                            photoUri: String,
                            productId: String,
                            itemId: String?
                        ) {
                            val params = mapOf(
                                Pair("order_id", orderDetails.orderId),
                                Pair("item_id", itemId),
                                Pair("task_id", taskId),
                                Pair("product_id", productId),
                                Pair(
                                    "shift_warehouse_id",
                                    userShift.warehouseId
                                )
                            )
                            analytics.track(
                                "hv_picking_zoom_click",
                                params.analyticValues()
                            )

                            view.get()?.displayZoomImageDialog(
                                description, photoUri, imageLoader
                            ) {}
                        }
                    }

                    val data = PickingFragmentField(
                        PickingFragmentField.PickingViewType.VIEW_PICKING_ITEM,
                        pickingPosition,
                        listener,
                        swipeListener,
                        imageListener
                    )

                    kitchenStratuses.add(data)
                }
            }
            result.addAll(kitchenStratuses)
        }

        // Partner rows are always read-only, like kitchen rows under the kitchen setting, and
        // their subheader is always added.
        if (partnerProducts.isNotEmpty()) {
            val partnerStratuses: MutableList<PickingFragmentField> = mutableListOf()
            partnerStratuses.add(
                PickingFragmentField(
                    PickingFragmentField.PickingViewType.VIEW_PICKING_STRATUM_COUNT_SUBHEADER,
                    PickingStratumFieldValue(
                        R.string.picking_task_partners_stratum,
                        partnerProducts.sumBy { it.quantityActual },
                        partnerProducts.sumBy { it.quantityExpected }
                    )
                )
            )
            partnerProducts.forEach { pickingPosition ->
                val listener = object : PickingFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        when (taskStatus) {
                            OrderTaskStatus.PENDING -> showErrorScanEvent()
                            else -> createErrorScanEvent(
                                SnackbarEvent.PICKING_PARTNER_POSITIONS_FORBIDDEN
                            )
                        }
                    }
                }

                val imageListener = object : PickingFragmentField.ImageClickCallback {

                    override fun onImageClicked(
                        description: String,
                        photoUri: String,
                        productId: String,
                        itemId: String?
                    ) {
                        val params = mapOf(
                            Pair("order_id", orderDetails.orderId),
                            Pair("item_id", itemId),
                            Pair("task_id", taskId),
                            Pair("product_id", productId),
                            Pair(
                                "shift_warehouse_id",
                                userShift.warehouseId
                            )
                        )
                        analytics.track(
                            "hv_picking_zoom_click",
                            params.analyticValues()
                        )

                        view.get()?.displayZoomImageDialog(
                            description, photoUri, imageLoader
                        ) {}
                    }
                }

                val data = PickingFragmentField(
                    PickingFragmentField.PickingViewType.VIEW_PICKING_ITEM,
                    pickingPosition,
                    listener,
                    fieldCallback = imageListener
                )
                partnerStratuses.add(data)
            }
            result.addAll(partnerStratuses)
        }

        return result
    }

    /**
     * Each view model names its cancelled-dialog method differently. With neither attached,
     * nothing is shown.
     */
    private fun createPickingTaskCancelledDialog() {
        when {
            ::pickingViewModel.isInitialized -> pickingViewModel.showTaskCancelledDialog()
            ::hubPickingViewModel.isInitialized -> hubPickingViewModel.showPickingTaskCancelledDialog()
        }
    }

    /**
     * Requests partner data for the ids of partner-owned boxes. Boxes without a partnerId are
     * filtered out before toString, so no null id becomes a string. Several boxes of one partner
     * yield repeated ids, which are passed on as they are. An order with no partner boxes still
     * calls the use case, with an empty list.
     */
    private suspend fun getPartners(orderDetails: OrderDetails) {
        getPartnersUseCase.execute(
            GetPartnersUseCase.RequestValues(
                orderDetails.boxesInfo
                    .filter { it.owner == OrderBoxOwner.PARTNER && it.partnerId != null }
                    .map { it.partnerId.toString() }
            )
        )
    }

    /**
     * When the setting is on, rows are stably sorted by whether they are fully picked. false sorts
     * before true, so unfinished rows come first and each group keeps its order. Example:
     * subheader, A at 2/2, B at 0/1, promo at 1/1 becomes subheader, B, A, promo.
     */
    private fun getSortedList(items: List<PickingFragmentField>): List<PickingFragmentField> {
        val partitionPickedProductsSetting = settingsContract.settings.hasPickedProductSwitchPosition()
        return if (partitionPickedProductsSetting) {
            items.sortedBy {
                val value = it.value
                if (value is OrderPromoItem) {
                    value.quantityActual == value.quantityExpected
                } else {
                    value is OrderProductItem && value.quantityActual == value.quantityExpected
                }
            }
        } else {
            items
        }
    }

    /**
     * The pending-task hint uses the no-clicks wording when that setting is on. The setting is
     * read at tap time.
     */
    private fun showErrorScanEvent() {
        if (settingsContract.settings.hasNoClicksPicking()) {
            createErrorScanEvent(SnackbarEvent.NEED_START_TASK_EXECUTION_WITH_NO_CLICKS)
        } else {
            createErrorScanEvent()
        }
    }

    /**
     * Must be called before observeTask's observers can fire, because each of them reads view.
     */
    fun linkView(fragmentView: PickingProductsFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    /**
     * Attaches the regular picking view model and subscribes three observers bound to
     * lifecycleOwner. Once called, pickingViewModel stays initialized, so all later actions go to
     * it even if the hub overload is also called.
     */
    fun observeTask(pickingViewModel: PickingTaskViewModel, lifecycleOwner: LifecycleOwner) {
        this.pickingViewModel = pickingViewModel

        pickingViewModel.progressVisibility.observe(lifecycleOwner, Observer { visibility ->
            Log.dr("Update progress: $visibility")
            // Rows stop reacting to taps while progress is shown. notifyDataSetChanged comes after
            // setting clickable so rows already on screen are rebound with the new flag.
            view.get()?.let { view ->
                fragmentAdapter.clickable = !visibility
                fragmentAdapter.notifyDataSetChanged()
                if (visibility)
                    view.showProgress()
                else
                    view.hideProgress()
            }
        })

        pickingViewModel.orderTask.observe(lifecycleOwner, Observer {
            Log.dr("PickingTask observed")
            // Applied only while a view is linked. An emission with no view leaves taskId and
            // taskStatus unchanged. The adapter is editable only while the task is running.
            view.get()?.run {
                taskId = it.taskId
                taskStatus = it.status
                fragmentAdapter.editable = it.status == OrderTaskStatus.RUNNING
            }
        })
        pickingViewModel.currentOrder.observe(lifecycleOwner, Observer {
            Log.dr("CurrentOrder observed")
            // Each order emission first starts a partner request on job. That request runs whether
            // or not a view is linked, while the rebuild below needs one.
            launchSilent(job = job) {
                getPartners(it)
            }
            // The hide flag comes from the latest orderTask value, which may still be null if no
            // task has been emitted yet. Handling that case is up to isHideCurrentOrderList.
            val isHideCurrentOrderList = pickingViewModel.orderTask.value.isHideCurrentOrderList(it, settingsContract.settings)
            view.get()?.run {
                // Bumped before replace so any delete dialog opened on the previous list skips its
                // removeAt.
                listVersion++
                fragmentAdapter.replace(createPickingFragmentFields(it, isHideCurrentOrderList))
            }
        })
    }

    /**
     * Public so promo rows can post through it. The call is dropped when no view model is
     * attached.
     */
    fun postPickingPromoPicked(promo: OrderPromoItem) {
        if (::pickingViewModel.isInitialized) {
            pickingViewModel.postPickingPromoPicked(promo)
        } else if (::hubPickingViewModel.isInitialized) {
            hubPickingViewModel.postPickingPromoPicked(promo)
        }
    }

    /**
     * The log line runs before clear, while the fragment name can still be read. cancelChildren
     * stops partner requests in flight and leaves job usable for later emissions.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        view.clear()
        job.cancelChildren()
    }

    /**
     * Hub overload, with the same three observers as the picking one. Routing checks
     * pickingViewModel first, so this view model receives actions only if the picking overload was
     * never called on this presenter.
     */
    fun observeTask(hubPickingViewModel: HubPickingViewModel, lifecycleOwner: LifecycleOwner) {
        this.hubPickingViewModel = hubPickingViewModel

        hubPickingViewModel.progressVisibility.observe(lifecycleOwner, Observer { visibility ->
            Log.dr("Update progress: $visibility")
            view.get()?.let { view ->
                fragmentAdapter.clickable = !visibility
                fragmentAdapter.notifyDataSetChanged()
                if (visibility)
                    view.showProgress()
                else
                    view.hideProgress()
            }
        })
        hubPickingViewModel.orderTask.observe(lifecycleOwner, Observer {
            Log.dr("HubPickingTask observed")
            view.get()?.run {
                taskId = it.taskId
                taskStatus = it.status
                fragmentAdapter.editable = it.status == OrderTaskStatus.RUNNING
            }
        })
        hubPickingViewModel.currentOrder.observe(lifecycleOwner, Observer {
            Log.dr("CurrentOrder observed")
            launchSilent(job = job) {
                getPartners(it)
            }
            // Hub orders never hide the list, so the header is always followed by the informers
            // and the products.
            view.get()?.run {
                listVersion++
                fragmentAdapter.replace(
                    createPickingFragmentFields(it, false))
            }
        })
    }
}

/*
 * Builds and refreshes the list of rows for the screen where a delivery or shipping task starts. A
 * fragment view is first linked through a weak reference. One of the two observeTask overloads
 * then subscribes to a view model's progress and task streams. Each task emission restarts a
 * repeating thirty-second refresh timer and replaces the adapter's rows with fields built for a
 * delivery, package pickup or shipping task. Callbacks inside those rows call the stored view
 * model or ask the linked view to show destinations. Call linkView before any observer fires, and
 * call unlinkView when the view goes away, which cancels the timer.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import android.os.CountDownTimer
import android.view.View

import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView.InteractBtn
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.order.ProductNomenclatureCategory
import ru.calvotor.darkstore.featureorder.domain.model.shipping.DeliveryShippingMethod
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderGroupStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryStartBagsValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryStartBoxValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryStartFragmentAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryStartGroupControlValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryStartInteractButtonValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryStartOrderControlValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryStartOrderLabelsValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryStartPackageInformerValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryStartPackageValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryStartProductValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryStartSafePackageValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryStartFragmentField
import ru.calvotor.darkstore.featureorder.presentation.interfaces.DeliveryStartFragmentView
import ru.calvotor.darkstore.featureorder.presentation.model.delivery.OrderMapAnalyticsScreens
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.ShippingTaskViewModel

import javax.inject.Provider

/**
 * Turns order tasks into adapter rows and wires their clicks back to the view models. Settings and
 * the user shift are read through their providers each time rows are built, so every rebuild uses
 * the values current at that moment.
 */
class DeliveryStartFragmentPresenter(
    val fragmentAdapter: DeliveryStartFragmentAdapter,
    val account: IAccount,
    val imageLoader: ImageLoader,
    val analytics: Analytics,
    val settingsContract: Provider<SettingsApiContract>,
    val userShift: Provider<IUserShift>
) {

    companion object {
        /**
         * Refresh period in seconds. It is converted to milliseconds and used as both the total
         * length and the tick interval of the countdown, so each timer finishes once per period.
         */
        const val TIMER_INTERVAL = 30L
    }

    /**
     * Assigned only in linkView. Reading it before linkView runs, as unlinkView and every observer
     * do, throws the lateinit exception. The weak reference lets the fragment be collected while
     * the presenter still exists, so every use checks get() for null.
     */
    lateinit var view: WeakReference<DeliveryStartFragmentView>

    /**
     * Set by the delivery overload of observeTask. sendDeliveryShowMapAnalytics and
     * sendDeliveryChoiceAddressAnalytics use it without checking, so that overload must run before
     * either of them.
     */
    lateinit var deliveryViewModel: DeliveryTaskViewModel
    /**
     * Set by the shipping overload of observeTask. The click handlers check isInitialized before
     * using it.
     */
    lateinit var shippingViewModel: ShippingTaskViewModel
    /**
     * Holds the single running refresh timer, so it can be cancelled before it is replaced or when
     * the view is unlinked.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        Log.d("init presenter")
    }

    // Periodically redraws the list and restarts itself
    private fun updateCountDownTimer() {
        // Cancelling first ensures that each task emission leaves exactly one timer running, never
        // several timers that would overlap.
        countDownTimer?.cancel()
        // The total length and the interval are both 30 000 ms, so the real work happens only in
        // onFinish, once per period.
        countDownTimer = object : CountDownTimer(
            TimeUnit.SECONDS.toMillis(TIMER_INTERVAL),
            TimeUnit.SECONDS.toMillis(TIMER_INTERVAL)
        ) {
            override fun onFinish() {
                view.get()
                // Rebinds every row without changing the list, so rows whose content depends on
                // the current time are redrawn.
                fragmentAdapter.notifyDataSetChanged()
                // Schedules the next period, which makes the refresh repeat until unlinkView or
                // the next task emission cancels it.
                updateCountDownTimer()
            }

            // Ticks inside a period are ignored, because only the end of the period triggers a
            // redraw.
            override fun onTick(millisUntilFinished: Long) = Unit
        }.apply { start() }
    }

    /**
     * Must run before the view models emit. The observers and unlinkView read the lateinit view
     * reference.
     */
    fun linkView(fragmentView: DeliveryStartFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        this.view = WeakReference(fragmentView)
    }

    /**
     * Picks which map screen constant goes to the delivery view model. True reports the screen
     * where the order starts, and false reports the screen for choosing an address.
     */
    fun sendDeliveryShowMapAnalytics(isDelivery: Boolean) {
        deliveryViewModel.onDeliveryShowMap(
            if (isDelivery)
                OrderMapAnalyticsScreens.ORDER_MAP_SCREEN_DELIVERY_ORDER_START.value
            else
                OrderMapAnalyticsScreens.ORDER_MAP_SCREEN_DELIVERY_ORDER_START_CHOSE_ADDRESS.value
        )
    }

    fun sendDeliveryChoiceAddressAnalytics() {
        deliveryViewModel.onDeliveryAddressChoice()
    }

    /**
     * Stops the periodic redraw and drops the view reference. After this, observers that are still
     * active skip their work, because view.get() returns null.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        // If the timer were not cancelled, it would keep calling notifyDataSetChanged on the
        // adapter every thirty seconds after the view is gone.
        countDownTimer?.cancel()
        view.clear()
    }

    /**
     * Subscribes to a delivery view model for the given lifecycle. The same presenter can also
     * serve a shipping view model through the other overload, and both paths write to the same
     * adapter.
     */
    fun observeTask(deliveryViewModel: DeliveryTaskViewModel, lifecycleOwner: LifecycleOwner) {
        this.deliveryViewModel = deliveryViewModel
        // While progress is shown, the adapter is made non-editable, and it becomes editable again
        // when progress hides. For example, an emission of true sets editable to false.
        deliveryViewModel.progressVisibility.observe(lifecycleOwner) { showProgress ->
            Log.dr("Update progress: $showProgress")
            // Once unlinkView has cleared the reference, emissions are ignored rather than
            // touching the adapter.
            if (view.get() != null) {
                fragmentAdapter.editable = showProgress.not()
            }
        }
        deliveryViewModel.orderTask.observe(lifecycleOwner) { orderTask ->
            Log.dr("DeliveryTask observed")
            if (view.get() != null) {
                // Each new task restarts the thirty-second period, so the next automatic redraw
                // comes a full period after this rebuild.
                updateCountDownTimer()
                // Package pickup tasks get a variant of the list that adds a courier package
                // informer and a safe package row. All other tasks get the standard delivery list.
                val deliveryStartFields = if (orderTask.isPackagePickUpOrderTask()) {
                    createPickupDeliveryFragmentFields(orderTask)
                } else {
                    createDeliveryFragmentFields(orderTask)
                }
                // The whole row list is swapped on every emission, so the rows always reflect only
                // the latest task.
                fragmentAdapter.replace(deliveryStartFields)
            }
        }
    }

    /**
     * The row order is: a header, an optional informer, then for each order in progress its
     * control, comment, labels and package rows, with a divider between orders, and finally a map
     * button.
     */
    private fun createPickupDeliveryFragmentFields(orderTask: OrderTask): List<DeliveryStartFragmentField> {

        val orderDeliveryFields = ArrayList<DeliveryStartFragmentField>()

        orderDeliveryFields.add(
            DeliveryStartFragmentField(
                DeliveryStartFragmentField.ViewType.VIEW_HEADER_DELIVERY,
                R.string.delivery_order_start_header
            )
        )

        // Orders with any other status are left out everywhere below, including the destinations
        // the map button offers.
        val orders = orderTask.orders.filter { it.status == OrderStatus.IN_PROGRESS }
        // The informer appears once for the whole list, and only when at least one order in
        // progress is itself a pickup order.
        if (orders.any { it.isPackagePickupOrderTask() }) {
            orderDeliveryFields.add(
                DeliveryStartFragmentField(
                    DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_PACKAGE_INFORMER,
                    DeliveryStartPackageInformerValue(
                        R.string.delivery_order_informer_courier_pack
                    )
                )
            )
        }
        // Reorder is enabled only when auto dispatching is off, and never for the first order.
        // With three orders and auto dispatching off, the flags are false, true and true.
        orders.forEachIndexed { orderIndex, order ->
            val isReorderTaskEnabled = !settingsContract.get().settings.hasAutoDispatching() &&
                    orderIndex != 0
            orderDeliveryFields.add(
                DeliveryStartFragmentField(
                    DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ORDER_CONTROLS,
                    DeliveryStartOrderControlValue(
                        order.customerAddress, order.dueDate, order.deliveryTimeInterval,
                        isReorderTaskEnabled
                    ),
                    object : DeliveryStartFragmentField.FieldClickCallback {
                        // This callback captures its own order, so a click reorders that specific
                        // order.
                        override fun onFieldClicked() {
                            // Guards against the lateinit exception if a click arrives before a
                            // delivery view model has been stored.
                            if (::deliveryViewModel.isInitialized) {
                                deliveryViewModel.onReorderOrderClicked(order)
                            }
                        }
                    }
                )
            )

            // The comment row is added only when the address comment is neither null nor empty.
            if (order.customerAddress.comment.isNullOrEmpty().not()) {
                orderDeliveryFields.add(
                    DeliveryStartFragmentField(
                        DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ORDER_COMMENT,
                        order.customerAddress.comment
                    )
                )
            }

            // The labels row is always added, even when this list stays empty. It then carries
            // only the weight. The kitchen label is the only category this code adds.
            val labels = ArrayList<ProductNomenclatureCategory>()
            if (order.hasPartnerProducts) {
                labels.add(ProductNomenclatureCategory.KITCHEN)
            }
            orderDeliveryFields.add(
                DeliveryStartFragmentField(
                    DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ORDER_LABELS,
                    DeliveryStartOrderLabelsValue(
                        labels, order.weightInKilograms
                    )
                )
            )
            // For a pickup order, a single safe package row without a divider or delete button
            // replaces the package, box and oversized rows.
            if (order.isPackagePickupOrderTask()) {
                orderDeliveryFields.add(
                    DeliveryStartFragmentField(
                        DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ITEM_SAFE_PACKAGE,
                        DeliveryStartSafePackageValue(
                            hasDivider = false,
                            hasDeleteButton = false
                        )
                    )
                )
            } else {
                // A package row gets a divider unless it is the last package and nothing follows
                // it in this order. With two packages and no boxes or oversized products, the
                // flags are true then false. With one box added, they are true, true, and the box
                // row gets false.
                order.packages.forEachIndexed { packageIndex, orderPackageItem ->
                    val isAddDivider = packageIndex !=
                            order.packages.lastIndex
                            || order.boxesInfo.isEmpty().not()
                            || order.oversizedProducts.isEmpty().not()

                    // A package with a null barcode is shown with an empty string.
                    orderDeliveryFields.add(
                        DeliveryStartFragmentField(
                            DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ITEM_PACKAGE,
                            DeliveryStartPackageValue(orderPackageItem.barcode.orEmpty(), isAddDivider)
                        )
                    )
                }
                // A box row gets a divider unless it is the last box and no oversized product rows
                // follow it.
                order.boxesInfo.forEachIndexed { boxInfoIndex, orderBoxInfo ->
                    val isAddDivider = boxInfoIndex !=
                            order.boxesInfo.lastIndex || order.oversizedProducts.isEmpty().not()

                    orderDeliveryFields.add(
                        DeliveryStartFragmentField(
                            DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ITEM_BOXES,
                            DeliveryStartBoxValue(orderBoxInfo, isAddDivider)
                        )
                    )
                }
                // An oversized row gets a divider for every item except the last. Each row shows
                // the product and its actual quantity.
                order.oversizedProducts.forEachIndexed { productOversizedIndex, productOversized ->
                    orderDeliveryFields.add(
                        DeliveryStartFragmentField(
                            DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ITEM_OVERSIZED,
                            DeliveryStartProductValue(
                                productOversized.product,
                                productOversized.quantityActual,
                                productOversizedIndex != order.oversizedProducts.lastIndex
                            )
                        )
                    )
                }
            }

            // An edgeless divider separates consecutive orders, so none is added after the last
            // one.
            if (orderIndex != orders.lastIndex) {
                orderDeliveryFields.add(
                    DeliveryStartFragmentField(
                        DeliveryStartFragmentField.ViewType.VIEW_DIVIDER_EDGELESS,
                        true
                    )
                )
            }
        }

        // The map button is always appended, even when no orders are in progress.
        orderDeliveryFields.add(
            DeliveryStartFragmentField(
                DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_INTERACT_CONTROLS,
                DeliveryStartInteractButtonValue(
                    listOf(
                        InteractBtn(
                            View.OnClickListener {
                                // The click uses the orders filtered when the rows were built, not
                                // any newer task.
                                val orderDeliveryDestinations = orders.map {
                                    it.customerAddress
                                }
                                // Exactly one destination is shown directly. Any other count goes
                                // to the selection dialog, including zero, which passes an empty
                                // list. Both calls are skipped if the view is gone.
                                if (orderDeliveryDestinations.size == 1) {
                                    view.get()?.showDeliveryDestination(orderDeliveryDestinations.first())
                                } else {
                                    view.get()?.showDeliveryDestinationsDialog(orderDeliveryDestinations)
                                }
                            },
                            R.string.delivery_button_interact_map,
                            R.drawable.ic_map_24dp,
                        )
                    ),
                    hasExtraPadding = true
                )
            )

        )


        return orderDeliveryFields
    }

    /**
     * Builds the same rows as the pickup variant, except that there is no informer, and the
     * package, box and oversized rows are always used instead of a safe package row.
     */
    private fun createDeliveryFragmentFields(orderTask: OrderTask):
            List<DeliveryStartFragmentField> {
        val orderDeliveryFields = ArrayList<DeliveryStartFragmentField>()

        orderDeliveryFields.add(
            DeliveryStartFragmentField(
                DeliveryStartFragmentField.ViewType.VIEW_HEADER_DELIVERY,
                R.string.delivery_order_start_header
            )
        )

        // Only orders in progress become rows or map destinations.
        val orders = orderTask.orders.filter { it.status == OrderStatus.IN_PROGRESS }
        // The reorder flag follows the same rule as the pickup variant: it is off for the first
        // order and whenever auto dispatching is enabled.
        orders.forEachIndexed { orderIndex, order ->
            val isReorderTaskEnabled = !settingsContract.get().settings.hasAutoDispatching() &&
                    orderIndex != 0
            orderDeliveryFields.add(
                DeliveryStartFragmentField(
                    DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ORDER_CONTROLS,
                    DeliveryStartOrderControlValue(
                        order.customerAddress, order.dueDate, order.deliveryTimeInterval,
                        isReorderTaskEnabled
                    ),
                    object : DeliveryStartFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            if (::deliveryViewModel.isInitialized) {
                                deliveryViewModel.onReorderOrderClicked(order)
                            }
                        }
                    }
                )
            )

            if (order.customerAddress.comment.isNullOrEmpty().not()) {
                orderDeliveryFields.add(
                    DeliveryStartFragmentField(
                        DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ORDER_COMMENT,
                        order.customerAddress.comment
                    )
                )
            }

            val labels = ArrayList<ProductNomenclatureCategory>()
            if (order.hasPartnerProducts) {
                labels.add(ProductNomenclatureCategory.KITCHEN)
            }
            orderDeliveryFields.add(
                DeliveryStartFragmentField(
                    DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ORDER_LABELS,
                    DeliveryStartOrderLabelsValue(
                        labels, order.weightInKilograms
                    )
                )
            )

            // The divider rule matches the pickup variant. The last package has a divider only
            // when box or oversized rows follow it in the same order.
            order.packages.forEachIndexed { packageIndex, orderPackageItem ->
                val isAddDivider = packageIndex !=
                        order.packages.lastIndex
                        || order.boxesInfo.isEmpty().not()
                        || order.oversizedProducts.isEmpty().not()

                orderDeliveryFields.add(
                    DeliveryStartFragmentField(
                        DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ITEM_PACKAGE,
                        DeliveryStartPackageValue(orderPackageItem.barcode.orEmpty(), isAddDivider)
                    )
                )
            }
            // The last box has a divider only when oversized rows follow it.
            order.boxesInfo.forEachIndexed { boxInfoIndex, orderBoxInfo ->
                val isAddDivider = boxInfoIndex !=
                        order.boxesInfo.lastIndex || order.oversizedProducts.isEmpty().not()

                orderDeliveryFields.add(
                    DeliveryStartFragmentField(
                        DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ITEM_BOXES,
                        DeliveryStartBoxValue(orderBoxInfo, isAddDivider)
                    )
                )
            }
            // No divider follows the final oversized product, because the edgeless order divider
            // or the map button comes next.
            order.oversizedProducts.forEachIndexed { productOversizedIndex, productOversized ->
                orderDeliveryFields.add(
                    DeliveryStartFragmentField(
                        DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ITEM_OVERSIZED,
                        DeliveryStartProductValue(
                            productOversized.product,
                            productOversized.quantityActual,
                            productOversizedIndex != order.oversizedProducts.lastIndex
                        )
                    )
                )
            }

            // Orders are separated by edgeless dividers, so none follows the last one.
            if (orderIndex != orders.lastIndex) {
                orderDeliveryFields.add(
                    DeliveryStartFragmentField(
                        DeliveryStartFragmentField.ViewType.VIEW_DIVIDER_EDGELESS,
                        true
                    )
                )
            }
        }

        orderDeliveryFields.add(
            DeliveryStartFragmentField(
                DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_INTERACT_CONTROLS,
                DeliveryStartInteractButtonValue(
                    listOf(
                        InteractBtn(
                            View.OnClickListener {
                                // The destinations come from the orders captured at build time. A
                                // single address is shown directly, and any other count opens the
                                // dialog.
                                val orderDeliveryDestinations = orders.map { it.customerAddress }
                                if (orderDeliveryDestinations.size == 1) {
                                    view.get()?.showDeliveryDestination(orderDeliveryDestinations.first())
                                } else {
                                    view.get()?.showDeliveryDestinationsDialog(orderDeliveryDestinations)
                                }
                            },
                            R.string.delivery_button_interact_map,
                            R.drawable.ic_map_24dp,
                        )
                    ),
                    hasExtraPadding = true
                )
            )
        )

        return orderDeliveryFields
    }

    /**
     * This is the shipping counterpart of the delivery overload. It stores the view model that the
     * shipping click handlers check before using it.
     */
    fun observeTask(shippingViewModel: ShippingTaskViewModel, lifecycleOwner: LifecycleOwner) {
        this.shippingViewModel = shippingViewModel
        // The adapter is editable only while no progress is shown, as in the delivery path.
        shippingViewModel.progressVisibility.observe(lifecycleOwner) { showProgress ->
            Log.dr("Update progress: $showProgress")
            if (view.get() != null) {
                fragmentAdapter.editable = showProgress.not()
            }
        }
        // Shipping tasks always use the shipping builder, with no pickup variant.
        shippingViewModel.orderTask.observe(lifecycleOwner) { task ->
            Log.dr("ShippingTask observed")
            if (view.get() != null) {
                // Restarting the timer here keeps one thirty-second redraw cycle per linked view.
                updateCountDownTimer()
                fragmentAdapter.replace(
                    createShippingFragmentFields(task)
                )
            }
        }
    }

    /**
     * The row order is: a header, an optional partner service button, then for each warehouse
     * group in progress its control, route description and bag rows, with dividers between groups.
     * After that come a map button and an optional button for the second shipping method.
     */
    private fun createShippingFragmentFields(orderTask: OrderTask): List<DeliveryStartFragmentField> {

        val shippingFields = ArrayList<DeliveryStartFragmentField>()

        shippingFields.add(
            DeliveryStartFragmentField(
                DeliveryStartFragmentField.ViewType.VIEW_HEADER_DELIVERY,
                R.string.shipping_order_start_header
            )
        )

        // The partner service button needs all three conditions: the task is pending, the user has
        // management permission, and the settings enable the partner shipping service. It sits
        // near the top, before the groups.
        if (orderTask.status == OrderTaskStatus.PENDING &&
            userShift.get().hasManagementPermission() &&
            settingsContract.get().settings.hasPartnerShippingService()
        ) {
            shippingFields.add(
                DeliveryStartFragmentField(
                    DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_INTERACT_CONTROLS,
                    DeliveryStartInteractButtonValue(
                        listOf(
                            InteractBtn(
                                View.OnClickListener {
                                    // Guards against the lateinit exception before finishing the
                                    // task with the partner service method.
                                    if (::shippingViewModel.isInitialized) {
                                        shippingViewModel.onFinishShippingTaskClicked(
                                            DeliveryShippingMethod.PARTNER_SERVICE
                                        )
                                    }
                                },
                                R.string.shipping_button_interact_partner_service,
                            )
                        ),
                        hasExtraPadding = false
                    )
                )
            )
        }

        // Only groups in progress become rows and map destinations.
        val orderGroups = orderTask.groups.filter {
            it.status == OrderGroupStatus.IN_PROGRESS
        }
        // The reorder flag is off for the first group and whenever auto dispatching is on. With
        // two groups and auto dispatching off, the flags are false and true.
        orderGroups.forEachIndexed { orderIndex, orderGroup ->
            val isReorderTaskEnabled = !settingsContract.get().settings.hasAutoDispatching() &&
                    orderIndex != 0
            shippingFields.add(
                DeliveryStartFragmentField(
                    DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_GROUP_CONTROLS,
                    DeliveryStartGroupControlValue(
                        orderGroup.warehouse, orderGroup.dueDate,
                        isReorderTaskEnabled
                    ),
                    object : DeliveryStartFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            if (::shippingViewModel.isInitialized) {
                                shippingViewModel.onReorderGroupClicked(orderGroup)
                            }
                        }
                    }
                )
            )

            // The warehouse route description reuses the order comment row type and is added only
            // when it is neither null nor empty.
            if (orderGroup.warehouse.routeDescription.isNullOrEmpty().not()) {
                shippingFields.add(
                    DeliveryStartFragmentField(
                        DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ORDER_COMMENT,
                        orderGroup.warehouse.routeDescription
                    )
                )
            }

            // Bags are collected from the task's orders that belong to this group and are still in
            // progress. The bags of all those orders are joined into one list in order.
            val bags = orderTask.orders
                .filter { orderGroup.orderIds.contains(it.orderId) }
                .filter { it.status == OrderStatus.IN_PROGRESS }
                .flatMap { it.bags }

            // Dividers run across the combined bag list of the group, not per order. With three
            // bags from two orders, the flags are true, true and false.
            bags.forEachIndexed { bagIndex, bagCount ->
                shippingFields.add(
                    DeliveryStartFragmentField(
                        DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ITEM_BAGS,
                        DeliveryStartBagsValue(bagCount, bagIndex != bags.lastIndex)
                    )
                )
            }

            // An edgeless divider separates consecutive groups, so none follows the last one.
            if (orderIndex != orderGroups.lastIndex) {
                shippingFields.add(
                    DeliveryStartFragmentField(
                        DeliveryStartFragmentField.ViewType.VIEW_DIVIDER_EDGELESS,
                        true
                    )
                )
            }
        }

        // Unlike the delivery map button, this one always opens the warehouse dialog, even for a
        // single group or none.
        shippingFields.add(
            DeliveryStartFragmentField(
                DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_INTERACT_CONTROLS,
                DeliveryStartInteractButtonValue(
                    listOf(
                        InteractBtn(
                            View.OnClickListener {
                                // The warehouses come from the groups filtered at build time.
                                view.get()?.showWarehouseDestinationsDialog(
                                    orderGroups.map { it.warehouse }
                                )
                            },
                            R.string.delivery_button_interact_map,
                            R.drawable.ic_map_24dp,
                        )
                    ),
                    hasExtraPadding = true
                )
            )

        )

        // The second finish button needs only a pending task and management permission. When the
        // partner setting is also on, both finish buttons appear, one at the top and one here at
        // the bottom.
        if (orderTask.status == OrderTaskStatus.PENDING && userShift.get().hasManagementPermission()) {
            shippingFields.add(
                DeliveryStartFragmentField(
                    DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_INTERACT_CONTROLS,
                    DeliveryStartInteractButtonValue(
                        listOf(
                            InteractBtn(
                                View.OnClickListener {
                                    if (::shippingViewModel.isInitialized) {
                                        shippingViewModel.onFinishShippingTaskClicked(
                                            DeliveryShippingMethod.CITY_MOBIL
                                        )
                                    }
                                },
                                R.string.shipping_button_interact_city_mobil,
                            )
                        ),
                        hasExtraPadding = false
                    )
                )
            )
        }

        // The list always holds at least the header and the map button.
        return shippingFields
    }
}

/*
 * Builds the rows of an order information list and sends taps on those rows to whichever task view
 * model the screen attached. A fragment calls linkView and then one observeTask overload. That
 * overload stores its view model in a lateinit field and mirrors progress visibility to the view.
 * On each task emission it sets the toolbar, restarts a 30-second timer that refreshes the
 * adapter, and re-registers a call-button observer. The create...Fields methods turn order,
 * history and button state into OrderInfoFragmentField lists, and click handlers choose their
 * target by testing which lateinit view model is initialized.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import android.os.CountDownTimer

import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdmin
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryDetails
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistorySection
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderOwnerType
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderResponsible
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState.CustomerCallButtonType.BUTTON_ENABLED
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState.CustomerCallButtonType.BUTTON_PROGRESS_DISABLED
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderHistoryTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderOperationMode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskShippingMethod
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.presentation.activity.HistoryOrdersActivity
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoActiveStatusPayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoHistoryStatusPayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoOrderBoxesHeaderPayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoPackageItemPayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoProductItemPayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoProductsProgressPayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoPromoItemPayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoResponsiblePayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoSafePackagePayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoTaskHistoryItemPayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoTaskOrderItemPayload
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderInfoFragmentField
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderInfoFragmentField.OrderInfoViewType
import ru.calvotor.darkstore.featureorder.presentation.interfaces.OrderInfoFragmentView
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AcceptanceTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HistoryOrdersActivityViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackagePickingTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.SelfPickupTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.ShippingTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.UnpackTaskViewModel

import javax.inject.Provider

/**
 * Dependencies: analytics records customer calls, and fragmentAdapter is refreshed when each
 * countdown ends. settingsDataSource supplies the cancel flags read by
 * createResponsibleButtonFields. settingsContract is a Provider whose get() is called each time
 * admin or responsible buttons are built, so the settings current at that moment are used. account
 * supplies the profile id and the roles that decide which buttons appear.
 */
class OrderInfoFragmentPresenter(
    val analytics: Analytics,
    val fragmentAdapter: OrderInfoAdapter,
    val settingsDataSource: SettingsDataSource,
    val settingsContract: Provider<SettingsApiContract>,
    val account: IAccount
) {
    init {
        Log.d("init presenter")
    }

    companion object {
        /**
         * Seconds. updateCountDownTimer converts it to 30,000 ms and uses it as both the total
         * duration and the tick interval, so each timer runs 30 seconds and then finishes once.
         */
        const val TIMER_INTERVAL = 30L
    }

    /**
     * Lateinit, so linkView must run before unlinkView, any observeTask overload or any button
     * tap, because each of them reads this field and an unset lateinit throws. It is held weakly
     * so the presenter does not keep the view reachable. Every use goes through get() and does
     * nothing when it returns null.
     */
    lateinit var view: WeakReference<OrderInfoFragmentView>
    /**
     * Set by each observeTask call to the id of the order being shown. The observer lambdas
     * created there look the order up with their own orderId argument.
     */
    lateinit var orderId: String

    /**
     * Each observeTask overload sets one of these, and nothing in this class resets them. Click
     * handlers and hasCancel pick a target by testing isInitialized in a fixed order. When several
     * are set, the first one in that order wins, not the most recent observeTask call.
     */
    lateinit var acceptanceViewModel: AcceptanceTaskViewModel
    lateinit var adminTaskViewModel: AdminTaskViewModel
    lateinit var deliveryViewModel: DeliveryTaskViewModel
    lateinit var historyViewModel: HistoryOrdersActivityViewModel
    lateinit var hubPickingViewModel: HubPickingViewModel
    lateinit var packagePickingViewModel: PackagePickingTaskViewModel
    lateinit var packageUnpackViewModel: PackageUnpackTaskViewModel
    lateinit var pickingViewModel: PickingTaskViewModel
    lateinit var selfPickupViewModel: SelfPickupTaskViewModel
    lateinit var shippingViewModel: ShippingTaskViewModel
    lateinit var unpackViewModel: UnpackTaskViewModel

    /**
     * The timer currently running. It is kept so updateCountDownTimer can cancel it before
     * starting a new one and unlinkView can cancel it when the view goes away.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The last call-button observer registered by the picking overload. It is kept so exactly that
     * observer can be removed on the next emission. The other overloads instead remove every
     * observer bound to the lifecycle owner.
     */
    private var pickingCallButtonObserver: OrderInfoFragmentPresenterObserveTask4? = null

    //region for export presenter interface

    fun linkView(fragmentView: OrderInfoFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        // Replaces any earlier reference, so calling linkView again points all later callbacks at
        // the new view.
        this.view = WeakReference(fragmentView)
    }

    fun unlinkView() {
        val linkedView = view.get()
        Log.d("view: ${linkedView?.getSimpleName()}")
        // Stops the pending timer so its onFinish does not fire and restart the refresh loop after
        // the view is detached.
        countDownTimer?.cancel()
        // Observers registered in observeTask stay attached to their lifecycle owner. After this
        // clear, the observer lambdas in this class and the button lambdas find no view and skip
        // their work.
        view.clear()
    }

    //endregion

    //region common operations

    //region view

    internal fun createOrderDetailsFields(
        orderDetails: OrderDetails,
        taskStage: OrderTaskType,
        taskStatus: OrderTaskStatus,
        responsible: OrderResponsible?,
        operationMode: OrderOperationMode?
    ): List<OrderInfoFragmentField> {

        // Rows are appended in display order: header, optional boxes header, number, time, status
        // log, warehouse rows, address, door code, leave-at-door, takeout comment, address
        // comment. Example: a cross-docking order at DELIVERY with no intermediate warehouse, an
        // empty intercom, leaveAtTheDoor false and no comments yields five rows. They are the
        // header, the number, a CUSTOMER_ACCEPTED time, the status log and the destination.
        val fields = mutableListOf<OrderInfoFragmentField>()

        fields.add(OrderInfoFragmentField(
            viewType = OrderInfoViewType.VIEW_ORDER_INFO_HEADER,
            value = OrderInfoTaskOrderItemPayload(
                type = taskStage,
                orderDetails = orderDetails,
                operationMode = operationMode
            )
        ))

        // The boxes header appears for SHIPPING always and for ACCEPTANCE unless the mode is
        // MAINTAIN. A null operationMode is not MAINTAIN, so the header still shows in that case.
        // Other stages skip it.
        when (taskStage) {
            OrderTaskType.ACCEPTANCE -> {
                if (operationMode != OrderOperationMode.MAINTAIN)
                    fields.add(
                        OrderInfoFragmentField(
                            viewType = OrderInfoViewType.VIEW_ORDER_INFO_BOXES_HEADER,
                            value = OrderInfoOrderBoxesHeaderPayload(
                                orderDetails = orderDetails
                            )
                        ))
            }
            OrderTaskType.SHIPPING -> {
                fields.add(
                    OrderInfoFragmentField(
                        viewType = OrderInfoViewType.VIEW_ORDER_INFO_BOXES_HEADER,
                        value = OrderInfoOrderBoxesHeaderPayload(
                            orderDetails = orderDetails
                        )
                    ))
            }
            else -> Unit
        }

        // The number value is the same either way. A package pickup order only switches the row
        // type to the return-number variant.
        when (orderDetails.isPackagePickupOrderTask()) {
            true -> fields.add(OrderInfoFragmentField(
                viewType = OrderInfoViewType.VIEW_ORDER_INFO_RETURN_NUMBER,
                value = orderDetails.number
            ))
            false -> fields.add(OrderInfoFragmentField(
                viewType = OrderInfoViewType.VIEW_ORDER_INFO_NUMBER,
                value = orderDetails.number
            ))
        }

        // Only the label type changes. Cross-docking orders at PICKING or DELIVERY show acceptedAt
        // as a customer-accepted time, and every other case shows the same acceptedAt as a created
        // time.
        val orderTimeFieldType = if (
            orderDetails.isCrossDockingOrderTask() && (taskStage == OrderTaskType.PICKING || taskStage == OrderTaskType.DELIVERY)
        ) {
            OrderInfoViewType.VIEW_ORDER_INFO_CUSTOMER_ACCEPTED
        } else {
            OrderInfoViewType.VIEW_ORDER_INFO_CREATED
        }

        fields.add(OrderInfoFragmentField(
            viewType = orderTimeFieldType,
            value = orderDetails.acceptedAt
        ))

        // The status log row receives stage, status, responsible and mode in one payload.
        // responsible may be null here.
        fields.add(
            OrderInfoFragmentField(
                viewType = OrderInfoViewType.VIEW_ORDER_INFO_STATUS_LOG,
                value = OrderInfoActiveStatusPayload(
                    type = taskStage,
                    status = taskStatus,
                    orderDetails = orderDetails,
                    responsible = responsible,
                    operationMode = operationMode
                )
            ))

        // When an intermediate warehouse exists, its name row is always added. A route comment row
        // follows only when routeDescription is neither null nor empty.
        orderDetails.intermediateWarehouse?.let { warehouse ->
            fields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoViewType.VIEW_ORDER_INFO_WAREHOUSE_DESTINATION,
                    value = warehouse.name
                ))
            if (!warehouse.routeDescription.isNullOrEmpty()) {
                fields.add(
                    OrderInfoFragmentField(
                        viewType = OrderInfoViewType.VIEW_ORDER_INFO_WAREHOUSE_COMMENT,
                        value = warehouse.routeDescription
                    ))
            }
        }
        // HUB_PICKING adds a further WAREHOUSE_DESTINATION row holding the delivery house address.
        // Together with an intermediate warehouse, the list can then hold two rows of that type.
        if (taskStage == OrderTaskType.HUB_PICKING) {

            fields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoViewType.VIEW_ORDER_INFO_WAREHOUSE_DESTINATION,
                    value = orderDetails.deliveryDestination.houseAddress
                ))
        }
        // Cross-docking orders at UNPICKING get the same extra house-address row as HUB_PICKING.
        // The two conditions cannot both hold because they test different stages.
        if (orderDetails.isCrossDockingOrderTask() && taskStage == OrderTaskType.UNPICKING) {
            fields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoViewType.VIEW_ORDER_INFO_WAREHOUSE_DESTINATION,
                    value = orderDetails.deliveryDestination.houseAddress
                ))
        }

        // The destination row carries the whole customerAddress object, while the door code row
        // below carries only the intercom string.
        fields.add(OrderInfoFragmentField(
            viewType = OrderInfoViewType.VIEW_ORDER_INFO_DESTINATION,
            value = orderDetails.customerAddress
        ))
        if (!orderDetails.deliveryDestination.intercom.isNullOrEmpty()) {
            fields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoViewType.VIEW_ORDER_INFO_DOOR_CODE,
                    value = orderDetails.deliveryDestination.intercom
                ))
        }

        // Added only when the flag is set, so the value of this row is always true.
        if (orderDetails.customerAddress.leaveAtTheDoor) {
            fields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoViewType.VIEW_ORDER_INFO_LEAVE_AT_THE_DOOR,
                    value = orderDetails.customerAddress.leaveAtTheDoor
                ))
        }

        // A null takeoutRequest makes the safe call yield null, and isNullOrEmpty treats that as
        // empty, so orders without a takeout request get no row.
        if (!orderDetails.takeoutRequest?.comment.isNullOrEmpty()) {
            fields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoViewType.VIEW_ORDER_TAKEOUT_COMMENT,
                    value = orderDetails.takeoutRequest?.comment ?: ""
                ))
        }

        if (!orderDetails.customerAddress.comment.isNullOrEmpty()) {
            fields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoViewType.VIEW_ORDER_INFO_COMMENT,
                    value = orderDetails.customerAddress.comment
                ))
        }

        return fields
    }

    internal fun createOrderItemsFields(
        orderDetails: OrderDetails,
        taskType: OrderTaskType
    ): List<OrderInfoFragmentField> {

        // Splits products into groups by ownerType. Each non-empty group becomes a header row
        // followed by one row per item, in this order: unowned, dark store with promos, dark
        // kitchen, partner, then packages. A product whose ownerType matches none of the four
        // filters gets no row.
        val fields = mutableListOf<OrderInfoFragmentField>()

        val products = orderDetails.products.filter {
            (it.ownerType == null) || (it.ownerType == OrderOwnerType.UNKNOWN)
        }
        val promos = orderDetails.promos

        val darkStoreProducts = orderDetails.products.filter {
            it.ownerType == OrderOwnerType.DARK_STORE
        }
        val darkKitchenProducts = orderDetails.products.filter {
            it.ownerType == OrderOwnerType.DARK_KITCHEN
        }
        val partnerProducts = orderDetails.products.filter {
            it.ownerType == OrderOwnerType.PARTNER
        }

        // The header of this group counts the whole order through products.size and
        // productsQuantity, not only the unowned items listed under it. Example: three unowned and
        // two dark store products give a header size of 5 above three item rows.
        if (products.isNotEmpty()) {
            val offerFields = mutableListOf<OrderInfoFragmentField>()
            offerFields.add(OrderInfoFragmentField(
                viewType = OrderInfoViewType.VIEW_ORDER_INFO_PRODUCTS_HEADER,
                value = OrderInfoProductsProgressPayload(
                    name = R.string.order_info_items_header,
                    productsSize = orderDetails.products.size,
                    productsQuantity = orderDetails.productsQuantity
                )
            ))
            products
                .forEach {
                    // DELIVERY shows quantityActual and any other stage shows quantityExpected.
                    // orderedQuantity is passed unchanged in both cases, and each product group
                    // below repeats the same rule.
                    offerFields.add(
                        OrderInfoFragmentField(
                            viewType = OrderInfoViewType.VIEW_ORDER_INFO_PRODUCTS,
                            value = OrderInfoProductItemPayload(
                                product = it.product,
                                orderedQuantity = it.orderedQuantity,
                                quantity = if (taskType == OrderTaskType.DELIVERY)
                                    it.quantityActual
                                else
                                    it.quantityExpected
                            )
                        ))
                }
            fields.addAll(offerFields)
        }

        // Promos join the dark store group, so the group appears when either list is non-empty.
        // Example: dark store products ordered 3 and 1, plus one promo expecting 2, give
        // productsSize 3 and productsQuantity 3 + 1 + 2 = 6. Promo rows follow the product rows.
        if (darkStoreProducts.isNotEmpty() || promos.isNotEmpty()) {
            val offerFields = mutableListOf<OrderInfoFragmentField>()

            offerFields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoViewType.VIEW_ORDER_INFO_PRODUCTS_HEADER,
                    value = OrderInfoProductsProgressPayload(
                        name = R.string.order_info_darkstore_items_header,
                        productsSize = darkStoreProducts.size + promos.size,
                        productsQuantity = darkStoreProducts.sumOf { it.orderedQuantity } + promos.sumOf { it.quantityExpected }
                    )
                ))

            darkStoreProducts
                .forEach {
                    offerFields.add(
                        OrderInfoFragmentField(
                            viewType = OrderInfoViewType.VIEW_ORDER_INFO_PRODUCTS,
                            value = OrderInfoProductItemPayload(
                                product = it.product,
                                orderedQuantity = it.orderedQuantity,
                                quantity = if (taskType == OrderTaskType.DELIVERY)
                                    it.quantityActual
                                else
                                    it.quantityExpected
                            )
                        ))
                }
            promos
                .forEach {
                    offerFields.add(
                        OrderInfoFragmentField(
                            viewType = OrderInfoViewType.VIEW_ORDER_INFO_PROMOS,
                            value = OrderInfoPromoItemPayload(
                                description = it.description,
                                quantity = it.quantityExpected
                            )
                        ))
                }
            fields.addAll(offerFields)
        }

        // The dark kitchen header counts only its own items and sums their orderedQuantity.
        if (darkKitchenProducts.isNotEmpty()) {
            val offerFields = mutableListOf<OrderInfoFragmentField>()
            offerFields.add(OrderInfoFragmentField(
                viewType = OrderInfoViewType.VIEW_ORDER_INFO_PRODUCTS_HEADER,
                value = OrderInfoProductsProgressPayload(
                    name = R.string.order_info_items_kitchen_header,
                    productsSize = darkKitchenProducts.size,
                    productsQuantity = darkKitchenProducts.sumOf { it.orderedQuantity }
                )
            ))
            darkKitchenProducts
                .forEach {
                    offerFields.add(
                        OrderInfoFragmentField(
                            viewType = OrderInfoViewType.VIEW_ORDER_INFO_PRODUCTS,
                            value = OrderInfoProductItemPayload(
                                product = it.product,
                                orderedQuantity = it.orderedQuantity,
                                quantity = if (taskType == OrderTaskType.DELIVERY)
                                    it.quantityActual
                                else
                                    it.quantityExpected
                            )
                        )
                    )
                }
            fields.addAll(offerFields)
        }

        // The partner group is built the same way as the dark kitchen group, with its own header
        // string.
        if (partnerProducts.isNotEmpty()) {
            val offerFields = mutableListOf<OrderInfoFragmentField>()
            offerFields.add(OrderInfoFragmentField(
                viewType = OrderInfoViewType.VIEW_ORDER_INFO_PRODUCTS_HEADER,
                value = OrderInfoProductsProgressPayload(
                    name = R.string.order_info_items_partners_header,
                    productsSize = partnerProducts.size,
                    productsQuantity = partnerProducts.sumOf { it.orderedQuantity }
                )
            ))
            partnerProducts
                .forEach {
                    offerFields.add(
                        OrderInfoFragmentField(
                            viewType = OrderInfoViewType.VIEW_ORDER_INFO_PRODUCTS,
                            value = OrderInfoProductItemPayload(
                                product = it.product,
                                orderedQuantity = it.orderedQuantity,
                                quantity = if (taskType == OrderTaskType.DELIVERY)
                                    it.quantityActual
                                else
                                    it.quantityExpected
                            )
                        )
                    )
                }
            fields.addAll(offerFields)
        }

        // Packages follow all product groups. The header value is the sum of quantityExpected over
        // every package, so packages expecting 1 and 2 give 3.
        if (orderDetails.packages.isNotEmpty()) {
            when (orderDetails.isPackagePickupOrderTask()) {
                true -> {
                    fields.add(
                        OrderInfoFragmentField(
                            viewType = OrderInfoViewType.VIEW_ORDER_INFO_PICKUP_PACKAGES_HEADER,
                            value = orderDetails.packages.sumOf { it.quantityExpected }
                        ))
                    orderDetails.packages
                        .forEach {
                            // At DELIVERY a pickup package row gets a null code, while other
                            // stages show the barcode. These rows never get a divider or a delete
                            // button.
                            fields.add(
                                OrderInfoFragmentField(
                                    viewType = OrderInfoViewType.VIEW_ORDER_INFO_PICKUP_PACKAGES,
                                    value = OrderInfoSafePackagePayload(
                                        packageCode = if (taskType != OrderTaskType.DELIVERY) it.barcode else null,
                                        hasDivider = false,
                                        hasDeleteButton = false
                                    )
                                ))
                        }
                }
                false -> {
                    fields.add(
                        OrderInfoFragmentField(
                            viewType = OrderInfoViewType.VIEW_ORDER_INFO_PACKAGES_HEADER,
                            value = orderDetails.packages.sumOf { it.quantityExpected }
                        ))
                    orderDetails.packages
                        .forEach {
                            // A null barcode becomes an empty display id rather than dropping the
                            // row.
                            fields.add(
                                OrderInfoFragmentField(
                                    viewType = OrderInfoViewType.VIEW_ORDER_INFO_PACKAGES,
                                    value = OrderInfoPackageItemPayload(
                                        displayId = it.barcode.orEmpty(),
                                        quantity = it.quantityExpected
                                    )
                                ))
                        }
                }
            }
        }
        return fields
    }

    internal fun createAdminButtonFields(
        orderTask: OrderGroupAdmin,
        orderDetails: OrderDetails,
        callButtonType: CustomerCallButtonState.CustomerCallButtonType
    ): List<OrderInfoFragmentField> {
        // Buttons go into three lists that later become at most three rows: modify (suspend
        // variants), cancel, and communication. Every button object is built up front with its tap
        // lambda, but only those added to a list reach the screen.
        val modifyButtons = mutableListOf<HiveInteractButtonView.InteractBtn>()

        val cancelButtons = mutableListOf<HiveInteractButtonView.InteractBtn>()

        val communicationButtons = mutableListOf<HiveInteractButtonView.InteractBtn>()
        val cancel = HiveInteractButtonView.InteractBtn({
            onCancelOrderClicked(orderDetails)
        }).getCancelBtn()

        // The three suspend variants differ in which dialog opens. suspend picks a dialog from the
        // admin group's current stage, suspendPending picks one by the number of order parts, and
        // suspendByCourier opens the refuse dialog.
        val suspend = HiveInteractButtonView.InteractBtn(
            { createOrderSuspendDialog(orderDetails) },
            R.string.order_admin_interact_suspend
        )

        val suspendPending = HiveInteractButtonView.InteractBtn(
            { createOrderPendingSuspendDialog(orderDetails) },
            R.string.order_admin_interact_suspend_new
        )

        val suspendByCourier = HiveInteractButtonView.InteractBtn(
            { createOrderRefuseDialog(orderDetails) },
            R.string.order_admin_interact_suspend_byself
        )

        val call = HiveInteractButtonView.InteractBtn({
            onCourierCommunicationClicked(orderTask)
        }).getCallBtn(R.string.order_info_interact_courier_call)

        val callWarehouse = HiveInteractButtonView.InteractBtn({
            onWarehouseCommunicationClicked(orderDetails)
        }).getCallBtn(R.string.order_info_interact_warehouse_call)

        // With BUTTON_PROGRESS_DISABLED the customer button is a progress button built without a
        // tap lambda. BUTTON_ENABLED gives a call button that runs onCustomerCommunicationClicked.
        val callCustomer =
            when (callButtonType) {
                BUTTON_ENABLED -> HiveInteractButtonView.InteractBtn({
                    onCustomerCommunicationClicked(orderDetails)
                }).getCallBtn()
                BUTTON_PROGRESS_DISABLED -> HiveInteractButtonView.InteractBtn().getProgressButton()
            }

        // The support tap reads the view at tap time, so after unlinkView it does nothing.
        val support = HiveInteractButtonView.InteractBtn({
            view.get()?.sendMsgSupport()
        }).getSupportBtn()

        // Communication buttons keep this order: warehouse call, courier call, customer call,
        // support.
        if (orderDetails.intermediateWarehouse?.phone?.isNotEmpty() == true) {
            communicationButtons.add(
                callWarehouse
            )
        }

        // The courier call is skipped in four cases: the shipping method is neither STAFFER nor
        // null, there is no responsible, the responsible is the current user, or the phone is null
        // or empty. The elvis operator binds tighter than <=, so a missing phone counts as length
        // 0 and is skipped.
        if (!needDisplayCourierFromShippingMethod(orderTask.shippingMethod)
            || orderTask.responsible == null
            || orderTask.responsible?.userId == account.profileId
            || orderTask.responsible?.phone?.length ?: 0 <= 0
        ) {
            // Ignore responsible courier
        } else {
            // When a courier can be called, the call is offered at SHIPPING and DELIVERY, and at
            // ACCEPTANCE unless the mode is MAINTAIN. Other stages get no courier call.
            when (orderTask.stage) {
                OrderTaskType.ACCEPTANCE -> {
                    if (orderTask.operationMode != OrderOperationMode.MAINTAIN) {
                        communicationButtons.add(
                            call
                        )
                    }
                }
                OrderTaskType.SHIPPING, OrderTaskType.DELIVERY -> {
                    communicationButtons.add(
                        call
                    )
                }
                else -> {}
            }
        }

        if (orderDetails.customer.phone?.isNotEmpty() == true) {
            communicationButtons.add(
                callCustomer
            )
        }

        // Support is added unconditionally, so this list is never empty and the communication row
        // always appears.
        communicationButtons.add(
            support
        )

        // The chain below picks buttons by stage and task status, and only the first matching
        // branch runs. At ACCEPTANCE PENDING, buttons need MAINTAIN mode and an IN_PROGRESS order.
        // Then the current user as responsible gets suspendByCourier, another responsible gets
        // suspend, and no responsible gets nothing.
        if (orderTask.stage == OrderTaskType.ACCEPTANCE && orderTask.status == OrderTaskStatus.PENDING) {
            if (orderTask.operationMode == OrderOperationMode.MAINTAIN && orderDetails.status == OrderStatus.IN_PROGRESS) {
                if (orderTask.responsible?.userId == account.profileId) {
                    modifyButtons.add(
                        suspendByCourier
                    )
                } else if (orderTask.responsible != null) {
                    modifyButtons.add(
                        suspend
                    )
                }
            }
        }

        else if ((orderTask.stage == OrderTaskType.DELIVERY || orderTask.stage == OrderTaskType.SHIPPING) && orderTask.status == OrderTaskStatus.PENDING) {
            // Only IN_PROGRESS orders get buttons in this branch. The current user as responsible
            // gets suspendByCourier. Another responsible gets suspendPending at DELIVERY and
            // suspend at SHIPPING.
            if (orderDetails.status == OrderStatus.IN_PROGRESS) {
                if (orderTask.responsible?.userId == account.profileId) {
                    modifyButtons.add(
                        suspendByCourier
                    )
                } else if (orderTask.responsible != null) {
                    when (orderTask.stage) {
                        OrderTaskType.DELIVERY -> {
                            modifyButtons.add(
                                suspendPending
                            )
                        }
                        else -> {
                            modifyButtons.add(
                                suspend
                            )
                        }
                    }
                }
                // In this branch the stage is DELIVERY or SHIPPING, so the test passes. Cancel is
                // therefore added for every IN_PROGRESS order, whoever the responsible is.
                if (orderTask.stage != OrderTaskType.UNPICKING) {
                    cancelButtons.add(cancel)
                }
            }
        }

        else if ((orderTask.stage == OrderTaskType.PICKING || orderTask.stage == OrderTaskType.UNPICKING || orderTask.stage == OrderTaskType.HUB_PICKING) && orderTask.status == OrderTaskStatus.PENDING) {
            // Pending picking stages offer no suspend button. PICKING and HUB_PICKING get cancel
            // only when the remote setting hasCancelPickingOrderByAdmin is on, and UNPICKING gets
            // nothing.
            if (orderDetails.status == OrderStatus.IN_PROGRESS) {
                when (orderTask.stage) {
                    OrderTaskType.PICKING, OrderTaskType.HUB_PICKING -> {
                        if(settingsContract.get().settings.hasCancelPickingOrderByAdmin()) {
                            cancelButtons.add(cancel)
                        }
                    }
                    OrderTaskType.UNPICKING -> {
                    }
                    else -> {
                        cancelButtons.add(cancel)
                    }
                }
            }
        }

        else if (orderTask.stage == OrderTaskType.ACCEPTANCE && orderTask.status == OrderTaskStatus.RUNNING) {
            // For running ACCEPTANCE in MAINTAIN mode on an IN_PROGRESS order, the current user
            // gets suspendByCourier and anyone else gets suspend. Unlike the PENDING branch, there
            // is no check that a responsible exists.
            if (orderTask.operationMode == OrderOperationMode.MAINTAIN && orderDetails.status == OrderStatus.IN_PROGRESS) {
                if (orderTask.responsible?.userId == account.profileId) {
                    modifyButtons.add(
                        suspendByCourier
                    )
                } else {
                    modifyButtons.add(
                        suspend
                    )
                }
            }
        }

        else if ((orderTask.stage == OrderTaskType.PICKING || orderTask.stage == OrderTaskType.UNPICKING || orderTask.stage == OrderTaskType.DELIVERY || orderTask.stage == OrderTaskType.SHIPPING || orderTask.stage == OrderTaskType.HUB_PICKING) && orderTask.status == OrderTaskStatus.RUNNING) {
            // Running work stages accept IN_PROGRESS or PACKING orders. Example: DELIVERY running,
            // order PACKING, another courier responsible gives a modify row with suspendPending
            // and a cancel row with cancel. SHIPPING and UNPICKING get suspend but no cancel, and
            // PICKING and HUB_PICKING get cancel only when the admin setting allows it.
            if (orderDetails.status == OrderStatus.IN_PROGRESS || orderDetails.status == OrderStatus.PACKING) {
                if (orderTask.responsible?.userId == account.profileId) {
                    modifyButtons.add(
                        suspendByCourier
                    )
                } else {
                    modifyButtons.add(
                        if (orderTask.stage == OrderTaskType.DELIVERY)
                            suspendPending
                        else
                            suspend
                    )
                }
                when (orderTask.stage) {
                    OrderTaskType.PICKING, OrderTaskType.HUB_PICKING -> {
                        if(settingsContract.get().settings.hasCancelPickingOrderByAdmin()) {
                            cancelButtons.add(cancel)
                        }
                    }
                    OrderTaskType.DELIVERY -> {
                        cancelButtons.add(cancel)
                    }
                    else -> {}
                }
            }
        }

        // Row types depend on which lists are non-empty: the first non-empty list becomes
        // INTERACT_CONTROLS and any later one becomes INTERACT_SUPPORT. Example: no modify buttons
        // but a cancel button give cancel as CONTROLS and communication as SUPPORT.
        val fields = mutableListOf<OrderInfoFragmentField>()
        if (modifyButtons.isNotEmpty()) {
            fields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_CONTROLS,
                    value = modifyButtons
                ))
        }

        if (cancelButtons.isNotEmpty()) {
            fields.add(
                OrderInfoFragmentField(
                    viewType = if (modifyButtons.isNotEmpty())
                        OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_SUPPORT
                    else
                        OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_CONTROLS,
                    value = cancelButtons
                ))
        }

        if (communicationButtons.isNotEmpty()) {
            fields.add(
                OrderInfoFragmentField(
                    viewType = if (modifyButtons.isNotEmpty() || cancelButtons.isNotEmpty())
                        OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_SUPPORT
                    else
                        OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_CONTROLS,
                    value = communicationButtons
                ))
        }
        return fields
    }

    internal fun createResponsibleButtonFields(
        orderTask: OrderTask,
        orderDetails: OrderDetails,
        callButtonType: CustomerCallButtonState.CustomerCallButtonType
    ): List<OrderInfoFragmentField> {
        // Variant for the responsible user. It uses the same three lists and the same row layout
        // as createAdminButtonFields. It differs by branching on orderTask.type instead of stage,
        // checking account roles, and taking hasCancel from local settings.
        val modifyButtons = mutableListOf<HiveInteractButtonView.InteractBtn>()

        val cancelButtons = mutableListOf<HiveInteractButtonView.InteractBtn>()

        val communicationButtons = mutableListOf<HiveInteractButtonView.InteractBtn>()
        val callCustomer =
            when (callButtonType) {
                BUTTON_ENABLED -> HiveInteractButtonView.InteractBtn({
                    onCustomerCommunicationClicked(orderDetails)
                }).getCallBtn()
                BUTTON_PROGRESS_DISABLED -> HiveInteractButtonView.InteractBtn().getProgressButton()
            }
        val callWarehouse = HiveInteractButtonView.InteractBtn({
            onWarehouseCommunicationClicked(orderDetails)
        }).getCallBtn(R.string.order_info_interact_warehouse_call)

        // Here suspend opens the refuse dialog under the refuse label, unlike the admin variant.
        val suspend = HiveInteractButtonView.InteractBtn(
            { createOrderRefuseDialog(orderDetails) },
            R.string.delivery_button_interact_refuse
        )

        // The edit button is placed in the cancel list below, so it shares a row with cancel.
        val edit = HiveInteractButtonView.InteractBtn({
            onEditOrderClicked(orderDetails)
        }).getEditBtn()

        val cancel = HiveInteractButtonView.InteractBtn({
            onCancelOrderClicked(orderDetails)
        }).getCancelBtn()

        val support = HiveInteractButtonView.InteractBtn({
            view.get()?.sendMsgSupport()
        }).getSupportBtn()

        // hasCancel comes from the first initialized view model in this order. Picking, hub
        // picking and package picking read isCancelPickingEnabled, while delivery, self pickup and
        // shipping read isCancelDeliveryEnabled. Acceptance, unpack, package unpack, admin and
        // history screens give false.
        val hasCancel = if (::pickingViewModel.isInitialized) {
            settingsDataSource.isCancelPickingEnabled
        } else if (::hubPickingViewModel.isInitialized) {
            settingsDataSource.isCancelPickingEnabled
        } else if (::packagePickingViewModel.isInitialized) {
            settingsDataSource.isCancelPickingEnabled
        } else if (::deliveryViewModel.isInitialized) {
            settingsDataSource.isCancelDeliveryEnabled
        } else if (::selfPickupViewModel.isInitialized) {
            settingsDataSource.isCancelDeliveryEnabled
        } else if (::shippingViewModel.isInitialized) {
            settingsDataSource.isCancelDeliveryEnabled
        } else
            false

        // Assembly editing applies to orders that are neither package orders nor package pickup
        // orders.
        val hasAssembly = !orderDetails.isPackageOrderTask() && !orderDetails.isPackagePickupOrderTask()

        // For DELIVERY or SHIPPING pending on an IN_PROGRESS order, refuse is offered unless auto
        // dispatching is on. Cancel needs both hasCancel and an admin or goods manager role.
        if ((orderTask.type == OrderTaskType.DELIVERY || orderTask.type == OrderTaskType.SHIPPING) && orderTask.status == OrderTaskStatus.PENDING) {

            if (orderDetails.status == OrderStatus.IN_PROGRESS) {

                if (!(settingsContract.get().settings.hasAutoDispatching())) {
                    // показываем кнопку отказаться
                    modifyButtons.add(
                        suspend
                    )
                }

                if (hasCancel && (account.hasAdminRole() || account.hasGoodsManagerRole()))
                    cancelButtons.add(cancel)
            }
        }

        else if (orderTask.type == OrderTaskType.PICKING && orderTask.status == OrderTaskStatus.PENDING) {
            // A pending PICKING task shows only the edit button, and only for IN_PROGRESS orders
            // where isMegaMarketOrderTask() is true.
            if (orderDetails.status == OrderStatus.IN_PROGRESS && orderDetails.isMegaMarketOrderTask())
                cancelButtons.add(
                    edit
                )
        }

        else if ((orderTask.type == OrderTaskType.ACCEPTANCE || orderTask.type == OrderTaskType.SHIPPING) && orderTask.status == OrderTaskStatus.RUNNING) {

            // Running ACCEPTANCE or SHIPPING gives refuse to admins and goods managers on
            // IN_PROGRESS orders. A pending SHIPPING task was already handled by the first branch.
            if (orderDetails.status == OrderStatus.IN_PROGRESS && (account.hasAdminRole() || account.hasGoodsManagerRole()))
                modifyButtons.add(
                    suspend
                )
        }

        else if (orderTask.type == OrderTaskType.PICKING && orderTask.status == OrderTaskStatus.RUNNING) {
            // For running PICKING on an IN_PROGRESS order, edit comes before cancel within the
            // cancel row. Example: a plain order (hasAssembly true) on a picking screen with
            // isCancelPickingEnabled true, seen by a picker without admin roles. It gets no modify
            // row, a CONTROLS row with edit and cancel, and a SUPPORT row.
            if (orderDetails.status == OrderStatus.IN_PROGRESS) {

                if (account.hasAdminRole() || account.hasGoodsManagerRole()) {
                    // кнопку отказаться
                    modifyButtons.add(
                        suspend
                    )
                }
                if (orderDetails.isMegaMarketOrderTask() || hasAssembly) {
                    cancelButtons.add(
                        edit
                    )
                }

                // если можно снять заказ с сборки то кнопку Отменить
                if (hasCancel)
                    cancelButtons.add(
                        cancel
                    )
            }
        }
        else if ((orderTask.type == OrderTaskType.DELIVERY || orderTask.type == OrderTaskType.HUB_PICKING) && orderTask.status == OrderTaskStatus.RUNNING) {
            // Running DELIVERY or HUB_PICKING works like running PICKING, except that edit depends
            // on hasAssembly alone.
            if (orderDetails.status == OrderStatus.IN_PROGRESS) {
                if (account.hasAdminRole() || account.hasGoodsManagerRole()) {
                    // кнопку отказаться
                    modifyButtons.add(
                        suspend
                    )
                }
                if (hasAssembly) {
                    cancelButtons.add(
                        edit
                    )
                }

                // если можно снять заказ с сборки то кнопку Отменить
                if (hasCancel) {
                    cancelButtons.add(
                        cancel
                    )
                }
            }
        }

        // Customer call visibility depends on task type. ACCEPTANCE shows it for admins, goods
        // managers and pickers; PICKING, HUB_PICKING, DELIVERY and UNPICKING show it for everyone;
        // SHIPPING shows it for admins only; other types never show it. Every case also needs a
        // non-empty customer phone.
        if (orderDetails.customer.phone?.isNotEmpty() == true) {
            when (orderTask.type) {
                OrderTaskType.ACCEPTANCE -> {
                    if (account.hasAdminRole() || account.hasGoodsManagerRole() || account.hasPickerRole())
                        communicationButtons.add(
                            callCustomer
                        )
                }
                OrderTaskType.PICKING,
                OrderTaskType.HUB_PICKING,
                OrderTaskType.DELIVERY,
                OrderTaskType.UNPICKING -> {
                    // показываем всегда
                    communicationButtons.add(
                        callCustomer
                    )
                }
                OrderTaskType.SHIPPING -> {
                    if (account.hasAdminRole())
                        communicationButtons.add(
                            callCustomer
                        )
                }
                else -> {}
            }
        }

        // Unlike the admin variant, the warehouse call comes after the customer call here.
        if (orderDetails.intermediateWarehouse != null) {
            if (!orderDetails.intermediateWarehouse?.phone.isNullOrEmpty()) {
                communicationButtons.add(
                    callWarehouse
                )
            }
        }

        // Support is always last and always present, so a communication row is always produced.
        communicationButtons.add(
            support
        )

        val fields = mutableListOf<OrderInfoFragmentField>()
        if (modifyButtons.isNotEmpty()) {
            fields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_CONTROLS,
                    value = modifyButtons
                ))
        }

        if (cancelButtons.isNotEmpty()) {
            fields.add(
                OrderInfoFragmentField(
                    viewType = if (modifyButtons.isNotEmpty())
                        OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_SUPPORT
                    else
                        OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_CONTROLS,
                    value = cancelButtons
                ))
        }

        if (communicationButtons.isNotEmpty()) {
            fields.add(
                OrderInfoFragmentField(
                    viewType = if (modifyButtons.isNotEmpty() || cancelButtons.isNotEmpty())
                        OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_SUPPORT
                    else
                        OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_CONTROLS,
                    value = communicationButtons
                ))
        }
        return fields
    }

    internal fun createHistoryDetailsFields(
        orderHistoryTask: OrderHistoryTask,
        orderHistoryDetails: OrderHistoryDetails,
        activityType: HistoryOrdersActivity.Companion.HistoryActivityType,
        callButtonType: CustomerCallButtonState.CustomerCallButtonType
    ): List<OrderInfoFragmentField> {

        // History rows come in this order: header, cross-docking boxes header, number, created
        // time, status log, responsible, warehouse, address, door code, leave-at-door, comment,
        // communication buttons, products, promos, packages. The buttons are collected first but
        // appended after the comment row.
        val fields = mutableListOf<OrderInfoFragmentField>()

        fields.add(OrderInfoFragmentField(
            viewType = OrderInfoViewType.VIEW_ORDER_INFO_HISTORY_HEADER,
            value = OrderInfoTaskHistoryItemPayload(
                section = orderHistoryTask.section,
                orderHistoryDetails = orderHistoryDetails
            )
        ))

        if (orderHistoryTask.section == OrderHistorySection.CROSS_DOCKING) {
            fields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoViewType.VIEW_ORDER_INFO_HISTORY_BOXES_HEADER,
                    value = OrderInfoTaskHistoryItemPayload(
                        section = orderHistoryTask.section,
                        orderHistoryDetails = orderHistoryDetails
                    )
                ))
        }


        val communicationButtons = mutableListOf<HiveInteractButtonView.InteractBtn>()
        val callWarehouse = HiveInteractButtonView.InteractBtn({
            onWarehouseCommunicationClicked(orderHistoryDetails)
        }).getCallBtn(R.string.order_info_interact_warehouse_call)
        val callCourier = HiveInteractButtonView.InteractBtn({
            onCourierCommunicationClicked(orderHistoryTask)
        }).getCallBtn(R.string.order_info_interact_courier_call)
        val callCustomer =
            when (callButtonType) {
                BUTTON_ENABLED -> HiveInteractButtonView.InteractBtn({
                    onCustomerCommunicationClicked(orderHistoryDetails)
                }).getCallBtn()
                BUTTON_PROGRESS_DISABLED -> HiveInteractButtonView.InteractBtn().getProgressButton()
            }

        val support = HiveInteractButtonView.InteractBtn({
            view.get()?.sendMsgSupport()
        }).getSupportBtn()

        // The warehouse call comes first, when the intermediate warehouse has a phone.
        if (orderHistoryDetails.intermediateWarehouse?.phone.isNullOrEmpty().not()) {
            communicationButtons.add(callWarehouse)
        }


        // The courier call needs all of these: shipping method STAFFER or null, a responsible who
        // is not the current user and has a phone, a non-pickup order, and the admin history
        // screen.
        if (needDisplayCourierFromShippingMethod(orderHistoryTask.shippingMethod)) {
            if (hasOrderHistoryTaskResponsibleInfo(orderHistoryTask.responsible)) {
                if (!(orderHistoryDetails.isPackagePickupOrderTask)) {
                    if (activityType == HistoryOrdersActivity.Companion.HistoryActivityType.ADMIN) {
                        communicationButtons.add(
                            callCourier
                        )
                    }
                }
            }
        }

        // Customer call by section: DELIVERY shows it for non-pickup orders, CROSS_DOCKING shows
        // it for admins, and other sections never show it.
        if (orderHistoryDetails.customer.phone?.isNotEmpty() == true) {

            when (orderHistoryTask.section) {
                OrderHistorySection.DELIVERY -> {
                    if (orderHistoryDetails.isPackagePickupOrderTask.not()) {
                        communicationButtons.add(
                            callCustomer
                        )
                    }
                }
                OrderHistorySection.CROSS_DOCKING -> {
                    if (account.hasAdminRole()) {
                        communicationButtons.add(
                            callCustomer
                        )
                    }
                }
                else -> {
                }
            }
        }

        // Support is withheld from non-admins on package pickup orders. If there is also no
        // warehouse phone, such a list stays empty and no button row is added.
        if (orderHistoryDetails.isPackagePickupOrderTask) {
            if (account.hasAdminRole()) {
                communicationButtons.add(
                    support
                )
            }
        } else {
            communicationButtons.add(
                support
            )
        }

        when (orderHistoryDetails.isPackagePickupOrderTask) {
            true -> fields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoViewType.VIEW_ORDER_INFO_RETURN_NUMBER,
                    value = orderHistoryDetails.number
                )
            )
            false -> fields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoViewType.VIEW_ORDER_INFO_NUMBER,
                    value = orderHistoryDetails.number
                )
            )
        }

        // History always labels the time as created, without the cross-docking variant used for
        // active orders.
        fields.add(
            OrderInfoFragmentField(
                viewType = OrderInfoViewType.VIEW_ORDER_INFO_CREATED,
                value = orderHistoryDetails.acceptedAt
            ))

        fields.add(OrderInfoFragmentField(
            viewType = OrderInfoViewType.VIEW_ORDER_INFO_HISTORY_STATUS_LOG,
            value = OrderInfoHistoryStatusPayload(
                section = orderHistoryTask.section,
                orderHistoryDetails = orderHistoryDetails
            )
        ))

        // The responsible row shows on the admin screen when the method is STAFFER or null and a
        // responsible exists. It skips the phone and current-user checks that the courier button
        // applies, and its payload type is fixed to DELIVERY.
        if (activityType == HistoryOrdersActivity.Companion.HistoryActivityType.ADMIN) {
            if (needDisplayCourierFromShippingMethod(orderHistoryTask.shippingMethod) && orderHistoryTask.responsible != null) {
                fields.add(
                    OrderInfoFragmentField(
                        viewType = OrderInfoViewType.VIEW_ORDER_INFO_RESPONSIBLE,
                        value = OrderInfoResponsiblePayload(
                            type = OrderTaskType.DELIVERY,
                            responsible = orderHistoryTask.responsible
                        )
                    ))
            }
        }

        orderHistoryDetails.intermediateWarehouse?.let { warehouse ->
            fields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoViewType.VIEW_ORDER_INFO_WAREHOUSE_DESTINATION,
                    value = warehouse.name
                ))
            if (!warehouse.routeDescription.isNullOrEmpty()) {
                fields.add(
                    OrderInfoFragmentField(
                        viewType = OrderInfoViewType.VIEW_ORDER_INFO_WAREHOUSE_COMMENT,
                        value = warehouse.routeDescription
                    ))
            }
        }

        fields.add(OrderInfoFragmentField(
            viewType = OrderInfoViewType.VIEW_ORDER_INFO_DESTINATION,
            value = orderHistoryDetails.customerAddress
        ))
        if (orderHistoryDetails.deliveryDestination.intercom.isNullOrEmpty().not()) {
            fields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoViewType.VIEW_ORDER_INFO_DOOR_CODE,
                    value = orderHistoryDetails.deliveryDestination.intercom
                ))
        }

        if (orderHistoryDetails.customerAddress.leaveAtTheDoor) {
            fields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoViewType.VIEW_ORDER_INFO_LEAVE_AT_THE_DOOR,
                    value = orderHistoryDetails.customerAddress.leaveAtTheDoor
                ))
        }

        if (!orderHistoryDetails.customerAddress.comment.isNullOrEmpty()) {
            fields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoViewType.VIEW_ORDER_INFO_COMMENT,
                    value = orderHistoryDetails.customerAddress.comment
                ))
        }

        // Unlike the active screens, the history button row always uses INTERACT_SUPPORT, even
        // when it is the only button row.
        if (communicationButtons.isNotEmpty())
            fields.add(
                OrderInfoFragmentField(
                    viewType = OrderInfoViewType.VIEW_ORDER_INFO_INTERACT_SUPPORT,
                    value = communicationButtons
                ))

        // History products are not grouped by owner. All of them are listed under one header, with
        // quantity taken directly from each item.
        if (orderHistoryDetails.products.isNotEmpty()) {
            fields.add(OrderInfoFragmentField(
                viewType = OrderInfoViewType.VIEW_ORDER_INFO_PRODUCTS_HEADER,
                value = OrderInfoProductsProgressPayload(
                    name = R.string.order_info_items_header,
                    productsSize = orderHistoryDetails.products.size,
                    productsQuantity = orderHistoryDetails.productsQuantity
                )
            ))
            orderHistoryDetails.products
                .forEach {
                    fields.add(
                        OrderInfoFragmentField(
                            viewType = OrderInfoViewType.VIEW_ORDER_INFO_PRODUCTS,
                            value = OrderInfoProductItemPayload(
                                product = it.product,
                                orderedQuantity = it.orderedQuantity,
                                quantity = it.quantity
                            )
                        ))
                }
        }

        // The promo header carries no order data, only a new Any().
        if (orderHistoryDetails.promos.isNotEmpty()) {
            fields.add(OrderInfoFragmentField(
                viewType = OrderInfoViewType.VIEW_ORDER_INFO_PROMO_HEADER,
                value = Any()
            ))
            orderHistoryDetails.promos
                .forEach {
                    fields.add(
                        OrderInfoFragmentField(
                            viewType = OrderInfoViewType.VIEW_ORDER_INFO_PROMOS,
                            value = OrderInfoPromoItemPayload(
                                description = it.description,
                                quantity = it.quantity
                            )
                        ))
                }
        }

        // Same package layout as createOrderItemsFields, except that pickup barcodes are shown at
        // every stage and counts come from quantity.
        if (orderHistoryDetails.packages.isNotEmpty()) {
            when (orderHistoryDetails.isPackagePickupOrderTask) {
                true -> {
                    fields.add(
                        OrderInfoFragmentField(
                            viewType = OrderInfoViewType.VIEW_ORDER_INFO_PICKUP_PACKAGES_HEADER,
                            value = orderHistoryDetails.packages.sumOf { it.quantity }
                        ))
                    orderHistoryDetails.packages
                        .forEach {
                            fields.add(
                                OrderInfoFragmentField(
                                    viewType = OrderInfoViewType.VIEW_ORDER_INFO_PICKUP_PACKAGES,
                                    value = OrderInfoSafePackagePayload(
                                        packageCode = it.barcode,
                                        hasDivider = false,
                                        hasDeleteButton = false
                                    )
                                ))
                        }
                }
                false -> {
                    fields.add(
                        OrderInfoFragmentField(
                            viewType = OrderInfoViewType.VIEW_ORDER_INFO_PACKAGES_HEADER,
                            value = orderHistoryDetails.packages.sumOf { it.quantity }
                        ))
                    orderHistoryDetails.packages
                        .forEach {
                            fields.add(
                                OrderInfoFragmentField(
                                    viewType = OrderInfoViewType.VIEW_ORDER_INFO_PACKAGES,
                                    value = OrderInfoPackageItemPayload(
                                        displayId = it.barcode.orEmpty(),
                                        quantity = it.quantity
                                    )
                                ))
                        }
                }
            }
        }
        return fields
    }

    //endregion

    //region countdown
    internal fun updateCountDownTimer() {
        // Cancelling first keeps a single timer alive, since this method runs on every task
        // emission and again from onFinish.
        countDownTimer?.cancel()
        // Duration and interval are both 30,000 ms, so each cycle reaches onFinish once, and
        // onTick does nothing.
        val millisInFuture = TimeUnit.SECONDS.toMillis(TIMER_INTERVAL)
        val interval = TimeUnit.SECONDS.toMillis(TIMER_INTERVAL)
        countDownTimer = object : CountDownTimer(millisInFuture, interval) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // While the view is reachable, the whole adapter is rebound and a new timer
                // starts, which gives a refresh every 30 seconds. Once view.get() returns null,
                // the chain ends without restarting.
                view.get()?.let {
                    fragmentAdapter.notifyDataSetChanged()
                    updateCountDownTimer()
                }
            }
        }.start()
    }

    private fun hasOrderHistoryTaskResponsibleInfo(responsible: OrderResponsible?): Boolean {
        // True when a responsible exists, is not the current user, and has a non-empty phone.
        return responsible != null && responsible.userId != account.profileId && responsible.phone.isNotEmpty()
    }

    private fun needDisplayCourierFromShippingMethod(shippingMethod: OrderTaskShippingMethod?): Boolean {
        // A null shipping method counts the same as STAFFER, so courier details show unless some
        // other method is set.
        return shippingMethod == OrderTaskShippingMethod.STAFFER || shippingMethod == null
    }

    //endregion

    //region interaction with delivery

    private fun onCustomerCommunicationClicked(order: OrderDetails) {
        // Tracks the call before routing to the first initialized view model in this order.
        analytics.track("hv_customer_call")
        // If none of the ten fields is initialized, the call is still tracked but nothing else
        // happens. History rows use the overload that takes OrderHistoryDetails instead.
        if (::pickingViewModel.isInitialized) pickingViewModel.onCustomerCommunicationClicked(order)
        else if (::acceptanceViewModel.isInitialized) acceptanceViewModel.onCustomerCommunicationClicked(order)
        else if (::deliveryViewModel.isInitialized) deliveryViewModel.onCustomerCommunicationClicked(order)
        else if (::selfPickupViewModel.isInitialized) selfPickupViewModel.onCustomerCommunicationClicked(order)
        else if (::hubPickingViewModel.isInitialized) hubPickingViewModel.onCustomerCommunicationClicked(order)
        else if (::packagePickingViewModel.isInitialized) packagePickingViewModel.onCustomerCommunicationClicked(order)
        else if (::adminTaskViewModel.isInitialized) adminTaskViewModel.onCustomerCommunicationClicked(order)
        else if (::shippingViewModel.isInitialized) shippingViewModel.onCustomerCommunicationClicked(order)
        else if (::unpackViewModel.isInitialized) unpackViewModel.onCustomerCommunicationClicked(order)
        else if (::packageUnpackViewModel.isInitialized) packageUnpackViewModel.onCustomerCommunicationClicked(order)
    }

    //region view

    private fun createOrderRefuseDialog(details: OrderDetails) {
        // Unlike the else-if chains, every initialized view model here gets the action, and the
        // admin one receives onSuspendOrderClicked instead of a refuse call. The lambda is handed
        // to the view, which decides when to run it. With no linked view, no dialog opens.
        view.get()?.displayRefuseDialog {
            if(::deliveryViewModel.isInitialized) deliveryViewModel.onRefuseOrderClicked(details)
            if(::selfPickupViewModel.isInitialized) selfPickupViewModel.onRefuseOrderClicked(details)
            if(::adminTaskViewModel.isInitialized) adminTaskViewModel.onSuspendOrderClicked(details)
            if(::shippingViewModel.isInitialized) shippingViewModel.onRefuseOrderClicked(details)
            if(::pickingViewModel.isInitialized) pickingViewModel.onRefuseOrderClicked(details)
            if(::acceptanceViewModel.isInitialized) acceptanceViewModel.onRefuseOrderClicked(details)
            if(::hubPickingViewModel.isInitialized) hubPickingViewModel.onRefuseOrderClicked(details)
        }
    }

    private fun onCancelOrderClicked(order: OrderDetails) {
        // The first initialized view model in this order receives the cancel. Acceptance, unpack
        // and package unpack screens have no target, so the tap does nothing there.
        if (::pickingViewModel.isInitialized) pickingViewModel.onOrderCancelClicked(order)
        else if (::deliveryViewModel.isInitialized) deliveryViewModel.onOrderCancelClicked(order)
        else if (::selfPickupViewModel.isInitialized) selfPickupViewModel.onOrderCancelClicked(order)
        else if (::hubPickingViewModel.isInitialized) hubPickingViewModel.onOrderCancelClicked(order)
        else if (::packagePickingViewModel.isInitialized) packagePickingViewModel.onOrderCancelClicked(
            order
        )
        else if (::adminTaskViewModel.isInitialized) adminTaskViewModel.onOrderCancelClicked(order)
        else if (::shippingViewModel.isInitialized) shippingViewModel.onOrderCancelClicked(order)

    }

    private fun onEditOrderClicked(order: OrderDetails) {
        // Edit reaches only the picking, delivery, self pickup or hub picking view model, and the
        // first match wins.
        if (::pickingViewModel.isInitialized) pickingViewModel.onOrderEditClicked(order)
        else if (::deliveryViewModel.isInitialized) deliveryViewModel.onOrderEditClicked(order)
        else if (::selfPickupViewModel.isInitialized) selfPickupViewModel.onOrderEditClicked(order)
        else if (::hubPickingViewModel.isInitialized) hubPickingViewModel.onOrderEditClicked(order)
    }



    private fun createOrderPendingSuspendDialog(details: OrderDetails) {
        view.get()?.let {
            // More than one order part opens the heavy suspend dialog, and a null orderParts
            // counts as zero. Example: two parts give the heavy dialog and one part gives the
            // pending one. Both dialogs confirm through adminTaskViewModel when it is initialized.
            if ((details.orderParts?.size ?: 0) > 1) {
                it.displayHeavySuspendDialog {
                    if(::adminTaskViewModel.isInitialized) adminTaskViewModel.onSuspendOrderClicked(details)
                }
            } else {
                it.displayPendingSuspendDialog {
                    if(::adminTaskViewModel.isInitialized) adminTaskViewModel.onSuspendOrderClicked(details)
                }
            }
        }
    }

    private fun createOrderSuspendDialog(details: OrderDetails) {
        view.get()?.let {
            // The stage is read from the admin group's current value at tap time. A null value
            // yields a null stage, which falls through to the plain suspend dialog, and only
            // DELIVERY opens the pending variant.
            adminTaskViewModel.orderGroup.value?.stage.let { stage ->
                if (stage == OrderTaskType.DELIVERY) {
                    it.displayPendingSuspendDialog {
                        if(::adminTaskViewModel.isInitialized) adminTaskViewModel.onSuspendOrderClicked(details)
                    }
                } else {
                    it.displaySuspendDialog {
                        if(::adminTaskViewModel.isInitialized) adminTaskViewModel.onSuspendOrderClicked(details)
                    }
                }
            }
        }
    }


    //endregion

    //endregion

    //region lifecycle pickingViewModel

    @Suppress("UNCHECKED_CAST")
    fun observeTask(
        pickingViewModel: PickingTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        orderId: String
    ) {
        // Every overload follows the same order: remember the order id, show progress, store the
        // view model, then observe. Storing the view model is what lets the click handlers and
        // hasCancel route actions to it.
        this.orderId = orderId
        view.get()?.showProgress()
        this.pickingViewModel = pickingViewModel

        // Progress visibility is mirrored to the view on every change. When the view is gone, the
        // value is ignored.
        pickingViewModel.progressVisibility.observe(lifecycleOwner) {
            val linkedView = view.get()
            when (it) {
                true -> linkedView?.showProgress()
                false -> linkedView?.hideProgress()
            }
        }

        // On each task emission, if the view is linked and the task contains orderId, the toolbar
        // is set, the refresh timer restarts and the call-button observer is replaced. If the
        // order is missing, nothing changes and progress stays as the view model last set it.
        pickingViewModel.orderTask.observe(lifecycleOwner) { task ->
            Log.dr("PickingTaskViewModel observed")
            view.get()?.let { linkedView ->
                task.getOrderById(orderId)?.let { order ->
                    linkedView.setActiveOrderToolbar(task.type, order)
                    updateCountDownTimer()
                    // Removing only the previously stored observer leaves one picking call-button
                    // observer from this presenter, bound to the newest order and task. Other
                    // observers on the same owner are left untouched.
                    pickingCallButtonObserver?.let { pickingViewModel.customerCallButtonState.removeObserver(it) }
                    val callObserver = OrderInfoFragmentPresenterObserveTask4(this, order, task)
                    pickingCallButtonObserver = callObserver
                    pickingViewModel.customerCallButtonState.observe(
                        lifecycleOwner,
                        callObserver
                    )
                }
            }
        }
    }

    //endregion

    //region lifecycle hubPickingViewModel

    fun observeTask(
        hubPickingViewModel: HubPickingViewModel,
        lifecycleOwner: LifecycleOwner,
        orderId: String
    ) {
        this.orderId = orderId
        view.get()?.showProgress()
        this.hubPickingViewModel = hubPickingViewModel

        hubPickingViewModel.progressVisibility.observe(lifecycleOwner) {
            val linkedView = view.get()
            when (it) {
                true -> linkedView?.showProgress()
                false -> linkedView?.hideProgress()
            }
        }

        hubPickingViewModel.orderTask.observe(lifecycleOwner) { task ->
            Log.dr("HubPickingViewModel observed")
            view.get()?.let { linkedView ->
                task.getOrderById(orderId)?.let { order ->
                    linkedView.setActiveOrderToolbar(task.type, order)
                    updateCountDownTimer()
                    // removeObservers(lifecycleOwner) drops every observer on this LiveData that
                    // is bound to that owner. Then one new observer is built for the current order
                    // and task.
                    hubPickingViewModel.customerCallButtonState.removeObservers(lifecycleOwner)
                    hubPickingViewModel.customerCallButtonState.observe(
                        lifecycleOwner,
                        OrderInfoFragmentPresenterObserveTask10(this, order, task)
                    )
                }
            }
        }
    }


    //endregion

    //region lifecycle Unpacking

    fun observeTask(
        unpackViewModel: UnpackTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        orderId: String
    ) {
        this.orderId = orderId
        view.get()?.showProgress()
        this.unpackViewModel = unpackViewModel

        unpackViewModel.progressVisibility.observe(lifecycleOwner) {
            val linkedView = view.get()
            when (it) {
                true -> linkedView?.showProgress()
                false -> linkedView?.hideProgress()
            }
        }

        unpackViewModel.orderTask.observe(lifecycleOwner) { task ->
            Log.dr("UnpackTaskViewModel observed")
            view.get()?.let { linkedView ->
                task.getOrderById(orderId)?.let { order ->
                    linkedView.setActiveOrderToolbar(task.type, order)
                    updateCountDownTimer()
                    // Same flow as the hub picking overload, with its own observer class built
                    // from this presenter, the order and the task.
                    unpackViewModel.customerCallButtonState.removeObservers(lifecycleOwner)
                    unpackViewModel.customerCallButtonState.observe(
                        lifecycleOwner,
                        OrderInfoFragmentPresenterObserveTask12(this, order, task)
                    )
                }
            }
        }
    }

    //endregion

    //region lifecycle acceptanceViewModel

    @Suppress("UNCHECKED_CAST")
    fun observeTask(
        acceptanceViewModel: AcceptanceTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        orderId: String
    ) {
        this.orderId = orderId
        view.get()?.showProgress()
        this.acceptanceViewModel = acceptanceViewModel

        acceptanceViewModel.progressVisibility.observe(lifecycleOwner) {
            val linkedView = view.get()
            when (it) {
                true -> linkedView?.showProgress()
                false -> linkedView?.hideProgress()
            }
        }

        // This overload returns early on a null task value and otherwise matches the others.
        acceptanceViewModel.orderTask.observe(lifecycleOwner) { task -> task ?: return@observe
            Log.dr("ShippingTaskViewModel observed")
            view.get()?.let { linkedView ->
                task.getOrderById(orderId)?.let { order ->
                    linkedView.setActiveOrderToolbar(task.type, order)
                    updateCountDownTimer()
                    acceptanceViewModel.customerCallButtonState.removeObservers(lifecycleOwner)
                    acceptanceViewModel.customerCallButtonState.observe(
                        lifecycleOwner,
                        OrderInfoFragmentPresenterObserveTask2(this, order, task)
                    )
                }
            }
        }
    }

    //endregion

    //region lifecycle selfPickupViewModel

    fun observeTask(
        selfPickupViewModel: SelfPickupTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        orderId: String
    ) {
        this.orderId = orderId
        view.get()?.showProgress()
        this.selfPickupViewModel = selfPickupViewModel

        selfPickupViewModel.progressVisibility.observe(lifecycleOwner) {
            val linkedView = view.get()
            when (it) {
                true -> linkedView?.showProgress()
                false -> linkedView?.hideProgress()
            }
        }

        selfPickupViewModel.orderTask.observe(lifecycleOwner) { task ->
            Log.dr("SelfPickupTaskViewModel observed")
            view.get()?.let { linkedView ->
                task.getOrderById(orderId)?.let { order ->
                    linkedView.setActiveOrderToolbar(task.type, order)
                    updateCountDownTimer()
                    // Self pickup follows the shared flow and replaces all of its owner's
                    // call-button observers on each emission.
                    selfPickupViewModel.customerCallButtonState.removeObservers(lifecycleOwner)
                    selfPickupViewModel.customerCallButtonState.observe(
                        lifecycleOwner,
                        OrderInfoFragmentPresenterObserveTask14(this, order, task)
                    )
                }
            }
        }
    }

    //endregion

    //region lifecycle deliveryViewModel

    fun observeTask(
        deliveryViewModel: DeliveryTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        orderId: String
    ) {
        this.orderId = orderId
        view.get()?.showProgress()
        this.deliveryViewModel = deliveryViewModel

        deliveryViewModel.progressVisibility.observe(lifecycleOwner) {
            val linkedView = view.get()
            when (it) {
                true -> linkedView?.showProgress()
                false -> linkedView?.hideProgress()
            }
        }

        deliveryViewModel.orderTask.observe(lifecycleOwner) { task ->
            Log.dr("DeliveryTaskViewModel observed")
            view.get()?.let { linkedView ->
                task.getOrderById(orderId)?.let { order ->
                    linkedView.setActiveOrderToolbar(task.type, order)
                    updateCountDownTimer()
                    // Delivery follows the shared flow and also replaces its owner's call-button
                    // observers with one built for the latest order.
                    deliveryViewModel.customerCallButtonState.removeObservers(lifecycleOwner)
                    deliveryViewModel.customerCallButtonState.observe(
                        lifecycleOwner,
                        OrderInfoFragmentPresenterObserveTask16(this, order, task)
                    )
                }
            }
        }
    }

    //endregion

    //region lifecycle packagePickingViewModel

    fun observeTask(
        packagePickingViewModel: PackagePickingTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        orderId: String
    ) {
        this.orderId = orderId
        view.get()?.showProgress()
        this.packagePickingViewModel = packagePickingViewModel

        packagePickingViewModel.progressVisibility.observe(lifecycleOwner) {
            val linkedView = view.get()
            when (it) {
                true -> linkedView?.showProgress()
                false -> linkedView?.hideProgress()
            }
        }

        packagePickingViewModel.orderTask.observe(lifecycleOwner) { task ->
            Log.dr("PackagePickingTaskViewModel observed")
            view.get()?.let { linkedView ->
                task.getOrderById(orderId)?.let { order ->
                    linkedView.setActiveOrderToolbar(task.type, order)
                    updateCountDownTimer()
                    // Package picking follows the shared flow with its own observer class.
                    packagePickingViewModel.customerCallButtonState.removeObservers(lifecycleOwner)
                    packagePickingViewModel.customerCallButtonState.observe(
                        lifecycleOwner,
                        OrderInfoFragmentPresenterObserveTask18(this, order, task)
                    )
                }
            }
        }
    }

    //endregion

    //region lifecycle packageUnpackViewModel

    fun observeTask(
        packageUnpackViewModel: PackageUnpackTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        orderId: String
    ) {
        this.orderId = orderId
        view.get()?.showProgress()
        this.packageUnpackViewModel = packageUnpackViewModel

        packageUnpackViewModel.progressVisibility.observe(lifecycleOwner) {
            val linkedView = view.get()
            when (it) {
                true -> linkedView?.showProgress()
                false -> linkedView?.hideProgress()
            }
        }

        // Like the acceptance overload, this one skips a null task value.
        packageUnpackViewModel.orderTask.observe(lifecycleOwner) { task -> task ?: return@observe
            Log.dr("PackagePickingTaskViewModel observed")
            view.get()?.let { linkedView ->
                task.getOrderById(orderId)?.let { order ->
                    linkedView.setActiveOrderToolbar(task.type, order)
                    updateCountDownTimer()
                    packageUnpackViewModel.customerCallButtonState.removeObservers(lifecycleOwner)
                    packageUnpackViewModel.customerCallButtonState.observe(
                        lifecycleOwner,
                        OrderInfoFragmentPresenterObserveTask20(this, order, task)
                    )
                }
            }
        }
    }

    //endregion

    //region lifecycle adminTaskViewModel

    fun observeTask(
        adminTaskViewModel: AdminTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        orderId: String
    ) {
        this.orderId = orderId
        this.view.get()?.showProgress()
        this.adminTaskViewModel = adminTaskViewModel

        adminTaskViewModel.progressVisibility.observe(lifecycleOwner) {
            val linkedView = view.get()
            when (it) {
                true -> linkedView?.showProgress()
                false -> linkedView?.hideProgress()
            }
        }

        // The admin screen observes orderGroup instead of orderTask and passes stage, not type, to
        // the toolbar.
        adminTaskViewModel.orderGroup.observe(lifecycleOwner) { task ->
            Log.dr("AdminTaskViewModel observed")
            view.get()?.let { linkedView ->
                task.getOrderById(orderId)?.let { order ->
                    linkedView.setActiveOrderToolbar(task.stage, order)
                    updateCountDownTimer()
                    adminTaskViewModel.customerCallButtonState.removeObservers(lifecycleOwner)
                    adminTaskViewModel.customerCallButtonState.observe(
                        lifecycleOwner,
                        OrderInfoFragmentPresenterObserveTask6(this, order, task)
                    )
                }
            }
        }
    }

    //endregion

    //region lifecycle shippingViewModel

    fun observeTask(
        shippingViewModel: ShippingTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        orderId: String
    ) {
        this.orderId = orderId
        this.view.get()?.showProgress()
        this.shippingViewModel = shippingViewModel

        shippingViewModel.progressVisibility.observe(lifecycleOwner) {
            val linkedView = view.get()
            when (it) {
                true -> linkedView?.showProgress()
                false -> linkedView?.hideProgress()
            }
        }

        shippingViewModel.orderTask.observe(lifecycleOwner) { task ->
            Log.dr("ShippingTaskViewModel observed")
            view.get()?.let { linkedView ->
                task.getOrderById(orderId)?.let { order ->
                    linkedView.setActiveOrderToolbar(task.type, order)
                    updateCountDownTimer()
                    shippingViewModel.customerCallButtonState.removeObservers(lifecycleOwner)
                    // The shipping overload registers the same observer class as the picking
                    // overload but, like the others, removes observers by owner.
                    shippingViewModel.customerCallButtonState.observe(
                        lifecycleOwner,
                        OrderInfoFragmentPresenterObserveTask4(this, order, task)
                    )
                }
            }
        }
    }

    //endregion

    //region lifecycle historyViewModel

    @Suppress("UNCHECKED_CAST")
    fun observeTask(
        historyViewModel: HistoryOrdersActivityViewModel,
        lifecycleOwner: LifecycleOwner,
        orderId: String
    ) {
        this.orderId = orderId
        view.get()?.showProgress()
        this.historyViewModel = historyViewModel

        historyViewModel.progressVisibility.observe(lifecycleOwner) {
            val linkedView = view.get()
            when (it) {
                true -> linkedView?.showProgress()
                false -> linkedView?.hideProgress()
            }
        }

        // History registers a single observer built from the history view model, this presenter
        // and the owner. No toolbar update, timer restart or observer replacement happens here per
        // emission.
        historyViewModel.historyOrder.observe(
            lifecycleOwner,
            OrderInfoFragmentPresenterObserveTask22(historyViewModel, this, lifecycleOwner)
        )
    }

//region interaction with delivery

    private fun onWarehouseCommunicationClicked(order: OrderDetails) {
        // Warehouse calls go to the admin, shipping or acceptance view model, and the first
        // initialized one wins. Other screens ignore the tap.
        if (::adminTaskViewModel.isInitialized) {
            adminTaskViewModel.onDarkstoreCommunicationClicked(order)
        } else if (::shippingViewModel.isInitialized) {
            shippingViewModel.onDarkstoreCommunicationClicked(order)
        } else if (::acceptanceViewModel.isInitialized) {
            acceptanceViewModel.onDarkstoreCommunicationClicked(order)
        }
    }

    private fun onCourierCommunicationClicked(order: OrderGroupAdmin) {
        // Courier calls from active orders reach only the admin view model.
        if (::adminTaskViewModel.isInitialized) {
            adminTaskViewModel.onCourierCommunicationClicked(order)
        }
    }

    private fun onCustomerCommunicationClicked(history: OrderHistoryDetails) {
        // These overloads are chosen by parameter type. History buttons pass OrderHistoryDetails
        // or OrderHistoryTask, so these handlers run instead of the active-order ones and act only
        // when the history view model is set.
        analytics.track("hv_customer_call")
        if (::historyViewModel.isInitialized) {
            historyViewModel.onCustomerCommunicationClicked(history)
        }
    }

    private fun onWarehouseCommunicationClicked(history: OrderHistoryDetails) {
        if (::historyViewModel.isInitialized) {
            historyViewModel.onDarkstoreCommunicationClicked(history)
        }
    }

    private fun onCourierCommunicationClicked(history: OrderHistoryTask) {
        if (::historyViewModel.isInitialized) {
            historyViewModel.onCourierCommunicationClicked(history)
        }
    }

    //endregion

    //endregion

}

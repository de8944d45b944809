package app.obvorio.featureorder.presentation.presenter

import android.os.CountDownTimer
import androidx.lifecycle.LifecycleOwner
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.coreui.view.HiveInteractButtonView.InteractBtn
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.admin.OrderGroupAdmin
import app.obvorio.featureorder.domain.model.history.OrderHistoryDetails
import app.obvorio.featureorder.domain.model.history.OrderHistorySection
import app.obvorio.featureorder.domain.model.order.LogisticalStrategy
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderResponsible
import app.obvorio.featureorder.domain.model.order.OrderStatus
import app.obvorio.featureorder.domain.model.task.CustomerCallButtonState.CustomerCallButtonType
import app.obvorio.featureorder.domain.model.task.OrderHistoryTask
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskShippingMethod
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.featureorder.presentation.activity.HistoryOrdersActivity.Companion.HistoryActivityType
import app.obvorio.featureorder.presentation.adapter.OrderInfoActiveStatusPayload
import app.obvorio.featureorder.presentation.adapter.OrderInfoAdapter
import app.obvorio.featureorder.presentation.adapter.OrderInfoHistoryStatusPayload
import app.obvorio.featureorder.presentation.adapter.OrderInfoOrderBoxesHeaderPayload
import app.obvorio.featureorder.presentation.adapter.OrderInfoPackageItemPayload
import app.obvorio.featureorder.presentation.adapter.OrderInfoProductItemPayload
import app.obvorio.featureorder.presentation.adapter.OrderInfoProductsProgressPayload
import app.obvorio.featureorder.presentation.adapter.OrderInfoPromoItemPayload
import app.obvorio.featureorder.presentation.adapter.OrderInfoResponsiblePayload
import app.obvorio.featureorder.presentation.adapter.OrderInfoTaskHistoryItemPayload
import app.obvorio.featureorder.presentation.adapter.OrderInfoTaskOrderItemPayload
import app.obvorio.featureorder.presentation.adapter.item.OrderInfoFragmentField
import app.obvorio.featureorder.presentation.adapter.item.OrderInfoFragmentField.OrderInfoViewType.*
import app.obvorio.featureorder.presentation.interfaces.OrderInfoFragmentView
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.HistoryOrdersActivityViewModel
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel
import app.obvorio.featureorder.presentation.viewmodel.PackagePickingTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.ShippingTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.UnpackTaskViewModel
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Builds the order-info screen as an ordered list of OrderInfoFragmentField for OrderInfoAdapter,
 * from whichever task view model was passed to observeTask. The lateinit view models double as
 * flags: isInitialized tells the click handlers which screen is active.
 */
class OrderInfoFragmentPresenter @Inject constructor(
    val analytics: Analytics,
    val fragmentAdapter: OrderInfoAdapter,
    val settingsDataSource: SettingsDataSource,
    val account: IAccount
) {

    /**
     * The fragment is held weakly so the presenter never keeps it alive. Every use goes through
     * get()?, so calls become no-ops once the reference is cleared. This property is lateinit, so
     * linkView must run before any observeTask or button click touches it.
     */
    lateinit var view: WeakReference<OrderInfoFragmentView>
    lateinit var orderId: String
    lateinit var pickingViewModel: PickingTaskViewModel
    lateinit var deliveryViewModel: DeliveryTaskViewModel
    lateinit var hubPickingViewModel: HubPickingViewModel
    lateinit var shippingViewModel: ShippingTaskViewModel
    lateinit var historyViewModel: HistoryOrdersActivityViewModel
    lateinit var adminTaskViewModel: AdminTaskViewModel
    lateinit var packagePickingViewModel: PackagePickingTaskViewModel
    lateinit var unpackViewModel: UnpackTaskViewModel
    lateinit var packageUnpackViewModel: PackageUnpackTaskViewModel
    private var countDownTimer: CountDownTimer? = null

    init {
        Log.d("init presenter")
    }

    private fun createAdminButtonFields(
        orderTask: OrderGroupAdmin,
        orderDetails: OrderDetails,
        callButtonType: CustomerCallButtonType
    ): List<OrderInfoFragmentField> {
        val orderFieldsActive = mutableListOf<HiveInteractButtonView.InteractBtn>()
        val orderFieldsCancel = mutableListOf<HiveInteractButtonView.InteractBtn>()
        val orderFieldsSupport = mutableListOf<HiveInteractButtonView.InteractBtn>()
        val cancelButton = InteractBtn(
            clickListener = {
                onCancelOrderClicked(orderDetails)
            }
        ).getCancelBtn()
        val suspendButton = InteractBtn(
            clickListener = {
                createOrderSuspendDialog(orderDetails)
            },
            textStringRes = R.string.order_admin_interact_suspend
        )
        val refuseButton = InteractBtn(
            clickListener = {
                createOrderRefuseDialog(orderDetails)
            },
            textStringRes = R.string.order_admin_interact_suspend_byself
        )
        val callCourierBtn = InteractBtn(
            clickListener = {
                onCourierCommunicationClicked(orderTask)
            }
        ).getCallBtn(R.string.order_info_interact_courier_call)
        val callAdminBtn = InteractBtn(
            clickListener = {
                onWarehouseCommunicationClicked(orderDetails)
            }
        ).getCallBtn(R.string.order_info_interact_warehouse_call)
        // While the customer call state is in progress, a disabled progress button takes the call
        // button's place, so the row keeps its layout.
        val callCustomerBtn = when (callButtonType) {
            CustomerCallButtonType.BUTTON_ENABLED ->
                InteractBtn(
                    clickListener = {
                        onCustomerCommunicationClicked(orderDetails)
                    }
                ).getCallBtn()
            CustomerCallButtonType.BUTTON_PROGRESS_DISABLED ->
                InteractBtn().getProgressButton()
        }
        val supportBtn = InteractBtn(
            clickListener = {
                view.get()?.sendMsgSupport()
            }
        ).getSupportBtn()

        // A missing intermediate warehouse yields a null phone, which also hides this button.
        if (!orderDetails.intermediateWarehouse?.phone.isNullOrEmpty()) {
            orderFieldsSupport.add(callAdminBtn)
        }
        // The courier call needs a staffer or unknown shipping method and a responsible with a
        // phone number. The responsible must not be the current user, so users are never offered a
        // call to themselves. It is limited to the shipping, acceptance and delivery stages.
        if (orderTask.shippingMethod.needDisplayCourierFromShippingMethod()
            && orderTask.responsible != null
            && orderTask.responsible.userId != account.getProfileId()
            && orderTask.responsible.phone.isNotEmpty()
            && orderTask.stage in listOf(
                OrderTaskType.SHIPPING,
                OrderTaskType.ACCEPTANCE,
                OrderTaskType.DELIVERY
            )
        ) {
            orderFieldsSupport.add(callCourierBtn)
        }
        if (!orderDetails.customer.phone.isNullOrEmpty()) {
            orderFieldsSupport.add(callCustomerBtn)
        }
        // The support button is added unconditionally, so orderFieldsSupport is never empty and a
        // support row is always rendered.
        orderFieldsSupport.add(supportBtn)

        when {
            // The infix to binds tighter than ==, so each test compares a (stage, status) Pair
            // against another Pair, and both fields must match.
            orderTask.stage to orderTask.status == OrderTaskType.DELIVERY to OrderTaskStatus.PENDING
                    || orderTask.stage to orderTask.status == OrderTaskType.SHIPPING to OrderTaskStatus.PENDING -> {
                when (orderDetails.status) {
                    OrderStatus.IN_PROGRESS -> {
                        // For a pending task, the current user's own assignment gets refuse, and
                        // someone else's gets suspend. An unassigned task gets neither.
                        if (orderTask.responsible?.userId == account.getProfileId()) {
                            orderFieldsActive.add(refuseButton)
                        } else if (orderTask.responsible != null) {
                            orderFieldsActive.add(suspendButton)
                        }
                        if (orderTask.stage != OrderTaskType.UNPICKING) {
                            orderFieldsCancel.add(cancelButton)
                        }
                    }
                    else -> {}
                }
            }
            orderTask.stage to orderTask.status == OrderTaskType.PICKING to OrderTaskStatus.PENDING
                    || orderTask.stage to orderTask.status == OrderTaskType.UNPICKING to OrderTaskStatus.PENDING
                    || orderTask.stage to orderTask.status == OrderTaskType.HUB_PICKING to OrderTaskStatus.PENDING -> {
                when (orderDetails.status) {
                    OrderStatus.IN_PROGRESS -> {
                        // Unpicking never gets a cancel button, so among pending tasks only
                        // picking and hub picking can be cancelled.
                        if (orderTask.stage != OrderTaskType.UNPICKING) {
                            orderFieldsCancel.add(cancelButton)
                        }
                    }
                    else -> {}
                }
            }
            orderTask.stage to orderTask.status == OrderTaskType.PICKING to OrderTaskStatus.RUNNING
                    || orderTask.stage to orderTask.status == OrderTaskType.UNPICKING to OrderTaskStatus.RUNNING
                    || orderTask.stage to orderTask.status == OrderTaskType.DELIVERY to OrderTaskStatus.RUNNING
                    || orderTask.stage to orderTask.status == OrderTaskType.SHIPPING to OrderTaskStatus.RUNNING
                    || orderTask.stage to orderTask.status == OrderTaskType.HUB_PICKING to OrderTaskStatus.RUNNING -> {
                when (orderDetails.status) {
                    OrderStatus.IN_PROGRESS -> {
                        // Unlike the pending branch, there is no null check on the responsible. An
                        // unassigned running task gets the suspend button unless the profile id is
                        // also null.
                        if (orderTask.responsible?.userId == account.getProfileId()) {
                            orderFieldsActive.add(refuseButton)
                        } else {
                            orderFieldsActive.add(suspendButton)
                        }
                        // While running, cancel is offered only for delivery, picking and hub
                        // picking. Unpicking and shipping get none.
                        when (orderTask.stage) {
                            OrderTaskType.DELIVERY, OrderTaskType.PICKING, OrderTaskType.HUB_PICKING -> {
                                orderFieldsCancel.add(cancelButton)
                            }
                            else -> {}
                        }
                    }
                    else -> {}
                }
            }
        }

        // The first non-empty group is rendered as controls and every later group as support. For
        // example, with no active buttons and one cancel button, the cancel group becomes controls
        // and the support group stays support. Support always holds at least the support button,
        // so this returns one to three fields.
        val interactButtonList = arrayListOf<OrderInfoFragmentField>()
        if (orderFieldsActive.isNotEmpty()) {
            interactButtonList.add(
                OrderInfoFragmentField(
                    VIEW_ORDER_INFO_INTERACT_CONTROLS,
                    orderFieldsActive
                )
            )
        }
        // The cancel group takes the controls style only when no active group is placed above it.
        val secondInteractButtonType = if (orderFieldsActive.isEmpty())
            VIEW_ORDER_INFO_INTERACT_CONTROLS else VIEW_ORDER_INFO_INTERACT_SUPPORT
        if (orderFieldsCancel.isNotEmpty()) {
            interactButtonList.add(
                OrderInfoFragmentField(
                    secondInteractButtonType,
                    orderFieldsCancel
                )
            )
        }
        // The support group is styled as controls only when it is the sole group. The
        // non-short-circuit and is harmless here because both sides are plain checks.
        val thirdInteractButtonType = if (orderFieldsActive.isEmpty() and orderFieldsCancel.isEmpty())
            VIEW_ORDER_INFO_INTERACT_CONTROLS else VIEW_ORDER_INFO_INTERACT_SUPPORT
        if (orderFieldsSupport.isNotEmpty()) {
            interactButtonList.add(
                OrderInfoFragmentField(
                    thirdInteractButtonType,
                    orderFieldsSupport
                )
            )
        }
        return interactButtonList
    }

    /**
     * Builds the read-only history screen in a fixed row order: header, optional boxes header,
     * number, created date, status log, responsible, warehouse and customer destination, payment,
     * support buttons, then items.
     */
    private fun createHistoryDetailsFields(
        orderHistoryTask: OrderHistoryTask,
        orderHistoryDetails: OrderHistoryDetails,
        activityType: HistoryActivityType,
        callButtonType: CustomerCallButtonType
    ): List<OrderInfoFragmentField> {
        val fields = arrayListOf<OrderInfoFragmentField>()
        val supportFields = mutableListOf<HiveInteractButtonView.InteractBtn>()
        fields.add(
            OrderInfoFragmentField(
                type = VIEW_ORDER_INFO_HISTORY_HEADER,
                payload = OrderInfoTaskHistoryItemPayload(
                    orderHistoryTask.section,
                    orderHistoryDetails
                )
            )
        )
        // Only cross-docking history shows the boxes header.
        if (orderHistoryTask.section == OrderHistorySection.CROSS_DOCKING) {
            fields.add(
                OrderInfoFragmentField(
                    type = VIEW_ORDER_INFO_HISTORY_BOXES_HEADER,
                    payload = OrderInfoTaskHistoryItemPayload(
                        orderHistoryTask.section,
                        orderHistoryDetails
                    )
                )
            )
        }
        val callAdminBtn = InteractBtn(
            clickListener = {
                onWarehouseCommunicationClicked(orderHistoryDetails)
            }
        ).getCallBtn(R.string.order_info_interact_warehouse_call)
        val callCourierBtn = InteractBtn(
            clickListener = {
                onCourierCommunicationClicked(orderHistoryTask)
            }
        ).getCallBtn(R.string.order_info_interact_courier_call)
        val callCustomerBtn = when (callButtonType) {
            CustomerCallButtonType.BUTTON_ENABLED ->
                InteractBtn(
                    clickListener = {
                        onCustomerCommunicationClicked(orderHistoryDetails)
                    }
                ).getCallBtn()
            CustomerCallButtonType.BUTTON_PROGRESS_DISABLED ->
                InteractBtn().getProgressButton()
        }
        val supportBtn = InteractBtn(
            clickListener = {
                view.get()?.sendMsgSupport()
            }
        ).getSupportBtn()

        if (!orderHistoryDetails.intermediateWarehouse?.phone.isNullOrEmpty()) {
            supportFields.add(callAdminBtn)
        }
        // In history, the courier call is offered only in the admin activity.
        if (orderHistoryTask.shippingMethod.needDisplayCourierFromShippingMethod()
            && orderHistoryTask.responsible != null
            && orderHistoryTask.responsible.userId != account.getProfileId()
            && orderHistoryTask.responsible.phone.isNotEmpty()
            && activityType == HistoryActivityType.ADMIN
        ) {
            supportFields.add(callCourierBtn)
        }
        // A customer with a phone can be called from delivery history by anyone, but from
        // cross-docking history only by admins. Other sections never show the call.
        if (!orderHistoryDetails.customer.phone.isNullOrEmpty()) {
            when (orderHistoryTask.section) {
                OrderHistorySection.DELIVERY -> supportFields.add(callCustomerBtn)
                OrderHistorySection.CROSS_DOCKING -> {
                    if (account.hasAdminRole()) {
                        supportFields.add(callCustomerBtn)
                    }
                }
                else -> {}
            }
        }
        supportFields.add(supportBtn)

        fields.add(
            OrderInfoFragmentField(
                VIEW_ORDER_INFO_NUMBER,
                orderHistoryDetails.number
            )
        )
        fields.add(
            OrderInfoFragmentField(
                VIEW_ORDER_INFO_CREATED,
                orderHistoryDetails.acceptedAt
            )
        )
        fields.add(
            OrderInfoFragmentField(
                VIEW_ORDER_INFO_HISTORY_STATUS_LOG,
                OrderInfoHistoryStatusPayload(orderHistoryTask.section, orderHistoryDetails)
            )
        )
        // The responsible row is always built with the DELIVERY stage, whatever the history
        // section.
        if (activityType == HistoryActivityType.ADMIN
            && orderHistoryTask.shippingMethod.needDisplayCourierFromShippingMethod()
            && orderHistoryTask.responsible != null
        ) {
            fields.add(
                OrderInfoFragmentField(
                    VIEW_ORDER_INFO_RESPONSIBLE,
                    OrderInfoResponsiblePayload(OrderTaskType.DELIVERY, orderHistoryTask.responsible)
                )
            )
        }
        orderHistoryDetails.intermediateWarehouse?.let { warehouse ->
            fields.add(
                OrderInfoFragmentField(
                    VIEW_ORDER_INFO_WAREHOUSE_DESTINATION,
                    warehouse.name
                )
            )
            if (!warehouse.routeDescription.isNullOrEmpty()) {
                fields.add(
                    OrderInfoFragmentField(
                        VIEW_ORDER_INFO_WAREHOUSE_COMMENT,
                        warehouse.routeDescription
                    )
                )
            }
        }
        fields.add(
            OrderInfoFragmentField(
                VIEW_ORDER_INFO_DESTINATION,
                orderHistoryDetails.customerAddress
            )
        )
        if (!orderHistoryDetails.customerAddress.comment.isNullOrEmpty()) {
            fields.add(
                OrderInfoFragmentField(
                    VIEW_ORDER_INFO_COMMENT,
                    orderHistoryDetails.customerAddress.comment
                )
            )
        }
        orderHistoryDetails.payment?.let {
            fields.add(
                OrderInfoFragmentField(
                    VIEW_ORDER_INFO_PAYMENT,
                    it
                )
            )
        }
        if (supportFields.isNotEmpty()) {
            fields.add(
                OrderInfoFragmentField(
                    VIEW_ORDER_INFO_INTERACT_SUPPORT,
                    supportFields
                )
            )
        }
        // The Eapteka strategy hides products and promos in history, while packages are still
        // listed below.
        if (orderHistoryDetails.products.isNotEmpty()
            && orderHistoryDetails.logisticalStrategy != LogisticalStrategy.EAPTEKA) {
            fields.add(
                OrderInfoFragmentField(
                    VIEW_ORDER_INFO_PRODUCTS_HEADER,
                    OrderInfoProductsProgressPayload(
                        orderHistoryDetails.products.size,
                        orderHistoryDetails.productsQuantity
                    )
                )
            )
            // History rows use the recorded quantity as actual, not the expected or actual split
            // used for active tasks.
            orderHistoryDetails.products.forEach { product ->
                fields.add(
                    OrderInfoFragmentField(
                        type = VIEW_ORDER_INFO_PRODUCTS,
                        payload = OrderInfoProductItemPayload(
                            product.product,
                            expected = product.orderedQuantity,
                            actual = product.quantity
                        )
                    )
                )
            }
        }
        if (orderHistoryDetails.promos.isNotEmpty()
            && orderHistoryDetails.logisticalStrategy != LogisticalStrategy.EAPTEKA) {
            // The promo header carries no data, so a bare Any() fills the payload slot.
            fields.add(
                OrderInfoFragmentField(
                    VIEW_ORDER_INFO_PROMO_HEADER,
                    Any()
                )
            )
            orderHistoryDetails.promos.forEach { promo ->
                fields.add(
                    OrderInfoFragmentField(
                        VIEW_ORDER_INFO_PROMOS,
                        OrderInfoPromoItemPayload(
                            promo.description,
                            promo.quantity
                        )
                    )
                )
            }
        }
        if (orderHistoryDetails.packages.isNotEmpty()) {
            // The header carries the summed quantity of all packages. For example, 2 and 5 give 7.
            fields.add(
                OrderInfoFragmentField(
                    VIEW_ORDER_INFO_PACKAGES_HEADER,
                    orderHistoryDetails.packages.sumOf { it.quantity }
                )
            )
            orderHistoryDetails.packages.forEach { packageItem ->
                fields.add(
                    OrderInfoFragmentField(
                        VIEW_ORDER_INFO_PACKAGES,
                        OrderInfoPackageItemPayload(packageItem.displayId, packageItem.quantity)
                    )
                )
            }
        }
        return fields
    }

    /**
     * Builds the header and address rows for an active task. The stage decides which optional rows
     * appear.
     */
    private fun createOrderDetailsFields(
        orderDetails: OrderDetails,
        taskStage: OrderTaskType,
        taskStatus: OrderTaskStatus,
        responsible: OrderResponsible?
    ): List<OrderInfoFragmentField> {
        val fields = arrayListOf<OrderInfoFragmentField>()
        fields.add(
            OrderInfoFragmentField(
                VIEW_ORDER_INFO_HEADER,
                OrderInfoTaskOrderItemPayload(taskStage, orderDetails)
            )
        )
        when (taskStage) {
            // Only shipping and acceptance show the boxes header.
            OrderTaskType.SHIPPING, OrderTaskType.ACCEPTANCE -> {
                fields.add(
                    OrderInfoFragmentField(
                        VIEW_ORDER_INFO_BOXES_HEADER,
                        OrderInfoOrderBoxesHeaderPayload(orderDetails)
                    )
                )
            }
            else -> {}
        }
        fields.add(
            OrderInfoFragmentField(
                VIEW_ORDER_INFO_NUMBER,
                orderDetails.number
            )
        )
        // Operator precedence makes this (not cross-docking and not Eapteka) or (stage outside
        // PICKING and DELIVERY). So the customer-accepted label appears only for a cross-docking
        // or Eapteka order during PICKING or DELIVERY. Both labels show the same acceptedAt value.
        fields.add(
            OrderInfoFragmentField(
                if (!orderDetails.isCrossDockingOrderTask()
                    && !orderDetails.isEaptekaOrderTask()
                    || taskStage !in listOf(OrderTaskType.PICKING, OrderTaskType.DELIVERY)
                ) VIEW_ORDER_INFO_CREATED
                else VIEW_ORDER_INFO_CUSTOMER_ACCEPTED,
                orderDetails.acceptedAt
            )
        )
        fields.add(
            OrderInfoFragmentField(
                VIEW_ORDER_INFO_STATUS_LOG,
                OrderInfoActiveStatusPayload(taskStage, taskStatus, orderDetails, responsible)
            )
        )
        orderDetails.intermediateWarehouse?.let { warehouse ->
            fields.add(
                OrderInfoFragmentField(
                    VIEW_ORDER_INFO_WAREHOUSE_DESTINATION,
                    warehouse.name
                )
            )
            if (!warehouse.routeDescription.isNullOrEmpty()) {
                fields.add(
                    OrderInfoFragmentField(
                        VIEW_ORDER_INFO_WAREHOUSE_COMMENT,
                        warehouse.routeDescription
                    )
                )
            }
        }
        // Hub picking reuses the warehouse destination row to show the delivery destination's
        // house address. It can appear alongside the intermediate warehouse row.
        if (taskStage == OrderTaskType.HUB_PICKING) {
            fields.add(
                OrderInfoFragmentField(
                    VIEW_ORDER_INFO_WAREHOUSE_DESTINATION,
                    orderDetails.deliveryDestination.houseAddress
                )
            )
        }
        // Cross-docking and Eapteka orders in unpicking also show the delivery destination as a
        // warehouse destination row.
        if ((orderDetails.isCrossDockingOrderTask() || orderDetails.isEaptekaOrderTask())
            && taskStage == OrderTaskType.UNPICKING) {
            fields.add(
                OrderInfoFragmentField(
                    VIEW_ORDER_INFO_WAREHOUSE_DESTINATION,
                    orderDetails.deliveryDestination.houseAddress
                )
            )
        }
        fields.add(
            OrderInfoFragmentField(
                VIEW_ORDER_INFO_DESTINATION,
                orderDetails.customerAddress
            )
        )
        if (!orderDetails.customerAddress.comment.isNullOrEmpty()) {
            fields.add(
                OrderInfoFragmentField(
                    VIEW_ORDER_INFO_COMMENT,
                    orderDetails.customerAddress.comment
                )
            )
        }
        orderDetails.payment?.let {
            fields.add(
                OrderInfoFragmentField(
                    VIEW_ORDER_INFO_PAYMENT,
                    it
                )
            )
        }
        return fields
    }

    /**
     * Builds the products, promos and packages rows. Eapteka orders skip products and promos but
     * still show packages.
     */
    private fun createOrderItemsFields(
        orderDetails: OrderDetails,
        taskType: OrderTaskType
    ): List<OrderInfoFragmentField> {
        val fields = arrayListOf<OrderInfoFragmentField>()
        if (orderDetails.products.isNotEmpty() && !orderDetails.isEaptekaOrderTask()) {
            fields.add(
                OrderInfoFragmentField(
                    VIEW_ORDER_INFO_PRODUCTS_HEADER,
                    OrderInfoProductsProgressPayload(
                        orderDetails.products.size,
                        orderDetails.productsQuantity
                    )
                )
            )
            // Own products come first and partner items follow. Both filters keep the original
            // relative order. The header above counts all products, including partner items.
            val products = orderDetails.products.filter { !it.product.isPartner }
            products.forEach { product ->
                fields.add(
                    OrderInfoFragmentField(
                        type = VIEW_ORDER_INFO_PRODUCTS,
                        payload = OrderInfoProductItemPayload(
                            product.product,
                            expected = product.orderedQuantity,
                            actual = if (taskType == OrderTaskType.DELIVERY) product.quantityActual
                                     else product.quantityExpected
                        )
                    )
                )
            }
            val marketItems = orderDetails.products.filter { it.product.isPartner }
            marketItems.forEach { product ->
                fields.add(
                    OrderInfoFragmentField(
                        type = VIEW_ORDER_INFO_PRODUCTS,
                        payload = OrderInfoProductItemPayload(
                            product.product,
                            expected = product.orderedQuantity,
                            actual = if (taskType == OrderTaskType.DELIVERY) product.quantityActual
                            else product.quantityExpected
                        )
                    )
                )
            }
        }
        if (orderDetails.promos.isNotEmpty() && !orderDetails.isEaptekaOrderTask()) {
            fields.add(
                OrderInfoFragmentField(
                    VIEW_ORDER_INFO_PROMO_HEADER,
                    Any()
                )
            )
            orderDetails.promos.forEach { promo ->
                fields.add(
                    OrderInfoFragmentField(
                        VIEW_ORDER_INFO_PROMOS,
                        OrderInfoPromoItemPayload(promo.description, promo.quantityExpected)
                    )
                )
            }
        }
        if (orderDetails.packages.isNotEmpty()) {
            // The header shows the total expected quantity across packages. For example, packages
            // of 3 and 1 show 4. An empty list adds no header at all.
            fields.add(
                OrderInfoFragmentField(
                    VIEW_ORDER_INFO_PACKAGES_HEADER,
                    orderDetails.packages.sumOf { packs -> packs.quantityExpected }
                )
            )
            orderDetails.packages.forEach { packageItem ->
                fields.add(
                    OrderInfoFragmentField(
                        VIEW_ORDER_INFO_PACKAGES,
                        OrderInfoPackageItemPayload(packageItem.displayId, packageItem.quantityExpected)
                    )
                )
            }
        }
        return fields
    }

    /**
     * Each bound view model among delivery, admin and shipping is notified, not just the first.
     * With the admin view model bound, refusing goes through its suspend handler.
     */
    private fun createOrderRefuseDialog(orderDetails: OrderDetails) {
        view.get()?.displayRefuseDialog { _ ->
            if (this::deliveryViewModel.isInitialized)
                deliveryViewModel.onRefuseOrderClicked(orderDetails)
            if (this::adminTaskViewModel.isInitialized)
                adminTaskViewModel.onSuspendOrderClicked(orderDetails)
            if (this::shippingViewModel.isInitialized)
                shippingViewModel.onRefuseOrderClicked(orderDetails)
        }
    }

    private fun createOrderSuspendDialog(orderDetails: OrderDetails) {
        view.get()?.displaySuspendDialog { _ ->
            if (this::adminTaskViewModel.isInitialized)
                adminTaskViewModel.onSuspendOrderClicked(orderDetails)
        }
    }

    /**
     * Buttons for the task's own assignee screens. The grouping and styling rules match
     * createAdminButtonFields.
     */
    private fun createResponsibleButtonFields(
        orderTask: OrderTask,
        orderDetails: OrderDetails,
        callButtonType: CustomerCallButtonType
    ): List<OrderInfoFragmentField> {
        val orderFieldsActive = mutableListOf<HiveInteractButtonView.InteractBtn>()
        val orderFieldsCancel = mutableListOf<HiveInteractButtonView.InteractBtn>()
        val orderFieldsSupport = mutableListOf<HiveInteractButtonView.InteractBtn>()
        val callCustomerBtn = when (callButtonType) {
            CustomerCallButtonType.BUTTON_ENABLED ->
                InteractBtn(
                    clickListener = {
                        onCustomerCommunicationClicked(orderDetails)
                    }
                ).getCallBtn()
            CustomerCallButtonType.BUTTON_PROGRESS_DISABLED ->
                InteractBtn().getProgressButton()
        }
        val callAdminBtn = InteractBtn(
            clickListener = {
                onWarehouseCommunicationClicked(orderDetails)
            }
        ).getCallBtn(R.string.order_info_interact_warehouse_call)
        val refuseBtn = InteractBtn(
            clickListener = {
                createOrderRefuseDialog(orderDetails)
            },
            textStringRes = R.string.delivery_button_interact_refuse
        )
        val editBtn = InteractBtn(
            clickListener = {
                onEditOrderClicked(orderDetails)
            }
        ).getEditBtn()
        val cancelBtn = InteractBtn(
            clickListener = {
                onCancelOrderClicked(orderDetails)
            }
        ).getCancelBtn()
        val supportBtn = InteractBtn(
            clickListener = {
                view.get()?.sendMsgSupport()
            }
        ).getSupportBtn()
        // Cancel permission comes from settings, chosen by the first bound view model in this
        // order. Picking, hub picking and package picking share one setting. Any other screen gets
        // false, so no cancel button appears there.
        val isUserCanCancelOrder = when {
            this::pickingViewModel.isInitialized -> settingsDataSource.isCancelPickingEnabled()
            this::hubPickingViewModel.isInitialized -> settingsDataSource.isCancelPickingEnabled()
            this::packagePickingViewModel.isInitialized -> settingsDataSource.isCancelPickingEnabled()
            this::deliveryViewModel.isInitialized -> settingsDataSource.isCancelDeliveryEnabled()
            else -> false
        }

        when {
            // A pending delivery or shipping task in progress offers only refuse.
            orderTask.type to orderTask.status == OrderTaskType.DELIVERY to OrderTaskStatus.PENDING
                    || orderTask.type to orderTask.status == OrderTaskType.SHIPPING to OrderTaskStatus.PENDING -> {
                when (orderDetails.status) {
                    OrderStatus.IN_PROGRESS -> {
                        orderFieldsActive.add(refuseBtn)
                    }
                    else -> {}
                }
            }
            // A running delivery, picking or hub picking task in progress puts edit and cancel in
            // the second group.
            orderTask.type to orderTask.status == OrderTaskType.DELIVERY to OrderTaskStatus.RUNNING
                    || orderTask.type to orderTask.status == OrderTaskType.PICKING to OrderTaskStatus.RUNNING
                    || orderTask.type to orderTask.status == OrderTaskType.HUB_PICKING to OrderTaskStatus.RUNNING -> {
                when (orderDetails.status) {
                    OrderStatus.IN_PROGRESS -> {
                        // Package and Eapteka orders can't be edited
                        if (!orderDetails.isPackageOrderTask() && !orderDetails.isEaptekaOrderTask()) {
                            orderFieldsCancel.add(editBtn)
                        }
                        if (isUserCanCancelOrder) {
                            orderFieldsCancel.add(cancelBtn)
                        }
                    }
                    else -> {}
                }
            }
        }

        if (!orderDetails.customer.phone.isNullOrEmpty()) {
            // Shipping and acceptance show the customer call to admins only. The listed picking,
            // delivery and unpicking types always show it, and any other type never does.
            when (orderTask.type) {
                OrderTaskType.SHIPPING, OrderTaskType.ACCEPTANCE -> {
                    if (account.hasAdminRole()) {
                        orderFieldsSupport.add(callCustomerBtn)
                    }
                }
                OrderTaskType.DELIVERY, OrderTaskType.PICKING,
                OrderTaskType.HUB_PICKING, OrderTaskType.UNPICKING -> {
                    orderFieldsSupport.add(callCustomerBtn)
                }
                else -> {}
            }
        }
        // The explicit null check lets the smart cast reach phone.
        if (orderDetails.intermediateWarehouse != null
            && !orderDetails.intermediateWarehouse.phone.isNullOrEmpty()) {
            orderFieldsSupport.add(callAdminBtn)
        }
        orderFieldsSupport.add(supportBtn)

        val interactButtonList = arrayListOf<OrderInfoFragmentField>()
        if (orderFieldsActive.isNotEmpty()) {
            interactButtonList.add(
                OrderInfoFragmentField(
                    VIEW_ORDER_INFO_INTERACT_CONTROLS,
                    orderFieldsActive
                )
            )
        }
        val secondInteractButtonType = if (orderFieldsActive.isEmpty())
            VIEW_ORDER_INFO_INTERACT_CONTROLS else VIEW_ORDER_INFO_INTERACT_SUPPORT
        if (orderFieldsCancel.isNotEmpty()) {
            interactButtonList.add(
                OrderInfoFragmentField(
                    secondInteractButtonType,
                    orderFieldsCancel
                )
            )
        }
        val thirdInteractButtonType = if (orderFieldsActive.isEmpty() and orderFieldsCancel.isEmpty())
            VIEW_ORDER_INFO_INTERACT_CONTROLS else VIEW_ORDER_INFO_INTERACT_SUPPORT
        if (orderFieldsSupport.isNotEmpty()) {
            interactButtonList.add(
                OrderInfoFragmentField(
                    thirdInteractButtonType,
                    orderFieldsSupport
                )
            )
        }
        return interactButtonList
    }

    /**
     * A missing shipping method counts the same as STAFFER, so the courier row and button appear
     * when the method is unknown.
     */
    private fun OrderTaskShippingMethod?.needDisplayCourierFromShippingMethod(): Boolean {
        return this == OrderTaskShippingMethod.STAFFER || this == null
    }

    /**
     * Only the first bound view model in this order receives the cancel, so the order sets
     * priority if several are bound. If none of these is bound, the click does nothing.
     */
    private fun onCancelOrderClicked(orderDetails: OrderDetails) {
        when {
            this::pickingViewModel.isInitialized -> pickingViewModel.onOrderCancelClicked(orderDetails)
            this::deliveryViewModel.isInitialized -> deliveryViewModel.onOrderCancelClicked(orderDetails)
            this::hubPickingViewModel.isInitialized -> hubPickingViewModel.onOrderCancelClicked(orderDetails)
            this::packagePickingViewModel.isInitialized -> packagePickingViewModel.onOrderCancelClicked(orderDetails)
            this::adminTaskViewModel.isInitialized -> adminTaskViewModel.onOrderCancelClicked(orderDetails)
        }
    }

    /**
     * The history overloads are chosen by argument type and only reach the history view model.
     * Otherwise they do nothing.
     */
    private fun onCourierCommunicationClicked(orderHistoryTask: OrderHistoryTask) {
        if (this::historyViewModel.isInitialized) historyViewModel.onCourierCommunicationClicked(orderHistoryTask)
    }

    private fun onCustomerCommunicationClicked(orderHistoryDetails: OrderHistoryDetails) {
        if (this::historyViewModel.isInitialized) historyViewModel.onCustomerCommunicationClicked(orderHistoryDetails)
    }

    private fun onEditOrderClicked(orderDetails: OrderDetails) {
        when {
            this::pickingViewModel.isInitialized -> pickingViewModel.onOrderEditClicked(orderDetails)
            this::deliveryViewModel.isInitialized -> deliveryViewModel.onOrderEditClicked(orderDetails)
            this::hubPickingViewModel.isInitialized -> hubPickingViewModel.onOrderEditClicked(orderDetails)
        }
    }

    private fun onWarehouseCommunicationClicked(orderHistoryDetails: OrderHistoryDetails) {
        if (this::historyViewModel.isInitialized) historyViewModel.onDarkstoreCommunicationClicked(orderHistoryDetails)
    }

    /**
     * Cancelling first keeps only one timer alive. Every 30 seconds the adapter rebinds all rows
     * from data it already holds. onFinish then schedules the next round, so the loop runs until
     * unlinkView cancels it.
     */
    private fun updateCountDownTimer() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(
            TimeUnit.SECONDS.toMillis(30),
            TimeUnit.SECONDS.toMillis(30)
        ) {
            override fun onTick(millisUntilFinished: Long) {
                /* This method is not used */
            }

            override fun onFinish() {
                view.get()
                fragmentAdapter.notifyDataSetChanged()
                // This re-arms the timer from inside its own finish callback, which is what makes
                // the refresh periodic.
                updateCountDownTimer()
            }
        }.start()
    }

    /**
     * This must be called before observeTask, which reads view straight away.
     */
    fun linkView(fragmentView: OrderInfoFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    /**
     * Each overload stores orderId, binds its view model (which marks the screen type for the
     * click handlers), and shows progress until progressVisibility reports otherwise.
     */
    fun observeTask(
        packageUnpackViewModel: PackageUnpackTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        orderId: String
    ) {
        this.orderId = orderId
        view.get()?.showProgress()
        this.packageUnpackViewModel = packageUnpackViewModel
        with(packageUnpackViewModel) {
            progressVisibility
                .observe(lifecycleOwner) { isProgress ->
                    if (isProgress) view.get()?.showProgress() else view.get()?.hideProgress()
                }
            orderTask.observe(lifecycleOwner) { task ->
                Log.dr("PackagePickingTaskViewModel observed")
                // The emission is dropped when the fragment is gone or the task no longer contains
                // this orderId.
                view.get()?.let { fragment ->
                    task.getOrderById(orderId)?.let { order ->
                        fragment.setActiveOrderToolbar(task.type, order)
                        updateCountDownTimer()
                        customerCallButtonState.removeObservers(lifecycleOwner)
                        // The call-button observer captures the task and order from this emission,
                        // and each call state change rebuilds the whole list from them.
                        customerCallButtonState
                            .observe(lifecycleOwner) { callState ->
                                val fields = arrayListOf<OrderInfoFragmentField>()
                                // The addAll order is the screen order: details, then buttons,
                                // then items. replace swaps the adapter's entire list.
                                fields.addAll(
                                    createOrderDetailsFields(
                                        order, task.type, task.status, task.responsible
                                    )
                                )
                                fields.addAll(
                                    createResponsibleButtonFields(
                                        task,
                                        order,
                                        callState.type
                                    )
                                )
                                fields.addAll(createOrderItemsFields(order, task.type))
                                fragmentAdapter.replace(fields)
                            }
                    }
                }
            }
        }
    }

    fun observeTask(
        packagePickingViewModel: PackagePickingTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        orderId: String
    ) {
        this.orderId = orderId
        view.get()?.showProgress()
        this.packagePickingViewModel = packagePickingViewModel
        with(packagePickingViewModel) {
            progressVisibility
                .observe(lifecycleOwner) { isProgress ->
                    if (isProgress) view.get()?.showProgress() else view.get()?.hideProgress()
                }
            orderTask.observe(lifecycleOwner) { task ->
                Log.dr("PackagePickingTaskViewModel observed")
                view.get()?.let { fragment ->
                    task.getOrderById(orderId)?.let { order ->
                        fragment.setActiveOrderToolbar(task.type, order)
                        updateCountDownTimer()
                        customerCallButtonState.removeObservers(lifecycleOwner)
                        customerCallButtonState
                            .observe(lifecycleOwner) { callState ->
                                val fields = arrayListOf<OrderInfoFragmentField>()
                                fields.addAll(
                                    createOrderDetailsFields(
                                        order, task.type, task.status, task.responsible
                                    )
                                )
                                fields.addAll(
                                    createResponsibleButtonFields(
                                        task,
                                        order,
                                        callState.type
                                    )
                                )
                                fields.addAll(createOrderItemsFields(order, task.type))
                                fragmentAdapter.replace(fields)
                            }
                    }
                }
            }
        }
    }

    fun observeTask(
        unpackViewModel: UnpackTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        orderId: String
    ) {
        this.orderId = orderId
        view.get()?.showProgress()
        this.unpackViewModel = unpackViewModel
        with(unpackViewModel) {
            progressVisibility
                .observe(lifecycleOwner) { isProgress ->
                    if (isProgress) view.get()?.showProgress() else view.get()?.hideProgress()
                }
            orderTask.observe(lifecycleOwner) { task ->
                Log.dr("UnpackTaskViewModel observed")
                view.get()?.let { fragment ->
                    task.getOrderById(orderId)?.let { order ->
                        fragment.setActiveOrderToolbar(task.type, order)
                        updateCountDownTimer()
                        customerCallButtonState.removeObservers(lifecycleOwner)
                        customerCallButtonState
                            .observe(lifecycleOwner) { callState ->
                                val fields = arrayListOf<OrderInfoFragmentField>()
                                fields.addAll(
                                    createOrderDetailsFields(
                                        order, task.type, task.status, task.responsible
                                    )
                                )
                                fields.addAll(
                                    createResponsibleButtonFields(
                                        task,
                                        order,
                                        callState.type
                                    )
                                )
                                fields.addAll(createOrderItemsFields(order, task.type))
                                fragmentAdapter.replace(fields)
                            }
                    }
                }
            }
        }
    }

    fun observeTask(
        shippingViewModel: ShippingTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        orderId: String
    ) {
        this.orderId = orderId
        view.get()?.showProgress()
        this.shippingViewModel = shippingViewModel
        with(shippingViewModel) {
            progressVisibility
                .observe(lifecycleOwner) { isProgress ->
                    if (isProgress) view.get()?.showProgress() else view.get()?.hideProgress()
                }
            orderTask.observe(lifecycleOwner) { task ->
                Log.dr("ShippingTaskViewModel observed")
                view.get()?.let { fragment ->
                    task.getOrderById(orderId)?.let { order ->
                        fragment.setActiveOrderToolbar(task.type, order)
                        updateCountDownTimer()
                        customerCallButtonState.removeObservers(lifecycleOwner)
                        customerCallButtonState
                            .observe(lifecycleOwner) { callState ->
                                val fields = arrayListOf<OrderInfoFragmentField>()
                                fields.addAll(
                                    createOrderDetailsFields(
                                        order, task.type, task.status, task.responsible
                                    )
                                )
                                fields.addAll(
                                    createResponsibleButtonFields(
                                        task,
                                        order,
                                        callState.type
                                    )
                                )
                                fields.addAll(createOrderItemsFields(order, task.type))
                                fragmentAdapter.replace(fields)
                            }
                    }
                }
            }
        }
    }

    fun observeTask(
        pickingViewModel: PickingTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        orderId: String
    ) {
        this.orderId = orderId
        view.get()?.showProgress()
        this.pickingViewModel = pickingViewModel
        with(pickingViewModel) {
            progressVisibility
                .observe(lifecycleOwner) { isProgress ->
                    if (isProgress) view.get()?.showProgress() else view.get()?.hideProgress()
                }
            orderTask.observe(lifecycleOwner) { task ->
                Log.dr("PickingTaskViewModel observed")
                view.get()?.let { fragment ->
                    task.getOrderById(orderId)?.let { order ->
                        fragment.setActiveOrderToolbar(task.type, order)
                        updateCountDownTimer()
                        customerCallButtonState.removeObservers(lifecycleOwner)
                        customerCallButtonState
                            .observe(lifecycleOwner) { callState ->
                                val fields = arrayListOf<OrderInfoFragmentField>()
                                fields.addAll(
                                    createOrderDetailsFields(
                                        order, task.type, task.status, task.responsible
                                    )
                                )
                                fields.addAll(
                                    createResponsibleButtonFields(
                                        task,
                                        order,
                                        callState.type
                                    )
                                )
                                fields.addAll(createOrderItemsFields(order, task.type))
                                fragmentAdapter.replace(fields)
                            }
                    }
                }
            }
        }
    }

    fun observeTask(
        deliveryViewModel: DeliveryTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        orderId: String
    ) {
        this.orderId = orderId
        view.get()?.showProgress()
        this.deliveryViewModel = deliveryViewModel
        with(deliveryViewModel) {
            progressVisibility
                .observe(lifecycleOwner) { isProgress ->
                    if (isProgress) view.get()?.showProgress() else view.get()?.hideProgress()
                }
            orderTask.observe(lifecycleOwner) { task ->
                Log.dr("DeliveryTaskViewModel observed")
                view.get()?.let { fragment ->
                    task.getOrderById(orderId)?.let { order ->
                        fragment.setActiveOrderToolbar(task.type, order)
                        updateCountDownTimer()
                        customerCallButtonState.removeObservers(lifecycleOwner)
                        customerCallButtonState
                            .observe(lifecycleOwner) { callState ->
                                val fields = arrayListOf<OrderInfoFragmentField>()
                                fields.addAll(
                                    createOrderDetailsFields(
                                        order, task.type, task.status, task.responsible
                                    )
                                )
                                fields.addAll(
                                    createResponsibleButtonFields(
                                        task,
                                        order,
                                        callState.type
                                    )
                                )
                                fields.addAll(createOrderItemsFields(order, task.type))
                                fragmentAdapter.replace(fields)
                            }
                    }
                }
            }
        }
    }

    fun observeTask(
        hubPickingViewModel: HubPickingViewModel,
        lifecycleOwner: LifecycleOwner,
        orderId: String
    ) {
        this.orderId = orderId
        view.get()?.showProgress()
        this.hubPickingViewModel = hubPickingViewModel
        with(hubPickingViewModel) {
            progressVisibility
                .observe(lifecycleOwner) { isProgress ->
                    if (isProgress) view.get()?.showProgress() else view.get()?.hideProgress()
                }
            orderTask.observe(lifecycleOwner) { task ->
                Log.dr("HubPickingViewModel observed")
                view.get()?.let { fragment ->
                    task.getOrderById(orderId)?.let { order ->
                        fragment.setActiveOrderToolbar(task.type, order)
                        updateCountDownTimer()
                        customerCallButtonState.removeObservers(lifecycleOwner)
                        customerCallButtonState
                            .observe(lifecycleOwner) { callState ->
                                val fields = arrayListOf<OrderInfoFragmentField>()
                                fields.addAll(
                                    createOrderDetailsFields(
                                        order, task.type, task.status, task.responsible
                                    )
                                )
                                fields.addAll(
                                    createResponsibleButtonFields(
                                        task,
                                        order,
                                        callState.type
                                    )
                                )
                                fields.addAll(createOrderItemsFields(order, task.type))
                                fragmentAdapter.replace(fields)
                            }
                    }
                }
            }
        }
    }

    fun observeTask(
        historyViewModel: HistoryOrdersActivityViewModel,
        lifecycleOwner: LifecycleOwner,
        orderId: String
    ) {
        this.orderId = orderId
        view.get()?.showProgress()
        this.historyViewModel = historyViewModel
        with(historyViewModel) {
            progressVisibility
                .observe(lifecycleOwner) { isProgress ->
                    if (isProgress) view.get()?.showProgress() else view.get()?.hideProgress()
                }
            historyOrder.observe(lifecycleOwner) { order ->
                Log.dr("OrdersHistoryViewModel observed")
                // Without a current historyTask value, the history order emission is ignored and
                // nothing is rendered.
                historyViewModel.historyTask.value?.let { orderHistoryTask ->
                    view.get()?.let { fragment ->
                        fragment.setHistoryOrderToolbar(
                            orderHistoryTask.section,
                            order
                        )
                        updateCountDownTimer()
                        customerCallButtonState.removeObservers(lifecycleOwner)
                        customerCallButtonState
                            .observe(lifecycleOwner) { callState ->
                                val fields = arrayListOf<OrderInfoFragmentField>()
                                fields.addAll(
                                    createHistoryDetailsFields(
                                        orderHistoryTask,
                                        order,
                                        activityType,
                                        callState.type
                                    )
                                )
                                fragmentAdapter.replace(fields)
                            }
                    }
                }
            }
        }
    }

    /**
     * Cancelling the timer stops the self-rescheduling refresh. After clear(), view stays
     * initialized, but get() returns null, so later callbacks skip their UI work.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        countDownTimer?.cancel()
        view.clear()
    }

    private fun onCourierCommunicationClicked(orderGroupAdmin: OrderGroupAdmin) {
        if (this::adminTaskViewModel.isInitialized) adminTaskViewModel.onCourierCommunicationClicked(orderGroupAdmin)
    }

    /**
     * The first bound view model in this order handles the customer call.
     */
    private fun onCustomerCommunicationClicked(orderDetails: OrderDetails) {
        when {
            this::pickingViewModel.isInitialized -> pickingViewModel.onCustomerCommunicationClicked(orderDetails)
            this::deliveryViewModel.isInitialized -> deliveryViewModel.onCustomerCommunicationClicked(orderDetails)
            this::hubPickingViewModel.isInitialized -> hubPickingViewModel.onCustomerCommunicationClicked(orderDetails)
            this::packagePickingViewModel.isInitialized -> packagePickingViewModel.onCustomerCommunicationClicked(orderDetails)
            this::adminTaskViewModel.isInitialized -> adminTaskViewModel.onCustomerCommunicationClicked(orderDetails)
            this::shippingViewModel.isInitialized -> shippingViewModel.onCustomerCommunicationClicked(orderDetails)
            this::unpackViewModel.isInitialized -> unpackViewModel.onCustomerCommunicationClicked(orderDetails)
            this::packageUnpackViewModel.isInitialized -> packageUnpackViewModel.onCustomerCommunicationClicked(orderDetails)
        }
    }

    /**
     * Only admin and shipping screens can call the warehouse. On any other screen the click does
     * nothing.
     */
    private fun onWarehouseCommunicationClicked(orderDetails: OrderDetails) {
        when {
            this::adminTaskViewModel.isInitialized -> adminTaskViewModel.onDarkstoreCommunicationClicked(orderDetails)
            this::shippingViewModel.isInitialized -> shippingViewModel.onDarkstoreCommunicationClicked(orderDetails)
        }
    }

    fun observeTask(
        adminTaskViewModel: AdminTaskViewModel,
        lifecycleOwner: LifecycleOwner,
        orderId: String
    ) {
        this.orderId = orderId
        view.get()?.showProgress()
        this.adminTaskViewModel = adminTaskViewModel
        with(adminTaskViewModel) {
            progressVisibility
                .observe(lifecycleOwner) { isProgress ->
                    if (isProgress) view.get()?.showProgress() else view.get()?.hideProgress()
                }
            // Admin screens read stage instead of type from the order group and use the admin
            // button rules.
            orderGroup.observe(lifecycleOwner) { task ->
                Log.dr("AdminTaskViewModel observed")
                view.get()?.let { fragment ->
                    task.getOrderById(orderId)?.let { order ->
                        fragment.setActiveOrderToolbar(task.stage, order)
                        updateCountDownTimer()
                        customerCallButtonState.removeObservers(lifecycleOwner)
                        customerCallButtonState
                            .observe(lifecycleOwner) { callState ->
                                val fields = arrayListOf<OrderInfoFragmentField>()
                                fields.addAll(
                                    createOrderDetailsFields(
                                        order, task.stage, task.status, task.responsible
                                    )
                                )
                                // The admin variant chooses between refuse and suspend based on
                                // who the responsible is, instead of using the assignee's button
                                // set.
                                fields.addAll(
                                    createAdminButtonFields(
                                        task,
                                        order,
                                        callState.type
                                    )
                                )
                                fields.addAll(createOrderItemsFields(order, task.stage))
                                fragmentAdapter.replace(fields)
                            }
                    }
                }
            }
        }
    }
}

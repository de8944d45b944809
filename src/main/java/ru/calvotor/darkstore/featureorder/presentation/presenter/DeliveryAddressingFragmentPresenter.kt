/*
 * Builds the rows of a delivery-addressing screen and hands them to
 * DeliveryAddressingFragmentAdapter, either from a shipping group or from a delivery or pickup
 * order. A fragment calls linkView first and then one of the observeTask overloads. For each
 * emission, the observer checks that the weakly held view still exists, sets the adapter's
 * editable flag from the status and replaces the adapter's content with a newly built list. For
 * orders, the rebuild is driven by the customer-call button state, so the call row can switch
 * between a working call button and a progress button. Row click callbacks call back into the
 * stored view models and analytics, and unlinkView clears the view reference so that later order
 * or group emissions no longer update the adapter.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.shipping.ShippingGroupState
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState
import ru.calvotor.darkstore.featureorder.domain.model.task.CustomerCallButtonState.CustomerCallButtonType
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderGroupStatus
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryAddressingCommentField
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryAddressingDoorCodeValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryAddressingFragmentAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryAddressingTagsValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryAddressingWarehouseField
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryAddressingWarningValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryAddressingFragmentField
import ru.calvotor.darkstore.featureorder.presentation.interfaces.DeliveryAddressingFragmentView
import ru.calvotor.darkstore.featureorder.presentation.model.delivery.OrderMapAnalyticsScreens
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.ShippingTaskViewModel

/**
 * The adapter receives every built row list, and analytics records customer-call clicks. The view
 * and view models are not constructor parameters: they are assigned later by linkView and
 * observeTask.
 */
class DeliveryAddressingFragmentPresenter(
    val fragmentAdapter: DeliveryAddressingFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics
) {

    init {
        Log.d("init presenter")
    }

    /**
     * Set only by linkView. Reading it in an observer or in unlinkView before linkView has run
     * throws UninitializedPropertyAccessException. It is held weakly so the presenter does not
     * keep the fragment view alive.
     */
    lateinit var view: WeakReference<DeliveryAddressingFragmentView>

    /**
     * Assigned by the delivery observeTask overload before it registers its observer. The map and
     * call callbacks built later read it at click time, so they always find it set.
     */
    lateinit var deliveryViewModel: DeliveryTaskViewModel
    /**
     * Assigned by the shipping observeTask overload. The warehouse call listener checks
     * isInitialized before it uses this field.
     */
    lateinit var shippingViewModel: ShippingTaskViewModel

    /**
     * The order in which rows are added is the order in which they are displayed: header, age
     * warning, comment, due date, house, leave-at-door tag, flat/floor/entrance details, door
     * code, then the call row. The header is the only row that is always present. Each other row
     * is added only when its source value is non-null and non-empty, or true for the tag. btnType
     * decides which form the call row takes.
     */
    private fun createDeliveryFragmentFields(
        orderDetails: OrderDetails,
        btnType: CustomerCallButtonType
    ): List<DeliveryAddressingFragmentField> {
        // Comment, house and details rows read customerAddress. The tag and door-code rows read
        // orderDetails.deliveryDestination instead.
        val deliveryDestination = orderDetails.customerAddress

        val fields = mutableListOf<DeliveryAddressingFragmentField>()
        fields += DeliveryAddressingFragmentField(
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_HEADER,
            R.string.delivery_order_header_addressing
        )

        // The same age-restriction flag is also passed into the comment row below, so the comment
        // row is told whether the warning is present.
        if (orderDetails.isHasAgeRestrictionCategory()) {
            val warningText = DeliveryAddressingWarningValue(
                R.string.delivery_order_finish_energy_drink_warning,
                R.string.delivery_order_finish_energy_drink_warning_details
            )

            fields += DeliveryAddressingFragmentField(
                DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_WARNING,
                warningText
            )
        }

        // comment here
        if (!deliveryDestination.comment.isNullOrEmpty()) {
            fields += DeliveryAddressingFragmentField(
                DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_COMMENT,
                DeliveryAddressingCommentField(
                    deliveryDestination.comment,
                    orderDetails.isHasAgeRestrictionCategory()
                )
            )
        }

        // due date
        orderDetails.dueDate?.let {
            fields += DeliveryAddressingFragmentField(
                DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_DUE_DATE,
                it
            )
        }

        // delivery address
        if (!deliveryDestination.houseAddress.isNullOrEmpty()) {

            // Runs only when the house row is clicked. It asks the delivery view model to show the
            // map and passes the delivery-addressing screen value from OrderMapAnalyticsScreens.
            val fieldClickCallback = object : DeliveryAddressingFragmentField.FieldClickCallback {
                override fun onFieldClicked() {
                    deliveryViewModel.onDeliveryShowMap(
                        OrderMapAnalyticsScreens.ORDER_MAP_SCREEN_DELIVERY_ADDRESSING.value
                    )
                }
            }

            fields += DeliveryAddressingFragmentField(
                DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_HOUSE,
                deliveryDestination,
                fieldClickCallback
            )
        }

        // tags - leave at the door
        if (orderDetails.deliveryDestination.leaveAtTheDoor) {
            fields += DeliveryAddressingFragmentField(
                DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_TAGS,
                DeliveryAddressingTagsValue(orderDetails.deliveryDestination.leaveAtTheDoor)
            )
        }

        // flat, floor and entrance details
        val abAddress = deliveryDestination.flat
        val floorValue = deliveryDestination.floor
        val prAddress = deliveryDestination.entrance

        // The details row appears when at least one of flat, floor or entrance has text. For
        // example, flat "12" with a null floor and an empty entrance adds the row, while all three
        // null or empty skip it. The row receives the whole address object, not the three values.
        if (!(abAddress.isNullOrEmpty() && floorValue.isNullOrEmpty() && prAddress.isNullOrEmpty())) {
            fields += DeliveryAddressingFragmentField(
                DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_DETAILS,
                deliveryDestination
            )
        }

        // door code
        if (!orderDetails.deliveryDestination.intercom.isNullOrEmpty()) {
            fields += DeliveryAddressingFragmentField(
                DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_DOOR_CODE,
                DeliveryAddressingDoorCodeValue(orderDetails.deliveryDestination.intercom)
            )
        }

        // interact with customer
        if (!orderDetails.customer.phone.isNullOrEmpty()) {

            // Runs at click time with the order captured when these rows were built. It first
            // notifies the view model and then tracks the call event.
            val customerCallBtnClickListener = View.OnClickListener {
                deliveryViewModel.onCustomerCommunicationClicked(orderDetails)
                analytics.track(EVENT_CALL_CUSTOMER_FROM_DELIVERY)
            }

            fields += DeliveryAddressingFragmentField(
                DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_INTERACT,
                listOf(
                    when (btnType) {
                        // The when covers both button types. BUTTON_ENABLED wires the click
                        // listener into a call button. BUTTON_PROGRESS_DISABLED builds a progress
                        // button from InteractBtn with no listener argument.
                        CustomerCallButtonType.BUTTON_ENABLED ->
                            HiveInteractButtonView.InteractBtn(customerCallBtnClickListener).getCallBtn()
                        CustomerCallButtonType.BUTTON_PROGRESS_DISABLED -> HiveInteractButtonView.InteractBtn().getProgressButton()
                    }
                )
            )
        }

        return fields
    }

    /**
     * Same construction as createDeliveryFragmentFields, with these differences: it uses the
     * pickup header and the pickup due-date view type, the map click passes the pickup-addressing
     * screen value, and it never adds the leave-at-door tag or the door-code rows.
     */
    private fun createPickupDeliveryFragmentFields(
        orderDetails: OrderDetails,
        btnType: CustomerCallButtonType
    ): List<DeliveryAddressingFragmentField> {
        val deliveryDestination = orderDetails.customerAddress

        val fields = mutableListOf<DeliveryAddressingFragmentField>()
        fields += DeliveryAddressingFragmentField(
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_PICKUP_HEADER,
            R.string.delivery_order_pickup_header_addressing
        )

        if (orderDetails.isHasAgeRestrictionCategory()) {
            val warningText = DeliveryAddressingWarningValue(
                R.string.delivery_order_finish_energy_drink_warning,
                R.string.delivery_order_finish_energy_drink_warning_details
            )

            fields += DeliveryAddressingFragmentField(
                DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_WARNING,
                warningText
            )
        }

        // comment here
        if (!deliveryDestination.comment.isNullOrEmpty()) {
            fields += DeliveryAddressingFragmentField(
                DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_COMMENT,
                DeliveryAddressingCommentField(
                    deliveryDestination.comment,
                    orderDetails.isHasAgeRestrictionCategory()
                )
            )
        }

        // due date
        orderDetails.dueDate?.let {
            fields += DeliveryAddressingFragmentField(
                DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_PICKUP_DUE_DATE,
                it
            )
        }

        // delivery address
        if (!deliveryDestination.houseAddress.isNullOrEmpty()) {

            val fieldClickCallback = object : DeliveryAddressingFragmentField.FieldClickCallback {
                override fun onFieldClicked() {
                    deliveryViewModel.onDeliveryShowMap(
                        OrderMapAnalyticsScreens.ORDER_MAP_SCREEN_PICKUP_ADDRESSING.value
                    )
                }
            }

            fields += DeliveryAddressingFragmentField(
                DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_HOUSE,
                deliveryDestination,
                fieldClickCallback
            )
        }

        // flat, floor and entrance details
        val abAddress = deliveryDestination.flat
        val floorValue = deliveryDestination.floor
        val prAddress = deliveryDestination.entrance

        if (!(abAddress.isNullOrEmpty() && floorValue.isNullOrEmpty() && prAddress.isNullOrEmpty())) {
            fields += DeliveryAddressingFragmentField(
                DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_DETAILS,
                deliveryDestination
            )
        }

        // interact with customer
        if (!orderDetails.customer.phone.isNullOrEmpty()) {

            val customerCallBtnClickListener = View.OnClickListener {
                deliveryViewModel.onCustomerCommunicationClicked(orderDetails)
                analytics.track(EVENT_CALL_CUSTOMER_FROM_DELIVERY)
            }

            fields += DeliveryAddressingFragmentField(
                DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_INTERACT,
                listOf(
                    when (btnType) {
                        CustomerCallButtonType.BUTTON_ENABLED ->
                            HiveInteractButtonView.InteractBtn(customerCallBtnClickListener).getCallBtn()
                        CustomerCallButtonType.BUTTON_PROGRESS_DISABLED ->
                            HiveInteractButtonView.InteractBtn().getProgressButton()
                    }
                )
            )
        }

        return fields
    }

    /**
     * Order of rows: header, warehouse route description (only when non-empty), due date,
     * warehouse name with coordinates, and a warehouse call button. Unlike the order builders, the
     * due date and the call row are added unconditionally.
     */
    private fun createShippingFragmentFields(
        orderGroup: ShippingGroupState
    ): List<DeliveryAddressingFragmentField> {
        val fields = mutableListOf<DeliveryAddressingFragmentField>()
        fields += DeliveryAddressingFragmentField(
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_HEADER,
            R.string.delivery_order_header_addressing
        )

        // warehouse comment here
        if (!orderGroup.warehouse.routeDescription.isNullOrEmpty()) {
            fields += DeliveryAddressingFragmentField(
                DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_WAREHOUSE_COMMENT,
                orderGroup.warehouse.routeDescription
            )
        }

        // due date
        fields += DeliveryAddressingFragmentField(
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_DUE_DATE,
            orderGroup.dueDate
        )

        // warehouse address
        fields += DeliveryAddressingFragmentField(
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_WAREHOUSE,
            DeliveryAddressingWarehouseField(orderGroup.warehouse.name, orderGroup.warehouse.coordinates)
        )

        // interact with warehouse
        val warehouseCallBtnClickListener = View.OnClickListener {
            // Guards the lateinit access and also first(), which throws on an empty list. When the
            // group has orders, only the first one is passed on for the call.
            if (::shippingViewModel.isInitialized && orderGroup.orders.isNotEmpty()) {
                shippingViewModel.onDarkstoreCommunicationClicked(orderGroup.orders.first())
            }
        }

        fields += DeliveryAddressingFragmentField(
            DeliveryAddressingFragmentField.DeliveryAddressingViewType.VIEW_ADDRESSING_INTERACT,
            listOf(HiveInteractButtonView.InteractBtn(warehouseCallBtnClickListener).getCallBtn(R.string.order_info_interact_warehouse_call))
        )


        return fields
    }


    /**
     * Must run before any observeTask emission or unlinkView call, because both read the view
     * field.
     */
    fun linkView(fragmentView: DeliveryAddressingFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        this.view = WeakReference(fragmentView)
    }

    fun observeTask(shippingViewModel: ShippingTaskViewModel, lifecycleOwner: LifecycleOwner) {
        this.shippingViewModel = shippingViewModel
        Log.dr("ShippingTask observed")
        // A null group is ignored, and the rows already in the adapter stay as they were.
        shippingViewModel.currentGroup.observe(lifecycleOwner) { orderGroup -> orderGroup ?: return@observe
            Log.dr("DeliveryTask observed")
            if (this.view.get() != null) {
                // editable is true only while the group is IN_PROGRESS. It is assigned just before
                // the new rows are handed over.
                fragmentAdapter.editable = orderGroup.status == OrderGroupStatus.IN_PROGRESS
                //fields factory to fragment adapter
                fragmentAdapter.replace(createShippingFragmentFields(orderGroup))
            }
        }
    }

    /**
     * Stores the view model and observes currentOrder on lifecycleOwner. The rows themselves are
     * built inside the nested button-state observer rather than directly on each order emission.
     */
    fun observeTask(deliveryViewModel: DeliveryTaskViewModel, lifecycleOwner: LifecycleOwner) {
        this.deliveryViewModel = deliveryViewModel
        deliveryViewModel.currentOrder.observe(lifecycleOwner) { order ->
            Log.dr("DeliveryTask observed")
            if (this.view.get() != null) {
                // editable is true only while the order is IN_PROGRESS. It is set on every order
                // emission, even though the rows are rebuilt later by the button-state observer.
                fragmentAdapter.editable = order.status == OrderStatus.IN_PROGRESS
                // Fields are rebuilt only when the button state emits, using the order from the
                // enclosing emission. LiveData hands a newly registered observer its latest value,
                // so a new order shows as soon as a button state exists. Each order emission replaces
                // the observers this owner holds on the button state.
                deliveryViewModel.customerCallButtonState.removeObservers(lifecycleOwner)
                deliveryViewModel.customerCallButtonState.observe(lifecycleOwner) { btnState: CustomerCallButtonState ->
                    //fields factory to fragment adapter
                    val fields = if (order.isPackagePickupOrderTask()) {
                        createPickupDeliveryFragmentFields(
                            order,
                            btnState.type
                        )
                    } else {
                        createDeliveryFragmentFields(
                            order,
                            btnState.type
                        )
                    }
                    fragmentAdapter.replace(fields)
                }
            }
        }
    }

    /**
     * Requires linkView to have run earlier. After clear, view.get() returns null, so subsequent
     * order and group emissions skip the rebuild.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        this.view.clear()
    }

    companion object {
        /**
         * Sent when the call button is clicked in both the delivery and the pickup row lists.
         */
        private const val EVENT_CALL_CUSTOMER_FROM_DELIVERY = "hv_delivery_customer_call"
    }
}

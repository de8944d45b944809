/*
 * Builds the list of addressing rows shown for either a delivery order or a shipping group, and
 * pushes that list into a shared adapter. A fragment first links itself with linkView and then
 * calls one observeTask overload. Each emission of the observed LiveData rebuilds the whole row
 * list, replaces the adapter's content and sets editability from the status. Emissions that arrive
 * after unlinkView, or after the view is collected, change nothing, because every observer checks
 * the weak reference first. The create methods fix the row order: the header comes first, optional
 * rows follow by content, and the call button comes last.
 */
package app.obvorio.featureorder.presentation.presenter

import android.view.View

import androidx.lifecycle.LifecycleOwner

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderStatus
import app.obvorio.featureorder.domain.model.shipping.ShippingGroupState
import app.obvorio.featureorder.domain.model.task.CustomerCallButtonState.CustomerCallButtonType
import app.obvorio.featureorder.domain.model.task.OrderGroupStatus
import app.obvorio.featureorder.presentation.adapter.DeliveryAddressingCommentField
import app.obvorio.featureorder.presentation.adapter.DeliveryAddressingFragmentAdapter
import app.obvorio.featureorder.presentation.adapter.DeliveryAddressingWarehouseField
import app.obvorio.featureorder.presentation.adapter.DeliveryAddressingWarningValue
import app.obvorio.featureorder.presentation.adapter.item.DeliveryAddressingFragmentField
import app.obvorio.featureorder.presentation.adapter.item.DeliveryAddressingFragmentField.DeliveryAddressingViewType
import app.obvorio.featureorder.presentation.interfaces.DeliveryAddressingFragmentView
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.ShippingTaskViewModel

import java.lang.ref.WeakReference

import javax.inject.Inject

class DeliveryAddressingFragmentPresenter @Inject constructor(

    val fragmentAdapter: DeliveryAddressingFragmentAdapter,

    val imageLoader: ImageLoader,
    val analytics: Analytics

) {

    /**
     * Holds the fragment weakly, so the presenter does not keep it alive. linkView must run before
     * any observer fires or unlinkView is called, because reading an unassigned lateinit property
     * throws.
     */
    lateinit var view: WeakReference<DeliveryAddressingFragmentView>
    /**
     * Assigned by the delivery observeTask; the customer call button's click listener reads it
     * later.
     */
    lateinit var deliveryViewModel: DeliveryTaskViewModel
    /**
     * Assigned only by the shipping observeTask; the warehouse call button checks isInitialized
     * before using it.
     */
    lateinit var shippingViewModel: ShippingTaskViewModel

    init {
        Log.d("init presenter")
    }

    fun linkView(fragmentView: DeliveryAddressingFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        view = WeakReference(fragmentView)
    }

    fun observeTask(deliveryViewModel: DeliveryTaskViewModel, lifecycleOwner: LifecycleOwner) {
        this.deliveryViewModel = deliveryViewModel
        deliveryViewModel.currentOrder.observe(lifecycleOwner) { orderDetails ->
            Log.dr("DeliveryTask observed")
            // A null referent means the view was unlinked or collected, so the emission is dropped
            // without touching the adapter.
            view.get()?.let {
                // Rows are editable only while the order is IN_PROGRESS; any other status locks
                // them.
                fragmentAdapter.setEditable(orderDetails.status == OrderStatus.IN_PROGRESS)

                // Fields are rebuilt only from this inner observer, so nothing is listed until a
                // call-button state arrives. Each order emission replaces the observers this owner
                // holds on the call-button state.
                deliveryViewModel.customerCallButtonState.removeObservers(lifecycleOwner)
                deliveryViewModel.customerCallButtonState.observe(lifecycleOwner) { callButtonState ->
                    fragmentAdapter.replace(
                        createDeliveryFragmentFields(
                            orderDetails,
                            callButtonState.type
                        )
                    )
                }
            }
        }
    }

    fun observeTask(
        shippingViewModel: ShippingTaskViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        this.shippingViewModel = shippingViewModel
        Log.dr("ShippingTask observed")
        // Unlike the delivery path, rows are rebuilt directly on each group emission, with no
        // second LiveData to wait for.
        shippingViewModel.currentGroup.observe(lifecycleOwner) { orderGroup ->
            Log.dr("DeliveryTask observed")
            view.get()?.let {
                fragmentAdapter.setEditable(orderGroup.status == OrderGroupStatus.IN_PROGRESS)
                fragmentAdapter.replace(
                    createShippingFragmentFields(
                        orderGroup
                    )
                )
            }
        }
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        // Clears the referent instead of reassigning it, so observers that are still registered
        // see null and skip their work.
        view.clear()
    }

    /**
     * Appends rows in display order and adds each optional row only when its source value has
     * content. For example, an order with no comment, a due date and only a floor yields header,
     * due date and details, plus the interact row if a phone number exists.
     */
    private fun createDeliveryFragmentFields(
        orderDetails: OrderDetails,
        callButtonType: CustomerCallButtonType
    ): List<DeliveryAddressingFragmentField> {
        val fieldsList = mutableListOf<DeliveryAddressingFragmentField>()

        fieldsList.add(
            DeliveryAddressingFragmentField(
                DeliveryAddressingViewType.VIEW_ADDRESSING_HEADER,
                R.string.delivery_order_header_addressing
            )
        )

        // The warning row sits directly under the header and is added only for orders in an
        // age-restricted category; the same flag is also passed into the comment row.
        if (orderDetails.isHasAgeRestrictionCategory) {
            fieldsList.add(
                DeliveryAddressingFragmentField(
                    DeliveryAddressingViewType.VIEW_ADDRESSING_WARNING,
                    DeliveryAddressingWarningValue(
                        R.string.delivery_order_finish_energy_drink_warning,
                        R.string.delivery_order_finish_energy_drink_warning_details,
                    )
                )
            )
        }

        orderDetails.customerAddress.apply {
            // add comment field
            comment?.let {
                if (it.isNotEmpty()) {
                    fieldsList.add(
                        DeliveryAddressingFragmentField(
                            DeliveryAddressingViewType.VIEW_ADDRESSING_COMMENT,
                            DeliveryAddressingCommentField(
                                comment = it,
                                isHasAgeRestriction = orderDetails.isHasAgeRestrictionCategory
                            )
                        )
                    )
                }
            }
            // add due date field
            orderDetails.dueDate?.let {
                fieldsList.add(
                    DeliveryAddressingFragmentField(
                        DeliveryAddressingViewType.VIEW_ADDRESSING_DUE_DATE,
                        it
                    )
                )
            }
            //add address field if houseAddress is not empty
            houseAddress.run {
                // The emptiness check runs on houseAddress, but the row receives the whole
                // customer address through this@apply.
                if (!isNullOrEmpty()) {
                    fieldsList.add(
                        DeliveryAddressingFragmentField(
                            DeliveryAddressingViewType.VIEW_ADDRESSING_HOUSE,
                            this@apply
                        )
                    )
                }
            }

            // add details of address if any of (flat, floor, entrance) field are not empty
            flat.run {
                floor.run {
                    entrance.run {
                        // The nested run blocks only change the implicit receiver, and the names
                        // still resolve to the address's properties. The row therefore appears
                        // unless all three are null or empty; for example, flat "12", floor null
                        // and entrance "" adds it.
                        if (!(flat.isNullOrEmpty() && floor.isNullOrEmpty() && entrance.isNullOrEmpty())) {
                            fieldsList.add(
                                DeliveryAddressingFragmentField(
                                    DeliveryAddressingViewType.VIEW_ADDRESSING_DETAILS,
                                    this@apply
                                )
                            )
                        }
                    }
                }
            }
        }
        // Without a phone number no interact row is added at all, whatever the call-button state.
        if (!orderDetails.customer.phone.isNullOrEmpty()) {

            val clickListener =
                View.OnClickListener { deliveryViewModel.onCustomerCommunicationClicked(orderDetails) }

            // The when is used as an expression, so every CustomerCallButtonType must map to a
            // button. The progress variant is built without a click listener, so it has no tap
            // action here.
            val button = when (callButtonType) {
                CustomerCallButtonType.BUTTON_ENABLED -> {
                    HiveInteractButtonView.InteractBtn(clickListener).getCallBtn()
                }

                CustomerCallButtonType.BUTTON_PROGRESS_DISABLED -> {
                    HiveInteractButtonView.InteractBtn().getProgressButton()
                }
            }

            fieldsList.add(
                DeliveryAddressingFragmentField(
                    DeliveryAddressingViewType.VIEW_ADDRESSING_INTERACT,
                    listOf(button)
                )
            )
        }

        return fieldsList
    }

    /**
     * Unlike the delivery list, only the route-description row is optional. The due date,
     * warehouse and call-button rows are always added after the header, in that order.
     */
    private fun createShippingFragmentFields(orderGroup: ShippingGroupState): List<DeliveryAddressingFragmentField> {
        val fieldList = mutableListOf<DeliveryAddressingFragmentField>()
        fieldList.add(
            DeliveryAddressingFragmentField(
                DeliveryAddressingViewType.VIEW_ADDRESSING_HEADER,
                R.string.delivery_order_header_addressing
            )
        )

        if (!orderGroup.warehouse.routeDescription.isNullOrEmpty()) {
            fieldList.add(
                DeliveryAddressingFragmentField(
                    DeliveryAddressingViewType.VIEW_ADDRESSING_WAREHOUSE_COMMENT,
                    orderGroup.warehouse.routeDescription
                )
            )
        }

        fieldList.add(
            DeliveryAddressingFragmentField(
                DeliveryAddressingViewType.VIEW_ADDRESSING_DUE_DATE,
                orderGroup.dueDate
            )
        )

        fieldList.add(
            DeliveryAddressingFragmentField(
                DeliveryAddressingViewType.VIEW_ADDRESSING_WAREHOUSE,
                DeliveryAddressingWarehouseField(orderGroup.warehouse.name, orderGroup.warehouse.coordinates)
            )
        )

        fieldList.add(
            DeliveryAddressingFragmentField(
                DeliveryAddressingViewType.VIEW_ADDRESSING_INTERACT,
                listOf(HiveInteractButtonView.InteractBtn(View.OnClickListener {
                    // The listener guards both preconditions, so a tap before the shipping
                    // observeTask ran, or on a group with no orders, does nothing. Otherwise the
                    // group's first order is passed on, for example A from [A, B].
                    if (::shippingViewModel.isInitialized && orderGroup.orders.isNotEmpty()) {
                        shippingViewModel.onDarkstoreCommunicationClicked(orderGroup.orders.first())
                    }
                }).getCallBtn(R.string.order_info_interact_warehouse_call))
            )
        )

        return fieldList
    }
}

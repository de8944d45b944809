/*
 * Turns an order task from a delivery or a shipping view model into a flat list of typed fields,
 * and hands that list to the injected adapter. linkView stores the fragment weakly. Whichever
 * observeTask overload is called subscribes to that view model's progress and task streams. Each
 * task emission rebuilds the whole list, replaces the adapter contents and restarts a 30-second
 * timer that rebinds the rows. Field click lambdas call back into the stored view model or the
 * view. unlinkView stops the timer and drops the view.
 */
package app.obvorio.featureorder.presentation.presenter

import android.os.CountDownTimer
import androidx.lifecycle.LifecycleOwner
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserSettings
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.coreui.interfaces.ImageLoader
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.featureorder.R
import app.obvorio.featureorder.domain.model.order.OrderBagsInfo
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.order.OrderStatus
import app.obvorio.featureorder.domain.model.order.ProductNomenclatureCategory
import app.obvorio.featureorder.domain.model.shipping.DeliveryShippingMethod
import app.obvorio.featureorder.domain.model.task.OrderGroupStatus
import app.obvorio.featureorder.domain.model.task.OrderTask
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.presentation.adapter.DeliveryStartBagsValue
import app.obvorio.featureorder.presentation.adapter.DeliveryStartBoxValue
import app.obvorio.featureorder.presentation.adapter.DeliveryStartFragmentAdapter
import app.obvorio.featureorder.presentation.adapter.DeliveryStartGroupControlValue
import app.obvorio.featureorder.presentation.adapter.DeliveryStartInteractButtonValue
import app.obvorio.featureorder.presentation.adapter.DeliveryStartOrderControlValue
import app.obvorio.featureorder.presentation.adapter.DeliveryStartOrderLabelsValue
import app.obvorio.featureorder.presentation.adapter.DeliveryStartPackageValue
import app.obvorio.featureorder.presentation.adapter.DeliveryStartProductValue
import app.obvorio.featureorder.presentation.adapter.item.DeliveryStartFragmentField
import app.obvorio.featureorder.presentation.interfaces.DeliveryStartFragmentView
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import app.obvorio.featureorder.presentation.viewmodel.ShippingTaskViewModel
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider

/**
 * The two Provider parameters are resolved with get() each time shipping fields are built, so the
 * permission and setting checks read current values rather than values captured at injection.
 */
class DeliveryStartFragmentPresenter @Inject constructor(val fragmentAdapter: DeliveryStartFragmentAdapter,
                                                         val account: IAccount,
                                                         val imageLoader: ImageLoader,
                                                         val analytics: Analytics,
                                                         val userSettings: Provider<IUserSettings>,
                                                         val userShift: Provider<IUserShift>) {
    init {
        Log.d("init presenter")
    }

    /**
     * At most one timer is pending: updateCountDownTimer cancels the old timer before creating a
     * new one, and unlinkView cancels it outright.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Weak, so the presenter does not keep a destroyed fragment alive. It is lateinit, so linkView
     * must run before unlinkView or before any observer callback reads it; otherwise the access
     * throws.
     */
    lateinit var view: WeakReference<DeliveryStartFragmentView>
    /**
     * Only the view model passed to the matching observeTask overload is ever assigned, which is
     * why every click handler checks isInitialized before calling it.
     */
    lateinit var deliveryViewModel: DeliveryTaskViewModel
    lateinit var shippingViewModel: ShippingTaskViewModel

    // Redraws the list every 30 seconds and restarts itself
    private fun updateCountDownTimer() {
        // Without this cancel, each task emission would start another timer, and the redraws would
        // stack up.
        countDownTimer?.cancel()

        // Duration and tick interval are both 30 000 ms, so onTick does no useful work and only
        // onFinish drives the refresh.
        countDownTimer = object: CountDownTimer(TimeUnit.SECONDS.toMillis(30), TimeUnit.SECONDS.toMillis(30)) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                view?.get()?.let { _ ->
                }

                // Rebinds every row from unchanged data, then schedules the next cycle, so the
                // refresh repeats until something cancels it.
                fragmentAdapter.notifyDataSetChanged()
                updateCountDownTimer()
            }
        }.apply { start() }
    }

    fun linkView(fragmentView: DeliveryStartFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        this.view = WeakReference(fragmentView)
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")

        // Stops the redraw loop so the adapter is not notified after the fragment is gone.
        countDownTimer?.cancel()

        // Clearing the reference makes later observer callbacks see null and skip their work.
        view.clear()
    }

    fun observeTask(deliveryViewModel: DeliveryTaskViewModel, lifecycleOwner: LifecycleOwner) {
        this.deliveryViewModel = deliveryViewModel

        // Progress disables editing: an emission of true calls setEditable(false), and false
        // re-enables it.
        deliveryViewModel.progressVisibility.observe(lifecycleOwner) { shouldShowProgress ->
            Log.dr("Update progress: $shouldShowProgress")

            view.get()?.let { _ ->
                fragmentAdapter.setEditable(!shouldShowProgress)
            }
        }

        deliveryViewModel.orderTask.observe(lifecycleOwner) { orderTask ->
            Log.dr("DeliveryTask observed")

            // Work runs only while the view is alive. The timer restart means the next automatic
            // redraw comes 30 s after this rebuild. The list is always rebuilt whole and swapped
            // in, never patched.
            view.get()?.let { _ ->
                updateCountDownTimer()
                fragmentAdapter.replace(createDeliveryFragmentFields(orderTask))
            }
        }
    }

    /**
     * Same wiring as the delivery overload, but it stores shippingViewModel and builds shipping
     * fields. If both overloads were called, both observers would replace the same adapter.
     */
    fun observeTask(shippingViewModel: ShippingTaskViewModel, lifecycleOwner: LifecycleOwner) {
        this.shippingViewModel = shippingViewModel

        shippingViewModel.progressVisibility.observe(lifecycleOwner) { shouldShowProgress ->
            Log.dr("Update progress: $shouldShowProgress")

            view.get()?.let { _ ->
                fragmentAdapter.setEditable(!shouldShowProgress)
            }
        }

        shippingViewModel.orderTask.observe(lifecycleOwner) { orderTask ->
            Log.dr("ShippingTask observed")

            view.get()?.let { _ ->
                updateCountDownTimer()
                fragmentAdapter.replace(createShippingFragmentFields(orderTask))
            }
        }
    }

    private fun createDeliveryFragmentFields(
        task: OrderTask
    ): List<DeliveryStartFragmentField> {
        val fields = mutableListOf<DeliveryStartFragmentField>()

        fields.add(DeliveryStartFragmentField(DeliveryStartFragmentField.ViewType.VIEW_HEADER_DELIVERY,
            R.string.delivery_order_start_header))

        // Only IN_PROGRESS orders are shown. The same filtered list feeds the map dialog, so
        // finished orders are left out there as well.
        val activeOrderDetails: List<OrderDetails> = task.orders.filter { details ->
            details.status == OrderStatus.IN_PROGRESS
        }

        // Each active order emits, in order: a control row, an optional comment, a labels row, its
        // packages, boxes and oversized products, then a divider unless it is the last order. The
        // control row's boolean is false only for the first order.
        activeOrderDetails.forEachIndexed { orderIndex, details ->
            val deliveryControlField = DeliveryStartFragmentField(DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ORDER_CONTROLS,
                DeliveryStartOrderControlValue(details.customerAddress, details.dueDate, orderIndex != 0),
                object: DeliveryStartFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        if (::deliveryViewModel.isInitialized) {
                            // The callback captures this order's details as they were when the
                            // list was built.
                            deliveryViewModel.onReorderOrderClicked(details)
                        }
                    }
                })

            fields.add(deliveryControlField)

            // A comment row is added only when the comment is both non-null and non-empty.
            details.customerAddress.comment?.let { comment ->
                if (comment.isNotEmpty()) {
                    val groupCommentField = DeliveryStartFragmentField(DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ORDER_COMMENT,
                        details.customerAddress.comment)

                    fields.add(groupCommentField)
                }
            }

            val nomenclatureCategories = mutableListOf<ProductNomenclatureCategory>()

            // The labels row is always added. Its category list holds KITCHEN for kitchen orders
            // and is empty otherwise, and it is shown alongside the order weight.
            if (details.isKitchenOrder) {
                nomenclatureCategories.add(ProductNomenclatureCategory.KITCHEN)
            }

            val orderLabelsField = DeliveryStartFragmentField(
                DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ORDER_LABELS,
                DeliveryStartOrderLabelsValue(nomenclatureCategories, details.orderWeightKilograms)
            )

            fields.add(orderLabelsField)

            details.packages.forEachIndexed { packageIndex, packageItem ->
                val value = packageItem.displayId

                // The flag is false only for the very last item of the order's combined package,
                // box and oversized run. Example: with 2 packages and nothing else, the flags are
                // true, false. Add one box and both packages become true, with the box false.
                val orderPackagesField = DeliveryStartFragmentField(DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ITEM_PACKAGE,
                    DeliveryStartPackageValue(value, packageIndex != details.packages.lastIndex || details.boxesInfo.isNotEmpty() || details.oversizedProducts.isNotEmpty()))

                fields.add(orderPackagesField)
            }

            details.boxesInfo.forEachIndexed { boxIndex, boxInfo ->
                val orderBoxesField = DeliveryStartFragmentField(DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ITEM_BOXES,
                    DeliveryStartBoxValue(boxInfo, boxIndex != details.boxesInfo.lastIndex || details.oversizedProducts.isNotEmpty()))

                fields.add(orderBoxesField)
            }

            // Oversized products end the run, so only the last one gets false.
            details.oversizedProducts.forEachIndexed { oversizedIndex, oversizedProduct ->
                val oversizedProductField = DeliveryStartFragmentField(DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ITEM_OVERSIZED,
                    DeliveryStartProductValue(oversizedProduct.product,
                        oversizedProduct.quantityActual,
                        oversizedIndex != details .oversizedProducts.lastIndex))

                fields.add(oversizedProductField)
            }

            // The divider goes between orders, never after the last one. With a single active
            // order, none is added.
            if (orderIndex != activeOrderDetails.lastIndex) {
                fields.add(DeliveryStartFragmentField(DeliveryStartFragmentField.ViewType.VIEW_DIVIDER_EDGELESS, true))
            }
        }

        val interactField = DeliveryStartFragmentField(DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_INTERACT_CONTROLS,
            DeliveryStartInteractButtonValue(listOf(HiveInteractButtonView.InteractBtn(
                {
                    // The lambda captures the addresses from this build, so the dialog shows the
                    // orders as of the last rebuild.
                    view.get()?.showDeliveryDestinationsDialog(activeOrderDetails.map { details ->
                        details.customerAddress
                    })
                },
                R.string.delivery_button_interact_map,
                R.drawable.ic_map_24dp)
            ), true))

        fields.add(interactField)

        return fields
    }

    private fun createShippingFragmentFields(task: OrderTask): List<DeliveryStartFragmentField> {
        val fields = mutableListOf<DeliveryStartFragmentField>()

        fields.add(DeliveryStartFragmentField(
            DeliveryStartFragmentField.ViewType.VIEW_HEADER_DELIVERY,
            R.string.shipping_order_start_header))

        // The partner-service finish button sits just under the header. It needs a PENDING task
        // plus both management permission and the partner shipping setting.
        if (task.status == OrderTaskStatus.PENDING) {
            if (userShift.get().hasManagementPermission() && userSettings.get().hasPartnerShippingService()) {
                val interactField = DeliveryStartFragmentField(DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_INTERACT_CONTROLS,
                    DeliveryStartInteractButtonValue(listOf(HiveInteractButtonView.InteractBtn(
                        {
                            if (::shippingViewModel.isInitialized) {
                                shippingViewModel.onFinishShippingTaskClicked(DeliveryShippingMethod.PARTNER_SERVICE)
                            }
                        },
                        R.string.shipping_button_interact_partner_service)), false)
                )

                fields.add(interactField)
            }
        }

        // Only IN_PROGRESS groups are shown, and the same list feeds the warehouse dialog.
        val activeGroupsDetails = task.groups.filter { details ->
            details.status == OrderGroupStatus.IN_PROGRESS
        }

        activeGroupsDetails.forEachIndexed { groupIndex, details ->
            val shippingControlField = DeliveryStartFragmentField(DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_GROUP_CONTROLS,
                DeliveryStartGroupControlValue(details.warehouse, details.dueDate, groupIndex != 0),
                object: DeliveryStartFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        if (::shippingViewModel.isInitialized) {
                            shippingViewModel.onReorderGroupClicked(details)
                        }
                    }
                })

            fields.add(shippingControlField)

            // The route description becomes a comment row only when it is non-null and non-empty.
            details.warehouse.routeDescription?.let { routeDescription ->
                if (routeDescription.isNotEmpty()) {
                    val groupCommentField = DeliveryStartFragmentField(DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ORDER_COMMENT,
                        details.warehouse.routeDescription)

                    fields.add(groupCommentField)
                }
            }

            // Orders are matched by orderId membership and keep their order from task.orders, not
            // the sequence of orderIds.
            val orders = task.orders.filter { order ->
                order.orderId in details.orderIds
            }

            val activeOrders = orders.filter { order ->
                order.status == OrderStatus.IN_PROGRESS
            }

            val bags = mutableListOf<OrderBagsInfo>()

            // Bags from every active order in the group are concatenated into one run.
            activeOrders.forEach { activeOrder ->
                bags += activeOrder.bags
            }

            // The flag is false only for the group's last bag. Example: orders with 2 and 1 bags
            // give true, true, false. A group with no active bags adds no bag rows.
            bags.forEachIndexed { bagIndex, bagsInfo ->
                val orderBagsField = DeliveryStartFragmentField(DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_ITEM_BAGS,
                    DeliveryStartBagsValue(bagsInfo, bagIndex != bags.lastIndex))

                fields.add(orderBagsField)
            }

            // As for orders, dividers separate groups but never follow the last one.
            if (groupIndex != activeGroupsDetails.lastIndex) {
                fields.add(DeliveryStartFragmentField(DeliveryStartFragmentField.ViewType.VIEW_DIVIDER_EDGELESS, true))
            }
        }

        val interactField = DeliveryStartFragmentField(DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_INTERACT_CONTROLS,
            DeliveryStartInteractButtonValue(listOf(HiveInteractButtonView.InteractBtn(
                {
                    // Captures the warehouses of this build's active groups.
                    view.get()?.showWarehouseDestinationsDialog(activeGroupsDetails.map { details ->
                        details.warehouse
                    })
                },
                R.string.delivery_button_interact_map,
                R.drawable.ic_map_24dp)), true)
        )

        fields.add(interactField)

        // This second finish button comes after the map button. It needs only a PENDING task and
        // management permission, with no settings check.
        if (task.status == OrderTaskStatus.PENDING && userShift.get().hasManagementPermission()) {
            val cityMobilInteractField = DeliveryStartFragmentField(DeliveryStartFragmentField.ViewType.VIEW_DELIVERY_INTERACT_CONTROLS,
                DeliveryStartInteractButtonValue(listOf(HiveInteractButtonView.InteractBtn(
                    {
                        if (::shippingViewModel.isInitialized) {
                            shippingViewModel.onFinishShippingTaskClicked(DeliveryShippingMethod.CITY_MOBIL)
                        }
                    },
                    R.string.shipping_button_interact_city_mobil)), false)
            )

            fields.add(cityMobilInteractField)
        }

        return fields
    }
}

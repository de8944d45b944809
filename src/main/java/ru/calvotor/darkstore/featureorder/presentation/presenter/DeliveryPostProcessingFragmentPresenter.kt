/*
 * Builds post-processing rows for one of three task kinds and passes them to the adapter. Each
 * observeTask overload stores its view model, then observes that model's orderTask. Delivery and
 * self-pickup emissions both produce the delivery rows. Shipping emissions use the shipping header
 * and a map tap routed to the shipping view model. linkView must come before the first emission
 * because the observers read the lateinit view, and unlinkView clears it so later emissions skip
 * the adapter.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryPostProcessingFragmentAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryWarehouseField
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryPostProcessingFragmentField
import ru.calvotor.darkstore.featureorder.presentation.interfaces.DeliveryPostProcessingFragmentView
import ru.calvotor.darkstore.featureorder.presentation.model.delivery.OrderMapAnalyticsScreens
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.SelfPickupTaskViewModel
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.ShippingTaskViewModel

import javax.inject.Provider

class DeliveryPostProcessingFragmentPresenter(
    val fragmentAdapter: DeliveryPostProcessingFragmentAdapter,
    val userShift: Provider<IUserShift>,
    val analytics: Analytics,
) {

    /**
     * Only checked for null and logged; an empty referent stops adapter updates but leaves the
     * observers attached.
     */
    lateinit var view: WeakReference<DeliveryPostProcessingFragmentView>
    /**
     * Each of these three is set only by its own observeTask overload, so a presenter used for one
     * task kind leaves the other two uninitialized.
     */
    lateinit var deliveryViewModel: DeliveryTaskViewModel
    lateinit var selfPickupViewModel: SelfPickupTaskViewModel
    lateinit var shippingViewModel: ShippingTaskViewModel

    init {
        Log.d("init presenter")
    }

    /**
     * Two rows: header and warehouse address. The address tap reads deliveryViewModel when
     * clicked, and does nothing if that field has not been initialized.
     */
    private fun createDeliveryFragmentFields(
        orderTask: OrderTask,
        userShift: IUserShift,
    ): List<DeliveryPostProcessingFragmentField> {
        val result = mutableListOf<DeliveryPostProcessingFragmentField>()
        result.add(
            DeliveryPostProcessingFragmentField(
                DeliveryPostProcessingFragmentField.ViewType.VIEW_DELIVERY_HEADER,
                R.string.delivery_order_header_post_processing
            )
        )
        // The name falls back to the shift address when the warehouse or its name is null. With no
        // warehouse this gives (userShift.address, null). A warehouse with a null name gives
        // (userShift.address, its coordinates).
        result.add(
            DeliveryPostProcessingFragmentField(
                DeliveryPostProcessingFragmentField.ViewType.VIEW_DELIVERY_WAREHOUSE_ADDRESS,
                DeliveryWarehouseField(
                    orderTask.warehouse?.name ?: userShift.address,
                    orderTask.warehouse?.coordinates
                ),
                object : DeliveryPostProcessingFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        if (this@DeliveryPostProcessingFragmentPresenter::deliveryViewModel.isInitialized) {
                            deliveryViewModel.onDeliveryShowMap(OrderMapAnalyticsScreens.ORDER_MAP_SCREEN_DELIVERY_ORDER_POST_PROCESSING.value)
                        }
                    }
                }
            )
        )
        return result
    }

    /**
     * Same two-row layout as the delivery rows, but with the shipping header and a tap handled by
     * shippingViewModel.
     */
    private fun createShippingFragmentFields(
        orderTask: OrderTask,
        userShift: IUserShift,
    ): List<DeliveryPostProcessingFragmentField> {
        val result = mutableListOf<DeliveryPostProcessingFragmentField>()
        result.add(
            DeliveryPostProcessingFragmentField(
                DeliveryPostProcessingFragmentField.ViewType.VIEW_DELIVERY_HEADER,
                R.string.shipping_order_header_post_processing
            )
        )
        result.add(
            DeliveryPostProcessingFragmentField(
                DeliveryPostProcessingFragmentField.ViewType.VIEW_DELIVERY_WAREHOUSE_ADDRESS,
                DeliveryWarehouseField(
                    orderTask.warehouse?.name ?: userShift.address,
                    orderTask.warehouse?.coordinates
                ),
                object : DeliveryPostProcessingFragmentField.FieldClickCallback {
                    // No isInitialized check. This callback is built only inside the shipping
                    // observer, which is registered after observeTask has assigned
                    // shippingViewModel.
                    override fun onFieldClicked() {
                        shippingViewModel.onOrderOnMapClicked(OrderMapAnalyticsScreens.ORDER_MAP_SCREEN_DELIVERY_ORDER_POST_PROCESSING.value)
                    }
                }
            )
        )
        return result
    }

    fun linkView(fragmentView: DeliveryPostProcessingFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        this.view = WeakReference(fragmentView)
    }

    fun observeTask(deliveryViewModel: DeliveryTaskViewModel, lifecycleOwner: LifecycleOwner) {
        this.deliveryViewModel = deliveryViewModel
        // Throws on the first emission if linkView has not run, since view is lateinit.
        this.deliveryViewModel.orderTask.observe(lifecycleOwner) { orderTask ->
            if (view.get() != null) {
                // userShift is fetched through the Provider on every emission rather than once at
                // construction.
                fragmentAdapter.replace(createDeliveryFragmentFields(orderTask, userShift.get()))
            }
        }
    }

    /**
     * Reuses the delivery rows, so the address tap here opens the map only if a delivery
     * observeTask also ran on this presenter.
     */
    fun observeTask(selfPickupViewModel: SelfPickupTaskViewModel, lifecycleOwner: LifecycleOwner) {
        this.selfPickupViewModel = selfPickupViewModel
        this.selfPickupViewModel.orderTask.observe(lifecycleOwner) { orderTask ->
            if (view.get() != null) {
                fragmentAdapter.replace(createDeliveryFragmentFields(orderTask, userShift.get()))
            }
        }
    }

    fun observeTask(shippingViewModel: ShippingTaskViewModel, lifecycleOwner: LifecycleOwner) {
        this.shippingViewModel = shippingViewModel
        this.shippingViewModel.orderTask.observe(lifecycleOwner) { orderTask ->
            if (view.get() != null) {
                fragmentAdapter.replace(createShippingFragmentFields(orderTask, userShift.get()))
            }
        }
    }

    /**
     * Requires linkView to have run. Later emissions are dropped by the null checks, but the
     * observers are not removed here.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        this.view.clear()
    }

}

/*
 * Turns the current order from a DeliveryTaskViewModel into rows for the courier-pack pickup
 * screen and passes them to the adapter. linkView must run before the order first emits, because
 * the observer reads the lateinit view field. observeTask stores the view model and subscribes
 * with the given lifecycle owner. While the weak view reference is empty, emissions are ignored,
 * and unlinkView empties it.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.getSimpleName
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryPickupCourierPackFragmentAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryPickupCourierPackInformerValue
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryPickupCourierPackFragmentField
import ru.calvotor.darkstore.featureorder.presentation.interfaces.DeliveryPickupCourierPackFragmentView
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel

class DeliveryPickupCourierPackFragmentPresenter(
    val fragmentAdapter: DeliveryPickupCourierPackFragmentAdapter,
    val imageLoader: ImageLoader,
    val analytics: Analytics,
) {

    init {
        Log.d("init presenter")
    }

    /**
     * Weak, so the presenter does not hold the fragment view; here it is only checked for null and
     * logged.
     */
    lateinit var view: WeakReference<DeliveryPickupCourierPackFragmentView>
    lateinit var deliveryViewModel: DeliveryTaskViewModel

    /**
     * Rows come in a fixed order: header, warning informer, customer address, then the pickup
     * code. This gives three rows, or four when displayCode is non-null.
     */
    private fun createPickupDeliveryFragmentFields(order: OrderDetails): List<DeliveryPickupCourierPackFragmentField> {
        val result = mutableListOf<DeliveryPickupCourierPackFragmentField>()

        result.add(
            DeliveryPickupCourierPackFragmentField(
                DeliveryPickupCourierPackFragmentField.ViewType.VIEW_HEADER_DELIVERY_PICKUP_COURIER_PACK,
                R.string.delivery_order_header_pickup_courier_pack
            )
        )

        result.add(
            DeliveryPickupCourierPackFragmentField(
                DeliveryPickupCourierPackFragmentField.ViewType.VIEW_DELIVERY_COURIER_PACKAGE_INFORMER,
                DeliveryPickupCourierPackInformerValue(R.string.delivery_order_pickup_courier_pack_warning)
            )
        )

        result.add(
            DeliveryPickupCourierPackFragmentField(
                DeliveryPickupCourierPackFragmentField.ViewType.VIEW_DELIVERY_FINISH_DESTINATION,
                order.customerAddress
            )
        )

        order.displayCode?.let {
            result.add(
                DeliveryPickupCourierPackFragmentField(
                    DeliveryPickupCourierPackFragmentField.ViewType.VIEW_DELIVERY_PICKUP_CODE,
                    it
                )
            )
        }
        return result
    }

    fun linkView(fragmentView: DeliveryPickupCourierPackFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        this.view = WeakReference(fragmentView)
    }

    fun observeTask(deliveryViewModel: DeliveryTaskViewModel, lifecycleOwner: LifecycleOwner) {
        this.deliveryViewModel = deliveryViewModel
        deliveryViewModel.currentOrder.observe(lifecycleOwner) { order ->
            Log.dr("DeliveryTask observed")
            // Throws if linkView never ran, since view is lateinit. After unlinkView, get()
            // returns null and the order is skipped.
            if (view.get() != null) {
                fragmentAdapter.replace(createPickupDeliveryFragmentFields(order))
            }
        }
    }

    /**
     * Requires a prior linkView. The observer is not removed here, so a later linkView makes
     * emissions update the adapter again.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        this.view.clear()
    }

}
